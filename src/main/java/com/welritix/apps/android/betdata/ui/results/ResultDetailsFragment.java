/*
 * Shows the details of one final result, with previous and next buttons across a list of result
 * ids. onCreate builds an OddsComponent from the app component, takes the analytics tracker from
 * it, and restores the id, the id array and the current index. createPresenter then gets the
 * presenter from that component. loadData fetches the result on the io scheduler and hands the
 * stream to the presenter, which calls back setData, showLoading, showContent or showError.
 */
package com.welritix.apps.android.betdata.ui.results;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import dagger.internal.Preconditions;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.welritix.apps.android.football.R;

import app.di.client.OddsModule;

import app.core.App;
import app.core.Constants;
import app.data.repository.FootballRepositoryImpl;
import app.di.AppComponent;
import d.f.a.a.a.k.component.OddsComponent;
import app.items.ResultDetailsModel;
import app.ui.main.ToolbarActivity;
import app.football.ui.adapter.ResultTaskLoader;
import app.mvp.base.BaseLoadableFragment;
import app.ui.view.MatchHeaderView;
import app.results.presenter.ResultDetailsPresenter;
import app.results.presenter.ResultDetailsView;
import app.matchdetails.tutorial.ResultDetailsTutorial;
import app.data.media.AnalyticsTracker;
import app.data.media.DeviceUtil;
import app.data.media.ImageLoader;

import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;

