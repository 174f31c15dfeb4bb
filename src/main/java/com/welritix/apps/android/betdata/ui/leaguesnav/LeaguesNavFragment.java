/*
 * Presents the league navigation menu: a list of leagues under four filter tabs, with swipe
 * refresh, per-league exclusion and a tutorial button. The selected tab sets menuType, which is
 * stored as App's level, restored in onCreate and passed to the LeaguesNavPresenter on every load.
 * The presenter answers through setData, showContent, showError, scrollToItem, highlightItem and
 * selectLeague. A league click goes through the presenter and comes back as selectLeague, which
 * calls the host activity's LeaguesNavCallbacks after a short delay. A network-change receiver
 * lives from onCreate to onDestroy.
 */
package com.welritix.apps.android.betdata.ui.leaguesnav;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import dagger.internal.Preconditions;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import app.core.App;
import d.f.a.a.a.k.component.MatchComponent;
import app.items.LeagueItem;
import app.ui.main.NetworkChangeReceiver;
import app.football.ui.adapter.LeagueNavAdapter;
import app.mvp.base.BaseLoadableFragment;
import com.welritix.apps.android.betdata.ui.component.ResizeableTextTabLayout;
import app.matchdetails.tutorial.LeagueNavTutorialStep;
import app.data.media.AnalyticsTracker;
import app.data.media.DeviceUtil;
import app.data.media.Logger;
import app.ui.leaguesnav.LeaguesNavCallback;
import app.ui.leaguesnav.LeaguesNavPresenter;
import app.ui.leaguesnav.LeaguesNavTabListener;
import app.ui.leaguesnav.LeaguesNavView;
import com.welritix.apps.android.football.R;

import java.util.List;

