/*
 * Relays tab taps to MainTabActivity: a tab other than the current one runs onTabChanged, shows
 * that tab's fragment, then checks against the current clock whether an interstitial is due.
 */
package app.ui.main;

import com.google.android.material.tabs.TabLayout;

public class TabSelectListener implements TabLayout.OnTabSelectedListener {

    public final MainTabActivity activity;

    public TabSelectListener(MainTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int index = tab.getPosition();

        // Programmatic selections set currentTab first, so they stop here.
        if (index != activity.currentTab) {
            activity.onTabChanged(index);
            activity.showTab(tab.getPosition());

            activity.maybeShowInterstitial(System.currentTimeMillis());
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }
}
