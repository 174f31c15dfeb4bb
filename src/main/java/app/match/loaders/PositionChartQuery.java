/*
 * Reads up to two standing rows for a match, sorted by home_away and with distinct=true on the
 * URI, and folds them into one Geometry. The team count comes from the first row only.
 */
package app.match.loaders;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import app.garteto.db.FootballContract;

import app.data.media.Logger;

import app.data.model.Geometry;

public class PositionChartQuery extends BaseQuery<Geometry> {

    public static final String TAG = Logger.getTag(PositionChartQuery.class);

    public int matchId;

    public PositionChartQuery(Context context, int matchId) {
        super(context);
        this.matchId = matchId;
    }

    public interface PositionColumns {
        String[] columns = {"match_details_standing_id",     //0
            "position",                                      //1
            "teams_count"                                    //2
        };
    }

    public Geometry loadInBackground() {
        Logger.isLoggable(TAG, "Query match details position chart, matchId=" + matchId);

        Uri uri = FootballContract.MatchDetailsStandings.pathForMatch(matchId).buildUpon()
            .appendQueryParameter("distinct", "true").build();

        Cursor cursor = resolver().query(uri, PositionColumns.columns, null, null, "home_away");
        Geometry geometry = null;
        if (cursor!=null && cursor.moveToFirst()){
            // first row
            int firstStandingId = cursor.getInt(0);
            int teamCount = cursor.getInt(2);
            int firstPosition = cursor.getInt(1);
            // The second row's values stay 0 when only one row exists, so a Geometry is still
            // built; with zero rows the result is null.
            int secondStandingId = 0;
            int secondPosition = 0;
            // Any rows after the second are ignored.
            if (cursor.moveToNext()) {
                // second row
                secondStandingId = cursor.getInt(0);
                secondPosition = cursor.getInt(1);
            }
            // Geometry takes the team count first, then position before standing id for each row,
            // the reverse of the column order.
            geometry = new Geometry(teamCount, firstPosition, firstStandingId, secondPosition, secondStandingId);
            Logger.isLoggable(TAG, "Found 1 record");
        }
        if (cursor!=null) cursor.close();
        return geometry;
    }
}
