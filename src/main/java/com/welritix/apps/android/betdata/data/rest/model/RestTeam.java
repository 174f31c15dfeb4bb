/*
 * Binds one team entry: its id, name, logo and the id of its league, all as strings.
 */
package com.welritix.apps.android.betdata.data.rest.model;

import com.google.gson.annotations.SerializedName;

public class RestTeam {
    @SerializedName(value = "id")
    public String id;

    @SerializedName(value = "name")
    public String name;

    @SerializedName(value = "logo")
    public String logo;

    @SerializedName(value = "league_id")
    public String leagueId;
}
