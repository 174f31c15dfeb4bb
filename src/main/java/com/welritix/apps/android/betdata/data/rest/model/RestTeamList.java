/*
 * Wraps the "teams" array; the list is null when the key is absent.
 */
package com.welritix.apps.android.betdata.data.rest.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RestTeamList {
    @SerializedName(value = "teams")
    public List<RestTeam> teams;
}
