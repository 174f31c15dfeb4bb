/*
 * Renders a Layout2 league statistics result into LeagueStatsFragment: match count, progress bar,
 * three charts and four score lists. On completion or error it stops the refresh indicator, and an
 * error also shows the error state. All widgets are reached by casting the presenter's view, so
 * attachView must have run with a LeagueStatsFragment.
 */
package app.stats;

import com.welritix.apps.android.betdata.ui.stats.LeagueStatsFragment;
import com.welritix.apps.android.football.R;

import app.data.model.Layout2;
import app.items.LeagueStatModel;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

public class LeagueStatsSubscriber implements Observer<Layout2> {

    public final StatsPresenter view;

    public LeagueStatsSubscriber(StatsPresenter view) {
        this.view = view;
    }

    @Override
    public void onCompleted() {
        view.view.setRefreshing(false);
    }

    @Override
    public void onError(Throwable e) {
        view.view.setRefreshing(false);
        view.view.showError(0, null);
    }

    @Override
    public void onNext(Layout2 result) {


        // rows is shown as the matches played count and is also passed, with columnCount, to the
        // progress bar.
        int matchesPlayed = result.rows;


        //matches played column

        ((LeagueStatsFragment) view.view).mMatchesPlayed.setText(
                String.valueOf(matchesPlayed));

        //results progressbar

        ((LeagueStatsFragment) view.view).mProgressBar.setProgress(result.columnCount, result.rows);

        ((LeagueStatsFragment) view.view).mStatsCharts.setChartTitles(
                R.string.stat_chart_title_results_percent,
                R.string.stat_chart_title_underover_percent,
                R.string.stat_chart_title_total_goals_percent);

        //results chart

        ((LeagueStatsFragment) view.view).mStatsCharts.setChart1Data(new int[]{result.gutter, result.listMarginTop, result.listMarginBottom},
                new int[]{R.color.home_win_bg, R.color.draw_bg, R.color.away_win_bg},
                ((LeagueStatsFragment) view.view).getResources().getStringArray(R.array.stat_chart_league_stats_results_legends));

        //underover chart

        ((LeagueStatsFragment) view.view).mStatsCharts.setChart2Data(new int[]{result.listMarginLeft, result.listMarginRight},
                new int[]{R.color.under, R.color.over},
                ((LeagueStatsFragment) view.view).getResources().getStringArray(R.array.stat_chart_underover_legends));

        //totalgoals chart

        ((LeagueStatsFragment) view.view).mStatsCharts.setChart3Data(new int[]{result.paddingTop, result.paddingBottom, result.itemSpacing},
                new int[]{R.color.goals_01, R.color.goals_23, R.color.goals_46},
                ((LeagueStatsFragment) view.view).getResources().getStringArray(R.array.stat_chart_totalgoals_legends));

        // Each tile becomes one row: its label, plus position and weight as decimal strings; for
        // example, position 3 and weight 45 give "3" and "45".
        List<LeagueStatModel> l1List = new ArrayList<>();
        for (Layout2.Slot slot : result.tiles) {

            LeagueStatModel model = new LeagueStatModel(slot.label, String.valueOf(slot.position),
                            String.valueOf(slot.weight));
            l1List.add(model);
        }
        ((LeagueStatsFragment) view.view).resultsAdapter.items = l1List;
        ((LeagueStatsFragment) view.view).resultsAdapter.notifyDataSetChanged();

        List<LeagueStatModel> l2List = new ArrayList<>();
        // primarySlots feed the home win scores list.
        for (Layout2.Tile tile : result.primarySlots) {
                LeagueStatModel model = new LeagueStatModel(tile.label, String.valueOf(tile.position),
                        String.valueOf(tile.weight));
            l2List.add(model);
        }
        ((LeagueStatsFragment) view.view).homeWinScoresAdapter.items = l2List;
        ((LeagueStatsFragment) view.view).homeWinScoresAdapter.notifyDataSetChanged();

        List<LeagueStatModel> l3List = new ArrayList<>();
        // secondarySlots feed the draws scores list.
        for (Layout2.Tile tile : result.secondarySlots) {
                LeagueStatModel model = new LeagueStatModel(tile.label, String.valueOf(tile.position),
                        String.valueOf(tile.weight));
            l3List.add(model);
        }

        ((LeagueStatsFragment) view.view).drawsScoresAdapter.items = l3List;
        ((LeagueStatsFragment) view.view).drawsScoresAdapter.notifyDataSetChanged();

        List<LeagueStatModel> l4List = new ArrayList<>();
        // tertiarySlots feed the away win scores list.
        for (Layout2.Tile tile : result.tertiarySlots) {

            LeagueStatModel model = new LeagueStatModel(tile.label, String.valueOf(tile.position),
                    String.valueOf(tile.weight));
            l4List.add(model);
        }

        ((LeagueStatsFragment) view.view).awayWinScoresAdapter.items = l4List;
        ((LeagueStatsFragment) view.view).awayWinScoresAdapter.notifyDataSetChanged();
    }
}
