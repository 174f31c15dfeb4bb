package app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.welritix.apps.android.betdata.ui.MainActivity;
import com.welritix.apps.android.betdata.ui.leagues.LeaguesFragment;
import com.welritix.apps.android.football.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.core.App;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends AppTestBase {

    @Test
    public void splashLoadsTheConfigAndOpensTheMainTabs() {
        ActivityController<MainActivity> main = startApp();
        MainActivity activity = main.get();
        TabLayout tabs = activity.findViewById(R.id.bottom_nav_bar);
        assertEquals(5, tabs.getTabCount());
        // the sample config's first section 1 is the leagues tab
        assertEquals(0, App.instance.getMode());
        waitFor("the leagues tab", () -> activity.getSupportFragmentManager()
                .findFragmentById(R.id.content_container) instanceof LeaguesFragment);
        Fragment leagues = activity.getSupportFragmentManager().findFragmentById(R.id.content_container);
        System.out.println("leagues view: " + leagues.getView());
    }
}
