// Stand-in for Google Analytics ecommerce (not served by any registry here): a product action such as a purchase.
package com.google.android.gms.analytics.ecommerce;

import java.util.HashMap;
import java.util.Map;

public class ProductAction {
    public static final String ACTION_PURCHASE = "purchase";

    private final String action;
    private String transactionId;
    private Double transactionRevenue;

    public ProductAction(String action) {
        this.action = action;
    }

    public ProductAction setTransactionId(String transactionId) {
        this.transactionId = transactionId;
        return this;
    }

    public ProductAction setTransactionRevenue(double revenue) {
        this.transactionRevenue = revenue;
        return this;
    }

    /** Hit parameters for this action ("&pa", "&ti", "&tr"). */
    public Map<String, String> toParams() {
        Map<String, String> params = new HashMap<>();
        if (action != null) {
            params.put("&pa", action);
        }
        if (transactionId != null) {
            params.put("&ti", transactionId);
        }
        if (transactionRevenue != null) {
            params.put("&tr", Double.toString(transactionRevenue));
        }
        return params;
    }
}
