/*
 * Connects a LeagueResultsFragment to its layout. Five views are required, and binding fails right
 * away if any is missing. The tipster poll label and the percents container are looked up with
 * plain findViewById, so either field can end up null, and the fragment null-checks them for this
 * reason. unbind clears all seven fields and throws if it is called twice.
 */
package com.welritix.apps.android.betdata.ui.results;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.welritix.apps.android.football.R;

public class LeagueResultsFragment_ViewBinding implements Unbinder {
  public LeagueResultsFragment target;

  public LeagueResultsFragment_ViewBinding(LeagueResultsFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mCountryLogo = Utils.findRequiredViewAsType(source, R.id.country_logo, "field 'mCountryLogo'", ImageView.class);
    target.mLeagueLogo = Utils.findRequiredViewAsType(source, R.id.league_logo, "field 'mLeagueLogo'", ImageView.class);
    target.mLeagueName = Utils.findRequiredViewAsType(source, R.id.league_name, "field 'mLeagueName'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    // When findViewById returns null, casting null also gives null, so a layout without this id
    // leaves the field null instead of throwing.
    target.mTipsterPoll = Utils.castView(source.findViewById(R.id.tipster_poll), R.id.tipster_poll, "field 'mTipsterPoll'", TextView.class);
    target.mPercentsContainer = Utils.castView(source.findViewById(R.id.percents_container), R.id.percents_container, "field 'mPercentsContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LeagueResultsFragment target = this.target;
    // target is null only after an earlier unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mCountryLogo = null;
    target.mLeagueLogo = null;
    target.mLeagueName = null;
    target.mRefreshLayout = null;
    target.mTipsterPoll = null;
    target.mPercentsContainer = null;
  }
}
