package app.ui.main;

import com.google.android.material.tabs.TabLayout;

/**
 * Forwards tab selection to the activity and ignores the other tab events.
 */
public class TabSelectListener implements TabLayout.e_2 {

    public final MainTabActivity activity;

    public TabSelectListener(MainTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(TabLayout.h_2 tab) {

    }

    @Override
    public void b(TabLayout.h_2 tab) {
        int index = tab.d_4;

        // Reselecting the current tab, including the programmatic select done during setup, does
        // nothing.
        if (index != activity.currentTab) {
            activity.onTabChanged(index);
            activity.showTab(tab.d_4);

            // Each real tab switch may show an interstitial, subject to the interval check in
            // AdActivity.
            activity.maybeShowInterstitial(System.currentTimeMillis());
        }
    }

    @Override
    public void c(TabLayout.h_2 tab) {

    }
}