public class LeaguesNavFragment
    extends BaseLoadableFragment<List<LeagueItem>, LeaguesNavView, LeaguesNavPresenter>
    implements LeaguesNavView, SwipeRefreshLayout.OnRefreshListener {

  static {
    Logger.getTag(LeaguesNavFragment.class);
  }

  //  views
  public AppCompatImageButton mTutorial;

  public ListView mList;

  public View mStatusBarHelperView;

  public SwipeRefreshLayout mRefreshLayout;

  public ResizeableTextTabLayout mTabLayout;

  public Unbinder unbinder;

  /**
   * -1 means onViewCreated selects no tab itself; otherwise it holds a tab position from 0 to 3
   * given by toTabIndex.
   */
  public int selectedTabIndex = -1;

  public AnalyticsTracker analytics;
  /**
   * Read once in onCreate; scrollToItem uses half of it as the row offset.
   */
  public int screenHeight;
  /**
   * Runs the delayed selectLeague callbacks; onDestroyView drops its pending messages.
   */
  public Handler handler;

  public LeagueNavAdapter adapter;

  public NetworkChangeReceiver networkReceiver;
  /**
   * Holds 1, 2, 3 or 7 once onTabSelected has run, and before that whatever App.getLevel returned.
   */
  public int menuType;
  public boolean initialized;

  /**
   * The host activity while attached; onDetach resets it to the no-op defaultCallbacks.
   */
  public LeaguesNavCallbacks callbacks;

  /**
   * Static entry point that forwards a tab selection to onTabSelected.
   */
  public static void dispatchTabSelected(LeaguesNavFragment fragment, TabLayout.Tab tab) {
    fragment.onTabSelected(tab);
  }

  /**
   * The host context must implement LeaguesNavCallbacks. Otherwise attaching fails with a
   * ClassCastException that names the context.
   */
  @Override public void onAttach(Context context) {
    super.onAttach(context);
    try {
      this.callbacks = (LeaguesNavCallbacks)context;
    } catch (ClassCastException e) {
      throw new ClassCastException(context.toString() + " must implement Callbacks interface");
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    // The tracker is fetched before super.onCreate, and checkNotNull throws if the component
    // returns null.
    AnalyticsTracker tracker = ((MatchComponent)App.instance.getMainComponent()).coreComponent.getTrackerWrapper();
    // the injected tracker must not be null
    Preconditions.checkNotNull(tracker, "Cannot return null from a non-@Nullable component method");
    this.analytics = tracker;

    super.onCreate(savedInstanceState);
    this.screenHeight = DeviceUtil.getScreenHeight(getActivity());

    handler = new Handler();

    // The receiver is registered here and unregistered in onDestroy, so the two calls follow
    // the same lifecycle.
    if (getActivity() != null) {
      networkReceiver = new NetworkChangeReceiver();
      networkReceiver.listener = new LeaguesNavCallback(this);
      getActivity().registerReceiver(
          networkReceiver,
          new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
      );
    }

    // A stored level of 0 leaves selectedTabIndex at -1, so no tab is selected in onViewCreated.
    // Any other level picks its tab; for example, level 2 gives index 1.
    this.menuType = App.instance.getLevel();
    if (this.menuType != 0) {
      this.selectedTabIndex = toTabIndex(menuType);
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View view = inflater.inflate(R.layout.fragment_leagues_nav, container, false);
    unbinder = ButterKnife.bind(this, view);

    return view;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();

    unbinder.unbind();
    // Drops any pending selectLeague runnable, so the host is not called after the view is gone.
    if (handler != null) {
      handler.removeCallbacksAndMessages(null);
    }
  }

  @Override public void onDestroy() {
    // This pairs with the registration in onCreate and runs only when a receiver was created
    // there.
    if (getActivity() != null && networkReceiver != null) {
      getActivity().unregisterReceiver(networkReceiver);
    }
    super.onDestroy();
  }

  @Override public void onDetach() {
    super.onDetach();
    // After detach, late calls reach a no-op implementation instead of the former activity.
    this.callbacks = defaultCallbacks;
  }

  /**
   * A callback interface that all activities containing this fragment must
   * implement. This mechanism allows activities to be notified of item
   * selections.
   */
  public interface LeaguesNavCallbacks {

    /**
     * Callback for when an item has been selected.
     */
    void onLeagueSelected(int id, int type, boolean isResultsOrTable);
  }

  public static LeaguesNavCallbacks defaultCallbacks = new LeaguesNavCallbacks() {
    @Override public void onLeagueSelected(int id, int type, boolean isResultsOrTable) {
    }
  };

  /**
   * Posting waits until the list has handled pending work. The null check covers unbind clearing
   * mList before the runnable runs. The row is placed screenHeight / 2 from the list's top edge,
   * for example 960 when screenHeight is 1920.
   */
  @Override public void scrollToItem(final int selectedLeagueIndex) {
    mList.clearFocus();
    mList.post(new Runnable() {
      @Override public void run() {
        if (mList != null) {
          mList.setSelectionFromTop(selectedLeagueIndex, screenHeight / 2);
        }
      }
    });
  }

  /**
   * With CHOICE_MODE_SINGLE set in onViewCreated, checking this row unchecks the previously
   * checked one.
   */
  @Override public void highlightItem(final int selectedIndex) {
    mList.setItemChecked(selectedIndex, true);
  }

  /**
   * The button shows only on tablets or in landscape, and only when hide is false. A phone in
   * portrait gets GONE either way.
   */
  public final void updateTutorialVisibility(boolean hide) {
    int visibility = View.GONE;
    if (isTablet || !isPortrait) {
      visibility = View.VISIBLE;
    }
    if (hide) {
      visibility = View.GONE;
    }
    mTutorial.setVisibility(visibility);
  }

  @Override public LeaguesNavPresenter createPresenter() {
    return ((MatchComponent)App.instance.getMainComponent()).createScoreViewModel();
  }

  @Override public void onRefresh() {
    loadData(true, true);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(
          AdapterView<?> adapterView,
          View child,
          int position,
          long id)
      {
        child.setSelected(true);

        LeaguesNavPresenter presenter = getPresenter();
        // Captured now, so the selection uses the tab that was active at click time.
        int currentMenuType = menuType;
        LeagueItem leagueItem = presenter.items.get(position);

        // A country row selects the row right after it. If no row follows, get throws and the
        // exception is caught, leaving the country item with the already incremented position.
        if (leagueItem != null && leagueItem.isCountry) {
          try {
            position = position + 1;
            leagueItem = presenter.items.get(position);
          } catch (IndexOutOfBoundsException e) {
            e.getMessage();
          }
        }

        if (leagueItem != null) {
          final LeagueItem item = leagueItem;
          final int pos = position;

          // The chosen item, the captured menu type and the position reach presenter.selectLeague
          // through runOnView.
          presenter.runOnView(false,
              status -> presenter.selectLeague(item, currentMenuType, pos, status));
        }
      }
    });

    mList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

    adapter = new LeagueNavAdapter(getActivity(), null);
    // menuType is read when the listener fires, so the toggle applies to the current tab. When
    // excluded is false the toggle runs at once; otherwise it runs from the dialog's button
    // callback.
    adapter.listener = (leaguesIndex, excluded) -> {
      // An exclusion asks through a dialog first.
      if (!excluded) {
        getPresenter().toggleExclusion(menuType, leaguesIndex);
      } else {
        DeviceUtil.showExcludeDialog(getActivity(),
            (dialog, which) -> getPresenter().toggleExclusion(menuType, leaguesIndex));
      }
    };

    mList.setAdapter(adapter);

    // Four icon-only tabs sit at positions 0 to 3. onTabSelected maps them to menuType 1, 2, 3 and
    // 7, so this order must match that switch.
    TabLayout.Tab tabAllGames = mTabLayout.newTab();
    tabAllGames.setText((CharSequence)null);
    tabAllGames.setIcon(R.drawable.all);
    mTabLayout.addTab(tabAllGames);

    TabLayout.Tab tabLive = mTabLayout.newTab();
    tabLive.setText((CharSequence)null);
    tabLive.setIcon(R.drawable.active);
    mTabLayout.addTab(tabLive);

    TabLayout.Tab tabCalendar = mTabLayout.newTab();
    tabCalendar.setText((CharSequence)null);
    tabCalendar.setIcon(R.drawable.calendar);
    mTabLayout.addTab(tabCalendar);

    TabLayout.Tab tabExclude = mTabLayout.newTab();
    tabExclude.setText((CharSequence)null);
    tabExclude.setIcon(R.drawable.exclude);
    mTabLayout.addTab(tabExclude);

    // The listener is attached after the tabs are added, so adding them triggers no load, and the
    // restored selection below is reported to it.
    mTabLayout.addOnTabSelectedListener(new LeaguesNavTabListener(this));

    if (selectedTabIndex != -1) {
      mTabLayout.getTabAt(selectedTabIndex).select();
    }

    View statusBarHelper = mStatusBarHelperView;
    // On API 21 and up, except on tablets in portrait, the helper view is sized to the status bar
    // height.
    if (Build.VERSION.SDK_INT >= 21 && (!isTablet || !isPortrait)) {
      int statusBarHeight = DeviceUtil.getStatusBarHeight(getActivity());
      LinearLayout.LayoutParams params =
          (LinearLayout.LayoutParams)statusBarHelper.getLayoutParams();
      params.height = statusBarHeight;
      statusBarHelper.setLayoutParams(params);
    }

    mRefreshLayout.setOnRefreshListener(this);

    DeviceUtil.setupButton(mTutorial);
  }

  @Override public void initViewDelegate() {
    viewDelegate = new LeagueNavTutorialStep(isTablet, !isPortrait);
  }

  public void tutorialOnClick() {

    analytics.trackEvent("Leagues Menu", "tutorial", "Tutorial League Nav");
    // menuType is passed as the tutorial step argument.
    viewDelegate.showTutorial(menuType, "Tutorial League Nav", null);
  }

  @Override public void showContent() {
    showContentView();
    mList.setVisibility(View.VISIBLE);
    mRefreshLayout.setRefreshing(false);
  }

  /**
   * Hides the list, shows the error through the base class and recomputes the tutorial button's
   * visibility.
   */
  @Override public void showError(Throwable e, boolean active) {
    updateTutorialVisibility(false);

    mList.setVisibility(View.GONE);
    showError(e, active, true);
  }

  @Override public void setData(List<LeagueItem> items) {
    updateTutorialVisibility(false);

    // After the adapter is refreshed, the event records the current filter's name.
    adapter.items = items;
    adapter.notifyDataSetChanged();

    analytics.trackEvent("Leagues Menu", "View Leagues Menu Section",
        AnalyticsTracker.getFilterName(menuType), 0L, true
    );
  }

  @Override public void loadData(boolean refresh, boolean silent) {
    // The presenter gets the current menuType; the last argument is always true here.
    getPresenter().loadLeagues(refresh, silent, menuType, true);
  }

  /**
   * Reports the choice to the host 450 ms later through handler. The analytics event is logged at
   * once, with the league id as its value.
   */
  @Override
  public void selectLeague(final int id, final int type, final boolean isResultsOrTable)
  {
    handler.postDelayed(new Runnable() {
      @Override public void run() {
        callbacks.onLeagueSelected(id, type, isResultsOrTable);
      }
    }, 450L);

    analytics.trackEvent("Leagues Menu", "Clicked League in Menu", "League ID", (long) id);
  }

  /**
   * Maps the tab position to menuType (0→1, 1→2, 2→3, 3→7; other positions keep the old value). It
   * stores the value as App's level so onCreate restores it, recomputes selectedTabIndex and
   * reloads non-silently.
   */
  public final void onTabSelected(TabLayout.Tab tab) {
    switch (tab.getPosition()) {
      case 0:
        menuType = 1;
        break;
      case 1:
        menuType = 2;
        break;
      case 2:
        menuType = 3;
        break;
      case 3:
        menuType = 7;
        break;
    }
    App.instance.setLevel(menuType);

    selectedTabIndex = toTabIndex(menuType);

    loadData(false, false);

    analytics.trackEvent("Leagues Menu", "Change Leagues Menu View",
        AnalyticsTracker.getFilterName(menuType)
    );
  }

  /**
   * Reverses onTabSelected's mapping: 1→0, 2→1, 3→2, and every other value, 7 included, gives 3.
   */
  public final int toTabIndex(int menuType) {
    if (menuType == 1) return 0;
    if (menuType == 2) return 1;
    if (menuType == 3) return 2;
    return 3;
  }
}
