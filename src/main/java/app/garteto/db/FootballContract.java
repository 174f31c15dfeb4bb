/*
 * Defines the content URIs under which a content provider is addressed, all rooted at one
 * authority URI. Each nested class holds a table's base URI. Most of them also have builders that
 * nest that table under a league, match or team id, and extractors that read the id back from a
 * set path position. The code-to-name mappings at the end supply the last path segment of status
 * and type URIs. The builders and extractors must therefore agree on segment layout.
 */
package app.garteto.db;

import android.net.Uri;
import android.provider.BaseColumns;

public class FootballContract {

    /**
     * Written as root in the examples below. Every table URI appends its name as the first path
     * segment, so index 0 of any path built here is a table or parent name.
     */
    public static final Uri CONTENT_URI = Uri.parse( "content://com.welritix.apps.android.football.provider");

    /**
     * These interfaces declare no members, so implementing one adds only the type itself, which
     * code can test with instanceof to group contract classes.
     */
    public interface SportsDataContract {}
    public interface BaseContract {}

    public interface LeaguesOrMatchesContract {}
    public interface TablesContract {}
    public interface FormsContract {}
    public interface MatchesContract {}
    public interface MatchesShowAdContract {}
    public interface ResultsContract {}
    public interface ResultEventsContract {}
    public interface TeamsContract {}
    public interface LeagueStatsContract {}
    public interface LeagueStatsScoresContract {}
    public interface LeagueStatsResultsContract {}
    public interface ExcludedColumnsContract {}
    public interface MatchDetailsContract {}
    public interface MatchDetailsStatsContract {}
    public interface MatchDetailsStandingsContract {}
    public interface MatchDetailsResultsContract {}
    public interface MatchDetailsNewsContract {}
    public interface MatchDetailsHistoryContract {}
    public interface MatchDetailsFullHistoryContract {}
    public interface MatchDetailsFullHistoryStatsContract {}
    public interface MatchDetailsEventsContract {}
    public interface MatchDetailsLiveInfoContract {}
    public interface MatchDetailsScoreInfoContract {}
    public interface MatchDetailsShowAdContract {}
    public interface TeamsNextMatchesContract {}
    public interface TeamsResultsContract {}
    public interface TeamsStatsContract {}

    /**
     * Only a base URI, root/countries. BaseColumns contributes the _ID and _COUNT column
     * constants, and there are no builders or extractors.
     */
    public static class Countries implements SportsDataContract, BaseColumns, BaseContract {

        public static final Uri CONTENT_URI = FootballContract.CONTENT_URI.buildUpon().appendPath("countries").build();
    }

    /**
     * root/leagues is also the parent of the per-league paths built by several classes below, such
     * as Matches, Tables, Forms and LeagueStats.
     */
    public static class Leagues implements BaseColumns, BaseContract, SportsDataContract, LeaguesOrMatchesContract {

        public static final Uri CONTENT_URI = FootballContract.CONTENT_URI.buildUpon().appendPath("leagues").build();

        /**
         * These are fixed views, not ids: root/leagues/all, root/leagues/today and
         * root/leagues/active. An extractor reading index 1 as a league id would get "all",
         * "today" or "active" here.
         */
        public static final Uri ALL_URI = CONTENT_URI.buildUpon().appendPath("all").build();

        public static final Uri TODAY_URI = CONTENT_URI.buildUpon().appendPath("today").build();

        public static final Uri ACTIVE_URI = CONTENT_URI.buildUpon().appendPath("active").build();

        /**
         * Same path as ALL_URI plus the query excluded=true, since Boolean.TRUE.toString() gives
         * "true". The query is not a path segment, so getPathSegments() returns the same list for
         * both URIs.
         */
        public static final Uri EXCLUDED_URI = CONTENT_URI.buildUpon()
                .appendPath("all")
                .appendQueryParameter("excluded", Boolean.TRUE.toString())
                .build();
    }

    /**
     * root/teams is the parent of the per-team paths built by TeamsNextMatches, TeamsResults and
     * TeamsStats.
     */
    public static class Teams implements BaseColumns, BaseContract, TeamsContract {

        public static final Uri CONTENT_URI = FootballContract.CONTENT_URI.buildUpon().appendPath("teams").build();

        /**
         * Reads index 1. For root/teams/5/teams_stats the segments are teams, 5, teams_stats,
         * giving "5". A one-segment URI such as CONTENT_URI makes get(1) throw
         * IndexOutOfBoundsException.
         */
        public static String teamIdFromUri(Uri uri) {
            return uri.getPathSegments().get(1);
        }
    }

