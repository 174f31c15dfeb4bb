/*
 * Robolectric tests of the results tab and the result details screen. Each test starts the app,
 * selects the results tab through openResultsTab and reads the list back in one of two ways:
 * through the adapter (rowIds, which keeps only MatchRowModel items) or through laid-out row views
 * (headers, periodsAndEvents, row, text). The details tests tap a row, check the ids carried by
 * the started intent, then follow to ResultDetailsActivity and wait until its fragment's adapter
 * has rows. The last test runs inside withServer with a bare config and expects the error view to
 * show the empty-results string.
 */
package app.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.welritix.apps.android.betdata.ui.MainActivity;
import com.welritix.apps.android.betdata.ui.results.ResultDetailsActivity;
import com.welritix.apps.android.betdata.ui.results.ResultDetailsFragment;
import com.welritix.apps.android.betdata.ui.results.ResultsFragment;
import com.welritix.apps.android.football.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.items.MatchRowModel;

@RunWith(RobolectricTestRunner.class)
public class ResultsJobTest extends AppTestBase {

    /**
     * The finished sample matches, newest first (the default sort: by day, descending); 302 and 301
     * kick off together and keep the order the server listed them in.
     */
    private static final int[] NEWEST_FIRST = {205, 303, 204, 203, 106, 105, 302, 301, 202, 201, 104, 103, 102, 101};

    @Test
    public void resultsTabListsTheFinishedMatchesNewestFirstWithTheirScores() {
        ResultsFragment results = openResultsTab();

        // rowIds drops the header items, so this compares only the order of the matches; the
        // header at position 0 is accounted for by the row index used below.
        assertArrayEquals(NEWEST_FIRST, rowIds(results));
        // position 0 is today's date header, then match 205
        View first = row(results.mRecyclerView, 1);
        assertEquals("Real Costa", text(first, R.id.home_team_name));
        assertEquals("Deportivo Luna", text(first, R.id.away_team_name));
        assertEquals("2-1", text(first, R.id.score));
        // The check is on visibility as well as text, because a view that is not shown can still
        // hold the score.
        assertEquals(View.VISIBLE, first.findViewById(R.id.score).getVisibility());
        assertEquals("12:30", text(first, R.id.match_time));
    }

    @Test
    public void sortButtonsGroupByLeagueAndATapOnTheSameButtonReversesTheOrder() {
        ResultsFragment results = openResultsTab();

        // The wait counts header views because the regrouped list need not be laid out in the same
        // step as the click.
        results.mSortingBar.findViewById(R.id.sort_country).performClick();
        waitFor("league headers", () -> headers(results).size() == 3);
        assertEquals(List.of("England - Premier League", "England - League Cup", "Spain - La Liga"), headers(results));

        // The first tap on sort_time leaves league grouping and gives newest first, with 205 on
        // top. The length check keeps the wait from indexing [0] of an empty array while the list
        // is rebuilt.
        results.mSortingBar.findViewById(R.id.sort_time).performClick();
        waitFor("newest first", () -> rowIds(results).length > 0 && rowIds(results)[0] == 205);
        // A second tap on the same button flips the order, so 101, the last entry of NEWEST_FIRST,
        // is expected first.
        results.mSortingBar.findViewById(R.id.sort_time).performClick();
        waitFor("oldest first", () -> rowIds(results)[0] == 101);
        // Row 1 is the first match after the leading date header, so it should be match 101 here.
        assertEquals("Redport FC", text(row(results.mRecyclerView, 1), R.id.home_team_name));

        // the chosen order is kept when the tab is shown again
        TabLayout tabs = results.requireActivity().findViewById(R.id.bottom_nav_bar);
        MainActivity main = (MainActivity) results.requireActivity();
        // Going to tab 3 and back to tab 2 gives a new ResultsFragment. The wait requires an
        // instance other than results, with a full list, so the order read next belongs to the new
        // fragment and not to the old one.
        tabs.getTabAt(3).select();
        tabs.getTabAt(2).select();
        waitFor("the results again", () -> content(main) instanceof ResultsFragment && content(main) != results
                && rowIds((ResultsFragment) content(main)).length == NEWEST_FIRST.length);
        assertEquals(101, rowIds((ResultsFragment) content(main))[0]);
    }

    @Test
    public void tappingAResultShowsItsPeriodsWithTheirEvents() {
        ResultsFragment results = openResultsTab();

        // Row 1 is match 205. peekNextStartedActivity reads the started intent without removing it
        // from Robolectric's queue of started activities.
        row(results.mRecyclerView, 1).performClick();
        Intent opened = Shadows.shadowOf(results.requireActivity()).peekNextStartedActivity();
        // The intent carries every listed id in list order, not only the tapped one. That is why,
        // in the arrow test, next from 205 (index 0) is expected to show 303 (index 1).
        assertArrayEquals(NEWEST_FIRST, opened.getIntArrayExtra("com.welritix.apps.android.football.intent.extra.RESULTS"));
        ResultDetailsFragment details = openDetails(results);

        assertEquals("Real Costa", text(details.mHeader, R.id.home_team_name));
        assertEquals("Deportivo Luna", text(details.mHeader, R.id.away_team_name));
        assertEquals("Spain, La Liga", details.mCountryLeagueName.getText().toString());
        // Periods are expected newest first, each followed by its events in descending minute. An
        // event with no score, such as 70' P. Vidal, shows only its minute and player.
        assertEquals(List.of(
                "Full time 2-1",
                "84' A. Serrano 2-1", "70' P. Vidal", "58' A. Serrano 1-1",
                "Half time 0-1",
                "31' S. Ortega 0-1"), periodsAndEvents(details));
    }

