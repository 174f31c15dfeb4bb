/*
 * Wraps the "leagues" array.
 */
package com.welritix.apps.android.betdata.data.rest.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RestLeagueList {
    @SerializedName(value = "leagues")
    public List<RestLeague> leagues;

    /**
     * Returns the field itself, which is null when the key was absent.
     */
    public List<RestLeague> getLeagues() {
        return leagues;
    }
}
