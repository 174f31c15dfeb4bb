package app.billing.purchase;

import d.a.b.a.a_2;
import l.e_2;

/**
 * Logs the logPurchaseInfo result. Completion and errors are ignored, and the manager is not kept.
 */
public class PurchaseInfoLogger implements e_2
{
	public PurchaseInfoLogger(final BillingManager billingManager)
	{
		;
	}


	@Override
	public void b()
	{
		;
	}


	@Override
	public void b(final Object o)
	{
		final String result = (String) o;

		a_2.b("logPurchaseInfo() result=", result, BillingManager.LOG_TAG);
	}


	@Override
	public void a(final Throwable e)
	{
		;
	}
}
