/*
 * Keeps the last loaded match header and drives team highlighting in the view. On each match
 * detail event it either stores the header and shows it, or clears it and shows an empty header.
 * selectHome and selectAway then ask the view to highlight one team among the stored pair. The
 * presenter listens on the event bus only while a view is attached.
 */
package app.match.view;

import app.data.media.Logger;
import app.data.model.Config;
import app.data.model.LeagueHeader;
import app.data.request.ConfigRequest;
import app.info.model.PurchaseState;
import app.items.MatchHeaderData;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MatchDetailsStatsPresenter extends MvpBasePresenter<TeamHighlightView> {
    public static final String TAG = Logger.getTag(MatchDetailsStatsPresenter.class);
    /**
     * Null until a successful event arrives, and set back to null after a failed one; selection
     * does nothing while it is null.
     */
    public LeagueHeader matchDetails;
    public EventBus eventBus;

    public MatchDetailsStatsPresenter(ConfigRequest repository, EventBus eventBus) {
        this.eventBus = eventBus;
    }

    public void selectAway() {
        // A team id of 0 counts as missing, and selection is skipped.
        if(matchDetails != null && matchDetails.awayTeamId != 0) {
            TeamHighlightView view = getView();
            // The pair is always home then away, whichever team is highlighted.
            view.highlightMatches(matchDetails.awayTeamId, new int[] {matchDetails.homeTeamId, matchDetails.awayTeamId});
        }
    }

    public void selectHome() {
        if(matchDetails != null && matchDetails.homeTeamId != 0) {
            TeamHighlightView view = getView();
            view.highlightMatches(matchDetails.homeTeamId, new int[] {matchDetails.homeTeamId, matchDetails.awayTeamId});
        }
    }

    @Subscribe
    public void onMatchDetailsLoaded(PurchaseState request) {
        Logger.isLoggable(TAG, "onMatchDetailsLoaded");
        if(isViewAttached()) {
            Config details = request.subscribed ? request.subscription : null;
            // A subscribed event with no settings also takes the empty path.
            if(details != null && details.settings != null) {
                if(isViewAttached()) {
                    matchDetails = details.settings;
                    MatchHeaderData data = new MatchHeaderData(matchDetails.id, matchDetails.date, matchDetails.countryName, matchDetails.countryLogo, matchDetails.leagueName, matchDetails.leagueLogo, matchDetails.homeTeamName, matchDetails.homeLogo, matchDetails.awayTeamName, matchDetails.awayLogo, matchDetails.homeOdds, matchDetails.drawOdds, matchDetails.awayOdds, matchDetails.percent1, matchDetails.percentX, matchDetails.percent2, matchDetails.locked, matchDetails.vipMessage);
                    getView().setData(data);
                }
            } else {
                getView().setData(new MatchHeaderData(0, 0, null, null, null, null, null, null, null, null, 0d, 0d, 0d, 0, 0, 0, false, null));
                matchDetails = null;
            }
        }
    }

    @Override
    public void attachView(TeamHighlightView view) {
        super.attachView(view);
        // Registration comes after attaching, and unregistering comes after detaching, so event
        // delivery follows the view's lifetime.
        eventBus.register(this);
    }

    @Override
    public void detachView() {
        super.detachView();
        eventBus.unregister(this);
    }
}
