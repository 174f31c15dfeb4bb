/*
 * Binds one league entry; its flags stay strings, while the match and in-progress counts are ints.
 */
package com.welritix.apps.android.betdata.data.rest.model;

import com.google.gson.annotations.SerializedName;

public class RestLeague {
    @SerializedName(value = "id")
    public String id;

    @SerializedName(value = "name")
    public String name;

    @SerializedName(value = "country")
    public String country;

    @SerializedName(value = "has_groups")
    public String hasGroups;

    @SerializedName(value = "is_cup")
    public String isCup;

    /**
     * The JSON key is "default", a Java keyword, so the field cannot share its name.
     */
    @SerializedName(value = "default")
    public String isDefault;

    @SerializedName(value = "logo")
    public String logo;

    @SerializedName(value = "teams_count")
    public String teamsCount;

    /**
     * An absent key leaves 0, so a league missing these counts looks like one with no matches.
     */
    @SerializedName(value = "matches")
    public int matches;

    @SerializedName(value = "inprogress")
    public int inprogress;

    @SerializedName(value = "locked")
    public String locked;
}
