/*
 * Holds the app configuration record Gson reads from JSON: the start tab and section, version
 * strings, ad switches and ad intervals, all as raw fields. The three tab values arrive as
 * strings, and the getters turn them into the int constants below. When the text is not a number
 * they fall back to an UNKNOWN value of -1.
 */
package com.welritix.apps.android.betdata.data.rest.model;

import com.google.gson.annotations.SerializedName;

public class RestAppConfig {
    /**
     * League tab codes begin at 0, while match and section codes begin at 1. All three sets use -1
     * for a value that could not be parsed.
     */
    public static final int LEAGUES_TAB_ALL = 0;
    public static final int LEAGUES_TAB_ACTIVE = 1;
    public static final int LEAGUES_TAB_TODAY = 2;
    public static final int LEAGUES_TAB_UNKNOWN = -1;

    public static final int MATCHES_TAB_LIVE = 1;
    public static final int MATCHES_TAB_TODAY = 2;
    public static final int MATCHES_TAB_NEXT = 3;
    public static final int MATCHES_TAB_UNKNOWN = -1;

    public static final int SECTION_TAB_LEAGUES = 1;
    public static final int SECTION_TAB_MATCHES = 2;
    public static final int SECTION_TAB_RESULTS = 3;
    public static final int SECTION_TAB_VIP = 4;
    public static final int SECTION_TAB_INFO = 5;
    public static final int SECTION_TAB_UNKNOWN = -1;

    @SerializedName(value = "first_league_tab")
    public String firstLeagueTab;

    @SerializedName(value = "first_matches_tab")
    public String firstMatchesTab;

    @SerializedName(value = "first_section")
    public String firstSection;

    @SerializedName(value = "android_version")
    public String androidVersion;

    @SerializedName(value = "ios_version")
    public String iosVersion;

    @SerializedName(value = "hot_tips_enabled")
    public String hotTipsEnabled;

    /**
     * Bound as a long, so an absent key leaves 0. A non-numeric value makes Gson fail the whole
     * parse, not just this field.
     */
    @SerializedName(value = "min_seconds_Between_Ads")
    public long minSecondsBetweenAds;

    @SerializedName(value = "min_seconds_Between_OwnAds")
    public long minSecondsBetweenOwnAds;

    @SerializedName(value = "ads_admob")
    public String adsAdMob;

    @SerializedName(value = "ads_footballdata")
    public String adsFootballData;

    @SerializedName(value = "ads_betdata")
    public String adsBetData;

    /**
     * Integer.parseInt throws NumberFormatException for null as well as for text such as "abc" or
     * " 2", so each of these gives -1. "2" gives 2, which is LEAGUES_TAB_TODAY. A number outside
     * the constants, such as "7", is returned unchanged.
     */
    public int getFirstLeagueTab() {
        try {
            return Integer.parseInt(firstLeagueTab);
        } catch (NumberFormatException e) {
            return LEAGUES_TAB_UNKNOWN;
        }
    }

    public int getFirstMatchesTab() {
        try {
            return Integer.parseInt(firstMatchesTab);
        } catch (NumberFormatException e) {
            return MATCHES_TAB_UNKNOWN;
        }
    }

    public int getFirstSection() {
        try {
            return Integer.parseInt(firstSection);
        } catch (NumberFormatException e) {
            return SECTION_TAB_UNKNOWN;
        }
    }
}
