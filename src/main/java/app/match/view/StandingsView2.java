package app.match.view;

import d.d.a.d.f.c_2;

import app.data.model.StandingRow;

import java.util.List;

public interface StandingsView2 extends c_2<List<StandingRow>> {

	void clearItems();

    /**
     * team is the highlighted id; selection lists the ids to highlight alongside it.
     */
    void highlightMatches(int team, int[] selection);

	/**
	 * index is a row position in the current data.
	 */
	void scrollTo(int index);
}
