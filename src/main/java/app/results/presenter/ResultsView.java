/*
 * View contract for the all-results list of ListItem rows.
 */
package app.results.presenter;

import app.mvp.base.BaseView;
import app.items.ListItem;

import java.util.List;

public interface ResultsView extends BaseView<List<ListItem>> {

}
