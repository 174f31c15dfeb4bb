/*
 * Binds the "sales" array, whose entries each carry a return value.
 */
package com.welritix.apps.android.betdata.data.rest.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RestSalesResponse {
    @SerializedName(value = "sales")
    public List<Sale> sales;

    public static class Sale {
        @SerializedName(value = "return")
        public String retValue;

        /**
         * Case-insensitive: "OK" and "ok" give true, while null and " ok" with a space give false.
         */
        public boolean isOk() {
            return ((retValue != null) && retValue.toLowerCase().equals("ok"));
        }
    }
}
