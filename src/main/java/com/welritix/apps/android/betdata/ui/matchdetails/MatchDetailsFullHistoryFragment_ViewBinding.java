/*
 * Binds the full history fragment's toolbar, header, results, charts, swipe layout and two
 * buttons, and wires up the buttons' clicks. The tutorial button logs an analytics event and opens
 * the tutorial through the fragment's view delegate. The refresh button turns on the swipe
 * indicator and forces a pull-to-refresh load. Unbind nulls the fields and removes both click
 * listeners.
 */
package com.welritix.apps.android.betdata.ui.matchdetails;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welritix.apps.android.football.R;
import com.welritix.apps.android.betdata.ui.component.HomeAllAwayView;
import com.welritix.apps.android.betdata.ui.component.StatChartsView;

import app.ui.view.MatchHeaderView;

public class MatchDetailsFullHistoryFragment_ViewBinding implements Unbinder {
  public MatchDetailsFullHistoryFragment target;

  /**
   * The clicked views are kept so that unbind can remove their listeners, which hold the fragment.
   */
  public View tutorialView;
  public View refreshView;

  public MatchDetailsFullHistoryFragment_ViewBinding(final MatchDetailsFullHistoryFragment target,
      View source) {
    this.target = target;

    // The toolbar id comes from the app's R class, like the other views.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mHeader = Utils.findRequiredViewAsType(source, com.welritix.apps.android.football.R.id.match_header, "field 'mHeader'", MatchHeaderView.class);
    target.mHomeAllAwayView = Utils.findRequiredViewAsType(source, com.welritix.apps.android.football.R.id.results, "field 'mHomeAllAwayView'", HomeAllAwayView.class);
    target.mStatsView = Utils.findRequiredViewAsType(source, com.welritix.apps.android.football.R.id.stats, "field 'mStatsView'", StatChartsView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, com.welritix.apps.android.football.R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    View view;
    // findRequiredView followed by castView lets one view serve as both field and click target,
    // with a type check that throws on mismatch.
    view = Utils.findRequiredView(source, com.welritix.apps.android.football.R.id.tutorial, "field 'mTutorial' and method 'tutorialOnClick'");
    target.mTutorial = Utils.castView(view, com.welritix.apps.android.football.R.id.tutorial, "field 'mTutorial'", AppCompatImageButton.class);
    tutorialView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another on a debounced
    // view, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tracker.trackEvent("Match Full History", "tutorial",
            "Tutorial Match Details Full History");
        // viewDelegate is the tutorial object set in the fragment's initViewDelegate.
        target.viewDelegate.showTutorial(null, "Tutorial Match Details Full History", null);
      }
    });
    view = Utils.findRequiredView(source, com.welritix.apps.android.football.R.id.refresh, "field 'mRefresh' and method 'refreshOnClick'");
    target.mRefresh = Utils.castView(view, com.welritix.apps.android.football.R.id.refresh, "field 'mRefresh'", AppCompatImageButton.class);
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The indicator is turned on before loading; the fragment's showLoading and showError turn
        // it off again.
        target.mSwipeRefresh.setRefreshing(true);
        target.loadData(true, true);
      }
    });
  }

  @Override
  public void unbind() {
    MatchDetailsFullHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target makes unbind single-use; a second call throws.
    this.target = null;

    target.mToolbar = null;
    target.mHeader = null;
    target.mHomeAllAwayView = null;
    target.mStatsView = null;
    target.mSwipeRefresh = null;
    target.mTutorial = null;
    target.mRefresh = null;

    // Removing the listeners breaks the link from the views to the fragment held by the anonymous
    // handlers.
    tutorialView.setOnClickListener(null);
    tutorialView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
