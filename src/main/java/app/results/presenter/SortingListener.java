package app.results.presenter;

import com.welritix.apps.android.betdata.ui.component.SortingBar;
import com.welritix.apps.android.betdata.ui.results.ResultsFragment;

import app.data.media.AnalyticsTracker;
import app.data.media.PreferenceStore;

/**
 *  Callback methods for SortingBar.
 */
public class SortingListener implements SortingBar.SortCallbacks {
    public final ResultsFragment fragment;

    public SortingListener(ResultsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Order matters: the state is saved before reloading so loadData and the sorting bar read
     * the new value.
     */
    @Override public void onSortTypeChanged(final int state) {
        fragment.sortState.select(state);
        PreferenceStore.saveObject(fragment.getActivity(), "results_sort_state", fragment.sortState);
        fragment.loadData(false, true);
        fragment.restoreSortingBar();
        // The event value is 1 for ascending and 0 for descending.
        fragment.analytics.trackEvent("Results", "Change Results Sorting", AnalyticsTracker.getStatName(state), fragment.sortState.isCurrentFlagSet() ? 1L : 0L);
    }

    @Override public void onAutoRefreshChanged(boolean fav) {}
}
