package app.billing.purchase;

import d.a.a.a.n;
import l.e_2;
import app.core.App;
import app.data.model.PurchaseValidation;
import app.data.model.Version;
import app.data.media.NoOpAnalytics;

import java.util.Collections;

/**
 * Handles server validation of an owned subscription found at setup. Only a valid result reloads
 * products; an invalid result or an error leaves products unloaded.
 */
public class SubscriptionRestoreListener implements e_2
{
	public final BillingManager billing;
	public final n purchase;


	public SubscriptionRestoreListener(final BillingManager billingManager, final n purchase)
	{
		this.billing = billingManager;

		this.purchase = purchase;
	}


	@Override
	public void b()
	{
		;
	}


	@Override
	public void b(final Object o)
	{
		final PurchaseValidation result = (PurchaseValidation) o;

		// With no listener nothing happens. eventLogger must be a NoOpAnalytics or the cast below
		// throws.
		if (this.billing.listener == null) return;

		if (result.valid)
		{
			if (result.analyticsEnabled)
			{
				final Version product = this.billing.listener.getSkuDetails(this.purchase.d());

				((NoOpAnalytics) this.billing.eventLogger).logEvent(App.instance, this.billing.publicKey,
											   this.purchase.b, this.purchase.a, product.price, product.currencyCode, null);
			}

			this.billing.querySkuDetails(Collections.singletonList(this.purchase));
		}
	}


	@Override
	public void a(final Throwable e)
	{
		;
	}
}
