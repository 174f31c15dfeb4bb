/*
 * Shows a SplashFragment in a single-pane layout. When the fragment calls back through onFinished,
 * it starts MainActivity and closes itself.
 */
package com.welritix.apps.android.betdata;

import android.content.Intent;
import android.os.Bundle;

import app.splash.SplashFragment;
import app.ui.main.ToolbarActivity;

import androidx.fragment.app.FragmentTransaction;

import com.welritix.apps.android.betdata.ui.MainActivity;
import com.welritix.apps.android.football.R;

public class SplashActivity extends ToolbarActivity implements SplashFragment.Callbacks {
    @Override
    public void onFinished() {
        openMainActivity();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_pane);
        // After the activity is recreated, for example on rotation, the fragment manager restores
        // the existing fragment. Adding another one only on a fresh start avoids two stacked
        // splash fragments.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.content_container, new SplashFragment());
            transaction.commit();
        }
    }

    public void openMainActivity() {
        Intent i= new Intent(this, MainActivity.class);
        startActivity(i);
        // Finishing removes the splash screen from the back stack, so pressing Back in
        // MainActivity does not return to it.
        finish();
    }
}
