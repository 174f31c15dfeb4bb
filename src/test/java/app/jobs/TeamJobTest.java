/*
 * Exercises the team details and league table screens under Robolectric, starting from rows of the
 * leagues tab that LeaguesTestBase sets up. Most tests tap a table or form row, follow the started
 * intent into TeamDetailsActivity and await the asynchronously loaded team name. They then assert
 * on the results list, the three stats pie charts, and next and previous stepping between teams in
 * table order. Other cases cover a load interrupted by a pause, the venue tabs and the league
 * switch filtering the results, and a locked next match that returns to MainActivity, whose chosen
 * bottom tab must survive recreation.
 */
package app.jobs;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.welritix.apps.android.betdata.ui.MainActivity;
import com.welritix.apps.android.betdata.ui.leagues.LeaguesFragment;
import com.welritix.apps.android.betdata.ui.matches.MatchesFragment;
import com.welritix.apps.android.betdata.ui.tables.LeagueTableActivity;
import com.welritix.apps.android.betdata.ui.teams.TeamDetailsActivity;
import com.welritix.apps.android.football.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The team details screen (teams/selected_team.php) and the league table screen, opened from the
 * rows of a league's table and form pages.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamJobTest extends LeaguesTestBase {

    @Test
    public void tableRowOpensTheTeamAndItsLeagueTable() {
        LeaguesFragment leagues = openLeaguesTab();
        tapTableRow(leagues, "Millhaven Town");

        TeamDetailsActivity team = follow(leagues.requireActivity(), TeamDetailsActivity.class).get();
        // The team loads after the activity starts, so the name is awaited before any list is
        // read.
        await("the team", () -> "Millhaven Town".contentEquals(team.mTeamName.getText()));
        // next matches: 108 today, 110 in four days
        assertEquals(asList("Millhaven Town", "Redport FC"), texts(team.mNextMatchesRecyclerView, R.id.home_team_name));
        // results 105, 103, 102 (all, newest first) and their statistics
        assertEquals(asList("Redport FC", "Kingsbridge United", "Millhaven Town"),
                texts(team.mResultsView, R.id.home_team_name));
        // Each chart's slices add up to the three results listed above: 1+1+1, 1+2 and 1+0+2 all
        // give 3.
        assertEquals(asList(1, 1, 1), slices(team.mStatsView.chart1));
        assertEquals(asList(1, 2), slices(team.mStatsView.chart2));
        assertEquals(asList(1, 0, 2), slices(team.mStatsView.chart3));

        // Stepping follows the table order Redport, Millhaven, Kingsbridge, Eastwick: Next from
        // Millhaven reaches Kingsbridge, and Previous twice from there reaches Redport.
        team.mNext.performClick();
        await("the next team", () -> "Kingsbridge United".contentEquals(team.mTeamName.getText()));
        team.mPrevious.performClick();
        await("the team again", () -> "Millhaven Town".contentEquals(team.mTeamName.getText()));
        team.mPrevious.performClick();
        await("the first team", () -> "Redport FC".contentEquals(team.mTeamName.getText()));

        // The screen now shows Redport FC, so its first league's table is opened and the
        // highlighted row should be Redport's.
        team.mLeaguesContainer.getChildAt(0).findViewById(R.id.league_table_button).performClick();
        LeagueTableActivity tableScreen = follow(team, LeagueTableActivity.class).get();
        View tableView = tableScreen.findViewById(R.id.league_table_recycler_view);
        // The table loads asynchronously; the test waits until all four team names are shown.
        await("the league table", () -> texts(tableView, R.id.teamName).size() == 4);
        assertEquals(asList("Redport FC", "Millhaven Town", "Kingsbridge United", "Eastwick Rovers"),
                texts(tableView, R.id.teamName));
        // the team's row is highlighted
        List<Boolean> highlighted = new ArrayList<>();
        // Positions 1 to 4 are read to match the four team names asserted above. A row counts as
        // highlighted when its background view has a drawable.
        for (int i = 1; i <= 4; i++) {
            highlighted.add(((RecyclerView) tableView).findViewHolderForAdapterPosition(i).itemView
                    .findViewById(R.id.league_table_item_background).getBackground() != null);
        }
        assertEquals(asList(true, false, false, false), highlighted);
    }

    @Test
    public void aTeamLoadCutShortByAPauseStartsAgainOnResume() {
        LeaguesFragment leagues = openLeaguesTab();
        tapTableRow(leagues, "Millhaven Town");
        // the screen goes to the background before its load has answered
        Intent next = shadowOf(leagues.requireActivity()).getNextStartedActivity();
        // The activity is built by hand from the started intent so a pause can be placed between
        // the first resume and the load's answer. The team name only appears if the second resume
        // starts the load again.
        TeamDetailsActivity team = Robolectric.buildActivity(TeamDetailsActivity.class, next)
                .create().start().resume().pause().resume().visible().get();
        await("the team", () -> "Millhaven Town".contentEquals(team.mTeamName.getText()));
    }

    @Test
    public void teamResultsFollowTheHomeAllAwayTabsAndTheLeagueSwitch() {
        LeaguesFragment leagues = openLeaguesTab();
        // (the form page reads the team names the other pages stored)
        pageTexts(leagues, 0, R.id.home_team_name);
        pageTexts(leagues, 3, R.id.teamName);
        // Page 3 of the leagues pager is the form page, and its row for Redport FC opens that
        // team.
        RecyclerView forms = page(leagues, 3).getView().findViewById(R.id.recycler_view);
        rowWith(forms, R.id.teamName, "Redport FC").performClick();
        TeamDetailsActivity team = follow(leagues.requireActivity(), TeamDetailsActivity.class).get();
        await("the team", () -> "Redport FC".contentEquals(team.mTeamName.getText()));
        // all: 105 and 101 at home, 104 away; two wins and a draw
        assertEquals(asList("Redport FC", "Eastwick Rovers", "Redport FC"), texts(team.mResultsView, R.id.home_team_name));
        assertEquals(asList(2, 1, 0), slices(team.mStatsView.chart1));

        team.mResultsView.tabLayout.getTabAt(0).select();
        // The home tab reloads the results; waiting for two rows shows that the filter has been
        // applied.
        await("the home results", () -> texts(team.mResultsView, R.id.home_team_name).size() == 2);
        assertEquals(asList("Millhaven Town", "Kingsbridge United"), texts(team.mResultsView, R.id.away_team_name));
        // The chart follows the tab: two home results give [2, 0, 0], and the single away result
        // gives [0, 1, 0].
        assertEquals(asList(2, 0, 0), slices(team.mStatsView.chart1));

        team.mResultsView.tabLayout.getTabAt(2).select();
        await("the away results", () -> texts(team.mResultsView, R.id.home_team_name).equals(asList("Eastwick Rovers")));
        assertEquals(asList(0, 1, 0), slices(team.mStatsView.chart1));

        // with its only league switched off nothing is counted, also after stepping to a team and back
        team.mNext.performClick();
        await("the next team", () -> "Millhaven Town".contentEquals(team.mTeamName.getText()));
        team.mPrevious.performClick();
        await("the team again", () -> "Redport FC".contentEquals(team.mTeamName.getText()));
        // The switch belongs to the team's first, and here only, league row.
        team.mLeaguesContainer.getChildAt(0).findViewById(R.id.league_switch).performClick();
        await("no results", () -> texts(team.mResultsView, R.id.home_team_name).isEmpty());
        assertEquals(asList(0, 0, 0), slices(team.mStatsView.chart1));
    }

    @Test
    public void aLockedNextMatchOpensTheSubscribeTabAndAnotherTabChosenThereOutlivesRecreation() {
        LeaguesFragment leagues = openLeaguesTab();
        clickRow(navList(leagues), "La Liga");
        await("La Liga to open", () -> "La Liga".contentEquals(leagues.mToolbarLeagueName.getText()));
        tapTableRow(leagues, "Deportivo Luna");
        TeamDetailsActivity team = follow(leagues.requireActivity(), TeamDetailsActivity.class).get();
        await("the team", () -> "Deportivo Luna".contentEquals(team.mTeamName.getText()));
        // 207 is locked
        rowWith(team.mNextMatchesRecyclerView, R.id.away_team_name, "Real Costa").performClick();

        ActivityController<MainActivity> main = follow(team, MainActivity.class);
        TabLayout tabs = main.get().findViewById(R.id.bottom_nav_bar);
        // MainActivity opens on bottom tab 3.
        assertEquals(3, tabs.getSelectedTabPosition());
        tabs.getTabAt(1).select();
        // After recreation the bottom tab must still be 1, and content_container must hold a
        // MatchesFragment, the fragment shown for that tab.
        main.recreate();
        assertEquals(1, ((TabLayout) main.get().findViewById(R.id.bottom_nav_bar)).getSelectedTabPosition());
        assertTrue(main.get().getSupportFragmentManager().findFragmentById(R.id.content_container) instanceof MatchesFragment);
    }

    /** Taps the team's row on the league's table page. */
    static void tapTableRow(LeaguesFragment leagues, String team) {
        // Page 2 of the leagues pager is the table page; its team names are read before the
        // table's row for the team is looked up and clicked.
        pageTexts(leagues, 2, R.id.teamName);
        RecyclerView table = page(leagues, 2).getView().findViewById(R.id.league_table_recycler_view);
        rowWith(table, R.id.teamName, team).performClick();
    }
}
