/*
 * Reads the live status and live time rows for one match from its MatchDetailsLiveInfo URI and
 * wraps each row in a Range, in the provider's order. An empty list is returned when nothing is
 * found.
 */
package app.match.loaders;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import app.garteto.db.FootballContract;

import app.data.model.Range;

import java.util.ArrayList;
import java.util.List;

public class LiveStatusQuery extends BaseQuery<List<Range>> {

    public final int matchId;

    public LiveStatusQuery(Context context, int matchId) {
        super(context);
        this.matchId = matchId;
    }

    public interface LiveColumns {
        String[] columns = {"live_match_status",        //0
                "live_match_time"                       //1
        };
    }

    public List<Range> loadInBackground() {
        List<Range> items = new ArrayList<>();

        Uri uri = FootballContract.MatchDetailsLiveInfo.pathForMatch(matchId);
        // No selection or sort order is passed, so the URI alone decides which rows come back and
        // in what order.
        Cursor cursor = resolver().query(uri, LiveColumns.columns, null, null, null);
        if (cursor!=null && cursor.moveToFirst()){
            do {
                Range range = new Range(
                    cursor.getInt(0),       // live_match_status
                    cursor.getInt(1)        // live_match_time
                );
                items.add(range);
            } while (cursor.moveToNext());
        }

        if (cursor!=null) cursor.close();
        return items;
    }
}
