/*
 * Receives the league list requested by LeagueTablesPresenter.loadTables and flattens it into
 * header and row items. It stores those items on the presenter and shows them, or shows an error
 * for failures and empty results. The refresh flag given at construction is passed on to every
 * showError call.
 */
package app.tables.league;

import support.util.CollectionUtils;

import com.welritix.apps.android.football.R;

import app.data.model.League;
import app.info.error.MessageException;
import app.items.LeagueHeader;
import app.items.ListItem;
import app.items.MatchRow;
import app.data.media.Logger;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

public class LeagueTablesSubscriber implements Observer<List<League>> {

  public final LeagueTablesPresenter presenter;
  public final boolean refresh;

  public LeagueTablesSubscriber(LeagueTablesPresenter presenter, boolean refresh) {
    this.presenter = presenter;
    this.refresh = refresh;
  }

  @Override public void onCompleted() {

  }

  @Override public void onError(final Throwable error) {
    Logger.logException(LeagueTablesPresenter.TAG, error.getMessage(), error, false);
    // Passes false to the presenter's ifViewAttached(...) and shows an error picked by
    // buildException from the network and app error strings.
    LeagueTablesPresenter.performAction(presenter, activity -> activity.showError(CollectionUtils.buildException(error, R.string.network_error_tables,
        R.string.app_error_tables), refresh));
  }

  @Override public void onNext(final List<League> items) {
    Logger.isLoggable(LeagueTablesPresenter.getTag(), "onNext()");
    LeagueTablesPresenter.performAction(presenter, view -> {
      if (items != null && items.size() > 0) {
        // Stored on the presenter before display, because selectItem reads presenter.items to map
        // a tapped position back to ids.
        presenter.items = toList(items);
        view.setData(presenter.items);
        view.showContent();
      } else {
        // A null or empty list is shown as an error instead of an empty table.
        view.showError(
            new MessageException(0, R.string.empty_league_tables),
            refresh);
      }
    });
  }

  List<ListItem> toList(List<League> items) {
    List<ListItem> items1 = new ArrayList<>();
    String leagueTitle = "";
    for (League i : items) {
      String leagueName = i.name;
      // A header is added whenever the trimmed league name differs from the previous row's. For
      // example, names A, A, B, A give header A, two rows, header B, one row, then header A again.
      // The header keeps the untrimmed name.
      if (!leagueTitle.equals(leagueName.trim())) {
        items1.add(new LeagueHeader(leagueName));
        leagueTitle = leagueName.trim();
      }
      items1.add(
          new MatchRow(i.teamId, i.teamName, i.position, i.teamLogo, i.played, i.wins, i.draws,
              i.losses, i.goalsFor, i.goalsAgainst, i.goalDifference, i.points, i.form));
    }
    return items1;
  }
}
