/*
 * Reports a successful Version purchase to Answers, using name as the item id, code as the item
 * name, parseVersion() as the price and platform as the currency code. Any failure, such as a
 * platform value that Currency.getInstance rejects, is caught and passed to Logger.logException
 * with report false.
 */
package app.data.media;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.PurchaseEvent;

import app.data.model.Version;

import java.math.BigDecimal;
import java.util.Currency;

public class PurchaseTracker {
  public static final String TAG = Logger.getTag(PurchaseTracker.class);

  public void logPurchase(Version version) {
    try {
      Answers.getInstance().logPurchase(new PurchaseEvent()
          .putItemName(version.code)
          .putItemId(version.name)
          .putItemPrice(BigDecimal.valueOf(version.parseVersion()))
          .putCurrency(Currency.getInstance(version.platform))
          .putSuccess(true));
    } catch (Exception error) {
      Logger.logException(TAG, error.getMessage(), error, false);
    }
  }
}
