package app.ui.view;

import com.google.android.material.tabs.TabLayout;
import com.welritix.apps.android.betdata.ui.component.HomeAllAwayView;

public class HomeAwayTabListener implements TabLayout.e_2 {

    public final HomeAllAwayView view;

    public HomeAwayTabListener(HomeAllAwayView view) {
        this.view = view;
    }

    @Override
    public void a(TabLayout.h_2 tab) {

    }

    @Override
    public void b(TabLayout.h_2 tab) {
        // Tab order differs from filter values: tab 0 maps to 1, tab 1 to 0, tab 2 to 2.
        int position = tab.d_4;
        if (position == 0) {
            view.startTab = 1;
        } else if (position == 1) {
            view.startTab = 0;
        } else if (position == 2) {
            view.startTab = 2;
        }
        // Runs even for a position outside 0..2, resending the previous startTab unchanged.
        view.callbacks.onFilterChanged(0, view.startTab);
    }

    @Override
    public void c(TabLayout.h_2 tab) {

    }
}
