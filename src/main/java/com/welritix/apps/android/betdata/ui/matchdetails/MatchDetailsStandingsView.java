/*
 * Shows the league standings and a position chart for the two teams of a match, and can open the
 * full league table. Construction inflates the layout and injects dependencies from the app's
 * secondary component; the presenter comes from the same component and follows window attach and
 * detach. A tap on the view or on any list row first notifies a ClickCallback, then asks the
 * presenter to highlight the teams. setStandings, setDetails and setCounts fill the list, draw the
 * chart and start the league table screen.
 */
package com.welritix.apps.android.betdata.ui.matchdetails;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.welritix.apps.android.betdata.ui.component.PositionChartView;
import com.welritix.apps.android.betdata.ui.tables.LeagueTableActivity;
import com.welritix.apps.android.football.R;

import app.core.App;
import app.data.media.DeviceUtil;
import app.data.model.Standing;
import app.football.ui.adapter.StandingAdapter;
import app.mvp.base.LoadingErrorViewGroup;
import app.match.view.MatchDetailsStandingsPresenter;
import app.match.view.StandingsView;
import d.f.a.a.a.k.component.MatchDetailsComponent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MatchDetailsStandingsView extends LoadingErrorViewGroup<Void, StandingsView, MatchDetailsStandingsPresenter> implements StandingsView {

    public ListView mList;
    public PositionChartView mPositionChart;

    public StandingAdapter adapter;

    /**
     * A callback that does nothing, so the click handlers can call callbacks without checking for
     * null.
     */
    public ClickCallback noOpCallback = () -> {
    };
    /**
     * Replaced through setCallbacks. Callers must pass a non-null callback, because both click
     * handlers call it directly.
     */
    public ClickCallback callbacks = noOpCallback;

    public MatchDetailsStandingsView(Context context) {
        super(context);
        initView();
    }

    public MatchDetailsStandingsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MatchDetailsStandingsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * The four-argument View constructor only exists from API 21.
     */
    @TargetApi(21)
    public MatchDetailsStandingsView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        initView();
    }

    public final void initView() {
        FrameLayout.inflate(getContext(), R.layout.match_standings, this);

        // Injection is skipped in the layout editor, where no app component is used.
        if (!isInEditMode()) {
            MatchDetailsComponent sharedComponent = (MatchDetailsComponent) App.instance.getSecondaryComponent();
            sharedComponent.injectStandingsView(this);
        }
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
    public MatchDetailsStandingsPresenter createPresenter() {
        // Previews get a presenter with a null dependency and a fresh EventBus.
        if (isInEditMode()) {
            return new MatchDetailsStandingsPresenter(null, new EventBus());
        }

        return ((MatchDetailsComponent) App.instance.getSecondaryComponent()).createStandingsPresenter();
    }

    /**
     * Empty; visibility is handled by setRefreshing instead.
     */
    @Override
    public void showContentState(boolean loading, boolean pullToRefresh) {

    }

    @Override
    public void loadData(boolean pullToRefresh) {
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this, this);

        // A tap on the view and a tap on a row do the same two steps in the same order: callback
        // first, presenter second.
        setOnClickListener(view -> {
            callbacks.onClick();
            getPresenter().highlightTeams();
        });


        mList.setOnItemClickListener((adapterView, view, i, l) -> {
            callbacks.onClick();
            getPresenter().highlightTeams();
        });
    }

    public void setCallbacks(ClickCallback callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void setRefreshing(boolean pullToRefresh) {
        // The refresh flag controls visibility here: true shows this view and an enclosing
        // CardView, false removes both from layout.
        setVisibility(pullToRefresh ? View.VISIBLE : View.GONE);
        if (getParent() != null && getParent() instanceof CardView) {
            ((View) getParent()).setVisibility(pullToRefresh ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setData(Void data) {
    }

    @Override
    public void setStandings(List<Standing> standings) {
        // Each call builds a new adapter instead of updating the existing one.
        adapter = new StandingAdapter(getContext(), standings);
        mList.setAdapter(adapter);
        // Runs after setAdapter so the height is computed from the new rows.
        DeviceUtil.setListViewHeight(mList);
    }

    @Override
    public void setDetails(int teamsCount, int firstPosition, int firstColorRes, int secondPosition, int secondColorRes) {
        mPositionChart.showPositions(teamsCount, firstPosition, firstColorRes, secondPosition, secondColorRes);
    }

    @Override
    public void setCounts(int leagueId, int homeTeamId, int awayTeamId) {
        // Opens the league table with the league id and both team ids. SINGLE_TOP reuses that
        // activity if it is already on top instead of stacking a second copy, and LEAGUE_TYPE is
        // always 1 here.
        final Intent intent = new Intent(getContext(), LeagueTableActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("com.welritix.apps.android.football.intent.extra.LEAGUE_ID", leagueId);
        intent.putExtra("com.welritix.apps.android.football.intent.extra.LEAGUE_TYPE", 1);
        intent.putExtra("com.welritix.apps.android.football.intent.extra.HOME_TEAM_ID", homeTeamId);
        intent.putExtra("com.welritix.apps.android.football.intent.extra.AWAY_TEAM_ID", awayTeamId);
        getContext().startActivity(intent);
    }


    /**
     * Lets the host react to standings taps before the presenter highlights the teams.
     */
    public interface ClickCallback {
        void onClick();
    }

}
