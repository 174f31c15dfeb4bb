/*
 * Drives the matches tab of the main screen: the Live, Today and Next days lists, sorting by
 * country, taps on locked matches, the help guide, and the errors shown while the server is down.
 * Rows are compared as strings of their visible texts joined with "|", from the base class
 * helpers. The live test swaps RxJava's computation scheduler for a `TestScheduler`, so the
 * refresh timer runs only when the test moves that clock, and the `@After` method resets the
 * hooks. Several checks compare the adapter's `items` list by reference: a new list object means
 * the tab loaded again, and the same object means it did not.
 */
package app.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.material.tabs.TabLayout;
import com.welritix.apps.android.betdata.ui.MainActivity;
import com.welritix.apps.android.betdata.ui.matches.MatchesFragment;
import com.welritix.apps.android.football.R;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.matchdetails.tutorial.TutorialStep;
import app.ui.main.tutorial.TutorialCallbacks;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/** The matches tab of the main screen: today, live and next days lists, sorting, locked matches. */
@RunWith(RobolectricTestRunner.class)
public class MatchesJobTest extends MatchesTestBase {

    @After
    public void resetClock() {
        // Without the reset, a `TestScheduler` set in one test would stay installed, and timers in
        // later tests would wait on a clock nobody advances.
        RxJavaHooks.reset();
    }

    @Test
    public void todayListsTodaysOpenMatchesByKickOffWithTheOwnAppAdAfterTheLast() {
        MatchesFragment tab = openMatchesTab(startApp().get());

        // Kick-off time alone orders the rows, so the 19:00 La Liga match sits between two English
        // matches, and the app's own ad row follows the last one.
        assertEquals(Arrays.asList(day(0),
                "18:45|Kingsbridge United|Redport FC",
                "19:00|Union Valle|Atletico Sierra",
                "20:00|Millhaven Town|Eastwick Rovers",
                "Basket Scores|Live basketball scores and tips|Install"), rows(tab.mRecyclerView));
    }

    @Test
    public void liveShowsMinuteAndScoreAndLoadsAgainEvery12Seconds() {
        TestScheduler clock = new TestScheduler();
        MatchesFragment tab = openMatchesTab(startApp().get());
        // The hook is set after the tab opened, so only work scheduled from the Live selection on
        // uses the test clock.
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);

        tab.mOptionsTab.getTabAt(0).select();
        // `triggerActions` runs what is due at the current virtual time, which starts the Live
        // load without moving the clock.
        clock.triggerActions();
        waitForRows(tab);
        assertEquals(Arrays.asList(
                "18:45|67'|Kingsbridge United|Redport FC|1|1-1",
                "19:00|HT|Union Valle|Atletico Sierra|0-0",
                "Basket Scores|Live basketball scores and tips|Install"), rows(tab.mRecyclerView));

        // The reference is kept so that a reload can be seen as a different list object.
        List<?> shown = tab.adapter.items;
        // At 11 seconds of virtual time nothing has reloaded, so `items` is still the same object;
        // one more second (12 in all) brings the reload.
        clock.advanceTimeBy(11, TimeUnit.SECONDS);
        settle();
        assertSame(shown, tab.adapter.items);
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        waitFor("the live list loaded again", () -> tab.adapter.items != shown);

