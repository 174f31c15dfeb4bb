/*
 * Binds the nine child views MatchDetailsLeagueDateView uses to their ids, including the loading
 * and error views its LCE methods swap, and clears them all on unbind.
 */
package com.welritix.apps.android.betdata.ui.matchdetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.welritix.apps.android.football.R;

public class MatchDetailsLeagueDateView_ViewBinding implements Unbinder {
  public MatchDetailsLeagueDateView target;

  public MatchDetailsLeagueDateView_ViewBinding(MatchDetailsLeagueDateView target, View source) {
    this.target = target;

    // Each typed lookup throws an IllegalStateException naming the field if the id is absent or
    // the view has another type.
    target.headerWrapper = Utils.findRequiredViewAsType(source, R.id.headerWrapper, "field 'headerWrapper'", RelativeLayout.class);
    target.countryLogo = Utils.findRequiredViewAsType(source, R.id.country_logo, "field 'countryLogo'", ImageView.class);
    target.leagueLogo = Utils.findRequiredViewAsType(source, R.id.league_logo, "field 'leagueLogo'", ImageView.class);
    target.countryLeagueName = Utils.findRequiredViewAsType(source, R.id.country_league_name, "field 'countryLeagueName'", TextView.class);
    target.leagueDate = Utils.findRequiredViewAsType(source, R.id.league_date, "field 'leagueDate'", TextView.class);
    target.mVipMessageLayout = Utils.findRequiredViewAsType(source, R.id.vip_message_layout, "field 'mVipMessageLayout'", LinearLayout.class);
    target.mVipMessage = Utils.findRequiredViewAsType(source, R.id.vip_message, "field 'mVipMessage'", TextView.class);
    // The loading and error views are looked up untyped, so any View class fits those ids; a
    // missing id still throws.
    target.mLoadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'");
    target.mErrorView = Utils.findRequiredView(source, R.id.errorViewGroup, "field 'mErrorView'");
  }

  @Override
  public void unbind() {
    MatchDetailsLeagueDateView target = this.target;
    // Unbinding twice throws, because the first call nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the view's fields are null; setData and the LCE methods need them bound again
    // before use.
    target.headerWrapper = null;
    target.countryLogo = null;
    target.leagueLogo = null;
    target.countryLeagueName = null;
    target.leagueDate = null;
    target.mVipMessageLayout = null;
    target.mVipMessage = null;
    target.mLoadingView = null;
    target.mErrorView = null;
  }
}
