/*
 * Drives the leagues tab from app start under Robolectric and checks what it shows against the
 * sample data the stub score server serves. Each test opens the tab through the base class, acts
 * through the league list, the pager, the bottom navigation bar or a connectivity broadcast, and
 * then reads the visible texts back as lists in screen order. Nothing is asserted before `await`
 * has seen the expected state, because league loads and the list's delayed opening of a league run
 * on the app's clock. The expected lists follow the sample data, so changing that data means
 * changing these lists.
 */
package app.jobs;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.welritix.apps.android.betdata.ui.MainActivity;
import com.welritix.apps.android.betdata.ui.leagues.LeaguesFragment;
import com.welritix.apps.android.betdata.ui.leaguesnav.LeaguesNavFragment;
import com.welritix.apps.android.football.R;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import scoreserver.ScoreServer;

/**
 * The leagues tab: the league list with its filters and exclusions, and the five pages of a
 * league, all reached from the app's start.
 */
@RunWith(RobolectricTestRunner.class)
public class LeaguesJobTest extends LeaguesTestBase {

    @Test
    public void leaguesTabOpensTheDefaultLeagueWithItsFivePages() {
        // The tab counts as open once the toolbar has a league name; the pages may still be
        // loading, which is why each page is read through `pageTexts`, which selects the tab and
        // waits for that page.
        LeaguesFragment leagues = openLeaguesTab();

        assertEquals("Premier League", leagues.mToolbarLeagueName.getText().toString());
        // upcoming and live matches of the league, by date
        assertEquals(asList("Kingsbridge United", "Millhaven Town", "Eastwick Rovers", "Redport FC"),
                pageTexts(leagues, 0, R.id.home_team_name));
        // finished matches, newest first
        assertEquals(asList("1-0", "3-1", "2-2", "1-3", "0-0", "2-1"), pageTexts(leagues, 1, R.id.score));
        // The standings page pairs by row with the points below (Redport FC 7, Millhaven Town 4,
        // Kingsbridge United 3, Eastwick Rovers 2), so the table shows the most points first.
        assertEquals(asList("Redport FC", "Millhaven Town", "Kingsbridge United", "Eastwick Rovers"),
                pageTexts(leagues, 2, R.id.teamName));
        // `texts` is enough here, with no wait, because `pageTexts` on the line above already
        // waited for page 2 to fill.
        assertEquals(asList("7", "4", "3", "2"), texts(page(leagues, 2).getView(), R.id.points));
        // Goal differences keep their sign as text, so a zero difference shows as "0" and the
        // others as "+3" or "-2".
        assertEquals(asList("+3", "0", "-2", "-1"), pageTexts(leagues, 3, R.id.goalsDiff));
        // The single value of 6 matches played agrees with the six finished scores on page 1.
        assertEquals(asList("6"), pageTexts(leagues, 4, R.id.matches_played));
        // Searching only under the home scores list keeps any other `description` texts on the
        // stats page out of the result.
        assertEquals(asList("1-0", "2-1", "3-1"),
                texts(page(leagues, 4).getView().findViewById(R.id.recycler_view_scores_home), R.id.description));

        // swiping the pager moves the tab strip along
        leagues.mPager.setCurrentItem(1);
        // Only the pager is moved, so a selected tab position of 1 proves that the pager drives
        // the tab strip.
        assertEquals(1, leagues.mTabLayout.getSelectedTabPosition());
    }

    @Test
    public void aStatsLoadCutShortByAPauseStartsAgainOnResume() {
        // The controller is kept, not only its activity, so the test can pause and resume the app
        // itself.
        ActivityController<MainActivity> app = startApp();
        LeaguesFragment leagues = openLeaguesTab(app);
        // the stats page is made and starts its load, and the app goes to the background before it answers
        leagues.mPager.setCurrentItem(4);
        // If a load that a pause cut short were never started again, page 4 would stay empty and
        // `pageTexts` would fail with a timeout after 20 seconds instead of returning "6".
        app.pause().resume();
        assertEquals(asList("6"), pageTexts(leagues, 4, R.id.matches_played));
    }

    @Test
    public void choosingALeagueInTheListOpensIt() {
        LeaguesFragment leagues = openLeaguesTab();
        LeaguesNavFragment nav = navList(leagues);

        // A click does not open the league at once; the list opens it after a delay on the app's
        // clock.
        clickRow(nav, "La Liga");

        // Waiting on the toolbar name lets `await` advance the clock past that delay before the
        // pages are read.
        await("La Liga to open", () -> "La Liga".contentEquals(leagues.mToolbarLeagueName.getText()));
        assertEquals(asList("Union Valle", "Deportivo Luna", "Atletico Sierra"),
                pageTexts(leagues, 0, R.id.home_team_name));
        assertEquals(asList("Real Costa", "Union Valle", "Deportivo Luna", "Atletico Sierra"),
                pageTexts(leagues, 2, R.id.teamName));
    }

