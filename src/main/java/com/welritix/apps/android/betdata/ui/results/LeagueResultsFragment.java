/*
 * Shows the results of one league as a list. The league id and a type come from the fragment
 * arguments or from saved state, and loadData passes them, with the retry and on-create flags, to
 * a presenter taken from the app's main component. onCreateView binds the views. onViewCreated
 * sets up the list, adapter and swipe listener, sizes the optional header columns and starts the
 * first load. The presenter answers through setData, showContent and showError, and tapping a row
 * asks the presenter for that item's details.
 */
package com.welritix.apps.android.betdata.ui.results;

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
import app.core.Constants;
import d.f.a.a.a.k.component.MatchComponent;
import app.football.ui.adapter.MatchOddsAdapter;
import app.ui.base.BaseFragment;
import app.results.presenter.LeaguePresenter;
import app.results.presenter.LeagueView;
import app.info.callback.Refreshable;
import app.data.media.AnalyticsTracker;
import app.data.media.Logger;

import java.util.List;

public class LeagueResultsFragment extends BaseFragment<List<ListItem>, LeagueView, LeaguePresenter> implements LeagueView,
  SwipeRefreshLayout.OnRefreshListener, Refreshable {

  public static final String TAG = Logger.getTag(LeagueResultsFragment.class);

  /**
   * Defaults to 0 when the argument is missing, and is restored from the "league_id" key after
   * recreation.
   */
  public int leagueId;
  public int type;

  public MatchOddsAdapter adapter;

  public RecyclerView mRecyclerView;
  public ImageView mCountryLogo;
  public ImageView mLeagueLogo;
  public TextView mLeagueName;
  public TextView mTipsterPoll;
  public RelativeLayout mPercentsContainer;
  public SwipeRefreshLayout mRefreshLayout;

  public Unbinder unbinder;

  public AnalyticsTracker analytics;

  @Override
  public void loadData(boolean retry, boolean isOnCreate) {
    ((LeaguePresenter) presenter).loadData(retry, isOnCreate, type, leagueId);
  }

  @Override
  public LeaguePresenter createPresenter() {
    return ((MatchComponent) App.instance.getMainComponent())
      .createOddsViewModel();
  }

  //
  // Refreshable
  //

  @Override
  public void refresh() {
    analytics.trackScreenView("League Results");
  }

  //
  // Lifecycle
  //

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The tracker is set before super.onCreate runs, and checkNotNull throws if the component
    // returns null.
    AnalyticsTracker tracker = ((MatchComponent) App.instance.getMainComponent()).coreComponent.getTrackerWrapper();
    Preconditions.checkNotNull(tracker, "Cannot return null from a non-@Nullable component method");
    analytics = tracker;
    super.onCreate(savedInstanceState);

    // On first creation both values come from the arguments, which must not be null here. After
    // recreation they are read from the keys written in onSaveInstanceState, and the league id key
    // differs there ("league_id" instead of "leagueId").
    if (savedInstanceState == null) {
      leagueId = getArguments().getInt("leagueId", 0);
      type = getArguments().getInt("type", 0);
    } else {
      leagueId = savedInstanceState.getInt("league_id");
      type = savedInstanceState.getInt("type");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_league_results, container, false);

    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();

    // Clears the bound view fields so the fragment no longer refers to destroyed views; calling
    // the unbinder twice throws.
    unbinder.unbind();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);

    // These keys must match the ones onCreate reads back from the saved bundle.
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

    // Both branches give the poll label and the percents column a fixed width, and only the
    // visibility differs. With INVISIBLE the views still take up space, so the row layout stays
    // the same. Either view may be absent from the layout, which is why each one is null-checked.
    if (Constants.DEFAULT_MODE.intValue() == 2) {
      int resultsWidth = getResources().getDimensionPixelSize(R.dimen.odds_group_width);
      int tipsterPollWidth = getResources().getDimensionPixelSize(R.dimen.tipsters_poll_inline_width);
      if (mTipsterPoll != null) {
        mTipsterPoll.setVisibility(View.VISIBLE);
        mTipsterPoll.getLayoutParams().width = tipsterPollWidth;
      }
      if (mPercentsContainer != null) {
        mPercentsContainer.setVisibility(View.VISIBLE);
        mPercentsContainer.getLayoutParams().width = resultsWidth;
      }
    } else {
      int resultsWidth = getResources().getDimensionPixelSize(R.dimen.odds_group_small_width);
      int tipsterPollWidth = getResources().getDimensionPixelSize(R.dimen.tipsters_poll_inline_small_width);
      if (mTipsterPoll != null) {
        mTipsterPoll.setVisibility(View.INVISIBLE);
        mTipsterPoll.getLayoutParams().width = tipsterPollWidth; // with invisible we still need a width :-)
      }
      if (mPercentsContainer != null) {
        mPercentsContainer.setVisibility(View.INVISIBLE);
        mPercentsContainer.getLayoutParams().width = resultsWidth; // with invisible we still need a width :-)
      }
    }
    // The first load passes false for both retry and isOnCreate, whereas a swipe refresh passes
    // true for both.
    loadData(false, false);
  }

  public final void setupAdapter() {
    adapter = new MatchOddsAdapter(getActivity());
    // The click handler passes only the row position, and the presenter resolves it to an item.
    adapter.listener = (View view, int position) -> {
      Logger.d(TAG, "Result clicked at position " + position);
      ((LeaguePresenter) presenter).showItemDetails(position);

      analytics.trackEvent("League Results", "Click Result", null);
    };
    mRecyclerView.setAdapter(adapter);
  }

  //
  // LeagueView
  //

  @Override
  public void setData(List<ListItem> data) {
    // Each call replaces the adapter with a new one from setupAdapter before the items are set. As
    // a result, nothing from the previous adapter carries over, and the new adapter gets the same
    // click listener.
    List items = (List) data;
    // Cleanup recycler view
    adapter = null;
    mRecyclerView.setAdapter(null);
    setupAdapter();

    // Set data
    adapter.items = items;
    adapter.notifyDataSetChanged();
  }

  @Override
  public void showContent() {
    showContentView();
    // Stops the swipe spinner whether or not the load was started by a swipe.
    mRefreshLayout.setRefreshing(false);
  }

  @Override
  public void showError(Throwable error, boolean forOneHourPoll) {
    // Passes through to the base three-argument showError with true as the last argument, then
    // stops the swipe spinner.
    showError(error, forOneHourPoll, true);
    mRefreshLayout.setRefreshing(false);
  }

  //
  // SwipeRefreshLayout.OnRefreshListener
  //

  @Override
  public void onRefresh() {
    loadData(true, true);
  }

}
