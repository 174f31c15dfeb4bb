package app.results.presenter;

import b.y.y;

import com.welritix.apps.android.betdata.ui.results.LeagueResultsFragment;

import d.d.a.d.a_2;
import app.data.media.Logger;
import app.data.repository.FootballRepositoryImpl;
import app.data.request.SummaryListRequest;
import app.data.request.TileRequest;
import app.items.ListItem;
import app.items.MatchRowModel;

import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;

/**
 * Loads one league's results and its header, and opens match details from the loaded list.
 */
public class LeaguePresenter extends a_2<LeagueView> {

    public static final String TAG = Logger.getTag(LeaguePresenter.class);
    public SummaryListRequest api;
    public l.i_2 dataSubscription;
    public List<ListItem> items;
    public TileRequest headerApi;
    public l.i_2 headerSubscription;

    public LeaguePresenter(SummaryListRequest api, TileRequest headerApi) {
        this.api = api;
        this.headerApi = headerApi;
    }

    /**
     * Cancels both earlier subscriptions first so responses from a previous league or page cannot
     * overwrite the current one.
     */
    public void loadData(boolean cache, boolean refresh, int page, int leagueId) {
        a(false, (a_2.a_3<LeagueView>) (v) -> {
            v.setRefreshing(refresh);
            if (dataSubscription != null) {
                dataSubscription.d();
            }
            if (headerSubscription != null) {
                headerSubscription.d();
            }
            // Results are fetched on the io scheduler and delivered on the scheduler from
            // l.j.b.a_2.
            this.dataSubscription = ((FootballRepositoryImpl) api.repository)
                .getLeagueResults(cache, leagueId, page)
                .b(Schedulers.io())
                .a(l.j.b.a_2.a())
                .a(new LeagueResultsObserver(this, refresh));

            // The header request has no scheduler set, so its observer runs wherever fetchTile
            // delivers.
            headerSubscription = headerApi
                .fetchTile(leagueId, 1)
                .a(new LeagueHeaderObserver(this));
        });
    }

    /**
     * Position indexes the mixed list of headers and rows; clicking a header does nothing. The id
     * list holds only match rows, in display order.
     */
    public void showItemDetails(int position) {
        final int pos = position;
        a(false, (a_2.a_3<LeagueView>) (v) -> {
            // Throws if items is still null, that is, before the first successful load.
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
                d.c.d.d0.i_2.a(fragment.getActivity(), leagueRow.id, y.b(idList));
            }
        });
    }

    public static void applyToView(LeaguePresenter presenter, a_2.a_3<LeagueView> c) {
        presenter.a(false, c);
    }

    public static void runOnView(LeaguePresenter presenter, a_2.a_3<LeagueView> action) {
        presenter.a(false, action);
    }
}
