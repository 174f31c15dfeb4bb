package app.match.view;

import d.d.a.d.c_2;

import app.ui.model.MatchHeaderData;

public interface MatchStatsView extends c_2 {

	void showLoading(boolean enabled);

	void setTabIndex(int value);

	/**
	 * Plain setter, separate from a loading or empty state.
	 */
	void setData(MatchHeaderData d);

	void showEmpty(boolean enabled);

	void hideLoading();

    /**
     * Returns the view to its initial state.
     */
    void reset();
}
