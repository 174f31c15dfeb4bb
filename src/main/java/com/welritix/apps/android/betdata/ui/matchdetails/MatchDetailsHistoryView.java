/*
 * Shows a team's recent results as a horizontal strip on the match details screen and passes taps
 * to a TeamResultsPresenter. The constructor inflates the layout and fetches an analytics tracker.
 * onFinishInflate binds the child views and installs the adapter, and setData later fills that
 * adapter. Item taps and the full-history button call presenter methods and log an analytics
 * event, while highlightMatches and scrollTo open other screens. Fields set in onFinishInflate
 * exist only once Android has finished inflating this view from XML.
 */
package com.welritix.apps.android.betdata.ui.matchdetails;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Preconditions;

import butterknife.ButterKnife;

import com.welritix.apps.android.football.R;

import app.core.App;
import app.data.media.AnalyticsTracker;
import app.data.model.Banner;
import app.football.ui.adapter.ResultsHistoryAdapter;
import app.match.view.StandingsView2;
import app.match.view.TeamResultsPresenter;
import app.mvp.base.LoadingErrorFrameLayout;
import d.f.a.a.a.k.component.MatchDetailsComponent;
import app.ui.match.navigation.MatchNavigator;

import java.util.List;

public class MatchDetailsHistoryView
        extends LoadingErrorFrameLayout<List<Banner>, StandingsView2, TeamResultsPresenter>
        implements StandingsView2, View.OnClickListener {

    public RecyclerView mRecyclerView;
    public Button mFullHistoryButton;

    /**
     * Built in onFinishInflate; setData swaps its items list, and the item click listener reads
     * from that same list by position.
     */
    public ResultsHistoryAdapter adapter;

    /**
     * Assigned only outside edit mode, so in a layout preview it stays null.
     */
    public AnalyticsTracker analytics;

    public MatchDetailsHistoryView(Context context) {
        super(context);
        initView();
    }

    public MatchDetailsHistoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MatchDetailsHistoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public MatchDetailsHistoryView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Connects this view to the presenter each time it enters a window.
        getPresenter().attachView(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public final void initView() {
        inflate(getContext(), R.layout.match_details_history, this);
        if (!isInEditMode()) {
            // The layout editor has no running App, so the dependency graph is read only at
            // runtime; the secondary component must be a MatchDetailsComponent or the cast throws.
            MatchDetailsComponent component = (MatchDetailsComponent) App.instance.getSecondaryComponent();
            AnalyticsTracker tracker = component.coreComponent.getTrackerWrapper();
            // Throws a NullPointerException with this message if the core component hands back no
            // tracker.
            Preconditions.checkNotNull(tracker, "Cannot return null from a non-@Nullable component method");
            analytics = tracker;
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Fills mRecyclerView and mFullHistoryButton from the inflated children; every step below
        // depends on them.
        ButterKnife.bind(this, this);

        mRecyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);

        adapter = new ResultsHistoryAdapter(getContext());
        // A tap on a result card looks up the Banner at that adapter position, asks the presenter
        // for results for its id, then logs the tap.
        adapter.listener = (view, position) -> {
            List<Banner> categories = adapter.items;
            Banner item = categories != null ? categories.get(position) : null;
            getPresenter().showResultsFor(item.id);
            analytics.trackEvent("Match Details", "Click Full History Result", null);
        };
        mRecyclerView.setAdapter(adapter);

        mFullHistoryButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the full-history button is handled; clicks from any other view id do nothing.
        switch (v.getId()) {
            case R.id.button_full_history:
                getPresenter().updateSelection();
                analytics.trackEvent("Match Details", "Click Full History", null);
                break;
        }
    }

    @Override
    public void showContentState(boolean loading, boolean pullToRefresh) {
        // This view shows no loading state.
    }

    @Override
    public void loadData(boolean pullToRefresh) {
    }

    @Override
    public void highlightMatches(int resId, int[] indexes) {
        MatchNavigator.openResult(getContext(), resId, indexes);
    }

    @Override
    public void scrollTo(int categoryId) {
        Context context = getContext();
        // Starts the full history activity, passing the given id under the match id extra key.
        Intent intent = new Intent(context, MatchDetailsFullHistoryActivity.class);
        intent.putExtra("com.welritix.apps.android.football.intent.extra.MATCH_ID", categoryId);
        context.startActivity(intent);
    }

    @Override
    public void clearItems() {
        // Leaves the items in place and only scrolls back to the first card, and only when the
        // adapter exists and holds at least one item.
        if (adapter != null) {
            if (adapter.getItemCount() > 0) {
                mRecyclerView.smoothScrollToPosition(0);
            }
        }
    }

    @Override
    public TeamResultsPresenter createPresenter() {
        // In a layout preview the presenter gets null dependencies, so the view can render without
        // the app's graph.
        if (isInEditMode()) {
            return new TeamResultsPresenter(null, null);
        }
        MatchDetailsComponent component = (MatchDetailsComponent) App.instance.getSecondaryComponent();
        return component.createTeamResultsPresenter();
    }

    @Override
    public void setData(List<Banner> categories) {
        adapter.items = categories;
        adapter.notifyDataSetChanged();
        adapter.notifyDataSetChanged();

        // An empty list hides the strip with GONE, so it takes no space; any other size shows it.
        mRecyclerView.setVisibility(categories.size() == 0 ? GONE : View.VISIBLE);
    }
}
