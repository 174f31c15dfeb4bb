package app.match.view;

import app.data.model.ItemGroup;

import d.d.a.d.f.c_2;

public interface MatchTitleView extends c_2<ItemGroup> {

	/**
	 * Receives the joined title string from showTitle.
	 */
	void setTitle(String title);
}
