/*
 * Application subclass whose service setup starts Google Mobile Ads with the app id read from
 * string resources.
 */
package com.welritix.apps.android.betdata;

import android.annotation.SuppressLint;

import com.google.android.gms.ads.MobileAds;
import com.welritix.apps.android.football.R;

import app.core.App;

@SuppressLint("Registered")
public class BetDataApplication extends App {
    @Override
    public void initServices() {
        // Initialize google mobile ads.
        MobileAds.initialize(this, getString((R.string.ad_mob_app_id)));
    }
}
