package app.billing.purchase;

import com.pushwoosh.Pushwoosh;

import d.a.a.a.n;
import l.e_2;
import app.core.App;
import app.data.repository.FootballRepositoryImpl;
import app.data.model.PurchaseValidation;
import app.data.model.Version;
import app.data.request.TimestampRequest;
import app.data.media.Logger;
import app.data.media.NoOpAnalytics;

import java.math.BigDecimal;

import rx.schedulers.Schedulers;

/**
 * Handles server validation of a new purchase. A valid result is reported, stored and sent onward;
 * an invalid result or an error reports an unsubscribed state.
 */
public class PurchaseValidationListener implements e_2 {

    public final BillingManager billing;
    public final n purchase;


    public PurchaseValidationListener(BillingManager billingManager, final n purchase) {
        billing = billingManager;

        this.purchase = purchase;
    }


    @Override
    public void b() {
        ;
    }


    @Override
    public void b(final Object o) {
        final PurchaseValidation result = (PurchaseValidation) o;

        // This check comes first, so with no listener nothing is stored, posted or logged, even
        // for a valid purchase.
        if (billing.listener == null) return;

        if (result.valid) {
            billing.listener.onPurchaseResult(true, purchase.d(), purchase.b(), purchase.a());

            final Version product = billing.listener.getSkuDetails(purchase.d());

            billing.purchaseStorage.logPurchase2(product, purchase.a());
            billing.tokenStorage.logPurchase2(product);

            billing.postPurchaseInfo(true, 0, purchase.d());

            // The request runs on the io scheduler and its reply is only logged.
            final TimestampRequest request = billing.apiConfig;
            final long purchaseTime = purchase.b();
            // A purchase time of zero is sent as no time at all
            final String formattedTime = purchaseTime == 0L ? null : request.dateFormat.format(purchaseTime);

            ((FootballRepositoryImpl) request.api).logPurchaseInfo(purchase.a(), purchase.d(), formattedTime)
                    .b(Schedulers.io())
                    .a(l.j.b.a_2.a())
                    .a(new PurchaseInfoLogger(billing));

            // new BigDecimal throws NumberFormatException when the amount is not a plain decimal
            // string.
            if (result.pushwooshEnabled) {
                Pushwoosh.getInstance().sendInappPurchase(purchase.d(),
                        new BigDecimal(product.getPriceAmount()), product.currencyCode);
            }

            if (result.analyticsEnabled) {
                ((NoOpAnalytics) billing.eventLogger).logEvent(App.instance, billing.publicKey,
                        purchase.b, purchase.a, product.price, product.currencyCode, null);
            }
        } else {
            billing.listener.onPurchaseResult(false, null, 0L, null);
        }
    }


    @Override
    public void a(final Throwable e) {
        Logger.logException(BillingManager.LOG_TAG, "Exception caught when validating purchase. Considering it a failure.", e, false);

        // An error still reports a failed purchase, but only to a listener that is set.
        if (billing.listener == null) return;

        billing.listener.onPurchaseResult(false, null, 0L, null);
    }
}
