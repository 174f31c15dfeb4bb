/*
 * Starts the match details request and gives MatchDetailsCallback helpers to reach the presenter.
 * fetchDetails shows loading, then subscribes to the repository call on the io scheduler. Results
 * arrive on the Android main thread at a new callback tagged with the request id.
 */
package app.match.view;

import app.data.media.Logger;
import app.data.model.Tag;
import app.data.repository.FootballRepositoryImpl;
import app.data.request.ConfigRequest;
import app.items.MatchHeaderData;

import support.util.CollectionUtils;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MatchDetailsPresenter extends MvpBasePresenter<MatchStatsView> {
    public static final String TAG = Logger.getTag(MatchDetailsPresenter.class);
    public final ConfigRequest repository;
    public final EventBus eventBus;

    public void fetchDetails(boolean popNewer, int requestId) {
        // With false, Mosby skips the action silently when no view is attached, so no request is
        // made at that time.
        ifViewAttached(false, v -> {
            v.showLoading(true);
            ((FootballRepositoryImpl) repository.api).getMatchDetails(popNewer, requestId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MatchDetailsCallback(this, requestId));
        });
    }

    public final boolean hasEntries(List<Tag> entries) {
        return CollectionUtils.isNotEmpty(entries);
    }

    public final MatchHeaderData emptyData() {
        // Header of zeros, nulls and false that the callback shows after a failed load.
        return new MatchHeaderData(0, 0, null, null, null, null, null, null, null, null, 0d, 0d, 0d, 0, 0, 0, false, null);
    }

    public static boolean hasEntriesFor(MatchDetailsPresenter s, List<Tag> entries) {
        return s.hasEntries(entries);
    }

    public static MatchHeaderData emptyDataOf(MatchDetailsPresenter s) {
        return s.emptyData();
    }

    /**
     * Lets the callback run view actions through this presenter, and skips them while no view is
     * attached.
     */
    public static void ifAttached(MatchDetailsPresenter presenter, MvpBasePresenter.ViewAction<MatchStatsView> action) {
        presenter.ifViewAttached(false, action);
    }

    public MatchDetailsPresenter(ConfigRequest repository, EventBus eventBus) {
        this.repository = repository;
        this.eventBus = eventBus;
    }
}
