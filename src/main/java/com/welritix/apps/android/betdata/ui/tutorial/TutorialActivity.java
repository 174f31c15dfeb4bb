package com.welritix.apps.android.betdata.ui.tutorial;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.welritix.apps.android.football.R;

import app.football.ui.adapter.TutorialPagerAdapter;

/**
 * The web guide: one page per tutorial URL, swiped in a pager.
 */
public class TutorialActivity extends AppCompatActivity {

    // The key ends in a space; the info menu puts the URLs under exactly this name.
    public static final String EXTRA_URLS = "com.welritix.apps.android.football.intent.extra.TUTORIAL_URLS ";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);
        String[] urls = getIntent().getStringArrayExtra(EXTRA_URLS);
        // An intent with no URLs, or an empty array, closes the screen. finish does not stop
        // onCreate, hence the return.
        if (urls == null || urls.length == 0) {
            finish();
            return;
        }
        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new TutorialPagerAdapter(this, urls));
    }
}
