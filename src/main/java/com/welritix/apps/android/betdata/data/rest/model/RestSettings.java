/*
 * Binds the settings response: two language lists of the same type, read from "languages" and
 * "names_languages", and a list of countries.
 */
package com.welritix.apps.android.betdata.data.rest.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RestSettings {
    @SerializedName(value = "languages")
    public List<RestLanguage> languages;

    @SerializedName(value = "names_languages")
    public List<RestLanguage> teamsLanguages;

    @SerializedName(value = "countries")
    public List<RestSettingsCountry> countries;
}
