/*
 * Shows the matches of one league in a pull-to-refresh list and forwards loads and match clicks to
 * a LeagueMatchesPresenter. onCreate fixes the league id and type, and onViewCreated lays out the
 * list and the optional poll and percentage columns and then starts a cached load. The presenter
 * answers through showLoading, setData, showContent or showError. Every load passes the current
 * leagueId and type to loadLeagueMatches, so both fields are set in onCreate before the first
 * load. Each setData replaces the adapter with a new one before filling it.
 */
package com.welritix.apps.android.betdata.ui.matches;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import dagger.internal.Preconditions;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.welritix.apps.android.football.R;

import app.items.ListItem;
import app.core.App;
import app.core.AppConfig;
import app.core.Constants;
import d.f.a.a.a.k.component.MatchComponent;
import app.football.ui.adapter.LeagueMatchesAdapter;
import app.football.match.list.LeagueMatchDelegate;
import app.ui.base.BaseFragment;
import app.info.callback.Refreshable;
import matches.tabs.LeagueMatchesPresenter;
import matches.tabs.LeagueMatchesView;
import app.data.media.AnalyticsTracker;
import app.data.media.Logger;
import app.data.media.PreferenceStore;
import app.data.media.SubscriptionStore;

import java.util.List;

public class LeagueMatchesFragment extends BaseFragment<List<ListItem>, LeagueMatchesView, LeagueMatchesPresenter> implements LeagueMatchesView, Refreshable, SwipeRefreshLayout.OnRefreshListener {
  public static final String TAG = Logger.getTag(LeagueMatchesFragment.class);

  public AnalyticsTracker analytics;

  public RecyclerView mRecyclerView;
  public ImageView mCountryLogo;
  public ImageView mLeagueLogo;
  public TextView mLeagueName;
  public SwipeRefreshLayout mRefreshLayout;
  public TextView mTipsterPoll;
  public RelativeLayout mPercentsContainer;

  public LeagueMatchesAdapter adapter;

  public Unbinder unbinder;

  public int leagueId;
  public int type;

