/*
 * Shows a match's full history: a header, a home/all/away results list and three stat charts,
 * loaded through MatchDetailsFullHistoryPresenter. onCreate builds a StandingsComponent that
 * supplies both the analytics tracker and the presenter, reads the match id and the saved mode,
 * and logs a screen view. ButterKnife binds the views, onViewCreated starts the first load, and
 * setData fills the header, list and charts from the returned HistoryData. The refresh button
 * forces a reload; showLoading and showError stop the swipe indicator, and an error also hides the
 * tutorial button.
 */
package com.welritix.apps.android.betdata.ui.matchdetails;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.welritix.apps.android.betdata.ui.component.HomeAllAwayView;
import com.welritix.apps.android.betdata.ui.component.StatChartsView;
import com.welritix.apps.android.football.R;

import app.core.App;
import app.di.AppComponent;
import app.di.client.StandingsModule;
import d.f.a.a.a.k.component.StandingsComponent;
import dagger.internal.Preconditions;
import app.items.DetailsModel;
import app.items.GoalSummary;
import app.items.HistoryData;
import app.items.MatchHeaderData;
import app.items.RecordSummary;
import app.items.ScoreSummary;
import app.ui.main.ToolbarActivity;
import app.football.ui.adapter.DetailsInfoAdapter;
import app.match.view.FullHistoryTabListener;
import app.ui.view.MatchHeaderView;
import matches.tabs.FullHistoryView;
import matches.tabs.MatchDetailsFullHistoryPresenter;
import app.mvp.base.BaseLoadableFragment;
import app.matchdetails.tutorial.FullHistoryTutorial;
import app.data.media.AnalyticsTracker;
import app.data.media.DeviceUtil;

import androidx.appcompat.app.ActionBar;

