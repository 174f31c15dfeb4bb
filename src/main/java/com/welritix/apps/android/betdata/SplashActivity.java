package com.welritix.apps.android.betdata;

import android.content.Intent;
import android.os.Bundle;

import app.splash.SplashFragment;
import app.ui.main.ToolbarActivity;

import b.m.a.r;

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
        // The fragment is added only on first creation. After recreation the restored fragment is
        // already attached, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            r transaction = this.i().a();
            transaction.a(R.id.content_container, new SplashFragment());
            transaction.a();
        }
    }

    public void openMainActivity() {
        Intent i= new Intent(this, MainActivity.class);
        startActivity(i);
        // Finishing here keeps the splash screen out of the back stack.
        finish();
    }
}
