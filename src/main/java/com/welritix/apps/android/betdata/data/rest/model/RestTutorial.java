/*
 * Binds the "tutorial" array, whose entries each hold one url.
 */
package com.welritix.apps.android.betdata.data.rest.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RestTutorial {
    @SerializedName(value = "tutorial")
    public List<Tutorial> tutorial;

    public static class Tutorial {
        @SerializedName(value = "url")
        public String url;
    }
}
