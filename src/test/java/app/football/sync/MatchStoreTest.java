/*
 * Syncs match lists, results, league tables, team forms and league stats into the provider, then
 * reads them back through the list loaders, queries and item builders. setUp stores two leagues
 * and five teams, which the loaders join to fill in league, country and team names. Operations
 * queue in the shared batch and show only after apply. The JSON helpers fix dates, odds and
 * percents so each test varies only the fields it checks. Refreshing one filter or syncing twice
 * shows that rows are replaced per mode, type and league and never appended.
 */
package app.football.sync;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.welritix.apps.android.betdata.data.rest.model.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.data.media.MatchPeriod;
import app.data.model.*;
import app.match.loaders.*;
import app.match.mapper.PeriodItemBuilder;

/**
 * Match lists, results, league tables, forms and league stats: server answers stored by the sync
 * operations and read back by the loaders the screens use.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchStoreTest extends StoreTestBase {

    @Before
    public void setUp() {
        addLeagues(1, "{'leagues':[" + PREMIER + "," + LIGA + "]}");
        addTeams(TEAMS);
    }

    // ---- matches ----

    private void matches(int mode, int type, int leagueId, String json) {
        // Mode 2 is used with league 0 for all-league tabs, and mode 1 with a league id for one
        // league's tabs.
        new LeagueMatchOperations(context).makeOperations(parse(json, RestLeagueMatchList.class), batch, mode, type, leagueId);
    }

    private List<MatchItem> list(int kind, int type, int leagueId, int sort, boolean asc, boolean byPercent) {
        // The arguments are mode, tab type and league, then a sort key, its direction, and whether
        // the percent sort ignores the lock.
        return new MatchListLoader(context, kind, type, leagueId, sort, asc, byPercent).query();
    }

    private static List<Integer> ids(List<MatchItem> items) {
        List<Integer> ids = new ArrayList<>();
        for (MatchItem item : items) ids.add(item.id);
        return ids;
    }

    @Test
    public void todayMatchesJoinLeagueAndTeamsSortedWithTheInlineAd() throws Exception {
        // Today (type 3) holds 1001 (La Liga, 18:00, 70%), 1002 (Premier League, 20:00, 40%) and
        // 1003 (Premier League, 16:00, 90%, locked). The live tab (type 4) holds 1004.
        matches(2, 3, 0, "{'league_match':["
                + match("1001", "20", "18:00", "201", "202", "'percent_1':'70','locked':'N'") + ","
                + match("1002", "10", "20:00", "101", "102", "'percent_1':'40','locked':'N'") + ","
                + match("1003", "10", "16:00", "103", "101", "'percent_1':'90','locked':'Y'") + "],"
                + "'show_ads':[" + AD + "]}");
        matches(2, 4, 0, "{'league_match':[" + match("1004", "20", "17:00", "202", "201",
                "'live_score':'1-0','live_match_time':'63','live_match_status':'2','live_home_red_cards':'1',"
                        + "'live_highlight_flag':'Y','live_view_index':'4'") + "]}");
        apply();

        // by country, then league, then kick-off: England's two matches first
        List<MatchItem> today = list(2, 3, 0, 1, true, false);
        assertEquals(List.of(1003, 1002, 1001), ids(today));
        MatchItem first = today.get(0);
        assertEquals("England", first.countryName);
        assertEquals("Premier League", first.leagueName);
        assertEquals("Everton", first.homeName);
        assertEquals("Arsenal", first.awayName);
        assertTrue(first.locked);
        assertFalse(today.get(1).locked);
        // 1003 keeps the helper's empty live_match_time, which reads back as -1.
        assertEquals(-1, first.liveTime);

        // newest kick-off first; by percent 1: the locked match goes last whatever its percent
        assertEquals(List.of(1002, 1001, 1003), ids(list(2, 3, 0, 2, false, false)));
        // Sort 3 descending without byPercent sends locked 1003 last after 70 and 40. With
        // byPercent the lock is ignored, and 90, 70, 40 gives 1003, 1001, 1002.
        assertEquals(List.of(1001, 1002, 1003), ids(list(2, 3, 0, 3, false, false)));
        assertEquals(List.of(1003, 1001, 1002), ids(list(2, 3, 0, 3, false, true)));

        // the live tab holds only its own match, with its live state
        List<MatchItem> live = list(2, 4, 0, 9, true, false);
        // Only 1004 went into type 4, so the three today matches stay out of the live tab.
        assertEquals(1, live.size());
        assertEquals("1-0", live.get(0).liveScore);
        assertEquals(63, live.get(0).liveTime);
        assertTrue(live.get(0).highlight);
        assertEquals("Sevilla", live.get(0).homeName);

        // the ad of the today answer, its 1-based position made 0-based
        List<Detail> ads = new AdPositionLoader(context, 2, 3, 0).load();
        // Ads are kept per mode, type and league, so the live tab, whose answer had no show_ads,
        // has none.
        assertEquals(1, ads.size());
        assertEquals("com.ads.app", ads.get(0).packageName);
        assertEquals(1, ads.get(0).rating);
        assertTrue(new AdPositionLoader(context, 2, 4, 0).load().isEmpty());

        // refreshing today replaces today's rows only
        matches(2, 3, 0, "{'league_match':[" + match("1005", "10", "21:00", "102", "103", "") + "]}");
        // The new today answer carries no ad and replaces the old one, while the live row 1004 is
        // left alone.
        apply();
        assertEquals(List.of(1005), ids(list(2, 3, 0, 2, true, false)));
        assertEquals(List.of(1004), ids(list(2, 4, 0, 0, true, false)));
        assertTrue(new AdPositionLoader(context, 2, 3, 0).load().isEmpty());
    }

    @Test
    public void leagueVipTabMapsStatusSixToVip() throws Exception {
        // Premier League is stored in scope 6 as well. Then come 1101, locked with a VIP message,
        // in league 10's VIP tab, 1102 in league 10's today tab, and 1103 in the all-league VIP
        // tab.
        addLeagues(6, "{'leagues':[" + PREMIER + "]}");
        matches(1, 6, 10, "{'league_match':["
                + match("1101", "10", "15:00", "101", "102", "'locked':'Y','vip_message':'VIP only'") + "],"
                + "'show_ads':[" + AD + "]}");
        matches(1, 3, 10, "{'league_match':[" + match("1102", "10", "17:00", "102", "103", "") + "]}");
        matches(2, 6, 0, "{'league_match':[" + match("1103", "20", "19:00", "201", "202", "") + "]}");
        apply();

        List<MatchItem> vip = list(1, 6, 10, 0, false, false);
        assertEquals(List.of(1101), ids(vip));
        assertEquals("VIP only", vip.get(0).vipMessage);
        assertTrue(vip.get(0).locked);
        assertEquals("Arsenal", vip.get(0).homeName);
        // The ad was stored for league 10's VIP tab only, so league 20 finds none.
        assertEquals(1, new AdPositionLoader(context, 1, 6, 10).load().size());
        assertTrue(new AdPositionLoader(context, 1, 6, 20).load().isEmpty());

        // the league's today tab needs its leagues stored as 'today': none here
        assertTrue(list(1, 3, 10, 0, false, false).isEmpty());
        // After Premier League is stored in scope 3, the stored today match 1102 becomes visible.
        addLeagues(3, "{'leagues':[" + PREMIER + "]}");
        apply();
        assertEquals(List.of(1102), ids(list(1, 3, 10, 0, false, false)));
        // the all-leagues VIP tab holds the mode 2 rows only
        assertEquals(List.of(1103), ids(list(2, 6, 0, 0, false, false)));

        // refreshing the league's VIP tab leaves its today rows
        matches(1, 6, 10, "{'league_match':[]}");
        // An empty answer clears league 10's VIP rows, and the count of 1 below shows its today
        // row survived.
        apply();
        assertTrue(list(1, 6, 10, 0, false, false).isEmpty());
        assertEquals(1, list(1, 3, 10, 0, false, false).size());
    }

    // ---- results ----

    @Test
    public void resultsListAndAResultWithItsEventsByPeriod() throws Exception {
        // Mode 2 gets 501 (2024-05-01, Arsenal 2-1 Chelsea) and 502 (2024-05-02). Mode 1 gets 503
        // for league 10.
        new FinalResultOperations(context).makeOperations(parse("{'final_result':["
                + result("501", "10", "2024-05-01", "101", "102", "1-0", "2-1") + ","
                + result("502", "20", "2024-05-02", "201", "202", "0-0", "0-1") + "]}", RestFinalResultList.class),
                batch, 2, 1, 0);
        new FinalResultOperations(context).makeOperations(parse("{'final_result':["
                + result("503", "10", "2024-04-20", "102", "103", "0-0", "1-1") + "]}", RestFinalResultList.class),
                batch, 1, 1, 10);
        apply();

        // Results come newest first, so 502 leads. The names are joined in, and the scores and the
        // result "1" come from the answer.
        List<LeagueResult> results = new MatchesLoader(context, 2, 1, 0, 2, false).load();
        assertEquals(2, results.size());
        assertEquals(502, results.get(0).id);
        LeagueResult arsenal = results.get(1);
        assertEquals("Arsenal", arsenal.homeTeamName);
        assertEquals("Chelsea", arsenal.awayTeamName);
        assertEquals("Premier League", arsenal.leagueName);
        assertEquals("1-0", arsenal.halfTimeScore);
        assertEquals("2-1", arsenal.fullTimeScore);
        assertEquals("1", arsenal.finalResult);
        // the league's own results (mode 1) stay off that list and show on the league's
        assertEquals(503, new MatchesLoader(context, 1, 1, 10, 0, false).load().get(0).id);

        // The result string has one closing brace, at its end, so replace only appends
        // penalty_score. Events: Saka 30' and Palmer's card 45+1 in half 1, Palmer 60' and Havertz
        // 90+2 in half 2.
        RestFinalResultWithEvents details = parse("{'final_result':["
                + result("501", "10", "2024-05-01", "101", "102", "1-0", "2-1").replace("}", ",'penalty_score':''}")
                + "],'events':["
                + event(1, "goal", "30", "0", "1", "1-0", "Saka") + ","
                + event(2, "card", "45", "1", "1", "", "Palmer") + ","
                + event(2, "goal", "60", "0", "2", "1-1", "Palmer") + ","
                + event(1, "goal", "90", "2", "2", "2-1", "Havertz") + "]}", RestFinalResultWithEvents.class);
        new FinalResultOperations2(context).makeOperations(details, batch);
        apply();
        // synced twice: the events are replaced, not doubled
        new FinalResultOperations2(context).makeOperations(details, batch);
        apply();

        // Mode 3 with id 501 picks that one result. extraTimeScore stays null because the answer
        // never set it.
        List<LeagueResult> one = new MatchesLoader(context, 3, 1, 0, 0, false, 501).load();
        assertEquals(1, one.size());
        assertEquals("Arsenal", one.get(0).homeTeamName);
        assertNull(one.get(0).extraTimeScore);
        List<Creative> events = new MatchEventsLoader(context, 501).load();
        // Four events after two syncs confirm replacement. They run by sort_index from high to
        // low, so Havertz (90) comes first and Saka (30) last. Half 2 maps to Fulltime and half 1
        // to Halftime, and impressionUrl holds the player.
        assertEquals(4, events.size());
        assertEquals("Havertz", events.get(0).impressionUrl);
        assertEquals(MatchPeriod.Fulltime, events.get(0).media);
        assertEquals(MatchPeriod.Halftime, events.get(3).media);

        // each period with a score heads its own events; no extra time, an empty penalty score
        List<app.items.MatchItem> rows = new ArrayList<>();
        // Every period is added with Fulltime as current. Halftime and Fulltime each put their
        // header before their events, minute 45 before 30 and 90 before 60, and only Fulltime
        // carries the top mark.
        for (MatchPeriod period : MatchPeriod.values()) {
            new PeriodItemBuilder().addTabEntries(rows, new PageLayout(one.get(0), events), period, MatchPeriod.Fulltime);
        }
        assertEquals(List.of("Halftime 1-0", "Palmer 45+1", "Saka 30", "Fulltime 2-1 top", "Havertz 90+2",
                "Palmer 60"), rowNames(rows));
        // Row 4 is Havertz's goal, whose event_team_index is 1.
        assertEquals(1, ((app.items.EventItem) rows.get(4)).side);
    }

    // ---- tables, forms, stats ----

    private List<League> table(int leagueId, int type) {
        return new StandingsQuery(context, leagueId, type).load();
    }

    @Test
    public void leagueTableInStoredOrderAndTeamForms() throws Exception {
        // Three rows go into league 10 and one into league 20, and each call carries its league
        // id.
        new LeagueTableOperations(context).makeOperations(parse("{'league_table':["
                + tableRow("102", "10", "1", "70") + "," + tableRow("103", "10", "2", "61") + ","
                + tableRow("101", "10", "3", "60") + "]}", RestLeagueTableList.class), batch, 10);
        new LeagueTableOperations(context).makeOperations(parse("{'league_table':["
                + tableRow("201", "20", "1", "80") + "]}", RestLeagueTableList.class), batch, 20);
        apply();

        List<League> table = table(10, 1);
        // Place 1 to 3 gives Chelsea, Everton, Arsenal. goalDifference is gols_diff (-5), name is
        // the group 'A', and form is the 'CL' symbol.
        assertEquals(3, table.size());
        assertEquals("Chelsea", table.get(0).teamName);
        assertEquals("Everton", table.get(1).teamName);
        assertEquals("Arsenal", table.get(2).teamName);
        assertEquals(3, table.get(2).position);
        assertEquals(60, table.get(2).points);
        assertEquals(-5, table.get(2).goalDifference);
        assertEquals("A", table.get(2).name);
        assertEquals("CL", table.get(2).form);
        // the table is read with the league's filter type
        assertTrue(table(10, 3).isEmpty());

        // a refresh replaces its league's rows only
        new LeagueTableOperations(context).makeOperations(parse("{'league_table':["
                + tableRow("101", "10", "1", "63") + "]}", RestLeagueTableList.class), batch, 10);
        apply();
        // Only Arsenal's new row remains for league 10, with 63 points, and league 20's Barcelona
        // row is left alone.
        assertEquals(1, table(10, 1).size());
        assertEquals(63, table(10, 1).get(0).points);
        assertEquals("Barcelona", table(20, 1).get(0).teamName);

        // Form rows for Arsenal and Chelsea in league 10. The read order is not pinned down, so
        // Arsenal is picked by id below.
        new TeamFormSyncOperation(context).makeOperations(parse("{'league_table':["
                + "{'id':'101','league_id':'10','place':'2','group':'A','matches':'5','nikes':'3','isopalies':'1',"
                + "'httes':'1','gols_yper':'9','gols_kata':'4','gols_diff':'5','points':'10','wdl_symbols':'WWDLW'},"
                + "{'id':'102','league_id':'10','place':'1','group':'A','matches':'5','nikes':'4','isopalies':'1',"
                + "'httes':'0','gols_yper':'12','gols_kata':'3','gols_diff':'9','points':'13','wdl_symbols':'WWWDW'}]}",
                RestTeamFormList.class), batch, 10);
        apply();
        List<LeagueForm> forms = new StandingsLoader(context, 10, 1).load();
        assertEquals(2, forms.size());
        LeagueForm arsenal = forms.get(0).teamId == 101 ? forms.get(0) : forms.get(1);
        assertEquals("Arsenal", arsenal.teamName);
        // leagueName carries the group, position the place, and form the wdl_symbols.
        assertEquals("A", arsenal.leagueName);
        assertEquals(2, arsenal.position);
        assertEquals(10, arsenal.points);
        assertEquals(5, arsenal.goalDifference);
        assertEquals("WWDLW", arsenal.form);
        assertTrue(new StandingsLoader(context, 20, 1).load().isEmpty());
    }

    @Test
    public void leagueStatsWithResultTilesAndScoreSlots() throws Exception {
        // Match counts, 1-X-2 and under/over totals, three goal bands, half/final shares and score
        // shares for the 1, X and 2 lists.
        String stats = "{'league_stats':[{'id':'10','totals_1':'30','totals_2':'40','totals_3':'20',"
                + "'matches_done':'90','matches_all':'380','stats_home':'42','stats_draw':'26','stats_away':'22',"
                + "'stats_over':'50','stats_under':'40'}],"
                + "'half_final_stats':[" + share("1/1", "27") + "," + share("X/X", "14") + "],"
                + "'result_1_stats':[" + share("1-0", "10") + "," + share("2-0", "12") + "],"
                + "'result_X_stats':[" + share("1-1", "15") + "],"
                + "'result_2_stats':[" + share("0-1", "8") + "]}";
        // Synced twice; the two half/final tiles below show that the second sync replaced the
        // first.
        new LeagueStatsOperations(context).makeOperations(parse(stats, RestLeagueStatsList.class), batch, 10);
        apply();
        new LeagueStatsOperations(context).makeOperations(parse(stats, RestLeagueStatsList.class), batch, 10);
        apply();

        // rows and columnCount get 90 and 380 played and all. gutter and the top and bottom
        // margins get 42, 26, 22 home, draw and away. The left and right margins get 40 under and
        // 50 over, and paddingTop, paddingBottom and itemSpacing get the goal bands 30, 40, 20.
        Layout2 layout = new MatchDetailsQuery(context, 10).load();
        // played/all, 1-X-2, under/over, goal bands, as the stats screen reads them
        assertArrayEquals(new int[]{90, 380, 42, 26, 22, 40, 50, 30, 40, 20}, new int[]{layout.rows,
                layout.columnCount, layout.gutter, layout.listMarginTop, layout.listMarginBottom, layout.listMarginLeft,
                layout.listMarginRight, layout.paddingTop, layout.paddingBottom, layout.itemSpacing});
        // half/final shares as stored; score shares by list (1, X, 2), most frequent first
        assertEquals("1/1", layout.tiles.get(0).label);
        assertEquals("X/X", layout.tiles.get(1).label);
        assertEquals(2, layout.tiles.size());
        // Within each list shares are ordered by their fores count, so 2-0 (12) leads 1-0 (10).
        assertEquals(List.of("2-0", "1-0"), labels(layout.primarySlots));
        assertEquals(List.of("1-1"), labels(layout.secondarySlots));
        assertEquals(List.of("0-1"), labels(layout.tertiarySlots));
        // A league with no stats gives null.
        assertNull(new MatchDetailsQuery(context, 20).load());
    }

    // ---- test data ----

    static final String PREMIER = "{'id':'10','name':'Premier League','country':'1','has_groups':'N',"
            + "'is_cup':'N','default':'Y','logo':'pl.png','teams_count':'20','matches':3,'inprogress':1,'locked':'false'}";
    static final String LIGA = "{'id':'20','name':'La Liga','country':'2','has_groups':'N',"
            + "'is_cup':'N','default':'N','logo':'ll.png','teams_count':'20','matches':2,'inprogress':0,'locked':'false'}";
    /**
     * Each entry is an id and a team name joined by a colon.
     */
    static final String[] TEAMS = {"101:Arsenal", "102:Chelsea", "103:Everton", "201:Barcelona", "202:Sevilla"};
    /**
     * ad_position 2 is 1-based; the ad loader reads it back as 0-based rating 1.
     */
    private static final String AD = "{'app_package':'com.ads.app','app_logo':'ad.png','app_title':'Ad App',"
            + "'add_text':'Try it','button_text':'Install','own_ads_parameter':7,'ad_position':2}";

    /** A match on 2024-05-10; more holds extra or overriding fields (Gson keeps the last one). */
    private static String match(String id, String league, String time, String home, String away, String more) {
        // An empty more adds nothing. Otherwise its keys follow the defaults, so a repeated key
        // such as 'locked' overrides them.
        return "{'id':'" + id + "','league_id':'" + league + "','match_date':'2024-05-10','match_time':'" + time
                + "','home_id':'" + home + "','away_id':'" + away + "','odd_1':'1.5','odd_X':'3.5','odd_2':'5.0',"
                + "'percent_1':'50','percent_X':'30','percent_2':'20','locked':'N','live_match_time':''"
                + (more.isEmpty() ? "" : "," + more) + "}";
    }

    static String result(String id, String league, String date, String home, String away, String half, String full) {
        // Only the id, league, date, teams and the half and final scores vary. final_result is
        // always '1'.
        return "{'id':'" + id + "','league_id':'" + league + "','match_date':'" + date + "','match_time':'15:00',"
                + "'home_id':'" + home + "','away_id':'" + away + "','odd_1':'1.8','odd_X':'3.4','odd_2':'4.2',"
                + "'percent_1':'55','percent_X':'25','percent_2':'20','locked_flag':'N','final_odd':'1.8',"
                + "'final_result':'1','win_percent':'55','halftime_score':'" + half + "','final_score':'" + full + "'}";
    }

    static String event(int team, String type, String time, String plus, String half, String score, String player) {
        // sort_index copies event_time, so events sort by minute.
        return "{'event_team_index':" + team + ",'event_type':'" + type + "','event_time':'" + time
                + "','event_time_plus':'" + plus + "','event_player':'" + player + "','event_score':'" + score
                + "','event_half':'" + half + "','sort_index':'" + time + "'}";
    }

    private static String tableRow(String team, String league, String place, String points) {
        // Every row has group 'A', symbol 'CL', goal difference -5 and color '3'; only team,
        // league, place and points vary.
        return "{'id':'" + team + "','league_id':'" + league + "','symbol':'CL','group':'A','place':'" + place
                + "','matches':'30','nikes':'18','isopalies':'6','httes':'6','gols_yper':'50','gols_kata':'55',"
                + "'gols_diff':'-5','points':'" + points + "','color':'3'}";
    }

    private static List<String> labels(List<Layout2.Tile> tiles) {
        // Collects tile labels in list order, so checks can compare whole lists.
        List<String> labels = new ArrayList<>();
        for (Layout2.Tile tile : tiles) labels.add(tile.label);
        return labels;
    }

    private static String share(String value, String count) {
        // percent is fixed at 12.5; only the count in 'fores' sets the order within a list.
        return "{'value':'" + value + "','percent':'12.5','fores':'" + count + "'}";
    }
}
