/*
 * Wraps the "league_table" array; RestTeamFormList reads the same key into RestTeamForm rows.
 */
package com.welritix.apps.android.betdata.data.rest.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RestLeagueTableList {
    @SerializedName(value = "league_table")
    public List<RestLeagueTable> leagueTables;
}
