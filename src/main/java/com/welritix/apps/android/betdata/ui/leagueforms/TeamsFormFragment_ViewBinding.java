/*
 * Finds the team form fragment's five views by id and stores them in its public fields; unbind
 * clears them again. findRequiredViewAsType fails when an id is absent or the view has another
 * type, so the layout must contain all five.
 */
package com.welritix.apps.android.betdata.ui.leagueforms;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welritix.apps.android.football.R;

public class TeamsFormFragment_ViewBinding implements Unbinder {
  public TeamsFormFragment target;

  public TeamsFormFragment_ViewBinding(TeamsFormFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mCountryLogo = Utils.findRequiredViewAsType(source, R.id.header_country_logo, "field 'mCountryLogo'", ImageView.class);
    target.mLeagueLogo = Utils.findRequiredViewAsType(source, R.id.header_league_logo, "field 'mLeagueLogo'", ImageView.class);
    target.mLeagueName = Utils.findRequiredViewAsType(source, R.id.league_name, "field 'mLeagueName'", TextView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
  }

  /**
   * Single use: target is cleared first, so a second call throws IllegalStateException instead of
   * nulling the fields twice.
   */
  @Override public void unbind() {
    TeamsFormFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mCountryLogo = null;
    target.mLeagueLogo = null;
    target.mLeagueName = null;
    target.mSwipeRefresh = null;
  }
}