    /**
     * Two URI shapes live here: root/matches/<view> for the fixed views below, and
     * root/leagues/<id>/matches/<status> from pathForDateAndStatus.
     */
    public static class Matches implements BaseColumns, BaseContract, SportsDataContract, LeaguesOrMatchesContract, MatchesContract {

        public static final Uri CONTENT_URI = FootballContract.CONTENT_URI.buildUpon().appendPath("matches").build();

        /**
         * Only the league id and the status go into the path; statusToName turns the status into
         * the last segment. Example: (12, 3) gives root/leagues/12/matches/today.
         */
        public static Uri pathForDateAndStatus(int leagueId, int status) {
            return Leagues.CONTENT_URI.buildUpon()
                    .appendPath(String.valueOf(leagueId))
                    .appendPath("matches")
                    .appendPath(statusToName(status))
                    .build();
        }

        /**
         * On a pathForDateAndStatus URI this returns the status name, such as "today". On
         * LIVE_NOW_URI it returns "livenow".
         */
        public static String lastSegmentFromUri(Uri uri) {
            return uri.getLastPathSegment();
        }

        /**
         * For root/leagues/12/matches/today, index 1 is "12". On the fixed views such as
         * root/matches/livenow, index 1 is the view name rather than an id.
         */
        public static String leagueIdFromUri(Uri uri) {
            return uri.getPathSegments().get(1);
        }

        /**
         * The last segments of these fixed views equal the names statusToName gives for codes 4,
         * 3, 5 and 6.
         */
        public static final Uri LIVE_NOW_URI = CONTENT_URI.buildUpon().appendPath("livenow").build();
        public static final Uri TODAY_URI = CONTENT_URI.buildUpon().appendPath("today").build();
        public static final Uri NEXT_DAYS_URI = CONTENT_URI.buildUpon().appendPath("nextdays").build();
        public static final Uri VIP_URI = CONTENT_URI.buildUpon().appendPath("vip").build();
    }

    /**
     * Same layout and helpers as Matches, with matches_show_ad as the table segment in both the
     * base URI and the per-league path.
     */
    public static class MatchesShowAd implements MatchesShowAdContract, BaseColumns, BaseContract {

        public static final Uri CONTENT_URI = FootballContract.CONTENT_URI.buildUpon().appendPath("matches_show_ad").build();

        /**
         * Example: (12, 6) gives root/leagues/12/matches_show_ad/vip, and status 7 gives the
         * segment "excluded".
         */
        public static Uri pathForDateAndStatus(int leagueId, int status) {
            return Leagues.CONTENT_URI.buildUpon()
                    .appendPath(String.valueOf(leagueId))
                    .appendPath("matches_show_ad")
                    .appendPath(statusToName(status))
                    .build();
        }

        public static String lastSegmentFromUri(Uri uri) {
            return uri.getLastPathSegment();
        }

        /**
         * Index 1 holds the league id only for pathForDateAndStatus URIs, not for the fixed views
         * below.
         */
        public static String leagueIdFromUri(Uri uri) {
            return uri.getPathSegments().get(1);
        }

        public static final Uri LIVE_NOW_URI = CONTENT_URI.buildUpon().appendPath("livenow").build();
        public static final Uri TODAY_URI = CONTENT_URI.buildUpon().appendPath("today").build();
        public static final Uri NEXT_DAYS_URI = CONTENT_URI.buildUpon().appendPath("nextdays").build();
        public static final Uri VIP_URI = CONTENT_URI.buildUpon().appendPath("vip").build();
    }

    /**
     * Has a per-league path but no league id extractor of its own. Its base URI also serves as the
     * parent of ResultEvents paths.
     */
    public static class Results implements BaseColumns, BaseContract, SportsDataContract, LeaguesOrMatchesContract, ResultsContract {

        public static final Uri CONTENT_URI = FootballContract.CONTENT_URI.buildUpon().appendPath("results").build();

        /**
         * Example: (3, 1) gives root/leagues/3/results/all. An unknown status code throws from
         * statusToName before any Uri is returned.
         */
        public static Uri pathForLeagueAndStatus(int leagueId, int status) {
            return Leagues.CONTENT_URI.buildUpon()
                    .appendPath(String.valueOf(leagueId))
                    .appendPath("results")
                    .appendPath(statusToName(status))
                    .build();
        }

