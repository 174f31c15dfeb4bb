/*
 * Away-side tab of match details: inflates its layout and points both the results list and the
 * stats charts at the tab's match id, each flagged as the away team.
 */
package app.match.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welritix.apps.android.betdata.ui.matchdetails.MatchDetailsStatsView;
import com.welritix.apps.android.betdata.ui.matchdetails.MatchDetailsTeamResultsView;
import com.welritix.apps.android.football.R;

public class AwayTeamFragment extends MatchDetailsTabFragment {

	public MatchDetailsTeamResultsView teamResultsView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// The results view stays reachable through the public field after creation, while the
		// charts view is configured once here and not kept.
		View rootView = inflater.inflate(R.layout.fragment_match_details_away_team, container, false);

		teamResultsView = (MatchDetailsTeamResultsView) rootView.findViewById(R.id.away_team_results);
		teamResultsView.setMatchId(matchId);
		teamResultsView.setIsForHomeTeam(false);

		MatchDetailsStatsView charts = (MatchDetailsStatsView) rootView.findViewById(R.id.away_team_charts);
		charts.setMatchId(matchId);
		charts.setIsHomeTeam(false);

		return rootView;
	}
}
