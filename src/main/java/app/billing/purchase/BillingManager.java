/*
 * Drives subscription billing on top of the Android billing client. It finds owned subscriptions,
 * checks their signatures, has the server validate them, loads product details and reports
 * everything through the shared listener field. After a successful connection,
 * BillingSetupListener calls restoreSubscriptions(true). Its validation reply lands in
 * SubscriptionRestoreListener, which calls back into querySkuDetails, and mapSkuDetails turns the
 * details into Version objects. New purchases arrive in onPurchasesUpdated, are verified and
 * validated one at a time through PurchaseValidationListener, and the products are then queried
 * again. Response code 0 is the billing library's OK code throughout.
 */
package app.billing.purchase;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.welritix.apps.android.football.R;

import app.analytics.AnalyticsService;
import app.core.Constants;
import app.data.model.Version;
import app.data.repository.FootballRepositoryImpl;
import app.data.request.SendRequest;
import app.data.request.SignInRequest;
import app.data.request.TimestampRequest;
import app.data.media.AnalyticsTracker;
import app.data.media.PurchaseTracker;
import app.data.media.Marker;
import app.data.media.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import support.util.CollectionUtils;

@SuppressLint("SwitchIntDef")
public class BillingManager implements AnalyticsService, BillingCallbacks, PurchasesUpdatedListener
{
	public static final String LOG_TAG = Logger.getTag(BillingManager.class);
	public Marker eventLogger;
	public AnalyticsTracker purchaseStorage;
	public PurchaseTracker tokenStorage;
	public TimestampRequest apiConfig;
	public SendRequest purchaseInfoService;
	public SignInRequest purchaseValidator;
	/**
	 * Every callback path checks this for null, so results that arrive before it is assigned are
	 * dropped.
	 */
	public BillingCallbacks.Listener listener;
	/**
	 * Not set by the constructor; callers assign it before purchases are verified, because both
	 * signature checks pass it to verifyPurchase.
	 */
	public String publicKey;
	public BillingClient client;
	/**
	 * The order of this list, read from the subscriptions string array, sets the order of the
	 * product list returned by mapSkuDetails.
	 */
	public List<String> subscriptionSkus;


	public BillingManager(final Context context, final AnalyticsTracker purchaseStorage, final PurchaseTracker tokenStorage,
						  final Marker eventLogger, final SendRequest purchaseInfoService,
						  final TimestampRequest apiConfig, final SignInRequest purchaseValidator)
	{
		// Only the Context is checked; the other collaborators are stored as given, and null ones
		// fail later when first used.
		if (context == null)
		{
			throw new IllegalArgumentException("Please provide a valid Context.");
		}

		// This manager is passed as the purchase-update callback, so updates arrive in
		// onPurchasesUpdated(int, List).
		this.client = BillingClient.newBuilder(context).setListener(this).build();

		// Arrays.asList gives a fixed-size list, so querySkuDetails copies it before handing the
		// SKUs to the client.
		this.subscriptionSkus = Arrays.asList(context.getResources().getStringArray(R.array.subscriptions));

		this.purchaseStorage = purchaseStorage;
		this.tokenStorage = tokenStorage;
		this.eventLogger = eventLogger;
		this.purchaseInfoService = purchaseInfoService;
		this.apiConfig = apiConfig;
		this.purchaseValidator = purchaseValidator;
	}


