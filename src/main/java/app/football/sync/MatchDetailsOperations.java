/*
 * Rebuilds everything stored for one match-details id from a selected-match response. It first
 * appends deletes for all ten match-details tables, keyed by the id passed in args[0], then
 * appends inserts: the header row, the two standings, past results and stats split by home (1) and
 * away (2), history, news, and the optional events, live info, score info and ad rows. The three
 * build helpers each return one insert and share the caller's id and timestamp. All rows from a
 * call carry the same "updated" time.
 */
package app.football.sync;

import android.content.ContentProviderOperation;
import android.content.Context;

import app.garteto.db.FootballContract;
import app.data.media.DateUtils;
import app.data.media.Logger;

import support.util.CollectionUtils;

import com.welritix.apps.android.betdata.data.rest.model.RestFinalEvent;
import com.welritix.apps.android.betdata.data.rest.model.RestMatchDetailsHeader;
import com.welritix.apps.android.betdata.data.rest.model.RestSelectedMatch;
import com.welritix.apps.android.betdata.data.rest.model.RestShowAd;
import com.welritix.apps.android.betdata.data.rest.model.RestStat;

import java.util.Date;
import java.util.List;

public class MatchDetailsOperations extends BaseOperations<RestSelectedMatch> {
    /**
     * Tag passed to Logger for this class's messages.
     */
    public static final String logTag = Logger.getTag(MatchDetailsOperations.class);

    public MatchDetailsOperations(final Context context) {
        super(context);
    }

