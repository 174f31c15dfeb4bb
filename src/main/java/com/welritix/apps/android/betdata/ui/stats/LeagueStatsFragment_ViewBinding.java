/*
 * Connects LeagueStatsFragment to its inflated view. The constructor finds nine required views by
 * id and assigns them to the fragment's public fields: a logo, two text views, a progress bar, a
 * charts view and four recycler views. No listeners are set. unbind clears every field once and
 * throws on a second call.
 */
package com.welritix.apps.android.betdata.ui.stats;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.welritix.apps.android.betdata.ui.component.ProgressBarView;
import com.welritix.apps.android.betdata.ui.component.StatChartsView;
import com.welritix.apps.android.football.R;

public class LeagueStatsFragment_ViewBinding implements Unbinder {

  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  public LeagueStatsFragment target;

  public LeagueStatsFragment_ViewBinding(LeagueStatsFragment target, View source) {
    super();
    this.target = target;
    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // class; the quoted text names the field in the error.
    this.target.mCountryLogo = Utils.findRequiredViewAsType(source, R.id.country_logo, "field 'mCountryLogo'", ImageView.class);
    // The view with id country_name is assigned to mLeagueName.
    this.target.mLeagueName = Utils.findRequiredViewAsType(source, R.id.country_name, "field 'mLeagueName'", TextView.class);
    this.target.mMatchesPlayed = Utils.findRequiredViewAsType(source, R.id.matches_played, "field 'mMatchesPlayed'", TextView.class);
    // The class check also covers the custom ProgressBarView and StatChartsView types, so the
    // layout must use them for these ids.
    this.target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBarView.class);
    this.target.mStatsCharts = Utils.findRequiredViewAsType(source, R.id.stats_charts, "field 'mStatsCharts'", StatChartsView.class);
    this.target.mResultsRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_results, "field 'mResultsRecyclerView'", RecyclerView.class);
    this.target.mHomeWinScoresRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_scores_home, "field 'mHomeWinScoresRecyclerView'", RecyclerView.class);
    this.target.mDrawsScoresRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_scores_draws, "field 'mDrawsScoresRecyclerView'", RecyclerView.class);
    this.target.mAwayWinScoresRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_scores_away, "field 'mAwayWinScoresRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    final LeagueStatsFragment target = this.target;
    // Reaching here means unbind already ran for this binding.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      // The target reference is dropped first, then each field the constructor set is cleared so
      // the fragment holds no stale views.
      this.target = null;
      target.mCountryLogo = null;
      target.mLeagueName = null;
      target.mMatchesPlayed = null;
      target.mProgressBar = null;
      target.mStatsCharts = null;
      target.mResultsRecyclerView = null;
      target.mHomeWinScoresRecyclerView = null;
      target.mDrawsScoresRecyclerView = null;
      target.mAwayWinScoresRecyclerView = null;
    }
  }
}
