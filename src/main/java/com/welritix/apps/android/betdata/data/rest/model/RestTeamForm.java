/*
 * Binds one team form row. It reads the same standings keys as RestLeagueTable but keeps "nikes",
 * "isopalies" and "httes" as field names, and adds the "wdl_symbols" string.
 */
package com.welritix.apps.android.betdata.data.rest.model;

import com.google.gson.annotations.SerializedName;

public class RestTeamForm {
    @SerializedName(value = "id")
    public String id;

    @SerializedName(value = "league_id")
    public String leagueId;

    /**
     * The key "place" fills a field named place here, while RestLeagueTable names it position.
     */
    @SerializedName(value = "place")
    public String place;

    @SerializedName(value = "group")
    public String group;

    @SerializedName(value = "matches")
    public String matches;

    @SerializedName(value = "nikes")
    public String nikes;

    @SerializedName(value = "isopalies")
    public String isopalies;

    @SerializedName(value = "httes")
    public String httes;

    @SerializedName(value = "gols_yper")
    public String goalsFor;

    @SerializedName(value = "gols_kata")
    public String goalsAgainst;

    @SerializedName(value = "gols_diff")
    public String goalsDiff;

    @SerializedName(value = "points")
    public String points;

    /**
     * Kept as a single raw string.
     */
    @SerializedName(value = "wdl_symbols")
    public String wdlSymbols;
}
