/*
 * Request body that Gson writes as an object with one "ids" array of league id strings.
 */
package com.welritix.apps.android.betdata.data.rest.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RestExcludedLeagues {

    @SerializedName("ids")
    public final List<String> ids;

    public RestExcludedLeagues(List<String> ids) {
        this.ids = ids;
    }

}
