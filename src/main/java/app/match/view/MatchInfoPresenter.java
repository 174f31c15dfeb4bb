package app.match.view;

import app.data.media.Logger;
import app.data.model.Config;
import app.data.model.LeagueHeader;
import app.data.request.ConfigRequest;
import app.info.model.PurchaseState;

import k.b.a.c_2;
import k.b.a.m;

public class MatchInfoPresenter extends MatchDetailsBasePresenter<MatchInfoView> {
    static {
        Logger.getTag(MatchInfoPresenter.class);
    }

    @m
    public void onMatchDetailsLoadedEvent(PurchaseState request) {
        a(v -> {
            Config details = request.subscribed ? request.subscription : null;
            if (details != null) {
                a(iv -> {
                    LeagueHeader res = details.settings;
                    if (res != null) {
                        // Settings are required; details present without settings still show the
                        // error state.
                        iv.setData(res);
                        iv.a();
                    } else {
                        iv.a(null, false);
                    }
                });
            } else {
                v.a(null, false);
            }
        });
    }

    public MatchInfoPresenter(ConfigRequest r, c_2 eventBus) {
        super(r, eventBus);
    }
}
