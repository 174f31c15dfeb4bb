/*
 * Handles the server's validation reply for a subscription found while restoring at startup. A
 * valid reply optionally sends an analytics event and then loads product details with this
 * purchase marked as owned. An invalid reply or an error ends the chain here.
 */
package app.billing.purchase;

import com.android.billingclient.api.Purchase;

import rx.Observer;
import app.core.App;
import app.data.model.PurchaseValidation;
import app.data.model.Version;
import app.data.media.NoOpAnalytics;

import java.util.Collections;

public class SubscriptionRestoreListener implements Observer<PurchaseValidation>
{
	public final BillingManager billing;
	public final Purchase purchase;


	public SubscriptionRestoreListener(final BillingManager billingManager, final Purchase purchase)
	{
		this.billing = billingManager;

		this.purchase = purchase;
	}


	@Override
	public void onCompleted()
	{
		;
	}


	@Override
	public void onNext(final PurchaseValidation o)
	{
		final PurchaseValidation result = (PurchaseValidation) o;

		if (this.billing.listener == null) return;

		if (result.valid)
		{
			if (result.analyticsEnabled)
			{
				final Version product = this.billing.listener.getSkuDetails(this.purchase.getSku());

				((NoOpAnalytics) this.billing.eventLogger).logEvent(App.instance, this.billing.publicKey,
											   this.purchase.getSignature(), this.purchase.getOriginalJson(), product.versionText, product.platform, null);
			}

			// This is the only path that loads products after a required restore. Without a valid
			// reply the listener gets neither a product list nor a purchase result.
			this.billing.querySkuDetails(Collections.singletonList(this.purchase));
		}
	}


	@Override
	public void onError(final Throwable e)
	{
		;
	}
}
