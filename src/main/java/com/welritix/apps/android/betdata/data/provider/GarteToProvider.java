/*
 * Serves the football statistics database to other components through Android content URIs,
 * turning each recognised path into SQL on one SQLite helper. A static UriMatcher gives every path
 * pattern an integer code, and each public method switches on that code. query builds a per-URI
 * QueryBuilder with joins, column aliases and conditions taken from path segments, then adds the
 * caller's selection and runs it. insert maps collection codes straight to table names, while
 * update and delete share buildQueryBuilder, which knows only bare tables. applyBatch runs a list
 * of operations through these same methods inside one transaction, and the databaseHelper field is
 * the single shared connection source, created in onCreate and replaced when the whole database is
 * deleted.
 */
package com.welritix.apps.android.betdata.data.provider;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;

import app.garteto.db.FootballContract;
import app.garteto.db.StatsDatabaseHelper;
import app.data.media.Logger;
import app.garteto.android.core.common.util.QueryBuilder;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Each method resolves its URI with the shared uriMatcher before touching the database, so a path
 * that is not registered in the static block below cannot reach any table.
 */
public class GarteToProvider extends ContentProvider {

    /**
     * Tag used both for the Log.isLoggable verbosity check in query and for the Logger calls
     * there.
     */
    public static final String logTag = Logger.getTag(GarteToProvider.class);

    /**
     * Codes are grouped by hundreds per entity. They only need to be distinct, since they serve
     * both as UriMatcher return values and as switch labels, and two equal values would make the
     * switches ambiguous.
     */
    private static final int COUNTRIES = 100;
    private static final int COUNTRIES_ID = 101;

    private static final int LEAGUES = 200;
    private static final int LEAGUES_ID = 201;
    private static final int LEAGUES_TYPE = 202;
    private static final int LEAGUES_TEAM = 203;
    private static final int LEAGUES_STATS = 204;
    private static final int LEAGUES_STATS_RESULTS = 205;
    private static final int LEAGUES_STATS_SCORES = 206;

    private static final int TEAMS = 300;
    private static final int TEAMS_ID = 301;
    private static final int TEAMS_NEXT_MATCHES = 302;
    private static final int TEAMS_RESULTS = 303;
    private static final int TEAMS_STATS = 305;
    private static final int TEAMS_LEAGUES = 306;

    /**
     * These codes are for paths with no team segment; query returns rows for every team, and they
     * are the only team sub-table codes that insert, update and delete accept.
     */
    private static final int TEAMS_NEXT_MATCHES_ALL = 307;
    private static final int TEAMS_RESULTS_ALL = 308;
    private static final int TEAMS_STATS_ALL = 309;

    private static final int MATCHES = 400;
    private static final int MATCHES_TYPE = 401;
    private static final int MATCHES_ID = 402;
    private static final int MATCHES_SHOW_AD = 403;
    private static final int MATCHES_SHOW_AD_TYPE = 404;
    private static final int MATCHES_SHOW_AD_ID = 405;


    private static final int RESULTS = 500;
    private static final int RESULTS_ID = 501;
    private static final int RESULTS_TYPE = 502;
    private static final int RESULT_EVENTS = 503;
    private static final int RESULTS_EVENTS = 504;

    private static final int TABLES = 600;
    private static final int TABLES_TYPE = 601;

    private static final int FORMS = 700;
    private static final int FORMS_TYPE = 701;

    private static final int MATCH_DETAILS = 800;
    private static final int MATCH_DETAILS_ID = 801;
    private static final int MATCH_DETAILS_STANDINGS = 802;
    private static final int MATCH_DETAILS_STANDINGS_ID = 803;
    private static final int MATCH_DETAILS_RESULTS = 804;
    private static final int MATCH_DETAILS_RESULTS_ID = 805;
    private static final int MATCH_DETAILS_STATS = 806;
    private static final int MATCH_DETAILS_STATS_ID = 807;
    private static final int MATCH_DETAILS_HISTORY = 808;
    private static final int MATCH_DETAILS_HISTORY_ID = 809;
    private static final int MATCH_DETAILS_NEWS = 810;
    private static final int MATCH_DETAILS_NEWS_ID = 811;
    private static final int MATCH_DETAILS_FULL_HISTORY = 812;
    private static final int MATCH_DETAILS_FULL_HISTORY_ID = 813;
    private static final int MATCH_DETAILS_FULL_HISTORY_STATS = 814;
    private static final int MATCH_DETAILS_FULL_HISTORY_STATS_ID = 815;
    private static final int MATCH_DETAILS_EVENTS = 816;
    private static final int MATCH_DETAILS_EVENTS_ID = 817;
    private static final int MATCH_DETAILS_LIVE_INFO = 818;
    private static final int MATCH_DETAILS_LIVE_INFO_ID = 819;
    private static final int MATCH_DETAILS_SCORE_INFO = 820;
    private static final int MATCH_DETAILS_SCORE_INFO_ID = 821;
    private static final int MATCH_DETAILS_SHOW_AD = 822;
    private static final int MATCH_DETAILS_SHOW_AD_ID = 823;


    /**
     * The path registered for this code is "leagues_teams", and every method maps it to the
     * leagues_teams link table.
     */
    private static final int TEAMS_LEAGUES_ALL = 900;

    private static final int LEAGUE_STATS = 1000;
    private static final int LEAGUE_STATS_RESULTS = 1001;
    private static final int LEAGUE_STATS_SCORES = 1002;

    /**
     * The excluded table feeds the is_excluded column of the leagues query, which is why writes to
     * it notify the leagues URI.
     */
    private static final int EXCLUDED = 3000;

    /**
     * Every pattern is registered under this authority, so a URI with any other authority matches
     * nothing, gets UriMatcher.NO_MATCH (-1), and falls to a throwing default branch.
     */
    private static final String CONTENT_AUTHORITY = "com.welritix.apps.android.football.provider";

    /**
     * Shared by all instances and by any code that imports it; it is built once in the static
     * block and only read afterwards.
     */
    public static final UriMatcher uriMatcher;

