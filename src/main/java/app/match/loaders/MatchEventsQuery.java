/*
 * Loads the events of one match with the latest time first and maps each row into a Creative. The
 * stored half number is converted into a MatchPeriod through getPart. An empty list is returned
 * when the cursor is null or empty.
 */
package app.match.loaders;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import app.garteto.db.FootballContract;

import app.data.media.MatchPeriod;

import app.data.model.Creative;

import java.util.ArrayList;
import java.util.List;

public class MatchEventsQuery extends BaseQuery<List<Creative>> {

    public final int matchId;

    public MatchEventsQuery(Context context, int matchId) {
        super(context);
        this.matchId = matchId;
    }

    public interface EventColumns {
        String[] columns = {"event_type",               //0
                "event_team_index",                     //1
                "event_half",                           //2
                "time",                                 //3
                "time_plus",                            //4
                "score",                                //5
                "player",                               //6
        };
    }

    public List<Creative> loadInBackground() {
        List<Creative> events = new ArrayList<>();

        Uri uri = FootballContract.MatchDetailsEvents.pathForMatch(matchId);

        // The sort uses time alone, so time_plus does not order events that share the same time.
        Cursor cursor = resolver().query(uri, EventColumns.columns, null, null, "time DESC");
        if(cursor!=null && cursor.moveToFirst()){
            do {
                // index walks the projection in order, so each getter must line up with
                // EventColumns. The literal 0 passed third is not read from the cursor and does
                // not advance index.
                int index = 0;
                Creative item = new Creative(
                    cursor.getString(index++),      // event_type
                    cursor.getInt(index++),         // team_index
                    0,
                    getPart(cursor.getInt(index++)),// half
                    cursor.getInt(index++),         // time
                    cursor.getInt(index++),         // time_plus
                    cursor.getString(index++),      // score
                    cursor.getString(index++)       // player
                );
                events.add(item);
            } while (cursor.moveToNext());
        }
        if (cursor!=null) cursor.close();

        return events;
    }

    /**
     * Maps 1, 2 and 3 to Halftime, Fulltime and Extratime; every other value, including 0 or 4,
     * becomes Penalties.
     */
    private MatchPeriod getPart(int part){
        switch (part){
            case 1: return MatchPeriod.Halftime;
            case 2: return MatchPeriod.Fulltime;
            case 3: return MatchPeriod.Extratime;
            default: return MatchPeriod.Penalties;
        }
    }
}
