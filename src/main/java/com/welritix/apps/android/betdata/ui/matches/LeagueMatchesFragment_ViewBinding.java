/*
 * Binds the views of fragment_league_matches to the fields of LeagueMatchesFragment and clears
 * them on unbind. The list, logos, league name and refresh layout use required lookups, which
 * throw if a view is missing. The tipster poll and percentage container are fetched with
 * findViewById and only cast, so they stay null when the layout has no such view, and the fragment
 * checks both before use. unbind works only once, because the held target is nulled first and a
 * second call throws.
 */
package com.welritix.apps.android.betdata.ui.matches;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.welritix.apps.android.football.R;

public class LeagueMatchesFragment_ViewBinding implements Unbinder {
  public LeagueMatchesFragment target;

  public LeagueMatchesFragment_ViewBinding(LeagueMatchesFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mCountryLogo = Utils.findRequiredViewAsType(source, R.id.country_logo, "field 'mCountryLogo'", ImageView.class);
    target.mLeagueLogo = Utils.findRequiredViewAsType(source, R.id.league_logo, "field 'mLeagueLogo'", ImageView.class);
    target.mLeagueName = Utils.findRequiredViewAsType(source, R.id.league_name, "field 'mLeagueName'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    // castView accepts a null view, unlike findRequiredViewAsType.
    target.mTipsterPoll = Utils.castView(source.findViewById(R.id.tipster_poll), R.id.tipster_poll, "field 'mTipsterPoll'", TextView.class);
    target.mPercentsContainer = Utils.castView(source.findViewById(R.id.percents_container), R.id.percents_container, "field 'mPercentsContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LeagueMatchesFragment target = this.target;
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
