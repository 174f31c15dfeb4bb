/*
 * Loads one TeamDetail of summary statistics for a match from the full-history stats URI, filtered
 * to rows whose home_away equals homeAway. All 16 projected columns are read as ints in order,
 * with home values at indices 0 to 7 and away values at 8 to 15. Only the first row is used, and
 * null is returned when the cursor is null or empty.
 */
package app.match.loaders;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import app.garteto.db.FootballContract;

import app.data.media.Logger;

import app.data.model.TeamDetail;

public class MatchStatsQuery extends BaseQuery<TeamDetail> {

    public static final String TAG = Logger.getTag(MatchStatsQuery.class);

    public final int matchId;
    /**
     * Bound as a string in the home_away selection and read only when loadInBackground() runs.
     */
    public final int homeAway;

    public MatchStatsQuery(Context context, int matchId, int homeAway) {
        super(context);
        this.matchId = matchId;
        this.homeAway = homeAway;
    }

    public interface StatsColumns {
        String[] columns = {"home_wins",                //0
                "home_draws",                           //1
                "home_loses",                           //2
                "home_under",                           //3
                "home_over",                            //4
                "home_goals_01",                        //5
                "home_goals_23",                        //6
                "home_goals_45",                        //7
                "away_wins",                            //8
                "away_draws",                           //9
                "away_loses",                           //10
                "away_under",                           //11
                "away_over",                            //12
                "away_goals_01",                        //13
                "away_goals_23",                        //14
                "away_goals_45"                         //15
        };
    }

    public TeamDetail loadInBackground() {
        Logger.isLoggable(TAG, "Query for match details stats, matchId=" + matchId);

        Uri uri = FootballContract.MatchDetailsFullHistoryStats.pathForMatch(matchId);
        // Unlike MatchHistoryQuery, homeAway is always bound here, so a value such as 0 becomes
        // the argument "0" instead of removing the filter.
        Cursor cursor = resolver().query(uri, StatsColumns.columns,
            "home_away=?",
            new String[]{String.valueOf(homeAway)}, null);

        // Null means no row was found, so callers must check before using the result.
        TeamDetail stats = null;
        if (cursor!=null && cursor.moveToFirst()){
            // Argument order matches column order, index 0 through 15, so StatsColumns and the
            // TeamDetail constructor must change together.
            stats = new TeamDetail(
                cursor.getInt(0),               // home_wins
                cursor.getInt(1),               // home_draws
                cursor.getInt(2),               // home_loses
                cursor.getInt(3),               // home_under
                cursor.getInt(4),               // home_over
                cursor.getInt(5),               // home_goals_01
                cursor.getInt(6),               // home_goals_23
                cursor.getInt(7),               // home_goals_45
                cursor.getInt(8),               // away_wins
                cursor.getInt(9),               // away_draws
                cursor.getInt(10),              // away_loses
                cursor.getInt(11),              // away_under
                cursor.getInt(12),              // away_over
                cursor.getInt(13),              // away_goals_01
                cursor.getInt(14),              // away_goals_23
                cursor.getInt(15)               // away_goals_45
            );
            // Logged once the first row is read, even if more rows exist.
            Logger.isLoggable(TAG, "Found 1 record");
        }
        if (cursor!=null) cursor.close();
        return stats;
    }
}
