package app.match.view;

import app.data.media.Logger;
import app.data.model.Config;
import app.data.model.LeagueHeader;
import app.data.model.Offer;
import app.data.model.TeamDetail;
import app.data.request.ConfigRequest;
import app.info.model.IntPair;
import app.info.model.PurchaseState;
import app.match.mapper.ScoreMapper;

import app.ui.model.GoalSummary;
import app.ui.model.Price;
import app.ui.model.RecordSummary;
import app.ui.model.ScoreSummary;

import k.b.a.c_2;
import k.b.a.m;

public class MatchChartsPresenter extends MatchDetailsBasePresenter<ScoresView> {

	/**
	 * TAG is derived from MatchOverviewPresenter, not from this class.
	 */
	private static final String TAG = Logger.getTag(MatchOverviewPresenter.class);

	public Offer statsData;

	public MatchChartsPresenter(ConfigRequest provider, c_2 eventBus) {
        super(provider, eventBus);
    }

	@m
	public void onMatchDetailsLoadedEvent(PurchaseState values) {
		a(view ->
		{
			if (values.subscribed && values.subscription != null) {
				Config config = values.subscription;
				a(dv ->
				{
					LeagueHeader team = config.settings;
					// Settings, header and footer must all be present; otherwise the view gets a
					// null error.
					if (team != null && config.header != null && config.footer != null) {

						statsData = new Offer(
								team.homeTeamName,
								team.awayTeamName,
								buildStats(config.header, 1),
								buildStats(config.header, 0),
								buildStats(config.footer, 2),
								buildStats(config.footer, 0)
						);
						dv.setData(statsData);
						dv.a();
					}
					else {
						dv.a(null, false);
					}
				});
			} else {
				view.a(null, false);
			}
		});
	}

	public final Price buildStats(TeamDetail stats, int tab) {

		ScoreMapper mapper = new ScoreMapper();
		RecordSummary points = mapper.getPoints(stats, tab);
		ScoreSummary record = mapper.getCounts(stats, tab);
		GoalSummary total = mapper.getTotals(stats, tab);

		return new Price(points.wins, points.draws, points.losses, record.scored, record.conceded,
				total.total, total.home, total.away);
	}

	public void onStatsModeClick(int i) {
		// 1 posts IntPair(0, 0), 2 posts IntPair(2, 0), other values post nothing.
		if (i == 1) eventBus.b(new IntPair(0, 0));
		else if (i == 2) eventBus.b(new IntPair(2, 0));
    }
}
