/*
 * Shows the live, today and next-days match lists behind three tabs, along with a sorting bar,
 * pull-to-refresh, and tutorial and refresh buttons. tabType picks the tab: 4 is live, 3 is today
 * and 5 is next days, and any other value uses the next-days sort state. Each tab has its own
 * SettingsState, which is loaded from preferences in onViewCreated and saved on each sorting
 * change. loadData passes the current tab's sort index and flags to the MatchesPresenter, which
 * replies through setData, showContent or showError.
 */
package com.welritix.apps.android.betdata.ui.matches;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.welritix.apps.android.betdata.ui.component.SortingBar;
import com.welritix.apps.android.football.R;

import app.items.ListItem;
import app.core.App;
import app.core.AppConfig;
import app.di.AppComponent;
import app.di.client.ClientModule;
import d.f.a.a.a.k.component.MatchTimelineComponent;
import app.matchdetails.tutorial.MatchesTutorial;
import app.state.SettingsState;
import app.ui.main.MainTabActivity;
import app.football.ui.adapter.ScheduleLoaderA;
import app.football.ui.adapter.ScheduleLoaderB;
import app.football.match.list.LiveMatchAdapter;
import app.info.callback.Refreshable;
import app.mvp.base.BaseLoadableFragment;
import app.mvp.base.ErrorDispatcher;
import matches.tabs.MatchesTabListener;
import matches.tabs.MatchesPresenter;
import matches.tabs.MatchesView;
import app.data.media.AnalyticsTracker;
import app.data.media.DeviceUtil;
import app.data.media.Logger;
import app.data.media.PreferenceStore;
import app.data.media.SubscriptionStore;
import com.welritix.apps.android.betdata.ui.decoration.DividerDecoration;

import androidx.core.content.ContextCompat;

import java.util.List;

public class MatchesFragment extends BaseLoadableFragment<List<ListItem>, MatchesView, MatchesPresenter> implements MatchesView, SwipeRefreshLayout.OnRefreshListener, SortingBar.SortCallbacks, Refreshable {
  public static final String TAG = Logger.getTag(MatchesFragment.class);

  public RecyclerView mRecyclerView;
  public SwipeRefreshLayout mSwipeRefreshLayout;
  public TabLayout mOptionsTab;
  public SortingBar mSortingBar;
  public AppCompatImageButton mTutorial;
  public AppCompatImageButton mRefresh;

  public AnalyticsTracker analytics;

  public ScheduleLoaderA adapter;

  public MatchTimelineComponent component;

  public Unbinder unbinder;
  public int tabType;

  public int savedTabType;

  public boolean pendingRefresh = false;

  public SettingsState nextSortState;
  public SettingsState todaySortState;
  public SettingsState liveSortState;

  @Override
  public void initViewDelegate() {
    // isTablet and isPortrait come from the base class.
    viewDelegate = new MatchesTutorial(isTablet, !isPortrait);
  }

  /**
   * createPresenter reads component, which is only built in onCreate, so it must not run before
   * onCreate.
   */
  @Override
  public MatchesPresenter createPresenter() {
    return component.createTimelineViewModel();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The timeline component is built from the app component and a new ClientModule before
    // super.onCreate, and the tracker is copied out of it. A null app component throws at once.
    AppComponent appComponent = App.instance.getComponent();
    if (appComponent == null) {
      throw new NullPointerException();
    }
    ClientModule clientModule = new ClientModule();
    dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
    component = new MatchTimelineComponent(clientModule, appComponent);
    AnalyticsTracker tracker = component.coreComponent.getTrackerWrapper();
    dagger.internal.Preconditions.checkNotNull(tracker, "Cannot return null from a non-@Nullable component method");
    analytics = tracker;
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_matches, container, false);
    unbinder = ButterKnife.bind(this, view);

