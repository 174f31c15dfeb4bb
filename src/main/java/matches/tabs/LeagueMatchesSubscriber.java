/*
 * Builds the league match rows from one Group result. While the view is attached, it walks
 * group.items in order. It inserts a DateItem before each match whose formatted date differs from
 * the previous one, and one AdItem after the match chosen by group.meta. It then stores the rows
 * on the presenter and shows them. An empty item list clears the presenter's rows and shows the
 * empty-league error.
 */
package matches.tabs;

import com.welritix.apps.android.football.R;

import app.data.model.Detail;
import app.data.model.Group;
import app.data.model.MatchItem;
import app.items.AdItem;
import app.items.DateItem;
import app.items.LeagueMatchItem;
import app.items.ListItem;
import app.data.media.DeviceUtil;
import app.data.media.Logger;
import app.info.error.MessageException;
import support.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

public class LeagueMatchesSubscriber implements Observer {

	public final LeagueMatchesPresenter presenter;

	public LeagueMatchesSubscriber(LeagueMatchesPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onNext(Object o) {
		final Group group = (Group) o;

		presenter.runOnView(false, view -> {
			if (CollectionUtils.isNotEmpty(group.items)) {

				// report the ad of this list
				presenter.subscribeAds(group.meta);

				List<ListItem> matches = new ArrayList<>();

				MatchItem matchItem;
				LeagueMatchItem item;

				// Starts empty so the first match gets a header unless its formatted date trims to
				// an empty string.
				String date = "";
				String currentDate;

				int adPosition = -1;

				final Detail mainBanner = group.meta;

				if (mainBanner != null) {
					// the ad follows the match at the given index, at most the last one
					adPosition = mainBanner.rating >= group.items.size() - 1 ? group.items.size() - 1 : mainBanner.rating;
				}

				final List<MatchItem> items = group.items;

				for (int i = 0; i < items.size(); i++) {

					matchItem = items.get(i);
					currentDate = DeviceUtil.formatIsoDate(matchItem.date);

					// add a date header whenever the date changes
					if (date.compareToIgnoreCase(currentDate.trim()) != 0) {
						date = currentDate;
						matches.add(new DateItem(matchItem.date));
					}

					item = new LeagueMatchItem(matchItem.id, matchItem.date, matchItem.matchTime,
							matchItem.countryName, matchItem.countryLogo, matchItem.leagueName, matchItem.leagueLogo,
							matchItem.homeName, matchItem.homeLogo, matchItem.awayName, matchItem.awayLogo,
							matchItem.odd1, matchItem.oddX, matchItem.odd2, matchItem.percent1,
							matchItem.percentX, matchItem.percent2, matchItem.liveStatus, matchItem.liveTime,
							matchItem.homeRedCards, matchItem.awayRedCards, matchItem.liveScore, matchItem.goalFlag,
							matchItem.highlight, matchItem.viewIndex, matchItem.locked, matchItem.vipMessage);
					matches.add(item);

					// add ad to list
					if (adPosition == i) {
						matches.add(new AdItem(mainBanner.title, mainBanner.imageUrl, mainBanner.packageName,
								mainBanner.description, mainBanner.buttonText));
					}
				}

				presenter.matches = matches;
				view.setData(presenter.matches);
				view.showContent();
			} else {
				// Nulling the rows makes openFirstMatchDetails do nothing until a non-empty list
				// arrives.
				presenter.matches = null;
				view.showError(new MessageException(0, R.string.empty_league_matches),
						presenter.hasPendingRefresh);
			}
		});
	}

	@Override
	public void onError(final Throwable e) {
		e.getMessage();

		presenter.runOnView(false, view -> view.showError(CollectionUtils.buildException(e,
				R.string.network_error_matches, R.string.app_error_matches), presenter.hasPendingRefresh));
	}

	@Override
	public void onCompleted() {
		Logger.isLoggable(LeagueMatchesPresenter.TAG, "rx.onCompleted");
	}

}
