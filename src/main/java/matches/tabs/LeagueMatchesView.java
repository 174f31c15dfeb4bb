/*
 * Declares the league screen view, which receives the row list through BaseView.
 */
package matches.tabs;

import app.items.ListItem;
import app.mvp.base.BaseView;

import java.util.List;

public interface LeagueMatchesView extends BaseView<List<ListItem>>{
}
