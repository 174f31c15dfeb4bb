/*
 * Contract of the navigation list view: the rows from BaseView plus scrolling, highlighting and
 * opening a league.
 */
package app.ui.leaguesnav;

import app.items.LeagueItem;
import app.mvp.base.BaseView;

import java.util.List;

public interface LeaguesNavView extends BaseView<List<LeagueItem>> {

    void selectLeague(int id, int filterType, boolean close);
    void scrollToItem(int pos);
    void highlightItem(int pos);
}
