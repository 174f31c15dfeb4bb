/*
 * Replaces all stored leagues of one match type with the leagues in a response, taking the type as
 * the single argument and inserting one row per league with its name, logo, country, flags and
 * counts under a shared timestamp.
 */
package app.football.sync;

import android.content.ContentProviderOperation;
import android.content.Context;

import app.garteto.db.FootballContract;

import com.welritix.apps.android.betdata.data.rest.model.RestLeague;
import com.welritix.apps.android.betdata.data.rest.model.RestLeagueList;

import app.common.provider.batch.OperationHelper;

import java.security.InvalidParameterException;
import java.util.Date;
import java.util.List;

public class LeagueOperations extends BaseOperations<RestLeagueList> {
    public LeagueOperations(Context context) {
        super(context);
    }

    public void makeOperations(RestLeagueList response, List<ContentProviderOperation> batch, Object... args) {
        // Exactly one argument, the Integer type, is accepted; any other count throws before any
        // operation is added.
        if (args.length != 1)
            throw new InvalidParameterException("args must be of length 1");
        long updatedTimestamp = new Date().getTime();
        int type = (int) args[0];
        batch.add(ContentProviderOperation.newDelete(FootballContract.Leagues.CONTENT_URI)
                .withSelection("type=?",
                        new String[]{FootballContract.matchTypeToName(type)}).build());
        String customType = FootballContract.matchTypeToName(type);
        for (final RestLeague league : response.getLeagues()) {
            ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(FootballContract.Leagues.CONTENT_URI);
            // The flags parse differently: has_groups, is_default and is_cup are true only for "y"
            // in any case, with has_groups stored as 1 or 0, while locked uses
            // Boolean.parseBoolean and is true only for "true" in any case, so "y" there gives
            // false; teams_count becomes 0 when it is not an integer.
            OperationHelper.addOperation(updatedTimestamp, OperationHelper.putInt(league.id, builder, "league_id")
                    .withValue("league_name", league.name)
                    .withValue("league_logo", league.logo)
                    .withValue("country_id", league.country)
                    .withValue("has_groups", parseYes(league.hasGroups) ? 1 : 0)
                    .withValue("teams_count", parseInt(league.teamsCount))
                    .withValue("locked", Boolean.parseBoolean(league.locked))
                    .withValue("in_progress", league.inprogress)
                    .withValue("matches", league.matches)
                    .withValue("type", customType)
                    .withValue("is_default", parseYes(league.isDefault))
                    .withValue("is_cup", parseYes(league.isCup))
                    ,"updated", batch);
        }
    }
}
