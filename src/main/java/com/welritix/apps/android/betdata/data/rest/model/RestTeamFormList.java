/*
 * Reads the "league_table" key, the same one RestLeagueTableList reads, but into RestTeamForm
 * rows.
 */
package com.welritix.apps.android.betdata.data.rest.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RestTeamFormList {
    @SerializedName(value = "league_table")
    public List<RestTeamForm> teamForms;
}
