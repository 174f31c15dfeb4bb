/*
 * Rebuilds one league's statistics in three tables: a summary row of match counts, wins, draws and
 * goal bands, rows in LeagueStatsResults, and per-score rows in LeagueStatsScores for three result
 * lists. The league id arrives as the only argument. Every table is first cleared for that id, so
 * the batch, applied in order, drops the old rows before inserting. buildResultOperation builds
 * the per-score rows, which the main method adds to the batch.
 */
package app.football.sync;

import android.content.ContentProviderOperation;
import android.content.Context;

import app.garteto.db.FootballContract.LeagueStats;
import app.garteto.db.FootballContract.LeagueStatsResults;
import app.garteto.db.FootballContract.LeagueStatsScores;

import com.welritix.apps.android.betdata.data.rest.model.RestLeagueStatsList;

import app.common.provider.batch.OperationHelper;

import java.util.Date;
import java.util.List;

public class LeagueStatsOperations extends BaseOperations<RestLeagueStatsList> {
    public LeagueStatsOperations(Context context) {
        super(context);
    }

    public void makeOperations(RestLeagueStatsList items, List<ContentProviderOperation> batch, Object... args) {
        // args[0] must be an Integer league id; it scopes the three deletes and is written into
        // every detail row.
        int leagueId = (int) args[0];
        long updatedTimestamp = new Date().getTime();
        batch.add(ContentProviderOperation.newDelete(LeagueStats.CONTENT_URI)
                .withSelection("league_id=?", new String[]{String.valueOf(leagueId)}).build());
        batch.add(ContentProviderOperation.newDelete(LeagueStatsResults.CONTENT_URI)
                .withSelection("league_id=?",
                        new String[]{String.valueOf(leagueId)}).build());
        batch.add(ContentProviderOperation.newDelete(LeagueStatsScores.CONTENT_URI)
                .withSelection("league_id=?",
                        new String[]{String.valueOf(leagueId)}).build());

        int i = 0;
        // Only the first summary entry is read; when leagueStats is empty none of the detail lists
        // is read either, so the batch holds only the deletes and the league's stats are just
        // cleared.
        if (items.leagueStats.size() > 0) {
            RestLeagueStatsList.LeagueStats stats = items.leagueStats.get(i);
            ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(LeagueStats.CONTENT_URI);
            // The summary's league_id comes from the entry's own id, not from the argument used by
            // the deletes.
            builder = OperationHelper.putInt(stats.id, builder, "league_id");
            builder = OperationHelper.putInt(stats.matchesDone, builder, "matches_played");
            builder = OperationHelper.putInt(stats.matchesAll, builder, "total_matches");
            builder = OperationHelper.putInt(stats.homeWins, builder, "home_wins");
            builder = OperationHelper.putInt(stats.draws, builder, "draws");
            builder = OperationHelper.putInt(stats.awayWins, builder, "away_wins");
            builder = OperationHelper.putInt(stats.Under, builder, "under");
            builder = OperationHelper.putInt(stats.over, builder, "over");
            builder = OperationHelper.putInt(stats.totalGoals15, builder, "goals_15");
            builder = OperationHelper.putInt(stats.totalGoals23, builder, "goals_23");
            OperationHelper.addOperation(
                    updatedTimestamp,
                    OperationHelper.putInt(stats.totalGoals46, builder, "goals_46"),
                    "updated",
                    batch
            );
            // Entries of halfFinalStats go to LeagueStatsResults with their value in the result
            // column, while the three lists below go to LeagueStatsScores.
            for (final RestLeagueStatsList.LeagueStatsDetails details : items.halfFinalStats) {
                builder = ContentProviderOperation.newInsert(LeagueStatsResults.CONTENT_URI)
                        .withValue("league_id", leagueId)
                        .withValue("result", details.value);
                builder = OperationHelper.putInt(details.occurences, builder, "occurences");
                OperationHelper.addOperation(updatedTimestamp,
                        OperationHelper.putDouble(details.percent, builder, "percent"), "updated", batch);
            }
            // The type column tells the three score lists apart: result1Stats is stored as 1,
            // resultXStats as 0 and result2Stats as 2.
            for (final RestLeagueStatsList.LeagueStatsDetails details : items.result1Stats) {
                batch.add(buildResultOperation(details, leagueId, 1, updatedTimestamp));
            }
            for (final RestLeagueStatsList.LeagueStatsDetails details : items.resultXStats) {
                batch.add(buildResultOperation(details, leagueId, 0, updatedTimestamp));
            }
            for (final RestLeagueStatsList.LeagueStatsDetails details : items.result2Stats) {
                batch.add(buildResultOperation(details, leagueId, 2, updatedTimestamp));
            }
        }
    }

    /**
     * Builds, but does not add, one LeagueStatsScores insert holding the league id, the score
     * text, its occurrence count, its percent and the given type, passed to
     * OperationHelper.buildOperation with the shared timestamp and the "updated" column name; the
     * caller adds the result to the batch.
     */
    public final ContentProviderOperation buildResultOperation(RestLeagueStatsList.LeagueStatsDetails details,
                                                               int leagueId, int type, long updatedTimestamp) {
        ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(LeagueStatsScores.CONTENT_URI)
                .withValue("league_id", leagueId).withValue("score", details.value);
        builder = OperationHelper.putInt(details.occurences, builder, "occurences");
        return OperationHelper.buildOperation(updatedTimestamp,
                OperationHelper.putDouble(details.percent, builder, "percent").withValue("type", type),
                "updated");
    }
}
