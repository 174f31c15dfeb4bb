/*
 * Binds the full detail response for one match as a set of parallel arrays, each read into its own
 * list. The lists hold the header, both teams' recent matches, past meetings, stats, standings,
 * news, events, score and live info, and ad entries. Headers, events, stats and ads reuse the
 * top-level classes, while the nested static classes describe rows used only here. Every list is
 * null when its key is missing, and all nested values are strings.
 */
package com.welritix.apps.android.betdata.data.rest.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RestSelectedMatch {
    /**
     * The header arrives as a JSON array, so it is read into a list like the other keys.
     */
    @SerializedName(value = "match_details")
    public List<RestMatchDetailsHeader> matchDetails;

    @SerializedName(value = "home_matches")
    public List<Match> homeMatches;

    @SerializedName(value = "away_matches")
    public List<Match> awayMatches;

    @SerializedName(value = "history")
    public List<History> history;

    @SerializedName(value = "home_stats")
    public List<RestStat> homeStats;

    @SerializedName(value = "away_stats")
    public List<RestStat> awayStats;

    @SerializedName(value = "home_standing")
    public List<Standing> homeStanding;

    @SerializedName(value = "away_standing")
    public List<Standing> awayStanding;

    @SerializedName(value = "news")
    public List<News> news;

    @SerializedName(value = "events")
    public List<RestFinalEvent> events;

    @SerializedName(value = "score_info")
    public List<ScoreInfo> scoreInfos;

    @SerializedName(value = "live_info")
    public List<LiveInfo> liveInfos;

    @SerializedName(value = "show_ads")
    public List<RestShowAd> showAds;

    /**
     * Static nested, so Gson can build each row without an enclosing RestSelectedMatch; the same
     * holds for the other nested classes.
     */
    public static class History {
        @SerializedName(value = "date_month_index")
        public String dateMonthIndex;

        @SerializedName(value = "date_month")
        public String dateMonth;

        @SerializedName(value = "date_year")
        public String dateYear;

        @SerializedName(value = "id")
        public String id;

        @SerializedName(value = "score")
        public String score;

        @SerializedName(value = "result_1X2")
        public String result1X2;
    }

    /**
     * A row of a team's match list, holding the other side's id, both final goal values and the
     * raw "inout" value.
     */
    public static class Match {
        @SerializedName(value = "id")
        public String id;

        @SerializedName(value = "other_id")
        public String otherId;

        @SerializedName(value = "final_home")
        public String finalHome;

        @SerializedName(value = "final_away")
        public String finalAway;

        @SerializedName(value = "inout")
        public String inout;
    }

    /**
     * Binds the same standings keys as RestLeagueTable, plus "teams_count", but has no "symbol" or
     * "group" field.
     */
    public static class Standing {
        @SerializedName(value = "id")
        public String id;

        @SerializedName(value = "league_id")
        public String leagueId;

        @SerializedName(value = "teams_count")
        public String teamsCount;

        @SerializedName(value = "place")
        public String place;

        @SerializedName(value = "matches")
        public String matches;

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

    /**
     * One news item with its category, type, team and text.
     */
    public static class News {
        @SerializedName(value = "category")
        public String category;

        @SerializedName(value = "type")
        public String type;

        @SerializedName(value = "team")
        public String team;

        @SerializedName(value = "text")
        public String text;
    }

    /**
     * Carries the same score keys as RestFinalResult, plus "live_score".
     */
    public static class ScoreInfo {
        @SerializedName(value = "final_score")
        public String finalScore;

        @SerializedName(value = "halftime_score")
        public String halftimeScore;

        @SerializedName(value = "extratime_score")
        public String extraTimeScore;

        @SerializedName(value = "penalty_score")
        public String penaltyScore;

        @SerializedName(value = "live_score")
        public String liveScore;
    }

    /**
     * Uses the short SerializedName form without "value =", which binds the same way.
     */
    public static class LiveInfo {
        @SerializedName("live_match_time")
        public String liveMatchTime;

        @SerializedName("live_match_status")
        public String liveMatchStatus;
    }
}
