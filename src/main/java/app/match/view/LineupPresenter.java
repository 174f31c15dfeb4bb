package app.match.view;

import app.data.media.Logger;
import app.data.model.Config;
import app.data.request.ConfigRequest;
import app.info.model.PurchaseState;

import b.y.y;

import k.b.a.c_2;
import k.b.a.m;

public class LineupPresenter extends MatchDetailsBasePresenter<TeamListView> {
    static {
        Logger.getTag(LineupPresenter.class);
    }

    @m
    public void onMatchDetailsLoadedEvent(PurchaseState request) {
        a(v -> {
            Config details = request.subscribed ? request.subscription : null;
            if (details != null) {
                a(tv -> {
                    // Shows lineup data only when the list check passes, otherwise the error
                    // state.
                    if (y.b(details.secondaryTags)) {
                        tv.setData(details.secondaryTags);
                        tv.a();
                    } else {
                        tv.a(null, false);
                    }
                });
            } else {
                v.a(null, false);
            }
        });
    }

    public LineupPresenter(ConfigRequest r, c_2 eventBus) {
        super(r, eventBus);
    }
}
