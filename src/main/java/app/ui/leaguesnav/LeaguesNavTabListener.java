package app.ui.leaguesnav;

import com.google.android.material.tabs.TabLayout;
import com.welritix.apps.android.betdata.ui.leaguesnav.LeaguesNavFragment;

/**
 * Routes tab events to the fragment. A reselect is handled once, and a select every time.
 */
public class LeaguesNavTabListener implements TabLayout.OnTabSelectedListener {

    public final LeaguesNavFragment fragment;

    public LeaguesNavTabListener(LeaguesNavFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Only the first call goes through
        if (!fragment.initialized) {
            fragment.initialized = true;
            LeaguesNavFragment.dispatchTabSelected(fragment, tab);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        LeaguesNavFragment.dispatchTabSelected(fragment, tab);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        /*NOP*/
    }
}
