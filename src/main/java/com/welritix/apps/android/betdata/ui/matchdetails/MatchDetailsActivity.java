/*
 * Runs the match details screen. It reads the match id and the id list from the intent, or the
 * match id and page from saved state, and finds the match's place in that list. It then builds the
 * three-page pager and its tabs, attaches the presenter and fetches the details, which come back
 * through the MatchStatsView callbacks below. The arrows move matchIndex and fetch again. While
 * the screen is started, the bus delivers IntPair requests that switch the pager page and the team
 * page's Home/All/Away tab.
 */
package com.welritix.apps.android.betdata.ui.matchdetails;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.welritix.apps.android.betdata.ui.component.MatchDetailsTabLayout;
import com.welritix.apps.android.football.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.core.App;
import app.data.media.AnalyticsTracker;
import app.data.media.DeviceUtil;
import app.info.model.IntPair;
import app.items.MatchHeaderData;
import app.match.view.AwayTeamFragment;
import app.match.view.HomeTeamFragment;
import app.match.view.MatchDetailsPageChangeListener;
import app.match.view.MatchDetailsPresenter;
import app.match.view.MatchStatsView;
import app.matchdetails.tutorial.MatchDetailsTutorial;
import app.ui.main.ToolbarActivity;
import d.f.a.a.a.k.component.MatchDetailsComponent;

/**
 * Match details: the match header above a pager with the home team, the match and the away team
 * pages. The previous and next buttons step through the matches of the list the screen was opened
 * from. Loading the details broadcasts them to the cards of the pages.
 */
public class MatchDetailsActivity extends ToolbarActivity implements MatchStatsView {

    /**
     * Set by injectActivity in onCreate, so the presenter, tracker and bus are null before that
     * call and nothing may use them earlier.
     */
    public MatchDetailsPresenter presenter2;
    public AnalyticsTracker tracker;
    public EventBus eventBus;

    /**
     * Pager page shown first and kept across recreation: 0 home, 1 match, 2 away. It starts on the
     * match page.
     */
    public int currentTab = 1;

    public int matchId;
    /**
     * Ids of the list the screen was opened from, or null when the intent has none; matchIndex
     * points into this array.
     */
    public int[] matchIds;
    public int matchIndex;

    public ViewPager viewPager;
    public MatchDetailsPagerAdapter pagerAdapter;
    public MatchDetailsTabLayout tabLayout;
    public MatchDetailsHeaderView headerView;
    public View newsCard;
    public ProgressBar loadingView;
    public ImageButton previousButton;
    public ImageButton nextButton;
    public ImageButton tutorialButton;

    public MatchDetailsTutorial tutorial;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((MatchDetailsComponent) App.instance.getSecondaryComponent()).injectActivity(this);

        // A missing id extra gives 0.
        matchId = getIntent().getIntExtra("com.welritix.apps.android.football.intent.extra.MATCH_ID", 0);
        matchIds = getIntent().getIntArrayExtra("com.welritix.apps.android.football.intent.extra.MATCHES");
        if (savedInstanceState != null) {
            // Saved values win over the intent, so after a recreation the screen returns to the
            // match reached with the arrows, not the one it was opened with.
            matchId = savedInstanceState.getInt("match_id", matchId);
            currentTab = savedInstanceState.getInt("current_tab", currentTab);
        }
        // matchIndex stays 0 when the id is not in the list or there is no list.
        if (matchIds != null) {
            // Linear search for the first position holding the id: with matchIds {7, 12, 30} and
            // matchId 12, matchIndex becomes 1.
            for (int i = 0; i < matchIds.length; i++) {
                if (matchIds[i] == matchId) {
                    matchIndex = i;
                    break;
                }
            }
        }

        setContentView(R.layout.activity_match_details);

        headerView = findViewById(R.id.match_header);
        newsCard = findViewById(R.id.match_news);
        loadingView = findViewById(R.id.match_details_progress);

        viewPager = findViewById(R.id.view_pager);
        // The adapter gets the id once, here, and puts it in the arguments of every page it
        // creates.
        pagerAdapter = new MatchDetailsPagerAdapter(getSupportFragmentManager(), matchId);
        viewPager.setAdapter(pagerAdapter);
        // All three pages stay alive, so each card is attached and listening when the details
        // arrive.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new MatchDetailsPageChangeListener(this));

        tabLayout = findViewById(R.id.tab_layout);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addColorListener();
        tabLayout.applyTabColors();
        viewPager.setCurrentItem(currentTab);

        previousButton = findViewById(R.id.previous);
        nextButton = findViewById(R.id.next);
        // The lambdas read matchIndex when clicked, so they follow later moves. An index past
        // either end is ignored by showMatch.
        previousButton.setOnClickListener(v -> showMatch(matchIndex - 1));
        nextButton.setOnClickListener(v -> showMatch(matchIndex + 1));
        updateNavigationButtons();

        boolean isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        tutorial = new MatchDetailsTutorial(isTablet, isPortrait);
        tutorial.attachFragment(this);
        tutorialButton = findViewById(R.id.tutorial);
        tutorialButton.setOnClickListener(v -> {
            tracker.trackEvent("Match Details", "tutorial", "Tutorial Match Details");
            // The tutorial starts from the page currently held in currentTab.
            tutorial.showTutorial(currentTab, "Tutorial Match Details", null);
        });

        // The view is attached before the fetch so the presenter's callbacks have a screen to
        // update.
        presenter2.attachView(this);
        presenter2.fetchDetails(false, matchId);

