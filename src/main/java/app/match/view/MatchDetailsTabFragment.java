package app.match.view;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Page of the match details pager for one team; the match id comes from the arguments bundle.
 */
public abstract class MatchDetailsTabFragment extends Fragment {

    public int matchId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments or no key, matchId stays 0. The key is the same string MatchNavigator
        // puts the match id under.
        if (getArguments() != null) {
            matchId = getArguments().getInt("com.welritix.apps.android.football.intent.extra.MATCH_ID");
        }
    }
}
