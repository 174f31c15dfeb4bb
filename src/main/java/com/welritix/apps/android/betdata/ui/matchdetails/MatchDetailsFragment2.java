/*
 * Shows match details: home and away results and stats views, plus a VIP icon and a message card,
 * all bound by ButterKnife in onCreateView. onViewCreated marks each results and stats view as
 * home or away. setMatchId later sends a match id to the two results views through the current
 * view. While started, the fragment listens on the default EventBus for PurchaseState events; each
 * one scrolls to the top and shows or hides the VIP parts according to the subscription settings.
 */
package com.welritix.apps.android.betdata.ui.matchdetails;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.welritix.apps.android.football.R;

import app.info.model.PurchaseState;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MatchDetailsFragment2 extends Fragment {
    public Unbinder unbinder;

    public NestedScrollView nestedScrollView;

    public MatchDetailsTeamResultsView homeTeamResults;

    public MatchDetailsStatsView homeStatsView;

    public MatchDetailsTeamResultsView awayTeamResults;

    public MatchDetailsStatsView awayStatsView;

    public AppCompatImageView mVip;
    public TextView mVipMessage;
    public CardView mVipMessageLayout;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_match_details2, container, false);

        unbinder = ButterKnife.bind(this, root);

        return root;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This runs after onCreateView, so the bound fields are set; a layout missing any of these
        // views would already have failed during binding.
        homeTeamResults.setIsForHomeTeam(true);
        homeStatsView.setIsHomeTeam(true);

        awayTeamResults.setIsForHomeTeam(false);
        awayStatsView.setIsHomeTeam(false);
    }

    public void setMatchId(int matchId) {
        // Does nothing before the view exists or after it is destroyed; only the two results views
        // receive the id here.
        if (getView() == null) return;

        MatchDetailsTeamResultsView homeResultsView = getView().findViewById(R.id.home_team_results);
        homeResultsView.setMatchId(matchId);
        MatchDetailsTeamResultsView awayResultsView = getView().findViewById(R.id.away_team_results);
        awayResultsView.setMatchId(matchId);
    }

    @Subscribe
    public void onMatchDetailsLoadedEvent(PurchaseState purchaseState) {
        if (purchaseState != null && purchaseState.subscription != null && purchaseState.subscription.settings != null) {
            nestedScrollView.scrollTo(0, 0);
            mVip.setVisibility(purchaseState.subscription.settings.locked ? View.VISIBLE : View.GONE);
            // The card needs both the locked state and a non-empty message; for example, locked
            // with an empty message shows the VIP icon but hides the card.
            boolean trulyVisiblePhase = purchaseState.subscription.settings.locked &&
                    purchaseState.subscription.settings.vipMessage != null &&
                    !purchaseState.subscription.settings.vipMessage.isEmpty();
            mVipMessageLayout.setVisibility(trulyVisiblePhase ? View.VISIBLE : View.GONE);
            // The text is set even while the card is hidden, so it matches the latest settings.
            mVipMessage.setText(purchaseState.subscription.settings.vipMessage);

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
