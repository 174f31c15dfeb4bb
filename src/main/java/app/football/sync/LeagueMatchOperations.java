/*
 * Converts a league-match response into a batch that replaces the stored matches, and the
 * promotional entries shown with them, for one mode and type. Two deletes, one on Matches and one
 * on MatchesShowAd, come first so that, applied in order, old rows are gone before the inserts.
 * Each match becomes one row with date and time, team ids, odds, percentages and live state. Each
 * entry in showAds becomes one row tagged with the same mode, type and league id. Every row
 * carries the single timestamp taken at the start of the call.
 */
package app.football.sync;

import android.content.ContentProviderOperation;
import android.content.Context;

import app.garteto.db.FootballContract;
import app.garteto.db.FootballContract.Matches;
import app.garteto.db.FootballContract.MatchesShowAd;
import app.data.media.DateUtils;
import support.util.CollectionUtils;

import com.welritix.apps.android.betdata.data.rest.model.RestLeagueMatch;
import com.welritix.apps.android.betdata.data.rest.model.RestLeagueMatchList;
import com.welritix.apps.android.betdata.data.rest.model.RestShowAd;

import app.common.provider.batch.OperationHelper;

import java.util.Date;
import java.util.List;

public class LeagueMatchOperations extends BaseOperations<RestLeagueMatchList> {
    public LeagueMatchOperations(Context context) {
        super(context);
    }

    /**
     * Create operations from league match response
     *
     * @param response response to process
     * @param batch    batch to add operations
     */
    public void makeOperations(RestLeagueMatchList response, List<ContentProviderOperation> batch, Object... args) {
        // args must carry three Integer values in the order mode, type, league id; a missing entry
        // or a non-Integer throws before the batch is touched.
        int mode = (int) args[0];
        int type = (int) args[1];
        int leagueId = (int) args[2];
        long updatedTimestamp = new Date().getTime();
        // Mode 1 deletes only the given league's rows for that mode and type, while mode 2 deletes
        // that mode and type in every league.
        batch.add((mode == 1) ? ContentProviderOperation.newDelete(Matches.CONTENT_URI).withSelection(
                "mode=? AND type=? AND league_id=?",
                new String[]{FootballContract.leagueTypeToName(mode), FootballContract.matchTypeToName(type),
                        String.valueOf(leagueId)}).build() :
                (mode == 2 ? ContentProviderOperation.newDelete(Matches.CONTENT_URI).withSelection(
                        "mode=? AND type=?",
                        new String[]{FootballContract.leagueTypeToName(mode), FootballContract.matchTypeToName(type)}).build() : null));
        // The ad table is cleared with the same scope as the matches, so both tables are replaced
        // together for one mode and type.
        batch.add((mode == 1) ? ContentProviderOperation.newDelete(MatchesShowAd.CONTENT_URI).withSelection(
                "mode=? AND type=? AND league_id=?",
                new String[]{FootballContract.leagueTypeToName(mode), FootballContract.matchTypeToName(type),
                        String.valueOf(leagueId)}).build() :
                (mode == 2 ? ContentProviderOperation.newDelete(MatchesShowAd.CONTENT_URI).withSelection(
                        "mode=? AND type=?",
                        new String[]{FootballContract.leagueTypeToName(mode), FootballContract.matchTypeToName(type)}).build() : null));

        String customMode = FootballContract.leagueTypeToName(mode), customType = FootballContract.matchTypeToName(type);

        // response.matches must be non-null; an empty list inserts no match rows.
        for (final RestLeagueMatch match : response.matches) {
            ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(FootballContract.Matches.CONTENT_URI);
            builder = OperationHelper.putInt(match.id, builder, "match_id")
                    .withValue("match_date", match.matchDate)
                    .withValue("match_time", match.matchTime)
                    .withValue("match_datetime", DateUtils.parseDateTime(match.matchDate, match.matchTime));
            builder = OperationHelper.putInt(match.leagueId, builder, "league_id");
            builder = OperationHelper.putInt(match.homeId, builder, "home_id");
            builder = OperationHelper.putInt(match.awayId, builder, "away_id")
                    .withValue("locked", DateUtils.parseYesNo(match.locked));
            builder = OperationHelper.putDouble(match.odd1, builder, "odd_1");
            builder = OperationHelper.putDouble(match.oddX, builder, "odd_x");
            builder = OperationHelper.putDouble(match.odd2, builder, "odd_2");
            builder = OperationHelper.putDouble(match.percent1, builder, "percent_1");
            builder = OperationHelper.putDouble(match.percentX, builder, "percent_x");
            builder = OperationHelper.putDouble(match.percent2, builder, "percent_2")
                    .withValue("live_match_status", parseInt(match.liveMatchStatus));
            // Null text also throws NumberFormatException here, so a missing live time is stored
            // as -1 and stays apart from a parsed minute 0, while the other numeric live fields
            // fall back to 0 through parseInt.
            int liveMatchTime = -1;
            try {
                liveMatchTime = Integer.parseInt(match.liveMatchTime);
            } catch (NumberFormatException e) {
                // an unparsable live match time stays -1
            }
            // live_highlight_flag is true only for "y" or "Y"; for example "Y" gives true, while
            // "yes" or null give false.
            OperationHelper.addOperation(updatedTimestamp, builder
                    .withValue("live_match_time", liveMatchTime)
                    .withValue("live_home_red_cards", parseInt(match.liveHomeRedCards))
                    .withValue("live_away_red_cards", parseInt(match.liveAwayRedCards))
                    .withValue("live_score", match.liveScore)
                    .withValue("live_goal_flag", match.liveGoalFlag)
                    .withValue("live_highlight_flag", parseYes(match.liveHighlightFlag))
                    .withValue("live_view_index", parseInt(match.liveViewIndex))
                    .withValue("vip_message", match.vipMessage).withValue("mode", customMode)
                    .withValue("type", customType), "updated", batch);
        }
        // Ad rows take league_id from the league id argument rather than from the response, so
        // they match the league-scoped delete above on the next mode 1 sync.
        if (CollectionUtils.isNotEmpty(response.showAds)) {
            for (final RestShowAd showAd : response.showAds) {
                OperationHelper.addOperation(updatedTimestamp,
                        ContentProviderOperation.newInsert(MatchesShowAd.CONTENT_URI)
                                .withValue("app_package", showAd.appPackage)
                                .withValue("app_logo", showAd.appLogo)
                                .withValue("app_title", showAd.appTitle)
                                .withValue("add_text", showAd.addText)
                                .withValue("button_text", showAd.buttonText)
                                .withValue("own_ads_parameter", showAd.ownAdsParameter)
                                .withValue("ad_position", showAd.adPosition)
                                .withValue("mode", customMode).withValue("type", customType)
                                .withValue("league_id", leagueId),
                        "updated", batch);
            }
        }
    }
}
