/*
 * Binds a block of team statistics in two mirrored halves, with every value a string. Keys without
 * a trailing "a" fill the home fields, and the same keys with "a" appended fill the away fields.
 * For example, "nikes" goes to homeWins and "nikesa" goes to awayWins.
 */
package com.welritix.apps.android.betdata.data.rest.model;

import com.google.gson.annotations.SerializedName;

public class RestStat {
    /**
     * Each goal key has an away twin, for example "sgol23" and "sgol23a".
     */
    @SerializedName(value = "sgol01")
    public String homeGoals01;

    @SerializedName(value = "sgol23")
    public String homeGoals23;

    @SerializedName(value = "sgol46")
    public String homeGoals46;

    @SerializedName(value = "nikes")
    public String homeWins;

    @SerializedName(value = "isopalies")
    public String homeDraws;

    @SerializedName(value = "httes")
    public String homeLoses;

    @SerializedName(value = "over")
    public String homeOver;

    @SerializedName(value = "under")
    public String homeUnder;

    @SerializedName(value = "sgol01a")
    public String awayGoals01;

    @SerializedName(value = "sgol23a")
    public String awayGoals23;

    @SerializedName(value = "sgol46a")
    public String awayGoals46;

    @SerializedName(value = "nikesa")
    public String awayWins;

    @SerializedName(value = "isopaliesa")
    public String awayDraws;

    @SerializedName(value = "httesa")
    public String awayLoses;

    @SerializedName(value = "overa")
    public String awayOver;

    @SerializedName(value = "undera")
    public String awayUnder;
}
