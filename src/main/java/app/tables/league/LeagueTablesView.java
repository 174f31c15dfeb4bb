package app.tables.league;

import app.mvp.base.BaseView;
import app.items.ListItem;

import java.util.List;

public interface LeagueTablesView extends BaseView<List<ListItem>> {

  /**
   * Parameter order is slug, name, endDate, startDate.
   */
  void showTableRow(String slug, String campName, String endDate, String startDate);

  void showSelection(int matchId, int[] ids);
}
