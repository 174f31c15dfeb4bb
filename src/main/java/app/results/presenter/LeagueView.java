package app.results.presenter;

import app.mvp.base.LceView;
import app.items.ListItem;

import java.util.List;

/**
 * View for a league's result list.
 */
public interface LeagueView extends LceView<List<ListItem>> {

}
