/*
 * Starts the app with startApp, then waits until the main activity's content container holds a
 * fragment and the text Premier League is shown. It prints the running component, the selected
 * bottom tab with the tab count and that fragment's class, then every visible non-empty text
 * joined with " | ". The texts helper walks the view tree depth first, so the printed order
 * follows child order. Nothing is asserted beyond the two waits.
 */
package app.jobs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.welritix.apps.android.betdata.ui.MainActivity;
import com.welritix.apps.android.football.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app from its launcher under Robolectric against the stand-in score server and
 * prints what the main screen shows. Run by RunApp; its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher extends AppTestBase {

    @Test
    public void launch() {
        MainActivity main = startApp().get();
        waitFor("the first tab", () -> main.getSupportFragmentManager()
                .findFragmentById(R.id.content_container) != null);
        // A fragment in the container can exist before its league rows are bound, so a second wait
        // holds off the printout until a league name is on screen.
        waitFor("the league list", () -> texts(main.getWindow().getDecorView()).contains("Premier League"));
        TabLayout tabs = main.findViewById(R.id.bottom_nav_bar);
        Fragment tab = main.getSupportFragmentManager().findFragmentById(R.id.content_container);
        System.out.println("running: " + main.getComponentName().flattenToShortString()
                + ", tab " + tabs.getSelectedTabPosition() + " of " + tabs.getTabCount()
                + ": " + tab.getClass().getSimpleName());
        System.out.println("on screen: " + String.join(" | ", texts(main.getWindow().getDecorView())));
    }

    private static java.util.List<String> texts(View view) {
        java.util.List<String> out = new java.util.ArrayList<>();
        // Hidden views and empty texts are skipped, so only what a user would read is collected.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