        /**
         * Returns the status name of a pathForLeagueAndStatus URI, such as "all".
         */
        public static String lastSegmentFromUri(Uri uri) {
            return uri.getLastPathSegment();
        }
    }

    /**
     * Events hang under a result id: pathForMatch(42) builds root/results/42/result_events.
     */
    public static class ResultEvents implements BaseColumns, BaseContract, ResultEventsContract {

        public static final Uri CONTENT_URI = FootballContract.CONTENT_URI.buildUpon().appendPath("result_events").build();

        /**
         * Index 1 of root/results/42/result_events is "42". This fits pathForMatch's layout, not
         * Results.pathForLeagueAndStatus, whose index 1 is a league id.
         */
        public static String matchIdFromUri(Uri uri) {
            return uri.getPathSegments().get(1);
        }

        public static Uri pathForMatch(int matchId) {
            return Results.CONTENT_URI.buildUpon()
                    .appendPath(String.valueOf(matchId))
                    .appendPath("result_events")
                    .build();
        }
    }

    public static class Tables implements BaseColumns, BaseContract, TablesContract {

        public static final Uri CONTENT_URI =  FootballContract.CONTENT_URI.buildUpon().appendPath("tables").build();

        /**
         * The type goes through matchTypeToName, which returns null instead of throwing for codes
         * outside 1 to 6. Example: (7, 2) gives root/leagues/7/tables/active.
         */
        public static Uri pathForLeagueAndType(int leagueId, int type) {
            return Leagues.CONTENT_URI.buildUpon()
                    .appendPath(String.valueOf(leagueId))
                    .appendPath("tables")
                    .appendPath(matchTypeToName(type))
                    .build();
        }

        /**
         * Index 1 of root/leagues/7/tables/active is the league id "7".
         */
        public static String leagueIdFromUri(Uri uri) {
            return uri.getPathSegments().get(1);
        }
    }

    /**
     * CONTENT_URI here is the target of TeamFormSyncOperation's delete and inserts. The per-league
     * path mirrors Tables, with forms as the table segment.
     */
    public static class Forms implements BaseColumns, BaseContract, FormsContract {

        public static final Uri CONTENT_URI = FootballContract.CONTENT_URI.buildUpon().appendPath("forms").build();

        /**
         * Example: (7, 1) gives root/leagues/7/forms/all.
         */
        public static Uri pathForLeagueAndType(int leagueId, int type) {
            return Leagues.CONTENT_URI.buildUpon()
                    .appendPath(String.valueOf(leagueId))
                    .appendPath("forms")
                    .appendPath(matchTypeToName(type))
                    .build();
        }

        public static String leagueIdFromUri(Uri uri) {
            return uri.getPathSegments().get(1);
        }
    }

    /**
     * root/match_details is the parent of every per-match path built by the MatchDetails classes
     * below.
     */
    public static class MatchDetails implements BaseColumns, BaseContract, SportsDataContract, LeaguesOrMatchesContract, MatchDetailsContract {

        public static final Uri CONTENT_URI = FootballContract.CONTENT_URI.buildUpon().appendPath("match_details").build();

        /**
         * Reads the last segment, so it suits a URI ending in the id, such as
         * root/match_details/42. On a child path like root/match_details/42/match_details_stats it
         * would return the table name.
         */
        public static String matchIdFromUri(Uri uri) {
            return uri.getLastPathSegment();
        }
    }

    public static class MatchDetailsStats implements BaseColumns, BaseContract, MatchDetailsStatsContract {

        public static final Uri CONTENT_URI = FootballContract.CONTENT_URI.buildUpon().appendPath("match_details_stats").build();

        // The match id is the segment just before the table name
        public static String matchIdFromUri(Uri uri) {
            // Example: root/match_details/42/match_details_stats has three segments, so index 1
            // gives "42". A URI with a single segment makes the index -1, and get throws.
            return uri.getPathSegments().get(uri.getPathSegments().size() - 2);
        }

        /**
         * Builds root/match_details/<matchId>/match_details_stats, the layout matchIdFromUri
         * expects.
         */
        public static Uri pathForMatch(int matchId) {
            return MatchDetails.CONTENT_URI.buildUpon()
                    .appendPath(String.valueOf(matchId))
                    .appendPath("match_details_stats")
                    .build();
        }
    }

    /**
     * Standings and the MatchDetails classes after it repeat this pattern. Each uses its own table
     * name both as its base path and as the last segment of pathForMatch.
     */
    public static class MatchDetailsStandings implements BaseColumns, BaseContract, MatchDetailsStandingsContract {

