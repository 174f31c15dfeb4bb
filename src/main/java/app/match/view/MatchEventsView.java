package app.match.view;

import app.data.model.Tag;

import d.d.a.d.f.c_2;

import java.util.List;

public interface MatchEventsView extends c_2<List<Tag>> {

	/**
	 * Lets the presenter empty the list before it sets new data.
	 */
	void clearItems();
}
