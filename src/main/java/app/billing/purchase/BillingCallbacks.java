/*
 * Declares the callbacks through which billing code hands back product lists, purchase outcomes
 * and error codes, and looks up products by SKU.
 */
package app.billing.purchase;

import app.data.model.Version;

import java.util.List;

public interface BillingCallbacks
{
	public interface Listener
	{
		void onSkuDetailsLoaded(List<Version> skuDetails);

		void onPurchaseResult(boolean subscribed, String sku, long time, String orderId);

		void onError(int code);

		Version getSkuDetails(String sku);
	}
}
