/*
 * Gson model for the reply to a purchase validation, holding the is_valid, send_appsflyer and
 * send_pushwoosh values as raw strings.
 */
package com.welritix.apps.android.betdata.data.rest.model;

import com.google.gson.annotations.SerializedName;

public class ValidatePurchaseResponse {

    @SerializedName("is_valid")
    public String isValid;

    @SerializedName("send_appsflyer")
    public String sendAppsflyer;

    @SerializedName("send_pushwoosh")
    public String sendPushwoosh;

}
