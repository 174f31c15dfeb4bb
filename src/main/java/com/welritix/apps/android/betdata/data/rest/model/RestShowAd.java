/*
 * Binds one ad entry: its text, position and parameter, plus the package, logo, title and button
 * text of a promoted app.
 */
package com.welritix.apps.android.betdata.data.rest.model;

import com.google.gson.annotations.SerializedName;

public class RestShowAd {
    @SerializedName(value = "add_text")
    public String addText;

    /**
     * Both int fields default to 0 when absent, which cannot be told apart from an explicit 0.
     */
    @SerializedName(value = "ad_position")
    public int adPosition;

    @SerializedName(value = "own_ads_parameter")
    public int ownAdsParameter;

    @SerializedName(value = "app_package")
    public String appPackage;

    @SerializedName(value = "app_logo")
    public String appLogo;

    @SerializedName(value = "app_title")
    public String appTitle;

    @SerializedName(value = "button_text")
    public String buttonText;
}