        public static final Uri CONTENT_URI = FootballContract.CONTENT_URI.buildUpon().appendPath("match_details_standings").build();

        public static String matchIdFromUri(Uri uri) {
            return uri.getPathSegments().get(uri.getPathSegments().size() - 2);
        }

        public static Uri pathForMatch(int matchId) {
            return MatchDetails.CONTENT_URI.buildUpon()
                    .appendPath(String.valueOf(matchId))
                    .appendPath("match_details_standings")
                    .build();
        }
    }

    public static class MatchDetailsResults implements BaseColumns, BaseContract, MatchDetailsResultsContract {

        public static final Uri CONTENT_URI = FootballContract.CONTENT_URI.buildUpon().appendPath("match_details_results").build();

        public static String matchIdFromUri(Uri uri) {
            return uri.getPathSegments().get(uri.getPathSegments().size() - 2);
        }

        public static Uri pathForMatch(int matchId) {
            return MatchDetails.CONTENT_URI.buildUpon()
                    .appendPath(String.valueOf(matchId))
                    .appendPath("match_details_results")
                    .build();
        }
    }

    public static class MatchDetailsNews implements BaseColumns, BaseContract, MatchDetailsNewsContract {

        public static final Uri CONTENT_URI = FootballContract.CONTENT_URI.buildUpon().appendPath("match_details_news").build();

        public static String matchIdFromUri(Uri uri) {
            return uri.getPathSegments().get(uri.getPathSegments().size() - 2);
        }

        public static Uri pathForMatch(int matchId) {
            return MatchDetails.CONTENT_URI.buildUpon()
                    .appendPath(String.valueOf(matchId))
                    .appendPath("match_details_news")
                    .build();
        }
    }

    public static class MatchDetailsHistory implements BaseColumns, BaseContract, MatchDetailsHistoryContract {

        public static final Uri CONTENT_URI = FootballContract.CONTENT_URI.buildUpon().appendPath("match_details_history").build();

        public static String matchIdFromUri(Uri uri) {
            return uri.getPathSegments().get(uri.getPathSegments().size() - 2);
        }

        public static Uri pathForMatch(int matchId) {
            return MatchDetails.CONTENT_URI.buildUpon()
                    .appendPath(String.valueOf(matchId))
                    .appendPath("match_details_history")
                    .build();
        }
    }

    /**
     * Example: pathForMatch(42) gives root/match_details/42/match_details_full_history, and
     * matchIdFromUri on it returns "42".
     */
    public static class MatchDetailsFullHistory implements BaseColumns, BaseContract, MatchDetailsFullHistoryContract {

        public static final Uri CONTENT_URI = FootballContract.CONTENT_URI.buildUpon().appendPath("match_details_full_history").build();

        public static String matchIdFromUri(Uri uri) {
            return uri.getPathSegments().get(uri.getPathSegments().size() - 2);
        }

        public static Uri pathForMatch(int matchId) {
            return MatchDetails.CONTENT_URI.buildUpon()
                    .appendPath(String.valueOf(matchId))
                    .appendPath("match_details_full_history")
                    .build();
        }
    }

    public static class MatchDetailsFullHistoryStats implements BaseColumns, BaseContract, MatchDetailsFullHistoryStatsContract {

        public static final Uri CONTENT_URI = FootballContract.CONTENT_URI.buildUpon().appendPath("match_details_full_history_stats").build();

        public static String matchIdFromUri(Uri uri) {
            return uri.getPathSegments().get(uri.getPathSegments().size() - 2);
        }

        public static Uri pathForMatch(int matchId) {
            return MatchDetails.CONTENT_URI.buildUpon()
                    .appendPath(String.valueOf(matchId))
                    .appendPath("match_details_full_history_stats")
                    .build();
        }
    }

    public static class MatchDetailsEvents implements BaseColumns, BaseContract, MatchDetailsEventsContract {

        public static final Uri CONTENT_URI = FootballContract.CONTENT_URI.buildUpon().appendPath("match_details_events").build();

        public static String matchIdFromUri(Uri uri) {
            return uri.getPathSegments().get(uri.getPathSegments().size() - 2);
        }

        public static Uri pathForMatch(int matchId) {
            return MatchDetails.CONTENT_URI.buildUpon()
                    .appendPath(String.valueOf(matchId))
                    .appendPath("match_details_events")
                    .build();
        }
    }

