/*
 * Binds one upcoming match of a team, all as strings. It uses the same keys as
 * RestMatchDetailsHeader except for the lock field.
 */
package com.welritix.apps.android.betdata.data.rest.model;

import com.google.gson.annotations.SerializedName;

public class RestTeamNextMatch {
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

    /**
     * The key "odd_1" fills odds1 here, where other classes name the field odd1.
     */
    @SerializedName(value = "odd_1")
    public String odds1;

    @SerializedName(value = "odd_X")
    public String oddsX;

    @SerializedName(value = "odd_2")
    public String odds2;

    @SerializedName(value = "percent_1")
    public String percent1;

    @SerializedName(value = "percent_X")
    public String percentX;

    @SerializedName(value = "percent_2")
    public String percent2;

    @SerializedName(value = "vip_message")
    public String vipMessage;

    /**
     * Has no SerializedName, so Gson binds it by field name under the instance's naming policy,
     * which is "locked" with the default policy.
     */
    public String locked;
}
