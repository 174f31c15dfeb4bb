/*
 * Replaces the stored full history of one match with a fresh response. The match id and a
 * reference team id both come from the first header. It deletes the stored history and history
 * stats for that match id, then inserts one row per past result and one stats row per home, away
 * and total stat entry. Each result's side is found by comparing its home team with the reference
 * team. All rows share one "updated" timestamp.
 */
package app.football.sync;

import android.content.ContentProviderOperation;
import android.content.Context;

import app.garteto.db.FootballContract;
import app.data.media.DateUtils;
import app.data.media.Logger;

import com.welritix.apps.android.betdata.data.rest.model.RestFinalResult;
import com.welritix.apps.android.betdata.data.rest.model.RestMatchDetailsFullHistory;
import com.welritix.apps.android.betdata.data.rest.model.RestStat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MatchHistoryOperations extends BaseOperations<RestMatchDetailsFullHistory> {
    /**
     * Tag passed to Logger for this class's messages.
     */
    public static final String logTag = Logger.getTag(MatchHistoryOperations.class);

    static {
        new SimpleDateFormat("yyyy-MM-dd");
    }

    public MatchHistoryOperations(final Context context) {
        super(context);
    }

    @Override
    public void makeOperations(RestMatchDetailsFullHistory details, List<ContentProviderOperation> batch, Object... args) {
        // matchDetails must be non-empty. The header's homeId is the reference team: a past result
        // counts as that team's home game when its homeId matches.
        final int matchDetailsId = Integer.parseInt(details.matchDetails.get(0).id);
        final int teamId = Integer.parseInt(details.matchDetails.get(0).homeId);
        final long time = new Date().getTime();

        Logger.isLoggable(logTag, "Creating operations for match details full history " + matchDetailsId);

        // Both deletes precede every insert, so when the batch is applied in order the old history
        // is cleared and the new rows survive.
        batch.add(ContentProviderOperation.newDelete(FootballContract.MatchDetailsFullHistoryStats.CONTENT_URI)
                .withSelection("match_details_id=?", new String[]{String.valueOf(matchDetailsId)})
                .build());
        batch.add(ContentProviderOperation.newDelete(FootballContract.MatchDetailsFullHistory.CONTENT_URI)
                .withSelection("match_details_id=?", new String[]{String.valueOf(matchDetailsId)})
                .build());

        // For example, with teamId 42 a result whose homeId is 42 gets is_home_match true and
        // home_away 1, and one whose homeId is 17 gets false and 2. result and score are copied as
        // strings, and datetime comes from the match date alone.
        for (final RestFinalResult result : details.results) {
            final ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(FootballContract.MatchDetailsFullHistory.CONTENT_URI)
                    .withValue("match_full_history_id", Integer.parseInt(result.id))
                    .withValue("match_details_id", matchDetailsId)
                    .withValue("home_team_id", Integer.parseInt(result.homeId))
                    .withValue("away_team_id", Integer.parseInt(result.awayId))
                    .withValue("league_id", Integer.parseInt(result.leagueId))
                    .withValue("datetime", DateUtils.parseDate(result.matchDate))
                    .withValue("result", result.finalResult)
                    .withValue("score", result.finalScore)
                    .withValue("is_home_match", Integer.parseInt(result.homeId) == teamId)
                    .withValue("home_away", Integer.parseInt(result.homeId) == teamId ? 1 : 2);

            batch.add(builder.withValue("updated", time).build());
        }

        // home_away: 1 = home, 2 = away, 0 = total
        for (final RestStat stat : details.homeStats) {
            batch.add(buildStatOperation(stat, matchDetailsId, 1, time));
        }
        for (final RestStat stat : details.awayStats) {
            batch.add(buildStatOperation(stat, matchDetailsId, 2, time));
        }
        // Total stats reuse the same builder, tagged 0.
        for (final RestStat stat : details.totalStats) {
            batch.add(buildStatOperation(stat, matchDetailsId, 0, time));
        }
    }

    /**
     * Writes to the full-history stats table rather than the match-details stats table. Home
     * counts use Integer.parseInt, which throws on a bad value, while away counts go through the
     * inherited parseInt. As in the match-details builder, the goals46 fields fill the goals_45
     * columns.
     */
    public final ContentProviderOperation buildStatOperation(final RestStat stat, final int matchId, final int homeAway, final long time) {
        final ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(FootballContract.MatchDetailsFullHistoryStats.CONTENT_URI)
                .withValue("match_details_id", matchId)
                .withValue("home_wins", Integer.parseInt(stat.homeWins))
                .withValue("home_draws", Integer.parseInt(stat.homeDraws))
                .withValue("home_loses", Integer.parseInt(stat.homeLoses))
                .withValue("home_under", Integer.parseInt(stat.homeUnder))
                .withValue("home_over", Integer.parseInt(stat.homeOver))
                .withValue("home_goals_01", Integer.parseInt(stat.homeGoals01))
                .withValue("home_goals_23", Integer.parseInt(stat.homeGoals23))
                .withValue("home_goals_45", Integer.parseInt(stat.homeGoals46))
                .withValue("away_wins", parseInt(stat.awayWins))
                .withValue("away_draws", parseInt(stat.awayDraws))
                .withValue("away_loses", parseInt(stat.awayLoses))
                .withValue("away_under", parseInt(stat.awayUnder))
                .withValue("away_over", parseInt(stat.awayOver))
                .withValue("away_goals_01", parseInt(stat.awayGoals01))
                .withValue("away_goals_23", parseInt(stat.awayGoals23))
                .withValue("away_goals_45", parseInt(stat.awayGoals46))
                .withValue("home_away", homeAway);

        return builder.withValue("updated", time).build();
    }
}
