/*
 * Binds the team details response: the team record as a list, the leagues it plays in with
 * per-league stats and matches, and its upcoming matches. Each league entry holds a single
 * RestStat object rather than a list. Its matches use the nested type declared in this class.
 */
package com.welritix.apps.android.betdata.data.rest.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RestTeamDetails {
    @SerializedName(value = "team")
    public List<RestTeam> team;

    @SerializedName(value = "leagues")
    public List<RestTeamLeagues> leagues;

    @SerializedName(value = "next_matches")
    public List<RestTeamNextMatch> nextMatches;

    public static class RestTeamLeagues {
        @SerializedName(value = "league")
        public String league;

        @SerializedName(value = "stats")
        public RestStat stats;

        /**
         * Inside this class the name RestLeagueMatch means the nested class below, not the
         * top-level class of the same package. So these rows carry half-time goal values and no
         * live fields.
         */
        @SerializedName(value = "team_matches")
        public List<RestLeagueMatch> teamMatches;
    }

    public static class RestLeagueMatch {
        @SerializedName(value = "id")
        public String id;

        @SerializedName(value = "league_id")
        public String leagueId;

        @SerializedName(value = "other_id")
        public String otherId;

        @SerializedName(value = "inout")
        public String inout;

        @SerializedName(value = "match_date")
        public String matchDate;

        @SerializedName(value = "final_home")
        public String finalHome;

        @SerializedName(value = "final_away")
        public String finalAway;

        @SerializedName(value = "half_home")
        public String halfHome;

        @SerializedName(value = "half_away")
        public String halfAway;

        @SerializedName(value = "odd_1")
        public String odds1;

        @SerializedName(value = "odd_X")
        public String oddsX;

        @SerializedName(value = "odd_2")
        public String odds2;
    }
}
