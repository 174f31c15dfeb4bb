package app.match.view;

import app.data.media.Logger;
import app.data.model.MatchSummary;
import app.ui.model.DetailsModel;
import app.ui.model.ListItem;

import java.util.ArrayList;
import java.util.List;

import l.e_2;

public class TeamMatchesSubscriber implements e_2 {

	public final TeamResultsPresenter2 presenter;
	public final boolean showRecent;

	public TeamMatchesSubscriber(TeamResultsPresenter2 presenter, boolean showRecent) {
		this.presenter = presenter;
		this.showRecent = showRecent;
	}

	@Override
	public void a(Throwable e) {
		Logger.isLoggable(TeamResultsPresenter2.TAG, "onError()");
		presenter.a(dv -> {
			presenter.items = null;
			dv.a(e, false);
		});
	}

	@Override
	@SuppressWarnings("unchecked")
	public void b(Object data) {
		List<MatchSummary> list = (List<MatchSummary>) data;
		boolean flag = showRecent;

		presenter.a(dv ->
		{
			// With showRecent set, the list is cut to its first 6 matches.
			List<MatchSummary> matches = presenter.limitList(list, flag);
			List<ListItem> logos = new ArrayList<>();
			for (MatchSummary match : matches) {
				logos.add(new DetailsModel(match.id, match.date, match.homeTeam, match.homeScore, match.awayTeam, match.awayScore, match.finished, match.result));
			}
			// A copy is stored so later clicks index the same items the view was given.
			presenter.items = new ArrayList<>(logos);
			dv.setData(presenter.items);
			dv.a();
		});
	}

	@Override
	public void b() {

	}
}
