/*
 * Drives a single league's results screen. loadData starts two Rx streams: the match list,
 * observed by LeagueResultsObserver, and the header Campaign, observed by LeagueHeaderObserver.
 * Each observer writes back into the view through the static helpers here. The results observer
 * also stores the built rows in items, which showItemDetails later indexes by the tapped position
 * to open a match along with its neighbours. All view work goes through Mosby's ifViewAttached
 * with false, so it is skipped without error when no view is attached.
 */
package app.results.presenter;

import support.util.CollectionUtils;

import com.welritix.apps.android.betdata.ui.results.LeagueResultsFragment;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import app.ui.match.navigation.MatchNavigator;
import app.data.media.Logger;
import app.data.repository.FootballRepositoryImpl;
import app.data.request.SummaryListRequest;
import app.data.request.TileRequest;
import app.items.ListItem;
import app.items.MatchRowModel;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LeaguePresenter extends MvpBasePresenter<LeagueView> {

    public static final String TAG = Logger.getTag(LeaguePresenter.class);
    public SummaryListRequest api;
    public Subscription dataSubscription;
    /**
     * Rows currently shown, set by LeagueResultsObserver; positions passed to showItemDetails
     * index this list.
     */
    public List<ListItem> items;
    public TileRequest headerApi;
    public Subscription headerSubscription;

    public LeaguePresenter(SummaryListRequest api, TileRequest headerApi) {
        this.api = api;
        this.headerApi = headerApi;
    }

    public void loadData(boolean cache, boolean refresh, int page, int leagueId) {
        ifViewAttached(false, (ViewAction<LeagueView>) (v) -> {
            v.showLoading(refresh);
            // Both earlier streams are cancelled first so a slow response for a previous league or
            // page cannot overwrite the new one.
            if (dataSubscription != null) {
                dataSubscription.unsubscribe();
            }
            if (headerSubscription != null) {
                headerSubscription.unsubscribe();
            }
            // Results are fetched on the io scheduler and delivered on the main thread.
            this.dataSubscription = ((FootballRepositoryImpl) api.api)
                .getLeagueResults(cache, leagueId, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LeagueResultsObserver(this, refresh));

            headerSubscription = headerApi
                .fetchTile(leagueId, 1)
                .subscribe(new LeagueHeaderObserver(this));
        });
    }

    /**
     * Expects items from a completed results load. Tapping a date header does nothing, while
     * tapping a match opens its details with every match id in list order; for example, items
     * [date, match 7, match 9, date, match 4] and position 2 open match 9 with ids [7, 9, 4].
     */
    public void showItemDetails(int position) {
        final int pos = position;
        ifViewAttached(false, (ViewAction<LeagueView>) (v) -> {
            ListItem item = items.get(pos);
            if (item instanceof MatchRowModel) {
                List<Integer> idList = new ArrayList<>();
                for (int i_ = 0; i_ < items.size(); i_++) {
                    ListItem item_ = items.get(i_);
                    if ((item_ instanceof MatchRowModel)) {
                        idList.add(((MatchRowModel) item_).id);
                    }
                }
                MatchRowModel leagueRow = (MatchRowModel) item;
                LeagueResultsFragment fragment = (LeagueResultsFragment) v;
                MatchNavigator.openResult(fragment.getActivity(), leagueRow.id, CollectionUtils.toIntArray(idList));
            }
        });
    }

    /**
     * Both helpers forward to ifViewAttached(false, ...) so the observers in this package run view
     * code only while a view is attached.
     */
    public static void applyToView(LeaguePresenter presenter, ViewAction<LeagueView> c) {
        presenter.ifViewAttached(false, c);
    }

    public static void runOnView(LeaguePresenter presenter, ViewAction<LeagueView> action) {
        presenter.ifViewAttached(false, action);
    }
}
