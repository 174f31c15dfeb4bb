/*
 * Syncs one match's detail answer, its full head-to-head answer and a team's detail answer into
 * the football provider, then checks each table through the loaders, queries and mappers. setUp
 * stores three leagues and the five teams from MatchStoreTest, which the loaders join to fill in
 * team, league and country names. Operations go into the shared batch and are read only after
 * apply. Several syncs run twice to show that the rows of a match or team are replaced, not
 * appended. syncTeamDetails writes the team tables by hand with the ints and doubles helpers, and
 * chart flattens the position chart for one-line checks.
 */
package app.football.sync;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentProviderOperation;

import com.welritix.apps.android.betdata.data.rest.model.*;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.common.provider.batch.OperationHelper;
import app.data.media.DateUtils;
import app.data.media.MatchPeriod;
import app.data.model.*;
import app.garteto.db.FootballContract;
import app.items.LeagueItem;
import app.match.loaders.*;
import app.match.mapper.EventInfoConverter;
import app.match.mapper.ScoreMapper;
import app.match.mapper.TimelineBuilder;

/**
 * Match details, head-to-head history and team details, stored and read back as the screens do.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchDetailsStoreTest extends StoreTestBase {

    /**
     * HEADER carries this same id, and 7002 is used as an id with no stored rows.
     */
    private static final int MATCH = 7001;

    /**
     * The leagues give match rows their league and country names, and the teams give their home
     * and away names.
     */
    @Before
    public void setUp() {
        addLeagues(1, "{'leagues':[" + MatchStoreTest.PREMIER + "," + MatchStoreTest.LIGA + "," + CUP + "]}");
        addTeams(MatchStoreTest.TEAMS);
    }

    @Test
    public void matchDetailsWithStandingsHistoryStatsAndTimeline() throws Exception {
        // Arsenal (101) is third on 60 points and Chelsea (102) first on 70. Each side has one
        // recent result, and there are two head-to-head meetings, stats for both sides, two news
        // items, one goal, the scores, live info and an ad.
        RestSelectedMatch details = parse("{'match_details':[" + HEADER + "],"
                + "'home_standing':[" + standing("101", "3", "60") + "],'away_standing':[" + standing("102", "1", "70") + "],"
                + "'home_matches':[{'id':'801','other_id':'103','final_home':'2','final_away':'0','inout':'1'}],"
                + "'away_matches':[{'id':'802','other_id':'101','final_home':'1','final_away':'1','inout':'2'}],"
                + "'history':[{'date_month_index':'3','date_month':'Mar','date_year':'2023','id':'901','score':'1-1','result_1X2':'X'},"
                + "{'date_month_index':'10','date_month':'Oct','date_year':'2023','id':'902','score':'2-0','result_1X2':'1'}],"
                + "'home_stats':[" + stat(5, 1) + "],'away_stats':[" + stat(3, 2) + "],"
                + "'news':[{'category':'injuries','type':'1','team':'2','text':'Palmer doubtful'},"
                + "{'category':'form','type':'2','team':'1','text':'Five wins'}],"
                + "'events':[" + MatchStoreTest.event(1, "goal", "12", "0", "1", "1-0", "Saka") + "],"
                + "'score_info':[{'live_score':'1-0','halftime_score':'1-0','final_score':'','extratime_score':'','penalty_score':''}],"
                + "'live_info':[{'live_match_time':'38','live_match_status':'1'}],"
                + "'show_ads':[{'app_package':'com.ads.app','app_logo':'ad.png','app_title':'Ad App','add_text':'Try',"
                + "'button_text':'Get','own_ads_parameter':3}]}", RestSelectedMatch.class);
        // The match id is passed beside the answer, and every loader below finds its rows by that
        // id.
        new MatchDetailsOperations(context).makeOperations(details, batch, MATCH);
        apply();
        // a second sync replaces the rows of every table instead of adding to them
        new MatchDetailsOperations(context).makeOperations(details, batch, MATCH);
        apply();

        // The names come from the joined team and league rows, percent1 is the 45 of HEADER, and
        // locked false follows from 'locked_flag':'N'.
        LeagueHeader header = new MatchDetailsByIdQuery(context, MATCH).query();
        assertEquals(MATCH, header.id);
        assertEquals("Arsenal", header.homeTeamName);
        assertEquals("Chelsea", header.awayTeamName);
        assertEquals(10, header.leagueId);
        assertEquals("Premier League", header.leagueName);
        assertEquals("England", header.countryName);
        assertEquals(45, header.percent1);
        assertFalse(header.locked);
        // An id with no stored header gives null, not an empty object.
        assertNull(new MatchDetailsByIdQuery(context, 7002).query());

        // standings by points, the home side highlighted
        List<Standing> standings = new MatchStandingsLoader(context, MATCH).load();
        // Two rows after two syncs confirm that the second sync replaced the first. Chelsea's 70
        // points put it above Arsenal's 60, and Arsenal, the home side, is the highlighted one.
        assertEquals(2, standings.size());
        assertEquals("Chelsea", standings.get(0).team);
        assertFalse(standings.get(0).highlighted);
        assertEquals("Arsenal", standings.get(1).team);
        assertTrue(standings.get(1).highlighted);
        assertEquals(3, standings.get(1).position);
        assertEquals(60, standings.get(1).points);

        // teams count, then the home side's position and team, then the away side's position
        assertArrayEquals(new int[]{20, 3, 101, 1}, chart(MATCH));

        // The last argument keeps only results whose inout equals it, and 0 keeps all. Chelsea's
        // only result, 802, has inout 2, so filter 2 finds it and filter 1 finds nothing.
        List<MatchSummary> homeForm = new MatchTeamResultsLoader(context, MATCH, true, 0).load();
        assertEquals(1, homeForm.size());
        assertEquals("Arsenal", homeForm.get(0).homeName);
        assertEquals("Everton", homeForm.get(0).awayName);
        assertTrue(homeForm.get(0).homeMatch);
        assertEquals("Chelsea", new MatchTeamResultsLoader(context, MATCH, false, 2).load().get(0).homeName);
        assertTrue(new MatchTeamResultsLoader(context, MATCH, false, 1).load().isEmpty());

        // head to head, newest first
        List<Banner> history = new MatchDetailsHistoryLoader(context, MATCH).load();
        // Meeting 902 (Oct 2023) comes before 901 (Mar 2023). The score lands in targetUrl and the
        // 1X2 result in caption.
        assertEquals(2, history.size());
        assertEquals(902, history.get(0).id);
        assertEquals("2-0", history.get(0).targetUrl);
        assertEquals("1", history.get(0).caption);
        assertEquals("X", history.get(1).caption);

        // News is chosen by category. The order field carries the item's team value, which is 2
        // for the injury item.
        List<Tag> injuries = new MatchNewsQuery(context, MATCH, "injuries").load();
        assertEquals(1, injuries.size());
        assertEquals("Palmer doubtful", injuries.get(0).name);
        assertEquals(2, injuries.get(0).order);

        // The one live row puts the status (1) in start and the match minute (38) in end.
        List<Range> live = new LiveStatusQuery(context, MATCH).load();
        assertEquals(1, live.size());
        assertArrayEquals(new int[]{1, 38}, new int[]{live.get(0).start, live.get(0).end});
        List<Promo> ads = new AppAdsLoader(context, MATCH).load();
        assertEquals(1, ads.size());
        assertEquals("com.ads.app", ads.get(0).packageName);

        // the timeline: the live score and the half-time score head their periods
        List<Creative> events = new MatchEventsQuery(context, MATCH).load();
        // Two syncs still leave one event and one score row, so both tables were replaced.
        assertEquals(1, events.size());
        List<LeagueMatch> scores = new MatchScoresLoader(context, MATCH).load();
        assertEquals(1, scores.size());
        // Each period is added in turn with Live as the current one, and the shared rows list
        // collects headers and events in that order. Fulltime adds no header because final_score
        // is empty. Saka's goal in half 1 falls under Halftime, and only the Live header here
        // carries the top mark.
        List<app.items.MatchItem> rows = new ArrayList<>();
        TimelineBuilder timeline = new TimelineBuilder();
        for (MatchPeriod period : new MatchPeriod[]{MatchPeriod.Live, MatchPeriod.Halftime, MatchPeriod.Fulltime}) {
            timeline.addPeriodEntries(rows, events, scores.get(0), period, MatchPeriod.Live, new HashSet<>());
        }
        assertEquals(List.of("Live 1-0 top", "Halftime 1-0", "Saka 12"), rowNames(rows));

        // stats per side; the mapper sums both (0) or takes home (1) or away (2) matches
        TeamDetail home = new MatchStatsLoader(context, MATCH, 1).load();
        // The home wins come from each side's nikes field, 5 for the home stats and 3 for the away
        // stats.
        TeamDetail away = new MatchStatsLoader(context, MATCH, 2).load();
        assertEquals(5, home.homeWins);
        assertEquals(3, away.homeWins);
        // In stat(5, 1) home wins are 5 and away wins (nikesa) are 6. Selector 0 sums them to 11,
        // 1 and 2 give each side, and 3 matches neither and gives 0.
        ScoreMapper mapper = new ScoreMapper();
        assertEquals(List.of(5 + 6, 5, 6, 0), List.of(mapper.getPoints(home, 0).wins, mapper.getPoints(home, 1).wins,
                mapper.getPoints(home, 2).wins, mapper.getPoints(home, 3).wins));
        // Under counts are 7 at home and 8 away (undera), and 4-6 goal counts are 4 at home and 5
        // away (sgol46a takes the wins value). The later checks read overa 10 for selector 2 and
        // sgol23 3 for selector 1.
        assertEquals(List.of(7 + 8, 7, 8), List.of(mapper.getCounts(home, 0).under, mapper.getCounts(home, 1).under,
                mapper.getCounts(home, 2).under));
        assertEquals(List.of(4 + 5, 4, 5), List.of(mapper.getTotals(home, 0).goals46, mapper.getTotals(home, 1).goals46,
                mapper.getTotals(home, 2).goals46));
        assertEquals(10, mapper.getCounts(home, 2).over);
        assertEquals(3, mapper.getTotals(home, 1).goals23);
    }

    @Test
    public void positionChartWithOneStandingGivesTheFirstSide() throws Exception {
        // Only home_standing is present, and the empty lists keep every other table empty for this
        // match.
        RestSelectedMatch details = parse("{'match_details':[" + HEADER + "],'home_standing':[" + standing("101", "3", "60")
                + "],'home_matches':[],'away_matches':[],'history':[],'home_stats':[],'away_stats':[],'news':[]}",
                RestSelectedMatch.class);
        MatchDetailsOperations operations = new MatchDetailsOperations(context);
        operations.makeOperations(details, batch, MATCH);
        // the answer holds one side only: the operations store no standing then; store that one
        batch.add(operations.buildStandingOperation(details.homeStanding.get(0), MATCH, 1, 1L));
        // Only the added home standing is stored, so the loader below finds a single row.
        apply();

        // With no away standing the second position reads 0, while the teams count, position and
        // team come from the home row.
        assertArrayEquals(new int[]{20, 3, 101, 0}, chart(MATCH));
        assertEquals(1, new MatchStandingsLoader(context, MATCH).load().size());
        // A match with no standing gives a null chart.
        assertNull(new PositionChartQuery(context, 7002).load());
    }

    @Test
    public void fullHistoryFilteredBySideWithItsStats() throws Exception {
        // Result 601 (2023-03-05) and 603 (2022-01-09) have Arsenal at home, and 602 (2023-10-01)
        // has Chelsea at home. Home, away and total stats carry 5, 3 and 8 wins.
        new MatchHistoryOperations(context).makeOperations(parse("{'match_details':[" + HEADER + "],'final_result':["
                + MatchStoreTest.result("601", "10", "2023-03-05", "101", "102", "1-0", "2-1") + ","
                + MatchStoreTest.result("602", "10", "2023-10-01", "102", "101", "0-0", "0-1") + ","
                + MatchStoreTest.result("603", "10", "2022-01-09", "101", "102", "0-0", "0-0") + "],"
                + "'home_stats':[" + stat(5, 1) + "],'away_stats':[" + stat(3, 2) + "],'total_stats':[" + stat(8, 3) + "]}",
                RestMatchDetailsFullHistory.class), batch);
        apply();

        // Side 0 keeps all three, newest first: 602, 601, 603. The title holds the home team's
        // name and targetUrl the final score. visible is true only for the results where Arsenal,
        // the match's home side, played at home.
        List<Banner> all = new MatchHistoryQuery(context, MATCH, 0).load();
        assertEquals(3, all.size());
        assertEquals(602, all.get(0).id);
        assertEquals("Chelsea", all.get(0).title);
        assertEquals("0-1", all.get(0).targetUrl);
        assertFalse(all.get(0).visible);
        assertEquals(603, all.get(2).id);
        // Side 1 keeps Arsenal's two home results (601, 603), and side 2 keeps 602 alone.
        List<Banner> atHome = new MatchHistoryQuery(context, MATCH, 1).load();
        assertEquals(2, atHome.size());
        assertEquals(601, atHome.get(0).id);
        assertTrue(atHome.get(0).visible);
        assertEquals(1, new MatchHistoryQuery(context, MATCH, 2).load().size());

        // Kind 0 reads the total stats, 1 the home stats and 2 the away stats, and a match with
        // none gives null.
        assertEquals(8, new MatchStatsQuery(context, MATCH, 0).load().homeWins);
        assertEquals(5, new MatchStatsQuery(context, MATCH, 1).load().homeWins);
        assertEquals(3, new MatchStatsQuery(context, MATCH, 2).load().homeWins);
        assertEquals(5, new MatchStatsQuery(context, MATCH, 1).load().awayCleanSheets);
        assertNull(new MatchStatsQuery(context, 7002, 0).load());
    }

    @Test
    public void teamDetailsNextMatchesResultsLeaguesAndStats() throws Exception {
        // Arsenal's next matches are 1201 (league 10, home to Everton) and 1202 (cup 30, home to
        // Chelsea). In league 10 it beat Chelsea 2-1 at home (601) and lost 0-1 away at Everton
        // (602); in the cup it drew 1-1 away at Chelsea (603).
        RestTeamDetails team = parse("{'team':[{'id':'101','name':'Arsenal'}],'next_matches':["
                + nextMatch("1201", "10", "2024-05-20", "103") + "," + nextMatch("1202", "30", "2024-05-25", "102") + "],"
                + "'leagues':[{'league':'10','stats':" + stat(5, 1) + ",'team_matches':["
                + teamMatch("601", "102", "1", "2024-04-01", "2", "1") + "," + teamMatch("602", "103", "2", "2024-04-08", "0", "1")
                + "]},{'league':'30','stats':" + stat(2, 0) + ",'team_matches':["
                + teamMatch("603", "102", "2", "2024-03-01", "1", "1") + "]}]}", RestTeamDetails.class);
        // The second sync deletes the team's rows before inserting, so every count below matches a
        // single sync.
        syncTeamDetails(101, team);
        apply();
        syncTeamDetails(101, team);
        apply();

        // Team id 101 picks one team, and 0 lists every stored team.
        assertEquals("Arsenal", new TeamListQuery(context, 101).load().get(0).label);
        assertEquals(MatchStoreTest.TEAMS.length, new TeamListQuery(context, 0).load().size());

        // The order of the two next matches is not pinned down, so the one to check is picked by
        // id. Filtering by league 30 leaves only the cup match 1202.
        List<MatchItem> next = new MatchListQuery(context, 101, 0).load();
        assertEquals(2, next.size());
        MatchItem first = next.get(0).id == 1201 ? next.get(0) : next.get(1);
        assertEquals("Arsenal", first.homeName);
        assertEquals("Everton", first.awayName);
        assertEquals("Premier League", first.leagueName);
        assertEquals("England", first.countryName);
        assertEquals(40, first.percent1);
        assertEquals(1202, new MatchListQuery(context, 101, 30).load().get(0).id);

        // the team's leagues, once each, as league menu rows
        List<Campaign> leagues = new LeaguesLoader(context, 101).load();
        assertEquals(2, leagues.size());
        // convert with false gives a league row. With true it gives a country row whose leagueId
        // is 0, and both leagues have England as their country.
        EventInfoConverter converter = new EventInfoConverter();
        for (Campaign league : leagues) {
            LeagueItem item = converter.convert(league, false);
            assertEquals("England", item.countryName);
            assertEquals(league.leagueId == 10 ? "Premier League" : "Cup", item.leagueName);
            assertFalse(item.isCountry);
        }
        LeagueItem country = converter.convert(leagues.get(0), true);
        assertTrue(country.isCountry);
        assertEquals(0, country.leagueId);

        // results newest first, narrowed by league and by home/away
        List<MatchSummary> results = new LeagueMatchesLoader(context, 101, null, 0).load();
        // Match 602 (2024-04-08) is newest. Though played away (inout 2), it lists the team as
        // homeName and the opponent as awayName; homeMatch holds the real side, and awayScore is
        // its final_away of 1.
        assertEquals(3, results.size());
        assertEquals(602, results.get(0).id);
        assertEquals("Arsenal", results.get(0).homeName);
        assertEquals("Everton", results.get(0).awayName);
        assertEquals(1, results.get(0).awayScore);
        assertFalse(results.get(0).homeMatch);
        assertEquals(603, results.get(2).id);
        // Limiting to league 10 keeps 601 and 602, side 1 keeps only 601, and side 2 with all
        // leagues (null) keeps 602 and 603.
        assertEquals(2, new LeagueMatchesLoader(context, 101, new int[]{10}, 0).load().size());
        List<MatchSummary> home = new LeagueMatchesLoader(context, 101, new int[]{10, 30}, 1).load();
        assertEquals(1, home.size());
        assertEquals(601, home.get(0).id);
        assertTrue(home.get(0).homeMatch);
        assertEquals(2, new LeagueMatchesLoader(context, 101, null, 2).load().size());

        // Stats come one row per league, so two for Arsenal and one when narrowed to the cup.
        // Chelsea has no stats rows.
        assertEquals(2, new TeamStatsLoader(context, 101, null).load().size());
        List<TeamDetail> cupStats = new TeamStatsLoader(context, 101, new int[]{30}).load();
        assertEquals(1, cupStats.size());
        assertEquals(2, cupStats.get(0).homeWins);
        assertEquals(2, cupStats.get(0).awayCleanSheets);
        assertTrue(new TeamStatsLoader(context, 102, null).load().isEmpty());
    }

    /**
     * Returns the teams count, the first position, the first team id and the second position, in
     * that order.
     */
    private int[] chart(int matchId) {
        Geometry chart = new PositionChartQuery(context, matchId).load();
        return new int[]{chart.teamsCount, chart.firstPosition, chart.firstTeamId, chart.secondPosition};
    }

    /** The team details rows, written the way FootballRepositoryImpl.syncTeamDetails writes them. */
    private void syncTeamDetails(int teamId, RestTeamDetails details) {
        // This is the selection argument for the team_id=? deletes.
        String[] team = {String.valueOf(teamId)};
        // The deletes come first in the batch, so this team's older rows in all three tables are
        // gone before the inserts land.
        for (android.net.Uri uri : new android.net.Uri[]{FootballContract.TeamsNextMatches.CONTENT_URI,
                FootballContract.TeamsResults.CONTENT_URI, FootballContract.TeamsStats.CONTENT_URI}) {
            batch.add(ContentProviderOperation.newDelete(uri).withSelection("team_id=?", team).build());
        }
        // Dates, date-time and the yes/no lock go through DateUtils. Numeric text goes through
        // OperationHelper by value and column pairs.
        for (RestTeamNextMatch m : details.nextMatches) {
            ContentProviderOperation.Builder b = ContentProviderOperation.newInsert(FootballContract.TeamsNextMatches.CONTENT_URI)
                    .withValue("team_id", teamId).withValue("match_date", m.matchDate).withValue("match_time", m.matchTime)
                    .withValue("match_dateTime", DateUtils.parseDateTime(m.matchDate, m.matchTime))
                    .withValue("locked", DateUtils.parseYesNo(m.locked)).withValue("vip_message", m.vipMessage);
            ints(b, m.id, "match_id", m.leagueId, "league_id", m.homeId, "home_id", m.awayId, "away_id",
                    m.percent1, "percent_1", m.percentX, "percent_X", m.percent2, "percent_2");
            batch.add(doubles(b, m.odds1, "odd_1", m.oddsX, "odd_X", m.odds2, "odd_2").build());
        }
        for (RestTeamDetails.RestTeamLeagues teamLeague : details.leagues) {
            // A league value that is not a number makes Integer.parseInt throw
            // NumberFormatException and stops the sync.
            int leagueId = Integer.parseInt(teamLeague.league);
            for (RestTeamDetails.RestLeagueMatch m : teamLeague.teamMatches) {
                ContentProviderOperation.Builder b = ContentProviderOperation.newInsert(FootballContract.TeamsResults.CONTENT_URI)
                        .withValue("result_id", m.id).withValue("team_league_id", leagueId).withValue("team_id", teamId)
                        .withValue("match_date", DateUtils.parseDate(m.matchDate))
                        .withValue("is_home_match", m.inout.equals("1"));
                ints(b, m.otherId, "opponent_id", m.finalHome, "final_home", m.finalAway, "final_away",
                        m.halfHome, "half_home", m.halfAway, "half_away");
                batch.add(doubles(b, m.odds1, "odd_1", m.oddsX, "odd_X", m.odds2, "odd_2").build());
            }
            RestStat s = teamLeague.stats;
            // These sixteen values, home figures then away ones, must line up by index with
            // TeamStatsLoader.TeamStatsColumns.columns, because the loop below pairs them by
            // position.
            String[] values = {s.homeWins, s.homeDraws, s.homeLoses, s.homeUnder, s.homeOver, s.homeGoals01,
                    s.homeGoals23, s.homeGoals46, s.awayWins, s.awayDraws, s.awayLoses, s.awayUnder, s.awayOver,
                    s.awayGoals01, s.awayGoals23, s.awayGoals46};
            ContentProviderOperation.Builder b = ContentProviderOperation.newInsert(FootballContract.TeamsStats.CONTENT_URI)
                    .withValue("team_id", teamId).withValue("league_id", leagueId);
            for (int i = 0; i < values.length; i++) OperationHelper.putInt(values[i], b, TeamStatsLoader.TeamStatsColumns.columns[i]);
            batch.add(b.build());
        }
    }

    /** Pairs of value and column. */
    private static ContentProviderOperation.Builder ints(ContentProviderOperation.Builder b, String... pairs) {
        // Even indexes hold values and odd ones hold column names, so ints(b, "7", "match_id")
        // calls putInt("7", b, "match_id"). An odd count of arguments makes the last pairs[i + 1]
        // run past the array.
        for (int i = 0; i < pairs.length; i += 2) OperationHelper.putInt(pairs[i], b, pairs[i + 1]);
        return b;
    }

    private static ContentProviderOperation.Builder doubles(ContentProviderOperation.Builder b, String... pairs) {
        // This pairs values and columns the same way as ints, through putDouble.
        for (int i = 0; i < pairs.length; i += 2) OperationHelper.putDouble(pairs[i], b, pairs[i + 1]);
        return b;
    }

    // ---- test data ----

    private static final String CUP = "{'id':'30','name':'Cup','country':'1','has_groups':'Y',"
            + "'is_cup':'Y','default':'N','logo':'cup.png','teams_count':'8','matches':0,'inprogress':0,'locked':'false'}";
    /**
     * Premier League match 7001 between Arsenal and Chelsea, with percent_1 45 and locked_flag N.
     */
    private static final String HEADER = "{'id':'7001','league_id':'10','match_date':'2024-05-12','match_time':'15:00',"
            + "'home_id':'101','away_id':'102','odd_1':'2.1','odd_X':'3.3','odd_2':'3.6','percent_1':'45',"
            + "'percent_X':'30','percent_2':'25','locked_flag':'N','vip_message':''}";

    private static String standing(String team, String place, String points) {
        // Only team, place and points vary. teams_count 20 is what the position chart reports as
        // the teams count.
        return "{'id':'" + team + "','league_id':'10','teams_count':'20','place':'" + place + "','matches':'30',"
                + "'nikes':'18','isopalies':'6','httes':'6','gols_yper':'55','gols_kata':'30','gols_diff':'25',"
                + "'points':'" + points + "','color':'#00f'}";
    }

    /** Home figures (wins and losses given), then the away ones under the keys ending in 'a'; away 4-6 goals = wins. */
    private static String stat(int wins, int losses) {
        // For example, stat(5, 1) gives nikes 5, httes 1 and sgol46a 5, with every other figure
        // fixed.
        return "{'nikes':'" + wins + "','isopalies':'2','httes':'" + losses + "','under':'7','over':'9',"
                + "'sgol01':'2','sgol23':'3','sgol46':'4','nikesa':'6','isopaliesa':'1','httesa':'3','undera':'8',"
                + "'overa':'10','sgol01a':'1','sgol23a':'2','sgol46a':'" + wins + "'}";
    }

    private static String nextMatch(String id, String league, String date, String opponent) {
        // Arsenal (101) is always at home, so only the match id, league, date and opponent change.
        return "{'id':'" + id + "','league_id':'" + league + "','match_date':'" + date + "','match_time':'15:00',"
                + "'home_id':'101','away_id':'" + opponent + "','odd_1':'1.6','odd_X':'2.5','odd_2':'4.0',"
                + "'percent_1':'40','percent_X':'35','percent_2':'25','locked':'N'}";
    }

    private static String teamMatch(String id, String opponent, String inout, String date, String home, String away) {
        // inout "1" stores a home result and "2" an away one. The half-time scores are fixed at
        // 0-0.
        return "{'id':'" + id + "','other_id':'" + opponent + "','inout':'" + inout + "','match_date':'" + date
                + "','final_home':'" + home + "','final_away':'" + away + "','half_home':'0','half_away':'0',"
                + "'odd_1':'1.6','odd_X':'3.8','odd_2':'5.5'}";
    }
}
