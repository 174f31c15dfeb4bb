/*
 * Thin static layer over PreferenceStore for subscription data: reads go straight to
 * PreferenceStore, and saveSubscription writes the package, date and order id in one synchronous
 * commit.
 */
package app.data.media;

import android.content.Context;

public class SubscriptionStore {

  static {
    Logger.getTag(SubscriptionStore.class);
  }

  public static String getSubscriptionPackage(Context context) {
    return PreferenceStore.getSubscriptionPackage(context);
  }

  public static boolean isSubscribed(Context context) {
    return PreferenceStore.isUserSubscribed(context);
  }

  /**
   * Writes the three keys read by PreferenceStore's package, date and order-id getters; it does
   * not set is_user_subscribed.
   */
  public static void saveSubscription(Context context, String pkg, long time, String orderId) {
    PreferenceStore.getEditor(context)
        .putString("subscription_pkg", pkg)
        .putLong("subscription_date", time)
        .putString("subscription_order_id", orderId)
        .commit();
  }
}
