/*
 * Delivers team match results to TeamResultsPresenter2's view. Each emitted list is optionally
 * trimmed, mapped to DetailsModel rows, stored on the presenter for click handling and shown. An
 * error clears the stored rows and shows the error.
 */
package app.match.view;

import app.data.media.Logger;
import app.data.model.MatchSummary;
import app.items.DetailsModel;
import app.items.ListItem;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

public class TeamMatchesSubscriber implements Observer {

	public final TeamResultsPresenter2 presenter;
	/**
	 * Copied from the load call's order argument; true trims the list to six entries.
	 */
	public final boolean showRecent;

	public TeamMatchesSubscriber(TeamResultsPresenter2 presenter, boolean showRecent) {
		this.presenter = presenter;
		this.showRecent = showRecent;
	}

	@Override
	public void onError(Throwable e) {
		Logger.isLoggable(TeamResultsPresenter2.TAG, "onError()");
		TeamResultsPresenter2.ifAttached(presenter, dv -> {
			presenter.items = null;
			dv.showError(e, false);
		});
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onNext(Object data) {
		List<MatchSummary> list = (List<MatchSummary>) data;
		boolean flag = showRecent;

		TeamResultsPresenter2.ifAttached(presenter, dv ->
		{
			List<MatchSummary> matches = presenter.limitList(list, flag);
			List<ListItem> logos = new ArrayList<>();
			for (MatchSummary match : matches) {
				logos.add(new DetailsModel(match.id, match.date, match.homeName, match.homeScore, match.awayName, match.awayScore, match.homeMatch, match.result));
			}
			// The stored copy is what onItemClick indexes into, so click positions line up with
			// the rows the view was given.
			presenter.items = new ArrayList<>(logos);
			dv.setData(presenter.items);
			dv.showContent();
		});
	}

	@Override
	public void onCompleted() {

	}
}
