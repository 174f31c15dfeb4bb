/*
 * Binds league statistics: a "league_stats" array of summary rows, plus four arrays of detail rows
 * for the 1, X and 2 results and the half and final outcomes. The four detail lists share one
 * type, whose value, percent and count are all strings.
 */
package com.welritix.apps.android.betdata.data.rest.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RestLeagueStatsList {
    @SerializedName(value = "league_stats")
    public List<LeagueStats> leagueStats;

    @SerializedName(value = "result_1_stats")
    public List<LeagueStatsDetails> result1Stats;

    @SerializedName(value = "result_X_stats")
    public List<LeagueStatsDetails> resultXStats;

    @SerializedName(value = "result_2_stats")
    public List<LeagueStatsDetails> result2Stats;

    @SerializedName(value = "half_final_stats")
    public List<LeagueStatsDetails> halfFinalStats;

    public static class LeagueStats {
        @SerializedName(value = "id")
        public String id;

        /**
         * Bound from "totals_1", "totals_2" and "totals_3". The numbers in these field names do
         * not appear in the keys, and the keys alone decide binding.
         */
        @SerializedName(value = "totals_1")
        public String totalGoals15;

        @SerializedName(value = "totals_2")
        public String totalGoals23;

        @SerializedName(value = "totals_3")
        public String totalGoals46;

        @SerializedName(value = "matches_done")
        public String matchesDone;

        @SerializedName(value = "matches_all")
        public String matchesAll;

        @SerializedName(value = "stats_home")
        public String homeWins;

        @SerializedName(value = "stats_draw")
        public String draws;

        @SerializedName(value = "stats_away")
        public String awayWins;

        @SerializedName(value = "stats_over")
        public String over;

        /**
         * Bound from "stats_under". Unlike its neighbours, the field name starts with a capital
         * letter, so code must refer to it as Under.
         */
        @SerializedName(value = "stats_under")
        public String Under;
    }

    public static class LeagueStatsDetails {
        @SerializedName(value = "value")
        public String value;

        @SerializedName(value = "percent")
        public String percent;

        /**
         * Bound from the key "fores".
         */
        @SerializedName(value = "fores")
        public String occurences;
    }
}
