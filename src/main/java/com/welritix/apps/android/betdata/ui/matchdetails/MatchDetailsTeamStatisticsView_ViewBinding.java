package com.welritix.apps.android.betdata.ui.matchdetails;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import c.c.c_2;

import com.welritix.apps.android.betdata.ui.component.TeamStatisticView;
import com.welritix.apps.android.football.R;

/**
 * Each view field of the target is assigned here and set back to null in unbind, so one instance
 * binds a target exactly once.
 */
public class MatchDetailsTeamStatisticsView_ViewBinding implements Unbinder {
  public MatchDetailsTeamStatisticsView target;

  public MatchDetailsTeamStatisticsView_ViewBinding(MatchDetailsTeamStatisticsView target,
                                                    View source) {
    this.target = target;

    target.content = c_2.a(source, R.id.content, "field 'content'");
    target.loadingView = c_2.a(source, R.id.loadingView, "field 'loadingView'");
    target.errorView = c_2.a(source, R.id.errorViewGroup, "field 'errorView'");
    target.homeTeamName = c_2.c(source, R.id.home_team_name, "field 'homeTeamName'", TextView.class);
    // The home view is looked up with an id from the stetho resource class rather than the app's
    // own resources.
    target.home = c_2.c(source, com.facebook.stetho.R.id.home, "field 'home'", TeamStatisticView.class);
    target.awayTeamName = c_2.c(source, R.id.away_team_name, "field 'awayTeamName'", TextView.class);
    target.away = c_2.c(source, R.id.away, "field 'away'", TeamStatisticView.class);
    target.allHome = c_2.c(source, R.id.allHome, "field 'allHome'", TeamStatisticView.class);
    target.allAway = c_2.c(source, R.id.allAway, "field 'allAway'", TeamStatisticView.class);
  }

  @Override
  public void unbind() {
    MatchDetailsTeamStatisticsView target = this.target;
    // A second unbind call throws instead of silently doing nothing, so unbinding twice is treated
    // as a caller error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields is what makes any later unbind hit the
    // check above.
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
