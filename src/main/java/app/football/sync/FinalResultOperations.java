/*
 * Converts a final-results response into a batch that first deletes the stored results for one
 * mode and type, then inserts one row per result with its ids, date and time, odds, percentages,
 * scores and lock flag. The caller passes mode, type and league id as args. Mode and type are
 * stored as the names from FootballContract, so the same names select the rows that the next sync
 * deletes. All inserted rows share one timestamp.
 */
package app.football.sync;

import android.content.ContentProviderOperation;
import android.content.Context;

import app.garteto.db.FootballContract;
import app.garteto.db.FootballContract.Results;
import app.data.media.DateUtils;
import app.data.media.Logger;

import com.welritix.apps.android.betdata.data.rest.model.RestFinalResult;
import com.welritix.apps.android.betdata.data.rest.model.RestFinalResultList;

import app.common.provider.batch.OperationHelper;

import java.util.Date;
import java.util.List;

public class FinalResultOperations extends BaseOperations<RestFinalResultList> {
    public static final String TAG = Logger.getTag(FinalResultOperations.class);

    public FinalResultOperations(Context context) {
        super(context);
    }

    public void makeOperations(RestFinalResultList response, List<ContentProviderOperation> batch, Object... args) {
        Logger.log(TAG, "makeContentProviderOperations");

        // args must hold at least three Integer values in the order mode, type, league id; a
        // shorter array or another type throws before anything is added to the batch.
        int mode = (int) args[0];
        int type = (int) args[1];
        int leagueId = (int) args[2];

        long updatedTimestamp = new Date().getTime();

        Logger.log(
                TAG, String.format("Creating operations with mode=%s, type=%s, leagueId=%s", mode, type, leagueId));

        String customMode = FootballContract.leagueTypeToName(mode);
        String customType = FootballContract.matchTypeToName(type);
        // Mode 1 narrows the delete to one league, and any other mode clears that mode and type
        // across every league; for example mode 1 with league 7 gives the selection arguments mode
        // name, type name and "7".
        batch.add((mode == 1) ? ContentProviderOperation.newDelete(Results.CONTENT_URI).withSelection(
                "mode=? AND type=? AND league_id=?",
                new String[]{customMode, customType, String.valueOf(leagueId)}).build() :
                ContentProviderOperation.newDelete(Results.CONTENT_URI).withSelection(
                        "mode=? AND type=?", new String[]{customMode, customType}).build());

        customMode = FootballContract.leagueTypeToName(mode);
        customType = FootballContract.matchTypeToName(type);
        // response and its results list must be non-null; an empty list leaves only the delete, so
        // the matching rows are just cleared.
        for (final RestFinalResult result : response.results) {
            ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(Results.CONTENT_URI);
            builder = OperationHelper.putInt(result.id, builder, "result_id")
                    .withValue("match_date", result.matchDate).withValue("match_time", result.matchTime)
                    .withValue("match_datetime", DateUtils.parseDateTime(result.matchDate, result.matchTime));
            builder = OperationHelper.putInt(result.leagueId, builder, "league_id");
            builder = OperationHelper.putInt(result.homeId, builder, "home_id");
            builder = OperationHelper.putInt(result.awayId, builder, "away_id");
            builder = OperationHelper.putDouble(result.odd1, builder, "odd_1");
            builder = OperationHelper.putDouble(result.oddX, builder, "odd_x");
            builder = OperationHelper.putDouble(result.odd2, builder, "odd_2");
            builder = OperationHelper.putDouble(result.percent1, builder, "percent_1");
            builder = OperationHelper.putDouble(result.percentX, builder, "percent_x");
            builder = OperationHelper.putDouble(result.percent2, builder, "percent_2")
                    .withValue("final_result", result.finalResult)
                    .withValue("halftime_score", result.halftimeScore)
                    .withValue("final_score", result.finalScore);
            builder = OperationHelper.putDouble(result.finalOdd, builder, "final_odd");
            // The last builder step hands the row to OperationHelper with the shared timestamp and
            // the "updated" column name.
            OperationHelper.addOperation(updatedTimestamp,
                    OperationHelper.putDouble(result.winPercent, builder, "win_percent")
                    .withValue("is_locked", DateUtils.parseYesNo(result.lockedFlag))
                    .withValue("vip_message", result.vipMessage).withValue("mode", customMode)
                    .withValue("type", customType), "updated", batch);
        }
    }
}
