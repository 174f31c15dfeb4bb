/*
 * Shows the loaded match's secondary tags in the lineup view when a match detail event arrives. A
 * subscribed event with a config and a non-empty tag list shows the tags. An empty list, or an
 * event that is not subscribed, shows an error with no throwable.
 */
package app.match.view;

import app.data.media.Logger;
import app.data.model.Config;
import app.data.request.ConfigRequest;
import app.info.model.PurchaseState;

import support.util.CollectionUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LineupPresenter extends MatchDetailsBasePresenter<TeamListView> {
    static {
        Logger.getTag(LineupPresenter.class);
    }

    @Subscribe
    public void onMatchDetailsLoadedEvent(PurchaseState request) {
        ifViewAttached(v -> {
            // The subscription is used only when the subscribed flag is set; otherwise the error
            // path is taken.
            Config details = request.subscribed ? request.subscription : null;
            if (details != null) {
                ifViewAttached(tv -> {
                    if (CollectionUtils.isNotEmpty(details.secondaryTags)) {
                        tv.setData(details.secondaryTags);
                        tv.showContent();
                    } else {
                        tv.showError(null, false);
                    }
                });
            } else {
                v.showError(null, false);
            }
        });
    }

    public LineupPresenter(ConfigRequest r, EventBus eventBus) {
        super(r, eventBus);
    }
}
