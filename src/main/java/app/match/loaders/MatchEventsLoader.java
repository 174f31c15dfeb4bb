/*
 * Loads the events of one match through ResultEvents.pathForMatch, latest time first, and builds
 * one Creative per row. On the way, each row's event_half number is turned into a MatchPeriod
 * value.
 */
package app.match.loaders;

import android.content.Context;
import android.database.Cursor;

import app.data.model.Creative;
import app.garteto.db.FootballContract.ResultEvents;
import app.data.media.MatchPeriod;

import java.util.ArrayList;
import java.util.List;

public class MatchEventsLoader extends BaseQuery<List<Creative>> {

    public final int matchId;

    public MatchEventsLoader(Context context, int matchId) {
        super(context);
        this.matchId = matchId;
    }

    @Override
    public List<Creative> loadInBackground() {
        List<Creative> events = new ArrayList<>();
        // Rows are sorted by time and then by time_plus, both descending, so of two events with
        // the same time the one with the larger time_plus comes first.
        Cursor cursor = resolver()
                .query(ResultEvents.pathForMatch(matchId),
                        MatchEventsColumns.projection, null, null,
                        "time DESC, time_plus DESC");

        if (cursor != null && cursor.moveToFirst()) {
            do {
                // half 1 gives Halftime, 2 gives Fulltime and 3 gives Extratime; any other value,
                // such as 0 or 4, gives Penalties.
                int half = cursor.getInt(2);
                // The third constructor argument is fixed at 0 and is not taken from the row.
                Creative event = new Creative(
                        cursor.getString(0),
                        cursor.getInt(1),
                        0,
                        half == 1 ? MatchPeriod.Halftime
                                : half == 2 ? MatchPeriod.Fulltime
                                : half == 3 ? MatchPeriod.Extratime : MatchPeriod.Penalties,
                        cursor.getInt(3),
                        cursor.getInt(4),
                        cursor.getString(5),
                        cursor.getString(6));
                events.add(event);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return events;
    }

    public interface MatchEventsColumns {
        String[] projection = {
                "event_type",
                "event_team_index",
                "event_half",
                "time",
                "time_plus",
                "score",
                "player",
        };
    }
}
