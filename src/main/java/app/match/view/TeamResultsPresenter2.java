/*
 * Shows recent results for one team of a match. On a subscribed match-details event, it loads that
 * team's matches through TeamMatchesSubscriber, and row clicks either highlight matches in the
 * view or post a mode event. A load can also post a FlaggedCount, which
 * MatchDetailsStatsPresenter2 uses to switch its tab. One fetch is tracked at a time, and the rows
 * shown are kept in items so that click positions map to matches.
 */
package app.match.view;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import app.data.media.Logger;
import app.data.model.LeagueHeader;
import app.data.model.MatchSummary;
import app.data.repository.FootballRepositoryImpl;
import app.data.request.SectionListRequest;
import app.info.model.FlaggedCount;
import app.info.model.IntPair;
import app.info.model.PurchaseState;

import app.items.DetailsModel;
import app.items.ListItem;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscription;

import rx.schedulers.Schedulers;

public class TeamResultsPresenter2 extends MvpBasePresenter<TeamStatsView> {

	public static final String TAG = Logger.getTag(TeamResultsPresenter2.class);

	public final SectionListRequest dataProvider;

	/**
	 * Chooses the side: the home or away team name, the fetch flag and the first IntPair value.
	 */
	public boolean isHomeTeam;
	/**
	 * Team index of the last load, reused by postModeEvent.
	 */
	public int selectedIndex;
	public boolean showRecent;

	public EventBus eventBus;

	public Subscription subscription;

	/**
	 * Rows last shown, set by TeamMatchesSubscriber and cleared on errors or unsubscribed events;
	 * while null, clicks do nothing.
	 */
	public List<ListItem> items;

	public TeamResultsPresenter2(SectionListRequest provider, EventBus eventBus) {
		this.dataProvider = provider;
		this.eventBus = eventBus;
	}

	public void setShowRecent(boolean value) {
		showRecent = value;
	}

	public void postModeEvent() {
		// Example: on the away side with selectedIndex 1, this posts IntPair(2, 1).
		eventBus.post(new IntPair(isHomeTeam ? 0 : 2, selectedIndex));
	}

	@Subscribe
	public void onMatchDetailsLoaded(PurchaseState values) {

		ifViewAttached(dv ->
		{
			if (values.subscribed) {

				// status doubles as the match id for the view and the fetch, and settings must be
				// present to pick the team name.
				dv.setMatchId(values.status);

				LeagueHeader header = values.subscription.settings;
				loadTeamResults(
						values.status,
						isHomeTeam,
						0,
						false,
						showRecent,
                        isHomeTeam ? header.homeTeamName : header.awayTeamName
				);

				// reset follows the load request, and the results arrive later through the
				// subscriber.
				dv.reset();
			} else {
				items = null;
				dv.showError(null, false);
			}
		});
	}

	@Override
	public void attachView(TeamStatsView view) {
	    super.attachView(view);

		// Registers only once, even across repeated attaches.
		if (eventBus != null && !eventBus.isRegistered(this)) eventBus.register(this);
	}

    @Override
	public void detachView() {
	    super.detachView();

	    eventBus.unregister(this);
	}

	public void loadTeamResults(int id, boolean highlight, int team, boolean mode, boolean order, String name) {
		// A zero id loads nothing and leaves the view as it is.
		if (id != 0) {
			ifViewAttached(view ->
			{
				// An unfinished earlier fetch is cancelled so that its results cannot replace
				// newer ones.
				if (subscription != null && !subscription.isUnsubscribed())
					subscription.unsubscribe();

				selectedIndex = team;

				// Only when mode is true does the load notify listeners, with highlight as the
				// flag and team as the count.
				if (mode) eventBus.post(new FlaggedCount(highlight, team));

				view.setTeamName(name);
				view.showLoading(true);
				// highlight and team select the fetched list; order only decides, in the
				// subscriber, whether the list is trimmed.
				subscription = ((FootballRepositoryImpl) dataProvider.api).getLeagueStandings(id, highlight, team)
						.subscribeOn(Schedulers.io())
						.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
						.subscribe(new TeamMatchesSubscriber(this, order));
			});
		}
	}

	/**
	 * Returns the first six entries when flag is set and there are more than six, as a view onto
	 * the same list; for example, 10 matches give 6 and 4 matches give 4.
	 */
	public final List<MatchSummary> limitList(List<MatchSummary> list, boolean flag) {
		if (flag && list.size() > 6)
			return list.subList(0, 6);
		return list;
	}

	public void onItemClick(final int position) {
		ifViewAttached(dv ->
		{
			if (items != null) {
				// position must index into items.
				ListItem item = items.get(position);
				// Example: with rows whose ids are 5 and 9, clicking the first calls
				// highlightTeam(5, [5, 9]); any other row type posts the mode event instead.
				if (item instanceof DetailsModel) {
					int highlight1 = ((DetailsModel) item).id;
					List<ListItem> items = this.items;
					List<DetailsModel> blobs = new ArrayList<>();

					for (ListItem displayable : items) {
						if (displayable instanceof DetailsModel)
							blobs.add((DetailsModel) displayable);
					}

					int[] highlight2 = new int[blobs.size()];
					for (int i = 0; i < blobs.size(); i++) {
						highlight2[i] = blobs.get(i).id;
					}

					dv.highlightTeam(highlight1, highlight2);
				} else {
					postModeEvent();
				}
			}
		});
	}

	public void setHomeTeam(boolean value) {
		isHomeTeam = value;
	}

	/**
	 * Lets the results subscriber act on the view while one is attached.
	 */
	public static void ifAttached(TeamResultsPresenter2 presenter, MvpBasePresenter.ViewAction<TeamStatsView> action) {
		presenter.ifViewAttached(action);
	}
}
