/*
 * Binds one response holding the match header list, the home, away and total stat lists, and past
 * results as RestFinalResult rows.
 */
package com.welritix.apps.android.betdata.data.rest.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RestMatchDetailsFullHistory {
    /**
     * Each list is null when its key is missing from the response.
     */
    @SerializedName(value = "match_details")
    public List<RestMatchDetailsHeader> matchDetails;

    @SerializedName(value = "home_stats")
    public List<RestStat> homeStats;

    @SerializedName(value = "away_stats")
    public List<RestStat> awayStats;

    @SerializedName(value = "total_stats")
    public List<RestStat> totalStats;

    @SerializedName(value = "final_result")
    public List<RestFinalResult> results;
}
