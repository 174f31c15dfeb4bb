/*
 * Binds one match of a league listing: ids, date and time, 1/X/2 odds and percentages, VIP text
 * and lock state. It also holds live fields for red cards, score, clock, status, the highlight and
 * goal flags, and a view index. Every value is a string, so counts and flags need parsing or
 * comparing as text. Fields whose keys are missing stay null.
 */
package com.welritix.apps.android.betdata.data.rest.model;

import com.google.gson.annotations.SerializedName;

public class RestLeagueMatch {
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
     * Read from "locked", unlike RestFinalResult and RestMatchDetailsHeader, which use
     * "locked_flag".
     */
    @SerializedName(value = "locked")
    public String locked;

    @SerializedName(value = "live_home_red_cards")
    public String liveHomeRedCards;

    @SerializedName(value = "live_away_red_cards")
    public String liveAwayRedCards;

    @SerializedName(value = "live_score")
    public String liveScore;

    @SerializedName(value = "live_match_time")
    public String liveMatchTime;

    @SerializedName(value = "live_match_status")
    public String liveMatchStatus;

    @SerializedName(value = "live_highlight_flag")
    public String liveHighlightFlag;

    @SerializedName(value = "live_goal_flag")
    public String liveGoalFlag;

    /**
     * Kept as text; ordering by it compares strings unless it is parsed first.
     */
    @SerializedName(value = "live_view_index")
    public String liveViewIndex;
}
