/*
 * Binding generated by ButterKnife. It writes the standings list and position chart into the
 * target's fields by id; unbind sets them back to null.
 */
package com.welritix.apps.android.betdata.ui.matchdetails;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.welritix.apps.android.betdata.ui.component.PositionChartView;
import com.welritix.apps.android.football.R;

public class MatchDetailsStandingsView_ViewBinding implements Unbinder {
  public MatchDetailsStandingsView target;

  public MatchDetailsStandingsView_ViewBinding(MatchDetailsStandingsView target, View source) {
    this.target = target;

    // Throws if either id is missing or has the wrong type, and the message names the field.
    target.mList = Utils.findRequiredViewAsType(source, R.id.standings, "field 'mList'", ListView.class);
    target.mPositionChart = Utils.findRequiredViewAsType(source, R.id.position_chart, "field 'mPositionChart'", PositionChartView.class);
  }

  @Override
  public void unbind() {
    MatchDetailsStandingsView target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.mPositionChart = null;
  }
}
