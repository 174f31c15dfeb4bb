/*
 * Reacts to the billing client's connection results. A failed setup forwards the response code to
 * the manager's listener, while a successful one starts restoring subscriptions. Disconnection is
 * only logged.
 */
package app.billing.purchase;

import com.android.billingclient.api.BillingClientStateListener;

import app.data.media.Logger;

public class BillingSetupListener implements BillingClientStateListener
{
	public final BillingManager billing;


	public BillingSetupListener(BillingManager b)
	{
		this.billing = b;
	}


	@Override
	public void onBillingSetupFinished(final int resultCode)
	{
		if (resultCode != 0)
		{
			Logger.isLoggable(BillingManager.LOG_TAG, "Failed to initialize the billing "
					+ "client with response code " + resultCode);

			if (this.billing.listener != null)
			{
				this.billing.listener.onError(resultCode);
			}
		}
		else
		{
			Logger.isLoggable(BillingManager.LOG_TAG, "Billing Client was set up correctly."
					+ " Querying for purchases and products now.");

			// Passing true sends the first owned purchase through server validation before product
			// details are loaded.
			this.billing.restoreSubscriptions(true);
		}
	}


	/**
	 * Only logged; the next start of the connection sets the client up again.
	 */
	@Override
	public void onBillingServiceDisconnected()
	{
		Logger.isLoggable(BillingManager.LOG_TAG, "Billing service disconnected.");
	}
}