    static
    {
        // The root code is NO_MATCH, so the bare authority URI itself resolves to -1.
        final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
        final String authority = CONTENT_AUTHORITY;

        matcher.addURI(authority, "countries", COUNTRIES);
        matcher.addURI(authority, "countries/*", COUNTRIES_ID);

        matcher.addURI(authority, "leagues", LEAGUES);
        // The matcher tries sibling patterns in the order they were added, so "#" must come before
        // "*": "leagues/5" resolves to LEAGUES_ID and "leagues/active" to LEAGUES_TYPE. If the
        // order were swapped, numeric segments would land on LEAGUES_TYPE and the nested
        // "leagues/#/..." patterns could never match.
        matcher.addURI(authority, "leagues/#", LEAGUES_ID);
        matcher.addURI(authority, "leagues/*", LEAGUES_TYPE);
        // This and the following "leagues/#/..." patterns reuse the same numeric node, so they
        // need a numeric league segment followed by the given literal.
        matcher.addURI(authority, "leagues/#/teams/*", LEAGUES_TEAM);
        matcher.addURI(authority, "leagues/#/league_stats", LEAGUES_STATS);
        matcher.addURI(authority, "leagues/#/league_stats_results", LEAGUES_STATS_RESULTS);
        matcher.addURI(authority, "leagues/#/league_stats_scores", LEAGUES_STATS_SCORES);
        matcher.addURI(authority, "teams", TEAMS);
        matcher.addURI(authority, "teams/#", TEAMS_ID);
        matcher.addURI(authority, "teams/#/teams_next_matches",
                TEAMS_NEXT_MATCHES);
        matcher.addURI(authority, "teams/#/teams_results",
                TEAMS_RESULTS);
        matcher.addURI(authority, "teams/#/teams_stats",
                TEAMS_STATS);
        matcher.addURI(authority, "teams/#/teams_leagues",
                TEAMS_LEAGUES);

        // Same table names as the per-team patterns above but without a team id, so these resolve
        // to the _ALL codes.
        matcher.addURI(authority, "teams_next_matches", TEAMS_NEXT_MATCHES_ALL);
        matcher.addURI(authority, "teams_results", TEAMS_RESULTS_ALL);
        matcher.addURI(authority, "teams_stats", TEAMS_STATS_ALL);


        matcher.addURI(authority, "matches", MATCHES);
        // Needs a numeric league id, the literal "matches" and one more segment, which query uses
        // as the match type; e.g. "leagues/4/matches/x".
        matcher.addURI(authority, "leagues/#/matches/*", MATCHES_TYPE);
        // The single trailing segment is used by query as the matches.type value, not as a row id.
        matcher.addURI(authority, "matches/*", MATCHES_ID);

        matcher.addURI(authority, "matches_show_ad", MATCHES_SHOW_AD);
        matcher.addURI(authority, "leagues/#/matches_show_ad/*", MATCHES_SHOW_AD_TYPE);
        matcher.addURI(authority, "matches_show_ad/*", MATCHES_SHOW_AD_ID);


        matcher.addURI(authority, "results", RESULTS);
        matcher.addURI(authority, "results/#", RESULTS_ID);
        // RESULTS_EVENTS is the per-result path, whereas RESULT_EVENTS on the next line is the
        // bare "result_events" collection; only the bare one can be inserted into.
        matcher.addURI(authority, "results/#/result_events", RESULTS_EVENTS);
        matcher.addURI(authority, "leagues/#/results/*", RESULTS_TYPE);
        matcher.addURI(authority, "result_events", RESULT_EVENTS);

        matcher.addURI(authority, "tables", TABLES);
        matcher.addURI(authority, "leagues/#/tables/*", TABLES_TYPE);
        matcher.addURI(authority, "forms", FORMS);
        matcher.addURI(authority, "leagues/#/forms/*", FORMS_TYPE);

        // Each match-details part has a bare collection path, which is used for writes, and a
        // "match_details/#/<part>" path, which query filters by the numeric match id.
        matcher.addURI(authority, "match_details", MATCH_DETAILS);
        matcher.addURI(authority, "match_details/#", MATCH_DETAILS_ID);
        matcher.addURI(authority, "match_details_standings", MATCH_DETAILS_STANDINGS);
        matcher.addURI(authority, "match_details/#/match_details_standings", MATCH_DETAILS_STANDINGS_ID);
        matcher.addURI(authority, "match_details_results", MATCH_DETAILS_RESULTS);
        matcher.addURI(authority, "match_details/#/match_details_results", MATCH_DETAILS_RESULTS_ID);
        matcher.addURI(authority, "match_details_stats", MATCH_DETAILS_STATS);
        matcher.addURI(authority, "match_details/#/match_details_stats", MATCH_DETAILS_STATS_ID);
        matcher.addURI(authority, "match_details_history", MATCH_DETAILS_HISTORY);
        matcher.addURI(authority, "match_details/#/match_details_history", MATCH_DETAILS_HISTORY_ID);
        matcher.addURI(authority, "match_details_news", MATCH_DETAILS_NEWS);
        matcher.addURI(authority, "match_details/#/match_details_news", MATCH_DETAILS_NEWS_ID);

        matcher.addURI(authority, "match_details_full_history", MATCH_DETAILS_FULL_HISTORY);
        matcher.addURI(authority, "match_details/#/match_details_full_history", MATCH_DETAILS_FULL_HISTORY_ID);
        matcher.addURI(authority, "match_details_full_history_stats", MATCH_DETAILS_FULL_HISTORY_STATS);
        matcher.addURI(authority, "match_details/#/match_details_full_history_stats", MATCH_DETAILS_FULL_HISTORY_STATS_ID);

        // Registering the nested pattern before the bare one has no effect on matching, because
        // their first segments differ.
        matcher.addURI(authority, "match_details/#/match_details_events", MATCH_DETAILS_EVENTS_ID);
        matcher.addURI(authority, "match_details_events", MATCH_DETAILS_EVENTS);

        matcher.addURI(authority, "match_details/#/match_details_live_info", MATCH_DETAILS_LIVE_INFO_ID);
        matcher.addURI(authority, "match_details_live_info", MATCH_DETAILS_LIVE_INFO);

        matcher.addURI(authority, "match_details/#/match_details_score_info", MATCH_DETAILS_SCORE_INFO_ID);
        matcher.addURI(authority, "match_details_score_info", MATCH_DETAILS_SCORE_INFO);

        matcher.addURI(authority, "match_details/#/match_details_show_ad", MATCH_DETAILS_SHOW_AD_ID);
        matcher.addURI(authority, "match_details_show_ad", MATCH_DETAILS_SHOW_AD);


        matcher.addURI(authority, "leagues_teams", TEAMS_LEAGUES_ALL);

        matcher.addURI(authority, "league_stats", LEAGUE_STATS);
        matcher.addURI(authority, "league_stats_results", LEAGUE_STATS_RESULTS);
        matcher.addURI(authority, "league_stats_scores", LEAGUE_STATS_SCORES);

        matcher.addURI(authority, "excluded", EXCLUDED);

        // The static final field is assigned only after every pattern is added, so no reader can
        // see a partly built matcher.
        uriMatcher = matcher;
    }

    /**
     * Not final because the whole-database delete swaps in a new helper; all other methods read it
     * afresh on each call.
     */
    public StatsDatabaseHelper databaseHelper;

