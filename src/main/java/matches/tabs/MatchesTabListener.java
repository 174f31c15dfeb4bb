/*
 * Reacts to a matches tab change by updating the fragment. It maps the tab position to a tabType,
 * stores that on App and rebuilds the sorting bar with the tab's saved sort state. It then clears
 * the adapter and reloads before recording an analytics event. Reselect and unselect do nothing.
 */
package matches.tabs;

import com.google.android.material.tabs.TabLayout;
import com.welritix.apps.android.betdata.ui.matches.MatchesFragment;

import app.core.App;
import app.data.media.AnalyticsTracker;
import app.data.media.Logger;

public class MatchesTabListener implements TabLayout.OnTabSelectedListener {

	public final MatchesFragment fragment;

	public MatchesTabListener(MatchesFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onTabSelected(TabLayout.Tab tab) {
		int position = tab.getPosition();
		MatchesFragment f = this.fragment;

		// Positions 0, 1 and 2 map to types 4, 3 and 5; any other position keeps the previous
		// tabType.
		if (position == 0) {
			f.tabType = 4;
		} else if (position == 1) {
			f.tabType = 3;
		} else if (position == 2) {
			f.tabType = 5;
		}

		Logger.isLoggable(MatchesFragment.TAG, "Changed Type to " + f.tabType);

		f.setTutorialVisible(true);

		App.instance.setCount(f.tabType);

		f.setupSortingBar();

		// restore the sort state kept for the selected tab
		if (f.tabType == 4) {
			// Only the live tab passes its flagNine value; the other tabs always pass false.
			f.mSortingBar.setSortType(f.liveSortState.selectedIndex, f.liveSortState.isCurrentFlagSet(), f.liveSortState.flagNine);
		} else if (f.tabType == 3) {
			f.mSortingBar.setSortType(f.todaySortState.selectedIndex, f.todaySortState.isCurrentFlagSet(), false);
		} else if (f.tabType == 5) {
			f.mSortingBar.setSortType(f.nextSortState.selectedIndex, f.nextSortState.isCurrentFlagSet(), false);
		}

		f.resetAdapter();
		f.loadData(false, false);

		f.analytics.trackEvent("Matches", "Change Matches Tab",
				AnalyticsTracker.getFilterName(f.tabType));
	}

	@Override
	public void onTabUnselected(TabLayout.Tab tab) {

	}

	@Override
	public void onTabReselected(TabLayout.Tab tab) {

	}

}
