/*
 * Fills the standings view from a match-details state on the bus: the league table, the two
 * highlighted positions with home and away colours, and the team and season ids later used to ask
 * the view for counts. Without usable data it shows a two-row placeholder, or an empty table with
 * default details. The ids persist between events and are partly reset on detach.
 */
package app.match.view;

import com.welritix.apps.android.football.R;

import app.data.media.Logger;
import app.data.model.Config;
import app.data.model.LeagueHeader;
import app.data.model.Standing;
import app.data.request.ConfigRequest;
import app.info.model.PurchaseState;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MatchDetailsStandingsPresenter extends MatchDetailsBasePresenter<StandingsView> {

    public static final String TAG = Logger.getTag(MatchDetailsStandingsPresenter.class);

    /**
     * Copied from the last complete state. homeTeamId survives detach, while the other two are
     * reset.
     */
    public int homeTeamId;
    public int awayTeamId;
    public int seasonId;

    public MatchDetailsStandingsPresenter(ConfigRequest provider, EventBus eventBus) {
        super(provider, eventBus);
    }

    @Override
    public void detachView() {
        super.detachView();

        // Clearing these two makes highlightTeams do nothing until the next complete event sets
        // them again.
        awayTeamId = seasonId = 0;
    }

    /**
     * Asks the view for counts only when the away team id and the season id are both non-zero,
     * which is not the case before the first complete event or after a detach.
     */
    public void highlightTeams() {
        ifViewAttached(view ->
        {
            if (awayTeamId != 0 && seasonId != 0)
                view.setCounts(seasonId, homeTeamId, awayTeamId);
        });
    }

    @Subscribe
    public void onMatchDetailsLoaded(PurchaseState values) {

        Logger.isLoggable(TAG, "onMatchDetailsLoaded");

        ifViewAttached(view ->
        {
            if (values.subscribed) {
                // The subscription is used without a null check, so a subscribed state must carry
                // one, along with settings whenever pages and layout are present.
                final Config config = values.subscription;
                ifViewAttached(dv -> {
                    if (config.pages.size() > 0 && config.layout != null) {

                        LeagueHeader settings = config.settings;
                        // Stored for highlightTeams; seasonId takes the league id from settings.
                        homeTeamId = settings.homeTeamId;
                        awayTeamId = settings.awayTeamId;
                        seasonId = settings.leagueId;

                        dv.setStandings(config.pages);

                        // When the first team of the layout is not the home team the colours are
                        // swapped, so each side keeps its own colour.
                        if (config.settings.homeTeamId == config.layout.firstTeamId) {
                            // Example: if layout.firstTeamId equals the home id, say 12,
                            // firstPosition gets home_win_bg and secondPosition gets away_win_bg;
                            // otherwise the two colours are exchanged.
                            dv.setDetails(
                                    config.layout.teamsCount,
                                    config.layout.firstPosition,
                                    R.color.home_win_bg,
                                    config.layout.secondPosition,
                                    R.color.away_win_bg
                            );
                        } else {

                            dv.setDetails(
                                    config.layout.teamsCount,
                                    config.layout.firstPosition,
                                    R.color.away_win_bg,
                                    config.layout.secondPosition,
                                    R.color.home_win_bg

                            );
                        }

                        dv.showContent();
                        // The complete path leaves refreshing set to true, and the placeholder
                        // path below sets it to false.
                        dv.setRefreshing(true);
                    } else {

                        // Placeholder: two blank zero-valued rows, a team count of 10, and zero
                        // positions and colours.
                        int top = 10;

                        Standing topTeam = new Standing("", 0, 0, 0, 0, 0, 0, 0, 0, 0, true);
                        Standing bottomTeam = new Standing("", 0, 0, 0, 0, 0, 0, 0, 0, 0, true);

                        List<Standing> standings = new ArrayList<>();
                        standings.add(topTeam);
                        standings.add(bottomTeam);

                        dv.setStandings(standings);

                        dv.setDetails(
                                top,
                                0,
                                0,
                                0,
                                0
                        );
                        dv.showContent();
                        dv.setRefreshing(false);
                    }
                });
            } else {
                // Not subscribed: the view shows content with an empty table and the same default
                // details, and the refreshing state is not touched.
                view.showContent();
				view.setStandings(new ArrayList<>());
                view.setDetails(
                        10,
                        0,
                        0,
                        0,
                        0
                );
            }
        });
    }
}
