/*
 * Hosts the bottom tabs. It builds them from the icon and title arrays a subclass supplies, keeps
 * the chosen index in currentTab, and swaps the fragment from createFragment into the content
 * container. The index comes from the app's mode on first launch and from saved state after
 * recreation. A user's tap goes through TabSelectListener, which calls onTabChanged, showTab and
 * the interstitial check. Code that selects a tab itself sets currentTab first, so the listener
 * skips it, and then calls showTab directly.
 */
package app.ui.main;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.mikepenz.materialdrawer.Drawer;
import com.welritix.apps.android.betdata.ui.leagues.LeaguesFragment;
import com.welritix.apps.android.betdata.ui.leaguesnav.LeaguesNavFragment;
import com.welritix.apps.android.betdata.ui.matches.MatchesFragment;
import com.welritix.apps.android.betdata.ui.results.ResultsFragment;
import com.welritix.apps.android.football.R;

import app.core.App;
import app.info.ui.InfoFragment;
import app.info.ui.InfoMenuFragment;
import app.data.media.DeviceUtil;

public abstract class MainTabActivity extends ToolbarActivity implements
        LeaguesNavFragment.LeaguesNavCallbacks, InfoFragment.InfoCallbacks {

    public TabLayout tabLayout;
    /**
     * Index of the tab whose fragment is shown; saved under "state_current_tab".
     */
    public int currentTab;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        if (savedInstanceState == null) {
            currentTab = App.instance.getMode();
        } else {
            currentTab = savedInstanceState.getInt("state_current_tab");
        }

        tabLayout = findViewById(R.id.bottom_nav_bar);

        int[] iconIds  = getTabIcons();
        int[] titleIds = getTabTitles();

        // The loop runs over the icon array, so the titles array must be at least as long as the
        // icons array; a title of -1 leaves the tab without text.
        for (int i = 0; i < iconIds.length; i++) {
            TabLayout.Tab tabItem = tabLayout.newTab();
            tabItem.setCustomView(R.layout.view_tab_item);
            tabItem.setIcon(iconIds[i]);
            if (titleIds[i] != -1) tabItem.setText(titleIds[i]);
            tabLayout.addTab(tabItem);
        }

        // The listener is not yet attached, so this first selection shows no fragment and triggers
        // no interstitial.
        selectCurrentTab();

        tabLayout.addOnTabSelectedListener(new TabSelectListener(this));

        // After recreation the fragment manager restores the existing fragment, so none is added
        // here, and the launching intent's subscribe extra is not applied again.
        if (savedInstanceState == null) {
            showTab(currentTab);
            handleSubscribeIntent(getIntent());
        }
    }

    public abstract int[] getTabIcons();

    public abstract int[] getTabTitles();

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleSubscribeIntent(intent);
    }

    public final void handleSubscribeIntent(Intent intent) {
        boolean fromSubscribeDeepLink = intent.getBooleanExtra(
                "com.welritix.apps.android.football.intent.extra.INFO_SUBSCRIBE_DETAILS",
                false
        );

        if (fromSubscribeDeepLink) {
            // currentTab is set before selecting, so the listener sees no change and showTab runs
            // once, here.
            currentTab = 3;
            selectCurrentTab();

            showTab(currentTab);
        }
    }

    public void showSubscribeTab() {
        currentTab = 3;
        selectCurrentTab();

        showTab(currentTab);
    }

    public void selectCurrentTab() {
        // getTabAt returns null for an index outside the tabs, and the selection is then left
        // unchanged.
        TabLayout.Tab tabItem = tabLayout.getTabAt(currentTab);

        if (tabItem != null) {
            tabItem.select();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("state_current_tab", currentTab);
    }

    public void showTab(int index) {
        currentTab = index;
        FragmentTransaction f = getSupportFragmentManager().beginTransaction();
        f.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, 0, 0);
        f.replace(R.id.content_container, createFragment(index), null);
        // Allowing state loss lets a switch from onNewIntent or a listener run after state was
        // saved without throwing; such a change may be lost if the activity is recreated.
        f.commitAllowingStateLoss();
    }

    public abstract Fragment createFragment(int index);

    /**
     * Hook run before the new fragment is shown, while currentTab still holds the old index; empty
     * here.
     */
    public void onTabChanged(int index) {

    }

    /**
     * Marker only; onBackPressed casts a fragment implementing it to LeaguesFragment.
     */
    public interface BackPressHandler {

    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_container);
        boolean handled = false;

        // an open leagues drawer is closed first instead of leaving the screen
        if (fragment instanceof BackPressHandler) {
            LeaguesFragment leaguesFragment = (LeaguesFragment)fragment;

            // In tablet mode the drawer is not checked and back goes straight to the default
            // handling.
            if (!leaguesFragment.isTabletMode) {
                Drawer navigator = leaguesFragment.drawer;

                if (navigator.isDrawerOpen()) {
                    leaguesFragment.drawer.closeDrawer();
                    handled = true;
                }
            }
        }

        if (!handled) {
            super.onBackPressed();
        }
    }

    @Override
    public void onLeagueSelected(final int groupPosition, final int childPosition, final boolean isLastChild) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_container);
        // Selections that arrive while another fragment is shown are ignored.
        if (fragment instanceof LeaguesFragment) {
            LeaguesFragment leaguesFragment = (LeaguesFragment)fragment;
            leaguesFragment.selectLeague(groupPosition, childPosition, isLastChild);
        }
    }

    @Override
    public void showToast(String text) {
        DeviceUtil.showToast(this, text);
    }

    public Fragment createHomeFragment() {
        Fragment fragment;
        // isTablet is set in ToolbarActivity.onCreate, which runs before any tab fragment is
        // created.
        if (isTablet) {
            fragment = new InfoFragment();
            Bundle arguments = new Bundle();
            arguments.putBoolean("SHOULD_SHOW_BACK", false);
            // Tablets get the info screen directly with no back button; phones get the menu
            // instead.
            arguments.putBoolean("IS_FROM_VIP", false);
            fragment.setArguments(arguments);
        } else {
            fragment = new InfoMenuFragment();
        }
        return fragment;
    }

    public Fragment createLeaguesFragment() {
        return new LeaguesFragment();
    }

    public Fragment createMatchesFragment() {
        return new MatchesFragment();
    }

    public Fragment createResultsFragment() {
        return new ResultsFragment();
    }
}
