/*
 * Binds one standings row of a league table, with every value a string.
 */
package com.welritix.apps.android.betdata.data.rest.model;

import com.google.gson.annotations.SerializedName;

public class RestLeagueTable {
    @SerializedName(value = "id")
    public String id;

    @SerializedName(value = "league_id")
    public String leagueId;

    @SerializedName(value = "symbol")
    public String symbol;

    @SerializedName(value = "group")
    public String group;

    /**
     * The key is "place" while the field is named position.
     */
    @SerializedName(value = "place")
    public String position;

    @SerializedName(value = "matches")
    public String matches;

    /**
     * The keys "nikes", "isopalies", "httes", "gols_yper" and "gols_kata" fill wins, draws, loses,
     * goalsFor and goalsAgainst, in that order. RestSelectedMatch.Standing binds the same keys.
     */
    @SerializedName(value = "nikes")
    public String wins;

    @SerializedName(value = "isopalies")
    public String draws;

    @SerializedName(value = "httes")
    public String loses;

    @SerializedName(value = "gols_yper")
    public String goalsFor;

    @SerializedName(value = "gols_kata")
    public String goalsAgainst;

    @SerializedName(value = "gols_diff")
    public String goalsDiff;

    @SerializedName(value = "points")
    public String points;

    @SerializedName(value = "color")
    public String color;
}
