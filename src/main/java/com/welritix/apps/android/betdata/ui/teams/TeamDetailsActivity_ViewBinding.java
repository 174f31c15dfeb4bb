/*
 * Wires a TeamDetailsActivity to its layout. The constructor looks up each required view, stores
 * it in the activity's fields and attaches click listeners that call previousOnClick and
 * nextOnClick. unbind reverses this by nulling the fields and detaching the listeners, and may be
 * called only once.
 */
package com.welritix.apps.android.betdata.ui.teams;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welritix.apps.android.betdata.ui.component.HomeAllAwayView;
import com.welritix.apps.android.betdata.ui.component.StatChartsView;
import com.welritix.apps.android.football.R;

/**
 * Binds the team details views and routes the previous and next arrows to the activity.
 */
public class TeamDetailsActivity_ViewBinding implements Unbinder {
  public TeamDetailsActivity target;

  /**
   * Kept so unbind can remove the listeners that hold the activity.
   */
  public View previousView;
  public View nextView;

  public TeamDetailsActivity_ViewBinding(final TeamDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw if the id is missing from the layout or the view has another
    // type, naming the field in the message.
    target.mTeamName = Utils.findRequiredViewAsType(source, R.id.team_name, "field 'mTeamName'", TextView.class);
    target.mLeaguesContainer = Utils.findRequiredViewAsType(source, R.id.leagues_container, "field 'mLeaguesContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.previous, "field 'mPrevious' and method 'previousOnClick'");
    target.mPrevious = Utils.castView(view, R.id.previous, "field 'mPrevious'", AppCompatImageButton.class);
    previousView = view;
    // The debouncing listener drops further clicks that arrive before the current one has been
    // handled, so a fast double tap moves only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.previousOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'mNext' and method 'nextOnClick'");
    target.mNext = Utils.castView(view, R.id.next, "field 'mNext'", AppCompatImageButton.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.nextOnClick();
      }
    });
    target.mNextMatchesRecyclerView = Utils.findRequiredViewAsType(source, R.id.next_matches_recycler_view, "field 'mNextMatchesRecyclerView'", RecyclerView.class);
    target.mResultsView = Utils.findRequiredViewAsType(source, R.id.results_view, "field 'mResultsView'", HomeAllAwayView.class);
    target.mStatsView = Utils.findRequiredViewAsType(source, R.id.stats_view, "field 'mStatsView'", StatChartsView.class);
  }

  @Override public void unbind() {
    TeamDetailsActivity target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTeamName = null;
    target.mLeaguesContainer = null;
    target.mPrevious = null;
    target.mNext = null;
    target.mNextMatchesRecyclerView = null;
    target.mResultsView = null;
    target.mStatsView = null;

    // Removing the listeners releases their reference to the activity, as nulling the fields does.
    previousView.setOnClickListener(null);
    previousView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
