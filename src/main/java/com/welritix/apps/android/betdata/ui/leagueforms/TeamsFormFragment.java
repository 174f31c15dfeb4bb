/*
 * Shows a league's team form list in a swipe-to-refresh RecyclerView and forwards loads and row
 * clicks to a TeamsFormPresenter. The league id and type come from fragment arguments or saved
 * state in onCreate, and every loadData call passes them on. onViewCreated sets up the list and
 * adapter, then starts the first load. The presenter answers through setData, showContent or
 * showError, and the last two also stop the refresh spinner.
 */
package com.welritix.apps.android.betdata.ui.leagueforms;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import dagger.internal.Preconditions;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.core.App;
import d.f.a.a.a.k.component.MatchComponent;
import com.welritix.apps.android.betdata.ui.adapter.TeamsFormAdapter;
import app.mvp.base.BaseContentFragment;
import com.welritix.apps.android.betdata.ui.decoration.DividerDecoration;
import app.info.callback.Refreshable;
import app.matchdetails.tutorial.NoOpTutorialStep;
import app.ui.teamforms.TeamsFormPresenter;
import app.ui.teamforms.TeamsFormView;
import app.data.media.AnalyticsTracker;
import com.welritix.apps.android.football.R;

import app.items.ListItem;

import java.util.List;

public class TeamsFormFragment extends BaseContentFragment<List<ListItem>, TeamsFormView, TeamsFormPresenter>
    implements TeamsFormView, SwipeRefreshLayout.OnRefreshListener, Refreshable {

  //  views
  public RecyclerView mRecyclerView;

  public ImageView mCountryLogo;

  public ImageView mLeagueLogo;

  public TextView mLeagueName;

  public SwipeRefreshLayout mSwipeRefresh;

  /**
   * Set in onCreate and sent to the presenter on every load; stays 0 when neither arguments nor
   * saved state supply it.
   */
  public int leagueId;
  public int leagueType;

  public TeamsFormAdapter adapter;
  public AnalyticsTracker analytics;
  public Unbinder unbinder;

  /**
   * The presenter comes from the app's main component, which is cast to MatchComponent.
   */
  @Override public TeamsFormPresenter createPresenter() {
    return ((MatchComponent)App.instance.getMainComponent()).createFormViewModel();
  }

  @Override public void initViewDelegate() {
    viewDelegate = new NoOpTutorialStep(isTablet, isPortrait);
  }

  /**
   * Only records a screen view; it does not reload. Swipe reloads go through onRefresh instead.
   */
  @Override public void refresh() {
    analytics.trackScreenView("League Form");
  }

  /**
   * A swipe passes true for both refresh and silent, unlike the first load in onViewCreated, which
   * passes false, false.
   */
  @Override public void onRefresh() {
    loadData(true, true);
  }

  /**
   * The tracker is set before super.onCreate, so the field is already filled while the base class
   * runs. checkNotNull throws a NullPointerException with the given message if the component
   * returns null.
   */
  @Override public void onCreate(Bundle savedInstanceState) {
    AnalyticsTracker tracker = ((MatchComponent)App.instance.getMainComponent()).coreComponent.getTrackerWrapper();
    // the injected tracker must not be null
    Preconditions.checkNotNull(tracker, "Cannot return null from a non-@Nullable component method");
    this.analytics = tracker;

    super.onCreate(savedInstanceState);

    // Saved state wins over arguments. After recreation the values come from the keys written in
    // onSaveInstanceState, not from the intent-extra keys, so both key pairs must stay in step.
    if (savedInstanceState == null) {
      if (getArguments() != null) {
        this.leagueId = getArguments().getInt("com.welritix.apps.android.football.intent.extra.LEAGUE_ID");
        this.leagueType = getArguments().getInt("com.welritix.apps.android.football.intent.extra.LEAGUE_TYPE");
      }
    } else {
      this.leagueId = savedInstanceState.getInt("league_id");
      this.leagueType = savedInstanceState.getInt("type");
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View view = inflater.inflate(R.layout.fragment_teams_form, container, false);
    // Keep the Unbinder so onDestroyView can release the bound view fields.
    unbinder = ButterKnife.bind(this, view);

    return view;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);

    // These keys must match the ones read back in onCreate.
    outState.putInt("league_id", leagueId);
    outState.putInt("type", leagueType);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    mRecyclerView.setHasFixedSize(true);

    Drawable mDivider = androidx.core.content.ContextCompat.getDrawable(getActivity(), R.drawable.line_divider);

    // Each row gets the line_divider drawable as its separator.
    mRecyclerView.addItemDecoration(new DividerDecoration(mDivider));

    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
    mRecyclerView.setLayoutManager(layoutManager);

    // The adapter is attached before the first loadData, so a list is in place when setData
    // arrives.
    setUpAdapter();

    this.mSwipeRefresh.setOnRefreshListener(this);
    loadData(false, false);
  }

  /**
   * Builds a fresh adapter and attaches it to the list. A row click asks the presenter to open the
   * form comparison for the clicked position and logs a Click Team event.
   */
  public final void setUpAdapter() {
    adapter = new TeamsFormAdapter(getActivity());
    adapter.listener = (v, position) -> {
      ((TeamsFormPresenter) presenter).openFormComparison(position);
      analytics.trackEvent("League Form", "Click Team", null);
    };

    mRecyclerView.setAdapter(adapter);
  }

  /**
   * Each delivery drops the current adapter, detaches it from the list and installs a new one
   * through setUpAdapter before assigning the items. Rows are therefore rebuilt from scratch, not
   * updated in place.
   */
  @Override public void setData(List<ListItem> data) {
    List items = (List)data;

    adapter = null;
    mRecyclerView.setAdapter(null);
    setUpAdapter();
    adapter.items = items;
    adapter.notifyDataSetChanged();
  }

  /**
   * The league id and type come from the fields set in onCreate.
   */
  @Override public void loadData(boolean refresh, boolean silent) {
    ((TeamsFormPresenter) presenter).loadData(refresh, leagueId, leagueType, silent);
  }

  @Override public void showContent() {
    showContentView();
    mSwipeRefresh.setRefreshing(false);
  }

  /**
   * The three-argument showError belongs to the base class; this override adds stopping the
   * spinner.
   */
  @Override public void showError(Throwable e, boolean active) {
    showError(e, active, true);
    mSwipeRefresh.setRefreshing(false);
  }
}
