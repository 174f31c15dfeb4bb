package app.results.presenter;

import app.mvp.base.LceView;
import app.items.ListItem;

import java.util.List;

/**
 * View for the overall results list.
 */
public interface ResultsView extends LceView<List<ListItem>> {

}
