/*
 * Binds LeagueTablesFragment's five view fields to views found by id under a given root view, and
 * clears them again on unbind. The constructor fills the fields at once through required lookups,
 * each labelled with its field name. unbind nulls the same fields and the target, so calling it a
 * second time throws IllegalStateException.
 */
package com.welritix.apps.android.betdata.ui.tables;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.welritix.apps.android.football.R;

public class LeagueTablesFragment_ViewBinding implements Unbinder {
    /**
     * While non-null, the bindings are live; unbind sets it to null.
     */
    public LeagueTablesFragment target;

    public LeagueTablesFragment_ViewBinding(LeagueTablesFragment leagueTablesFragment, View view) {
        this.target = leagueTablesFragment;
        // Each lookup is required and typed, so a missing id or a view of the wrong class fails at
        // bind time instead of leaving a null field.
        leagueTablesFragment.mRecyclerView = (RecyclerView) Utils.findRequiredViewAsType(view, R.id.league_table_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        leagueTablesFragment.mCountryLogo = (ImageView) Utils.findRequiredViewAsType(view, R.id.country_logo, "field 'mCountryLogo'", ImageView.class);
        leagueTablesFragment.mLeagueLogo = (ImageView) Utils.findRequiredViewAsType(view, R.id.league_logo, "field 'mLeagueLogo'", ImageView.class);
        leagueTablesFragment.mLeagueName = (TextView) Utils.findRequiredViewAsType(view, R.id.league_name, "field 'mLeagueName'", TextView.class);
        leagueTablesFragment.mSwipeRefreshLayout = (SwipeRefreshLayout) Utils.findRequiredViewAsType(view, R.id.swipe_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        LeagueTablesFragment leagueTablesFragment = this.target;
        // Reading target first and then clearing it makes unbind usable exactly once.
        if (leagueTablesFragment != null) {
            this.target = null;
            leagueTablesFragment.mRecyclerView = null;
            leagueTablesFragment.mCountryLogo = null;
            leagueTablesFragment.mLeagueLogo = null;
            leagueTablesFragment.mLeagueName = null;
            leagueTablesFragment.mSwipeRefreshLayout = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
