/*
 * Observes the reply to a purchase-info log request, logging each string result and ignoring
 * completion and errors.
 */
package app.billing.purchase;

import app.data.media.Logger;

import rx.Observer;

public class PurchaseInfoLogger implements Observer<String>
{
	public PurchaseInfoLogger(final BillingManager billingManager)
	{
		;
	}


	@Override
	public void onCompleted()
	{
		;
	}


	@Override
	public void onNext(final String o)
	{
		final String result = (String) o;

		Logger.isLoggable(BillingManager.LOG_TAG, "logPurchaseInfo() result=" + result);
	}


	@Override
	public void onError(final Throwable e)
	{
		;
	}
}
