/*
 * Binds one finished match: ids, date and time, 1/X/2 odds and percentages, lock and message
 * fields, and the result and score strings. Every value is a string, so odds and percentages must
 * be parsed before any arithmetic. Any key missing from the JSON leaves its field null.
 */
package com.welritix.apps.android.betdata.data.rest.model;

import com.google.gson.annotations.SerializedName;

public class RestFinalResult {
    @SerializedName("id")
    public String id;

    @SerializedName("match_date")
    public String matchDate;

    @SerializedName("match_time")
    public String matchTime;

    @SerializedName("league_id")
    public String leagueId;

    @SerializedName("home_id")
    public String homeId;

    @SerializedName("away_id")
    public String awayId;

    @SerializedName("odd_1")
    public String odd1;

    @SerializedName("odd_X")
    public String oddX;

    @SerializedName("odd_2")
    public String odd2;

    @SerializedName("percent_1")
    public String percent1;

    @SerializedName("percent_X")
    public String percentX;

    @SerializedName("percent_2")
    public String percent2;

    @SerializedName("vip_message")
    public String vipMessage;

    /**
     * Read from "locked_flag", whereas RestLeagueMatch reads its lock state from "locked".
     */
    @SerializedName("locked_flag")
    public String lockedFlag;

    @SerializedName("final_odd")
    public String finalOdd;

    @SerializedName("final_result")
    public String finalResult;

    @SerializedName("win_percent")
    public String winPercent;

    @SerializedName("final_score")
    public String finalScore;

    @SerializedName("halftime_score")
    public String halftimeScore;

    @SerializedName("extratime_score")
    public String extraTimeScore;

    @SerializedName("penalty_score")
    public String penaltyScore;
}
