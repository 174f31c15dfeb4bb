/*
 * Main screen with five tabs. The first three positions map to the leagues, matches and results
 * fragments, and any other position falls back to the home fragment. The fifth tab (position 4)
 * launches another package instead of showing a fragment. Icons and titles are parallel arrays
 * indexed by tab position.
 */
package com.welritix.apps.android.betdata.ui;

import androidx.fragment.app.Fragment;

import com.welritix.apps.android.football.R;

import app.ui.main.MainTabActivity;
import app.data.media.AppLauncher;

public class MainActivity extends MainTabActivity {

    @Override
    public Fragment createFragment(int position) {
        // Position 3 (the info tab), like any other unlisted value, falls through to
        // createHomeFragment.
        switch (position) {
            case 0:
                return createLeaguesFragment();
            case 1:
                return createMatchesFragment();
            case 2:
                return createResultsFragment();
            default:
                return createHomeFragment();
        }
    }

    @Override
    public void onTabChanged(int position) {
        // Position 4 has no fragment of its own, so a change to it is answered with the base
        // class's selectCurrentTab.
        if (position == 4) {
            selectCurrentTab();
        }
    }

    @Override
    public void showTab(int position) {
        // The last tab hands off to the bet data package instead of showing a fragment.
        if (position == 4) {
            // The package name to launch comes from the bet_data_package string resource.
            AppLauncher.launchPackage(this, getString(R.string.bet_data_package));
        } else {
            super.showTab(position);
        }
    }

    @Override
    public int[] getTabIcons() {
        return new int[]{
                R.drawable.tab_leagues_icon,
                R.drawable.tab_matches_icon,
                R.drawable.tab_results_icon,
                R.drawable.tab_info_icon,
                R.drawable.bet_data,
        };
    }

    @Override
    public int[] getTabTitles() {
        // The fifth entry is -1, not a string resource id, and must stay aligned with the fifth
        // icon; how -1 is shown is left to MainTabActivity.
        return new int[]{
                R.string.title_leagues,
                R.string.title_matches,
                R.string.title_results,
                R.string.title_info,
                -1,
        };
    }

}
