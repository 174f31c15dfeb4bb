/*
 * Turns one downloaded team-form list into a batch of content-provider operations for the Forms
 * table. makeOperations first appends a single delete for the league passed as the first extra
 * parameter, then one insert per RestTeamForm. The caller has to apply the list in order so that
 * the delete runs before the new rows are added.
 */
package app.football.sync;

import android.content.ContentProviderOperation;
import android.content.Context;

import app.garteto.db.FootballContract.Forms;
import com.welritix.apps.android.betdata.data.rest.model.RestTeamForm;
import com.welritix.apps.android.betdata.data.rest.model.RestTeamFormList;

import java.util.Date;
import java.util.List;

public class TeamFormSyncOperation extends BaseOperations<RestTeamFormList> {

    public TeamFormSyncOperation(Context context) {
        super(context);
    }

    @Override
    public void makeOperations(RestTeamFormList object, List<ContentProviderOperation> operations, Object... params) {

        // Taken once per call, so every row inserted by this batch gets the same updated value.
        long updated = new Date().getTime();

        // The first extra parameter must be a boxed Integer. A null, an empty params array or
        // another boxed type throws before any operation is added.
        int leagueId = (int)params[0];
        // The forms of the league are replaced as a whole
        operations.add(ContentProviderOperation.newDelete(Forms.CONTENT_URI)
                .withSelection("league_id=?", new String[]{ String.valueOf(leagueId) })
                .build());

        // The delete picks rows by the passed league id, while each insert takes league_id from
        // the form itself. An empty teamForms list leaves only the delete in the batch.
        for (RestTeamForm form : object.teamForms) {

                ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(Forms.CONTENT_URI);

                operations.add(builder.withValue("team_id", form.id)
                        .withValue("league_id", form.leagueId)
                        .withValue("group_name", form.group)
                        .withValue("position", form.place)
                        .withValue("matches", parseInt(form.matches))
                        .withValue("points", parseInt(form.points))
                        .withValue("wins", parseInt(form.nikes))
                        .withValue("draws", parseInt(form.isopalies))
                        .withValue("loses", parseInt(form.httes))
                        .withValue("goals_for", parseInt(form.goalsFor))
                        .withValue("goals_agains", parseInt(form.goalsAgainst))
                        .withValue("goals_diff", parseInt(form.goalsDiff))
                        .withValue("wdl_symbols", form.wdlSymbols)
                        .withValue("updated", updated)
                        .build());
        }
    }
}
