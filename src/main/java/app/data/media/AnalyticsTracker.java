/*
 * Wraps a Google Analytics Tracker so that screen views, events and a purchase all go out as hits
 * on one shared tracker. The short event overloads fill in defaults and end up in the
 * five-argument trackEvent. Screen views and events catch any Exception, so it doesn't reach the
 * caller, but trackPurchase catches nothing. The screen name and currency set on the tracker stay
 * on it for later hits. Static switch helpers turn numeric stat, scope and filter codes into
 * labels and return null for codes they don't list.
 */
package app.data.media;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;

import app.data.model.Version;

public class AnalyticsTracker {

  public static final String TAG = Logger.getTag(AnalyticsTracker.class);

  public Tracker tracker;

  public AnalyticsTracker(Tracker tracker) {
    this.tracker = tracker;
  }

  public void trackScreenView(String screenName) {
    try {
      // setScreenName changes tracker state, so hits sent after this one are also attributed to
      // this screen.
      tracker.setScreenName(screenName);
      tracker.send(new HitBuilders.ScreenViewBuilder().build());
      Logger.isLoggable(TAG, "Screen View recorded: " + screenName);
    } catch (Exception e) {
      Logger.isLoggable(TAG, "Screen View failed. Reason: " + e.getMessage());
    }
  }

  public void trackNonInteractionEvent(String category, String action, String label) {
    trackEvent(category, action, label, 0, true);
  }

  public void trackEvent(String category, String action, String label, long value,
      boolean nonInteraction) {
    try {
      tracker.send(new HitBuilders.EventBuilder().setCategory(category)
          .setAction(action)
          .setLabel(label)
          .setValue(value)
          .setNonInteraction(nonInteraction)
          .build());
      Logger.isLoggable(TAG, "Event recorded: " +
          "\n\tCategory: " + category +
          "\tAction: " + action +
          "\tLabel: " + label +
          "\tValue: " + value +
          "\tNon Interaction: " + nonInteraction);
    } catch (Exception e) {
      Logger.isLoggable(TAG, "Event tracking failed. Reason: " + e.getMessage());
    }
  }

  public void trackEvent(String category, String action, String label) {
    // Goes through the four-argument overload with value 0, which sends an interactive hit
    // (nonInteraction false).
    trackEvent(category, action, label, 0);
  }

  public void trackEvent(String category, String action, String label, long value) {
    trackEvent(category, action, label, value, false);
  }

  public void
  trackLeagueView(String category,
      String country,
      String league,
      int id) {
    // The label joins country and league with a slash, so country "Spain" and league "La Liga"
    // give "Spain/La Liga". The league id becomes the event value, and the hit is non-interactive.
    String label = country + "/" + league;
    trackEvent(category, "View League", label, id, true);
  }

  public void trackPurchase(Version version, String transactionId) {
    // Maps the version fields onto the product as they stand: name is the id, code is the display
    // name, parseVersion() is the price, and the quantity is fixed at one.
    Product product = new Product().setId(version.name)
        .setName(version.code)
        .setPrice(version.parseVersion())
        .setQuantity(1);

    ProductAction productAction = new ProductAction(ProductAction.ACTION_PURCHASE)
        .setTransactionId(transactionId)
        .setTransactionRevenue(version.parseVersion());

    HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder()
        .addProduct(product)
        .setProductAction(productAction)
        .setCategory("Subscribe")
        .setAction("Subscribed")
        .setLabel(version.name);

    // Both settings persist on the tracker, so the screen name and the "&cu" currency taken from
    // version.platform apply to every later hit, not only this purchase.
    tracker.setScreenName("Subscribe");
    tracker.set("&cu", version.platform);
    tracker.send(builder.build());
  }

  //
  // Util methods
  //

  public static String getStatName(int metric) {
    // Codes 1 and 2 share the "By Country" label, and any code outside 1 to 9 gives null.
    switch (metric) {

      case 1:
      case 2:
        return "By Country";
      case 3:
        return "By Tipsters 1";
      case 4:
        return "By Tipsters X";
      case 5:
        return "By Tipsters 2";
      case 6:
        return "By Odds 1";
      case 7:
        return "By Odds X";
      case 8:
        return "By Odds 2";
      case 9:
        return "By Live View Index";
      default:
        return null;
    }
  }

  public static String getScopeName(int scope) {
    switch (scope) {
      case 0:
        return "All";
      case 1:
        return "Home";
      case 2:
        return "Away";
      default:
        return null;
    }
  }

  public static String yesNo(boolean b) {
    return b ? "Yes" : "No";
  }

  public static String getFilterName(int type) {
    // These codes match PreferenceStore.getDefaultLeagueKey, which accepts only 1, 2, 3 and 7.
    // Codes 4 and 5 have labels here but no default-league key.
    switch (type) {
      case 4:
        return "Live";
      case 3:
        return "Today";
      case 5:
        return "Next Days";
      case 1:
        return "All";
      case 2:
        return "Active";
      case 7:
        return "Excluded";
      default:
        return null;
    }
  }
}
