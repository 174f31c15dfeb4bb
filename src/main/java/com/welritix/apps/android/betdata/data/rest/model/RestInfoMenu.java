/*
 * Binds the "info" array into a list of menu items, each with an id, name, type, logo and url, all
 * as raw strings.
 */
package com.welritix.apps.android.betdata.data.rest.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RestInfoMenu {
    @SerializedName(value = "info")
    public List<RestInfoMenuItem> items;

    /**
     * Static nested, so Gson can create it without an outer RestInfoMenu instance.
     */
    public static class RestInfoMenuItem {
        @SerializedName(value = "id")
        public String id;

        @SerializedName(value = "name")
        public String name;

        @SerializedName(value = "info_type")
        public String infoType;

        @SerializedName(value = "logo")
        public String logo;

        @SerializedName(value = "url")
        public String url;
    }
}
