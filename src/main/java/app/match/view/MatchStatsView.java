/*
 * Plain view contract for match header data, with loading, empty and tab controls and a reset.
 */
package app.match.view;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import app.items.MatchHeaderData;

public interface MatchStatsView extends MvpView {

	void showLoading(boolean enabled);

	void setTabIndex(int value);

	void setData(MatchHeaderData d);

	void showEmpty(boolean enabled);

	void hideLoading();

    void reset();
}