public class MatchDetailsFullHistoryFragment
    extends BaseLoadableFragment<HistoryData, FullHistoryView, MatchDetailsFullHistoryPresenter>
    implements FullHistoryView {

    public Unbinder unbinder;

    public StandingsComponent component;

    public Toolbar mToolbar;
    public MatchHeaderView mHeader;
    public HomeAllAwayView<DetailsModel> mHomeAllAwayView;
    public StatChartsView mStatsView;
    public SwipeRefreshLayout mSwipeRefresh;
    public AppCompatImageButton mTutorial;
    public AppCompatImageButton mRefresh;

    /**
     * Both values go to the presenter on each load; mode survives recreation through the saved
     * state and also sets the order of the results chart.
     */
    public int matchId;
    public int mode;

    public AnalyticsTracker tracker;

    @Override public void initViewDelegate() {
        // The delegate built here is the object the tutorial button's click handler calls
        // showTutorial on.
        viewDelegate = new FullHistoryTutorial(isTablet, isPortrait);
    }

    @Override public void loadData(boolean pullToRefresh, boolean forceRefresh) {
        ((MatchDetailsFullHistoryPresenter) presenter).loadFullHistory(pullToRefresh, forceRefresh, matchId, mode);
    }

    public final void updateTutorialVisibility(boolean error) {
        // Visible on tablets or in portrait, hidden on a phone in landscape, and hidden in every
        // case after an error.
        int visibility = isTablet || isPortrait ? View.VISIBLE : View.GONE;
        if (error) visibility = View.GONE;
        mTutorial.setVisibility(visibility);
    }

    @Override public MatchDetailsFullHistoryPresenter createPresenter() {
        // Depends on the component built in onCreate, which onDestroyView clears.
        return this.component.createStatsViewModel();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        AppComponent appComponent = App.instance.getComponent();
        if (appComponent == null) {
            throw new NullPointerException();
        }
        // The component is built before super.onCreate runs, so it is in place for anything the
        // base class does during that call.
        StandingsModule clientModule = new StandingsModule();
        Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
        component = new StandingsComponent(clientModule, appComponent);

        super.onCreate(savedInstanceState);
        AnalyticsTracker analyticsTracker = component.coreComponent.getTrackerWrapper();
        Preconditions.checkNotNull(analyticsTracker, "Cannot return null from a non-@Nullable component method");
        tracker = analyticsTracker;

        // Arguments must be set before creation, as the hosting activity does; mode starts at 0
        // and is otherwise restored from the key written in onSaveInstanceState.
        matchId = getArguments().getInt("com.welritix.apps.android.football.intent.extra.MATCH_ID");
        mode = savedInstanceState == null ? 0 : savedInstanceState.getInt("mode");

        if (getActivity() == null) setHasOptionsMenu(true);
        tracker.trackScreenView("Match Full History");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_match_full_history, container, false);
        unbinder = ButterKnife.bind(this, root);

        // Swipe gestures are turned off; the indicator is driven only from code, by the refresh
        // button and the loading and error callbacks.
        mSwipeRefresh.setEnabled(false);

        // Inside an activity the toolbar becomes its action bar with an up arrow, which requires
        // the host to be a ToolbarActivity; otherwise only the toolbar's title is set.
        if (getActivity() != null) {
            ((ToolbarActivity) getActivity()).setSupportActionBar(mToolbar);
            ActionBar supportActionBar =
                ((ToolbarActivity) getActivity()).getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setDisplayHomeAsUpEnabled(true);
                supportActionBar.setDisplayShowHomeEnabled(true);
            }
        } else {
            mToolbar.setTitle(R.string.title_full_history);
        }

        mHomeAllAwayView.setAdapter(new DetailsInfoAdapter(getActivity()));
        mHomeAllAwayView.setCallbacks(new FullHistoryTabListener(this));

        mStatsView.setChartTitles(R.string.stat_chart_title_results,
            R.string.stat_chart_title_underover, R.string.stat_chart_title_total_goals);

        DeviceUtil.setupButton(mTutorial);
        DeviceUtil.setupButton(mRefresh);
        return root;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();

        component = null;
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt("mode", mode);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load is neither a pull-to-refresh nor a forced refresh.
        loadData(false, false);
    }

    @Override public void setData(HistoryData data) {
        HistoryData details = (HistoryData) data;
        // A successful load shows the tutorial button again after an earlier error hid it.
        updateTutorialVisibility(false);

        mHeader.setHeaderData(details.header);
        mHomeAllAwayView.setData(details.results);

        MatchHeaderData header = details.header;
        String homeTeam = header.homeTeamName;
        String awayTeam = header.awayTeamName;

        RecordSummary records = details.records;
        ScoreSummary scores = details.scores;
        GoalSummary goals = details.goals;

        // On phones the legends use the generic home and away labels instead of the team names
        // from the header.
        if (!DeviceUtil.isTablet(getActivity())) {
            homeTeam = getString(R.string.stat_chart_legend_home);
            awayTeam = getString(R.string.stat_chart_legend_away);
        }

        // Values, colors and legends are matched by index. Modes 0 and 1 give wins, draws, losses;
        // any other mode swaps wins and losses. So a record of 5 wins, 2 draws and 3 losses is
        // charted as 3, 2, 5 under the same home, draw and away legends.
        if (mode == 1 || mode == 0) {
            mStatsView.setChart1Data(
                new int[] { records.wins, records.draws, records.losses },
                new int[] { R.color.odd1, R.color.oddX, R.color.odd2 },
                new String[] {
                    homeTeam,
                    getString(R.string.stat_chart_legend_draw),
                    awayTeam
                }
            );
        } else {
            mStatsView.setChart1Data(
                new int[] { records.losses, records.draws, records.wins },
                new int[] { R.color.odd1, R.color.oddX, R.color.odd2 },
                new String[] {
                    homeTeam,
                    getString(R.string.stat_chart_legend_draw),
                    awayTeam
                }
            );
        }

        // Chart two splits under and over totals; chart three groups matches into three goal
        // ranges. Each takes a legend array from resources that must line up with its two or three
        // values.
        mStatsView.setChart2Data(
            new int[] { scores.under, scores.over },
            new int[] { R.color.under, R.color.over },
            getResources().getStringArray(R.array.stat_chart_underover_legends));

        mStatsView.setChart3Data(
            new int[] { goals.goals01, goals.goals23, goals.goals46 },
            new int[] { R.color.goals_01, R.color.goals_23, R.color.goals_46 },
            getResources().getStringArray(R.array.stat_chart_totalgoals_legends));
    }

    @Override public void showLoading(boolean pullToRefresh) {
        super.showLoading(pullToRefresh);
        mSwipeRefresh.setRefreshing(false);
    }

    @Override public void showError(Throwable e, boolean pullToRefresh) {
        super.showError(e, pullToRefresh);
        mSwipeRefresh.setRefreshing(false);
        updateTutorialVisibility(true);
    }
}
