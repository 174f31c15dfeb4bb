package app.tables.league;

import b.y.y;

import com.welritix.apps.android.football.R;

import app.data.model.League;
import app.info.error.MessageException;
import app.ui.model.LeagueHeader;
import app.ui.model.ListItem;
import app.ui.model.MatchRow;
import app.data.media.Logger;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

/**
 * Observer for the league table stream; each emission replaces the presenter's list, and refresh
 * is handed back to the view's error display.
 */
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
    // Passes false to the presenter's a(...) and shows an error picked by y.a from the network and
    // app error strings.
    presenter.a(false, activity -> activity.showError(y.a(error, R.string.network_error_tables,
        R.string.app_error_tables), refresh));
  }

  @Override public void onNext(final List<League> items) {
    Logger.isLoggable(LeagueTablesPresenter.getTag(), "onNext()");
    presenter.a(false, view -> {
      // A null or empty list shows the empty-tables message and leaves presenter.items unchanged.
      if (items != null && items.size() > 0) {
        // Stored on the presenter because selectItem indexes this same list by position.
        presenter.items = toList(items);
        view.setData(presenter.items);
        view.showContent();
      } else {
        view.showError(
            new MessageException(0, R.string.empty_league_tables),
            refresh);
      }
    });
  }

  /**
   * Flattens leagues into rows, adding a header whenever the trimmed name differs from the
   * previous one.
   */
  List<ListItem> toList(List<League> items) {
    List<ListItem> items1 = new ArrayList<>();
    String leagueTitle = "";
    for (League i : items) {
      String leagueName = i.name;
      // Only adjacent repeats merge: names A, A, B, A give three headers. A null name throws here.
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
