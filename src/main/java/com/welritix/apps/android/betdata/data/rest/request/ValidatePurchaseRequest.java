/*
 * Immutable request body for purchase validation, which Gson writes under the snake_case keys
 * package_name, order_id, sku_product and token.
 */
package com.welritix.apps.android.betdata.data.rest.request;

import com.google.gson.annotations.SerializedName;

public class ValidatePurchaseRequest {

    @SerializedName("package_name")
    public final String packageName;
    @SerializedName("order_id")
    public final String orderId;
    @SerializedName("sku_product")
    public final String skuProduct;
    @SerializedName("token")
    public final String token;

    /**
     * Stores the arguments as given, with no checks. Gson by default leaves out null fields, so a
     * null argument drops its key from the body.
     */
    public ValidatePurchaseRequest(String packageName, String orderId, String skuProduct, String token) {
        this.packageName = packageName;
        this.orderId = orderId;
        this.skuProduct = skuProduct;
        this.token = token;
    }

}
