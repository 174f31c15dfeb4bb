/*
 * Defines the local SQLite schema for the app's sports data: countries, leagues, teams, matches,
 * results, per-match details, league and team statistics, and a list of excluded entities. The
 * platform helper opens the file and calls onCreate for a new database, or onUpgrade or
 * onDowngrade when the stored version differs from VERSION. No path migrates cached rows. Both the
 * upgrade and the downgrade go through dropTables, which drops every table and then calls
 * createTables, so each version change ends with empty tables. The only data carried across an
 * upgrade is the entity ids in the excluded table, which are read before the drop and written back
 * by saveExcluded.
 */
package app.garteto.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import support.util.CollectionUtils;

import com.crashlytics.android.Crashlytics;

import app.data.media.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The class only creates, drops and rebuilds tables, and restores excluded ids. It keeps no row
 * data of its own beyond what SQLiteOpenHelper itself holds.
 */
public class StatsDatabaseHelper extends SQLiteOpenHelper{

    /**
     * Raise this number with any change to createTables. The helper compares it with the version
     * stored in the file: a higher value runs onUpgrade, which wipes and rebuilds every table, and
     * a lower one runs onDowngrade. For example, a device whose file is at 48 and that opens with
     * 49 loses all cached rows except the excluded entity ids.
     */
    private static final int VERSION = 49;
    private static final String DATABASE_NAME = "garteto.db";
    public static final String logTag = Logger.getTag(StatsDatabaseHelper.class);

