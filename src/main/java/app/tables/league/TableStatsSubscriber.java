package app.tables.league;

import app.data.model.Campaign;

import rx.Observer;

/**
 * Observer for the campaign tile beside the table; errors and completion are ignored.
 */
public class TableStatsSubscriber implements Observer<Campaign> {
  public final LeagueTablesPresenter presenter;

  public TableStatsSubscriber(LeagueTablesPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void onCompleted() {
  }

  @Override public void onError(Throwable e) {
  }

  @Override public void onNext(final Campaign c) {
    // Passes the league name after its logo, matching the order of showTableRow's parameters.
    LeagueTablesPresenter.performAction(presenter,
        view -> view.showTableRow(c.countryFlag, c.countryName, c.leagueLogo, c.leagueName));
  }
}
