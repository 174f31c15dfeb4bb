/*
 * Loads the history rows for one match, largest datetime first, and wraps each row in a Banner
 * whose remaining fields are filled with zero, null or false. matchId is public and not final, so
 * a change made before loadInBackground runs changes which match is queried.
 */
package app.match.loaders;

import android.content.Context;
import android.database.Cursor;

import app.data.model.Banner;
import app.garteto.db.FootballContract.MatchDetailsHistory;
import app.data.media.Logger;

import java.util.ArrayList;
import java.util.List;

public class MatchDetailsHistoryLoader extends BaseQuery<List<Banner>> {

    public static final String TAG = Logger.getTag(MatchDetailsHistoryLoader.class);

    public MatchDetailsHistoryLoader(Context context, int matchId) {
        super(context);
        this.matchId = matchId;
    }

    public int matchId;

    @Override
    public List<Banner> loadInBackground() {
        Logger.isLoggable(TAG, "Query for match details history results, matchId=" + matchId);
        List<Banner> detailsHistoryResults = new ArrayList<>();
        // Sorting by "datetime DESC" in the query itself puts the largest datetime first, so the
        // list needs no sorting afterwards.
        Cursor cursor = resolver()
                .query(MatchDetailsHistory.pathForMatch(matchId),
                        MatchDetailsHistoryColumns.projection, null, null, "datetime DESC");

        if (cursor != null && cursor.moveToFirst()) {
            do {
                int id = cursor.getInt(0);
                String score = cursor.getString(1);
                long datetime = cursor.getLong(2);
                String result = cursor.getString(3);

                // Only id, score, datetime and result come from the row, and the constructor takes
                // datetime ahead of score, which is the reverse of their column order.
                detailsHistoryResults.add(new Banner(id, 0, null, 0, null, datetime, score, result, false));
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        Logger.isLoggable(TAG, "Found " + detailsHistoryResults.size() + " records");
        return detailsHistoryResults;
    }

    public interface MatchDetailsHistoryColumns {
        String[] projection = {
                "match_details_history_id",
                "score",
                "datetime",
                "result"
        };
    }
}
