// Stand-in for Google Play Billing 1.x (not served by any registry here): parameters of a purchase flow.
package com.android.billingclient.api;

public class BillingFlowParams {
    private final String sku;
    private final String skuType;
    private final String oldSku;

    BillingFlowParams(String sku, String skuType, String oldSku) {
        this.sku = sku;
        this.skuType = skuType;
        this.oldSku = oldSku;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getSku() {
        return sku;
    }

    public String getSkuType() {
        return skuType;
    }

    public String getOldSku() {
        return oldSku;
    }

    public static class Builder {
        private String sku;
        private String skuType;
        private String oldSku;

        Builder() {
        }

        public Builder setSku(String sku) {
            this.sku = sku;
            return this;
        }

        public Builder setType(String type) {
            this.skuType = type;
            return this;
        }

        public Builder setOldSku(String oldSku) {
            this.oldSku = oldSku;
            return this;
        }

        public BillingFlowParams build() {
            return new BillingFlowParams(sku, skuType, oldSku);
        }
    }
}
