/*
 * Pairs the "league_match" array with the "show_ads" ad entries of the same response; each list is
 * null if its key is absent.
 */
package com.welritix.apps.android.betdata.data.rest.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RestLeagueMatchList {
    @SerializedName(value = "league_match")
    public List<RestLeagueMatch> matches;

    @SerializedName(value = "show_ads")
    public List<RestShowAd> showAds;
}