	public final void restoreSubscriptions(boolean required)
	{
		// Synchronous query of the owned subscriptions
		final Purchase.PurchasesResult result = this.client.queryPurchases("subs");

		// On any non-OK code the purchase list is treated as absent, and the code falls through to
		// listing products with no purchase.
		final List<Purchase> purchases =
				(result.getResponseCode() == 0) ? result.getPurchasesList() : null;

		if (result.getResponseCode() != 0)
		{
			Logger.isLoggable(LOG_TAG, "Failed to query purchases with "
					+ "response code " + result.getResponseCode());
		}

		// Only the first owned subscription is considered; any others are ignored here.
		Purchase purchase = CollectionUtils.isNotEmpty(purchases)
				? purchases.get(0)
				: null;

		if (purchase != null && !hasValidSignature(purchase))
		{
			Logger.isLoggable(LOG_TAG, "Got an owned purchase: " + purchase + "; but signature is bad. Skipping...");

			purchase = null;
		}

		if (purchase != null)
		{
			// When required, product details are loaded only after the server answers, from
			// SubscriptionRestoreListener; otherwise they are loaded at once for this purchase.
			if (required)
			{
				this.purchaseValidator.signIn("com.welritix.apps.android.football", purchase.getOrderId(),
						purchase.getSku(), purchase.getPurchaseToken())
						.subscribe(new SubscriptionRestoreListener(this, purchase));
			}
			else
			{
				querySkuDetails(Collections.singletonList(purchase));
			}
		}
		else
		{
			// With no usable purchase the products are still listed, and mapSkuDetails then
			// reports the user as not subscribed.
			querySkuDetails(null);
		}
	}


	/**
	 * An IOException from verification counts as a bad signature, so the purchase is dropped
	 * instead of aborting the restore.
	 */
	private boolean hasValidSignature(final Purchase purchase)
	{
		try
		{
			return CollectionUtils.verifyPurchase(this.publicKey, purchase.getOriginalJson(), purchase.getSignature());
		}
		catch (IOException e)
		{
			return false;
		}
	}


	public final void querySkuDetails(final List<Purchase> purchases)
	{
		final ArrayList<String> skus = new ArrayList<>(this.subscriptionSkus);

		final SkuDetailsResponseListener responseListener = (responseCode, list) ->
		{
			if (responseCode != 0)
			{
				Logger.isLoggable(LOG_TAG, "Failed to query sku "
						+ "details with response code " + responseCode);

				if (this.listener != null)
				{
					// On failure the purchases are left out, so nothing is marked as bought and
					// the listener is told not subscribed.
					this.listener.onSkuDetailsLoaded(mapSkuDetails(null, list));
				}
			}
			else
			{
				if (this.listener != null)
				{
					this.listener.onSkuDetailsLoaded(mapSkuDetails(purchases, list));
				}
			}
		};

		// Asynchronous; the lambda above receives the response code and the details list.
		this.client.querySkuDetailsAsync(SkuDetailsParams.newBuilder().setSkusList(skus).setType("subs").build(),
				responseListener);
	}


	// Builds the product list, marks purchased SKUs and reports the last matching purchase.
	public final List<Version> mapSkuDetails(final List<Purchase> purchases,
											 final List<SkuDetails> skuDetails)
	{
		// These defaults are what the listener receives when no product matches a purchase, namely
		// false, null, 0 and null.
		String sku = null;
		String purchaseToken = null;
		long purchaseTime = 0;

		boolean subscribed = false;

		final List<Version> products = new ArrayList<>();

		if (CollectionUtils.isNotEmpty(skuDetails))
		{
			for (int i = 0; i < skuDetails.size(); i++)
			{
				final SkuDetails details = skuDetails.get(i);
				final String pSku = details.getSku();

				Purchase purchase = null;

				if (CollectionUtils.isNotEmpty(purchases))
				{
					if (pSku != null && !pSku.isEmpty())
					{
						// The first purchase with the same SKU wins; a blank SKU from details
						// never matches.
						for (Purchase candidate : purchases)
						{
							if (pSku.equals(candidate.getSku()))
							{
								purchase = candidate;
								break;
							}
						}
					}
				}

				products.add(new Version(details.getSku(), details.getTitle(),
						details.getDescription(), details.getPrice(),
						details.getPriceCurrencyCode()));

				if (purchase != null)
				{
					// A later matching product overwrites these values, so the last match in
					// details order is the one reported.
					sku = purchase.getSku();
					purchaseTime = purchase.getPurchaseTime();
					// Despite its name, this variable carries the order id passed on to
					// onPurchaseResult.
					purchaseToken = purchase.getOrderId();

					// Index i is valid because exactly one product is added per details entry and
					// sorting waits until after the loop.
					products.get(i).updateAvailable = true;

					subscribed = true;
				}
			}

			// With subscriptionSkus [a, b] and details returned as [b, a], the result is [a, b]; a
			// SKU missing from the list gets index -1 and sorts first.
			Collections.sort(products,
					(object1, object2) ->
							Integer.compare(subscriptionSkus.indexOf(object1.name),
									subscriptionSkus.indexOf(object2.name)));
		}

		if (this.listener != null)
		{
			// This fires before the caller receives the list, so listeners get onPurchaseResult
			// before onSkuDetailsLoaded.
			this.listener.onPurchaseResult(subscribed, sku, purchaseTime, purchaseToken);
		}

		return products;
	}