public class ResultDetailsFragment extends BaseLoadableFragment<ResultDetailsModel, ResultDetailsView, ResultDetailsPresenter> implements ResultDetailsView,
  SwipeRefreshLayout.OnRefreshListener {

  public int resultId;
  public int[] resultIds;
  /**
   * Position of resultId within resultIds. It stays 0 when the id is not found or no array was
   * given.
   */
  public int resultIndex;

  public ResultTaskLoader adapter;

  public SwipeRefreshLayout mSwipeRefresh;
  public RecyclerView mRecyclerView;
  public AppCompatImageButton mPrevious;
  public AppCompatImageButton mNext;
  public MatchHeaderView mHeader;
  public ImageView mCountryLogo;
  public ImageView mLeagueLogo;
  public TextView mCountryLeagueName;
  public TextView mLeagueDate;
  public RelativeLayout mHeaderWrapper;
  public Toolbar mToolbar;
  public AppCompatImageButton mTutorial;
  public LinearLayout mVipMessageLayout;
  public TextView mVipMessage;

  public Unbinder unbinder;

  public OddsComponent component;

  public AnalyticsTracker analytics;

  @Override
  public void loadData(boolean retry, boolean isOnCreate) {
    // Each load builds a new observable from retry and resultId. The work runs on the io scheduler
    // and the results arrive on the Android main thread, so the view callbacks can update views.
    ResultDetailsPresenter detailsPresenter = (ResultDetailsPresenter) presenter;
    detailsPresenter.loadData(((FootballRepositoryImpl) detailsPresenter.api.api)
      .getResultDetails(retry, resultId)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread()), isOnCreate);
  }

  public final void updateTutorialVisibility(boolean moveMatchIsShown) {
    // Example: a phone in portrait gives GONE, while a tablet or a landscape screen gives VISIBLE.
    // Passing true hides the button in every case.
    final int visibility = !isTablet && isPortrait ? View.GONE : View.VISIBLE;
    mTutorial.setVisibility(moveMatchIsShown ? View.GONE : visibility);
  }

  @Override
  public ResultDetailsPresenter createPresenter() {
    return ((OddsComponent) component).createOddsViewModel();
  }

  @Override
  public void initViewDelegate() {
    // The second argument is the landscape flag, which is the inverse of isPortrait.
    viewDelegate = new ResultDetailsTutorial(isTablet, !isPortrait);
  }

  //
  // Life cycle
  //

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The component and the tracker are built before super.onCreate. createPresenter reads
    // component and needs it to be set, and onDestroyView sets it back to null.
    AppComponent appComponent = App.instance.getComponent();
    if (appComponent == null) {
      throw new NullPointerException();
    }
    OddsModule oddsModule = new OddsModule();
    Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
    component = new OddsComponent(oddsModule, appComponent);
    AnalyticsTracker tracker = ((OddsComponent) component).coreComponent.getTrackerWrapper();
    Preconditions.checkNotNull(tracker, "Cannot return null from a non-@Nullable component method");
    analytics = tracker;
    super.onCreate(savedInstanceState);

    if (savedInstanceState == null) {
      if (getArguments() != null) {
        resultId = getArguments().getInt("com.welritix.apps.android.football.intent.extra.RESULT_ID");
        resultIds = getArguments().getIntArray("com.welritix.apps.android.football.intent.extra.RESULTS");
      }
      // Linear search in which the first match wins. Example: ids {7, 12, 30} with resultId 12
      // give resultIndex 1.
      if (resultIds != null) {
        for (int i = 0; i < resultIds.length; i++) {
          if (resultIds[i] == resultId) {
            resultIndex = i;
            break;
          }
        }
      }
    } else {
      // After recreation all three values come from the saved bundle instead of being recomputed.
      resultId = savedInstanceState.getInt("result_id");
      resultIds = savedInstanceState.getIntArray("all_results");
      resultIndex = savedInstanceState.getInt("result_index");
    }

    setHasOptionsMenu(true);

    analytics.trackScreenView("Final Result");
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_result_details, container, false);

    unbinder = ButterKnife.bind(this, view);
    // The fragment's own toolbar becomes the action bar, with an up arrow and no title. The cast
    // requires the host activity to be a ToolbarActivity.
    if (getActivity() != null) {
      ((ToolbarActivity) getActivity()).setSupportActionBar(mToolbar);
      androidx.appcompat.app.ActionBar actionBar = ((ToolbarActivity) getActivity()).getSupportActionBar();
      if (actionBar != null) {
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setTitle((CharSequence) null);
      }
    }

    mRecyclerView.setHasFixedSize(true);
    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
    mRecyclerView.setLayoutManager(layoutManager);

    adapter = new ResultTaskLoader(getActivity());
    mRecyclerView.setAdapter(adapter);

    mSwipeRefresh.setOnRefreshListener(this);

    // The previous and next buttons are set from the restored index here, before any data has
    // loaded.
    updateNavigationButtons();

    DeviceUtil.setupButton(mPrevious);
    DeviceUtil.setupButton(mNext);
    DeviceUtil.setupButton(mTutorial);

    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();

    // The images are cleared before unbind, while the logo fields still refer to the views.
    ImageLoader.clearImage(mCountryLogo);
    ImageLoader.clearImage(mLeagueLogo);
    unbinder.unbind();
    component = null;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // These keys must match the ones onCreate reads, and the state is written before super is
    // called.
    outState.putInt("result_id", resultId);
    outState.putIntArray("all_results", resultIds);
    outState.putInt("result_index", resultIndex);
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    loadData(false, false);
  }

  //
  // SwipeRefreshLayout.OnRefreshListener
  //

  @Override
  public void onRefresh() {
    loadData(true, true);
  }

  //
  // ResultDetailsView
  //

  @Override
  public void setData(ResultDetailsModel viewData) {
    updateTutorialVisibility(false);
    // The header fields are read without null checks, so viewData.header must be present.
    mHeader.bindData(viewData.header, 0);
    mHeaderWrapper.setVisibility(View.VISIBLE);
    ImageLoader.loadCountryFlag(getActivity(), mCountryLogo, viewData.header.countryLogo);
    ImageLoader.loadLeagueImage(getActivity(), mLeagueLogo, viewData.header.leagueLogo);
    mCountryLeagueName.setText(getResources().getString(R.string.fmt_match_details_country_league,
      viewData.header.countryName, viewData.header.leagueName));
    mLeagueDate.setText(String.format(getResources().getString(R.string.fmt_result_details_date),
      DeviceUtil.formatTime(viewData.header.startTime), DeviceUtil.formatDate(getActivity(), viewData.header.startTime)));

    // Applies only when the mode is not 0. The VIP layout is shown only when the flag is set and
    // the message is not empty, but the message text view itself is set to VISIBLE in both cases.
    if (Constants.DEFAULT_MODE.intValue() != 0) {
      boolean vip = viewData.header.vip && viewData.header.vipMessage != null && !viewData.header.vipMessage.isEmpty();
      mVipMessageLayout.setVisibility(vip ? View.VISIBLE : View.INVISIBLE);
      mVipMessage.setText(viewData.header.vipMessage);
      mVipMessage.setVisibility(View.VISIBLE);
    }

    adapter.setItems(viewData.items);
  }

  public final void updateNavigationButtons() {
    if (resultIds != null && resultIds.length != 0) {
      mNext.setVisibility(View.VISIBLE);
      mPrevious.setVisibility(View.VISIBLE);

      // Example: with three ids and resultIndex 0, previous shows the inactive icon and next the
      // active one; at index 2 this is reversed. Only the icons change, and both buttons stay
      // visible.
      mPrevious.setImageResource(resultIds.length > 0 && resultIndex > 0
        ? R.drawable.ic_action_nav_before_dark_active
        : R.drawable.ic_action_nav_before_dark_inactive);
      mNext.setImageResource(resultIds.length > 0 && resultIndex < resultIds.length - 1
        ? R.drawable.ic_action_nav_next_dark_active
        : R.drawable.ic_action_nav_next_dark_inactive);
    } else {
      mNext.setVisibility(View.GONE);
      mPrevious.setVisibility(View.GONE);
    }
  }

  @Override
  public void showLoading(boolean forOneHourPoll) {
    super.showLoading(forOneHourPoll);
    // The swipe spinner starts only for the one-hour poll; any other loading state is handled by
    // the base class.
    if (forOneHourPoll) {
      mSwipeRefresh.setRefreshing(true);
    }
  }

  @Override
  public void showContent() {
    // Shows the content by stopping the spinner and then setting the loading, content and error
    // views directly.
    mSwipeRefresh.setRefreshing(false);
    loadingView.setVisibility(View.GONE);
    contentView.setVisibility(View.VISIBLE);
    errorView.setVisibility(View.GONE);
  }

  @Override
  public void showError(Throwable error, boolean forOneHourPoll) {
    // The base class always receives false for forOneHourPoll, whatever value was passed in.
    super.showError(error, false);

    updateTutorialVisibility(true);

    mSwipeRefresh.setRefreshing(false);

    // The header stays visible, but its logos and texts are cleared by loading null images and
    // setting null text, and the VIP area is hidden.
    mHeaderWrapper.setVisibility(View.VISIBLE);
    ImageLoader.loadCountryFlag(getActivity(), mCountryLogo, null);
    ImageLoader.loadLeagueImage(getActivity(), mLeagueLogo, null);
    mCountryLeagueName.setText(null);
    mLeagueDate.setText(null);

    mVipMessageLayout.setVisibility(View.INVISIBLE);
    mVipMessage.setVisibility(View.GONE);
  }

}
