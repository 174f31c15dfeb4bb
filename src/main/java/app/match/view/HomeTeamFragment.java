/*
 * Builds the home team tab: it inflates the tab's layout, then points both the results view and
 * the charts view at the fragment's match id, with the home team flag set.
 */
package app.match.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welritix.apps.android.betdata.ui.matchdetails.MatchDetailsStatsView;
import com.welritix.apps.android.betdata.ui.matchdetails.MatchDetailsTeamResultsView;
import com.welritix.apps.android.football.R;

/**
 Displays information on the home team of a match.
 */
public class HomeTeamFragment extends MatchDetailsTabFragment {
    public MatchDetailsTeamResultsView teamResultsView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_match_details_home_team, container, false);
        teamResultsView = (MatchDetailsTeamResultsView) v.findViewById(R.id.home_team_results);
        // matchId is read once, when the view is created, so a later change to it does not reach
        // these views.
        teamResultsView.setMatchId(matchId);
        teamResultsView.setIsForHomeTeam(true);

        // The cast fails if the layout holds a view of another type under this id.
        MatchDetailsStatsView statsView =
                (MatchDetailsStatsView) v.findViewById(R.id.home_team_charts);
        statsView.setMatchId(matchId);
        statsView.setIsHomeTeam(true);
        return v;
    }
}
