/*
 * Wraps the response's "config" array.
 */
package com.welritix.apps.android.betdata.data.rest.model;

import com.google.gson.annotations.SerializedName;

public class RestAppConfigList {
    @SerializedName(value = "config")
    public RestAppConfig[] config;

    /**
     * Returns null for a missing or empty array, so callers must check before reading fields.
     */
    public RestAppConfig getFirstConfig() {
        return (this.config == null || this.config.length == 0) ? null : this.config[0];
    }
}
