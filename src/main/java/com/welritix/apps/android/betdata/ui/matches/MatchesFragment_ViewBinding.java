/*
 * Connects a MatchesFragment to its inflated layout. The constructor looks up six required views
 * by id and stores them on the fragment. It also attaches debounced click handlers to the tutorial
 * and refresh buttons. The tutorial handler records an analytics event, pauses the presenter and
 * asks the view delegate to show the tutorial. The refresh handler scrolls the list to the top and
 * then reloads. unbind clears the fragment's view fields and detaches both listeners, and calling
 * it a second time throws.
 */
package com.welritix.apps.android.betdata.ui.matches;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.welritix.apps.android.betdata.ui.component.SortingBar;
import com.welritix.apps.android.football.R;

import app.football.ui.adapter.BaseAlertListAdapter;
import matches.tabs.MatchesPresenter;

public class MatchesFragment_ViewBinding implements Unbinder {
  public MatchesFragment target;

  /**
   * Kept so that unbind can remove the click listener from the tutorial button.
   */
  public View tutorialView;

  public View refreshView;

  public MatchesFragment_ViewBinding(final MatchesFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.matches_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mOptionsTab = Utils.findRequiredViewAsType(source, R.id.tab_options, "field 'mOptionsTab'", TabLayout.class);
    // findRequiredView throws if the id is missing, so a layout without the tutorial button fails
    // during binding rather than later inside the click handler.
    view = Utils.findRequiredView(source, R.id.tutorial, "field 'mTutorial' and method 'tutorialOnClick'");
    target.mTutorial = Utils.castView(view, R.id.tutorial, "field 'mTutorial'", AppCompatImageButton.class);
    tutorialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        // Label depends on the selected matches tab: 4 = live, 3 = today, otherwise next days
        int type = target.tabType;
        // Example: with tabType 3 the label becomes "Tutorial Matches Today", and the same string
        // goes to both the analytics event and showTutorial.
        String label;
        if (type == 4) {
          label = "Tutorial Matches Live";
        } else if (type == 3) {
          label = "Tutorial Matches Today";
        } else {
          label = "Tutorial Matches Next Days";
        }
        target.analytics.trackEvent("Matches", "tutorial", label);
        ((MatchesPresenter) target.getPresenter()).onPaused();
        target.viewDelegate.showTutorial(target.tabType, label, () -> target.onTutorialClosed());
      }
    });
    view = Utils.findRequiredView(source, R.id.refresh, "field 'mRefresh' and method 'refreshOnClick'");
    target.mRefresh = Utils.castView(view, R.id.refresh, "field 'mRefresh'", AppCompatImageButton.class);
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        BaseAlertListAdapter adapter = target.adapter;
        // Scrolling is skipped when there is no adapter or the adapter is empty, but onRefresh
        // runs in every case.
        if (adapter != null && adapter.getItemCount() > 0) {
          target.mRecyclerView.smoothScrollToPosition(0);
        }
        target.onRefresh();
      }
    });
    target.mSortingBar = Utils.findRequiredViewAsType(source, R.id.sorting_bar, "field 'mSortingBar'", SortingBar.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MatchesFragment target = this.target;
    // A second call finds target already set to null by the first, so it throws instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mOptionsTab = null;
    target.mTutorial = null;
    target.mRefresh = null;
    target.mSortingBar = null;
    target.mSwipeRefreshLayout = null;

    tutorialView.setOnClickListener(null);
    tutorialView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
