/*
 * Wraps the "final_result" array into a list, which is null when the key is absent.
 */
package com.welritix.apps.android.betdata.data.rest.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RestFinalResultList {
    @SerializedName(value = "final_result")
    public List<RestFinalResult> results;
}
