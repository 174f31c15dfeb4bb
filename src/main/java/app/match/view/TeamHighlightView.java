package app.match.view;

import app.ui.model.MatchHeaderData;

import d.d.a.d.f.c_2;

public interface TeamHighlightView extends c_2<MatchHeaderData> {

	/**
	 * current is the id being highlighted; matches holds all ids shown.
	 */
	void highlightMatches(int current, int[] matches);
}
