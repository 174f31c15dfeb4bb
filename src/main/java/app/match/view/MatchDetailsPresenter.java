package app.match.view;

import app.data.media.Logger;
import app.data.model.Tag;
import app.data.repository.FootballRepositoryImpl;
import app.data.request.ConfigRequest;
import app.items.MatchHeaderData;

import b.y.y;

import d.d.a.d.a_2;

import java.util.List;

import k.b.a.c_2;

import rx.schedulers.Schedulers;

public class MatchDetailsPresenter extends a_2<MatchStatsView> {
    public static final String TAG = Logger.getTag(MatchDetailsPresenter.class);
    public final ConfigRequest repository;
    public final c_2 eventBus;

    public void fetchDetails(boolean popNewer, int requestId) {
        a(false, v -> {
            v.showLoading(true);
            ((FootballRepositoryImpl) repository.source).loadMatchDetails(popNewer, requestId).b(Schedulers.io()).a(l.j.b.a_2.a()).a(new MatchDetailsCallback(this, requestId));
        });
    }

    public final boolean hasEntries(List<Tag> entries) {
        return y.b(entries);
    }

    public final MatchHeaderData emptyData() {
        return new MatchHeaderData(0, 0, null, null, null, null, null, null, null, null, 0d, 0d, 0d, 0, 0, 0, false, null);
    }

    /**
     * Static bridges let the callback reach the presenter's instance helpers.
     */
    public static boolean hasEntriesFor(MatchDetailsPresenter s, List<Tag> entries) {
        return s.hasEntries(entries);
    }

    public static MatchHeaderData emptyDataOf(MatchDetailsPresenter s) {
        return s.emptyData();
    }

    /**
     * Runs the action with false as the first argument, as fetchDetails does.
     */
    public static void ifAttached(MatchDetailsPresenter presenter, a_2.a_3<MatchStatsView> action) {
        presenter.a(false, action);
    }

    public MatchDetailsPresenter(ConfigRequest repository, c_2 eventBus) {
        this.repository = repository;
        this.eventBus = eventBus;
    }
}