    public static class MatchDetailsLiveInfo implements BaseColumns, BaseContract, MatchDetailsLiveInfoContract {

        public static final Uri CONTENT_URI = FootballContract.CONTENT_URI.buildUpon().appendPath("match_details_live_info").build();

        public static String matchIdFromUri(Uri uri) {
            return uri.getPathSegments().get(uri.getPathSegments().size() - 2);
        }

        public static Uri pathForMatch(int matchId) {
            return MatchDetails.CONTENT_URI.buildUpon()
                    .appendPath(String.valueOf(matchId))
                    .appendPath("match_details_live_info")
                    .build();
        }
    }

    public static class MatchDetailsScoreInfo implements BaseColumns, BaseContract, MatchDetailsScoreInfoContract {

        public static final Uri CONTENT_URI = FootballContract.CONTENT_URI.buildUpon().appendPath("match_details_score_info").build();

        public static String matchIdFromUri(Uri uri) {
            return uri.getPathSegments().get(uri.getPathSegments().size() - 2);
        }

        public static Uri pathForMatch(int matchId) {
            return MatchDetails.CONTENT_URI.buildUpon()
                    .appendPath(String.valueOf(matchId))
                    .appendPath("match_details_score_info")
                    .build();
        }
    }

    /**
     * Same pattern as the other per-match classes, with match_details_show_ad as the table
     * segment.
     */
    public static class MatchDetailsShowAd implements BaseColumns, BaseContract, MatchDetailsShowAdContract {

        public static final Uri CONTENT_URI = FootballContract.CONTENT_URI.buildUpon().appendPath("match_details_show_ad").build();

        public static String matchIdFromUri(Uri uri) {
            return uri.getPathSegments().get(uri.getPathSegments().size() - 2);
        }

        public static Uri pathForMatch(int matchId) {
            return MatchDetails.CONTENT_URI.buildUpon()
                    .appendPath(String.valueOf(matchId))
                    .appendPath("match_details_show_ad")
                    .build();
        }
    }

    /**
     * Implements neither BaseColumns nor BaseContract, so unlike most classes here it has no _ID
     * or _COUNT constants of its own.
     */
    public static class TeamsNextMatches implements TeamsNextMatchesContract, LeaguesOrMatchesContract, SportsDataContract {

        public static final Uri CONTENT_URI = FootballContract.CONTENT_URI.buildUpon().appendPath("teams_next_matches").build();

        /**
         * Index 1 of root/teams/5/teams_next_matches is "5". The league_id query parameter is not
         * a path segment and does not shift this index.
         */
        public static String teamIdFromUri(Uri uri) {
            return uri.getPathSegments().get(1);
        }

        /**
         * Example: (5, 9) gives root/teams/5/teams_next_matches?league_id=9. A league id of 0 or
         * below gives the same path with no query.
         */
        public static Uri pathForTeamAndLeague(int teamId, int leagueId) {
            Uri.Builder uri = Teams.CONTENT_URI.buildUpon()
                    .appendPath(String.valueOf(teamId))
                    .appendPath("teams_next_matches");
            // The league filter is only added for a real league id
            if (leagueId > 0) {
                uri.appendQueryParameter("league_id", String.valueOf(leagueId));
            }
            return uri.build();
        }
    }

    /**
     * Per-team layout like TeamsNextMatches but without a league filter: pathForTeam(5) gives
     * root/teams/5/teams_results.
     */
    public static class TeamsResults implements TeamsResultsContract, LeaguesOrMatchesContract, SportsDataContract {

        public static final Uri CONTENT_URI = FootballContract.CONTENT_URI.buildUpon().appendPath("teams_results").build();

        public static String teamIdFromUri(Uri uri) {
            return uri.getPathSegments().get(1);
        }

        public static Uri pathForTeam(int teamId) {
            return Teams.CONTENT_URI.buildUpon()
                    .appendPath(String.valueOf(teamId))
                    .appendPath("teams_results")
                    .build();
        }
    }

    /**
     * Implements only its own marker interface, so unlike the other two per-team classes it is not
     * a SportsDataContract or a LeaguesOrMatchesContract.
     */
    public static class TeamsStats implements TeamsStatsContract {

        public static final Uri CONTENT_URI = FootballContract.CONTENT_URI.buildUpon().appendPath("teams_stats").build();

        public static String teamIdFromUri(Uri uri) {
            return uri.getPathSegments().get(1);
        }

