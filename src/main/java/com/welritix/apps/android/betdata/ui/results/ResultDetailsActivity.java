/*
 * Hosts a single result-details screen. On first creation it copies the selected result id and the
 * array of all result ids from the launching intent into the arguments of a new
 * ResultDetailsFragment, using the same keys, and adds the fragment to the content container. On
 * recreation nothing is added, because the fragment manager restores the existing fragment.
 */
package com.welritix.apps.android.betdata.ui.results;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentTransaction;

import com.welritix.apps.android.football.R;

import app.ui.main.ToolbarActivity;

public class ResultDetailsActivity extends ToolbarActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_single_pane);
    if (savedInstanceState == null) {
      FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
      // A missing id defaults to 0. The array may be null, and the fragment then hides its
      // previous and next buttons.
      int resultId = getIntent().getIntExtra("com.welritix.apps.android.football.intent.extra.RESULT_ID", 0);
      int[] resultIds = getIntent().getIntArrayExtra("com.welritix.apps.android.football.intent.extra.RESULTS");

      Fragment fragment = new ResultDetailsFragment();
      Bundle bundle = new Bundle();
      bundle.putInt("com.welritix.apps.android.football.intent.extra.RESULT_ID", resultId);
      bundle.putIntArray("com.welritix.apps.android.football.intent.extra.RESULTS", resultIds);
      fragment.setArguments(bundle);
      fragmentTransaction.add(R.id.content_container, fragment);
      fragmentTransaction.commit();
    }
  }
}
