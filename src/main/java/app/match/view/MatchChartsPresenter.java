/*
 * Turns a match-details bus payload into a chart model for the view. When the state is subscribed
 * and carries settings, header and footer, four Price summaries are built through ScoreMapper and
 * shown; otherwise an error is shown. Mode clicks are sent back to the bus as IntPair events.
 */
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

import app.items.GoalSummary;
import app.data.pricing.Price;
import app.items.RecordSummary;
import app.items.ScoreSummary;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MatchChartsPresenter extends MatchDetailsBasePresenter<ScoresView> {

	/**
	 * TAG is derived from this class.
	 */
	private static final String TAG = Logger.getTag(MatchChartsPresenter.class);

	/**
	 * Last chart model built; it is replaced on each complete event and left as it was after an
	 * error.
	 */
	public Offer statsData;

	public MatchChartsPresenter(ConfigRequest provider, EventBus eventBus) {
        super(provider, eventBus);
    }

	@Subscribe
	public void onMatchDetailsLoadedEvent(PurchaseState values) {
		ifViewAttached(view ->
		{
			if (values.subscribed && values.subscription != null) {
				Config config = values.subscription;
				ifViewAttached(dv ->
				{
					LeagueHeader team = config.settings;
					if (team != null && config.header != null && config.footer != null) {

						// Header stats are summarised for tabs 1 and 0 and footer stats for tabs 2
						// and 0, next to the two team names from settings.
						statsData = new Offer(
								team.homeTeamName,
								team.awayTeamName,
								buildStats(config.header, 1),
								buildStats(config.header, 0),
								buildStats(config.footer, 2),
								buildStats(config.footer, 0)
						);
						dv.setData(statsData);
						dv.showContent();
					}
					else {
						dv.showError(null, false);
					}
				});
			} else {
				view.showError(null, false);
			}
		});
	}

	/**
	 * Runs the three ScoreMapper projections for the same tab and flattens them into one Price:
	 * wins, draws, losses, under, over and the three goal buckets.
	 */
	public final Price buildStats(TeamDetail stats, int tab) {

		ScoreMapper mapper = new ScoreMapper();
		RecordSummary points = mapper.getPoints(stats, tab);
		ScoreSummary record = mapper.getCounts(stats, tab);
		GoalSummary total = mapper.getTotals(stats, tab);

		return new Price(points.wins, points.draws, points.losses, record.under, record.over,
				total.goals01, total.goals23, total.goals46);
	}

	/**
	 * Only 1 and 2 post an event, as IntPair(0, 0) and IntPair(2, 0); any other value does
	 * nothing.
	 */
	public void onStatsModeClick(int i) {
		if (i == 1) eventBus.post(new IntPair(0, 0));
		else if (i == 2) eventBus.post(new IntPair(2, 0));
    }
}