        // with auto refresh switched off the list loads once more, then stays
        List<?> refreshed = tab.adapter.items;
        // Switching auto refresh off itself loads the list once more.
        tab.mSortingBar.autoRefreshSwitch.performClick();
        waitFor("the list loaded without auto refresh", () -> tab.adapter.items != refreshed);
        List<?> last = tab.adapter.items;
        // After the switch, 24 seconds (two 12-second periods) pass with no further reload.
        clock.advanceTimeBy(24, TimeUnit.SECONDS);
        settle();
        assertSame(last, tab.adapter.items);
    }

    @Test
    public void sortingByCountryGroupsUnderLeagueHeadersAndTappingAgainReversesIt() {
        MatchesFragment tab = openMatchesTab(startApp().get());
        selectSubTab(tab, 2);
        // Each day has a header row followed by its match, and the ad row comes after the third
        // day's match, not at the end.
        assertEquals(Arrays.asList(day(1), "19:00|Ashford Wanderers|Seabrook City",
                day(2), "20:00|Deportivo Luna|Real Costa",
                day(3), "15:00|Eastwick Rovers|Kingsbridge United",
                "Basket Scores|Live basketball scores and tips|Install",
                day(4), "17:30|Redport FC|Millhaven Town",
                day(5), "19:45|Northgate Athletic|Harrow Vale",
                day(6), "18:00|Atletico Sierra|Union Valle"), rows(tab.mRecyclerView));

        List<?> byDate = tab.adapter.items;
        tab.mSortingBar.sortByCountry.performClick();
        // The wait needs a non-null list that differs from the date-sorted one, because the items
        // can be null while the list reloads.
        waitFor("the list sorted by country", () -> tab.adapter.items != null && tab.adapter.items != byDate);
        // Sorting by country groups the matches under headers of the form "Country - League", in
        // order of country.
        assertEquals(Arrays.asList("England - Premier League", "England - League Cup", "Spain - La Liga"),
                headers(rows(tab.mRecyclerView)));

        List<?> ascending = tab.adapter.items;
        // A second tap reverses only the country order: Spain comes first, while Premier League
        // still comes before League Cup within England.
        tab.mSortingBar.sortByCountry.performClick();
        waitFor("the list sorted the other way", () -> tab.adapter.items != null && tab.adapter.items != ascending);
        assertEquals(Arrays.asList("Spain - La Liga", "England - Premier League", "England - League Cup"),
                headers(rows(tab.mRecyclerView)));
    }

    private static List<String> headers(List<String> rows) {
        // Header rows are taken to be those with " - " and no "|"; the list passed in is changed
        // in place and returned.
        rows.removeIf(row -> !row.contains(" - ") || row.contains("|"));
        return rows;
    }

    @Test
    public void aLockedMatchOpensTheSubscribeTabAndIsLeftOutOfTheMatchesDetailsStepThrough() {
        MainActivity main = startApp().get();
        MatchesFragment tab = openMatchesTab(main);
        selectSubTab(tab, 2);

        tapRow(tab.mRecyclerView, "Deportivo Luna");
        // No activity is started for a locked match; the bottom bar moves to its fourth tab
        // instead.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(3, ((TabLayout) main.findViewById(R.id.bottom_nav_bar)).getSelectedTabPosition());

        // back on the matches tab, which reopens on next days
        tapRow(openMatchesTab(main).mRecyclerView, "Ashford Wanderers");
        // Reopening the tab lands on Next days again, where tapping the 304 match starts the
        // details screen.
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(304, details.getIntExtra("com.welritix.apps.android.football.intent.extra.MATCH_ID", 0));
        // Six matches are listed under Next days but only five ids are passed, so the locked match
        // is left out of the ids to step through.
        assertArrayEquals(new int[] {304, 109, 110, 305, 208},
                details.getIntArrayExtra("com.welritix.apps.android.football.intent.extra.MATCHES"));
    }

    /** The help button shows on tablets and in landscape. */
    @Test
    @Config(qualifiers = "land")
    public void theHelpButtonWalksThroughTheGuideAndClosingItLoadsTheListAgain() {
        // The `land` qualifier is what makes the help button shown for this test.
        MatchesFragment tab = openMatchesTab(startApp().get());
        List<?> shown = tab.adapter.items;

        tab.mTutorial.performClick();
        // The guide is taken from the tab's view delegate, which must be a `TutorialStep` for the
        // cast to hold.
        TutorialCallbacks guide = ((TutorialStep) tab.viewDelegate).overlay;
        // The overlay view and its first config are created after the click, so they are waited
        // for before being read.
        waitFor("the first step", () -> guide.overlayView != null && guide.overlayView.config != null);
        TutorialCallbacks.OverlayView overlay = guide.overlayView;
        assertEquals("Matches|The odds for home win, draw and away win.|Next", shown(overlay));
        // With n steps, n - 1 clicks on Next reach the last one; each wait checks that the overlay
        // shows the config of the guide's current step.
        int steps = guide.overlays.size();
        for (int step = 1; step < steps; step++) {
            overlay.nextButton.performClick();
            waitFor("step " + step, () -> overlay.config == guide.overlays.get(guide.index).second);
        }
        // On the last step the Next button reads "Finish".
        assertEquals("Finish", overlay.nextButton.getText().toString());
        overlay.nextButton.performClick();
        // A null parent means Finish removed the overlay from the view tree.
        assertNull(overlay.getParent());
        // Closing the guide loads the list again, which shows as a new `items` object.
        waitFor("the list loaded again", () -> tab.adapter.items != shown);
    }

    @Test
    public void withTheServerDownARefreshKeepsTheListAndAnotherTabTellsItCouldNotLoad() throws Exception {
        MatchesFragment tab = openMatchesTab(startApp().get());
        // The Today rows are kept so that a failed refresh can be shown to leave the list as it
        // was.
        List<String> today = rows(tab.mRecyclerView);
        stopServer();
        // The `finally` block starts the server again even when an assertion fails.
        try {
            // A refresh with the server down shows a toast and keeps the rows already shown.
            tab.mRefresh.performClick();
            waitFor("the error", () -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("No connection. The matches could not be loaded.", ShadowToast.getTextOfLatestToast());
            assertEquals(today, rows(tab.mRecyclerView));

            // Next days has no rows loaded yet, so its failed load shows the error in the tab
            // rather than in a toast.
            tab.mOptionsTab.getTabAt(2).select();
            waitFor("the error view", () -> shown(tab.getView()).endsWith("No connection. The matches could not be loaded."));
            // All visible texts of the tab are joined: the option tab titles, the sort label, then
            // the error message.
            assertEquals("Live|Today|Next days|Sort|No connection. The matches could not be loaded.", shown(tab.getView()));
        } finally {
            startServer();
        }
    }
}
