/*
 * Binds the header of one match: ids, date and time, 1/X/2 odds and percentages, VIP text and a
 * lock flag, all as strings. The same data keys appear in RestLeagueMatch and RestTeamNextMatch.
 */
package com.welritix.apps.android.betdata.data.rest.model;

import com.google.gson.annotations.SerializedName;

public class RestMatchDetailsHeader {
    @SerializedName(value = "id")
    public String id;

    @SerializedName(value = "league_id")
    public String leagueId;

    @SerializedName(value = "match_date")
    public String matchDate;

    @SerializedName(value = "match_time")
    public String matchTime;

    @SerializedName(value = "home_id")
    public String homeId;

    @SerializedName(value = "away_id")
    public String awayId;

    @SerializedName(value = "odd_1")
    public String odd1;

    @SerializedName(value = "odd_X")
    public String oddX;

    @SerializedName(value = "odd_2")
    public String odd2;

    @SerializedName(value = "percent_1")
    public String percent1;

    @SerializedName(value = "percent_X")
    public String percentX;

    @SerializedName(value = "percent_2")
    public String percent2;

    @SerializedName(value = "vip_message")
    public String vipMessage;

    /**
     * Read from "locked_flag"; RestLeagueMatch reads "locked" instead.
     */
    @SerializedName(value = "locked_flag")
    public String lockedFlag;
}
