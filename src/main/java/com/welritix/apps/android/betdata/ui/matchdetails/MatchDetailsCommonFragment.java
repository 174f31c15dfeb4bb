/*
 * Builds the common match details screen. It reads the match id from its arguments, inflates a
 * layout with home and away results, alerts and stats views, and gives each of those views the id
 * and its side. While started, it listens on the default EventBus and scrolls back to the top
 * whenever a PurchaseState with a subscription arrives. ButterKnife sets the scroll view field in
 * onCreateView and clears it in onDestroyView, which comes after onStop, so the event handler only
 * runs while that field is bound.
 */
package com.welritix.apps.android.betdata.ui.matchdetails;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.welritix.apps.android.football.R;

import app.info.model.PurchaseState;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MatchDetailsCommonFragment extends Fragment {

    public int matchId;

    public Unbinder unbinder;

    public NestedScrollView nestedScrollView;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // onCreate runs before onCreateView, so the id is ready when the child views are set
            // up; without arguments it stays 0.
            matchId = getArguments().getInt("com.welritix.apps.android.football.intent.extra.MATCH_ID");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_match_details_common, container, false);

        unbinder = ButterKnife.bind(this, rootView);

        // Home
        MatchDetailsTeamResultsView homeTeamResults = rootView.findViewById(R.id.home_team_results);
        // findViewById returns null when the layout has no view with this id, so each child view
        // is configured only if it is present.
        if (homeTeamResults != null) {
            homeTeamResults.setMatchId(matchId);
            homeTeamResults.setIsForHomeTeam(true);
            homeTeamResults.setShouldLimitResults(true);
        }
        MatchDetailsAlertsView matchDetailsAlertsView = rootView.findViewById(R.id.home_match_alerts);
        if (matchDetailsAlertsView != null) {
            // The home alerts view gets team type 1; the away alerts view below gets 2.
            matchDetailsAlertsView.setTeamType(1);
        }
        MatchDetailsStatsView homeStatsView = rootView.findViewById(R.id.home_team_charts);
        if (homeStatsView != null) {
            homeStatsView.setMatchId(matchId);
            homeStatsView.setIsHomeTeam(true);
            homeStatsView.setShouldIgnoreChangeTabEvents(true);
        }
        // Away
        MatchDetailsTeamResultsView awayTeamResults = rootView.findViewById(R.id.away_team_results);
        if (awayTeamResults != null) {
            awayTeamResults.setMatchId(matchId);
            awayTeamResults.setIsForHomeTeam(false);
            awayTeamResults.setShouldLimitResults(true);
        }
        MatchDetailsAlertsView matchDetailsAlertsView2 = rootView.findViewById(R.id.away_match_alerts);
        if (matchDetailsAlertsView2 != null) {
            matchDetailsAlertsView2.setTeamType(2);
        }
        MatchDetailsStatsView awayStatsView = rootView.findViewById(R.id.away_team_charts);
        if (awayStatsView != null) {
            awayStatsView.setMatchId(matchId);
            awayStatsView.setIsHomeTeam(false);
            awayStatsView.setShouldIgnoreChangeTabEvents(true);
        }

        return rootView;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();

        // An unbinder works once per bind; a second unbind throws IllegalStateException.
        unbinder.unbind();
    }

    @Subscribe
    public void onMatchDetailsLoadedEvent(PurchaseState purchaseState) {
        if (purchaseState != null && purchaseState.subscription != null) {
            nestedScrollView.scrollTo(0, 0);
        }
    }

    @Override public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
