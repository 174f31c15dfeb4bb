/*
 * Wires the views of a team-form row into TeamsFormAdapter.ViewHolder and clears them again on
 * unbind.
 */
package com.welritix.apps.android.betdata.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.welritix.apps.android.betdata.ui.component.LastMatchResultsView;
import com.welritix.apps.android.betdata.ui.component.TeamFormBarView;
import com.welritix.apps.android.football.R;

public class TeamsFormAdapter$ViewHolder_ViewBinding implements Unbinder {

    public TeamsFormAdapter.ViewHolder target;

    public TeamsFormAdapter$ViewHolder_ViewBinding(TeamsFormAdapter.ViewHolder target, View source) {
        this.target = target;

        // Required lookups (position, teamLogo, teamName, lastResults, pointsBar, tutorialWrapper)
        // throw if the id is missing from the row layout or has the wrong type.
        target.position = Utils.findRequiredViewAsType(source, R.id.position, "field 'position'", TextView.class);
        target.teamLogo = Utils.findRequiredViewAsType(source, R.id.teamLogo, "field 'teamLogo'", ImageView.class);
        target.teamName = Utils.findRequiredViewAsType(source, R.id.teamName, "field 'teamName'", TextView.class);
        // points, goals and goalsDiff use findViewById plus castView. A layout without those ids
        // therefore leaves the field null instead of failing, which is why the adapter null-checks
        // them before use.
        target.points = Utils.castView(source.findViewById(R.id.points), R.id.points, "field 'points'", TextView.class);
        target.lastResults = Utils.findRequiredViewAsType(source, R.id.last_match_results, "field 'lastResults'", LastMatchResultsView.class);
        target.goals = Utils.castView(source.findViewById(R.id.goals), R.id.goals, "field 'goals'", TextView.class);
        target.pointsBar = Utils.findRequiredViewAsType(source, R.id.points_bar, "field 'pointsBar'", TeamFormBarView.class);
        target.goalsDiff = Utils.castView(source.findViewById(R.id.goalsDiff), R.id.goalsDiff, "field 'goalsDiff'", TextView.class);
        target.tutorialWrapper = Utils.findRequiredView(source, R.id.tutorial_wrapper, "field 'tutorialWrapper'");
    }

    @Override
    public void unbind() {
        TeamsFormAdapter.ViewHolder target = this.target;
        // unbind may run only once: target is nulled on the first call, so a repeat throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the holder's references to the row's views.
        target.position = null;
        target.teamLogo = null;
        target.teamName = null;
        target.points = null;
        target.lastResults = null;
        target.goals = null;
        target.pointsBar = null;
        target.goalsDiff = null;
        target.tutorialWrapper = null;
    }

}
