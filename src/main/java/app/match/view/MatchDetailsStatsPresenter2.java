/*
 * Loads per-team statistics for a match and shows them as a Price summary, using the
 * observable-loading base to fetch TeamDetail off the main thread and map it through transform.
 * mode and selectedTab choose what is fetched and which tab ScoreMapper summarises. FlaggedCount
 * events from the bus can switch the tab unless modeLocked is set. The presenter registers on the
 * bus when a view attaches and unregisters on detach.
 */
package app.match.view;

import app.data.model.TeamDetail;
import app.data.repository.FootballRepositoryImpl;
import app.data.request.SettingsRequest;
import app.info.model.FlaggedCount;
import app.info.model.PurchaseState;
import app.mvp.base.ObservablePresenter;
import app.match.mapper.ScoreMapper;

import app.items.GoalSummary;
import app.data.pricing.Price;
import app.items.RecordSummary;
import app.items.ScoreSummary;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;

public class MatchDetailsStatsPresenter2 extends ObservablePresenter<InfoView, TeamDetail, Price> {

	public SettingsRequest dataProvider;

	public int mode;
	public int selectedTab;
	public boolean modeLocked;
	public int matchId;

	public EventBus eventBus;

	public MatchDetailsStatsPresenter2(SettingsRequest provider, EventBus eventBus) {
		this.dataProvider = provider;
		this.eventBus = eventBus;
	}

	@Subscribe
	public void onMatchDetailsChangedModeEvent(FlaggedCount value) {
		ifViewAttached(view ->
		{
			// While locked, mode events are dropped; updateModeState sets and clears the lock.
			if (modeLocked)
				return;

			// The event applies only when its flag matches the mode: mode 1 with enabled, or mode
			// 2 without. Example: in mode 1, an enabled event with count 3 reloads with tab 3; the
			// same event in mode 2 is ignored.
			if ((mode == 1 && value.enabled) || (mode == 2 && !value.enabled)) {
				selectedTab = value.count;
				loadStats(matchId, mode, selectedTab, false);
			}
		});
    }

	@Subscribe
	public void onMatchDetailsLoadedEvent(PurchaseState values) {

		ifViewAttached(view -> {
			if (values.subscribed) {
				// The state's status is used as the match id, and the tab restarts at 0.
				int id = values.status;
				loadStats(id, mode, 0, false);
			} else {
				// Clears the base's cached data and shows all-zero counts.
				data = null;
				view.setData(new Price(0, 0, 0, 0, 0, 0, 0, 0));
			}
		});
	}

	@Override
	public void attachView(InfoView view) {
	    super.attachView(view);

		if (!eventBus.isRegistered(this)) eventBus.register(this);
	}

	@Override
	public void onError(Throwable e) {
		super.onError(e);
		data = null;
	}

	@Override
	public boolean isEmpty(TeamDetail data) {
		return data == null;
	}

	@Override
	public Exception toException(Throwable error) {
		return null;
	}

	@Override
	public Exception getEmptyError() {
		return null;
	}

	@Override
	public Price transform(TeamDetail data) {
		ScoreMapper mapper = new ScoreMapper();
		RecordSummary points = mapper.getPoints(data, selectedTab);
		ScoreSummary counts = mapper.getCounts(data, selectedTab);
		GoalSummary total = mapper.getTotals(data, selectedTab);

		return new Price(points.wins, points.draws, points.losses, counts.under, counts.over,
				total.goals01, total.goals23, total.goals46);
	}

    @Override
	public void detachView() {
	    super.detachView();

		eventBus.unregister(this);
	}

	/**
	 * Fields are written before the fetch starts, so transform and later mode events see the new
	 * match, tab and mode. The fetch runs on the io scheduler, results are delivered on the
	 * Android main thread, and order is passed through to loadData.
	 */
	public void loadStats(int id, int index, int num, boolean order) {
		matchId = id;
		selectedTab = num;
		mode = index;

		loadData(((FootballRepositoryImpl) dataProvider.api)
						.getTeam(id, index)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
				, order);
	}

	/**
	 * Sets mode and tab without loading; passing true for state blocks mode events until this is
	 * called again with false.
	 */
	public void updateModeState(int value, int index, boolean state) {
		mode = value;
		selectedTab = index;
		modeLocked = state;
	}
}
