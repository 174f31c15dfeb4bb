/*
 * Lists a team's results for a match in a tabbed home/all/away list, and reloads them when the tab
 * changes. The setters store the match id, the team and whether to limit results; attach passes
 * the team and limit to the presenter, and refreshResults uses all of them to request data. The
 * presenter answers through setData, setTeamName and highlightTeam. Tab changes come back from
 * HomeAllAwayView as onSelectionChanged, which forces a reload and logs an analytics event.
 */
package com.welritix.apps.android.betdata.ui.matchdetails;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import dagger.internal.Preconditions;

import butterknife.ButterKnife;

import com.welritix.apps.android.betdata.ui.component.HomeAllAwayView;
import com.welritix.apps.android.football.R;

import app.core.App;
import app.data.media.AnalyticsTracker;
import app.football.ui.adapter.MatchResultsAdapter;
import app.match.view.TeamResultsPresenter2;
import app.match.view.TeamStatsView;
import app.mvp.base.LoadingErrorFrameLayout;
import app.ui.match.navigation.MatchNavigator;
import d.f.a.a.a.k.component.MatchDetailsComponent;
import app.items.ListItem;

import java.util.List;

public class MatchDetailsTeamResultsView extends LoadingErrorFrameLayout<List<ListItem>, TeamStatsView,
        TeamResultsPresenter2> implements TeamStatsView, HomeAllAwayView.Callbacks {

    public TextView teamName;
    public HomeAllAwayView<ListItem> mTeamResultsView;
    /**
     * The selected tab index is passed to the presenter on every load, and reset sets it back to
     * 0.
     */
    public int selectedTab = 0;
    /**
     * Only onSelectionChanged sets this; refreshResults clears it after one request, so the forced
     * refresh applies to that request alone.
     */
    public boolean needsRefresh;
    public AnalyticsTracker tracker;


    public int matchId;
    public boolean forHomeTeam;
    public boolean shouldLimitResults;

    public MatchDetailsTeamResultsView(Context context) {
        super(context);
        initView(context);
    }

    public MatchDetailsTeamResultsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MatchDetailsTeamResultsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public MatchDetailsTeamResultsView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        initView(context);
    }

    public final void initView(Context context) {
        FrameLayout.inflate(context, R.layout.match_details_team_results, this);

        // Previews stop after inflating, and the tracker stays null.
        if (isInEditMode()) {
            return;
        }
        MatchDetailsComponent sharedComponent = (MatchDetailsComponent) App.instance.getSecondaryComponent();
        AnalyticsTracker analyticsTracker = sharedComponent.coreComponent.getTrackerWrapper();
        // Throws NullPointerException with this message if the component returns no tracker.
        Preconditions.checkNotNull(analyticsTracker, "Cannot return null from a non-@Nullable component method");
        tracker = analyticsTracker;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The team and the limit are pushed on every attach, so their setters need to run before
        // the view is attached.
        getPresenter().setHomeTeam(forHomeTeam);
        getPresenter().setShowRecent(shouldLimitResults);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        if (!isInEditMode()) {
            ButterKnife.bind(this, this);
            // The adapter and callbacks are wired only after binding, because mTeamResultsView is
            // null until then.
            mTeamResultsView.setAdapter(new MatchResultsAdapter(getContext()));
            mTeamResultsView.setCallbacks(this);
        }
    }

    @Override
    public TeamResultsPresenter2 createPresenter() {
        if (!isInEditMode()) {
            return ((MatchDetailsComponent) App.instance.getSecondaryComponent()).createTeamResults2Presenter();
        }
        return new TeamResultsPresenter2(null, null);
    }

    /**
     * Empty; this view does not react to content state changes.
     */
    @Override
    public void showContentState(boolean loading, boolean pullToRefresh) {

    }

    @Override
    public void loadData(boolean pullToRefresh) {
    }

    @Override
    public void highlightTeam(int clubId, int[] ids) {
        // Opens the result screen for the club with the ids the presenter supplied.
        MatchNavigator.openResult(getContext(), clubId, ids);
    }

    @Override
    public void setData(List<ListItem> items) {
        mTeamResultsView.setData(items);
    }

    @Override
    public void reset() {
        // Returns to the first tab and scrolls to the top without requesting new data.
        selectedTab = 0;
        mTeamResultsView.selectTabByPosition(0);
        mTeamResultsView.scrollToTop();
    }

    @Override
    public void onSelectionChanged(int mode, int position) {
        selectedTab = position;
        needsRefresh = true;

        refreshResults();

        tracker.trackEvent("Match Details", "Change HomeAllAway tab", AnalyticsTracker.getScopeName(position));
    }

    @Override
    public void onItemClick(int position) {
        getPresenter().onItemClick(position);
    }

    public HomeAllAwayView getHomeAllAwayView() {
        return mTeamResultsView;
    }

    public void refreshResults() {
        // The last argument is passed as null. needsRefresh is cleared right after the call, so
        // plain refreshes that follow do not force a reload.
        getPresenter().loadTeamResults(matchId, forHomeTeam, selectedTab, needsRefresh, shouldLimitResults, null);
        needsRefresh = false;
        mTeamResultsView.scrollToTop();
    }


    @Override
    public void setMatchId(int matchId) {

        this.matchId = matchId;

    }

    public void setIsForHomeTeam(boolean forHomeTeam) {

        this.forHomeTeam = forHomeTeam;

    }

    public void setShouldLimitResults(boolean shouldLimitResults) {

        this.shouldLimitResults = shouldLimitResults;

    }

    @Override
    public void setTeamName(String teamNameString) {

        // In limited mode the tabs are hidden and a clickable team name is shown, aligned to the
        // start for the home team and to the end for the away team. Otherwise the tabs are shown
        // and the name is removed from layout.
        if (shouldLimitResults) {
            mTeamResultsView.setTabLayoutVisibility(false);

            teamName.setText(teamNameString);
            teamName.setGravity(forHomeTeam ? Gravity.START : Gravity.END);
            // Tapping the name asks the presenter to post a mode event.
            teamName.setOnClickListener(v -> getPresenter().postModeEvent());
        } else {
            mTeamResultsView.setTabLayoutVisibility(true);

            teamName.setVisibility(View.GONE);
            teamName.setOnClickListener(null);
        }
    }
}
