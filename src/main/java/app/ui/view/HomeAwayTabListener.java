/*
 * Tab listener that turns the selected tab into a startTab value on the view and reports it
 * through view.callbacks.onSelectionChanged, with 0 as the first argument.
 */
package app.ui.view;

import com.google.android.material.tabs.TabLayout;
import com.welritix.apps.android.betdata.ui.component.HomeAllAwayView;

public class HomeAwayTabListener implements TabLayout.OnTabSelectedListener {

    public final HomeAllAwayView view;

    public HomeAwayTabListener(HomeAllAwayView view) {
        this.view = view;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        // Positions 0 and 1 swap (0 gives 1 and 1 gives 0) while 2 stays 2. Any other position
        // keeps the previous startTab but still reports it.
        if (position == 0) {
            view.startTab = 1;
        } else if (position == 1) {
            view.startTab = 0;
        } else if (position == 2) {
            view.startTab = 2;
        }
        view.callbacks.onSelectionChanged(0, view.startTab);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }
}
