/*
 * Wraps the "countries" array; Gson leaves the list null when the key is absent.
 */
package com.welritix.apps.android.betdata.data.rest.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RestCountryList {
    @SerializedName(value = "countries")
    public List<RestCountry> countries;
}
