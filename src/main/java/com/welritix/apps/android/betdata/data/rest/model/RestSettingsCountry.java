/*
 * Binds one country option with a locale and a selection flag; it differs from RestCountry, which
 * has a logo instead.
 */
package com.welritix.apps.android.betdata.data.rest.model;

import com.google.gson.annotations.SerializedName;

public class RestSettingsCountry {
    @SerializedName(value = "id")
    public String id;

    @SerializedName(value = "name")
    public String name;

    @SerializedName(value = "country_locale")
    public String countryLocale;

    @SerializedName(value = "selected")
    public String selected;
}
