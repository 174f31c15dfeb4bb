// Stand-in for Pushwoosh (not served by any registry here): no push service, so registration fails and purchases are only logged.
package com.pushwoosh;

import android.util.Log;

import com.pushwoosh.exception.RegisterForPushNotificationsException;
import com.pushwoosh.function.Callback;
import com.pushwoosh.function.Result;

import java.math.BigDecimal;

/**
 * Unlike the Pushwoosh SDK, registration fails at once through any callback given, and purchases
 * are not sent.
 */
public class Pushwoosh {
    private static final String TAG = "Pushwoosh";
    private static final Pushwoosh INSTANCE = new Pushwoosh();

    private Pushwoosh() {
    }

    public static Pushwoosh getInstance() {
        return INSTANCE;
    }

    public void registerForPushNotifications(Callback<String, RegisterForPushNotificationsException> callback) {
        Log.w(TAG, "registerForPushNotifications: push service not available");
        if (callback != null) {
            callback.process(Result.fromException(
                    new RegisterForPushNotificationsException("push service not available")));
        }
    }

    public void sendInappPurchase(String sku, BigDecimal price, String currency) {
        Log.i(TAG, "sendInappPurchase sku=" + sku + " price=" + price + " currency=" + currency + " (not sent)");
    }
}