    @Test
    public void filterTabsChangeTheLeagueList() {
        LeaguesFragment leagues = openLeaguesTab();
        LeaguesNavFragment nav = navList(leagues);
        // Countries appear as rows of their own, each followed by its leagues, so the full list
        // has five rows for three leagues.
        assertEquals(asList("England", "Premier League", "League Cup", "Spain", "La Liga"), navRows(nav));

        // Today: only the leagues with a match today, and the league's matches of today
        nav.mTabLayout.getTabAt(2).select();
        // The wait is on the row count because the old five rows stay on screen until the filtered
        // list arrives.
        await("the today list", () -> navRows(nav).size() == 4);
        assertEquals(asList("England", "Premier League", "Spain", "La Liga"), navRows(nav));
        // After the Today tab, the leagues fragment's `filterType` must reach 3 before page 0 is
        // read, so the two matches read there come from the filtered load.
        await("the league for today", () -> leagues.filterType == 3);
        assertEquals(asList("Kingsbridge United", "Millhaven Town"), pageTexts(leagues, 0, R.id.home_team_name));

        // Excluded: none yet, so the list says so
        nav.mTabLayout.getTabAt(3).select();
        // `navRows` reports a hidden list as empty, so this also ends when the list gives way to
        // the error view.
        await("the excluded list", () -> navRows(nav).isEmpty());
        TextView error = nav.getView().findViewById(R.id.errorView);
        // The empty Excluded tab shows its own message in the list's error view, not an empty
        // list.
        assertEquals(nav.getString(R.string.empty_leagues_nav_excluded), error.getText().toString());
    }

    @Test
    public void excludedLeagueIsListedAndLeftOutOfTheResults() {
        LeaguesFragment leagues = openLeaguesTab();
        LeaguesNavFragment nav = navList(leagues);

        // `exclude` clicks the league's switch and confirms the dialog, so the league is excluded
        // only after the positive button.
        exclude(nav, "La Liga");

        nav.mTabLayout.getTabAt(3).select();
        // The wait is for Premier League to disappear, because "Spain" and "La Liga" are in the
        // full list as well and would match at once.
        await("the excluded list", () -> !navRows(nav).contains("Premier League"));
        assertEquals(asList("Spain", "La Liga"), navRows(nav));
        // the list opens its league with all its matches
        await("La Liga to open", () -> "La Liga".contentEquals(leagues.mToolbarLeagueName.getText()));
        assertEquals(asList("Union Valle", "Deportivo Luna", "Atletico Sierra"),
                pageTexts(leagues, 0, R.id.home_team_name));

        // the results tab asks the server without the excluded league
        MainActivity activity = (MainActivity) leagues.requireActivity();
        // The results tab is the third tab of the bottom bar, at index 2.
        TabLayout tabs = activity.findViewById(R.id.bottom_nav_bar);
        tabs.getTabAt(2).select();
        // The content fragment is replaced when the tab changes, so each poll looks it up again
        // and waits for a view; "Redport FC" among the home teams shows that the results have
        // loaded.
        await("the results tab", () -> {
            Fragment results = activity.getSupportFragmentManager().findFragmentById(R.id.content_container);
            return results != null && results.getView() != null
                    && texts(results.getView(), R.id.home_team_name).contains("Redport FC");
        });
        List<String> homeTeams = texts(activity.getSupportFragmentManager()
                .findFragmentById(R.id.content_container).getView(), R.id.home_team_name);
        // Real Costa and Union Valle play in La Liga (see the standings read earlier), so neither
        // may appear in results fetched while that league is excluded.
        assertFalse(homeTeams.toString(), homeTeams.contains("Real Costa"));
        assertFalse(homeTeams.toString(), homeTeams.contains("Union Valle"));
    }

    @Test
    @Config(qualifiers = "sw600dp-w1024dp-h768dp-land")
    public void onTabletsTheLeagueListHasItsOwnPane() {
        LeaguesFragment leagues = openLeaguesTab();
        // The wide landscape qualifiers put the fragment in tablet mode, so `navList` looks for
        // the list in its own pane rather than in the drawer.
        assertTrue(leagues.isTabletMode);
        LeaguesNavFragment nav = navList(leagues);
        // The tutorial button is checked as visible in the tablet layout.
        assertEquals(View.VISIBLE, nav.mTutorial.getVisibility());

        clickRow(nav, "La Liga");
        await("La Liga to open", () -> "La Liga".contentEquals(leagues.mToolbarLeagueName.getText()));
        assertEquals(asList("Union Valle", "Deportivo Luna", "Atletico Sierra"),
                pageTexts(leagues, 0, R.id.home_team_name));
    }

    @Test
    public void chosenLeagueOpensAgainOnTheNextStart() {
        LeaguesFragment leagues = openLeaguesTab();
        clickRow(navList(leagues), "La Liga");
        await("La Liga to open", () -> "La Liga".contentEquals(leagues.mToolbarLeagueName.getText()));

        // A second `openLeaguesTab` starts a new app; its default would be Premier League, so
        // waiting for La Liga shows that the chosen league was kept across starts.
        LeaguesFragment again = openLeaguesTab();
        await("La Liga to open", () -> "La Liga".contentEquals(again.mToolbarLeagueName.getText()));
    }

