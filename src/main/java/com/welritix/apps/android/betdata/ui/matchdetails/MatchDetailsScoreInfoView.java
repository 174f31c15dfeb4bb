/*
 * Shows a vertical list of MatchItem rows on the match details screen, backed by a
 * TimelinePresenter taken from a lazily built component. The constructor only inflates, and
 * onFinishInflate binds the views and installs the adapter outside edit mode. The presenter is
 * attached and detached with the window. The LCE methods swap the list with the loading and error
 * views, setLoading hides or shows this view and an enclosing card, and setData replaces the
 * adapter's items.
 */
package com.welritix.apps.android.betdata.ui.matchdetails;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.mosby3.mvp.lce.LceAnimator;

import butterknife.ButterKnife;

import com.welritix.apps.android.football.R;

import app.core.App;
import app.di.client.MatchDetailsModule;
import app.football.ui.adapter.MatchListLoaderA;
import app.match.view.ListToggleView;
import app.match.view.TimelinePresenter;
import d.f.a.a.a.k.component.AlertsComponent;
import d.f.a.a.a.k.component.MatchDetailsComponent;
import app.items.MatchItem;
import com.hannesdorfmann.mosby3.mvp.layout.MvpFrameLayout;
import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class MatchDetailsScoreInfoView
        extends MvpFrameLayout<ListToggleView, TimelinePresenter>
        implements ListToggleView {

    public RecyclerView mRecyclerView;
    /**
     * Null in edit mode and until onFinishInflate runs; setData writes straight into it.
     */
    public MatchListLoaderA adapter;
    public View mLoadingView;
    public View mErrorView;

    public AlertsComponent component;

    public MatchDetailsScoreInfoView(Context context) {
        super(context);
        initView();
    }

    public MatchDetailsScoreInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MatchDetailsScoreInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public MatchDetailsScoreInfoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attach and detach mirror each other across window attach and detach.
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
        // In a preview neither binding nor the adapter is set up, so the preview shows only the
        // inflated layout.
        if (!isInEditMode()) {
            ButterKnife.bind(this, this);
            adapter = new MatchListLoaderA(getContext());
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecyclerView.setAdapter(adapter);
        }
    }

    public final void initView() {
        inflate(getContext(), R.layout.match_details_score_info, this);
    }

    @Override
    public void showLoading(boolean loading) {
        LceAnimator.showLoading(mLoadingView, mRecyclerView, mErrorView);
    }

    @Override
    public void setLoading(boolean loading) {
        // Unlike showLoading, this toggles the whole view: true makes it VISIBLE, false makes it
        // GONE.
        setVisibility(loading ? VISIBLE : GONE);

        // A surrounding card is shown or hidden together with this view.
        if (getParent() != null && getParent() instanceof CardView) {
            ((View) getParent()).setVisibility(loading ? VISIBLE : GONE);
        }
    }

    @Override
    public void showError(Throwable error, boolean pullToRefresh) {
        LceAnimator.showErrorView(mLoadingView, mRecyclerView, mErrorView);
    }

    @Override
    public void showContent() {
        LceAnimator.showContent(mLoadingView, mRecyclerView, mErrorView);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
    }

    @Override
    public TimelinePresenter createPresenter() {
        if (!isInEditMode()) {
            MatchDetailsComponent component = (MatchDetailsComponent) getComponent();
            // The presenter comes from createStatsPresenter on the component; edit mode uses one
            // with a null first dependency and a new EventBus.
            return component.createStatsPresenter();
        } else {
            return new TimelinePresenter(null, new EventBus());
        }
    }

    public AlertsComponent getComponent() {
        // Built on first call from the shared core component and a new MatchDetailsModule, then
        // cached for this view.
        if (component == null) {
            component = MatchDetailsComponent.builder()
                    .coreSetter(App.sharedComponent)
                    .moduleSetter(new MatchDetailsModule())
                    .build();
        }
        return component;
    }

    @Override
    public void setData(List<MatchItem> categories) {
        // Replaces the list reference and redraws every row; no visibility change follows, even
        // for an empty list.
        adapter.items = categories;
        adapter.notifyDataSetChanged();
    }
}
