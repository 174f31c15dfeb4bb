/*
 * Drives the match details screen end to end under Robolectric. Each test starts the app, opens
 * the matches tab and taps a match row through the MatchesTestBase helpers. It then asserts on
 * what MatchDetailsActivity renders and follows clicks into the team, league table, full history
 * and result screens. The expected strings join the visible texts of a view or row with "|".
 * Anything loaded after a click or tab change is polled with waitFor before the assertions that
 * depend on it. The server-down test restarts the server in a finally block, so later tests still
 * find it running.
 */
package app.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.tabs.TabLayout;
import com.welritix.apps.android.betdata.ui.MainActivity;
import com.welritix.apps.android.betdata.ui.component.TipstersBarView;
import com.welritix.apps.android.betdata.ui.matchdetails.MatchDetailsActivity;
import com.welritix.apps.android.betdata.ui.matchdetails.MatchDetailsFullHistoryActivity;
import com.welritix.apps.android.betdata.ui.matches.MatchesFragment;
import com.welritix.apps.android.betdata.ui.results.ResultDetailsActivity;
import com.welritix.apps.android.betdata.ui.results.ResultDetailsFragment;
import com.welritix.apps.android.football.R;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Locale;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The match details screen opened from the matches tab, and its full head-to-head history. */
@RunWith(RobolectricTestRunner.class)
public class MatchDetailsJobTest extends MatchesTestBase {

    @Test
    public void aLiveMatchShowsHeaderTimelineStandingsHistoryNewsStatsAndResults() {
        MainActivity main = startApp().get();
        MatchDetailsActivity details = openDetails(main, openMatchesTab(main), "Kingsbridge United");

        assertEquals("Kingsbridge United|Redport FC", shown(details.headerView));
        TipstersBarView tips = details.headerView.findViewById(R.id.tipsters_bar);
        // The expected list mixes boxed Integer and Double values, and List.equals compares them
        // element by element. So the three counts must equal Integer values and the three
        // percentages Double values; 2.6 would not equal an Integer or a Float.
        assertEquals(Arrays.asList(38, 27, 35, 2.60, 3.30, 2.70), Arrays.asList(tips.homeCount, tips.drawCount,
                tips.awayCount, tips.homePercent, tips.drawPercent, tips.awayPercent));
        assertEquals("England, Premier League|" + day(0) + ", 18:45",
                shown(details.findViewById(R.id.match_league_date)));
        // The score card lists the live state first and then the events from the latest minute
        // down to the earliest.
        assertEquals(Arrays.asList("Live|67'|1-1", "64'|J. Carter|1-1", "58'|T. Reyes", "Half time|1-0",
                "44'|T. Reyes", "23'|1-0|L. Brandt"), rows(list(details, R.id.match_score_info)));
        assertEquals("1|Redport FC|7|3|2|1|0|7-4|3|3|Kingsbridge United|3|3|1|0|2|3-5|-2",
                shown(details.findViewById(R.id.standings)));
        // yearMonth(-21) formats the date 21 days before today, so the single past meeting in the
        // history strip reads as year, then month.
        assertEquals(Arrays.asList(yearMonth(-21) + "|2 - 1"), rows(list(details, R.id.results_history)));
        assertEquals("  •  Second meeting of the season.", shown(details.findViewById(R.id.match_news)));
        assertEquals("Kingsbridge miss their first-choice keeper.", shown(details.findViewById(R.id.home_match_alerts)));
        assertEquals("Redport have scored in every league match.", shown(details.findViewById(R.id.away_match_alerts)));
        assertEquals("Kingsbridge United|Redport FC|As home|1|0|1|1|1|1|0|1|As away|0|1|0|1|0|0|0|1"
                + "|All matches|1|0|2|2|1|1|1|1|All matches|2|1|0|3|0|0|1|2",
                shown(details.findViewById(R.id.team_statistics)));
        // The second pager page also carries a home_team_results card with the same three results
        // as the page the home alert opens.
        View match = details.pagerAdapter.getFragment(1).getView();
        assertEquals(Arrays.asList("Kingsbridge United|1 - 0|Eastwick Rovers", "Kingsbridge United|1 - 3|Millhaven Town",
                "Redport FC|2 - 1|Kingsbridge United"), rows(match.findViewById(R.id.home_team_results).findViewById(R.id.recycler_view)));
    }

