/*
 * Static helpers that each build an explicit Intent for one detail activity, put the ids under
 * fixed extra keys and start it from the given context. The keys must equal those the opened
 * screens read; MATCH_ID is the same string MatchDetailsTabFragment reads from its arguments.
 */
package app.ui.match.navigation;

import android.content.Context;
import android.content.Intent;

import com.welritix.apps.android.betdata.ui.matchdetails.MatchDetailsActivity;
import com.welritix.apps.android.betdata.ui.matchdetails.MatchDetailsFullHistoryActivity;
import com.welritix.apps.android.betdata.ui.results.ResultDetailsActivity;
import com.welritix.apps.android.betdata.ui.teams.TeamDetailsActivity;

/**
 * Opens the detail screens of a match, a team, a match's full history and a result. The id list
 * is the list the item was picked from, so the opened screen can step through it.
 */
public class MatchNavigator {

    /**
     * Callers pass an activity context: no helper adds FLAG_ACTIVITY_NEW_TASK, which Android
     * requires when starting an activity from other contexts.
     */
    public static void openMatchDetails(Context context, int matchId, int[] matchIds) {
        Intent intent = new Intent(context, MatchDetailsActivity.class);
        intent.putExtra("com.welritix.apps.android.football.intent.extra.MATCH_ID", matchId);
        intent.putExtra("com.welritix.apps.android.football.intent.extra.MATCHES", matchIds);
        context.startActivity(intent);
    }

    /**
     * Team screens get TEAM_ID and TEAMS; ids is the team list to step through.
     */
    public static void openTeam(Context context, int teamId, int[] ids) {
        Intent intent = new Intent(context, TeamDetailsActivity.class);
        intent.putExtra("com.welritix.apps.android.football.intent.extra.TEAM_ID", teamId);
        intent.putExtra("com.welritix.apps.android.football.intent.extra.TEAMS", ids);
        context.startActivity(intent);
    }

    public static void openFullHistory(Context context, int matchId, int[] ids) {
        Intent intent = new Intent(context, MatchDetailsFullHistoryActivity.class);
        intent.putExtra("com.welritix.apps.android.football.intent.extra.MATCH_ID", matchId);
        context.startActivity(intent);
    }

    /**
     * Results use their own RESULT_ID and RESULTS keys, separate from the match keys.
     */
    public static void openResult(Context context, int resultId, int[] ids) {
        Intent intent = new Intent(context, ResultDetailsActivity.class);
        intent.putExtra("com.welritix.apps.android.football.intent.extra.RESULT_ID", resultId);
        intent.putExtra("com.welritix.apps.android.football.intent.extra.RESULTS", ids);
        context.startActivity(intent);
    }
}