    DeviceUtil.setupButton(mTutorial);
    DeviceUtil.setupButton(mRefresh);

    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @Override
  public void onPause() {
    super.onPause();
    // Only the live tab marks a refresh as pending and tells the presenter that it is paused.
    if (tabType == 4) {
      pendingRefresh = true;
      getPresenter().onPaused();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // A live tab with auto refresh on reloads from cache after a pause. Otherwise the global
    // enabled flag is used for one network reload, and when the live branch runs, that flag stays
    // set.
    if (tabType == 4 && liveSortState.flagNine && pendingRefresh) {
      pendingRefresh = false;
      loadData(false, true);
    } else if (AppConfig.getInstance().enabled) {
      AppConfig.getInstance().enabled = false;
      loadData(true, true);
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // The tab is kept on the App instance rather than in outState, and onViewCreated reads it back
    // from there.
    App.instance.setCount(tabType);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // A stored value of 0 is replaced with a default further down.
    tabType = App.instance.getCount();

    mRecyclerView.setHasFixedSize(true);
    mRecyclerView.addItemDecoration(
        new DividerDecoration(
            ContextCompat.getDrawable(requireActivity(), R.drawable.line_divider)));
    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
    mRecyclerView.setLayoutManager(layoutManager);

    ensureAdapter();

    // A missing state gets defaults: live starts from SettingsState(true) with flag 9 set, and
    // today and next days start with flag 2 set.
    liveSortState = PreferenceStore.getObject(getActivity(), "live_matches_sort_state");
    if (liveSortState == null) {
      liveSortState = new SettingsState(true);
      liveSortState.setFlag(9, true);
    }

    todaySortState = PreferenceStore.getObject(getActivity(), "today_matches_sort_state");
    if (todaySortState == null) {
      todaySortState = new SettingsState();
      todaySortState.setFlag(2, true);
    }

    nextSortState = PreferenceStore.getObject(getActivity(), "next_matches_sort_state");
    if (nextSortState == null) {
      nextSortState = new SettingsState();
      nextSortState.setFlag(2, true);
    }

    setupSortingBar();

    mOptionsTab.addTab(mOptionsTab.newTab().setText(R.string.live));
    mOptionsTab.addTab(mOptionsTab.newTab().setText(R.string.tab_title_today));
    mOptionsTab.addTab(mOptionsTab.newTab().setText(R.string.tab_title_next_days));

    mSwipeRefreshLayout.setOnRefreshListener(this);

    // When no tab is stored, a positive savedTabType is used, and otherwise today (3). For
    // example, a stored 0 with savedTabType 0 gives tab 3, tab position 1 and todaySortState.
    if (tabType == 0) {
      if (savedTabType > 0) {
        tabType = savedTabType;
      } else {
        tabType = 3;
      }
    }

    SettingsState state;
    if (tabType == 4) {
      state = liveSortState;
    } else if (tabType == 3) {
      state = todaySortState;
    } else {
      state = nextSortState;
    }

    // Sorting is applied after tabType 0 is turned into a default, so it matches the loaded tab.
    mSortingBar.setSortType(state.selectedIndex, state.isCurrentFlagSet(), state.flagNine);

    // Type 4 selects position 0, type 3 selects position 1 and type 5 selects position 2; any
    // other value selects no tab here.
    if (tabType == 4) {
      mOptionsTab.getTabAt(0).select();
    }

    if (tabType == 3) {
      mOptionsTab.getTabAt(1).select();
    }

    if (tabType == 5) {
      mOptionsTab.getTabAt(2).select();
    }

    // The listener is added after the first selection, so selecting the starting tab does not
    // reach MatchesTabListener.
    mOptionsTab.addOnTabSelectedListener(new MatchesTabListener(this));
    loadData(false, false);
  }

  /**
   * Updates only the current tab's state, redraws the bar, saves the state under that tab's key
   * and logs the change with 1 or 0 for the current flag. Only the live tab passes its
   * auto-refresh flag to the bar; the other tabs pass false. The adapter is then rebuilt and the
   * data reloaded from cache with the loading view.
   */
  @Override
  public void onSortTypeChanged(int sortType) {
    SettingsState state;
    if (tabType == 4) {
      state = liveSortState;
      state.select(sortType);
      mSortingBar.setSortType(sortType, liveSortState.isCurrentFlagSet(), liveSortState.flagNine);
      PreferenceStore.saveObject(getActivity(), "live_matches_sort_state", liveSortState);
      analytics.trackEvent("Matches", "Change Matches Sorting",
          AnalyticsTracker.getStatName(sortType), liveSortState.isCurrentFlagSet() ? 1L : 0L);
    } else if (tabType == 3) {
      state = todaySortState;
      state.select(sortType);
      mSortingBar.setSortType(sortType, state.isCurrentFlagSet(), false);
      PreferenceStore.saveObject(getActivity(), "today_matches_sort_state", state);
      analytics.trackEvent("Matches", "Change Matches Sorting",
          AnalyticsTracker.getStatName(sortType), state.isCurrentFlagSet() ? 1L : 0L);
    } else {
      state = nextSortState;
      state.select(sortType);
      mSortingBar.setSortType(sortType, state.isCurrentFlagSet(), false);
      PreferenceStore.saveObject(getActivity(), "next_matches_sort_state", state);
      analytics.trackEvent("Matches", "Change Matches Sorting",
          AnalyticsTracker.getStatName(sortType), state.isCurrentFlagSet() ? 1L : 0L);
    }

    resetAdapter();
    loadData(false, true);
  }

  /**
   * Only the live tab stores the new auto-refresh value and reloads. Today and next days force the
   * flag to false and save it without reloading.
   */
  @Override
  public void onAutoRefreshChanged(boolean autoRefresh) {
    if (tabType == 4) {
      liveSortState.flagNine = autoRefresh;
      PreferenceStore.saveObject(getActivity(), "live_matches_sort_state", liveSortState);
      analytics.trackEvent("Matches", "Change Live Matches Auto Refresh",
          AnalyticsTracker.yesNo(autoRefresh));
      loadData(false, true);
    } else if (tabType == 3) {
      todaySortState.flagNine = false;
      PreferenceStore.saveObject(getActivity(), "today_matches_sort_state", todaySortState);
    } else {
      nextSortState.flagNine = false;
      PreferenceStore.saveObject(getActivity(), "next_matches_sort_state", nextSortState);
    }
  }

  /**
   * Switches to the subscribe tab only when the host is MainTabActivity, and otherwise does
   * nothing.
   */
  public void openMenu() {
    if (getActivity() instanceof MainTabActivity) {
      ((MainTabActivity) getActivity()).showSubscribeTab();
    }
  }

  public void refreshMatches() {
    loadData(false, true);
  }

  @Override
  public void onRefresh() {
    loadData(true, true);
  }

  /**
   * Dropping the adapter lets ensureAdapter choose the adapter class again from the current
   * tabType.
   */
  public final void resetAdapter() {
    adapter = null;
    mRecyclerView.setAdapter(null);
    ensureAdapter();
  }

  @Override
  public void refresh() {
    analytics.trackScreenView("Matches");
  }

  /**
   * Picks the state the same way as onViewCreated: live for 4, today for 3 and next days for any
   * other value.
   */
  @Override
  public void loadData(boolean fromNetwork, boolean showLoading) {
    SettingsState state;
    if (tabType == 4) {
      state = liveSortState;
    } else if (tabType == 3) {
      state = todaySortState;
    } else {
      state = nextSortState;
    }

    getPresenter().loadMatches(fromNetwork,
        showLoading,
        tabType,
        state.selectedIndex,
        state.isCurrentFlagSet(),
        state.flagNine);


  }

  /**
   * The adapter class is fixed when the adapter is created: ScheduleLoaderB for the live tab and
   * ScheduleLoaderA for the others, so only resetAdapter can switch it. An existing adapter is
   * reattached only when the RecyclerView holds a different one, for example a RecyclerView from a
   * recreated view.
   */
  public final void ensureAdapter() {
    if (adapter == null) {
      // create for one time

      adapter = (tabType == 4)
          ? new ScheduleLoaderB(getActivity())
          : new ScheduleLoaderA(getActivity());

      // highlightOnly takes the subscription state at creation time, and this code does not update
      // it later.
      adapter.highlightOnly = SubscriptionStore.isSubscribed(getActivity());
      adapter.listener = (v, position) -> {
        getPresenter().onMatchClicked(position);
        analytics.trackEvent("Matches", "Click Match", null);
      };

      mRecyclerView.setAdapter(adapter);
    } else if (mRecyclerView.getAdapter() != adapter) {
      mRecyclerView.setAdapter(adapter);
    }
  }

  @Override
  public void setData(List<ListItem> data) {
    List matches = (List) data;
    setTutorialVisible(false);
    setRefreshButtonVisible(true);

    ensureAdapter();

    // The bar's sort type chooses the reload: 1 uses reloadMode2 and 2 uses reloadMode1. Type 9 on
    // the live adapter registers a LiveMatchAdapter delegate. Any other value, or 9 on a non-live
    // adapter, uses reloadMode3.
    if (mSortingBar.getSortType() == 1) {
      adapter.reloadMode2();
    } else if (mSortingBar.getSortType() == 2) {
      adapter.reloadMode1();
    } else if (mSortingBar.getSortType() == 9) {
      // the live adapter gets the live match delegate registered directly
      if (adapter instanceof ScheduleLoaderB) {
        ScheduleLoaderB tmpAdapter = ((ScheduleLoaderB)adapter);
        tmpAdapter.manager.addDelegate(new LiveMatchAdapter(tmpAdapter.context,
            3, 4, tmpAdapter.listener, tmpAdapter.highlightOnly), true);
      } else {
        adapter.reloadMode3();
      }
    } else {
      adapter.reloadMode3();
    }


    adapter.items = matches;
    adapter.notifyDataSetChanged();

    // Each delivery logs a non-interaction view event named after the current tab.
    analytics.trackNonInteractionEvent("Matches", "View Matches Tab", AnalyticsTracker.getFilterName(tabType));

    // While the first-run preference holds, the presenter opens the details of the first match.
    if (PreferenceStore.isMatchDetailsFirstRun(getActivity())) {
      getPresenter().openFirstMatchDetails();
    }
  }

  @Override
  public void showLoading(boolean pullToRefresh) {
    // A plain load shows the full loading view, while a pull-to-refresh only shows the swipe
    // spinner.
    if (!pullToRefresh) {
      showLoadingView();
    }
    if (pullToRefresh) {
      mSwipeRefreshLayout.setRefreshing(true);
    }
  }

  @Override
  public void showContent() {
    showContentView();
    mSwipeRefreshLayout.setRefreshing(false);
  }

  @Override
  public void showError(Throwable error, boolean pullToRefresh) {
    // Both steps are posted to the UI thread, so this can be called from a background thread. The
    // error is dispatched first; then the tutorial and refresh buttons are hidden, and the spinner
    // is stopped for a pull-to-refresh.
    getActivity().runOnUiThread(new ErrorDispatcher(this, error, pullToRefresh));
    requireActivity().runOnUiThread(() -> {
      setTutorialVisible(true);
      setRefreshButtonVisible(false);
      if (pullToRefresh) {
        mSwipeRefreshLayout.setRefreshing(false);
      }
    });

  }

  /**
   * The live tab gets its own bar layout, and the bar reports to this fragment. Nothing happens
   * when the bar is absent.
   */
  public final void setupSortingBar() {
    if (mSortingBar != null) {
      if (tabType == 4) {
        mSortingBar.setRootLayoutId(R.layout.sorting_bar_live_matches);
      } else {
        mSortingBar.setRootLayoutId(R.layout.sorting_bar_matches);
      }
      mSortingBar.setCallbacks(this);
    }
  }

  public final void setTutorialVisible(boolean visible) {
    // Passing true hides the tutorial button. Passing false shows it only on tablets or in
    // landscape and hides it otherwise.
    boolean showTutorialBtn = isTablet || !isPortrait;
    int visibility = (showTutorialBtn ? View.VISIBLE : View.GONE);
    if (visible) {
      visibility = View.GONE;
    }

    if (mTutorial != null) {
      mTutorial.setVisibility(visibility);
    }
  }

  /**
   * setData shows the refresh button and showError hides it.
   */
  public final void setRefreshButtonVisible(boolean visible) {
    mRefresh.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  /** The tutorial has stopped the running load, so the matches are loaded again */
  public void onTutorialClosed() {
    loadData(false, true);
  }
}
