/*
 * Loads the league table for one match as one Standing per row, highest points first. It adds a
 * distinct=true query parameter to the match URI from MatchDetailsStandings, then maps the rows by
 * index from the MatchStandingsColumns projection.
 */
package app.match.loaders;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import app.data.model.Standing;
import app.garteto.db.FootballContract.MatchDetailsStandings;
import app.data.media.Logger;

import java.util.ArrayList;
import java.util.List;

public class MatchStandingsLoader extends BaseQuery<List<Standing>> {

    public static final String TAG = Logger.getTag(MatchStandingsLoader.class);

    public final int matchId;

    public MatchStandingsLoader(Context context, int matchId) {
        super(context);
        this.matchId = matchId;
    }

    @Override
    public List<Standing> loadInBackground() {
        Logger.isLoggable(TAG, "Query for match details standings, matchId=" + matchId);
        List<Standing> standings = new ArrayList<>();

        // Uri.Builder keeps the path from pathForMatch and puts distinct=true in the query string.
        // The provider serving that URI decides what the parameter means.
        Uri continuousDataUri = MatchDetailsStandings
                .pathForMatch(matchId)
                .buildUpon()
                .appendQueryParameter("distinct", "true")
                .build();

        // Only points is sorted on, so teams level on points come back in whatever order the
        // provider gives them.
        Cursor cursor = resolver()
                .query(continuousDataUri, MatchStandingsColumns.projection,
                        null, null, "points DESC");

        if (cursor != null && cursor.moveToFirst()) {
            do {
                // Mapping starts at index 1, so the _id column is fetched but not passed on.
                // home_away becomes true only when it equals 1.
                Standing standing = new Standing(
                        cursor.getString(1),
                        cursor.getInt(2),
                        cursor.getInt(3),
                        cursor.getInt(4),
                        cursor.getInt(5),
                        cursor.getInt(6),
                        cursor.getInt(7),
                        cursor.getInt(8),
                        cursor.getInt(9),
                        cursor.getInt(10),
                        cursor.getInt(11) == 1);
                standings.add(standing);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        Logger.isLoggable(TAG, "Found " + standings.size() + " records");
        return standings;
    }

    public interface MatchStandingsColumns {
        String[] projection = {
                "_id",
                "team_name",
                "position",
                "points",
                "matches",
                "wins",
                "draws",
                "loses",
                "goals_for",
                "goals_against",
                "goals_diff",
                "home_away"};
    }
}
