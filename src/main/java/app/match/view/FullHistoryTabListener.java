/*
 * Routes the fragment's home, all and away selector events to its full-history presenter and logs
 * each one as a tracking event.
 */
package app.match.view;

import com.welritix.apps.android.betdata.ui.component.HomeAllAwayView;
import com.welritix.apps.android.betdata.ui.matchdetails.MatchDetailsFullHistoryFragment;

import matches.tabs.MatchDetailsFullHistoryPresenter;

/**
 Callback to respond to user changing modes in {@link #fragment} nav.
 */
public class FullHistoryTabListener implements HomeAllAwayView.Callbacks {
    public final MatchDetailsFullHistoryFragment fragment;

    @Override
    public void onSelectionChanged(int index, int mode) {
        // Only the mode is used and the index is ignored. The mode is stored on the fragment first
        // because the reload call reads fragment.mode back.
        fragment.mode = mode;
        ((MatchDetailsFullHistoryPresenter) fragment.presenter).loadFullHistory(false, true, fragment.matchId, fragment.mode);
        fragment.tracker.trackEvent("Match Full History", "Change HomeAllAway tab", null);
    }

    @Override
    public void onItemClick(int position) {
        ((MatchDetailsFullHistoryPresenter) fragment.presenter).onMatchClicked(position);
        fragment.tracker.trackEvent("Match Full History", "Click Result", null);
    }

    public FullHistoryTabListener(MatchDetailsFullHistoryFragment fragment) {
        this.fragment = fragment;
    }
}