    @Test
    public void excludingAsksFirstAndIncludingDoesNot() {
        LeaguesNavFragment nav = navList(openLeaguesTab());

        // "No" leaves the league in
        navRow(nav, "La Liga").findViewById(R.id.excluded_switch).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // After "No" the league is still included, so the Excluded tab has nothing to list and
        // hides the list.
        nav.mTabLayout.getTabAt(3).select();
        await("the excluded list", () -> nav.mList.getVisibility() != View.VISIBLE);

        nav.mTabLayout.getTabAt(0).select();
        // Back on the full list, the wait for all five rows makes sure the La Liga row is laid out
        // before `exclude` looks it up.
        await("the whole list", () -> navRows(nav).size() == 5);
        exclude(nav, "La Liga");
        nav.mTabLayout.getTabAt(3).select();
        await("the excluded list", () -> navRows(nav).equals(asList("Spain", "La Liga")));

        // switching it back on needs no confirmation
        ShadowDialog.reset();
        // `ShadowDialog.reset()` has just cleared the latest dialog, so a null below means this
        // click opened no dialog.
        navRow(nav, "La Liga").findViewById(R.id.excluded_switch).performClick();
        assertEquals(null, ShadowDialog.getLatestDialog());
        // Switching the league back on removes it from the Excluded tab, which then has no rows.
        await("the emptied excluded list", () -> navRows(nav).isEmpty());
    }

    @Test
    public void serverDownShowsTheNetworkErrorInTheLeagueListAndANetworkChangeReloadsIt() throws Exception {
        // The stub data is read relative to the working directory, and `withServer` runs the block
        // with a server serving it.
        withServer(Files.readString(Path.of("stubs/scoreserver/sample-data.json")), server -> {
            LeaguesFragment leagues = openLeaguesTab();
            LeaguesNavFragment nav = navList(leagues);
            // Page 0 is read only to wait until the app has loaded from the server before it is
            // stopped.
            pageTexts(leagues, 0, R.id.home_team_name);
            server.stop();

            // Switching to the Today filter makes the list load again, and with the server stopped
            // that load fails.
            nav.mTabLayout.getTabAt(2).select();
            TextView listError = nav.getView().findViewById(R.id.errorView);
            await("the list's error", () -> listError.getVisibility() == View.VISIBLE);
            assertEquals(nav.getString(R.string.network_error_leagues_nav), listError.getText().toString());

            // the server answers again on its address, and a network change reloads the list
            ScoreServer back = new ScoreServer(server.getPort(), new File("stubs/scoreserver/sample-data.json"));
            // The new server takes the stopped one's port, so the app reaches it again on its
            // stored address.
            back.start();
            try {
                // A connectivity broadcast that says the network is present is what makes the list
                // reload; the test changes nothing else.
                nav.requireContext().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                        .putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false));
                await("the list again", () -> !navRows(nav).isEmpty());
                // The Today filter is still selected, so the reloaded list has the four Today
                // rows, not all five.
                assertEquals(asList("England", "Premier League", "Spain", "La Liga"), navRows(nav));
                assertEquals(View.GONE, listError.getVisibility());
            } finally {
                // Only the second server is stopped here; the first was already stopped above.
                back.stop();
            }
        });
    }

    @Test
    public void leagueMatchTapOpensItsDetailsButALockedOneTheSubscribeTab() {
        LeaguesFragment leagues = openLeaguesTab();
        clickRow(navList(leagues), "La Liga");
        await("La Liga to open", () -> "La Liga".contentEquals(leagues.mToolbarLeagueName.getText()));
        // This call only waits until La Liga's matches are shown on page 0; its result is not
        // used.
        pageTexts(leagues, 0, R.id.home_team_name);
        RecyclerView matches = page(leagues, 0).getView().findViewById(R.id.recycler_view);
        MainActivity activity = (MainActivity) leagues.requireActivity();

        // Tapping an open match starts the details activity with the match id and the ids that can
        // be stepped through.
        rowWith(matches, R.id.home_team_name, "Union Valle").performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        // The id comes out with a default of 0, so a missing extra fails here with 0 rather than
        // with an exception.
        assertEquals(206, details.getIntExtra("com.welritix.apps.android.football.intent.extra.MATCH_ID", 0));
        // the locked match 207 is left out of the list to step through
        assertEquals("[206, 208]", Arrays.toString(
                details.getIntArrayExtra("com.welritix.apps.android.football.intent.extra.MATCHES")));

        rowWith(matches, R.id.home_team_name, "Deportivo Luna").performClick();
        // A locked match starts no activity and switches the bottom bar to its fourth tab instead.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        TabLayout tabs = activity.findViewById(R.id.bottom_nav_bar);
        assertEquals(3, tabs.getSelectedTabPosition());
    }
}
