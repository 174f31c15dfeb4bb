/*
 * Shows side-by-side statistics for the two teams of a match, with one venue-specific block and
 * one all-venue TeamStatisticView per team. Every constructor inflates the layout, the presenter
 * comes from a lazily built component, and ButterKnife binds the children after inflation. The
 * presenter is attached and detached with the window. setData fills both names and all four blocks
 * from an Offer, and makes every control on a team's side report that side's mode to the
 * presenter.
 */
package com.welritix.apps.android.betdata.ui.matchdetails;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hannesdorfmann.mosby3.mvp.lce.LceAnimator;

import butterknife.ButterKnife;

import com.welritix.apps.android.betdata.ui.component.TeamStatisticView;
import com.welritix.apps.android.football.R;

import com.hannesdorfmann.mosby3.mvp.layout.MvpFrameLayout;

import app.core.App;
import app.data.model.Offer;
import app.di.client.MatchDetailsModule;
import app.match.view.MatchChartsPresenter;
import app.match.view.ScoresView;
import d.f.a.a.a.k.component.AlertsComponent;
import d.f.a.a.a.k.component.MatchDetailsComponent;

import org.greenrobot.eventbus.EventBus;

public class MatchDetailsTeamStatisticsView extends MvpFrameLayout<ScoresView, MatchChartsPresenter> implements ScoresView {

    public View loadingView;
    public View content;
    public View errorView;
    public TextView homeTeamName;
    public TextView awayTeamName;
    public TeamStatisticView home;
    public TeamStatisticView away;
    public TeamStatisticView allHome;
    public TeamStatisticView allAway;

    /**
     * Built on the first getComponent call and reused for the life of this view.
     */
    public AlertsComponent component;

    public MatchDetailsTeamStatisticsView(Context context) {
        super(context);
        initView();
    }

    public MatchDetailsTeamStatisticsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MatchDetailsTeamStatisticsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public MatchDetailsTeamStatisticsView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        initView();
    }

    public final void initView() {
        FrameLayout.inflate(getContext(), R.layout.match_details_team_statistics, this);
    }

    @Override
    public MatchChartsPresenter createPresenter() {
        // Previews get a presenter with a null dependency and a fresh EventBus.
        if (!isInEditMode()) {
            return ((MatchDetailsComponent) getComponent()).createChartsPresenter();
        }
        return new MatchChartsPresenter(null, new EventBus());
    }

    public AlertsComponent getComponent() {
        if (component == null) {
            component = MatchDetailsComponent.builder()
                    .moduleSetter(new MatchDetailsModule())
                    .coreSetter(App.sharedComponent)
                    .build();
        }
        return component;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        getPresenter().attachView(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getPresenter().detachView();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Skipped in previews, where every bound field stays null.
        if (!isInEditMode()) {
            ButterKnife.bind(this, this);
        }
    }

    @Override
    public void setData(Offer stats) {
        // code becomes the home name and title the away name; the four price fields feed the four
        // statistic blocks.
        homeTeamName.setText(stats.code);
        awayTeamName.setText(stats.title);

        // The venue blocks use the home and away labels, while both all-venue blocks share the
        // all_home_away label.
        home.updateStatistics(R.string.as_home, stats.startPrice);
        away.updateStatistics(R.string.as_away, stats.taxPrice);
        allHome.updateStatistics(R.string.all_home_away, stats.endPrice);
        allAway.updateStatistics(R.string.all_home_away, stats.shippingPrice);

        // Home-side controls report mode 1 and away-side controls report mode 2, the same values
        // that setIsHomeTeam in the stats view uses. The listeners are replaced on every setData.
        View.OnClickListener homeListener = view -> getPresenter().onStatsModeClick(1);
        homeTeamName.setOnClickListener(homeListener);
        home.setOnClickListener(homeListener);
        allHome.setOnClickListener(homeListener);

        View.OnClickListener awayListener = view -> getPresenter().onStatsModeClick(2);
        awayTeamName.setOnClickListener(awayListener);
        away.setOnClickListener(awayListener);
        allAway.setOnClickListener(awayListener);
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        LceAnimator.showLoading(loadingView, content, errorView);
    }

    @Override
    public void showContent() {
        LceAnimator.showContent(loadingView, content, errorView);
    }

    @Override
    public void showError(Throwable e, boolean pullToRefresh) {
        // The throwable and refresh flag are ignored; only the error child is shown.
        LceAnimator.showErrorView(loadingView, content, errorView);
    }

    /**
     * Does nothing; this view never starts a load itself.
     */
    @Override
    public void loadData(boolean pullToRefresh) {
    }
}
