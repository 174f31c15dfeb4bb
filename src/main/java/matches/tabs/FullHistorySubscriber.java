/*
 * Turns one Bundle2 result into the full history screen's data. onNext acts only while the
 * presenter's view is attached. It builds a header from data.settings and converts each Banner in
 * data.offers into a DetailsModel. It stores that list on the presenter and sends the header, the
 * list and the ScoreMapper figures to setData. A null result or a failure shows an error instead,
 * with the loading flag given at construction.
 */
package matches.tabs;

import com.welritix.apps.android.football.R;

import app.data.model.Banner;
import app.data.model.Bundle2;
import app.data.model.LeagueHeader;
import app.items.DetailsModel;
import app.items.HistoryData;
import app.items.MatchHeaderData;
import app.info.error.MessageException;
import app.match.mapper.ScoreMapper;
import support.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

public class FullHistorySubscriber implements Observer {

	public final MatchDetailsFullHistoryPresenter presenter;
	public final int year;
	/**
	 * Passed to showError so the error state follows whether this load was started with a loading
	 * indicator.
	 */
	public final boolean loading;

	public FullHistorySubscriber(MatchDetailsFullHistoryPresenter presenter, boolean loading, int year) {
		this.presenter = presenter;
		this.loading = loading;
		this.year = year;
	}

	@Override
	public void onNext(Object o) {
		final Bundle2 data = (Bundle2) o;

		this.presenter.runOnView(false, view -> {
			if (data != null) {
				LeagueHeader info = data.settings;

				final MatchHeaderData header = new MatchHeaderData(info.id, info.date, info.countryName,
						info.countryLogo, info.leagueName, info.leagueLogo, info.homeTeamName, info.homeLogo,
						info.awayTeamName, info.awayLogo, info.homeOdds, info.drawOdds, info.awayOdds,
						info.percent1, info.percentX, info.percent2, info.locked, info.vipMessage);

				List<Banner> history = data.offers;
				List<DetailsModel> items = new ArrayList<>();

				for (Banner banner : history) {
					// the score comes as two numbers joined by '-'
					String[] score = banner.targetUrl.split("-");
					// For "2-1" this gives homeScore 2 and awayScore 1; text without '-' or with
					// non-digit parts makes the index or parseInt throw.
					int homeScore = Integer.parseInt(score[0]);
					int awayScore = Integer.parseInt(score[1]);
					items.add(new DetailsModel(banner.id, banner.expiresAt, banner.title,
							homeScore, banner.imageUrl, awayScore, banner.visible, banner.caption));
				}

				// Stored before setData so the presenter's onMatchClicked resolves positions
				// against the same list that is shown.
				FullHistorySubscriber.this.presenter.matches = items;

				ScoreMapper mapper = new ScoreMapper();

				view.setData(new HistoryData(header, FullHistorySubscriber.this.presenter.matches,
						mapper.getPoints(data.config, 1), mapper.getTotals(data.config, this.year),
						mapper.getCounts(data.config, this.year)));
				view.showContent();
			} else {
				view.showError(new MessageException(0, R.string.empty_league_matches), loading);
			}
		});
	}

	@Override
	public void onError(Throwable e) {
		e.getMessage();
		this.presenter.runOnView(false, view -> view.showError(CollectionUtils.buildException(e,
				R.string.network_error_full_history, R.string.app_error_full_history), loading));
	}

	@Override
	public void onCompleted() {}
}
