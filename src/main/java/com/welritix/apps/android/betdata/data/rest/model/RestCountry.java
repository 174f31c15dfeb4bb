/*
 * Binds one country entry, an id, a name and a logo, each kept as the raw string Gson reads.
 */
package com.welritix.apps.android.betdata.data.rest.model;

import com.google.gson.annotations.SerializedName;

public class RestCountry {
    @SerializedName(value = "id")
    public String id;

    @SerializedName(value = "name")
    public String name;

    @SerializedName(value = "logo")
    public String logo;
}