    @Test
    public void arrowsStepThroughTheListedResults() {
        ResultsFragment results = openResultsTab();
        row(results.mRecyclerView, 1).performClick();
        ResultDetailsFragment details = openDetails(results);

        details.mNext.performClick();
        // The same details fragment is reused and its header text changes in place, so the wait
        // polls this instance rather than looking up a new one.
        waitFor("the next result (303)", () -> "Harrow Vale".equals(text(details.mHeader, R.id.home_team_name)));
        assertEquals("Northgate Athletic", text(details.mHeader, R.id.away_team_name));
        // Match 303 has no events, so only its two period rows are listed.
        assertEquals(List.of("Full time 0-2", "Half time 0-0"), periodsAndEvents(details));

        details.mPrevious.performClick();
        waitFor("the first result (205) again", () -> "Real Costa".equals(text(details.mHeader, R.id.home_team_name)));
    }

    @Test
    public void noFinishedMatchShowsTheEmptyResultsMessage() throws Exception {
        // The app starts inside the withServer block, and the results tab is expected as the first
        // content without any tab being tapped.
        withServer("{\"config\": {\"first_section\": \"3\"}}", server -> {
            MainActivity main = startApp().get();
            waitFor("the results tab", () -> content(main) instanceof ResultsFragment);
            ResultsFragment results = (ResultsFragment) content(main);
            // The message lives in the error view, not in a list row, so the test waits for that
            // view's visibility instead of for rows.
            waitFor("the error view", () -> results.errorView.getVisibility() == View.VISIBLE);
            assertEquals(main.getString(R.string.empty_results), results.errorView.getText().toString());
        });
    }

    // .. helpers ..

    private static ResultsFragment openResultsTab() {
        MainActivity main = startApp().get();
        TabLayout tabs = main.findViewById(R.id.bottom_nav_bar);
        // Tab index 2 of the bottom bar is the results tab. The wait needs at least one match id
        // and not just the fragment, so callers never start from an empty list.
        tabs.getTabAt(2).select();
        waitFor("the results", () -> content(main) instanceof ResultsFragment
                && rowIds((ResultsFragment) content(main)).length > 0);
        return (ResultsFragment) content(main);
    }

    private static ResultDetailsFragment openDetails(ResultsFragment results) {
        ResultDetailsActivity activity = follow(results.requireActivity(), ResultDetailsActivity.class).get();
        ResultDetailsFragment details = (ResultDetailsFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.content_container);
        // This waits until the adapter holds rows, so callers can read the periods right after it
        // returns.
        waitFor("the result details", () -> details.adapter.getItemCount() > 0);
        return details;
    }

    private static Fragment content(MainActivity main) {
        // The fragment is looked up fresh on each call, so a replaced fragment is seen rather than
        // a stale reference.
        return main.getSupportFragmentManager().findFragmentById(R.id.content_container);
    }

    /**
     * This walks the adapter rather than the views, so off-screen rows count too. With a date
     * header at 0 and match 205 at 1, for example, the result begins with 205.
     */
    private static int[] rowIds(ResultsFragment results) {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < results.adapter.getItemCount(); i++) {
            Object item = results.adapter.getItem(i);
            if (item instanceof MatchRowModel) {
                ids.add(((MatchRowModel) item).id);
            }
        }
        return ids.stream().mapToInt(Integer::intValue).toArray();
    }

    private static List<String> headers(ResultsFragment results) {
        List<String> texts = new ArrayList<>();
        RecyclerView rv = results.mRecyclerView;
        // The list is laid out first so that every position has a view holder. A row with no
        // group_header view is a match row and is skipped.
        layOut(rv);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View header = row(rv, i).findViewById(R.id.group_header);
            if (header != null) {
                texts.add(((TextView) header).getText().toString());
            }
        }
        return texts;
    }

    /** The period rows ("Full time 2-1") and event rows ("84' A. Serrano 2-1") as shown. */
    private static List<String> periodsAndEvents(ResultDetailsFragment details) {
        List<String> lines = new ArrayList<>();
        RecyclerView rv = details.mRecyclerView;
        layOut(rv);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = row(rv, i);
            // A row holding a period view is a period row, made of its name plus the total score.
            // Any other row is treated as an event.
            if (row.findViewById(R.id.period) != null) {
                lines.add(text(row, R.id.period) + " " + text(row, R.id.score));
            } else {
                String line = text(row, R.id.minute) + " " + text(row, R.id.player);
                // Each of the home and away score views adds its text only when it is visible and
                // non-empty, in that order. An event without a score therefore yields just its
                // minute and player.
                for (int id : new int[]{R.id.home_score, R.id.away_score}) {
                    View score = row.findViewById(id);
                    if (score.getVisibility() == View.VISIBLE && !text(row, id).isEmpty()) {
                        line += " " + text(row, id);
                    }
                }
                lines.add(line);
            }
        }
        return lines;
    }

    private static View row(RecyclerView rv, int position) {
        // findViewHolderForAdapterPosition gives null for a position without a bound view. The
        // list is laid out first, and the assertion names the position instead of failing later
        // with a NullPointerException.
        layOut(rv);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertTrue("row " + position + " is laid out", holder != null);
        return holder.itemView;
    }

    private static String text(View parent, int id) {
        // The id must name a TextView inside parent. A missing id makes findViewById return null,
        // and getText then throws a NullPointerException.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
