/*
 * Replaces the stored standings of one league: the league id comes as the only argument, that
 * league's rows are deleted first, then one row per table entry is inserted with team id, group,
 * colour, symbol and the counted columns, all under one timestamp.
 */
package app.football.sync;

import android.content.ContentProviderOperation;
import android.content.Context;

import app.garteto.db.FootballContract.Tables;

import com.welritix.apps.android.betdata.data.rest.model.RestLeagueTable;
import com.welritix.apps.android.betdata.data.rest.model.RestLeagueTableList;

import app.common.provider.batch.OperationHelper;

import java.util.Date;
import java.util.List;

public class LeagueTableOperations extends BaseOperations<RestLeagueTableList> {
    public LeagueTableOperations(Context context) {
        super(context);
    }

    public void makeOperations(RestLeagueTableList items, List<ContentProviderOperation> batch, Object... args) {
        long updatedTimestamp = new Date().getTime();
        // args[0] must be an Integer; a missing or other-typed entry throws before the delete is
        // added.
        int leagueId = (int) args[0];
        batch.add(ContentProviderOperation.newDelete(Tables.CONTENT_URI)
                .withSelection("league_id=?", new String[]{String.valueOf(leagueId)}).build());

        for (final RestLeagueTable table : items.leagueTables) {
            ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(Tables.CONTENT_URI);
            builder = OperationHelper.putInt(table.id, builder, "team_id")
                    .withValue("league_id", table.leagueId).withValue("group_name", table.group);
            // The counted columns go through parseInt, so a blank or non-numeric value is stored
            // as 0; for example goalsDiff "-3" gives -3 and "" gives 0.
            OperationHelper.addOperation(updatedTimestamp,
                    OperationHelper.putInt(table.color, builder, "color")
                            .withValue("symbol", table.symbol).withValue("position", parseInt(table.position))
                            .withValue("matches", parseInt(table.matches)).withValue("points", parseInt(table.points))
                            .withValue("wins", parseInt(table.wins)).withValue("draws", parseInt(table.draws))
                            .withValue("loses", parseInt(table.loses)).withValue("goals_for", parseInt(table.goalsFor))
                            .withValue("goals_agains", parseInt(table.goalsAgainst))
                            .withValue("goals_diff", parseInt(table.goalsDiff)),
                    "updated", batch);
        }
    }
}