        public static Uri pathForTeam(int teamId) {
            return Teams.CONTENT_URI.buildUpon()
                    .appendPath(String.valueOf(teamId))
                    .appendPath("teams_stats")
                    .build();
        }
    }

    /**
     * Per-league statistics: pathForLeague(12) gives root/leagues/12/league_stats.
     */
    public static class LeagueStats implements BaseColumns, BaseContract, LeagueStatsContract {

        public static final Uri CONTENT_URI = FootballContract.CONTENT_URI.buildUpon().appendPath("league_stats").build();

        // The league id is the segment just before the table name
        public static String leagueIdFromUri(Uri uri) {
            // root/leagues/12/league_stats has three segments, so index 1 gives "12". On this
            // layout that is the same segment the index-1 extractors read.
            return uri.getPathSegments().get(uri.getPathSegments().size() - 2);
        }

        public static Uri pathForLeague(int leagueId) {
            return Leagues.CONTENT_URI.buildUpon()
                    .appendPath(String.valueOf(leagueId))
                    .appendPath("league_stats")
                    .build();
        }
    }

    /**
     * LeagueStatsResults and LeagueStatsScores follow the LeagueStats layout, each with its own
     * table segment.
     */
    public static class LeagueStatsResults implements BaseColumns, BaseContract, LeagueStatsResultsContract {

        public static final Uri CONTENT_URI = FootballContract.CONTENT_URI.buildUpon().appendPath("league_stats_results").build();

        public static String leagueIdFromUri(Uri uri) {
            return uri.getPathSegments().get(uri.getPathSegments().size() - 2);
        }

        public static Uri pathForLeague(int leagueId) {
            return Leagues.CONTENT_URI.buildUpon()
                    .appendPath(String.valueOf(leagueId))
                    .appendPath("league_stats_results")
                    .build();
        }
    }

    public static class LeagueStatsScores implements BaseColumns, BaseContract, LeagueStatsScoresContract {

        public static final Uri CONTENT_URI = FootballContract.CONTENT_URI.buildUpon().appendPath("league_stats_scores").build();

        public static String leagueIdFromUri(Uri uri) {
            return uri.getPathSegments().get(uri.getPathSegments().size() - 2);
        }

        /**
         * Example: pathForLeague(12) gives root/leagues/12/league_stats_scores.
         */
        public static Uri pathForLeague(int leagueId) {
            return Leagues.CONTENT_URI.buildUpon()
                    .appendPath(String.valueOf(leagueId))
                    .appendPath("league_stats_scores")
                    .build();
        }
    }

    /**
     * Base URI root/excluded only. It implements BaseColumns but not BaseContract, and has no
     * builders or extractors.
     */
    public static class ExcludedColumns implements BaseColumns, ExcludedColumnsContract {

        public static final Uri CONTENT_URI = FootballContract.CONTENT_URI.buildUpon().appendPath("excluded").build();
    }

    /**
     * Maps type codes 1 to 6 to path names and returns null for anything else. Codes 1 to 6 give
     * the same names as statusToName.
     */
    public static String matchTypeToName(int type) {
        // Example: type 4 returns "livenow". Type 7, which statusToName maps to "excluded",
        // returns null here.
        switch (type) {
            case 1:
                return "all";
            case 2:
                return "active";
            case 3:
                return "today";
            case 4:
                return "livenow";
            case 5:
                return "nextdays";
            case 6:
                return "vip";
        }
        return null;
    }

    /**
     * Returns names for codes 1 to 3 and null for any other. Code 2 gives "all", the word the
     * other two mappings give for code 1, so codes cannot be passed from one mapping to another.
     */
    public static String leagueTypeToName(int type) {
        switch (type) {
            case 1:
                return "leagues";
            case 2:
                return "all";
            case 3:
                return "details";
        }
        return null;
    }

    /**
     * Unlike the other two mappings, this throws on an unknown code. 7 is "excluded". Adding a status here changes which URIs pathForDateAndStatus and
     * pathForLeagueAndStatus can produce.
     */
    public static String statusToName(int status) {
        switch (status) {
            case 1:
                return "all";
            case 2:
                return "active";
            case 3:
                return "today";
            case 4:
                return "livenow";
            case 5:
                return "nextdays";
            case 6:
                return "vip";
            case 7:
                return "excluded";
        }
        // Any code outside 1 to 7, such as 0, ends here. pathForDateAndStatus and
        // pathForLeagueAndStatus then throw instead of building a URI.
        throw new IllegalArgumentException("type is not valid");
    }
}
