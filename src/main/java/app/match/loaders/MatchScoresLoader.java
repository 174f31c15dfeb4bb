/*
 * Reads the score rows for one match and wraps each row in a LeagueMatch, passing five text
 * columns, from live score to penalty score, in projection order.
 */
package app.match.loaders;

import android.content.Context;
import android.database.Cursor;

import app.data.model.LeagueMatch;
import app.garteto.db.FootballContract.MatchDetailsScoreInfo;

import java.util.ArrayList;
import java.util.List;

public class MatchScoresLoader extends BaseQuery<List<LeagueMatch>> {

    public final int matchId;

    public MatchScoresLoader(Context context, int matchId) {
        super(context);
        this.matchId = matchId;
    }

    @Override
    public List<LeagueMatch> loadInBackground() {
        List<LeagueMatch> scoresList = new ArrayList<>();
        // No selection and no sort order are passed, so every row for the match comes back in the
        // order the provider returns it.
        Cursor cursor = resolver()
                .query(MatchDetailsScoreInfo.pathForMatch(matchId),
                        MatchScoresColumns.projection, null, null, null);

        // Values are passed on as strings without change, and a missing cursor or an empty result
        // gives an empty list.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                LeagueMatch score = new LeagueMatch(
                        cursor.getString(0),
                        cursor.getString(1),
                        cursor.getString(2),
                        cursor.getString(3),
                        cursor.getString(4));

                scoresList.add(score);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return scoresList;
    }

    public interface MatchScoresColumns {
        /**
         * The positions here are the indices read in loadInBackground.
         */
        String[] projection = {
                "live_score",
                "halftime_score",
                "final_score",
                "extra_time_score",
                "penalty_score"
        };
    }
}
