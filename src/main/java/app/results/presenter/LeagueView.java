/*
 * View contract for the league results list of ListItem rows.
 */
package app.results.presenter;

import app.mvp.base.BaseView;
import app.items.ListItem;

import java.util.List;

public interface LeagueView extends BaseView<List<ListItem>> {

}
