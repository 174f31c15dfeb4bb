/*
 * Loading-content-error view for match header data that can highlight matches for a current item.
 */
package app.match.view;

import app.items.MatchHeaderData;

import com.hannesdorfmann.mosby3.mvp.lce.MvpLceView;

public interface TeamHighlightView extends MvpLceView<MatchHeaderData> {

	void highlightMatches(int current, int[] matches);
}
