/*
 * A match header view that acts as the view for MatchDetailsStatsPresenter. Once inflated, it
 * receives the presenter by injection, attaches itself to it, and registers as its own header
 * callbacks, so taps on the home and away teams reach selectHome and selectAway. It detaches from
 * the presenter when removed from its window. Of the loading-view methods, only setData does any
 * work: it passes the header data to the base class.
 */
package com.welritix.apps.android.betdata.ui.matchdetails;

import android.content.Context;
import android.util.AttributeSet;

import com.welritix.apps.android.football.R;

import app.core.App;
import d.f.a.a.a.k.component.MatchDetailsComponent;
import app.items.MatchHeaderData;
import app.match.view.MatchDetailsStatsPresenter;
import app.match.view.TeamHighlightView;
import app.ui.view.MatchHeaderView;

import app.ui.match.navigation.MatchNavigator;

public class MatchDetailsHeaderView extends MatchHeaderView implements TeamHighlightView, MatchHeaderView.HeaderCallbacks {

    public MatchDetailsStatsPresenter presenter;

    public MatchDetailsHeaderView(Context context) {
        super(context);
    }

    public MatchDetailsHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MatchDetailsHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MatchDetailsHeaderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override public void highlightMatches(int id, int[] matches) {
        // Opens the team screen for the given id and matches through MatchNavigator, using this
        // view's context.
        MatchNavigator.openTeam(getContext(), id, matches);
    }

    @Override public void setData(MatchHeaderData header) {
        super.setHeaderData(header);
    }

    @Override public void showLoading(boolean pullToRefresh) {
    }

    @Override public void showError(Throwable e, boolean pullToRefresh) {
    }

    @Override public void showContent() {
    }

    @Override public void loadData(boolean pullToRefresh) {
    }

    @Override public void onHomeTeamClick() {
        presenter.selectHome();
    }

    @Override public void onAwayTeamClick() {
        presenter.selectAway();
    }

    @Override public void applyStyleAttributes() {
        // Inflates the match_header layout with this view as its parent.
        inflate(getContext(), R.layout.match_header, this);
    }

    @Override public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        presenter.detachView();
    }

    @Override public void onFinishInflate() {
        super.onFinishInflate();

        // In the layout editor no injection or attach happens, so presenter stays null there.
        if (!isInEditMode()) {
            ((MatchDetailsComponent) App.instance.getSecondaryComponent()).injectHeaderView(this);
            presenter.attachView(this);
        }

        // Set after injection, so the click handlers find the presenter already in place.
        setCallbacks(this);
    }
}
