/*
 * View contract for the team forms screen; it adds nothing to BaseView over ListItem rows.
 */
package app.ui.teamforms;

import app.items.ListItem;
import app.mvp.base.BaseView;

import java.util.List;

public interface TeamsFormView extends BaseView<List<ListItem>> {
}
