/*
 * Shows one league's standings in a swipe-to-refresh list, with the country flag, league logo and
 * league name above it. League and team ids come in either as fragment arguments read in onCreate
 * or through loadArguments from the host activity. Both routes, and setLeague, end in loadData,
 * which asks the presenter for the tables of the current leagueId and leagueType. The presenter
 * answers through setData, showTableRow, showSelection and showError, and row clicks go back to it
 * as selectItem. Views are bound in onCreateView and cleared in onDestroyView, so the view fields
 * are only usable between those two calls.
 */
package com.welritix.apps.android.betdata.ui.tables;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.match.navigation.MatchNavigator;
import app.core.App;
import d.f.a.a.a.k.component.MatchComponent;
import app.items.ListItem;
import app.football.ui.adapter.BaseAlertListAdapter;
import app.football.ui.adapter.LeagueTableAdapter;
import app.ui.base.BaseFragment;
import app.info.callback.Refreshable;
import com.welritix.apps.android.betdata.ui.decoration.DividerDecoration;
import app.tables.league.LeagueTablesPresenter;
import app.tables.league.LeagueTablesView;
import app.data.media.AnalyticsTracker;
import app.data.media.ImageLoader;

import dagger.internal.Preconditions;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.welritix.apps.android.football.R;

import java.util.List;

public class LeagueTablesFragment extends BaseFragment<List<ListItem>, LeagueTablesView, LeagueTablesPresenter> implements LeagueTablesView, SwipeRefreshLayout.OnRefreshListener, Refreshable {
    /**
     * Rebuilt on every setData; while null, setupAdapter creates a new one.
     */
    public LeagueTableAdapter<ListItem> adapter;
    public AnalyticsTracker analytics;
    /**
     * The team id and the home and away team ids are only handed to the adapter in setData; they
     * are never sent to the presenter.
     */
    public int awayTeamId;
    public int homeTeamId;
    /**
     * leagueId and leagueType are the two values sent to the presenter and compared by setLeague.
     */
    public int leagueId;
    public int leagueType;
    public ImageView mCountryLogo;
    public ImageView mLeagueLogo;
    public TextView mLeagueName;
    public RecyclerView mRecyclerView;
    public SwipeRefreshLayout mSwipeRefreshLayout;
    public int teamId;
    public Unbinder unbinder;