        tracker.trackScreenView("Match Details");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means tab requests from cards are
        // handled only while the screen is visible. EventBus needs the @Subscribe method below to
        // exist when register is called.
        eventBus.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        eventBus.unregister(this);
    }

    @Override
    public void onDestroy() {
        // Detaching before super.onDestroy stops the presenter from calling back into views that
        // are being torn down.
        presenter2.detachView();
        tutorial.release();
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the match id and page are saved; matchIds and matchIndex are rebuilt from the
        // intent in onCreate.
        outState.putInt("match_id", matchId);
        outState.putInt("current_tab", currentTab);
    }

    /**
     * A card asks for the home (0) or the away (2) page, with the Home/All/Away tab that page's
     * results should show.
     */
    @Subscribe
    public void onChangeTab(IntPair event) {
        // Switches the page first; getFragment then finds it because the offscreen limit keeps all
        // three pages instantiated. Page 1 is neither team fragment, so for it only the page
        // switch happens.
        viewPager.setCurrentItem(event.first);
        Fragment page = pagerAdapter.getFragment(event.first);
        MatchDetailsTeamResultsView teamResults = null;
        if (page instanceof HomeTeamFragment) {
            teamResults = ((HomeTeamFragment) page).teamResultsView;
        } else if (page instanceof AwayTeamFragment) {
            teamResults = ((AwayTeamFragment) page).teamResultsView;
        }
        // Skipped when the page's fragment or its results view does not exist yet.
        if (teamResults != null) {
            teamResults.getHomeAllAwayView().selectTabByPosition(event.second);
        }
    }

    /**
     * Loads the match at the given index of the list; an index outside the list does nothing.
     */
    public void showMatch(int index) {
        // The guard covers a missing list and taps past either end: index -1, or an index equal to
        // the length.
        if (matchIds == null || index < 0 || index >= matchIds.length) {
            return;
        }
        matchIndex = index;
        matchId = matchIds[index];
        // Icons update before the fetch so they match the new index while loading.
        updateNavigationButtons();
        presenter2.fetchDetails(true, matchId);
    }

    public final void updateNavigationButtons() {
        // With one match or no list there is nowhere to go, so both arrows hide; INVISIBLE keeps
        // their space in the layout. With three ids at index 0, previous shows the inactive icon
        // and next the active one. An inactive arrow still takes clicks, but showMatch ignores
        // them.
        if (matchIds != null && matchIds.length > 1) {
            previousButton.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.VISIBLE);
            previousButton.setImageResource(matchIndex > 0
                    ? R.drawable.ic_action_nav_before_dark_active
                    : R.drawable.ic_action_nav_before_dark_inactive);
            nextButton.setImageResource(matchIndex < matchIds.length - 1
                    ? R.drawable.ic_action_nav_next_dark_active
                    : R.drawable.ic_action_nav_next_dark_inactive);
        } else {
            previousButton.setVisibility(View.INVISIBLE);
            nextButton.setVisibility(View.INVISIBLE);
        }
    }

    //
    // MatchStatsView
    //

    @Override
    public void showLoading(boolean enabled) {
        loadingView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    /**
     * Receives the string resource of the error that stopped the loading.
     */
    @Override
    public void setTabIndex(int value) {
        DeviceUtil.showToast(this, getString(value));
    }

    @Override
    public void setData(MatchHeaderData d) {
        headerView.setHeaderData(d);
    }

    /**
     * Shows the news card when the match has news.
     */
    @Override
    public void showEmpty(boolean enabled) {
        newsCard.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void reset() {
        newsCard.setVisibility(View.GONE);
    }

    /**
     * Page 0 is the home team, 1 the match and 2 the away team; each page gets the match id.
     */
    public static class MatchDetailsPagerAdapter extends FragmentPagerAdapter {

        /**
         * Fixed at construction; getItem puts this id in every page's arguments.
         */
        public final int matchId;
        /**
         * Live page fragments by position: filled in instantiateItem, emptied in destroyItem, read
         * by getFragment.
         */
        public final SparseArray<Fragment> fragments = new SparseArray<>();

        public MatchDetailsPagerAdapter(FragmentManager fragmentManager, int matchId) {
            // Only the visible page is resumed; the other pages the pager keeps stay started.
            super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.matchId = matchId;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            if (position == 0) {
                fragment = new HomeTeamFragment();
            } else if (position == 2) {
                fragment = new AwayTeamFragment();
            } else {
                // Any position other than 0 and 2, that is 1, gets the match page.
                fragment = new MatchDetailsCommonFragment();
            }
            Bundle bundle = new Bundle();
            bundle.putInt("com.welritix.apps.android.football.intent.extra.MATCH_ID", matchId);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The superclass returns a fragment already in the FragmentManager, such as one
            // restored after recreation, instead of calling getItem. Recording it here rather than
            // in getItem covers both cases.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragments.put(position, fragment);
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            fragments.remove(position);
            super.destroyItem(container, position, object);
        }

        @Override
        public int getCount() {
            // Fixed at three pages. getItem and getPageTitle map 0 and 2 to the teams and every
            // other position to the match.
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (position == 0) {
                return App.instance.getString(R.string.tab_title_home);
            } else if (position == 2) {
                return App.instance.getString(R.string.tab_title_away);
            }
            return App.instance.getString(R.string.tab_title_match);
        }

        /**
         * The page's fragment while the pager holds it, otherwise null.
         */
        public Fragment getFragment(int position) {
            return fragments.get(position);
        }
    }
}
