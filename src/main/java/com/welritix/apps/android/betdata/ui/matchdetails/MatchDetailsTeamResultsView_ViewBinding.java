/*
 * Binding generated by ButterKnife. It writes the team name text and the tabbed results view into
 * the target by id, and unbind clears both fields.
 */
package com.welritix.apps.android.betdata.ui.matchdetails;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.welritix.apps.android.betdata.ui.component.HomeAllAwayView;
import com.welritix.apps.android.football.R;

public class MatchDetailsTeamResultsView_ViewBinding implements Unbinder {
  public MatchDetailsTeamResultsView target;

  public MatchDetailsTeamResultsView_ViewBinding(MatchDetailsTeamResultsView target, View source) {
    this.target = target;

    // Throws if an id is missing or is not of the expected type, naming the field in the message.
    target.teamName = Utils.findRequiredViewAsType(source, R.id.teamName, "field 'teamName'", TextView.class);
    target.mTeamResultsView = Utils.findRequiredViewAsType(source, R.id.team_results, "field 'mTeamResultsView'", HomeAllAwayView.class);
  }

  @Override
  public void unbind() {
    MatchDetailsTeamResultsView target = this.target;
    // A repeated unbind throws, because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teamName = null;
    target.mTeamResultsView = null;
  }
}
