/*
 * Loading-content-error view for a banner list that can clear items, highlight matches and scroll
 * to an index.
 */
package app.match.view;

import com.hannesdorfmann.mosby3.mvp.lce.MvpLceView;

import app.data.model.Banner;

import java.util.List;

public interface StandingsView2 extends MvpLceView<List<Banner>> {

	void clearItems();

    void highlightMatches(int team, int[] selection);

	void scrollTo(int index);
}
