/*
 * Binds the results list screen's views to a ResultsFragment and wires its tutorial and refresh
 * buttons. The constructor stores each required view on the target; unbind nulls those fields,
 * detaches the click listeners and may run only once.
 */
package com.welritix.apps.android.betdata.ui.results;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welritix.apps.android.betdata.ui.component.SortingBar;
import com.welritix.apps.android.football.R;

public class ResultsFragment_ViewBinding implements Unbinder {
    public ResultsFragment target;

    /**
     * Kept so unbind can remove the click listeners after the target's fields are nulled.
     */
    public View tutorialView;
    public View refreshView;

    public ResultsFragment_ViewBinding(final ResultsFragment target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mSortingBar = Utils.findRequiredViewAsType(source, R.id.sorting_bar, "field 'mSortingBar'", SortingBar.class);
        // The debouncing listeners below ignore rapid repeated taps on the tutorial and refresh
        // buttons.
        view = Utils.findRequiredView(source, R.id.tutorial, "field 'mTutorial' and method 'tutorialOnClick'");
        target.mTutorial = Utils.castView(view, R.id.tutorial, "field 'mTutorial'", AppCompatImageButton.class);
        tutorialView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.analytics.trackEvent("Results", "tutorial", "Tutorial Results");
                target.viewDelegate.showTutorial(null, "Tutorial Results", null);
            }
        });
        view = Utils.findRequiredView(source, R.id.refresh, "field 'mRefresh' and method 'refreshOnClick'");
        target.mRefresh = Utils.castView(view, R.id.refresh, "field 'mRefresh'", AppCompatImageButton.class);
        refreshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Shares the swipe gesture's path, so a tap reloads with loadData(true, true).
                target.onRefresh();
            }
        });
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ResultsFragment target = this.target;
        // A second call throws because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSortingBar = null;
        target.mTutorial = null;
        target.mRefresh = null;
        target.mSwipeRefreshLayout = null;

        // Listeners hold the fragment through target, so they are cleared along with the stored
        // views.
        tutorialView.setOnClickListener(null);
        tutorialView = null;
        refreshView.setOnClickListener(null);
        refreshView = null;
    }
}
