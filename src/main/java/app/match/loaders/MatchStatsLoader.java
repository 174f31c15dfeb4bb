/*
 * Fetches one side's statistics for a match and returns them as a single TeamDetail, or null when
 * no row matches. The query filters on home_away through a bound argument and reads only the first
 * row, even if more rows come back.
 */
package app.match.loaders;

import android.content.Context;
import android.database.Cursor;

import app.data.model.TeamDetail;
import app.garteto.db.FootballContract.MatchDetailsStats;
import app.data.media.Logger;

public class MatchStatsLoader extends BaseQuery<TeamDetail> {

    public static final String TAG = Logger.getTag(MatchStatsLoader.class);

    public final int matchId;
    public final int homeAway;

    public MatchStatsLoader(Context context, int matchId, int homeAway) {
        super(context);
        this.matchId = matchId;
        this.homeAway = homeAway;
    }

    @Override
    public TeamDetail loadInBackground() {
        Logger.isLoggable(TAG, "Query for match details stats, matchId=" + matchId);
        // homeAway is bound as a string through the ? placeholder, so a homeAway of 1 sends the
        // argument "1" and the value never becomes part of the SQL text.
        Cursor cursor = resolver()
                .query(MatchDetailsStats.pathForMatch(matchId),
                        MatchStatsColumns.projection, "home_away=?", new String[]{String.valueOf(homeAway)}, null);

        // teamDetail stays null when the cursor is null or empty, so callers must handle a null
        // result.
        TeamDetail teamDetail = null;
        if (cursor != null && cursor.moveToFirst()) {
            // The sixteen ints follow the projection order: home_wins through home_goals_45 at
            // indices 0 to 7, then the same eight away columns at 8 to 15.
            teamDetail = new TeamDetail(
                    cursor.getInt(0),
                    cursor.getInt(1),
                    cursor.getInt(2),
                    cursor.getInt(3),
                    cursor.getInt(4),
                    cursor.getInt(5),
                    cursor.getInt(6),
                    cursor.getInt(7),
                    cursor.getInt(8),
                    cursor.getInt(9),
                    cursor.getInt(10),
                    cursor.getInt(11),
                    cursor.getInt(12),
                    cursor.getInt(13),
                    cursor.getInt(14),
                    cursor.getInt(15));
            Logger.isLoggable(TAG, "Found 1 record");
        }
        if (cursor != null) {
            cursor.close();
        }
        return teamDetail;
    }

    public interface MatchStatsColumns {

        String[] projection = {
                "home_wins",
                "home_draws",
                "home_loses",
                "home_under",
                "home_over",
                "home_goals_01",
                "home_goals_23",
                "home_goals_45",
                "away_wins",
                "away_draws",
                "away_loses",
                "away_under",
                "away_over",
                "away_goals_01",
                "away_goals_23",
                "away_goals_45"};
    }
}
