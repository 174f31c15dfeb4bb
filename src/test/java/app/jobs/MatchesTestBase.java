package app.jobs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.welritix.apps.android.betdata.ui.MainActivity;
import com.welritix.apps.android.betdata.ui.matchdetails.MatchDetailsActivity;
import com.welritix.apps.android.betdata.ui.matches.MatchesFragment;
import com.welritix.apps.android.football.R;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Ways to the matches tab and the match screens, and what they show. */
public abstract class MatchesTestBase extends AppTestBase {

    /** Taps the matches tab of the main screen and waits for its first list. */
    static MatchesFragment openMatchesTab(MainActivity main) {
        ((TabLayout) main.findViewById(R.id.bottom_nav_bar)).getTabAt(1).select();
        main.getSupportFragmentManager().executePendingTransactions(); // the switch runs now, so the old tab can't meet the wait
        waitFor("the matches tab", () -> main.getSupportFragmentManager()
                .findFragmentById(R.id.content_container) instanceof MatchesFragment);
        MatchesFragment tab = (MatchesFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_container);
        waitForRows(tab);
        return tab;
    }

    /** Selects a sub-tab (0 live, 1 today, 2 next days) and waits for its list. */
    static void selectSubTab(MatchesFragment tab, int position) {
        tab.mOptionsTab.getTabAt(position).select();
        waitForRows(tab);
    }

    static void waitForRows(MatchesFragment tab) {
        // An empty list counts as not loaded. A tab with no rows would make this wait time out.
        waitFor("the matches list", () -> tab.adapter != null && tab.adapter.items != null && !tab.adapter.items.isEmpty());
    }

    /** Taps the row showing the given text. */
    static void tapRow(RecyclerView list, String text) {
        // Laid out first, so that findViewHolderForAdapterPosition finds holders for the bound
        // rows.
        layOut(list);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (shown(row).contains(text)) {
                row.performClick();
                return;
            }
        }
        // The message lists every row so a failing tap shows what was there.
        throw new AssertionError("no row shows " + text + " in " + rows(list));
    }

    /** Taps the match row showing the team and follows to the match details once they are shown. */
    static MatchDetailsActivity openDetails(MainActivity main, MatchesFragment tab, String team) {
        tapRow(tab.mRecyclerView, team);
        MatchDetailsActivity details = follow(main, MatchDetailsActivity.class).get();
        // The header shows a comma once the league and date are filled in. It serves as the sign
        // that the details have loaded.
        waitFor("the match details", () -> shown(details.findViewById(R.id.match_league_date)).contains(","));
        // Lays out the whole screen so later lookups see measured views.
        layOut(details.getWindow().getDecorView());
        return details;
    }

    /** Gives work the app may have started a second to answer. */
    static void settle() {
        // Wall-clock time, not the RxJava test clock. Real threads get a second while a
        // TestScheduler stays put.
        long end = System.currentTimeMillis() + 1000;
        waitFor("a second", () -> System.currentTimeMillis() > end);
    }

    /** A day as the lists and headers name it: the server's today (UTC) plus some days. */
    static String day(int fromToday) {
        // UTC, not the device zone. Near midnight the local date could differ from the server's.
        // The pattern gives weekday, month name and day without zero padding, in US English.
        return LocalDate.now(ZoneOffset.UTC).plusDays(fromToday)
                .format(DateTimeFormatter.ofPattern("EEEE, MMMM d", Locale.US));
    }

    /** The texts the user sees in a view (its visible text views, in order), joined by "|". */
    static String shown(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // Skips views that are INVISIBLE or GONE, together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty text views add nothing, so no doubled "|" appears.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(out.length() > 0 ? "|" : "").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** What each row of a list shows, laid out first. */
    static List<String> rows(RecyclerView list) {
        layOut(list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Assumes every position has a bound holder after layOut.
            rows.add(shown(list.findViewHolderForAdapterPosition(i).itemView));
        }
        return rows;
    }
}
