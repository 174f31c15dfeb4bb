/*
 * Hosts a five-page league pager and the league list, and keeps the pages in step with the chosen
 * league. onViewCreated builds the pager for the stored leagueId and filterType, adds five tabs in
 * the order of the adapter's positions, and puts LeaguesNavFragment either into the tablet pane or
 * into a drawer it builds on phones. A picked league arrives through selectLeague, which asks the
 * presenter to load and then calls showLeague, which swaps in a new adapter when league or filter
 * changed and refreshes the current page if it is Refreshable.
 */
package com.welritix.apps.android.betdata.ui.leagues;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.welritix.apps.android.betdata.ui.leagueforms.TeamsFormFragment;
import com.welritix.apps.android.betdata.ui.leaguesnav.LeaguesNavFragment;
import com.welritix.apps.android.betdata.ui.matches.LeagueMatchesFragment;
import com.welritix.apps.android.betdata.ui.results.LeagueResultsFragment;
import com.welritix.apps.android.betdata.ui.stats.LeagueStatsFragment;
import com.welritix.apps.android.betdata.ui.tables.LeagueTablesFragment;
import com.welritix.apps.android.football.R;

import app.core.App;
import app.data.media.AnalyticsTracker;
import app.data.media.DeviceUtil;
import app.info.callback.Refreshable;
import app.mvp.base.MvpFragment;
import app.ui.leagues.LeaguesPageChangeListener;
import app.ui.leagues.LeaguesPresenter;
import app.ui.leagues.LeaguesView;
import app.ui.main.MainTabActivity;
import d.f.a.a.a.k.component.MatchComponent;

/**
 * The leagues tab: a toolbar with the league's flag, logo and name, and a pager with the league's
 * matches, results, table, form and stats. The league list sits in a drawer on phones and in
 * leagues_nav_container on tablets; picking a league there reloads the pages.
 */
public class LeaguesFragment extends MvpFragment implements LeaguesView, MainTabActivity.BackPressHandler {

    public AppCompatImageButton mTutorial;
    public FrameLayout mLeaguesNavContainer;
    public TabLayout mTabLayout;
    public ViewPager mPager;
    public Toolbar mToolbar;
    public ImageView mToolbarCountryLogo;
    public ImageView mToolbarLeagueLogo;
    public TextView mToolbarLeagueName;

    /**
     * Released in onDestroyView; the bound views must not be used after that.
     */
    public Unbinder unbinder;
    public AnalyticsTracker analytics;

    /**
     * The league list's drawer on phones; null on tablets, where isTabletMode is set.
     */
    public Drawer drawer;
    public boolean isTabletMode;

    /**
     * Starts at 0; this class only reads it, in showLeague, to restore the page after an adapter
     * swap and to choose the page to refresh.
     */
    public int currentPage;
    /**
     * leagueId and filterType start at 0 and are what the first adapter gets in onViewCreated;
     * showLeague updates both.
     */
    public int leagueId;
    public int filterType;

