/*
 * Looks up every view field of MatchDetailsFragment2 in the inflated root when the fragment is
 * bound, and clears them all on unbind. Each lookup is required: a missing id or a view of another
 * type makes binding throw, and the message names the quoted field.
 */
package com.welritix.apps.android.betdata.ui.matchdetails;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.welritix.apps.android.football.R;

public class MatchDetailsFragment2_ViewBinding implements Unbinder {
    public MatchDetailsFragment2 target;

    /**
     * The fragment's own code uses these fields without null checks and relies on every lookup
     * here succeeding.
     */
    public MatchDetailsFragment2_ViewBinding(MatchDetailsFragment2 target, View source) {
        this.target = target;

        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
        target.homeTeamResults = Utils.findRequiredViewAsType(source, R.id.home_team_results, "field 'homeTeamResults'", MatchDetailsTeamResultsView.class);
        target.homeStatsView = Utils.findRequiredViewAsType(source, R.id.home_team_charts, "field 'homeStatsView'", MatchDetailsStatsView.class);
        target.awayTeamResults = Utils.findRequiredViewAsType(source, R.id.away_team_results, "field 'awayTeamResults'", MatchDetailsTeamResultsView.class);
        target.awayStatsView = Utils.findRequiredViewAsType(source, R.id.away_team_charts, "field 'awayStatsView'", MatchDetailsStatsView.class);
        target.mVip = Utils.findRequiredViewAsType(source, R.id.vip, "field 'mVip'", AppCompatImageView.class);
        target.mVipMessage = Utils.findRequiredViewAsType(source, R.id.vip_message, "field 'mVipMessage'", TextView.class);
        target.mVipMessageLayout = Utils.findRequiredViewAsType(source, R.id.vip_message_layout, "field 'mVipMessageLayout'", CardView.class);
    }

    @Override
    public void unbind() {
        MatchDetailsFragment2 target = this.target;
        // Setting target to null makes this binding single-use; a second unbind throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the destroyed view hierarchy, so
        // those views can be collected while the fragment itself lives on.
        target.nestedScrollView = null;
        target.homeTeamResults = null;
        target.homeStatsView = null;
        target.awayTeamResults = null;
        target.awayStatsView = null;
        target.mVip = null;
        target.mVipMessage = null;
        target.mVipMessageLayout = null;
    }
}
