/*
 * Loads the all-results list and shapes it for the results screen. loadData records the chosen
 * sort, starts the repository stream and hands it to ObservablePresenter's loadData. The hooks
 * here decide emptiness, turn results into rows and build errors. transform reads sortMode, so the
 * grouping it applies is the one stored by the latest loadData call. showSharing opens one match's
 * details with a list of match ids to browse.
 */
package app.results.presenter;

import support.util.CollectionUtils;

import com.welritix.apps.android.betdata.ui.results.ResultsFragment;
import com.welritix.apps.android.football.R;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;
import app.data.media.DeviceUtil;
import app.data.media.Logger;
import app.data.repository.FootballRepositoryImpl;
import app.data.model.LeagueResult;
import app.data.request.TagListRequest;
import app.info.error.MessageException;
import app.mvp.base.ObservablePresenter;
import app.ui.match.navigation.MatchNavigator;
import app.items.CountryItem;
import app.items.DateItem;
import app.items.ListItem;
import app.items.MatchRowModel;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ResultsPresenter extends ObservablePresenter<ResultsView, List<LeagueResult>, List<ListItem>> {

    public static final String TAG = Logger.getTag(ResultsPresenter.class);
    public TagListRequest api;
    /**
     * Sort mode of the latest request: 1 groups by country and league, 2 groups by date, and any
     * other value adds no headers.
     */
    public int sortMode;

    public ResultsPresenter(TagListRequest api) {
        this.api = api;
    }

    public void loadData(boolean cache, boolean refresh, int sort, boolean fav) {
        Logger.log(TAG, "loadData()");
        ifViewAttached(false, (ViewAction<ResultsView>) (v) -> {
            // The previous subscription is dropped and the sort is stored before the new stream
            // starts, since transform reads sortMode when the results arrive. With no view
            // attached none of this runs, and sortMode stays unchanged.
            super.unsubscribe();
            sortMode = sort;
            v.showLoading(refresh);
            loadData(((FootballRepositoryImpl) api.api)
                .getResults(cache, 1, sort, fav)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()), refresh);
        });
    }

    /**
     * Null or zero-length results count as empty and lead to getEmptyError.
     */
    @Override public boolean isEmpty(List<LeagueResult> _data) {
        List<LeagueResult> data = (List<LeagueResult>) _data;
        return data == null || data.size() == 0;
    }

    @Override public List<ListItem> transform(List<LeagueResult> _data) {
        List<LeagueResult> results = (List<LeagueResult>) _data;
        int sort = this.sortMode;
        List<ListItem> items = new ArrayList<>();
        String lastKey = "";
        String key = "";

        for (LeagueResult rs : results) {
            // Sort modes 1 and 2 add a group header whenever the group key changes.
            if (sort == 1 || sort == 2) {

                if (sort == 1) {

                    // With sort 1, country code ES and league code 1 give the key "ES-1". Three
                    // such rows followed by one "ES-2" row yield [CountryItem, 3 rows,
                    // CountryItem, row].
                    key = String.format("%s-%s", rs.countryCode, rs.leagueCode);

                } else if (sort == 2) {

                    key = DeviceUtil.formatIsoDate(rs.date);

                }

                // Keys are compared trimmed and ignoring case, so "es-1" right after "ES-1" stays
                // in the same group. A header is added only when the key changes between adjacent
                // results.
                if (lastKey.compareToIgnoreCase(key.trim()) != 0) {
                    lastKey = key.trim();

                    if (sort == 1) {

                        items.add(new CountryItem(rs.countryCode, rs.leagueCode, rs.countryName, rs.leagueName));

                    } else if (sort == 2) {

                        items.add(new DateItem(rs.date));

                    }
                }
            }

            MatchRowModel row = new MatchRowModel(
                rs.id,
                rs.date,
                rs.countryCode,
                rs.leagueCode,
                rs.homeTeamCode,
                rs.homeTeamName,
                rs.awayTeamCode,
                rs.awayTeamName,
                rs.homeOdds,
                rs.drawOdds,
                rs.awayOdds,
                rs.homePercent,
                rs.drawPercent,
                rs.awayPercent,
                rs.fullTimeScore,
                rs.halfTimeScore,
                rs.locked,
                rs.vipMessage,
                false,
                rs.finalResult
            );
            items.add(row);
        }
        return items;
    }

    @Override public Exception toException(Throwable e) {
        return CollectionUtils.buildException(e, R.string.network_error_results, R.string.app_error_results);
    }

    @Override public Exception getEmptyError() {
        return new MessageException(0, R.string.empty_results);
    }

    /**
     * Opens match details for matchId with idList as the browsable set, but only while a
     * ResultsFragment view is attached.
     */
    public void showSharing(int matchId, int[] idList) {
        ifViewAttached(false, (ViewAction<ResultsView>) v -> MatchNavigator.openResult(((ResultsFragment) v).getActivity(), matchId, idList));
    }
}
