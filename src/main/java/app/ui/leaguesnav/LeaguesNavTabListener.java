package app.ui.leaguesnav;

import com.google.android.material.tabs.TabLayout;
import com.welritix.apps.android.betdata.ui.leaguesnav.LeaguesNavFragment;

/**
 * Routes tab events to the fragment. Method a is handled once, and method b is handled every time.
 */
public class LeaguesNavTabListener implements TabLayout.e_2 {

    public final LeaguesNavFragment fragment;

    public LeaguesNavTabListener(LeaguesNavFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(TabLayout.Tab tab) {
        // Only the first call goes through
        if (!fragment.initialTabHandled) {
            fragment.initialTabHandled = true;
            LeaguesNavFragment.selectTab(fragment, tab);
        }
    }

    @Override
    public void b(TabLayout.Tab tab) {
        LeaguesNavFragment.selectTab(fragment, tab);
    }

    @Override
    public void c(TabLayout.Tab tab) {
        /*NOP*/
    }
}
