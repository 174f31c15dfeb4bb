/*
 * Mosby presenter for the league tables screen. loadTables starts two Rx requests, the table list
 * and a stats tile, whose subscribers push results back to the view through performAction.
 * LeagueTablesSubscriber stores the built rows in items, which selectItem later reads. View
 * actions run only while a view is attached.
 */
package app.tables.league;

import support.util.CollectionUtils;

import app.data.media.Logger;
import app.data.repository.FootballRepositoryImpl;
import app.data.request.TileListRequest;
import app.data.request.TileRequest;
import app.items.ListItem;
import app.items.MatchRow;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LeagueTablesPresenter extends MvpBasePresenter<LeagueTablesView> {

  public static final String TAG = Logger.getTag(LeagueTablesPresenter.class);
  /**
   * Kept so that the next loadTables can cancel it; otherwise an older response could overwrite
   * newer data.
   */
  public Subscription tablesSubscription;
  public Subscription statsSubscription;
  public TileListRequest leagueRepository;
  public TileRequest statsRepository;
  public List<ListItem> items;

  public LeagueTablesPresenter(TileListRequest leagueRepository, TileRequest statsRepository) {
    this.leagueRepository = leagueRepository;
    this.statsRepository = statsRepository;
  }

  public static String getTag() {
    return TAG;
  }

  public void loadTables(final boolean cacheOnly, final int leagueId,
      final int seasonId, final boolean refresh) {
    ifViewAttached(false, view -> {
      if (tablesSubscription != null) {
        tablesSubscription.unsubscribe();
      }

      if (statsSubscription != null) {
        statsSubscription.unsubscribe();
      }

      view.showLoading(refresh);
      tablesSubscription =
          ((FootballRepositoryImpl) leagueRepository.api).getLeagueTable(cacheOnly, leagueId, seasonId)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new LeagueTablesSubscriber(LeagueTablesPresenter.this, refresh));

      statsSubscription = statsRepository.fetchTile(leagueId, seasonId)
          .subscribe(new TableStatsSubscriber(LeagueTablesPresenter.this));
    });
  }

  public void selectItem(final int position) {
    ifViewAttached(false, view -> {
      // items is set only by a successful table load, and position must be in range. For example,
      // items [header, row 10, row 20, header, row 30] with position 2 give matchId 20 and ids
      // {10, 20, 30}; a header position does nothing.
      ListItem item = items.get(position);
      if (item instanceof MatchRow) {
        int matchId = ((MatchRow) item).id;
        List<Integer> ids = new ArrayList<>();
        for (ListItem listItem : items) {
          if (listItem instanceof MatchRow) {
            ids.add(((MatchRow) listItem).id);
          }
        }
        view.showSelection(matchId, CollectionUtils.toIntArray(ids));
      }
    });
  }

  /**
   * Static entry so subscribers can run a view action through ifViewAttached(false, ...).
   */
  public static void performAction(LeagueTablesPresenter presenter,
      ViewAction<LeagueTablesView> action) {
    presenter.ifViewAttached(false, action);
  }
}