    @Test
    public void aHomeAlertOpensTheHomePageWhoseResultsAndChartsFollowTheVenueTab() {
        MainActivity main = startApp().get();
        MatchDetailsActivity details = openDetails(main, openMatchesTab(main), "Kingsbridge United");
        RecyclerView alerts = list(details, R.id.home_match_alerts);
        // findViewHolderForAdapterPosition returns null until the RecyclerView has laid out its
        // children, so the alert list is laid out before its first row is clicked.
        layOut(alerts);
        alerts.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(0, details.viewPager.getCurrentItem());

        View page = details.pagerAdapter.getFragment(0).getView();
        RecyclerView results = page.findViewById(R.id.home_team_results).findViewById(R.id.recycler_view);
        assertEquals(Arrays.asList("Kingsbridge United|1 - 0|Eastwick Rovers", "Kingsbridge United|1 - 3|Millhaven Town",
                "Redport FC|2 - 1|Kingsbridge United"), rows(results));
        // charts concatenates the slice arrays of chart_1, chart_2 and chart_3. Each array sums to
        // the number of listed results: 1+0+2 = 3 here, 1+0+1 = 2 after the home tab and 0+0+1 = 1
        // after the away tab.
        assertEquals("[1.0, 0.0, 2.0][1.0, 2.0][1.0, 1.0, 1.0]", charts(page));

        TabLayout venues = page.findViewById(R.id.home_team_results).findViewById(R.id.tab_options);
        venues.getTabAt(0).select();
        // Selecting a venue tab reloads asynchronously, so the test polls the charts until they
        // change and only then checks the rows.
        waitFor("the home results", () -> charts(page).equals("[1.0, 0.0, 1.0][1.0, 1.0][1.0, 0.0, 1.0]"));
        assertEquals(Arrays.asList("Kingsbridge United|1 - 0|Eastwick Rovers", "Kingsbridge United|1 - 3|Millhaven Town"),
                rows(results));

        venues.getTabAt(2).select();
        waitFor("the away results", () -> charts(page).equals("[0.0, 0.0, 1.0][0.0, 1.0][0.0, 1.0, 0.0]"));
        assertEquals(Arrays.asList("Redport FC|2 - 1|Kingsbridge United"), rows(results));
    }

    @Test
    public void theCardsLeadToTheTeamTheLeagueTableAndThePastMeeting() {
        MainActivity main = startApp().get();
        MatchDetailsActivity details = openDetails(main, openMatchesTab(main), "Kingsbridge United");

        // started pops the next started intent from the activity's shadow, so each click's intent
        // is checked before the next click queues another.
        details.headerView.findViewById(R.id.home_team_name).performClick();
        assertEquals("TeamDetailsActivity TEAMS=[12, 11] TEAM_ID=12", started(details));
        details.findViewById(R.id.match_standings).performClick();
        assertEquals("LeagueTableActivity AWAY_TEAM_ID=11 HOME_TEAM_ID=12 LEAGUE_ID=1 LEAGUE_TYPE=1", started(details));
        RecyclerView meetings = list(details, R.id.results_history);
        meetings.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("ResultDetailsActivity RESULTS=[101] RESULT_ID=101", started(details));
    }

    @Test
    public void previousAndNextStepThroughTheMatchesOfTheListItWasOpenedFrom() {
        MainActivity main = startApp().get();
        MatchDetailsActivity details = openDetails(main, openMatchesTab(main), "Kingsbridge United");

        details.previousButton.performClick();
        // Previous updates matchId at once, so no wait is needed; the rendered content is only
        // checked after Next.
        assertEquals(107, details.matchId);

        details.nextButton.performClick();
        waitFor("the next match", () -> shown(details.headerView).equals("Union Valle|Atletico Sierra"));
        // Laying out the decor view binds the score card's rows for the new match before rows
        // reads them.
        layOut(details.getWindow().getDecorView());
        assertEquals("Spain, La Liga|" + day(0) + ", 19:00", shown(details.findViewById(R.id.match_league_date)));
        assertEquals(Arrays.asList("Live|HT|0-0", "Half time|0-0", "33'|F. Navas"), rows(list(details, R.id.match_score_info)));
    }

