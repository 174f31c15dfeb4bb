package app.match.view;

import app.data.media.Logger;
import app.data.model.Config;
import app.data.model.LeagueHeader;
import app.data.request.ConfigRequest;
import app.info.model.PurchaseState;
import app.items.MatchHeaderData;
import d.d.a.d.a_2;

import k.b.a.c_2;
import k.b.a.m;

public class MatchDetailsStatsPresenter extends a_2<TeamHighlightView> {
    public static final String TAG = Logger.getTag(MatchDetailsStatsPresenter.class);
    public LeagueHeader matchDetails;
    public c_2 eventBus;

    public MatchDetailsStatsPresenter(ConfigRequest repository, c_2 eventBus) {
        this.eventBus = eventBus;
    }

    /**
     * Highlights the away team against both match team ids; does nothing before details arrive or
     * when the id is 0.
     */
    public void selectAway() {
        if(matchDetails != null && matchDetails.awayTeamId != 0) {
            TeamHighlightView view = c();
            view.highlightMatches(matchDetails.awayTeamId, new int[] {matchDetails.homeTeamId, matchDetails.awayTeamId});
        }
    }

    /**
     * Mirror of selectAway for the home team.
     */
    public void selectHome() {
        if(matchDetails != null && matchDetails.homeTeamId != 0) {
            TeamHighlightView view = c();
            view.highlightMatches(matchDetails.homeTeamId, new int[] {matchDetails.homeTeamId, matchDetails.awayTeamId});
        }
    }

    @m
    public void onMatchDetailsLoaded(PurchaseState request) {
        Logger.isLoggable(TAG, "onMatchDetailsLoaded");
        if(d()) {
            // Details are used only when the request reports subscribed; otherwise the view gets
            // an all-empty header.
            Config details = request.subscribed ? request.subscription : null;
            if(details != null) {
                // Checked again before updating so the header is set only while the check still
                // passes.
                if(d()) {
                    matchDetails = details.settings;
                    MatchHeaderData data = new MatchHeaderData(matchDetails.id, matchDetails.kickOff, matchDetails.competition, matchDetails.stadium, matchDetails.homeTeamName, matchDetails.awayTeamName, matchDetails.status, matchDetails.score, matchDetails.referee, matchDetails.weather, matchDetails.homeOdds, matchDetails.drawOdds, matchDetails.awayOdds, matchDetails.homeRank, matchDetails.awayRank, matchDetails.attendance, matchDetails.isLive, matchDetails.note);
                    c().setData(data);
                }
            } else {
                c().setData(new MatchHeaderData(0, 0, null, null, null, null, null, null, null, null, 0d, 0d, 0d, 0, 0, 0, false, null));
                // Clearing the details makes selectHome and selectAway do nothing until a new load
                // succeeds.
                matchDetails = null;
            }
        }
    }

    @Override
    public void a(TeamHighlightView view) {
        super.a(view);
        // Registers for events when a view attaches; the unregister below mirrors it so no events
        // reach a detached presenter.
        eventBus.c(this);
    }

    @Override
    public void a() {
        super.a();
        eventBus.d(this);
    }
}
