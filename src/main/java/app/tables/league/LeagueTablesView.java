package app.tables.league;

import app.mvp.base.BaseView;
import app.items.ListItem;

import java.util.List;

public interface LeagueTablesView extends BaseView<List<ListItem>> {

  /**
   * Parameter order is country flag, country name, league logo, league name.
   */
  void showTableRow(String countryFlag, String countryName, String leagueLogo, String leagueName);

  void showSelection(int matchId, int[] ids);
}
