/*
 * Shows a sortable, refreshable list of match results and opens a chosen result through the
 * presenter. onCreate builds the Dagger component and analytics tracker, onCreateView binds views,
 * and onViewCreated sets up the list, sorting bar and swipe refresh, restores the saved sort state
 * and starts the first load. Every load goes through loadData, which hands the current sort state
 * to the presenter. The presenter answers through setData, showLoading, showContent and showError,
 * which swap the adapter and update the tutorial, refresh and spinner controls.
 */
package com.welritix.apps.android.betdata.ui.results;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import dagger.internal.Preconditions;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.welritix.apps.android.betdata.ui.component.SortingBar;
import com.welritix.apps.android.football.R;

import app.core.App;
import app.di.AppComponent;
import app.di.client.ResultsModule;
import app.di.component.DaggerResultsComponent;
import app.di.component.ResultsComponent;
import app.items.ListItem;
import app.items.MatchRowModel;
import app.football.ui.adapter.BaseAlertListAdapter;
import app.football.ui.adapter.ScheduleLoaderC;
import app.football.match.list.ResultAdapter;
import app.mvp.base.BaseLoadableFragment;
import app.info.callback.Refreshable;
import androidx.recyclerview.widget.DividerItemDecoration;
import app.matchdetails.tutorial.ResultsTutorial;
import app.results.presenter.ResultsPresenter;
import app.results.presenter.ResultsView;
import app.results.presenter.SortingListener;
import app.state.SettingsState;
import app.data.media.AnalyticsTracker;
import app.data.media.DeviceUtil;
import app.data.media.Logger;
import app.data.media.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

public class ResultsFragment extends BaseLoadableFragment<List<ListItem>, ResultsView, ResultsPresenter> implements ResultsView, SwipeRefreshLayout.OnRefreshListener, Refreshable {
    public static final String TAG = Logger.getTag(ResultsFragment.class);

    /**
     * Set in onCreateView and used in onDestroyView to clear the Butter Knife bindings.
     */
    public Unbinder unbinder;

    public RecyclerView mRecyclerView;
    public SortingBar mSortingBar;
    public AppCompatImageButton mTutorial;
    public AppCompatImageButton mRefresh;
    public SwipeRefreshLayout mSwipeRefreshLayout;

    public AnalyticsTracker analytics;
    public ResultsComponent component;

    /**
     * Replaced on every setData; itemClickListener always reads the current instance.
     */
    public ScheduleLoaderC adapter;
    /**
     * Holds the selected sort index and flag; loaded in onViewCreated, so loadData must not run
     * before that.
     */
    public SettingsState sortState;

    /**
     * On a match row, collects the ids of every match row in adapter order, skipping other row
     * kinds, and passes them with the tapped id to the presenter. For rows [header, match 5, match
     * 7, header, match 9], tapping position 2 sends matchId 7 with [5, 7, 9].
     */
    public BaseAlertListAdapter.ItemClickListener itemClickListener = new BaseAlertListAdapter.ItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // With no item list the lookup yields null, the instanceof check fails and the tap is
            // ignored.
            List data = adapter.items;
            ListItem obj = (ListItem) (data != null ? data.get(position) : null);
            if (obj instanceof MatchRowModel) {
                List<Integer> resultIds = new ArrayList<>();
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    ListItem listItem = (ListItem) adapter.getItem(i);
                    if (listItem instanceof MatchRowModel) {
                        resultIds.add(((MatchRowModel) listItem).id);
                    }
                }
                int[] resultIdsArray = new int[resultIds.size()];
                for (int i = 0; i < resultIdsArray.length; i++) {
                    resultIdsArray[i] = resultIds.get(i);
                }
                MatchRowModel item = (MatchRowModel) obj;
                int matchId = item.id;
                Logger.log(TAG, "Result clicked " + matchId);

                ResultsPresenter resultsPresenter = (ResultsPresenter) presenter;
                resultsPresenter.showSharing(matchId, resultIdsArray);

