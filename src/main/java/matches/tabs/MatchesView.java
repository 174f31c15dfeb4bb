package matches.tabs;

import app.items.ListItem;
import app.mvp.base.BaseView;

import java.util.List;

/**
 * View showing the list of matches.
 */
public interface MatchesView extends BaseView<List<ListItem>> {

}
