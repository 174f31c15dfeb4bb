/*
 * Hosts MatchDetailsFullHistoryFragment in a single-pane layout. It copies the match id from the
 * launching intent into the fragment's arguments under the same key.
 */
package com.welritix.apps.android.betdata.ui.matchdetails;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.welritix.apps.android.football.R;

import app.ui.main.ToolbarActivity;

public class MatchDetailsFullHistoryActivity extends ToolbarActivity {

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_pane);

        // After recreation the fragment manager restores the fragment itself, so adding it again
        // here would stack a second copy.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

            // A missing extra yields 0, which is then passed on as the match id.
            int matchId = getIntent().getIntExtra("com.welritix.apps.android.football.intent.extra.MATCH_ID", 0);

            MatchDetailsFullHistoryFragment matchDetailsFullHistoryFragment =
                new MatchDetailsFullHistoryFragment();

            Bundle bundle = new Bundle();
            bundle.putInt("com.welritix.apps.android.football.intent.extra.MATCH_ID", matchId);
            matchDetailsFullHistoryFragment.setArguments(bundle);

            transaction.add(R.id.content_container, matchDetailsFullHistoryFragment);
            transaction.commit();
        }
    }
}
