/*
 * Turns a league's list of LeagueResult into the rows the league screen shows. onNext builds date
 * headers and match rows, stores them in the presenter's items and hands them to the view. An
 * empty list or a stream error becomes a view error instead. The refresh flag given at
 * construction is passed with each error to showError.
 */
package app.results.presenter;

import support.util.CollectionUtils;

import com.welritix.apps.android.football.R;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;
import app.data.media.DeviceUtil;
import app.data.media.Logger;
import app.data.model.LeagueResult;
import app.info.error.MessageException;
import app.items.DateItem;
import app.items.ListItem;
import app.items.MatchRowModel;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

public class LeagueResultsObserver implements Observer<List<LeagueResult>> {

    public final LeaguePresenter presenter;
    public final boolean refresh;

    public LeagueResultsObserver(LeaguePresenter presenter, boolean refresh) {
        this.presenter = presenter;
        this.refresh = refresh;
    }

    @Override public void onNext(final List<LeagueResult> _list) {
        final List<LeagueResult> list = _list;
        LeaguePresenter.runOnView(presenter, (ViewAction<LeagueView>) v -> {
            // An empty list falls through to showError with the empty-results message.
            if (list.size() > 0) {

                List<ListItem> items = new ArrayList<>();
                // Rows group only when equal dates are adjacent: dates A, A, B give [DateItem A,
                // row, row, DateItem B, row], while A, B, A would open a second A header. The
                // first result opens a header as long as its formatted date is not blank.
                String lastKey = "";

                // A date header is added whenever the date key changes.
                for (LeagueResult rs : list) {

                    String key = DeviceUtil.formatIsoDate(rs.date);

                    if (lastKey.compareToIgnoreCase(key.trim()) != 0) {
                        lastKey = key;
                        items.add(new DateItem(rs.date));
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

                // Stored before setData so showItemDetails indexes the same list the view
                // displays; an empty response leaves the previous items in place.
                presenter.items = items;

                v.setData(presenter.items);
                v.showContent();
            } else {
                v.showError(new MessageException(0, R.string.empty_league_results), refresh);
            }
        });
    }

    @Override public void onCompleted() {
        Logger.log(LeaguePresenter.TAG, "rx.onCompleted");
    }

    @Override public void onError(final Throwable e) {
        LeaguePresenter.runOnView(presenter, (ViewAction<LeagueView>) v -> {
            // buildException maps the throwable to an Exception using the results network-error
            // and app-error string resources.
            Exception exception = CollectionUtils.buildException(e, R.string.network_error_results, R.string.app_error_results);
            v.showError(exception, refresh);
        });
    }
}
