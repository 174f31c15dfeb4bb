/*
 * Shows the loaded match header in the info view when a match detail event arrives. A subscribed
 * event whose config has settings shows them. A config with no settings, or an event that is not
 * subscribed, shows an error with no throwable.
 */
package app.match.view;

import app.data.media.Logger;
import app.data.model.Config;
import app.data.model.LeagueHeader;
import app.data.request.ConfigRequest;
import app.info.model.PurchaseState;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MatchInfoPresenter extends MatchDetailsBasePresenter<MatchInfoView> {
    static {
        Logger.getTag(MatchInfoPresenter.class);
    }

    @Subscribe
    public void onMatchDetailsLoadedEvent(PurchaseState request) {
        ifViewAttached(v -> {
            Config details = request.subscribed ? request.subscription : null;
            if (details != null) {
                ifViewAttached(iv -> {
                    // The settings go to the view as the raw header, not converted to
                    // MatchHeaderData.
                    LeagueHeader res = details.settings;
                    if (res != null) {
                        iv.setData(res);
                        iv.showContent();
                    } else {
                        iv.showError(null, false);
                    }
                });
            } else {
                v.showError(null, false);
            }
        });
    }

    public MatchInfoPresenter(ConfigRequest r, EventBus eventBus) {
        super(r, eventBus);
    }
}
