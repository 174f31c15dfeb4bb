/*
 * Handles the server's validation reply for a newly bought subscription. A valid result tells the
 * listener the user is subscribed, records the product in both trackers, posts a Subscribed status
 * and logs the order with its purchase time. It then sends push and analytics events when the
 * reply enables them. An invalid reply or an error is reported as not subscribed.
 */
package app.billing.purchase;

import com.pushwoosh.Pushwoosh;

import com.android.billingclient.api.Purchase;

import rx.Observer;
import app.core.App;
import app.data.repository.FootballRepositoryImpl;
import app.data.model.PurchaseValidation;
import app.data.model.Version;
import app.data.request.TimestampRequest;
import app.data.media.Logger;
import app.data.media.NoOpAnalytics;

import java.math.BigDecimal;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PurchaseValidationListener implements Observer<PurchaseValidation> {

    public final BillingManager billing;
    public final Purchase purchase;


    public PurchaseValidationListener(BillingManager billingManager, final Purchase purchase) {
        billing = billingManager;

        this.purchase = purchase;
    }


    @Override
    public void onCompleted() {
        ;
    }


    @Override
    public void onNext(final PurchaseValidation o) {
        final PurchaseValidation result = (PurchaseValidation) o;

        // With no listener the whole reply is dropped, including the storage, server and analytics
        // steps below.
        if (billing.listener == null) return;

        if (result.valid) {
            billing.listener.onPurchaseResult(true, purchase.getSku(), purchase.getPurchaseTime(), purchase.getOrderId());

            // The product comes from the listener's lookup and is used by both trackers and by the
            // push and analytics events.
            final Version product = billing.listener.getSkuDetails(purchase.getSku());

            billing.purchaseStorage.trackPurchase(product, purchase.getOrderId());
            billing.tokenStorage.logPurchase(product);

            // On success the result code is ignored, so 0 is passed only to fill the argument.
            billing.postPurchaseInfo(true, 0, purchase.getSku());

            // The purchase time is epoch milliseconds, formatted with the request's shared date
            // format.
            final TimestampRequest request = billing.apiConfig;
            final long purchaseTime = purchase.getPurchaseTime();
            // A purchase time of zero is sent as no time at all
            final String formattedTime = purchaseTime == 0L ? null : request.dateFormat.format(purchaseTime);

            ((FootballRepositoryImpl) request.api).logPurchaseInfo(purchase.getOrderId(), purchase.getSku(), formattedTime)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PurchaseInfoLogger(billing));

            // The amount is the number read from the price text.
            if (result.pushwooshEnabled) {
                Pushwoosh.getInstance().sendInappPurchase(purchase.getSku(),
                        BigDecimal.valueOf(product.parseVersion()), product.platform);
            }

            // The analytics event gets the manager's public key together with the purchase's
            // signature and original JSON.
            if (result.analyticsEnabled) {
                ((NoOpAnalytics) billing.eventLogger).logEvent(App.instance, billing.publicKey,
                        purchase.getSignature(), purchase.getOriginalJson(), product.versionText, product.platform, null);
            }
        } else {
            // A rejected purchase is reported with no SKU, a zero time and no order id.
            billing.listener.onPurchaseResult(false, null, 0L, null);
        }
    }


    @Override
    public void onError(final Throwable e) {
        Logger.logException(BillingManager.LOG_TAG, "Exception caught when validating purchase. Considering it a failure.", e, false);

        if (billing.listener == null) return;

        // Reporting the same values as an invalid reply keeps listeners to a single failure path.
        billing.listener.onPurchaseResult(false, null, 0L, null);
    }
}