    @Override
    public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations) throws OperationApplicationException {
        final SQLiteDatabase db = databaseHelper.getWritableDatabase();
        db.beginTransaction();
        try
        {
            final int numOperations = operations.size();
            final ContentProviderResult[] results = new ContentProviderResult[numOperations];
            for (int i = 0; i < numOperations; i++)
                results[i] = operations.get(i).apply(this, results, i);

            // Reached only after every operation returned normally, so a batch is committed whole
            // or not at all.
            db.setTransactionSuccessful();

            return results;
        }
        finally
        {
            // Runs on both success and failure, so the transaction never stays open; it commits
            // only if it was marked successful.
            db.endTransaction();
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String message = "delete(uri=" + uri + ")";
        // Uri.equals compares the full URI, so a root URI carrying a query string or trailing
        // segment takes the table path instead.
        if (uri.equals(FootballContract.CONTENT_URI))
        {
            // Handle whole database deletes
            databaseHelper.close();
            StatsDatabaseHelper.deleteDatabase(getContext());
            // Later calls use this fresh helper. The return value of 1 is fixed and does not count
            // any rows.
            databaseHelper = new StatsDatabaseHelper(getContext());

            onDataChanged();

            return 1;
        }

        final SQLiteDatabase db = databaseHelper.getWritableDatabase();
        // The builder holds only a table name and no condition from the path, so which rows go
        // depends wholly on the selection passed in.
        final QueryBuilder qb = buildQueryBuilder(uri);
        final int match = uriMatcher.match(uri);

        qb.addSelection(selection, selectionArgs);
        qb.validate();
        String deleteMessage = "delete() " + qb;

        int retVal = db.delete(qb.table, qb.getSelection(), qb.getSelectionArgs());

        onDataChanged();

        // Deleting an exclusion changes the computed is_excluded column of the leagues query, so
        // observers of the leagues URI are told to reload.
        if(match == EXCLUDED){
            getContext().getContentResolver().notifyChange(FootballContract.Leagues.CONTENT_URI, null);
        }

        return retVal;
    }

    @Override
    public String getType(Uri uri) {
        final int match = uriMatcher.match(uri);

        switch (match)
        {
            case COUNTRIES:
                return "vnd.android.cursor.dir/vnd.garteto.country";

            case COUNTRIES_ID:
                return "vnd.android.cursor.item/vnd.garteto.country";

            case LEAGUES:
                return "vnd.android.cursor.dir/vnd.garteto.leagues";

            case LEAGUES_ID:
                return "vnd.android.cursor.item/vnd.garteto.league";

            case TEAMS:
                return "vnd.android.cursor.dir/vnd.garteto.teams";

            case TEAMS_ID:
                return "vnd.android.cursor.item/vnd.garteto.team";

            case MATCHES:
                return "vnd.android.cursor.dir/vnd.garteto.league_matches";

            case MATCHES_TYPE:
                return "vnd.android.cursor.item/vnd.garteto.league_match";

            case MATCHES_SHOW_AD:
                return "vnd.android.cursor.dir/vnd.garteto.matches_show_ad";

            case MATCHES_SHOW_AD_TYPE:
                return "vnd.android.cursor.item/vnd.garteto.matches_show_ad";


            case RESULTS:
                return "vnd.android.cursor.dir/vnd.garteto.league_results";

            case RESULTS_TYPE:
                return "vnd.android.cursor.item/vnd.garteto.league_result";

            case MATCH_DETAILS:
                return "vnd.android.cursor.dir/vnd.garteto.match_details";

            case MATCH_DETAILS_ID:
                return "vnd.android.cursor.item/vnd.garteto.match_detail";

            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String message = "insert(uri=" + uri + ", values=" + values.toString() + ")";
        final SQLiteDatabase db = databaseHelper.getWritableDatabase();
        final int match = uriMatcher.match(uri);

        switch (match)
        {
            // The excluded table notifies the leagues URI directly instead of calling
            // onDataChanged, because it changes what the leagues query reports.
            case EXCLUDED:
            {
                db.insertOrThrow("excluded", null, values);

                getContext().getContentResolver().notifyChange(FootballContract.Leagues.CONTENT_URI, null);

                // Uri.EMPTY is returned here and by every other branch except countries and
                // leagues, so callers get no row URI back from them.
                return Uri.EMPTY;
            }

            case COUNTRIES:
            {
                db.insertOrThrow("countries", null, values);
                onDataChanged();

                // Read after the insert: if values lacks country_id, getAsInteger returns null and
                // unboxing throws even though the row is already written. With country_id 44 the
                // result is the countries content URI with "/44" appended.
                int id = values.getAsInteger("country_id");

                return FootballContract.Countries.CONTENT_URI.buildUpon().appendPath(String.valueOf(id)).build();
            }
            case TEAMS:
            {
                db.insertOrThrow("teams", null, values);
                onDataChanged();
                return Uri.EMPTY;
            }
            case LEAGUES:
            {
                db.insertOrThrow("leagues", null, values);
                onDataChanged();

                // Same pattern as countries: league_id 12 gives the leagues content URI with "/12"
                // appended, and a missing league_id throws after the insert.
                int id = values.getAsInteger("league_id");

                return FootballContract.Leagues.CONTENT_URI.buildUpon().appendPath(String.valueOf(id)).build();
            }
            case MATCHES:
            {
                db.insertOrThrow("matches", null, values);
                onDataChanged();
                return Uri.EMPTY;
            }
            case MATCHES_SHOW_AD:
            {
                // The URI path is "matches_show_ad" but the table is "match_show_ad"; query and
                // buildQueryBuilder use the same table name.
                db.insertOrThrow("match_show_ad", null, values);
                onDataChanged();
                return Uri.EMPTY;
            }
            case RESULTS:
            {
                db.insertOrThrow("results", null, values);
                onDataChanged();
                return Uri.EMPTY;
            }
            case RESULT_EVENTS:
            {
                db.insertOrThrow("result_events", null, values);
                onDataChanged();
                return Uri.EMPTY;
            }

            case TABLES:
            {
                db.insertOrThrow("league_tables", null, values);
                onDataChanged();
                return Uri.EMPTY;
            }
            case FORMS:
            {
                db.insertOrThrow("forms", null, values);
                onDataChanged();
                return Uri.EMPTY;
            }
            case TEAMS_LEAGUES_ALL:
            {
                db.insertOrThrow("leagues_teams", null, values);
                onDataChanged();
                return Uri.EMPTY;
            }
            // From here to the end of the switch, the branches for team sub-tables, match details
            // and league stats write without calling onDataChanged.
            case TEAMS_NEXT_MATCHES_ALL:
            {
                db.insertOrThrow("teams_next_matches", null, values);
                return Uri.EMPTY;
            }
            case TEAMS_RESULTS_ALL:
            {
                db.insertOrThrow("teams_results", null, values);
                return Uri.EMPTY;
            }
            case TEAMS_STATS_ALL:
            {
                db.insertOrThrow("teams_stats", null, values);
                return Uri.EMPTY;
            }

            case MATCH_DETAILS:
            {
                db.insertOrThrow("match_details", null, values);
                return Uri.EMPTY;
            }
            case MATCH_DETAILS_STANDINGS:
            {
                db.insertOrThrow("match_details_standings", null, values);
                return Uri.EMPTY;
            }

            case MATCH_DETAILS_RESULTS:
            {
                db.insertOrThrow("match_details_results", null, values);
                return Uri.EMPTY;
            }
            case MATCH_DETAILS_STATS:
            {
                db.insertOrThrow("match_details_stats", null, values);
                return Uri.EMPTY;
            }

            case MATCH_DETAILS_HISTORY:
            {
                db.insertOrThrow("match_details_history", null, values);
                return Uri.EMPTY;
            }
            case MATCH_DETAILS_NEWS:
            {
                db.insertOrThrow("match_details_news", null, values);
                return Uri.EMPTY;
            }

            case MATCH_DETAILS_FULL_HISTORY:
            {
                db.insertOrThrow("match_details_full_history", null, values);
                return Uri.EMPTY;
            }
            case MATCH_DETAILS_FULL_HISTORY_STATS:
            {
                // Path "match_details_full_history_stats" maps to the table
                // "match_details_history_stats", the same table that query and buildQueryBuilder
                // use for it.
                db.insertOrThrow("match_details_history_stats", null, values);
                return Uri.EMPTY;
            }

            case MATCH_DETAILS_EVENTS:
            {
                db.insertOrThrow("match_details_events", null, values);
                return Uri.EMPTY;
            }
            case MATCH_DETAILS_LIVE_INFO:
            {
                db.insertOrThrow("match_details_live_info", null, values);
                return Uri.EMPTY;
            }

            case MATCH_DETAILS_SCORE_INFO:
            {
                db.insertOrThrow("match_details_score_info", null, values);
                return Uri.EMPTY;
            }
            case MATCH_DETAILS_SHOW_AD:
            {
                db.insertOrThrow("match_details_show_ad", null, values);
                return Uri.EMPTY;
            }

            case LEAGUE_STATS:
            {
                db.insertOrThrow("league_stats", null, values);
                return Uri.EMPTY;
            }
            case LEAGUE_STATS_RESULTS:
            {
                db.insertOrThrow("league_stats_results", null, values);
                return Uri.EMPTY;
            }

            case LEAGUE_STATS_SCORES:
            {
                db.insertOrThrow("league_stats_scores", null, values);
                return Uri.EMPTY;
            }
            default:
            {
                // Reached for unmatched URIs and for every item or nested path, so rows can only
                // be inserted through collection URIs.
                throw new UnsupportedOperationException("Unknown insert uri: " + uri);
            }
        }
    }

    @Override
    public boolean onCreate() {
        databaseHelper = new StatsDatabaseHelper(getContext());
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        final int match = uriMatcher.match(uri);
        switch (match)
        {
            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        final SQLiteDatabase db = databaseHelper.getReadableDatabase();
        final int match = uriMatcher.match(uri);

        Logger.isLoggable(logTag, "query: " + uri);
        if (Log.isLoggable(logTag, Log.VERBOSE))
        {
            String details = "uri=" + uri + " match=" + match + " proj=" + Arrays.toString(projection) +
                    " selection=" + selection + " args=" + Arrays.toString(selectionArgs) + ")";
        }

        // Fresh per call; each case below sets qb.table and may register columns and conditions on
        // it before the shared code after the switch runs.
        final QueryBuilder qb = new QueryBuilder();

        switch (match)
        {
            case COUNTRIES:
            {
                qb.table = "countries";
                break;
            }
            case LEAGUES:
            case LEAGUES_ID:
            case LEAGUES_TYPE:
            {
                // Inner join drops leagues whose country row is missing. The left join keeps
                // leagues with no exclusion row, leaving entity_id NULL, and only exclusion rows
                // with excluded_type 1 are joined.
                qb.table = "countries inner join leagues on leagues.country_id=countries.country_id"
                        + " left join excluded on entity_id = league_id and excluded_type = 1";

                // Both leagues and countries have _id and country_id, and the join above compares
                // their country_id, so these calls tie the names to the leagues columns.
                qb.addTableColumn("_id", "leagues");
                qb.addTableColumn("country_id", "leagues");

                qb.addTableColumn("updated", "leagues");

                // COALESCE turns the NULL from an unmatched left join into 0. A league with a
                // joined exclusion row whose entity_id is 12 gets is_excluded 1, and a league with
                // none gets 0.
                qb.addProjection("is_excluded", "CASE WHEN COALESCE(entity_id, 0) > 0 THEN 1 ELSE 0 END");

                String type = uri.getLastPathSegment();
                // For LEAGUES_TYPE the last segment is always a type filter. The query parameter
                // excluded=true (exact, case-sensitive "true") then keeps only excluded leagues.
                // Without it, the type "active" keeps only non-excluded ones, and any other type
                // returns both.
                if (match == LEAGUES_TYPE)
                {
                    qb.addSelection("type=?", type);

                    if (uri.getQueryParameter("excluded") != null
                            && uri.getQueryParameter("excluded").equals(Boolean.TRUE.toString()))
                    {
                        qb.addSelection("COALESCE(entity_id, 0) > 0");
                    }
                    else if ("active".equals(type))
                    {
                        qb.addSelection("COALESCE(entity_id, 0) = 0");
                    }
                }

                // For LEAGUES_ID the last segment is the numeric id, so "leagues/5" selects
                // league_id 5.
                if(match == LEAGUES_ID){
                    qb.addSelection("league_id=?", uri.getLastPathSegment());
                }
                break;
            }
            case LEAGUES_TEAM:
            {
                String id = FootballContract.Teams.teamIdFromUri(uri);
                qb.table = "teams"
                        + " inner join leagues_teams on leagues_teams.team_id=teams.team_id"
                        + " inner join leagues on leagues.league_id=leagues_teams.league_id";

                qb.addTableColumn("_id", "teams");
                qb.addTableColumn("team_id", "teams");
                qb.addSelection("leagues_teams.league_id=?", id);
                qb.addSelection("leagues.type=?", uri.getLastPathSegment());
                break;
            }
            // The three league-scoped stats cases read one table each and filter by the league id
            // that the matching contract helper extracts from the URI.
            case LEAGUES_STATS:
            {
                qb.table = "league_stats";
                qb.addSelection("league_id=?", FootballContract.LeagueStats.leagueIdFromUri(uri));
                break;
            }
            case LEAGUES_STATS_RESULTS:
            {
                qb.table = "league_stats_results";
                qb.addSelection("league_id=?", FootballContract.LeagueStatsResults.leagueIdFromUri(uri));
                break;
            }
            case LEAGUES_STATS_SCORES:
            {
                qb.table = "league_stats_scores";
                qb.addSelection("league_id=?", FootballContract.LeagueStatsScores.leagueIdFromUri(uri));
                break;
            }
            case TEAMS:
            {
                qb.table = "teams";
                break;
            }
            case TEAMS_ID:
            {
                qb.table = "teams";
                qb.addSelection("team_id=?", uri.getLastPathSegment());
                break;
            }
            case TEAMS_NEXT_MATCHES:
            case TEAMS_NEXT_MATCHES_ALL:
            {
                // Teams are joined twice under aliases T1 and T2 so the home and away names and
                // logos can be read side by side. Inner joins drop any fixture whose team, league
                // or country row is missing.
                qb.table = "teams_next_matches inner join teams"
                        + " as T1 on teams_next_matches.home_id = T1.team_id"
                        + " inner join teams"
                        + " as T2 on teams_next_matches.away_id = T2.team_id"
                        + " inner join leagues"
                        + " on leagues.league_id = teams_next_matches.league_id"
                        + " inner join countries"
                        + " on countries.country_id = leagues.country_id";

                qb.addProjection("home_team_name", "T1.team_name");
                qb.addProjection("away_team_name", "T2.team_name");
                qb.addProjection("home_team_logo", "T1.team_logo");
                qb.addProjection("away_team_logo", "T2.team_logo");

                // teams_next_matches is the base table, so "locked" is tied to it rather than to
                // any joined table.
                qb.addTableColumn("locked", "teams_next_matches");

                // Only the per-team path filters by team. An optional league_id query parameter
                // narrows further, so "teams/8/teams_next_matches?league_id=3" adds a condition on
                // league 3 to the team condition.
                if (match == TEAMS_NEXT_MATCHES)
                {
                    qb.addSelection("teams_next_matches.team_id=?", FootballContract.TeamsNextMatches.teamIdFromUri(uri));

                        if (uri.getQueryParameter("league_id") != null)
                            qb.addSelection("teams_next_matches.league_id=?", uri.getQueryParameter("league_id"));
                }
                break;
            }
            case TEAMS_RESULTS:
            case TEAMS_RESULTS_ALL:
            {
                // T1 is joined on teams_results.team_id, so the "home_" aliases always name the
                // queried team and the "away_" aliases its opponent, whichever side actually
                // hosted.
                qb.table = "teams_results inner join teams"
                        + " as T1 on teams_results.team_id = T1.team_id"
                        + " inner join teams"
                        + " as T2 on teams_results.opponent_id = T2.team_id"
                        + " inner join leagues"
                        + " on leagues.league_id = teams_results.team_league_id"
                        + " inner join countries"
                        + " on countries.country_id = leagues.country_id";

                qb.addProjection("home_team_name", "T1.team_name");
                qb.addProjection("away_team_name", "T2.team_name");
                qb.addProjection("home_team_logo", "T1.team_logo");
                qb.addProjection("away_team_logo", "T2.team_logo");


                // Tied to their tables because the joined leagues and countries rows also carry
                // country and league columns.
                qb.addTableColumn("country_id", "countries");
                qb.addTableColumn("team_league_id", "teams_results");

                if (match == TEAMS_RESULTS)
                    qb.addSelection("teams_results.team_id=?", FootballContract.TeamsResults.teamIdFromUri(uri));
                break;
            }
            // Only the per-team path reaches this case; TEAMS_STATS_ALL has its own unfiltered
            // case below.
            case TEAMS_STATS:
            {
                qb.table = "teams_stats";

                if(match == TEAMS_STATS)
                    qb.addSelection("teams_stats.team_id=?", FootballContract.TeamsStats.teamIdFromUri(uri));
                break;
            }
            case TEAMS_STATS_ALL:
            {
                qb.table = "teams_stats";
                break;
            }

            case MATCHES:
            {
                qb.table = "matches";
                break;
            }
            case MATCHES_TYPE:
            case MATCHES_ID:
            {
                // Same double-teams join as the fixture lists. The inner joins drop matches whose
                // team, league or country row is missing.
                qb.table = "matches inner join teams"
                        + " as T1 on matches.home_id = T1.team_id"
                        + " inner join teams"
                        + " as T2 on matches.away_id = T2.team_id"
                        + " inner join leagues"
                        + " on leagues.league_id = matches.league_id"
                        + " inner join countries"
                        + " on countries.country_id = leagues.country_id";

                qb.addTableColumn("_id", "matches");
                qb.addProjection("country_logo", "countries.country_logo");
                qb.addProjection("league_logo", "leagues.league_logo");
                qb.addProjection("home_name", "T1.team_name");
                qb.addProjection("away_name", "T2.team_name");
                qb.addProjection("home_logo", "T1.team_logo");
                qb.addProjection("away_logo", "T2.team_logo");

                qb.addTableColumn("locked", "matches");

                if (match == MATCHES_TYPE)
                {
                    // match by a league
                    qb.addSelection("matches.league_id=?", FootballContract.Matches.leagueIdFromUri(uri));
                    qb.addSelection("mode=?", "leagues");
                    qb.addSelection("leagues.type=?", FootballContract.Matches.lastSegmentFromUri(uri));
                }
                else
                {
                    // match across all leagues
                    qb.addSelection("mode=?", "all");
                    qb.addSelection("leagues.type=?", FootballContract.matchTypeToName(1));
                }
                // Applied to both codes, so "leagues/4/matches/x" asks for matches.type x and
                // leagues.type x in league 4, while "matches/x" asks for matches.type x in mode
                // "all".
                qb.addSelection("matches.type=?", FootballContract.Matches.lastSegmentFromUri(uri));
                break;
            }
            case MATCHES_SHOW_AD:
            {
                qb.table = "match_show_ad";
                break;
            }
            case MATCHES_SHOW_AD_TYPE:
            case MATCHES_SHOW_AD_ID:
            {
                // No joins here, so unlike the matches case there is no league-type condition;
                // only league id, mode and type apply.
                qb.table = "match_show_ad";

                if (match == MATCHES_SHOW_AD_TYPE)
                {
                    // match by a league
                    qb.addSelection("league_id=?", FootballContract.MatchesShowAd.leagueIdFromUri(uri));
                    qb.addSelection("mode=?", "leagues");
                }
                else
                {
                    // match across all leagues
                    qb.addSelection("mode=?", "all");
                }
                qb.addSelection("type=?", FootballContract.MatchesShowAd.lastSegmentFromUri(uri));
                break;
            }
            case RESULTS:
            case RESULTS_ID:
            case RESULTS_TYPE:
            {
                // Left joins keep results whose league or country row is missing, with NULL logos.
                // The leagues.type conditions added below for RESULTS and RESULTS_TYPE drop such
                // rows again, so only RESULTS_ID returns them.
                qb.table = "results inner join teams"
                        + " as T1 on results.home_id = T1.team_id"
                        + " inner join teams"
                        + " as T2 on results.away_id = T2.team_id"
                        + " left join leagues"
                        + " on leagues.league_id = results.league_id"
                        + " left join countries"
                        + " on countries.country_id = leagues.country_id";

                qb.addTableColumn("_id", "results");
                qb.addProjection("country_logo", "countries.country_logo");
                qb.addProjection("league_logo", "leagues.league_logo");
                qb.addProjection("home_name", "T1.team_name");
                qb.addProjection("away_name", "T2.team_name");
                qb.addProjection("home_logo", "T1.team_logo");
                qb.addProjection("away_logo", "T2.team_logo");

                qb.addTableColumn("updated", "results");

                // Unlike the other bare collection codes, plain RESULTS is filtered too: mode
                // "all" and, for both result and league type, the name matchTypeToName gives for
                // 1.
                if (match == RESULTS_TYPE)
                {
                    // match by a league
                    qb.addSelection("results.mode=?", "leagues");
                    String type = FootballContract.Results.lastSegmentFromUri(uri);
                    qb.addSelection("results.type=?", type);
                    qb.addSelection("leagues.type=?", type);
                    // Segment index 1 is the numeric league id: "leagues/9/results/x" splits into
                    // [leagues, 9, results, x], giving league 9 and type x.
                    qb.addSelection("results.league_id=?", uri.getPathSegments().get(1));
                }
                else if (match == RESULTS)
                {
                    qb.addSelection("results.mode=?", "all");
                    qb.addSelection("results.type=?", FootballContract.matchTypeToName(1));
                    qb.addSelection("leagues.type=?", FootballContract.matchTypeToName(1));
                }

                // RESULTS_ID gets no type condition, only the result id plus a mode equal to
                // either name that leagueTypeToName returns for 3 or 2.
                if (match == RESULTS_ID)
                {
                    qb.addSelection("result_id=?", uri.getLastPathSegment());
                    qb.addSelection("(mode=? OR mode=?)",
                            FootballContract.leagueTypeToName(3),
                            FootballContract.leagueTypeToName(2)
                    );
                }
                break;
            }
            case RESULT_EVENTS:
            case RESULTS_EVENTS:
            {
                qb.table = "result_events";
                qb.addTableColumn("_id", "result_events");
                // Per-result path only; the bare "result_events" path returns every event row.
                if (match == RESULTS_EVENTS)
                    qb.addSelection("result_events.result_id=?", FootballContract.ResultEvents.matchIdFromUri(uri));
                break;
            }
            case TABLES:
            {
                qb.table = "league_tables";
                break;
            }
            case TABLES_TYPE:
            {
                // Team and league rows are joined so the league type from the last segment can be
                // checked. The league id comes from the contract helper, and _id, team_id and
                // matches are tied to league_tables.
                qb.table = "league_tables inner join teams"
                        + " on league_tables.team_id=teams.team_id"
                        + " inner join leagues"
                        + " on league_tables.league_id=leagues.league_id";

                qb.addTableColumn("_id", "league_tables");
                qb.addTableColumn("team_id", "league_tables");
                qb.addTableColumn("matches", "league_tables");
                qb.addSelection("league_tables.league_id=?", FootballContract.Tables.leagueIdFromUri(uri));
                qb.addSelection("leagues.type=?", uri.getLastPathSegment());
                break;
            }
            case FORMS:
            {
                qb.table = "forms";
                break;
            }
            case FORMS_TYPE:
            {
                // Same shape as the tables case, over the forms table.
                qb.table = "forms inner join teams"
                        + " on forms.team_id=teams.team_id"
                        + " inner join leagues"
                        + " on forms.league_id=leagues.league_id";

                qb.addTableColumn("_id", "forms");
                qb.addTableColumn("team_id", "forms");
                qb.addTableColumn("matches", "forms");
                qb.addSelection("forms.league_id=?", FootballContract.Forms.leagueIdFromUri(uri));
                qb.addSelection("leagues.type=?", uri.getLastPathSegment());
                break;
            }

            case MATCH_DETAILS:
            {
                qb.table = "match_details";
                break;
            }
            case MATCH_DETAILS_ID:
            {
                // A single match's details with team names and logos through aliases T1 and T2 and
                // the league name and logo. Inner joins mean a detail row whose team, league or
                // country is missing returns nothing.
                qb.table = "match_details"
                        + " inner join teams"
                        + " as T1 on match_details.home_id = T1.team_id"
                        + " inner join teams"
                        + " as T2 on match_details.away_id = T2.team_id"
                        + " inner join leagues"
                        + " on leagues.league_id = match_details.league_id"
                        + " inner join countries"
                        + " on countries.country_id = leagues.country_id";

                qb.addTableColumn("_id", "match_details");

                qb.addTableColumn("league_id", "leagues");
                qb.addProjection("league_logo", "leagues.league_logo");
                qb.addProjection("league_name", "leagues.league_name");

                qb.addProjection("home_team_name", "T1.team_name");
                qb.addProjection("home_team_logo", "T1.team_logo");
                qb.addProjection("away_team_name", "T2.team_name");
                qb.addProjection("away_team_logo", "T2.team_logo");

                qb.addTableColumn("updated", "match_details");

                qb.addSelection("match_details_id=?", FootballContract.MatchDetails.matchIdFromUri(uri));
                break;
            }
            case MATCH_DETAILS_STANDINGS:
            {
                qb.table = "match_details_standings";
                break;
            }
            case MATCH_DETAILS_STANDINGS_ID:
            {
                // Each standing row's match_details_standing_id is compared with teams.team_id,
                // which supplies team_name. The league join adds league_name.
                qb.table = "match_details_standings"
                        + " inner join leagues"
                        + " on match_details_standings.league_id = leagues.league_id"
                        + " inner join teams"
                        + " on match_details_standings.match_details_standing_id = teams.team_id";

                qb.addTableColumn("_id", "match_details_standings");
                qb.addProjection("league_name", "leagues.league_name");
                qb.addProjection("team_name", "teams.team_name");


                qb.addTableColumn("matches", "match_details_standings");
                qb.addTableColumn("teams_count", "match_details_standings");

                qb.addSelection("match_details_id=?", FootballContract.MatchDetailsStandings.matchIdFromUri(uri));
                break;
            }

            case MATCH_DETAILS_RESULTS:
            {
                qb.table = "match_details_results";
                break;
            }
            case MATCH_DETAILS_RESULTS_ID:
            {
                // match_details supplies the home and away team ids for aliases T1 and T2. An
                // unaliased third teams join gives the opponent's name.
                qb.table = "match_details_results"
                        + " inner join match_details"
                        + " on match_details.match_details_id = match_details_results.match_details_id"
                        + " inner join teams"
                        + " as T1 on T1.team_id = match_details.home_id"
                        + " inner join teams"
                        + " as T2 on T2.team_id = match_details.away_id"
                        + " inner join teams"
                        + " on match_details_results.opponent_team_id = teams.team_id";

                qb.addTableColumn("_id", "match_details_results");

                qb.addProjection("opponent_team_name", "teams.team_name");
                // home_away 1 picks the home team's name. Any other value, NULL included, falls to
                // ELSE and picks the away team.
                qb.addProjection("this_team_name",
                        "CASE home_away WHEN 1 THEN T1.team_name ELSE T2.team_name END");


                qb.addSelection("match_details_results.match_details_id=?", FootballContract.MatchDetailsResults.matchIdFromUri(uri));
                break;
            }
            case MATCH_DETAILS_STATS:
            {
                qb.table = "match_details_stats";
                break;
            }
            case MATCH_DETAILS_STATS_ID:
            {
                qb.table = "match_details_stats";
                qb.addSelection("match_details_id=?", FootballContract.MatchDetailsStats.matchIdFromUri(uri));
                break;
            }

            case MATCH_DETAILS_HISTORY:
            {
                qb.table = "match_details_history";
                break;
            }
            case MATCH_DETAILS_HISTORY_ID:
            {
                qb.table = "match_details_history";
                qb.addSelection("match_details_id=?", FootballContract.MatchDetailsHistory.matchIdFromUri(uri));
                break;
            }
            case MATCH_DETAILS_NEWS:
            {
                qb.table = "match_details_news";
                break;
            }
            case MATCH_DETAILS_NEWS_ID:
            {
                qb.table = "match_details_news";
                qb.addSelection("match_details_id=?", FootballContract.MatchDetailsNews.matchIdFromUri(uri));
                break;
            }

            // Both codes share the joins, but only the per-match path filters; the bare path
            // returns all history rows with team names.
            case MATCH_DETAILS_FULL_HISTORY:
            case MATCH_DETAILS_FULL_HISTORY_ID:
            {
                qb.table = "match_details_full_history"
                        + " inner join teams"
                        + " as T1 on T1.team_id = match_details_full_history.home_team_id"
                        + " inner join teams"
                        + " as T2 on T2.team_id = match_details_full_history.away_team_id";

                qb.addProjection("home_team_name", "T1.team_name");
                qb.addProjection("away_team_name", "T2.team_name");

                if(match == MATCH_DETAILS_FULL_HISTORY_ID){
                    qb.addSelection("match_details_id=?", FootballContract.MatchDetailsFullHistory.matchIdFromUri(uri));
                }
                break;
            }
            case MATCH_DETAILS_FULL_HISTORY_STATS:
            case MATCH_DETAILS_FULL_HISTORY_STATS_ID:
            {
                // Table name differs from the path, matching insert and buildQueryBuilder.
                qb.table = "match_details_history_stats";
                if(match == MATCH_DETAILS_FULL_HISTORY_STATS_ID){
                    qb.addSelection("match_details_id=?", FootballContract.MatchDetailsFullHistoryStats.matchIdFromUri(uri));
                }
                break;
            }

            // This case and the next three share one pattern: _id is tied to the base table, and
            // the per-match path adds a match-id condition taken from the contract helper.
            case MATCH_DETAILS_EVENTS:
            case MATCH_DETAILS_EVENTS_ID:
            {
                qb.table = "match_details_events";
                qb.addTableColumn("_id", "match_details_events");
                if(match == MATCH_DETAILS_EVENTS_ID)
                    qb.addSelection("match_details_events.match_details_id=?", FootballContract.MatchDetailsEvents.matchIdFromUri(uri));
                break;
            }
            case MATCH_DETAILS_LIVE_INFO:
            case MATCH_DETAILS_LIVE_INFO_ID:
            {
                qb.table = "match_details_live_info";
                qb.addTableColumn("_id", "match_details_live_info");
                if(match == MATCH_DETAILS_LIVE_INFO_ID)
                    qb.addSelection("match_details_live_info.match_details_id=?", FootballContract.MatchDetailsLiveInfo.matchIdFromUri(uri));
                break;
            }

            case MATCH_DETAILS_SCORE_INFO:
            case MATCH_DETAILS_SCORE_INFO_ID:
            {
                qb.table = "match_details_score_info";
                qb.addTableColumn("_id", "match_details_score_info");
                if(match == MATCH_DETAILS_SCORE_INFO_ID)
                    qb.addSelection("match_details_score_info.match_details_id=?", FootballContract.MatchDetailsScoreInfo.matchIdFromUri(uri));
                break;
            }
            case MATCH_DETAILS_SHOW_AD:
            case MATCH_DETAILS_SHOW_AD_ID:
            {
                qb.table = "match_details_show_ad";
                qb.addTableColumn("_id", "match_details_show_ad");
                if(match == MATCH_DETAILS_SHOW_AD_ID)
                    qb.addSelection("match_details_show_ad.match_details_id=?", FootballContract.MatchDetailsShowAd.matchIdFromUri(uri));
                break;
            }

            // Bare collection codes from here on read their table with no condition beyond the
            // caller's selection.
            case LEAGUE_STATS:
            {
                qb.table = "league_stats";
                break;
            }
            case LEAGUE_STATS_RESULTS:
            {
                qb.table = "league_stats_results";
                break;
            }
            case LEAGUE_STATS_SCORES:
            {
                qb.table = "league_stats_scores";
                break;
            }

            case TEAMS_LEAGUES_ALL:
            {
                qb.table = "leagues_teams";
                break;
            }

            case EXCLUDED:
            {
                qb.table = "excluded";
                break;
            }

            // Reached for unmatched URIs and for matched codes with no case here, such as
            // COUNTRIES_ID.
            default:
            {
                throw new UnsupportedOperationException("Unknown uri: " + uri);
            }
        }

        // process additional query params
        final boolean distinct = !TextUtils.isEmpty(uri.getQueryParameter("distinct"));
        // Passed through as the LIMIT clause; when the parameter is absent it is null and no limit
        // applies.
        final String limit = uri.getQueryParameter("limit");

        String ordering = sortOrder;
        if (match == LEAGUES && (sortOrder != null && sortOrder.equals("countries._id")))
        {
            ordering = sortOrder.replace("countries._id", "countries._id");
        }


        // The caller's selection is added last, after every condition the URI produced, and all
        // conditions apply together.
        qb.addSelection(selection, selectionArgs);
        qb.validate();

        // map requested column aliases to their projection expressions
        if (projection != null)
        {
            // Rewrites the caller's own array in place: names registered in qb.projectionMap are
            // replaced by their expression, and names not in the map pass through unchanged. A
            // null projection selects every column.
            for (int i = 0; i < projection.length; i++)
            {
                String m = qb.projectionMap.get(projection[i]);
                if (m != null)
                    projection[i] = m;
            }
        }
        String columnsMessage = "query(columns=" + Arrays.toString(projection) + ", distinct=" + distinct + ") " + qb;

        // Built from the same arguments as db.query below, so the logged SQL matches what is run.
        String sql = SQLiteQueryBuilder.buildQueryString(distinct, qb.table, projection, qb.getSelection(), qb.groupBy, qb.having, ordering, limit);
        StringBuilder answer = new StringBuilder();


        // Joins the bound arguments with spaces for the log line.
        for (int i = 0; i < qb.getSelectionArgs().length; i++){
            answer.append(qb.getSelectionArgs()[i]);
            answer.append(" ");
        }
        Logger.isLoggable(QueryBuilder.TAG, "Query: " + sql);
        Logger.isLoggable(QueryBuilder.TAG,"Arguments: " + answer.toString());

        Cursor cursor = db.query(distinct, qb.table, projection, qb.getSelection(), qb.getSelectionArgs(), qb.groupBy, qb.having, ordering, limit);

        Context context = getContext();
        // getContext can be null before the provider is attached, hence the check. The cursor
        // watches the requested URI and URIs beneath it, so a change notified on a parent path,
        // such as the leagues URI after an exclusion change, also reaches it.
        if (context != null)
            cursor.setNotificationUri(context.getContentResolver(), uri);

        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        String message = "update(uri=" + uri + ", values=" + values.toString() + ")";
        final SQLiteDatabase db = databaseHelper.getWritableDatabase();
        final int match = uriMatcher.match(uri);

        final QueryBuilder qb = buildQueryBuilder(uri);
        qb.addSelection(selection, selectionArgs);
        qb.validate();
        String updateMessage = "update() " + qb;
        int retVal = db.update(qb.table, values, qb.getSelection(), qb.getSelectionArgs());
        onDataChanged();
        return retVal;
    }

    /**
     * Shared by update and delete. It maps the same bare collection codes that insert accepts to
     * plain table names, with no joins, aliases or conditions. Any other code throws with the
     * number in the message; e.g. "leagues/5" resolves to 201 and fails with "Unknown uri for 201:
     * ...", and an unmatched URI reports -1.
     */
    public final QueryBuilder buildQueryBuilder(Uri uri) {
        final QueryBuilder qb = new QueryBuilder();
        final int match = uriMatcher.match(uri);

        switch (match)
        {
            case COUNTRIES:
            {
                qb.table = "countries";
                break;
            }
            case EXCLUDED:
            {
                qb.table = "excluded";
                break;
            }
            case LEAGUES:
            {
                qb.table = "leagues";
                break;
            }
            case TEAMS:
            {
                qb.table = "teams";
                break;
            }
            case MATCHES:
            {
                qb.table = "matches";
                break;
            }
            case MATCHES_SHOW_AD:
            {
                qb.table = "match_show_ad";
                break;
            }
            case RESULTS:
            {
                qb.table = "results";
                break;
            }
            case RESULT_EVENTS:
            {
                qb.table = "result_events";
                break;
            }


            case TABLES:
            {
                qb.table = "league_tables";
                break;
            }
            case FORMS:
            {
                qb.table = "forms";
                break;
            }
            case MATCH_DETAILS:
            {
                qb.table = "match_details";
                break;
            }
            case MATCH_DETAILS_STANDINGS:
            {
                qb.table = "match_details_standings";
                break;
            }
            case MATCH_DETAILS_RESULTS:
            {
                qb.table = "match_details_results";
                break;
            }
            case MATCH_DETAILS_STATS:
            {
                qb.table = "match_details_stats";
                break;
            }
            case MATCH_DETAILS_HISTORY:
            {
                qb.table = "match_details_history";
                break;
            }
            case MATCH_DETAILS_NEWS:
            {
                qb.table = "match_details_news";
                break;
            }
            case MATCH_DETAILS_FULL_HISTORY:
            {
                qb.table = "match_details_full_history";
                break;
            }
            case MATCH_DETAILS_FULL_HISTORY_STATS:
            {
                qb.table = "match_details_history_stats";
                break;
            }
            case MATCH_DETAILS_EVENTS:
            {
                qb.table = "match_details_events";
                break;
            }
            case MATCH_DETAILS_LIVE_INFO:
            {
                qb.table = "match_details_live_info";
                break;
            }
            case MATCH_DETAILS_SCORE_INFO:
            {
                qb.table = "match_details_score_info";
                break;
            }
            case MATCH_DETAILS_SHOW_AD:
            {
                qb.table = "match_details_show_ad";
                break;
            }

            case LEAGUE_STATS:
            {
                qb.table = "league_stats";
                break;
            }
            case LEAGUE_STATS_RESULTS:
            {
                qb.table = "league_stats_results";
                break;
            }
            case LEAGUE_STATS_SCORES:
            {
                qb.table = "league_stats_scores";
                break;
            }


            case TEAMS_LEAGUES_ALL:
            {
                qb.table = "leagues_teams";
                break;
            }
            case TEAMS_NEXT_MATCHES_ALL:
            {
                qb.table = "teams_next_matches";
                break;
            }
            case TEAMS_RESULTS_ALL:
            {
                qb.table = "teams_results";
                break;
            }
            case TEAMS_STATS_ALL:
            {
                qb.table = "teams_stats";
                break;
            }
            default:
            {
                throw new UnsupportedOperationException("Unknown uri for " + match + ": " + uri);
            }
        }
        return qb;
    }

    /**
     * Called after update, after every delete, and after inserts into the core tables. Its body is
     * empty, so observers are only notified where notifyChange is called directly.
     */
    public final void onDataChanged()
    {
    }
}
