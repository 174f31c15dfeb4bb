/*
 * Turns one downloaded final result and its events into content-provider operations that replace
 * what is stored for that result id. It appends two deletes (the result's events, and the result
 * row in one mode) and then one insert for the result plus one insert per event, all to the batch
 * list the caller passes in. Every inserted row gets the same "updated" timestamp, taken once per
 * call.
 */
package app.football.sync;

import android.content.ContentProviderOperation;
import android.content.Context;

import app.garteto.db.FootballContract;
import app.data.media.DateUtils;

import com.welritix.apps.android.betdata.data.rest.model.RestFinalEvent;
import com.welritix.apps.android.betdata.data.rest.model.RestFinalResult;
import com.welritix.apps.android.betdata.data.rest.model.RestFinalResultWithEvents;

import java.util.Date;
import java.util.List;

public class FinalResultOperations2 extends BaseOperations<RestFinalResultWithEvents> {
    public FinalResultOperations2(final Context context) {
        super(context);
    }

    @Override
    public void makeOperations(final RestFinalResultWithEvents details, final List<ContentProviderOperation> batch, Object... args) {
        // Returns without adding anything when there is no result, so the batch is left as it was;
        // a null results list would still throw here. Only the first result is used and any others
        // are ignored.
        if (details == null || details.results.size() == 0) return;

        final RestFinalResult result = details.results.get(0);
        // Parsed once and reused for both delete selections and every event row; a non-numeric id
        // throws NumberFormatException before anything is added to the batch.
        final int resultId = Integer.parseInt(result.id);
        final long time = new Date().getTime();

        // The deletes are added before the inserts so that, when the batch runs in order, they
        // clear the old rows and not the new ones. Events are removed by result_id alone, whatever
        // their mode.
        batch.add(ContentProviderOperation.newDelete(FootballContract.ResultEvents.CONTENT_URI)
                .withSelection("result_id=?", new String[]{String.valueOf(resultId)})
                .build());

        // Only the row whose mode is leagueTypeToName(3) is removed, the same mode the insert
        // below writes, so rows with this id in other modes stay.
        batch.add(ContentProviderOperation.newDelete(FootballContract.Results.CONTENT_URI)
                .withSelection("result_id=? AND mode=?", new String[]{String.valueOf(resultId), FootballContract.leagueTypeToName(3)})
                .build());

        // Odds and percents go through the inherited parseDouble, not Double.parseDouble.
        // final_result is written as an empty string and final_odd and win_percent as 0, not taken
        // from the response.
        ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(FootballContract.Results.CONTENT_URI)
                .withValue("result_id", Integer.parseInt(result.id))
                .withValue("match_date", result.matchDate)
                .withValue("match_time", result.matchTime)
                .withValue("match_datetime", DateUtils.parseDateTime(result.matchDate, result.matchTime))
                .withValue("league_id", Integer.parseInt(result.leagueId))
                .withValue("home_id", Integer.parseInt(result.homeId))
                .withValue("away_id", Integer.parseInt(result.awayId))
                .withValue("odd_1", parseDouble(result.odd1))
                .withValue("odd_x", parseDouble(result.oddX))
                .withValue("odd_2", parseDouble(result.odd2))
                .withValue("percent_1", parseDouble(result.percent1))
                .withValue("percent_x", parseDouble(result.percentX))
                .withValue("percent_2", parseDouble(result.percent2))
                .withValue("final_result", "")
                .withValue("halftime_score", result.halftimeScore)
                .withValue("final_score", result.finalScore)
                .withValue("extratime_score", result.extraTimeScore)
                .withValue("penalty_score", result.penaltyScore)
                .withValue("final_odd", 0)
                .withValue("win_percent", 0)
                .withValue("is_locked", DateUtils.parseYesNo(result.lockedFlag))
                .withValue("vip_message", result.vipMessage)
                .withValue("mode", FootballContract.leagueTypeToName(3))
                .withValue("type", FootballContract.matchTypeToName(1));

        batch.add(builder.withValue("updated", time).build());

        // events must be non-null; an empty list leaves just the result row. Each numeric event
        // field is parsed with Integer.parseInt, so one bad value throws and the rest of the batch
        // is never built.
        for (final RestFinalEvent event : details.events) {
            builder = ContentProviderOperation.newInsert(FootballContract.ResultEvents.CONTENT_URI)
                    .withValue("result_id", resultId)
                    .withValue("event_type", event.eventType)
                    .withValue("event_team_index", event.teamIndex)
                    .withValue("event_sort_index", Integer.parseInt(event.sortIndex))
                    .withValue("event_half", Integer.parseInt(event.eventHalf))
                    .withValue("time", Integer.parseInt(event.eventTime))
                    .withValue("time_plus", Integer.parseInt(event.eventTimePlus))
                    .withValue("score", event.eventScore)
                    .withValue("player", event.eventPlayer);

            batch.add(builder.withValue("updated", time).build());
        }
    }
}
