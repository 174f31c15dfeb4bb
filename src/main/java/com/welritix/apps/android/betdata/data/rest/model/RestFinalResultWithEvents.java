/*
 * Pairs the "final_result" array with the "events" array of the same response; each list is null
 * if its key is missing.
 */
package com.welritix.apps.android.betdata.data.rest.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RestFinalResultWithEvents {
    @SerializedName(value = "final_result")
    public List<RestFinalResult> results;

    @SerializedName(value = "events")
    public List<RestFinalEvent> events;
}
