package app.match.view;

import app.data.model.TeamDetail;
import app.data.repository.FootballRepositoryImpl;
import app.data.request.SettingsRequest;
import app.info.model.FlaggedCount;
import app.info.model.PurchaseState;
import app.mvp.base.DataPresenter;
import app.match.mapper.ScoreMapper;

import app.ui.model.GoalSummary;
import app.ui.model.Price;
import app.ui.model.RecordSummary;
import app.ui.model.ScoreSummary;

import k.b.a.c_2;
import k.b.a.m;

import l.j.b.a_2;

import rx.schedulers.Schedulers;

public class MatchDetailsStatsPresenter2 extends DataPresenter<StatsView, TeamDetail, Price> {

	public SettingsRequest dataProvider;

	public int mode;
	public int selectedTab;
	public boolean modeLocked;
	public int matchId;

	public c_2 eventBus;

	public MatchDetailsStatsPresenter2(SettingsRequest provider, c_2 eventBus) {
		this.dataProvider = provider;
		this.eventBus = eventBus;
	}

	@m
	public void onMatchDetailsChangedModeEvent(FlaggedCount value) {
		a(view ->
		{
			// While locked, mode change events are ignored entirely.
			if (modeLocked)
				return;

			// Mode 1 follows enabled events and mode 2 follows disabled ones; for example mode 2
			// with enabled false reloads with value.count as the tab.
			if ((mode == 1 && value.enabled) || (mode == 2 && !value.enabled)) {
				selectedTab = value.count;
				loadStats(matchId, mode, selectedTab, false);
			}
		});
    }

	@m
	public void onMatchDetailsLoadedEvent(PurchaseState values) {

		a(view -> {
			if (values.subscribed) {
				int id = values.status;
				// A new match always reloads at tab 0, keeping the current mode.
				loadStats(id, mode, 0, false);
			} else {
				data = null;
				// The unsubscribed view receives an all-zero Price.
				view.setData(new Price(0, 0, 0, 0, 0, 0, 0, 0));
			}
		});
	}

	@Override
	public void a(StatsView view) {
	    super.a(view);

		// Registration is checked first so a second attach does not register twice.
		if (!eventBus.a(this)) eventBus.c(this);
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
	public Exception mapError(Throwable error) {
		// Errors and empty results map to null exceptions, so no specific error is given.
		return null;
	}

	@Override
	public Exception getEmptyError() {
		return null;
	}

	@Override
	public Price mapData(TeamDetail data) {
		ScoreMapper mapper = new ScoreMapper();
		RecordSummary points = mapper.getPoints(data, selectedTab);
		ScoreSummary counts = mapper.getCounts(data, selectedTab);
		GoalSummary total = mapper.getTotals(data, selectedTab);

		return new Price(points.wins, points.draws, points.losses, counts.scored, counts.conceded,
				total.total, total.home, total.away);
	}

    @Override
	public void a() {
	    super.a();

		eventBus.d(this);
	}

	public void loadStats(int id, int index, int num, boolean order) {
		// State is stored before subscribing so mapData and later mode events use the same match,
		// tab and mode.
		matchId = id;
		selectedTab = num;
		mode = index;

		subscribe(((FootballRepositoryImpl) dataProvider.api)
						.getTeam(id, index)
						.b(Schedulers.io())
						.a(a_2.a())
				, order);
	}

	public void updateModeState(int value, int index, boolean state) {
		mode = value;
		selectedTab = index;
		modeLocked = state;
	}
}
