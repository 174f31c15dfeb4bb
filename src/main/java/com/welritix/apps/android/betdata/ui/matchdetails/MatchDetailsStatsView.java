/*
 * Fills three charts inherited from StatChartsView with one team's result, under/over and
 * total-goal counts. Each time the view attaches, it builds a fresh presenter by hand from the
 * match-details component. That presenter is then configured with the team side, the ignore-tab
 * flag and the match id saved earlier by the setters, and it is detached again on detach. The
 * inherited loading, content and error children are swapped with LceAnimator.
 */
package com.welritix.apps.android.betdata.ui.matchdetails;

import android.content.Context;
import android.util.AttributeSet;

import com.hannesdorfmann.mosby3.mvp.lce.LceAnimator;
import dagger.internal.Preconditions;

import com.welritix.apps.android.betdata.ui.component.StatChartsView;
import com.welritix.apps.android.football.R;

import app.core.App;
import app.data.pricing.Price;
import app.data.request.SettingsRequest;
import app.di.client.MatchDetailsModule;
import app.match.view.InfoView;
import app.match.view.MatchDetailsStatsPresenter2;
import d.f.a.a.a.k.component.MatchDetailsComponent;

import org.greenrobot.eventbus.EventBus;

public class MatchDetailsStatsView extends StatChartsView implements InfoView {

    /**
     * A new presenter replaces this on every attach; it stays null until the first attach outside
     * edit mode.
     */
    public MatchDetailsStatsPresenter2 presenter;
    /**
     * 1 means home and 2 means away; it stays 0 until setIsHomeTeam is called.
     */
    public int teamSide;
    public int matchId = 0;
    public boolean shouldIgnoreChangeTabEvents;

    public MatchDetailsStatsView(Context context) {
        super(context);
    }

    public MatchDetailsStatsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MatchDetailsStatsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The setters must run before attach. teamSide, the ignore flag and matchId are only read
        // here, so later changes do not reach the current presenter.
        if (!isInEditMode()) {
            final MatchDetailsComponent sharedComponent = (MatchDetailsComponent) App.instance.getSecondaryComponent();
            final MatchDetailsModule dataSource = sharedComponent.dataSource;
            final SettingsRequest tableProvider = sharedComponent.tableProvider.get();
            EventBus eventBus = sharedComponent.coreComponent.getEventBus();
            // Each check throws NullPointerException with its message when the bus or the
            // presenter is null.
            Preconditions.checkNotNull(eventBus, "Cannot return null from a non-@Nullable component method");
            MatchDetailsStatsPresenter2 statsPresenter = dataSource.provideStatsPresenter(tableProvider, eventBus);
            Preconditions.checkNotNull(statsPresenter, "Cannot return null from a non-@Nullable @Provides method");
            presenter = statsPresenter;
            presenter.attachView(this);
            // The mode is set right after attachView, before matchId is assigned.
            presenter.updateModeState(teamSide, 0, shouldIgnoreChangeTabEvents);
            presenter.matchId = matchId;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Depends on onAttachedToWindow having created the presenter.
        presenter.detachView();
    }

    @Override
    public void setData(Price odds) {
        // Each chart takes three parallel arrays matched by index: values, colours and legend
        // strings. For example, wins, draws and losses pair with the win, draw and loss colours
        // and labels.
        setChart1Data(new int[]{odds.wins, odds.draws, odds.losses}, new int[]{R.color.win, R.color.draw, R
                        .color.loss},
                new int[]{R.string.stat_chart_legend_win, R.string.stat_chart_legend_draw, R.string
                        .stat_chart_legend_loss});
        setChart2Data(new int[]{odds.under, odds.over}, new int[]{R.color.under, R.color.over}, new
                int[]{R.string.stat_chart_legend_under, R.string.stat_chart_legend_over});
        setChart3Data(new int[]{odds.goals01, odds.goals23, odds.goals46}, new int[]{R.color
                        .goals_01, R.color.goals_23, R.color.goals_46},
                new int[]{R.string.stat_chart_legend_under15, R.string.stat_chart_legend_23goals, R.string
                        .stat_chart_legend_over35});
        setChartTitles(R.string.stat_chart_title_results, R.string.stat_chart_title_underover, R.string
                .stat_chart_title_total_goals);
    }

    /**
     * true maps to side 1 and false to side 2.
     */
    public void setIsHomeTeam(boolean isHomeTeam) {
        this.teamSide = isHomeTeam ? 1 : 2;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public void setShouldIgnoreChangeTabEvents(boolean shouldIgnoreChangeTabEvents) {
        this.shouldIgnoreChangeTabEvents = shouldIgnoreChangeTabEvents;
    }

    @Override
    public void showError(Throwable e, boolean pullToRefresh) {
        LceAnimator.showErrorView(loadingView, contentView, errorView);
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        LceAnimator.showLoading(loadingView, contentView, errorView);
    }

    @Override
    public void showContent() {
        LceAnimator.showContent(loadingView, contentView, errorView);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
    }
}