    public StatsDatabaseHelper(Context context) {
        // A null cursor factory selects the default cursors. The file is not opened here but on
        // the first getReadableDatabase or getWritableDatabase call, and that is when onCreate,
        // onUpgrade or onDowngrade run.
        super(context, DATABASE_NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The helper runs this only when the file has no schema version yet, and it runs it inside
        // a transaction, so a failing CREATE leaves no partial schema behind.
        createTables(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Logger.isLoggable(logTag, "onUpgrade() from " + oldVersion + " to " + newVersion);
        //the excluded entries are read before the tables are rebuilt and written back afterwards,
        //otherwise dropping the tables would lose them
        try {
            List<String> excludedLeagueId = new ArrayList<String>();
            // entity_id is declared INTEGER but is read as a string, and SQLite returns the text
            // form of the stored number, so 123 comes back as "123". If the old file has no
            // excluded table, this query throws and control jumps to the catch block, which
            // rebuilds without restoring any ids.
            Cursor cursor = db.rawQuery("SELECT entity_id FROM excluded", null);
            if(cursor != null) {
                //excluded leagues
                if (cursor.moveToFirst()) {
                    // The loop runs only after moveToFirst succeeded, so an empty excluded table
                    // gives an empty list, and saveExcluded then writes nothing.
                    do {
                        excludedLeagueId.add(cursor.getString(cursor.getColumnIndex("entity_id")));
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
            // dropTables also recreates the schema, so the excluded table exists again before the
            // saved ids are inserted into it.
            dropTables(db);
            // Only entity_id survives the rebuild. Every restored row gets excluded_type 1 from
            // saveExcluded and a new _id, whatever type it had before.
            saveExcluded(db, excludedLeagueId);
        } catch (Exception e) {
            // On this failure path the error is reported and the schema is rebuilt anyway, so the
            // helper still hands back a database at the new version. Every drop uses IF EXISTS, so
            // calling dropTables a second time works even if the first call stopped partway.
            Crashlytics.setString("TAG", logTag);
            Crashlytics.log("onUpgrade crash");
            Crashlytics.logException(e);
            dropTables(db);
        }
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Performs the same wipe and rebuild as an upgrade, but keeps no excluded ids. Without
        // this override the platform helper throws on a downgrade instead of opening the file.
        dropTables(db);
    }

    /**
     * Creates every table of the schema with plain CREATE TABLE and no IF NOT EXISTS, so calling
     * it on a file that already has these tables throws. It must run only on an empty file or
     * after the drops in dropTables. The UNIQUE ... ON CONFLICT REPLACE clauses make an insert
     * with an existing key delete the old row and insert the new one. For example, saving
     * country_id 7 twice leaves one row with the second values and a new _id.
     */
    public final void createTables(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE countries(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "country_id INTEGER NOT NULL, " +
                "country_name TEXT NOT NULL, " +
                "country_logo TEXT, " +
                "updated INTEGER NOT NULL, " +
                "UNIQUE (country_id) ON CONFLICT REPLACE)");

        // A league is keyed by league_id and type together, so the same league_id can be stored
        // once per type. The REFERENCES clause is checked only when SQLite foreign keys are on;
        // this helper does not turn them on, and SQLite leaves them off by default.
        db.execSQL("CREATE TABLE leagues(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "league_id INTEGER NOT NULL," +
                "league_name TEXT NOT NULL," +
                "league_logo TEXT NOT NULL," +
                "country_id INTEGER NOT NULL REFERENCES countries(country_id), " +
                "has_groups INTEGER NOT NULL DEFAULT 0, " +
                "teams_count INTEGER NOT NULL, " +
                "locked INTEGER NOT NULL, " +
                "in_progress INTEGER NOT NULL DEFAULT 0, " +
                "matches INTEGER NOT NULL, " +
                "type TEXT NOT NULL, " +
                "is_default INTEGER NOT NULL, " +
                "is_cup INTEGER NOT NULL DEFAULT 0, " +
                "updated INTEGER NOT NULL, " +
                "UNIQUE (league_id,type) ON CONFLICT REPLACE)");

        db.execSQL("CREATE TABLE teams(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "team_id INTEGER NOT NULL, " +
                "team_name TEXT NOT NULL, " +
                "team_logo TEXT, " +
                "updated INTEGER NOT NULL, " +
                "UNIQUE (team_id) ON CONFLICT REPLACE)");

        // This link table has no unique key, so inserting the same team and league pair twice
        // stores two rows.
        db.execSQL("CREATE TABLE leagues_teams(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "team_id INTEGER NOT NULL, " +
                "league_id INTEGER NOT NULL, " +
                "updated INTEGER NOT NULL)");

        // The key is match_id, mode and type, so one match can be stored once for each mode and
        // type combination. The live_ columns may be null, unlike the odds and percentages.
        db.execSQL("CREATE TABLE matches(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "match_id INTEGER NOT NULL, " +
                "match_date TEXT NOT NULL, " +
                "match_time TEXT NOT NULL, " +
                "match_datetime INTEGER NOT NULL, " +
                "league_id INTEGER NOT NULL, " +
                "home_id INTEGER NOT NULL, " +
                "away_id INTEGER NOT NULL, " +
                "locked INTEGER NOT NULL, " +
                "odd_1 NUMERIC NOT NULL, " +
                "odd_x NUMERIC NOT NULL, " +
                "odd_2 NUMERIC NOT NULL, " +
                "percent_1 INTEGER NOT NULL, " +
                "percent_x INTEGER NOT NULL, " +
                "percent_2 INTEGER NOT NULL, " +
                "live_match_status INTEGER, " +
                "live_match_time INTEGER, " +
                "live_home_red_cards INTEGER, " +
                "live_away_red_cards INTEGER, " +
                "live_score TEXT, " +
                "live_goal_flag TEXT, " +
                "live_highlight_flag INTEGER, " +
                "live_view_index INTEGER, " +
                "mode TEXT NOT NULL, " +
                "type TEXT NOT NULL, vip_message TEXT, " +
                "updated INTEGER NOT NULL, " +
                "UNIQUE (match_id,mode,type) ON CONFLICT REPLACE)");

        db.execSQL("CREATE TABLE match_show_ad(" +
                        "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        "app_package TEXT NOT NULL, " +
                        "app_logo TEXT, " +
                        "app_title TEXT, " +
                        "add_text TEXT, " +
                        "button_text TEXT, " +
                        "own_ads_parameter INTEGER, " +
                        "ad_position INTEGER, " +
                        "mode TEXT NOT NULL, " +
                        "type TEXT NOT NULL, " +
                        "league_id INTEGER NOT NULL, " +
                        "updated INTEGER NOT NULL)");

        // Unlike matches, type is not part of this key. Two rows with the same result_id and mode
        // but a different type replace each other.
        db.execSQL("CREATE TABLE results(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "result_id INTEGER NOT NULL, " +
                "match_date TEXT NOT NULL, " +
                "match_time TEXT NOT NULL, " +
                "match_datetime INTEGER NOT NULL, " +
                "league_id INTEGER NOT NULL, " +
                "home_id INTEGER NOT NULL, " +
                "away_id INTEGER NOT NULL, " +
                "odd_1 NUMERIC NOT NULL, " +
                "odd_x NUMERIC NOT NULL, " +
                "odd_2 NUMERIC NOT NULL, " +
                "percent_1 INTEGER NOT NULL, " +
                "percent_x INTEGER NOT NULL, " +
                "percent_2 INTEGER NOT NULL, " +
                "final_result TEXT NOT NULL, " +
                "halftime_score TEXT NOT NULL, " +
                "final_score TEXT NOT NULL, " +
                "extratime_score TEXT, " +
                "penalty_score TEXT, " +
                "final_odd NUMERIC NOT NULL, " +
                "win_percent INTEGER NOT NULL, " +
                "is_locked INTEGER NOT NULL, " +
                "vip_message TEXT, " +
                "mode TEXT NOT NULL, " +
                "type TEXT NOT NULL, " +
                "updated INTEGER NOT NULL, " +
                "UNIQUE (result_id,mode) ON CONFLICT REPLACE)");

        // Events have no unique key, so writing the same events for a result again adds a second
        // copy of each row.
        db.execSQL("CREATE TABLE result_events(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "result_id INTEGER NOT NULL, " +
                "event_type TEXT NOT NULL, " +
                "event_team_index INTEGER NOT NULL, " +
                "event_sort_index INTEGER NOT NULL, " +
                "event_half INTEGER NOT NULL, " +
                "time INTEGER NOT NULL, " +
                "time_plus INTEGER NOT NULL, " +
                "score TEXT NOT NULL, " +
                "player TEXT NOT NULL, " +
                "updated INTEGER NOT NULL)");

        db.execSQL("CREATE TABLE league_tables(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "team_id INTEGER NOT NULL, " +
                "league_id INTEGER NOT NULL, " +
                "group_name TEXT NOT NULL, " +
                "color INTEGER NOT NULL, " +
                "symbol TEXT NOT NULL, " +
                "position INTEGER NOT NULL, " +
                "matches INTEGER NOT NULL, " +
                "points INTEGER NOT NULL, " +
                "wins INTEGER NOT NULL, " +
                "draws INTEGER NOT NULL, " +
                "loses INTEGER NOT NULL, " +
                "goals_for INTEGER NOT NULL, " +
                "goals_agains INTEGER NOT NULL, " +
                "goals_diff INTEGER NOT NULL, " +
                "updated INTEGER NOT NULL, " +
                "UNIQUE (team_id,league_id,group_name) ON CONFLICT REPLACE)");

        // The key is team_id alone, so a team has one form row. Saving its form for another league
        // or group replaces the earlier row.
        db.execSQL("CREATE TABLE forms(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "team_id INTEGER NOT NULL, " +
                "league_id INTEGER NOT NULL, " +
                "group_name TEXT NOT NULL, " +

                "position INTEGER NOT NULL, " +
                "matches INTEGER NOT NULL, " +
                "points INTEGER NOT NULL, " +
                "wins INTEGER NOT NULL, " +
                "draws INTEGER NOT NULL, " +
                "loses INTEGER NOT NULL, " +
                "goals_for INTEGER NOT NULL, " +
                "goals_agains INTEGER NOT NULL, " +
                "goals_diff INTEGER NOT NULL, " +
                "wdl_symbols TEXT NOT NULL, " +
                "updated INTEGER NOT NULL, " +
                "UNIQUE (team_id) ON CONFLICT REPLACE)");

        // NUMBER is not a SQLite type name. By SQLite's affinity rules, columns declared with it
        // get NUMERIC affinity, the same as the NUMERIC odds columns in matches.
        db.execSQL("CREATE TABLE match_details(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "match_details_id INTEGER NOT NULL, " +
                "match_date TEXT NOT NULL, " +
                "match_time TEXT NOT NULL, " +
                "match_datetime INTEGER NOT NULL, " +
                "league_id INTEGER NOT NULL, " +
                "home_id INTEGER NOT NULL, " +
                "away_id INTEGER NOT NULL, " +
                "odd_1 NUMBER NOT NULL, " +
                "odd_x NUMBER NOT NULL, " +
                "odd_2 NUMBER NOT NULL, " +
                "percent_1 NUMBER NOT NULL, " +
                "percent_x NUMBER NOT NULL, " +
                "percent_2 NUMBER NOT NULL, " +
                "is_locked INTEGER NOT NULL, " +
                "vip_message TEXT, " +
                "updated INTEGER NOT NULL,  UNIQUE (match_details_id) ON CONFLICT REPLACE)");

        // A standing row is unique only within its match_details_id, so the same standing id can
        // appear under several matches.
        db.execSQL("CREATE TABLE match_details_standings(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "match_details_standing_id INTEGER NOT NULL, " +
                "match_details_id INTEGER NOT NULL, " +
                "league_id INTEGER NOT NULL, " +
                "color TEXT NOT NULL, " +
                "position INTEGER NOT NULL, " +
                "matches INTEGER NOT NULL, " +
                "points INTEGER NOT NULL, " +
                "wins INTEGER NOT NULL, " +
                "draws INTEGER NOT NULL, " +
                "loses INTEGER NOT NULL, " +
                "goals_for INTEGER NOT NULL, " +
                "goals_against INTEGER NOT NULL, " +
                "goals_diff INTEGER NOT NULL, " +
                "teams_count INTEGER NOT NULL, " +
                "home_away INTEGER NOT NULL, " +
                "updated INTEGER NOT NULL,  UNIQUE (match_details_id,match_details_standing_id) ON CONFLICT REPLACE)");

        // The key is the result id plus home_away, and match_details_id is not part of it. The
        // same result id under a different match replaces the earlier row when home_away matches.
        db.execSQL("CREATE TABLE match_details_results(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "match_details_result_id INTEGER NOT NULL, " +
                "match_details_id INTEGER NOT NULL, " +
                "is_home_match INTEGER NOT NULL, " +
                "opponent_team_id INTEGER NOT NULL, " +
                "home_score INTEGER NOT NULL, " +
                "away_score INTEGER NOT NULL, " +
                "home_away INTEGER NOT NULL, " +
                "updated INTEGER NOT NULL,  UNIQUE (match_details_result_id,home_away) ON CONFLICT REPLACE)");

        // At most one stats row is kept for each match_details_id and home_away value. A second
        // save for the same pair replaces the first.
        db.execSQL("CREATE TABLE match_details_stats(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "match_details_id INTEGER NOT NULL, " +
                "home_wins INTEGER NOT NULL, " +
                "home_draws INTEGER NOT NULL, " +
                "home_loses INTEGER NOT NULL, " +
                "home_under INTEGER NOT NULL, " +
                "home_over INTEGER NOT NULL, " +
                "home_goals_01 INTEGER NOT NULL, " +
                "home_goals_23 INTEGER NOT NULL, " +
                "home_goals_45 INTEGER NOT NULL, " +
                "away_wins INTEGER NOT NULL, " +
                "away_draws INTEGER NOT NULL, " +
                "away_loses INTEGER NOT NULL, " +
                "away_under INTEGER NOT NULL, " +
                "away_over INTEGER NOT NULL, " +
                "away_goals_01 INTEGER NOT NULL, " +
                "away_goals_23 INTEGER NOT NULL, " +
                "away_goals_45 INTEGER NOT NULL, " +
                "home_away INTEGER NOT NULL, " +
                "updated INTEGER NOT NULL,  UNIQUE (match_details_id,home_away) ON CONFLICT REPLACE)");

        // The key is the history id alone, so the same id saved under another match_details_id
        // replaces the earlier row.
        db.execSQL("CREATE TABLE match_details_history(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "match_details_history_id INTEGER NOT NULL, " +
                "match_details_id INTEGER NOT NULL, " +
                "date_year INTEGER NOT NULL, " +
                "date_month TEXT NOT NULL, " +
                "datetime INTEGER NOT NULL, " +
                "result TEXT NOT NULL, " +
                "score TEXT NOT NULL, " +
                "updated INTEGER NOT NULL,  UNIQUE (match_details_history_id) ON CONFLICT REPLACE)");

        // News rows have no unique key, so saving the same items again adds duplicates.
        db.execSQL("CREATE TABLE match_details_news(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "match_details_id INTEGER NOT NULL, " +
                "category TEXT NOT NULL, " +
                "team INTEGER NOT NULL, " +
                "type INTEGER NOT NULL, " +
                "text TEXT NOT NULL, " +
                "updated INTEGER NOT NULL)");

        // As with match_details_history, the key ignores match_details_id, so a full-history id is
        // stored only once across all matches.
        db.execSQL("CREATE TABLE match_details_full_history(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "match_full_history_id INTEGER NOT NULL, " +
                "match_details_id INTEGER NOT NULL, " +
                "datetime INTEGER NOT NULL, " +
                "home_team_id INTEGER NOT NULL, " +
                "away_team_id INTEGER NOT NULL, " +
                "league_id INTEGER NOT NULL, " +
                "result TEXT NOT NULL, " +
                "score TEXT NOT NULL, " +
                "is_home_match INTEGER NOT NULL, " +
                "home_away INTEGER NOT NULL, " +
                "updated INTEGER NOT NULL,  UNIQUE (match_full_history_id) ON CONFLICT REPLACE)");

        db.execSQL("CREATE TABLE match_details_history_stats(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "match_details_id INTEGER NOT NULL, " +
                "home_wins INTEGER NOT NULL, " +
                "home_draws INTEGER NOT NULL, " +
                "home_loses INTEGER NOT NULL, " +
                "home_under INTEGER NOT NULL, " +
                "home_over INTEGER NOT NULL, " +
                "home_goals_01 INTEGER NOT NULL, " +
                "home_goals_23 INTEGER NOT NULL, " +
                "home_goals_45 INTEGER NOT NULL, " +
                "away_wins INTEGER NOT NULL, " +
                "away_draws INTEGER NOT NULL, " +
                "away_loses INTEGER NOT NULL, " +
                "away_under INTEGER NOT NULL, " +
                "away_over INTEGER NOT NULL, " +
                "away_goals_01 INTEGER NOT NULL, " +
                "away_goals_23 INTEGER NOT NULL, " +
                "away_goals_45 INTEGER NOT NULL, " +
                "home_away INTEGER NOT NULL, " +
                "updated INTEGER NOT NULL,  UNIQUE (match_details_id,home_away) ON CONFLICT REPLACE)");

        db.execSQL("CREATE TABLE match_details_events(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "match_details_id INTEGER NOT NULL, " +
                "event_type TEXT NOT NULL, " +
                "event_team_index INTEGER NOT NULL, " +
                "event_sort_index INTEGER NOT NULL, " +
                "event_half INTEGER NOT NULL, " +
                "time INTEGER NOT NULL, " +
                "time_plus INTEGER NOT NULL, " +
                "score TEXT NOT NULL, " +
                "player TEXT NOT NULL, " +
                "updated INTEGER NOT NULL)");

        // This table has no key on match_details_id, so one match can hold several live-info rows
        // if they are inserted more than once.
        db.execSQL("CREATE TABLE match_details_live_info(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "match_details_id INTEGER NOT NULL, " +
                "live_match_status INTEGER, " +
                "live_match_time INTEGER, " +
                "updated INTEGER NOT NULL)");

        // live_score is required here, while the other scores may be null, and nothing limits a
        // match to a single row.
        db.execSQL("CREATE TABLE match_details_score_info(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "match_details_id INTEGER NOT NULL, " +
                "live_score TEXT NOT NULL, " +
                "halftime_score TEXT, " +
                "final_score TEXT, " +
                "extra_time_score TEXT, " +
                "penalty_score TEXT, " +
                "updated INTEGER NOT NULL)");

        db.execSQL("CREATE TABLE match_details_show_ad(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "match_details_id INTEGER NOT NULL, " +
                "app_package TEXT NOT NULL, " +
                "app_logo TEXT, " +
                "app_title TEXT, " +
                "add_text TEXT, " +
                "button_text TEXT, " +
                "own_ads_parameter INTEGER, " +
                "updated INTEGER NOT NULL)");

        // league_id is an INTEGER PRIMARY KEY, so it is the rowid itself. There is no ON CONFLICT
        // clause, so a second plain insert for the same league fails with a constraint error
        // instead of replacing the row.
        db.execSQL("CREATE TABLE league_stats(" +
                "league_id INTEGER PRIMARY KEY, " +
                "matches_played INTEGER NOT NULL, " +
                "total_matches INTEGER NOT NULL, " +
                "home_wins INTEGER NOT NULL, " +
                "draws INTEGER NOT NULL, " +
                "away_wins INTEGER NOT NULL, " +
                "under INTEGER NOT NULL, " +
                "over INTEGER NOT NULL, " +
                "goals_15 INTEGER NOT NULL, " +
                "goals_23 INTEGER NOT NULL, " +
                "goals_46 INTEGER NOT NULL, " +
                "updated INTEGER NOT NULL)");

        db.execSQL("CREATE TABLE league_stats_results(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "league_id INTEGER NOT NULL, " +
                "result TEXT NOT NULL, " +
                "occurences INTEGER NOT NULL, " +
                "percent NUMBER NOT NULL, " +
                "updated INTEGER NOT NULL)");

        // There is no _id column here. The composite primary key uses SQLite's default conflict
        // rule, so a repeated league, score and type fails on a plain insert.
        db.execSQL("CREATE TABLE league_stats_scores(" +
                "league_id INTEGER NOT NULL, " +
                "score TEXT NOT NULL, " +
                "occurences INTEGER NOT NULL, " +
                "percent NUMBER NOT NULL, " +
                "type INTEGER NOT NULL, " +
                "updated INTEGER NOT NULL, " +
                "PRIMARY KEY (league_id,score,type))");

        // Some column names differ in case from matches (match_dateTime, odd_X, percent_X). SQLite
        // compares column names without regard to case, so queries can use either spelling.
        db.execSQL("CREATE TABLE teams_next_matches(" +
                "team_id INTEGER NOT NULL, " +
                "match_id INTEGER NOT NULL, " +
                "match_date TEXT NOT NULL, " +
                "match_time TEXT NOT NULL, " +
                "match_dateTime INTEGER NOT NULL, " +
                "league_id INTEGER NOT NULL, " +
                "home_id INTEGER NOT NULL, " +
                "away_id INTEGER NOT NULL, " +
                "odd_1 NUMBER NOT NULL, " +
                "odd_X NUMBER NOT NULL, " +
                "odd_2 NUMBER NOT NULL, " +
                "percent_1 INTEGER NOT NULL, " +
                "percent_X INTEGER NOT NULL, " +
                "percent_2 INTEGER NOT NULL, " +
                "locked INTEGER NOT NULL, vip_message TEXT, " +
                "PRIMARY KEY (team_id,match_id))");

        // match_date is INTEGER here, while the other match tables store it as TEXT alongside a
        // separate integer datetime column.
        db.execSQL("CREATE TABLE teams_results(" +
                "result_id INTEGER NOT NULL, " +
                "team_league_id INTEGER NOT NULL, " +
                "team_id INTEGER NOT NULL, " +
                "opponent_id INTEGER NOT NULL, " +
                "match_date INTEGER NOT NULL, " +
                "final_home INTEGER NOT NULL, " +
                "final_away INTEGER NOT NULL, " +
                "half_home INTEGER NOT NULL, " +
                "half_away INTEGER NOT NULL, " +
                "odd_1 NUMBER NOT NULL, " +
                "odd_X NUMBER NOT NULL, " +
                "odd_2 NUMBER NOT NULL, " +
                "is_home_match INTEGER NOT NULL, " +
                "PRIMARY KEY (result_id,team_league_id,team_id))");

        // One row is kept per team and league. The primary key has no ON CONFLICT REPLACE, so a
        // plain insert of an existing pair fails.
        db.execSQL("CREATE TABLE teams_stats(" +
                "team_id INTEGER NOT NULL, " +
                "league_id INTEGER NOT NULL, " +
                "home_wins INTEGER NOT NULL, " +
                "home_draws INTEGER NOT NULL, " +
                "home_loses INTEGER NOT NULL, " +
                "home_under INTEGER NOT NULL, " +
                "home_over INTEGER NOT NULL, " +
                "home_goals_01 INTEGER NOT NULL, " +
                "home_goals_23 INTEGER NOT NULL, " +
                "home_goals_45 INTEGER NOT NULL, " +
                "away_wins INTEGER NOT NULL, " +
                "away_draws INTEGER NOT NULL, " +
                "away_loses INTEGER NOT NULL, " +
                "away_under INTEGER NOT NULL, " +
                "away_over INTEGER NOT NULL, " +
                "away_goals_01 INTEGER NOT NULL, " +
                "away_goals_23 INTEGER NOT NULL, " +
                "away_goals_45 INTEGER NOT NULL, " +
                "PRIMARY KEY (team_id,league_id))");

        // This is the only table whose contents onUpgrade carries across a rebuild. It has no
        // unique key, so the same entity id can be listed more than once.
        db.execSQL("CREATE TABLE excluded(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "excluded_type INTEGER NOT NULL, " +
                "entity_id INTEGER NOT NULL)");
    }

    /**
     * Inserts each id as its own row. The try wraps the whole loop, so an exception on one insert
     * stops the remaining inserts, while rows already inserted stay in place.
     */
    public final void saveExcluded(SQLiteDatabase db, List<String> excluded) {
        // The list is passed to CollectionUtils.isNotEmpty before anything is inserted. When that check fails, nothing is
        // written.
        if(CollectionUtils.isNotEmpty((Collection) excluded)) {
            try {
                for(String e : excluded) {
                    ContentValues values = new ContentValues();
                    // Every row gets type 1, whatever kind of entry the id came from.
                    values.put("excluded_type", 1);
                    // A numeric string stored into the INTEGER column is converted by SQLite to an
                    // integer, so "123" is saved as 123.
                    values.put("entity_id", e);
                    db.insert("excluded", null, values);
                }
            } catch (Exception e) {
                Logger.logException(logTag, "save excluded leagues", e, false);
            }
        }
    }

    /**
     * The tables are dropped without regard to dependency order, which works because this helper
     * does not enforce foreign keys. IF EXISTS lets the method run on a file that lacks some of
     * the tables.
     */
    public final void dropTables(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS countries");
        db.execSQL("DROP TABLE IF EXISTS leagues");
        db.execSQL("DROP TABLE IF EXISTS teams");
        db.execSQL("DROP TABLE IF EXISTS leagues_teams");

        db.execSQL("DROP TABLE IF EXISTS matches");
        db.execSQL("DROP TABLE IF EXISTS match_show_ad");
        db.execSQL("DROP TABLE IF EXISTS results");
        db.execSQL("DROP TABLE IF EXISTS result_events");

        db.execSQL("DROP TABLE IF EXISTS league_tables");
        db.execSQL("DROP TABLE IF EXISTS forms");
        db.execSQL("DROP TABLE IF EXISTS match_details");
        db.execSQL("DROP TABLE IF EXISTS match_details_standings");

        db.execSQL("DROP TABLE IF EXISTS match_details_results");
        db.execSQL("DROP TABLE IF EXISTS match_details_stats");
        db.execSQL("DROP TABLE IF EXISTS match_details_history");
        db.execSQL("DROP TABLE IF EXISTS match_details_news");

        db.execSQL("DROP TABLE IF EXISTS match_details_full_history");
        db.execSQL("DROP TABLE IF EXISTS match_details_history_stats");
        db.execSQL("DROP TABLE IF EXISTS match_details_events");
        db.execSQL("DROP TABLE IF EXISTS match_details_live_info");

        db.execSQL("DROP TABLE IF EXISTS match_details_score_info");
        db.execSQL("DROP TABLE IF EXISTS match_details_show_ad");
        db.execSQL("DROP TABLE IF EXISTS league_stats");
        db.execSQL("DROP TABLE IF EXISTS league_stats_results");

        db.execSQL("DROP TABLE IF EXISTS league_stats_scores");
        db.execSQL("DROP TABLE IF EXISTS teams_next_matches");
        db.execSQL("DROP TABLE IF EXISTS teams_results");
        db.execSQL("DROP TABLE IF EXISTS teams_stats");

        db.execSQL("DROP TABLE IF EXISTS excluded");
        // favorites is dropped but is not among the tables createTables builds, so after any
        // rebuild that table no longer exists.
        db.execSQL("DROP TABLE IF EXISTS favorites");

        // This call turns the drop into a rebuild. onUpgrade, onDowngrade and the upgrade failure
        // path all depend on it to leave a usable, empty schema.
        createTables(db);
    }

    //removes the whole database file
    public static void deleteDatabase(Context context) {
        // Deletes the file named DATABASE_NAME, the same name the constructor passes to the
        // helper. A later open through this class creates the file again and runs onCreate.
        context.deleteDatabase(DATABASE_NAME);
    }
}