    @Override
    public void makeOperations(RestSelectedMatch details, List<ContentProviderOperation> batch, Object... args) {
        // The first vararg must be a non-null Integer. Any other type throws ClassCastException,
        // null throws NullPointerException, and no arguments at all throws
        // ArrayIndexOutOfBoundsException.
        final int matchDetailsId = (int) args[0];
        final long time = new Date().getTime();

        Logger.isLoggable(logTag, "Creating operations for match details " + matchDetailsId);

        // Ten deletes follow, one per table, each selecting match_details_id equal to the args id.
        // All of them come before any insert, so re-syncing a match leaves no stale child rows
        // behind and the fresh rows are not removed.
        batch.add(ContentProviderOperation.newDelete(FootballContract.MatchDetailsNews.CONTENT_URI)
                .withSelection("match_details_id=?", new String[]{String.valueOf(matchDetailsId)})
                .build());
        batch.add(ContentProviderOperation.newDelete(FootballContract.MatchDetailsHistory.CONTENT_URI)
                .withSelection("match_details_id=?", new String[]{String.valueOf(matchDetailsId)})
                .build());
        batch.add(ContentProviderOperation.newDelete(FootballContract.MatchDetailsStats.CONTENT_URI)
                .withSelection("match_details_id=?", new String[]{String.valueOf(matchDetailsId)})
                .build());
        batch.add(ContentProviderOperation.newDelete(FootballContract.MatchDetailsResults.CONTENT_URI)
                .withSelection("match_details_id=?", new String[]{String.valueOf(matchDetailsId)})
                .build());
        batch.add(ContentProviderOperation.newDelete(FootballContract.MatchDetailsStandings.CONTENT_URI)
                .withSelection("match_details_id=?", new String[]{String.valueOf(matchDetailsId)})
                .build());
        batch.add(ContentProviderOperation.newDelete(FootballContract.MatchDetails.CONTENT_URI)
                .withSelection("match_details_id=?", new String[]{String.valueOf(matchDetailsId)})
                .build());
        batch.add(ContentProviderOperation.newDelete(FootballContract.MatchDetailsEvents.CONTENT_URI)
                .withSelection("match_details_id=?", new String[]{String.valueOf(matchDetailsId)})
                .build());
        batch.add(ContentProviderOperation.newDelete(FootballContract.MatchDetailsLiveInfo.CONTENT_URI)
                .withSelection("match_details_id=?", new String[]{String.valueOf(matchDetailsId)})
                .build());
        batch.add(ContentProviderOperation.newDelete(FootballContract.MatchDetailsScoreInfo.CONTENT_URI)
                .withSelection("match_details_id=?", new String[]{String.valueOf(matchDetailsId)})
                .build());
        batch.add(ContentProviderOperation.newDelete(FootballContract.MatchDetailsShowAd.CONTENT_URI)
                .withSelection("match_details_id=?", new String[]{String.valueOf(matchDetailsId)})
                .build());

        // matchDetails must hold at least one header, or get(0) throws. The header row's
        // match_details_id comes from header.id, not from args[0].
        final RestMatchDetailsHeader header = details.matchDetails.get(0);

        // Unlike the final-result path, odds and percents use Double.parseDouble directly, which
        // throws on a null or non-numeric string. So a header with missing odds fails the whole
        // call.
        ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(FootballContract.MatchDetails.CONTENT_URI)
                .withValue("match_details_id", Integer.parseInt(header.id))
                .withValue("match_date", header.matchDate)
                .withValue("match_time", header.matchTime)
                .withValue("match_datetime", DateUtils.parseDateTime(header.matchDate, header.matchTime))
                .withValue("league_id", Integer.parseInt(header.leagueId))
                .withValue("home_id", Integer.parseInt(header.homeId))
                .withValue("away_id", Integer.parseInt(header.awayId))
                .withValue("odd_1", Double.parseDouble(header.odd1))
                .withValue("odd_x", Double.parseDouble(header.oddX))
                .withValue("odd_2", Double.parseDouble(header.odd2))
                .withValue("percent_1", Double.parseDouble(header.percent1))
                .withValue("percent_x", Double.parseDouble(header.percentX))
                .withValue("percent_2", Double.parseDouble(header.percent2))
                .withValue("is_locked", DateUtils.parseYesNo(header.lockedFlag))
                .withValue("vip_message", header.vipMessage);

        batch.add(builder.withValue("updated", time).build());

        // Standings are written only when both sides have at least one entry; if either is null or
        // empty, neither is written. Only the first entry of each list is used, tagged 1 for home
        // and 2 for away.
        if (CollectionUtils.isNotEmpty(details.homeStanding) && CollectionUtils.isNotEmpty(details.awayStanding)) {
            batch.add(buildStandingOperation(details.homeStanding.get(0), matchDetailsId, 1, time));
            batch.add(buildStandingOperation(details.awayStanding.get(0), matchDetailsId, 2, time));
        }

        // The match, stat, history and news lists are iterated without a CollectionUtils.isNotEmpty check, so each must
        // be non-null. The lists further down are checked with CollectionUtils.isNotEmpty first.
        for (final RestSelectedMatch.Match match : details.homeMatches) {
            batch.add(buildMatchResultOperation(match, matchDetailsId, 1, time));
        }
        for (final RestSelectedMatch.Match match : details.awayMatches) {
            batch.add(buildMatchResultOperation(match, matchDetailsId, 2, time));
        }

        for (final RestStat stat : details.homeStats) {
            batch.add(buildStatOperation(stat, matchDetailsId, 1, time));
        }
        for (final RestStat stat : details.awayStats) {
            batch.add(buildStatOperation(stat, matchDetailsId, 2, time));
        }

        // date_year is stored as a parsed int and date_month as the raw string. datetime is
        // derived from the year and dateMonthIndex, not from dateMonth.
        for (final RestSelectedMatch.History history : details.history) {
            builder = ContentProviderOperation.newInsert(FootballContract.MatchDetailsHistory.CONTENT_URI)
                    .withValue("match_details_history_id", history.id)
                    .withValue("match_details_id", matchDetailsId)
                    .withValue("date_year", Integer.parseInt(history.dateYear))
                    .withValue("date_month", history.dateMonth)
                    .withValue("datetime", DateUtils.parseYearMonth(history.dateYear, history.dateMonthIndex))
                    .withValue("result", history.result1X2)
                    .withValue("score", history.score);

            batch.add(builder.withValue("updated", time).build());
        }

        // team and type must parse as ints, while category and text are stored as they arrive.
        for (final RestSelectedMatch.News news : details.news) {
            builder = ContentProviderOperation.newInsert(FootballContract.MatchDetailsNews.CONTENT_URI)
                    .withValue("match_details_id", matchDetailsId)
                    .withValue("category", news.category)
                    .withValue("team", Integer.parseInt(news.team))
                    .withValue("type", Integer.parseInt(news.type))
                    .withValue("text", news.text);

            batch.add(builder.withValue("updated", time).build());
        }

        // Unlike the lists above, a null or empty events list is skipped, leaving only the earlier
        // delete, so the match ends with no event rows.
        if (CollectionUtils.isNotEmpty(details.events)) {
            for (final RestFinalEvent event : details.events) {
                builder = ContentProviderOperation.newInsert(FootballContract.MatchDetailsEvents.CONTENT_URI)
                        .withValue("match_details_id", matchDetailsId)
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

        // Each live info entry becomes its own row; a missing list leaves the table empty for this
        // match.
        if (CollectionUtils.isNotEmpty(details.liveInfos)) {
            for (RestSelectedMatch.LiveInfo liveInfo : details.liveInfos) {
                builder = ContentProviderOperation.newInsert(FootballContract.MatchDetailsLiveInfo.CONTENT_URI)
                        .withValue("match_details_id", matchDetailsId)
                        .withValue("live_match_status", liveInfo.liveMatchStatus)
                        .withValue("live_match_time", liveInfo.liveMatchTime);

                batch.add(builder.withValue("updated", time).build());
            }
        }
        // Score strings are stored unparsed, so any format the server sends is kept as is.
        if (CollectionUtils.isNotEmpty(details.scoreInfos)) {
            for (RestSelectedMatch.ScoreInfo scoreInfo : details.scoreInfos) {
                builder = ContentProviderOperation.newInsert(FootballContract.MatchDetailsScoreInfo.CONTENT_URI)
                        .withValue("match_details_id", matchDetailsId)
                        .withValue("live_score", scoreInfo.liveScore)
                        .withValue("final_score", scoreInfo.finalScore)
                        .withValue("halftime_score", scoreInfo.halftimeScore)
                        .withValue("extra_time_score", scoreInfo.extraTimeScore)
                        .withValue("penalty_score", scoreInfo.penaltyScore);

                batch.add(builder.withValue("updated", time).build());
            }
        }

        // Each ad entry gives one row holding its text fields; none of them are parsed.
        if (CollectionUtils.isNotEmpty(details.showAds)) {
            for (RestShowAd showAds : details.showAds) {
                builder = ContentProviderOperation.newInsert(FootballContract.MatchDetailsShowAd.CONTENT_URI)
                        .withValue("match_details_id", matchDetailsId)
                        .withValue("app_package", showAds.appPackage)
                        .withValue("app_logo", showAds.appLogo)
                        .withValue("app_title", showAds.appTitle)
                        .withValue("add_text", showAds.addText)
                        .withValue("button_text", showAds.buttonText)
                        .withValue("own_ads_parameter", showAds.ownAdsParameter);

                batch.add(builder.withValue("updated", time).build());
            }
        }
    }

    /**
     * Builds one standings insert for the given side (homeAway 1 or 2). position and matches are
     * parsed as ints and the other counts as doubles, while league_id and color stay strings. Any
     * unparsable field throws.
     */
    public final ContentProviderOperation buildStandingOperation(final RestSelectedMatch.Standing standing, final int matchId, final int homeAway, final long time) {
        final ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(FootballContract.MatchDetailsStandings.CONTENT_URI)
                .withValue("match_details_standing_id", Integer.parseInt(standing.id))
                .withValue("match_details_id", matchId)
                .withValue("league_id", standing.leagueId)
                .withValue("color", standing.color)
                .withValue("position", Integer.parseInt(standing.place))
                .withValue("matches", Integer.parseInt(standing.matches))
                .withValue("points", Double.parseDouble(standing.points))
                .withValue("wins", Double.parseDouble(standing.wins))
                .withValue("draws", Double.parseDouble(standing.draws))
                .withValue("loses", Double.parseDouble(standing.loses))
                .withValue("goals_for", Double.parseDouble(standing.goalsFor))
                .withValue("goals_against", Double.parseDouble(standing.goalsAgainst))
                .withValue("goals_diff", Double.parseDouble(standing.goalsDiff))
                .withValue("teams_count", Double.parseDouble(standing.teamsCount))
                .withValue("home_away", homeAway);

        return builder.withValue("updated", time).build();
    }

    /**
     * Builds one past-result insert. is_home_match is stored as a boolean that is true only when
     * inout parses to 1; for example "1" gives true and "2" gives false. A non-numeric inout
     * throws.
     */
    public final ContentProviderOperation buildMatchResultOperation(final RestSelectedMatch.Match match, final int matchId, final int homeAway, final long time) {
        final ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(FootballContract.MatchDetailsResults.CONTENT_URI)
                .withValue("match_details_result_id", Integer.parseInt(match.id))
                .withValue("match_details_id", matchId)
                .withValue("is_home_match", Integer.parseInt(match.inout) == 1)
                .withValue("opponent_team_id", Integer.parseInt(match.otherId))
                .withValue("home_score", Integer.parseInt(match.finalHome))
                .withValue("away_score", Integer.parseInt(match.finalAway))
                .withValue("home_away", homeAway);

        return builder.withValue("updated", time).build();
    }

    /**
     * Builds one stats insert for the given side. Every count must parse as an int. The
     * homeGoals46 and awayGoals46 fields are written to the home_goals_45 and away_goals_45
     * columns.
     */
    public final ContentProviderOperation buildStatOperation(final RestStat stat, final int matchId, final int homeAway, final long time) {
        final ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(FootballContract.MatchDetailsStats.CONTENT_URI)
                .withValue("match_details_id", matchId)
                .withValue("home_wins", Integer.parseInt(stat.homeWins))
                .withValue("home_draws", Integer.parseInt(stat.homeDraws))
                .withValue("home_loses", Integer.parseInt(stat.homeLoses))
                .withValue("home_under", Integer.parseInt(stat.homeUnder))
                .withValue("home_over", Integer.parseInt(stat.homeOver))
                .withValue("home_goals_01", Integer.parseInt(stat.homeGoals01))
                .withValue("home_goals_23", Integer.parseInt(stat.homeGoals23))
                .withValue("home_goals_45", Integer.parseInt(stat.homeGoals46))
                .withValue("away_wins", Integer.parseInt(stat.awayWins))
                .withValue("away_draws", Integer.parseInt(stat.awayDraws))
                .withValue("away_loses", Integer.parseInt(stat.awayLoses))
                .withValue("away_under", Integer.parseInt(stat.awayUnder))
                .withValue("away_over", Integer.parseInt(stat.awayOver))
                .withValue("away_goals_01", Integer.parseInt(stat.awayGoals01))
                .withValue("away_goals_23", Integer.parseInt(stat.awayGoals23))
                .withValue("away_goals_45", Integer.parseInt(stat.awayGoals46))
                .withValue("home_away", homeAway);

        return builder.withValue("updated", time).build();
    }
}
