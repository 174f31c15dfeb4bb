/*
 * Loading-content-error view for a list of tags that can also clear its items.
 */
package app.match.view;

import app.data.model.Tag;

import com.hannesdorfmann.mosby3.mvp.lce.MvpLceView;

import java.util.List;

public interface MatchEventsView extends MvpLceView<List<Tag>> {

	void clearItems();
}
