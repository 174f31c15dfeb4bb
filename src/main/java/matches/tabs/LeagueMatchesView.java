package matches.tabs;

import app.item.ListItem;
import mvp.view.DataView;

import java.util.List;

/**
 * View contract for a league's matches, shown as list rows.
 */
public interface LeagueMatchesView extends DataView<List<ListItem>>{
}
