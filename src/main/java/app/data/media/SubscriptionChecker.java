/*
 * Binds a Context so that callers can ask for subscription status without passing one, delegating
 * through SubscriptionStore.
 */
package app.data.media;

import android.content.Context;

public class SubscriptionChecker {

  public Context context;

  public SubscriptionChecker(Context context) {
    this.context = context;
  }

  /**
   * @see PreferenceStore#isUserSubscribed(Context)
   */
  public boolean isSubscribed() {
    return SubscriptionStore.isSubscribed(context);
  }
}
