/*
 * Loads a team's home and away statistics from the team-stats provider, optionally limited to a
 * set of league ids, and maps each row to a TeamDetail. loadInBackground builds an OR-ed league_id
 * selection with one argument per id and queries the team's stats path. It then reads all sixteen
 * projected columns as ints in projection order.
 */
package app.match.loaders;

import android.content.Context;
import android.database.Cursor;

import app.garteto.db.FootballContract.TeamsStats;
import app.data.media.Logger;
import app.data.model.TeamDetail;

import java.util.ArrayList;
import java.util.List;

public class TeamStatsLoader extends BaseQuery<List<TeamDetail>> {

    /**
     * Tag passed to every Logger call in this class.
     */
    public static final String TAG = Logger.getTag(TeamStatsLoader.class);

    public final int teamId;
    /**
     * Null or empty means no league restriction.
     */
    public final int[] leagueIds;

    public interface TeamStatsColumns {
        /**
         * Eight home columns come first, then the eight matching away columns; TeamDetail receives
         * them in exactly this order.
         */
        String[] columns = {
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
                "away_goals_45"
        };
    }

    public TeamStatsLoader(Context context, int teamId, int[] leagueIds) {
        super(context);
        this.teamId = teamId;
        this.leagueIds = leagueIds;
    }

    @Override
    public List<TeamDetail> loadInBackground() {

        Logger.isLoggable(TAG, "Query for team details stats, teamId=" + teamId);

        List<TeamDetail> stats = new ArrayList<>();

        // With no ids the selection stays an empty string and the argument array stays empty.
        StringBuilder where = new StringBuilder();
        List<String> args = new ArrayList<>();

        if (leagueIds != null && leagueIds.length > 0) {
            where.append("(");
            // For ids {5, 9} this builds (league_id=? OR league_id=?) with args "5", "9", one
            // placeholder per id in array order.
            for (int i = 0; i < leagueIds.length; i++) {
                where.append("league_id=?");
                if (i < (leagueIds.length - 1)) {
                    where.append(" OR ");
                }
                args.add(String.valueOf(leagueIds[i]));
            }
            where.append(")");
        }

        // The team id is in the path, so the selection only narrows by league; a null sort leaves
        // the row order to the provider.
        Cursor cursor = resolver().query(
                TeamsStats.pathForTeam(teamId),
                TeamStatsColumns.columns,
                where.toString(),
                args.toArray(new String[args.size()]),
                null
        );
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    // Indices 0 to 15 map one to one onto TeamStatsColumns, and all are read as
                    // ints.
                    TeamDetail details = new TeamDetail(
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
                            cursor.getInt(15)
                    );
                    stats.add(details);
                } while (cursor.moveToNext());
                Logger.isLoggable(TAG, "Found " + 1 + " record");
            }
        }
        // A null cursor skips the mapping, so the method returns an empty list when nothing could
        // be read.
        if (cursor != null)
            cursor.close();

        return stats;
    }
}
