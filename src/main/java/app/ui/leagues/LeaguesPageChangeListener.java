/*
 * Keeps the leagues fragment in step with its pager. The superclass moves the tab strip, then the
 * selected page is recorded in currentPage and the current league is shown again with the
 * fragment's own id and filter.
 */
package app.ui.leagues;

import com.google.android.material.tabs.TabLayout;
import com.welritix.apps.android.betdata.ui.leagues.LeaguesFragment;

public class LeaguesPageChangeListener extends TabLayout.TabLayoutOnPageChangeListener {

    public final LeaguesFragment fragment;

    public LeaguesPageChangeListener(LeaguesFragment fragment, TabLayout layout) {
        super(layout);
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        fragment.currentPage = position;

        fragment.showLeague(
                fragment.leagueId,
                fragment.filterType,
                false);
    }
}
