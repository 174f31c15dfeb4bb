/*
 * Binds the league navigation fragment's list, refresh layout, tab layout, status-bar helper and
 * tutorial button, and routes tutorial clicks to tutorialOnClick. Every view uses the required
 * lookup, so the layout must provide each id with a matching type. unbind clears the fields and
 * detaches the click listener.
 */
package com.welritix.apps.android.betdata.ui.leaguesnav;

import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welritix.apps.android.betdata.ui.component.ResizeableTextTabLayout;
import com.welritix.apps.android.football.R;

public class LeaguesNavFragment_ViewBinding implements Unbinder {
  public LeaguesNavFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  public View tutorialView;

  public LeaguesNavFragment_ViewBinding(final LeaguesNavFragment target, View source) {
    this.target = target;

    View view;
    // The list uses the framework id android.R.id.list, and the refresh layout is found under
    // R.id.contentView.
    target.mList = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'mList'", ListView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", ResizeableTextTabLayout.class);
    target.mStatusBarHelperView = Utils.findRequiredView(source, R.id.status_bar_helper, "field 'mStatusBarHelperView'");
    view = Utils.findRequiredView(source, R.id.tutorial, "field 'mTutorial' and method 'tutorialOnClick'");
    target.mTutorial = Utils.castView(view, R.id.tutorial, "field 'mTutorial'", AppCompatImageButton.class);
    tutorialView = view;
    // The debounced listener ignores repeat taps in quick succession before calling the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.tutorialOnClick();
      }
    });
  }

  /**
   * Single use: target is cleared first, so a second call throws IllegalStateException.
   */
  @Override public void unbind() {
    LeaguesNavFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.mRefreshLayout = null;
    target.mTabLayout = null;
    target.mStatusBarHelperView = null;
    target.mTutorial = null;

    // Detaching the listener drops the view's reference to the released fragment.
    tutorialView.setOnClickListener(null);
    tutorialView = null;
  }
}
