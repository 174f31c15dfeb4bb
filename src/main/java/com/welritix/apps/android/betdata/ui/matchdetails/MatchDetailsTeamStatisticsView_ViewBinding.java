/*
 * Attaches the child views of a MatchDetailsTeamStatisticsView to its fields from an inflated
 * source view, and later detaches them. The constructor resolves every field by resource id
 * through ButterKnife's required lookups, which throw when a view is absent, and the typed lookups
 * also cast to TextView or TeamStatisticView. unbind nulls each field and the held target so the
 * views can be released, and it may run only once per binding.
 */
package com.welritix.apps.android.betdata.ui.matchdetails;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.welritix.apps.android.betdata.ui.component.TeamStatisticView;
import com.welritix.apps.android.football.R;

public class MatchDetailsTeamStatisticsView_ViewBinding implements Unbinder {
  public MatchDetailsTeamStatisticsView target;

  public MatchDetailsTeamStatisticsView_ViewBinding(MatchDetailsTeamStatisticsView target,
                                                    View source) {
    this.target = target;

    // The description strings are only used in the exception message when a lookup fails.
    target.content = Utils.findRequiredView(source, R.id.content, "field 'content'");
    target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.errorView = Utils.findRequiredView(source, R.id.errorViewGroup, "field 'errorView'");
    target.homeTeamName = Utils.findRequiredViewAsType(source, R.id.home_team_name, "field 'homeTeamName'", TextView.class);
    // The home view is looked up with an id from the app's own resources, like the other views.
    target.home = Utils.findRequiredViewAsType(source, R.id.home, "field 'home'", TeamStatisticView.class);
    target.awayTeamName = Utils.findRequiredViewAsType(source, R.id.away_team_name, "field 'awayTeamName'", TextView.class);
    target.away = Utils.findRequiredViewAsType(source, R.id.away, "field 'away'", TeamStatisticView.class);
    target.allHome = Utils.findRequiredViewAsType(source, R.id.allHome, "field 'allHome'", TeamStatisticView.class);
    target.allAway = Utils.findRequiredViewAsType(source, R.id.allAway, "field 'allAway'", TeamStatisticView.class);
  }

  @Override
  public void unbind() {
    MatchDetailsTeamStatisticsView target = this.target;
    // The target is cleared before the fields, so a second unbind finds null and throws instead of
    // clearing views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.loadingView = null;
    target.errorView = null;
    target.homeTeamName = null;
    target.home = null;
    target.awayTeamName = null;
    target.away = null;
    target.allHome = null;
    target.allAway = null;
  }
}
