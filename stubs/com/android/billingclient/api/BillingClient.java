// Stand-in for Google Play Billing 1.x (not served by any registry here): connects, but there are no purchases or products and every purchase flow fails.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;

public class BillingClient {
    private static final String TAG = "BillingClient";

    public static final class BillingResponse {
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponse() {
        }
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private SkuType() {
        }
    }

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private boolean ready;

    BillingClient(PurchasesUpdatedListener listener) {
        this.purchasesUpdatedListener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * This calls onBillingSetupFinished(OK) at once, on the caller's thread, before returning,
     * whereas the library binds to the Play service and calls back later. This stub never calls
     * onBillingServiceDisconnected.
     */
    public void startConnection(BillingClientStateListener listener) {
        ready = true;
        if (listener != null) {
            listener.onBillingSetupFinished(BillingResponse.OK);
        }
    }

    public void endConnection() {
        ready = false;
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (!ready) {
            return new Purchase.PurchasesResult(BillingResponse.SERVICE_DISCONNECTED, null);
        }
        return new Purchase.PurchasesResult(BillingResponse.OK, new ArrayList<>());
    }

    /**
     * The listener gets OK with an empty list synchronously, inside this call, whereas the library
     * answers asynchronously after asking the store.
     */
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        if (listener == null) {
            return;
        }
        if (!ready) {
            listener.onSkuDetailsResponse(BillingResponse.SERVICE_DISCONNECTED, null);
            return;
        }
        listener.onSkuDetailsResponse(BillingResponse.OK, new ArrayList<>());
    }

    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return BillingResponse.SERVICE_DISCONNECTED;
        }
        Log.w(TAG, "launchBillingFlow: no billing service, item unavailable: "
                + (params == null ? null : params.getSku()));
        if (purchasesUpdatedListener != null) {
            purchasesUpdatedListener.onPurchasesUpdated(BillingResponse.ITEM_UNAVAILABLE, null);
        }
        return BillingResponse.ITEM_UNAVAILABLE;
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        Builder(Context context) {
            // The context is not needed: there is no billing service to bind.
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
