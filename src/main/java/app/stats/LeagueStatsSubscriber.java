package app.stats;

import com.welritix.apps.android.betdata.ui.stats.LeagueStatsFragment;
import com.welritix.apps.android.football.R;

import app.data.model.Layout2;
import app.item.LeagueStatModel;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

/**
 * Fills the league statistics screen from a Layout2 result; assumes the attached view is a
 * LeagueStatsFragment.
 */
public class LeagueStatsSubscriber implements Observer<Layout2> {

    public final StatsPresenter view;

    public LeagueStatsSubscriber(StatsPresenter view) {
        this.view = view;
    }

    @Override
    public void onCompleted() {
        // Loading is hidden on both completion and error so the spinner never stays up.
        view.view.showLoading(false);
    }

    @Override
    public void onError(Throwable e) {
        view.view.showLoading(false);
        // Error code 0 with no message is passed on every failure.
        view.view.showError(0, null);
    }

    @Override
    public void onNext(Layout2 result) {


        // The rows field is shown as the matches played count and also fed to the progress bar.
        int matchesPlayed = result.rows;


        //matches played column

        ((LeagueStatsFragment) view.view).mMatchesPlayed.setText(
                String.valueOf(matchesPlayed));

        //results progressbar

        ((LeagueStatsFragment) view.view).mProgressBar.setValues(result.columnCount, result.rows);

        ((LeagueStatsFragment) view.view).mStatsCharts.setHeaderTitles(
                R.string.stat_chart_title_results_percent,
                R.string.stat_chart_title_underover_percent,
                R.string.stat_chart_title_total_goals_percent);

        //results chart

        ((LeagueStatsFragment) view.view).mStatsCharts.setResultsChartData(new int[]{result.gutter, result.marginTop, result.marginBottom},
                new int[]{R.color.home_win_bg, R.color.draw_bg, R.color.away_win_bg},
                ((LeagueStatsFragment) view.view).getResources().getStringArray(R.array.stat_chart_league_stats_results_legends));

        //underover chart

        ((LeagueStatsFragment) view.view).mStatsCharts.setUnderOverChartData(new int[]{result.marginLeft, result.marginRight},
                new int[]{R.color.under, R.color.over},
                ((LeagueStatsFragment) view.view).getResources().getStringArray(R.array.stat_chart_underover_legends));

        //totalgoals chart

        ((LeagueStatsFragment) view.view).mStatsCharts.setTotalGoalsChartData(new int[]{result.paddingTop, result.paddingBottom, result.spacing},
                new int[]{R.color.goals_01, R.color.goals_23, R.color.goals_46},
                ((LeagueStatsFragment) view.view).getResources().getStringArray(R.array.stat_chart_totalgoals_legends));

        List<LeagueStatModel> l1List = new ArrayList<>();
        // Column 1 comes from tiles; columns 2 to 4 come from the primary, secondary and tertiary
        // slot lists.
        for (Layout2.Slot slot : result.tiles) {

            // Position and weight are shown as text, e.g. 3 becomes "3".
            LeagueStatModel model = new LeagueStatModel(slot.label, String.valueOf(slot.position),
                            String.valueOf(slot.weight));
            l1List.add(model);
        }
        ((LeagueStatsFragment) view.view).column1Adapter.data = l1List;
        ((LeagueStatsFragment) view.view).column1Adapter.notifyDataSetChanged();

        List<LeagueStatModel> l2List = new ArrayList<>();
        for (Layout2.Tile tile : result.primarySlots) {
                LeagueStatModel model = new LeagueStatModel(tile.label, String.valueOf(tile.position),
                        String.valueOf(tile.weight));
            l2List.add(model);
        }
        ((LeagueStatsFragment) view.view).column2Adapter.data = l2List;
        ((LeagueStatsFragment) view.view).column2Adapter.notifyDataSetChanged();

        List<LeagueStatModel> l3List = new ArrayList<>();
        for (Layout2.Tile tile : result.secondarySlots) {
                LeagueStatModel model = new LeagueStatModel(tile.label, String.valueOf(tile.position),
                        String.valueOf(tile.weight));
            l3List.add(model);
        }

        ((LeagueStatsFragment) view.view).column3Adapter.data = l3List;
        ((LeagueStatsFragment) view.view).column3Adapter.notifyDataSetChanged();

        List<LeagueStatModel> l4List = new ArrayList<>();
        for (Layout2.Tile tile : result.tertiarySlots) {

            LeagueStatModel model = new LeagueStatModel(tile.label, String.valueOf(tile.position),
                    String.valueOf(tile.weight));
            l4List.add(model);
        }

        ((LeagueStatsFragment) view.view).column4Adapter.data = l4List;
        ((LeagueStatsFragment) view.view).column4Adapter.notifyDataSetChanged();
    }
}