    /**
     * The spinner is switched off straight after reload() is called, not when the data comes back.
     */
    @Override
    public void onRefresh() {
        reload();
        this.mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Records a screen view only; it does not load anything.
     */
    @Override
    public void refresh() {
        this.analytics.trackScreenView("League Table");
    }

    /**
     * Passes true as the first flag, which loadData forwards as the first argument of loadTables.
     */
    @Override
    public void retry() {
        loadData(true, false);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The tracker is resolved before super.onCreate, so it is already set when the base class
        // runs its own setup.
        AnalyticsTracker tracker = ((MatchComponent) App.instance.getMainComponent()).coreComponent.getTrackerWrapper();
        Preconditions.checkNotNull(tracker, "Cannot return null from a non-@Nullable component method");
        this.analytics = tracker;
        super.onCreate(bundle);
        // Keys missing from the arguments read as 0 through getInt.
        if (getArguments() != null) {
            this.leagueId = getArguments().getInt("com.welritix.apps.android.football.intent.extra.LEAGUE_ID");
            this.leagueType = getArguments().getInt("com.welritix.apps.android.football.intent.extra.LEAGUE_TYPE");
            this.teamId = getArguments().getInt("com.welritix.apps.android.football.intent.extra.TEAM_ID");
            this.homeTeamId = getArguments().getInt("com.welritix.apps.android.football.intent.extra.HOME_TEAM_ID");
            this.awayTeamId = getArguments().getInt("com.welritix.apps.android.football.intent.extra.AWAY_TEAM_ID");
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_league_tables, viewGroup, false);
        // The Unbinder is kept so onDestroyView can null the bound view fields again.
        this.unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The list, the adapter and the refresh listener are set up and the presenter is attached
        // before the first loadData, so results from that load have a view and an adapter to land
        // in.
        this.mRecyclerView.setHasFixedSize(true);
        this.mRecyclerView.addItemDecoration(new DividerDecoration(androidx.core.content.ContextCompat.getDrawable(getActivity(), R.drawable.line_divider)));
        this.mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        setupAdapter();
        this.mSwipeRefreshLayout.setOnRefreshListener(this);
        getPresenter().attachView(this);
        loadData(false, false);
    }

    /**
     * Builds the adapter only when none exists; a row click forwards its position to the
     * presenter's selectItem and logs a click event.
     */
    public final void setupAdapter() {
        if (this.adapter == null) {
            this.adapter = new LeagueTableAdapter<>(getActivity());
            BaseAlertListAdapter baseAdapter = this.adapter;
            baseAdapter.listener = (view, i2) -> {
                getPresenter().selectItem(i2);
                this.analytics.trackEvent("League Table", "Click Team", null);
            };
            this.mRecyclerView.setAdapter(baseAdapter);
        }
    }

    @Override
    public LeagueTablesPresenter createPresenter() {
        return ((MatchComponent) App.instance.getMainComponent()).createEventViewModel();
    }

    @Override
    public void showError(Throwable th, boolean z) {
        // Forwards to the base class with true as the extra third argument, then stops the refresh
        // spinner.
        super.showError(th, z, true);
        this.mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void setData(List<ListItem> list) {
        // A fresh adapter is created for every new table
        this.adapter = null;
        // Detaching the old adapter first lets setupAdapter attach the new one in its place.
        this.mRecyclerView.setAdapter(null);
        setupAdapter();
        LeagueTableAdapter<ListItem> tableAdapter = this.adapter;
        // The team ids are set on the adapter's rowTypeGrey, rowTypeBlue and rowTypeOrange fields
        // before the items are set and the list is redrawn.
        tableAdapter.rowTypeGrey = this.teamId;
        tableAdapter.rowTypeBlue = this.homeTeamId;
        tableAdapter.rowTypeOrange = this.awayTeamId;
        // The presenter's list is assigned directly as the adapter's items.
        tableAdapter.items = list;
        tableAdapter.notifyDataSetChanged();
    }

    @Override
    public void showTableRow(String str, String str2, String str3, String str4) {
        // The first string is the country flag, the third the league image and the fourth the
        // league name; the second is used only for analytics.
        ImageLoader.loadCountryFlag(getActivity(), this.mCountryLogo, str);
        ImageLoader.loadLeagueImage(getActivity(), this.mLeagueLogo, str3);
        this.mLeagueName.setText(str4);
        this.analytics.trackLeagueView("League Table", str2, str4, this.leagueId);
    }

    @Override
    public void showSelection(int i, int[] iArr) {
        // Opens the team screen for the chosen id, passing the id array along with it.
        MatchNavigator.openTeam(getActivity(), i, iArr);
    }

    /**
     * Reloads only when the league or the type changes; for example, setLeague(5, 1) while already
     * on league 5 with type 1 does nothing.
     */
    public void setLeague(int i, int i2) {
        if (this.leagueId != i || this.leagueType != i2) {
            this.leagueId = i;
            this.leagueType = i2;
            loadData(false, false);
        }
    }

    /**
     * Overwrites all five ids from the bundle, with missing keys becoming 0, and always reloads,
     * unlike setLeague.
     */
    public void loadArguments(Bundle bundle) {
        this.leagueId = bundle.getInt("com.welritix.apps.android.football.intent.extra.LEAGUE_ID");
        this.leagueType = bundle.getInt("com.welritix.apps.android.football.intent.extra.LEAGUE_TYPE");
        this.teamId = bundle.getInt("com.welritix.apps.android.football.intent.extra.TEAM_ID");
        this.homeTeamId = bundle.getInt("com.welritix.apps.android.football.intent.extra.HOME_TEAM_ID");
        this.awayTeamId = bundle.getInt("com.welritix.apps.android.football.intent.extra.AWAY_TEAM_ID");
        loadData(false, false);
    }

    @Override
    public void loadData(boolean z, boolean z2) {
        // Only the league id and the type reach the presenter; the team ids stay in this fragment.
        getPresenter().loadTables(z, this.leagueId, this.leagueType, z2);
    }
}
