/*
 * Drives the app from the splash screen against a local score server and checks the startup
 * wiring. The config fetched during the splash picks the first bottom tab and the league and
 * matches sub-tabs. Each bottom tab swaps the fragment in the content container, while the fifth
 * hands off to another package. Interstitials are throttled by a stored timestamp, and a stopped
 * server leaves the built-in defaults. Tests needing other config use withServer with edited JSON,
 * and changeServerData swaps that data between two starts on one server.
 */
package app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.welritix.apps.android.betdata.ui.MainActivity;
import com.welritix.apps.android.betdata.ui.leagues.LeaguesFragment;
import com.welritix.apps.android.betdata.ui.leaguesnav.LeaguesNavFragment;
import com.welritix.apps.android.betdata.ui.matches.MatchesFragment;
import com.welritix.apps.android.betdata.ui.results.ResultsFragment;
import com.welritix.apps.android.football.R;

import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

import app.core.App;
import app.info.ui.InfoMenuFragment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends AppTestBase {

    private static final String SISTER = "com.welritix.apps.android.betdata";

    @Test
    public void splashLoadsTheConfigAndOpensTheMainTabs() {
        ActivityController<MainActivity> main = startApp();
        MainActivity activity = main.get();
        TabLayout tabs = activity.findViewById(R.id.bottom_nav_bar);
        // Later tests select these five tabs by index 0 to 4, the last one opening the other app.
        assertEquals(5, tabs.getTabCount());
        // the sample config's first section 1 is the leagues tab
        assertEquals(0, App.instance.getMode());
        // waitFor runs the main looper, so the fragment transaction and the server answer finish
        // while it polls; checking right after startApp could find no fragment yet.
        waitFor("the leagues tab", () -> activity.getSupportFragmentManager()
                .findFragmentById(R.id.content_container) instanceof LeaguesFragment);
        Fragment leagues = activity.getSupportFragmentManager().findFragmentById(R.id.content_container);
        System.out.println("leagues view: " + leagues.getView());
    }

    @Test
    public void theConfigChoosesTheFirstTabTheLeagueFilterAndTheMatchesTab() throws Exception {
        // first section 1 = leagues, league tab 2 = today's leagues, matches tab 3 = next days
        String sample = Files.readString(Path.of("stubs/scoreserver/sample-data.json"));
        // This exact text must occur in the sample file, or replace leaves the data unchanged and
        // the test runs on the sample's own tab settings, failing the assertions below.
        String config = "\"first_league_tab\": \"0\", \"first_matches_tab\": \"2\", \"first_section\": \"1\"";
        withServer(sample.replace(config, "\"first_league_tab\": \"2\", \"first_matches_tab\": \"3\", \"first_section\": \"1\""),
                server -> {
            MainActivity first = startApp().get();
            // The league menu is a child fragment of LeaguesFragment and appears after it, so the
            // wait needs the fragment, its menu with a view and tabs in that menu, in that order.
            waitFor("the league menu", () -> content(first) instanceof LeaguesFragment
                    && leagueMenu((LeaguesFragment) content(first)) != null
                    && leagueMenu((LeaguesFragment) content(first)).mTabLayout.getTabCount() > 0);
            LeaguesFragment leagues = (LeaguesFragment) content(first);
            assertEquals(2, leagueMenu(leagues).mTabLayout.getSelectedTabPosition());
            // the toolbar names the league that today's list opened
            waitFor("the toolbar's league", () -> leagues.mToolbarLeagueName.getText().length() > 0);
            assertEquals("Premier League", leagues.mToolbarLeagueName.getText().toString());

            // first section 2 = matches, on the next start
            changeServerData(sample.replace(config, "\"first_league_tab\": \"2\", \"first_matches_tab\": \"3\", \"first_section\": \"2\""));
            // startApp builds a new splash, which fetches the config again, so the edited data
            // takes effect without a new server.
            MainActivity main = startApp().get();
            assertEquals(1, App.instance.getMode());
            assertEquals(3, App.instance.getLevel());
            assertEquals(5, App.instance.getCount());

            TabLayout tabs = main.findViewById(R.id.bottom_nav_bar);
            // Bottom tab index 1 goes with mode 1 asserted above.
            assertEquals(1, tabs.getSelectedTabPosition());
            waitFor("the matches tab", () -> content(main) instanceof MatchesFragment);
            TabLayout matchTabs = ((MatchesFragment) content(main)).mOptionsTab;
            assertEquals(main.getString(R.string.tab_title_next_days),
                    matchTabs.getTabAt(matchTabs.getSelectedTabPosition()).getText().toString());
        });
    }

    @Test
    public void eachBottomTabShowsItsScreen() {
        MainActivity main = startApp().get();
        TabLayout tabs = main.findViewById(R.id.bottom_nav_bar);

        tabs.getTabAt(1).select();
        waitFor("the matches", () -> content(main) instanceof MatchesFragment);
        tabs.getTabAt(2).select();
        waitFor("the results", () -> content(main) instanceof ResultsFragment);
        tabs.getTabAt(3).select();
        waitFor("the info menu", () -> content(main) instanceof InfoMenuFragment);
        tabs.getTabAt(0).select();
        waitFor("the leagues", () -> content(main) instanceof LeaguesFragment);
        // currentTab is the activity's own record of the bottom tab and must be back at 0 after
        // the trip through indices 1, 2 and 3.
        assertEquals(0, main.currentTab);
        // the sample config has AdMob off: no interstitial on these switches
        assertEquals(0, adTimestamp(main));
    }

    @Test
    public void theLastTabOpensTheSisterAppOrItsStoreListingAndKeepsTheCurrentTab() {
        MainActivity main = startApp().get();
        TabLayout tabs = main.findViewById(R.id.bottom_nav_bar);

        // Index 4 starts an activity instead of swapping the fragment; with no launcher for SISTER
        // known to the package manager, the market details URI for that package is started.
        tabs.getTabAt(4).select();
        assertEquals("market://details?id=" + SISTER, shadowOf(main).getNextStartedActivity().getDataString());
        // The selection returns to the previous tab, so the leagues fragment stays in the
        // container.
        assertEquals(0, tabs.getSelectedTabPosition());
        assertTrue(content(main) instanceof LeaguesFragment);

        // Registers a MAIN/LAUNCHER activity for SISTER in Robolectric's package manager, so the
        // second tap finds it installed and starts it directly.
        ComponentName launcher = new ComponentName(SISTER, SISTER + ".SplashActivity");
        ShadowPackageManager packages = shadowOf(main.getPackageManager());
        packages.addActivityIfNotPresent(launcher);
        IntentFilter launcherFilter = new IntentFilter(Intent.ACTION_MAIN);
        launcherFilter.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(launcher, launcherFilter);
        tabs.getTabAt(4).select();
        assertEquals(SISTER, shadowOf(main).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void withAdMobOnATabSwitchShowsAnInterstitialOnceAnInterval() throws Exception {
        // Only a config: ads on, and min_seconds_Between_Ads 1800, which is 30 minutes, far longer
        // than the test runs.
        withServer("{\"config\": {\"first_section\": \"1\", \"ads_admob\": \"Y\", \"min_seconds_Between_Ads\": 1800}}",
                server -> {
            MainActivity main = startApp().get();
            TabLayout tabs = main.findViewById(R.id.bottom_nav_bar);

            // A thread-safe list, since lines reach System.out from whichever thread the server
            // logs on while the test thread counts them.
            List<String> requests = new CopyOnWriteArrayList<>();
            recordRequests(requests, () -> {
                tabs.getTabAt(2).select();
                // The wait ends when exactly one logged request contains
                // /info/ad_dump.php?ad_type=1&; a second report would keep it waiting until the
                // 20-second timeout.
                waitFor("the ad's opening to be reported", () -> count(requests, "/info/ad_dump.php?ad_type=1&") == 1);
            });
            long shown = adTimestamp(main);
            assertTrue(shown > 0);

            // within the interval (30 minutes) the next switch shows none
            tabs.getTabAt(3).select();
            // An unchanged timestamp means no new interstitial was asked for: with shown at T,
            // this switch comes well under T + 1800 s.
            assertEquals(shown, adTimestamp(main));
        });
    }

    @Test
    public void withoutTheServerTheSplashUsesTheDefaultsAndOpensTheLeagues() throws Exception {
        // the server would open the results tab, but it is down
        withServer("{\"config\": {\"first_section\": \"3\"}}", server -> {
            // Stopping before startApp makes the splash's config request fail, so the values below
            // are not read from this data.
            server.stop();
            MainActivity main = startApp().get();
            // Mode 0, level 1 and count 3 are what the app keeps when no config arrives, unlike
            // the 1, 3 and 5 the edited config gave above.
            assertEquals(0, App.instance.getMode());
            assertEquals(1, App.instance.getLevel());
            assertEquals(3, App.instance.getCount());
            waitFor("the leagues", () -> content(main) instanceof LeaguesFragment);
        });
    }

    // .. helpers ..

    private static Fragment content(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.content_container);
    }

    private static LeaguesNavFragment leagueMenu(LeaguesFragment leagues) {
        // Only a LeaguesNavFragment with a created view counts, since the caller reads its
        // mTabLayout; null tells waitFor to keep polling.
        for (Fragment child : leagues.getChildFragmentManager().getFragments()) {
            if (child instanceof LeaguesNavFragment && child.getView() != null) {
                return (LeaguesNavFragment) child;
            }
        }
        return null;
    }

    /** Adds the requests the score server logs (it prints each to stdout) while the body runs. */
    private static void recordRequests(List<String> lines, Runnable body) {
        PrintStream out = System.out;
        // Wraps the original stream with autoflush so lines still reach the console; only
        // println(String) is overridden, so text sent through print or other println overloads
        // isn't recorded.
        System.setOut(new PrintStream(out, true) {
            @Override
            public void println(String line) {
                lines.add(line);
                super.println(line);
            }
        });
        try {
            body.run();
        } finally {
            // Restoring in finally keeps later tests from writing into this list even when the
            // body throws or a wait times out.
            System.setOut(out);
        }
    }

    private static long count(List<String> lines, String part) {
        // Plain substring match, so characters like ? and & in the part need no escaping.
        return lines.stream().filter(line -> line.contains(part)).count();
    }

    /** When the last interstitial was asked for (0: never). */
    private static long adTimestamp(MainActivity main) {
        return PreferenceManager.getDefaultSharedPreferences(main).getLong("ad_mob_timestamp", 0);
    }
}