                analytics.trackEvent("Results", "Click Result", null);
            }
        }
    };

    @Override
    public ResultsPresenter createPresenter() {
        // Depends on component, which onCreate builds before calling super.onCreate.
        return ((DaggerResultsComponent) component).presenter();
    }

    @Override
    public void refresh() {
        // Only records a screen view; reloading goes through onRefresh.
        analytics.trackScreenView("Results");
    }

    @Override
    public void onRefresh() {
        // Used by both the swipe gesture and the refresh button, so both fetch from the network
        // with the overlay.
        loadData(true, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppComponent appComponent = App.instance.getComponent();
        // Fails fast when the application component is absent, since the results component cannot
        // be built without it.
        if (appComponent == null) {
            throw new NullPointerException();
        }
        ResultsModule module = new ResultsModule();
        Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
        component = new DaggerResultsComponent(module, appComponent);
        AnalyticsTracker tracker = ((DaggerResultsComponent) component).appComponent.getTrackerWrapper();
        Preconditions.checkNotNull(tracker, "Cannot return null from a non-@Nullable component method");
        analytics = tracker;
        // Runs last so that component and analytics are already set for anything done during base
        // creation.
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_results, container, false);
        unbinder = ButterKnife.bind(this, root);

        // Runs right after binding, because mTutorial and mRefresh are null until ButterKnife.bind
        // fills them.
        DeviceUtil.setupButton(mTutorial);
        DeviceUtil.setupButton(mRefresh);

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);

        adapter = new ScheduleLoaderC(getActivity());
        adapter.listener = itemClickListener;
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));

        mSortingBar.setCallbacks(new SortingListener(this));

        mSwipeRefreshLayout.setOnRefreshListener(this);

        // Restores the sort choice saved under "results_sort_state"; when none exists, a fresh
        // state with flag 2 cleared is used.
        sortState = PreferenceStore.getObject(getActivity(), "results_sort_state");
        if (sortState == null) {
            sortState = new SettingsState();
            sortState.setFlag(2, false);
        }
        // Shows the restored sort on the bar before the first load, so the bar and the request
        // agree.
        mSortingBar.setSortType(sortState.selectedIndex, sortState.isCurrentFlagSet(), false);

        // First load uses neither network nor overlay; swipe and the refresh button use
        // loadData(true, true).
        loadData(false, false);
    }

    @Override
    public void initViewDelegate() {
        viewDelegate = new ResultsTutorial(isTablet, !isPortrait);
    }

    public final void restoreSortingBar() {
        mSortingBar.setSortType(sortState.selectedIndex, sortState.isCurrentFlagSet(), false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public final void updateTutorialVisibility(boolean overlapping) {
        // The tutorial button appears only on tablets or in landscape, and is hidden whenever
        // overlapping is true: a portrait phone always gets GONE, and a tablet with overlapping
        // false gets VISIBLE.
        int newVisibility = isTablet || !isPortrait ? View.VISIBLE : View.GONE;
        int visibility = overlapping ? View.GONE : newVisibility;
        mTutorial.setVisibility(visibility);
    }

    public final void setRefreshVisible(boolean visible) {
        mRefresh.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setData(List<ListItem> data) {
        List results = (List) data;
        updateTutorialVisibility(false);
        setRefreshVisible(true);

        // The old adapter is emptied and detached before a new one is built, because the row
        // delegate depends on the sort type and is fixed when added.
        adapter.setItems((List) null);
        mRecyclerView.setAdapter(null);
        adapter = new ScheduleLoaderC(getActivity());
        adapter.listener = itemClickListener;

        // Sort type 1 gets a ResultAdapter built with 3 and 2, type 2 with 3 and 1, and any other
        // type with 3 and 3.
        if (mSortingBar.getSortType() == 1) {
            adapter.manager.addDelegate(new ResultAdapter(adapter.context, 3, 2, adapter.listener), true);
        } else if (mSortingBar.getSortType() == 2) {
            adapter.manager.addDelegate(new ResultAdapter(adapter.context, 3, 1, adapter.listener), true);
        } else {
            adapter.manager.addDelegate(new ResultAdapter(adapter.context, 3, 3, adapter.listener), true);
        }
        mRecyclerView.setAdapter(adapter);

        // Items are assigned directly, so notifyDataSetChanged is needed for the new adapter to
        // draw them.
        adapter.items = results;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        // A pull-to-refresh load shows only the swipe spinner; any other load shows the full
        // loading view.
        if (!pullToRefresh) showLoadingView();
        if (pullToRefresh) mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void showContent() {
        showContentView();
        // Stops the spinner even when the load was not a pull-to-refresh, which is harmless if it
        // was not running.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showError(Throwable e, boolean pullToRefresh) {
        // On error, the tutorial and refresh buttons are hidden; setData shows them again on the
        // next successful load.
        updateTutorialVisibility(true);
        mRefresh.setVisibility(View.GONE);
        if (pullToRefresh) mSwipeRefreshLayout.setRefreshing(false);
        showError(e, pullToRefresh, true);
    }

    @Override
    public void loadData(boolean fromNetwork, boolean overlay) {
        ((ResultsPresenter) presenter).loadData(fromNetwork, overlay, sortState.selectedIndex, sortState.isCurrentFlagSet());
    }
}
