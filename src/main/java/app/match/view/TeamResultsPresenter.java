/*
 * Shows a match's related results in the view when a match detail event arrives. It keeps the
 * selected index and the shown list for later scrolling and highlighting. A failed or unsubscribed
 * event resets the index and shows an empty-history error.
 */
package app.match.view;

import app.data.media.Logger;
import app.data.model.Banner;
import app.data.model.Config;
import app.data.request.ConfigRequest;
import app.info.error.MessageException;
import app.info.model.PurchaseState;

import com.welritix.apps.android.football.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TeamResultsPresenter extends MatchDetailsBasePresenter<StandingsView2> {
    /**
     * Taken from the event's status; updateSelection scrolls only for values above 0.
     */
    public int selectedIndex;
    /**
     * Keeps the last non-empty offers list; an event with no offers shows an empty list but leaves
     * this field unchanged.
     */
    public List<Banner> items;

    static {
        Logger.getTag(TeamResultsPresenter.class);
    }

    public void updateSelection() {
        ifViewAttached(v -> {
            if(selectedIndex > 0) {
                v.scrollTo(selectedIndex);
            }
        });
    }

    @Subscribe
    public void onMatchDetailsLoadedEvent(PurchaseState request) {
        ifViewAttached(v -> {
            Config details = request.subscribed ? request.subscription : null;
            if(details != null) {
                selectedIndex = request.status;

                ifViewAttached(sv -> {
                    sv.clearItems();
                    if(details.offers.size() > 0) {
                        items = details.offers;
                        sv.setData(items);
                    } else {
                        sv.setData(new ArrayList<>());
                    }
                    sv.showContent();
                });
            } else {
                selectedIndex = 0;
                v.showError(new MessageException(0, R.string.empty_match_details_history), false);
            }
        });
    }

    public void showResultsFor(int id) {
        ifViewAttached(v -> {
            // Collects every stored result id in list order, so the view can highlight the given
            // id among them.
            int[] matches = new int[items.size()];
            for(int i = 0; i < items.size(); i++) {
                matches[i] = items.get(i).id;
            }
            v.highlightMatches(id, matches);
        });
    }

    public TeamResultsPresenter(ConfigRequest r, EventBus eventBus) {
        super(r, eventBus);
    }
}
