/*
 * Shows a match's alerts in a list, filtered by team. Each constructor inflates the layout and
 * wires the adapter. Mosby creates the presenter when the view is attached, and the presenter then
 * drives the list through the MatchEventsView callbacks. The team type can be set before or after
 * that point, because setTeamType and createPresenter both pass it on, so the presenter ends up
 * with the current value. Row taps go to the presenter by position.
 */
package com.welritix.apps.android.betdata.ui.matchdetails;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.mosby3.mvp.layout.MvpFrameLayout;
import com.hannesdorfmann.mosby3.mvp.lce.LceAnimator;
import com.welritix.apps.android.football.R;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import app.core.App;
import app.data.model.Tag;
import app.football.ui.adapter.NewsAlertsTabAdapter;
import app.match.view.MatchDetailsEventsPresenter;
import app.match.view.MatchEventsView;
import d.f.a.a.a.k.component.MatchDetailsComponent;

/**
 * List of a match's alerts for one team (team type 1 home, 2 away, 0 all); tapping an alert asks
 * the screen to switch to that team's page.
 */
public class MatchDetailsAlertsView extends MvpFrameLayout<MatchEventsView, MatchDetailsEventsPresenter>
        implements MatchEventsView {

    public RecyclerView mRecyclerView;
    public View mLoadingView;
    public View mErrorView;

    public NewsAlertsTabAdapter adapter;

    /**
     * Stays 0 (all) until setTeamType is called.
     */
    public int teamType;

    public MatchDetailsAlertsView(Context context) {
        super(context);
        initView();
    }

    public MatchDetailsAlertsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MatchDetailsAlertsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public MatchDetailsAlertsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Called from each of the four constructors, so the children exist however the view is built,
     * from code or from XML.
     */
    public final void initView() {
        inflate(getContext(), R.layout.match_details_alerts, this);
        mRecyclerView = findViewById(R.id.recycler_view);
        mLoadingView = findViewById(R.id.loadingView);
        mErrorView = findViewById(R.id.errorViewGroup);

        adapter = new NewsAlertsTabAdapter(getContext());
        // Only the row position reaches the presenter, which resolves it against its own list.
        adapter.listener = (view, position) -> getPresenter().onEventClick(position);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * The presenter only exists once the view is attached, so the type is kept and handed to it
     * when it is created.
     */
    public void setTeamType(int teamType) {
        this.teamType = teamType;
        if (getPresenter() != null) {
            getPresenter().setEventFilter(teamType);
        }
    }

    @Override
    public MatchDetailsEventsPresenter createPresenter() {
        MatchDetailsEventsPresenter presenter;
        // In the layout editor the app's component graph is not available, so a presenter with a
        // null first argument and a private bus is built instead.
        if (isInEditMode()) {
            presenter = new MatchDetailsEventsPresenter(null, new EventBus());
        } else {
            presenter = ((MatchDetailsComponent) App.instance.getSecondaryComponent()).createEventsPresenter();
        }
        presenter.setEventFilter(teamType);
        return presenter;
    }

    @Override
    public void clearItems() {
        // Clears by dropping the list reference; notifyDataSetChanged makes the list redraw.
        adapter.items = null;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setData(List<Tag> data) {
        adapter.items = data;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        // pullToRefresh is ignored. Loading, content and error each show one of the three views
        // and hide the other two.
        LceAnimator.showLoading(mLoadingView, mRecyclerView, mErrorView);
    }

    @Override
    public void showContent() {
        LceAnimator.showContent(mLoadingView, mRecyclerView, mErrorView);
    }

    @Override
    public void showError(Throwable e, boolean pullToRefresh) {
        LceAnimator.showErrorView(mLoadingView, mRecyclerView, mErrorView);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
    }
}
