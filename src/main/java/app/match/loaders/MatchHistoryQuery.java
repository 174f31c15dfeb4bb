/*
 * Loads the previous matches for one match from the full-history URI, newest first, into Banner
 * items. homeAway 1 or 2 restricts rows to that home_away value, and any other value applies no
 * filter. Each row is mapped by fixed index from HistoryColumns, and an empty list is returned
 * when nothing matches.
 */
package app.match.loaders;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import app.garteto.db.FootballContract;

import app.data.media.Logger;

import app.data.model.Banner;

import java.util.ArrayList;
import java.util.List;

public class MatchHistoryQuery extends BaseQuery<List<Banner>> {

    public static final String TAG = Logger.getTag(MatchHistoryQuery.class);

    /**
     * Public and mutable; both fields are read only when loadInBackground() runs.
     */
    public int matchId;
    public int homeAway;

    public MatchHistoryQuery(Context context, int matchId, int homeAway) {
        super(context);
        this.matchId = matchId;
        this.homeAway = homeAway;
    }

    public interface HistoryColumns {
        String[] columns = {"match_full_history_id",    //0
                "home_team_id",                         //1
                "home_team_name",                       //2
                "away_team_id",                         //3
                "away_team_name",                       //4
                "datetime",                             //5
                "score",                                //6
                "result",                               //7
                "is_home_match",                        //8
        };
    }

    public List<Banner> loadInBackground() {
        Logger.isLoggable(TAG, "Query for match details history results, matchId=" + matchId);
        List<Banner> items = new ArrayList<>();

        String[] whereArgs = null;
        String where = null;

        // Example: homeAway 2 gives the selection "home_away=?" with args ["2"], while homeAway 0
        // leaves both null so no condition is applied.
        if ((homeAway == 1) || (homeAway == 2)) {
            where = "home_away=?";
            whereArgs = new String[]{(homeAway == 1) ? String.valueOf(1) : String.valueOf(2)};
        }

        Uri uri = FootballContract.MatchDetailsFullHistory.pathForMatch(matchId);

        Cursor cursor = resolver().query(uri, HistoryColumns.columns, where, whereArgs,
                "datetime DESC");

        if (cursor!=null && cursor.moveToFirst()){
            do {
                // The last argument is true only when is_home_match is stored as 1; datetime is
                // read as a long.
                Banner match = new Banner(
                    cursor.getInt(0),                   // match_full_history_id
                    cursor.getInt(1),                   // home_team_id
                    cursor.getString(2),                // home_team_name
                    cursor.getInt(3),                   // away_team_id
                    cursor.getString(4),                // away_team_name
                    cursor.getLong(5),                  // datetime
                    cursor.getString(6),                // score
                    cursor.getString(7),                // result
                    cursor.getInt(8) == 1               // home/away match
                );
                items.add(match);
            } while (cursor.moveToNext());
        }
        if (cursor!=null) cursor.close();
        // The logged count is 0 when the cursor was null or empty.
        Logger.isLoggable(TAG, "Found " + items.size() + " records");

        return items;
    }
}