  @Override
  public LeagueMatchesPresenter createPresenter() {
    return ((MatchComponent) App.instance.getMainComponent()).createMatchViewModel();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The tracker is set before super.onCreate runs, and a null tracker fails here rather than at
    // the first tracking call.
    AnalyticsTracker tracker = ((MatchComponent) App.instance.getMainComponent()).coreComponent.getTrackerWrapper();
    Preconditions.checkNotNull(tracker, "Cannot return null from a non-@Nullable component method");
    analytics = tracker;
    super.onCreate(savedInstanceState);
    // On first creation the values come from the fragment arguments under "leagueId" and "type",
    // with 0 as the default, so getArguments must not be null. After recreation they come from the
    // keys written by onSaveInstanceState, which are "league_id" and "type".
    if (savedInstanceState == null) {
      leagueId = getArguments().getInt("leagueId", 0);
      type = getArguments().getInt("type", 0);
    } else {
      leagueId = savedInstanceState.getInt("league_id");
      type = savedInstanceState.getInt("type");
    }

    Logger.d(TAG, "onCreate: mLeagueId=" + leagueId + ", mType=" + type);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_league_matches, container, false);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @Override
  public void onResume() {
    super.onResume();
    // The global enabled flag is used only once: the first resumed screen that sees it clears it
    // and reloads from the network with the loading view.
    if (AppConfig.getInstance().enabled) {
      AppConfig.getInstance().enabled = false;
      loadData(true, true);
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putInt("league_id", leagueId);
    outState.putInt("type", type);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    mRecyclerView.setHasFixedSize(true);
    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
    mRecyclerView.setLayoutManager(layoutManager);

    setupAdapter();

    mRefreshLayout.setOnRefreshListener(this);

    // Mode 2 shows the tipster poll and percentage columns at full width. Any other mode makes
    // them INVISIBLE at the small widths, and unlike GONE, INVISIBLE still keeps their space in
    // the row.
    if (Constants.DEFAULT_MODE == 2) {
      int full = getResources().getDimensionPixelSize(R.dimen.tipsters_poll_inline_width);
      int full2 = getResources().getDimensionPixelSize(R.dimen.odds_group_width);

      // Both views are optional in the binding and are null when the layout has no such view.
      if (mTipsterPoll != null) {
        mTipsterPoll.setVisibility(View.VISIBLE);
        mTipsterPoll.getLayoutParams().width = full;
      }

      if (mPercentsContainer != null) {
        mPercentsContainer.setVisibility(View.VISIBLE);
        mPercentsContainer.getLayoutParams().width = full2;
      }
    } else {
      int full = getResources().getDimensionPixelSize(R.dimen.tipsters_poll_inline_small_width);
      int simple2 = getResources().getDimensionPixelSize(R.dimen.odds_group_small_width);


      if (mTipsterPoll != null) {
        mTipsterPoll.setVisibility(View.INVISIBLE);
        mTipsterPoll.getLayoutParams().width = full;
      }

      if (mPercentsContainer != null) {
        mPercentsContainer.setVisibility(View.INVISIBLE);
        mPercentsContainer.getLayoutParams().width = simple2;
      }
    }

    // The first load does not force the network and does not show the full loading view.
    loadData(false, false);
  }

  @Override
  public void refresh() {
    analytics.trackScreenView("League Matches");
  }

  /**
   * Does nothing when an adapter already exists, so repeated calls keep the current one. The click
   * listener is set before the LeagueMatchDelegate is built, because the delegate receives
   * adapter.listener when it is constructed.
   */
  public final void setupAdapter() {
    if (adapter == null) {
      adapter = new LeagueMatchesAdapter(getActivity(), SubscriptionStore.isSubscribed(getActivity()));
      adapter.listener = (v, position) -> {
        Logger.d(TAG, "Item clicked " + position);
        ((LeagueMatchesPresenter) getPresenter()).onMatchClicked(position);
        analytics.trackEvent("League Matches", "Click Match", null);
      };
      adapter.manager.addDelegate(new LeagueMatchDelegate(adapter.context, 1, adapter.highlightOnly, adapter.listener), true);
      mRecyclerView.setAdapter(adapter);
    }
  }

  @Override
  public void setData(List<ListItem> data) {
    // The adapter is dropped and rebuilt on every delivery, so the new items go into a fresh
    // adapter built with the current subscription state.
    List matches = (List) data;
    adapter = null;
    mRecyclerView.setAdapter(null);
    setupAdapter();

    adapter.items = matches;
    adapter.notifyDataSetChanged();

    // While the first-run preference holds, the presenter is asked to open the details of the
    // first match.
    if (PreferenceStore.isMatchDetailsFirstRun(getActivity())) {
      ((LeagueMatchesPresenter) getPresenter()).openFirstMatchDetails();
    }
  }

  @Override
  public void showLoading(boolean pullToRefresh) {
    // A plain load shows the full loading view, while a pull-to-refresh only shows the swipe
    // spinner over the current content.
    if (!pullToRefresh) {
      showLoadingView();
    }
    if (pullToRefresh) {
      mRefreshLayout.setRefreshing(true);
    }
  }

  @Override
  public void showContent() {
    showContentView();
    mRefreshLayout.setRefreshing(false);
  }

  @Override
  public void showError(Throwable error, boolean pullToRefresh) {
    // The three-argument base overload shows the error, and the spinner is then stopped in both
    // cases.
    showError(error, pullToRefresh, true);
    mRefreshLayout.setRefreshing(false);
  }

  @Override
  public void loadData(boolean fromNetwork, boolean showLoading) {
    ((LeagueMatchesPresenter) getPresenter()).loadLeagueMatches(fromNetwork, showLoading, leagueId, type);
  }

  /**
   * A swipe always forces a network load with the loading indicator, using the same leagueId and
   * type as loadData.
   */
  @Override
  public void onRefresh() {
    ((LeagueMatchesPresenter) getPresenter()).loadLeagueMatches(true, true, leagueId, type);
  }
}