	/**
	 * Runs only when Constants.IS_DEBUG is set; otherwise it returns with no launch and no failure
	 * posted. Any non-zero outcome is posted as a failure for the sku argument.
	 */
	public void launchBillingFlow(Activity activity, String oldSku, String sku)
	{
		if (!Constants.IS_DEBUG) return;

		int resultCode;

		// setOldSku names the subscription being replaced; the new purchase comes back through
		// onPurchasesUpdated.
		final BillingFlowParams params = BillingFlowParams.newBuilder().setSku(sku).setType("subs").setOldSku(oldSku).build();

		resultCode = this.client.launchBillingFlow(activity, params);

		Logger.isLoggable(LOG_TAG, "Launched billing flow"
				+ " with response code " + resultCode);

		if (resultCode != 0)
		{
			postPurchaseInfo(false, resultCode, sku);
		}
	}


	/* Called by the billing client whenever purchases are updated. */
	@Override public void onPurchasesUpdated(int responseCode, final List<Purchase> purchases)
	{
		// The purchases list is not read on an error; the listener receives only the code.
		if (responseCode != 0)
		{
			Logger.isLoggable(LOG_TAG, "Purchases updated with response code " + responseCode);

			if (this.listener != null)
			{
				this.listener.onError(responseCode);
			}
		}
		else
		{
			// An OK response with no purchases does nothing, not even a product re-query.
			if (CollectionUtils.isNotEmpty(purchases))
			{
				for (final Purchase purchase : purchases)
				{
					final String data = purchase.getOriginalJson();
					final String signature = purchase.getSignature();
					boolean valid = false;

					try
					{
						valid = CollectionUtils.verifyPurchase(this.publicKey,
								data, signature);
					}
					catch (IOException e)
					{
						final String message = "Got an exception trying to validate a purchase: " + e;
					}

					// Purchases with bad signatures never reach the server, and nothing is
					// reported for them.
					if (!valid)
					{
						Logger.isLoggable(LOG_TAG, "Got a purchase: " + purchase + "; but signature is bad. Skipping...");

						continue;
					}

					// Each purchase gets its own observer; no scheduler is set here, so the
					// observable's own threading applies.
					purchaseValidator.signIn("com.welritix.apps.android.football", purchase.getOrderId(),
							purchase.getSku(), purchase.getPurchaseToken())
							.subscribe(new PurchaseValidationListener(this, purchase));
				}

				Logger.isLoggable(LOG_TAG, "Querying for products again");

				// This runs without waiting for the validations above, and it passes false, so the
				// owned subscription is not validated again.
				restoreSubscriptions(false);
			}
		}
	}


	/**
	 * Builds a status and posts it with the SKU. For example, success gives Subscribed, code 7
	 * gives SubscribeFailed-7 and code -2 gives SubscribeFailed-2. The request runs on an IO
	 * thread, and the reply is observed on the main thread.
	 */
	public final void postPurchaseInfo(final boolean success, final int resultCode, final String sku)
	{
		// Negative codes already carry their own minus sign
		final String status = success ? "Subscribed"
				: "SubscribeFailed" + ((resultCode < 0) ? "" : "-") + resultCode;

		((FootballRepositoryImpl) this.purchaseInfoService.api).postPurchaseInfo(status, sku)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<Boolean>()
				{
					@Override public void onCompleted()
					{
						;
					}

					@Override public void onNext(final Boolean o)
					{
						final Boolean result = (Boolean) o;

						Logger.isLoggable(LOG_TAG, "postPurchaseInfo()"
								+ " result=" + result);
					}

					// A failed post is ignored; nothing is retried or reported.
					@Override public void onError(final Throwable throwable)
					{
						;
					}
				});
	}
}
