/*
 * Shared ways for the league tests to reach the leagues tab, find its league list in the drawer or
 * tablet pane, and read rows and pager pages as lists of texts. The reading helpers lay a view out
 * first and then collect only visible views, depth first, so lists come back in layout order.
 * Lookups by name (`navRow`, `clickRow`, `rowWith`) fail with the texts actually found. Every wait
 * goes through `await`, which runs the main looper's clock and real time together and fails after
 * 20 seconds with the name of what it waited for.
 */
package app.jobs;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.welritix.apps.android.betdata.ui.MainActivity;
import com.welritix.apps.android.betdata.ui.leagues.LeaguesFragment;
import com.welritix.apps.android.betdata.ui.leaguesnav.LeaguesNavFragment;
import com.welritix.apps.android.football.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Ways to the leagues tab, its league list and pages, and what they show. */
public abstract class LeaguesTestBase extends AppTestBase {

    /** The row of the list that shows the text in the view with the id. */
    static View rowWith(RecyclerView list, int id, String text) {
        // Only the list's current children are searched, so a row that is not laid out is not
        // found, and the error lists the texts that were.
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i), id).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(text + " not in " + texts(list, id));
    }

    /** Turns the league's switch off and confirms. */
    static void exclude(LeaguesNavFragment nav, String league) {
        // The switch must be on, and the row shown in the current list; the cast takes the latest
        // dialog to be the confirmation this click opened.
        navRow(nav, league).findViewById(R.id.excluded_switch).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Starts the app and waits until the leagues tab shows its default league. */
    static LeaguesFragment openLeaguesTab() {
        // Each call starts a new app, so two calls in one test act on two separate activities.
        return openLeaguesTab(startApp());
    }

    /**
     * A test that must drive the lifecycle later passes in its own controller.
     */
    static LeaguesFragment openLeaguesTab(ActivityController<MainActivity> app) {
        MainActivity activity = app.get();
        // The container is looked up again on every poll, because the content fragment is replaced
        // as the app starts.
        Supplier<Fragment> content = () -> activity.getSupportFragmentManager().findFragmentById(R.id.content_container);
        // An empty toolbar name means no league is open yet, so a `LeaguesFragment` alone is not
        // enough.
        await("the leagues tab", () -> content.get() instanceof LeaguesFragment
                && ((LeaguesFragment) content.get()).mToolbarLeagueName.getText().length() > 0);
        return (LeaguesFragment) content.get();
    }

    static LeaguesNavFragment navList(LeaguesFragment leagues) {
        // Phone and tablet layouts hold the list in different containers, chosen by the fragment's
        // `isTabletMode`.
        LeaguesNavFragment nav = (LeaguesNavFragment) leagues.getChildFragmentManager().findFragmentById(
                leagues.isTabletMode ? R.id.leagues_nav_container : R.id.leagues_nav_drawer_container);
        // The list counts as ready only once it has at least one visible row.
        await("the league list", () -> !navRows(nav).isEmpty());
        return nav;
    }

    /** The names in the league list, countries and leagues, as shown. */
    static List<String> navRows(LeaguesNavFragment nav) {
        ListView list = nav.mList;
        List<String> names = new ArrayList<>();
        // A hidden list gives an empty result, so callers can wait for "empty" whether the list
        // clears its rows or gives way to the error view.
        if (list.getVisibility() != View.VISIBLE) {
            return names;
        }
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Country rows and league rows both carry `league_name`, so they come back mixed in
            // screen order.
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.league_name)).getText().toString());
        }
        return names;
    }

    static View navRow(LeaguesNavFragment nav, String name) {
        // The index among the names is used as the child index, so the returned view is the one
        // whose name matched.
        int position = navRows(nav).indexOf(name);
        assertTrue(name + " in " + navRows(nav), position >= 0);
        return nav.mList.getChildAt(position);
    }

    static void clickRow(LeaguesNavFragment nav, String name) {
        int position = navRows(nav).indexOf(name);
        // `performItemClick` gets the row's view, with its position given as both the position and
        // the id.
        nav.mList.performItemClick(navRow(nav, name), position, position);
    }

    /** Shows the pager page and returns the given texts of its rows once they are there. */
    static List<String> pageTexts(LeaguesFragment leagues, int position, int id) {
        // Selecting the tab moves the pager to the page, which is how the page gets shown.
        leagues.mTabLayout.getTabAt(position).select();
        // Only a non-empty text with the id counts as loaded, so rows with blank texts keep the
        // wait going.
        await("page " + position, () -> page(leagues, position) != null && page(leagues, position).getView() != null
                && texts(page(leagues, position).getView(), id).stream().anyMatch(text -> !text.isEmpty()));
        return texts(page(leagues, position).getView(), id);
    }

    static Fragment page(LeaguesFragment leagues, int position) {
        // The adapter's `fragments` list is indexed by tab position, so tab 4 is
        // `fragments.get(4)`.
        return ((LeaguesFragment.LeaguesPagerAdapter) leagues.mPager.getAdapter()).fragments.get(position);
    }

    /** The texts of the visible views with the id under root, in screen order. */
    static List<String> texts(View root, int id) {
        // Laying out first gives recycler and list views their children before the tree is walked.
        layOut(root);
        List<String> found = new ArrayList<>();
        collect(root, id, found);
        return found;
    }

    static void collect(View view, int id, List<String> found) {
        // A view that is not visible is skipped with all its children, so the texts of hidden rows
        // and gone views never count.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only views that are `TextView`s count, including subclasses such as buttons, and a match
        // is still searched for matches below it.
        if (view.getId() == id && view instanceof TextView) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children are visited in child order, depth first, which gives the order of the
                // layout.
                collect(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    static List<Integer> slices(PieChart chart) {
        List<Integer> values = new ArrayList<>();
        for (int i = 0; i < chart.getData().getDataSet().getEntryCount(); i++) {
            // Each slice value is cut to an `int`, so a value of 2.7 is read as 2.
            values.add((int) chart.getData().getDataSet().getEntryForIndex(i).getValue());
        }
        return values;
    }

    /** Like waitFor, but lets the app's clock run too (the list opens a league after 450 ms). */
    static void await(String what, BooleanSupplier condition) {
        // The 20-second limit is wall-clock time, not looper time.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            // Each poll moves the main looper's clock on by 50 ms and runs what is due then, so
            // the list's 450 ms delay has passed after 9 polls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                // The short real sleep gives work on other threads, such as requests to the stub
                // server, time to answer between polls.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure rather than being passed on.
                throw new AssertionError(e);
            }
        }
    }
}