    @Test
    public void fullHistoryListsEveryMeetingAndTheHomeAndAwayTabsFilterThem() {
        MainActivity main = startApp().get();
        MatchesFragment tab = openMatchesTab(main);
        // Sub-tab 2 of the matches tab lists the Northgate Athletic match used below.
        selectSubTab(tab, 2);
        MatchDetailsActivity details = openDetails(main, tab, "Northgate Athletic");
        // The details card shows two meetings, and the full history screen is expected to list the
        // same two.
        assertEquals(2, list(details, R.id.results_history).getAdapter().getItemCount());

        details.findViewById(R.id.button_full_history).performClick();
        MatchDetailsFullHistoryActivity history = follow(details, MatchDetailsFullHistoryActivity.class).get();
        RecyclerView meetings = history.findViewById(R.id.recycler_view);
        waitFor("the meetings", () -> meetings.getAdapter().getItemCount() == 2);
        assertEquals("Northgate Athletic|Harrow Vale", shown(history.findViewById(R.id.match_header)));
        assertEquals(Arrays.asList(month(-3) + "|Harrow Vale|0 - 2|Northgate Athletic",
                month(-10) + "|Northgate Athletic|1 - 1|Harrow Vale"), rows(meetings));

        TabLayout venues = history.findViewById(R.id.tab_options);
        venues.getTabAt(0).select();
        waitFor("the home meetings", () -> meetings.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList(month(-10) + "|Northgate Athletic|1 - 1|Harrow Vale"), rows(meetings));
        assertEquals("[0.0, 1.0, 0.0][1.0, 0.0][0.0, 1.0, 0.0]", charts(history.getWindow().getDecorView()));

        venues.getTabAt(2).select();
        // The home and away filters each leave one row, so waiting on the item count would pass at
        // once; the wait instead looks for the away meeting's score.
        waitFor("the away meetings", () -> rows(meetings).get(0).contains("0 - 2"));
        assertEquals(Arrays.asList(month(-3) + "|Harrow Vale|0 - 2|Northgate Athletic"), rows(meetings));
        assertEquals("[1.0, 0.0, 0.0][1.0, 0.0][0.0, 1.0, 0.0]", charts(history.getWindow().getDecorView()));

        tapRow(meetings, "0 - 2");
        ResultDetailsFragment result = (ResultDetailsFragment) follow(history, ResultDetailsActivity.class).get()
                .getSupportFragmentManager().findFragmentById(R.id.content_container);
        waitFor("the meeting's result", () -> "Harrow Vale|Northgate Athletic".equals(shown(result.mHeader)));
    }

    @Test
    public void withTheServerDownTheDetailsTellTheMatchCouldNotBeLoaded() throws Exception {
        MainActivity main = startApp().get();
        MatchesFragment tab = openMatchesTab(main);
        // The server stops after the matches tab has loaded, so the row can still be tapped while
        // the details request fails.
        stopServer();
        try {
            tapRow(tab.mRecyclerView, "Kingsbridge United");
            MatchDetailsActivity details = follow(main, MatchDetailsActivity.class).get();
            // The toast arrives after the failed request, so the test waits for any toast before
            // comparing its text.
            waitFor("the error", () -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("No connection. The match details could not be loaded.", ShadowToast.getTextOfLatestToast());
            layOut(details.getWindow().getDecorView());
            assertEquals("The match details could not be shown.", shown(details.findViewById(R.id.match_league_date)));
        } finally {
            // The restart sits in finally so a failed assertion does not leave the server down for
            // the following tests.
            startServer();
        }
    }

    /** Year and month as the history strip shows them. */
    static String yearMonth(int fromToday) {
        // The date is today's date in UTC shifted by fromToday days, formatted in Locale.US as
        // year, "|" and the three-letter month, for example "Mar".
        return LocalDate.now(ZoneOffset.UTC).plusDays(fromToday).format(DateTimeFormatter.ofPattern("yyyy|MMM", Locale.US));
    }

    static String month(int fromToday) {
        // Same date as yearMonth but with month first and then year, the order the full history
        // rows use.
        return LocalDate.now(ZoneOffset.UTC).plusDays(fromToday).format(DateTimeFormatter.ofPattern("MMM|yyyy", Locale.US));
    }

    /** The slices of the three pie charts in a view. */
    static String charts(View view) {
        // The three charts are looked up inside the given view, so the result depends only on that
        // page or window.
        return slices(view.findViewById(R.id.chart_1)) + slices(view.findViewById(R.id.chart_2))
                + slices(view.findViewById(R.id.chart_3));
    }

    /** The screen the activity asked for, with its extras. */
    static String started(MatchDetailsActivity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // The regex drops everything up to the last dot, leaving the simple name of the started
        // activity class.
        StringBuilder out = new StringBuilder(next.getComponent().getClassName().replaceAll(".*\\.", ""));
        // The extras are sorted by key in a TreeSet, so the output order is stable whatever order
        // the Bundle returns.
        for (String key : new TreeSet<>(next.getExtras().keySet())) {
            Object value = next.getExtras().get(key);
            // The extra-key prefix is stripped so only the short key shows. int[] values go
            // through Arrays.toString, giving for example "[12, 11]" instead of an array identity
            // string.
            out.append(' ').append(key.replace("com.welritix.apps.android.football.intent.extra.", "")).append('=')
                    .append(value instanceof int[] ? Arrays.toString((int[]) value) : value);
        }
        return out.toString();
    }

    static RecyclerView list(MatchDetailsActivity details, int card) {
        // Each card has its own inner recycler_view, so the lookup is scoped to the card to get
        // that card's list.
        return details.findViewById(card).findViewById(R.id.recycler_view);
    }

    static String slices(PieChart chart) {
        // The array is sized from the entry count of the chart's data set, and each entry's value
        // is copied in order.
        float[] values = new float[chart.getData().getDataSet().getEntryCount()];
        for (int i = 0; i < values.length; i++) {
            values[i] = chart.getData().getDataSet().getEntryForIndex(i).getValue();
        }
        return Arrays.toString(values);
    }
}
