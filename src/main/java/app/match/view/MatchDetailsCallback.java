/*
 * Receives the match details result for MatchDetailsPresenter and shares it with the other tabs.
 * On success it fills the header view from the config's settings and posts a successful
 * PurchaseState carrying the config. On failure it logs, shows an empty header and posts a failed
 * PurchaseState with no config. Other presenters in this package subscribe to that event.
 */
package app.match.view;

import app.data.media.Logger;
import app.data.model.Config;
import app.data.model.LeagueHeader;
import app.info.model.PurchaseState;
import app.items.MatchHeaderData;

import support.util.CollectionUtils;

import com.welritix.apps.android.football.R;

import rx.Observer;

public class MatchDetailsCallback implements Observer {
    public final int requestId;
    public final MatchDetailsPresenter presenter;

    public MatchDetailsCallback(MatchDetailsPresenter presenter, int requestId) {
        this.presenter = presenter;
        this.requestId = requestId;
    }

    @Override
    public void onNext(Object r) {
        final Config details = (Config)(Object) r;

        // The event is posted inside the attached-view action, so when no view is attached nothing
        // is shown and no event is sent.
        MatchDetailsPresenter.ifAttached(presenter, v -> {
            v.reset();
            LeagueHeader res = details.settings;
            v.setData(new MatchHeaderData(res.id, res.date, res.countryName, res.countryLogo, res.leagueName, res.leagueLogo, res.homeTeamName, res.homeLogo, res.awayTeamName, res.awayLogo, res.homeOdds, res.drawOdds, res.awayOdds, res.percent1, res.percentX, res.percent2, res.locked, res.vipMessage));
            v.showLoading(false);
            v.hideLoading();
            v.showEmpty(MatchDetailsPresenter.hasEntriesFor(presenter, details.secondaryTags));
            presenter.eventBus.post(new PurchaseState(true, requestId, details));
        });
    }

    @Override
    public void onError(Throwable err) {
        // Logging happens even when no view is attached.
        Logger.logException(MatchDetailsPresenter.TAG, err.getMessage(), err, false);
        MatchDetailsPresenter.ifAttached(presenter, v -> {
            v.showLoading(false);
            v.reset();
            v.setData(MatchDetailsPresenter.emptyDataOf(presenter));
            presenter.eventBus.post(new PurchaseState(false, requestId, null));
            // The message resource that buildException picks from the two strings is handed to the
            // view.
            v.setTabIndex(CollectionUtils.buildException(err, R.string.network_error_match_details, R.string.app_error_match_details).messageRes);
        });
    }

    @Override
    public void onCompleted() {

    }
}
