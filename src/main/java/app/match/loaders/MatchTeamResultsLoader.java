/*
 * Loads the past results of one team for a match as MatchSummary items. homeTeam picks the team
 * through home_away, and homeMatchType can narrow the rows further to that team's home or away
 * games. Both filters are built as a selection string with bound arguments.
 */
package app.match.loaders;

import android.content.Context;
import android.database.Cursor;

import app.data.model.MatchSummary;
import app.garteto.db.FootballContract.MatchDetailsResults;
import app.data.media.Logger;

import java.util.ArrayList;
import java.util.List;

public class MatchTeamResultsLoader extends BaseQuery<List<MatchSummary>> {

    public static final String TAG = Logger.getTag(MatchTeamResultsLoader.class);

    public final int matchId;
    public final boolean homeTeam;
    public final int homeMatchType;

    public MatchTeamResultsLoader(Context context, int matchId, boolean homeTeam, int homeMatchType) {
        super(context);
        this.matchId = matchId;
        this.homeTeam = homeTeam;
        this.homeMatchType = homeMatchType;
    }

    @Override
    public List<MatchSummary> loadInBackground() {
        Logger.isLoggable(TAG, "Query for match details " + (homeTeam ? "home" : "away") + " team results, matchId=" + matchId);
        List<MatchSummary> matchTeamResults = new ArrayList<>();
        // selection and selectionArgs grow together: each ? appended needs exactly one argument,
        // added in the same order.
        StringBuilder selection = new StringBuilder();
        List<String> selectionArgs = new ArrayList<>();
        selection.append("home_away=?");
        // A homeTeam of true binds 1, and false binds 2.
        if (homeTeam) {
            selectionArgs.add(String.valueOf(1));
        } else {
            selectionArgs.add(String.valueOf(2));
        }

        // 1 = only home matches, 2 = only away matches, anything else = all
        if (homeMatchType == 1 || homeMatchType == 2) {
            // For homeTeam false and homeMatchType 2, the final selection is "home_away=? AND
            // is_home_match=?" with the arguments ["2", "0"]. A homeMatchType of 0 leaves only the
            // home_away filter.
            selection.append(" AND ")
                    .append("is_home_match")
                    .append("=?");
            if (homeMatchType == 1) {
                selectionArgs.add(String.valueOf(1));
            } else if (homeMatchType == 2) {
                selectionArgs.add(String.valueOf(0));
            }
        }

        // No sort order is given, so the rows come back in the provider's order.
        Cursor cursor = resolver()
                .query(MatchDetailsResults.pathForMatch(matchId),
                        MatchTeamResultsColumns.projection, selection.toString(), selectionArgs.toArray(new String[selectionArgs.size()]), null);

        if (cursor != null && cursor.moveToFirst()) {
            do {
                // match_details_result_id (index 1) becomes the id and _id is left out. Fields
                // with no column here are filled with null, 0L or 0d, and is_home_match becomes
                // true only for 1.
                MatchSummary matchTeamResult = new MatchSummary(cursor.getInt(1),
                        null,
                        0L,
                        cursor.getString(2),
                        cursor.getString(3),
                        cursor.getInt(4),
                        cursor.getInt(5), 0d, 0d, 0d,
                        cursor.getInt(6) == 1,
                        null);
                matchTeamResults.add(matchTeamResult);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        Logger.isLoggable(TAG, "Found " + matchTeamResults.size() + " records for " + (!homeTeam ? "away" : "home") + " team");
        return matchTeamResults;
    }

    public interface MatchTeamResultsColumns {
        String[] projection = {
                "_id",
                "match_details_result_id",
                "this_team_name",
                "opponent_team_name",
                "home_score",
                "away_score",
                "is_home_match"
        };
    }
}