    @Override
    public MvpPresenter createPresenter() {
        return new LeaguesPresenter(((MatchComponent) App.instance.getMainComponent()).oddsProvider.get());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        analytics = ((MatchComponent) App.instance.getMainComponent()).coreComponent.getTrackerWrapper();
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_leagues, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The layout for tablets holds the list's own pane.
        isTabletMode = mLeaguesNavContainer != null;

        // Created before the tabs with the league and filter known at this point; showLeague
        // replaces it when they change.
        mPager.setAdapter(new LeaguesPagerAdapter(getChildFragmentManager(), leagueId, filterType));

        // Tab order must match LeaguesPagerAdapter.getItem: matches, results, table, form, stats
        // at positions 0 to 4.
        mTabLayout.addTab(mTabLayout.newTab().setText(R.string.tab_league_matches));
        mTabLayout.addTab(mTabLayout.newTab().setText(R.string.tab_league_results));
        mTabLayout.addTab(mTabLayout.newTab().setText(R.string.tab_league_table));
        mTabLayout.addTab(mTabLayout.newTab().setText(R.string.tab_league_form));
        mTabLayout.addTab(mTabLayout.newTab().setText(R.string.tab_league_stats));
        // Tab to pager goes through ViewPagerOnTabSelectedListener; pager to tab through
        // LeaguesPageChangeListener, which also receives this fragment.
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mPager));
        mPager.addOnPageChangeListener(new LeaguesPageChangeListener(this, mTabLayout));

        int navContainerId;
        if (isTabletMode) {
            navContainerId = R.id.leagues_nav_container;
        } else {
            // On phones the list needs a container inside the drawer; giving the FrameLayout
            // leagues_nav_drawer_container lets the transaction below find it by id.
            FrameLayout navContainer = new FrameLayout(requireActivity());
            navContainer.setId(R.id.leagues_nav_drawer_container);
            DrawerBuilder builder = new DrawerBuilder()
                    .withActivity(requireActivity())
                    .withRootView((ViewGroup) view.findViewById(R.id.drawer_container))
                    .withCustomView(navContainer)
                    .withSavedInstance(savedInstanceState);
            if (mToolbar != null) {
                builder.withToolbar(mToolbar);
            }
            drawer = builder.buildForFragment();
            navContainerId = R.id.leagues_nav_drawer_container;
        }
        // After a restore the fragment manager brings the list back into its container.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(navContainerId, new LeaguesNavFragment())
                    .commit();
        }

        DeviceUtil.setupButton(mTutorial);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds the views and drops the drawer, both tied to the view just destroyed;
        // onViewCreated binds and builds them again.
        unbinder.unbind();
        drawer = null;
    }

    /**
     * Called with the league picked in the list; close asks to dismiss the list after opening it.
     */
    public void selectLeague(int id, int type, boolean close) {
        ((LeaguesPresenter) getPresenter()).loadLeagues(id, type);
        showLeague(id, type, close);
    }

    /**
     * Shows the league on the pages, re-creating them when the league or filter changed, and
     * records the view of the current page.
     */
    public void showLeague(int leagueId, int filterType, boolean close) {
        // On tablets drawer is null, so close has no effect there.
        if (close && drawer != null) {
            drawer.closeDrawer();
        }
        this.leagueId = leagueId;
        this.filterType = filterType;

        LeaguesPagerAdapter adapter = (LeaguesPagerAdapter) mPager.getAdapter();
        // Example: moving from league 5 to 8 with the same filter makes a new adapter; picking
        // league 5 again keeps the adapter and only refreshes the current page.
        if (adapter.leagueId != leagueId || adapter.filterType != filterType) {
            // A new adapter makes new pages: the old one would hand them the saved state, and so
            // the league, of the pages they replace.
            adapter = new LeaguesPagerAdapter(getChildFragmentManager(), leagueId, filterType);
            mPager.setAdapter(adapter);
            mPager.setCurrentItem(currentPage, false);
        }

        // A page not yet instantiated has no entry and gives null, which fails the instanceof
        // check, so nothing is refreshed.
        Fragment page = adapter.fragments.get(currentPage);
        if (page instanceof Refreshable) {
            ((Refreshable) page).refresh();
        }
    }

    /**
     * The five pages of one league; fragments holds the pages that exist, by position.
     */
    public static class LeaguesPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Kept in step by instantiateItem and destroyItem, so it holds only live pages; each
         * adapter has its own, which starts empty after showLeague swaps adapters.
         */
        public SparseArray<Fragment> fragments = new SparseArray<>();
        /**
         * leagueId and filterType are what every page of this adapter receives; showLeague
         * compares them to decide on a swap.
         */
        public int leagueId;
        public int filterType;

        public LeaguesPagerAdapter(FragmentManager fragmentManager, int leagueId, int filterType) {
            super(fragmentManager);
            this.leagueId = leagueId;
            this.filterType = filterType;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            Bundle arguments = new Bundle();
            // Matches and results read the league under the keys leagueId and type; the other
            // three pages use the LEAGUE_ID and LEAGUE_TYPE extra keys. Any position above 3 gets
            // the stats page.
            if (position == 0 || position == 1) {
                fragment = position == 0 ? new LeagueMatchesFragment() : new LeagueResultsFragment();
                arguments.putInt("leagueId", leagueId);
                arguments.putInt("type", filterType);
            } else {
                if (position == 2) {
                    fragment = new LeagueTablesFragment();
                } else if (position == 3) {
                    fragment = new TeamsFormFragment();
                } else {
                    fragment = new LeagueStatsFragment();
                }
                arguments.putInt("com.welritix.apps.android.football.intent.extra.LEAGUE_ID", leagueId);
                arguments.putInt("com.welritix.apps.android.football.intent.extra.LEAGUE_TYPE", filterType);
            }
            fragment.setArguments(arguments);
            return fragment;
        }

        @Override
        public int getCount() {
            return 5;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The superclass may return a page it already holds instead of calling getItem; either
            // way the result is recorded by position.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragments.put(position, fragment);
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removed before the superclass destroys the page, so showLeague never refreshes a
            // page the pager has let go.
            fragments.remove(position);
            super.destroyItem(container, position, object);
        }
    }
}
