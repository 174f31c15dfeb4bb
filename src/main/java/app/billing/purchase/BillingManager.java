package app.billing.purchase;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import b.y.y;

import com.android.billingclient.api.ProxyBillingActivity;
import com.welritix.apps.android.football.R;

import d.a.a.a.b_2;
import d.a.a.a.m;
import d.a.a.a.n;
import d.a.a.a.o;
import d.a.a.a.p;
import d.a.a.a.q;
import app.core.AppConfig;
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
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import rx.schedulers.Schedulers;

/**
 * Wraps the billing client. It restores owned subscriptions, loads subscription products in
 * resource order, launches purchases and sends each new purchase to server validation.
 */
@SuppressLint("SwitchIntDef")
public class BillingManager implements BillingCallbacks, o
{
	public static final String LOG_TAG = Logger.getTag(BillingManager.class);
	public Marker eventLogger;
	public AnalyticsTracker purchaseStorage;
	public PurchaseTracker tokenStorage;
	public TimestampRequest apiConfig;
	public SendRequest purchaseInfoService;
	public SignInRequest purchaseValidator;
	public BillingCallbacks.Listener listener;
	public String publicKey;
	public b_2 client;
	public List<String> subscriptionSkus;


	public BillingManager(final Context context, final AnalyticsTracker purchaseStorage, final PurchaseTracker tokenStorage,
						  final Marker eventLogger, final SendRequest purchaseInfoService,
						  final TimestampRequest apiConfig, final SignInRequest purchaseValidator)
	{
		if (context == null)
		{
			throw new IllegalArgumentException("Please provide a valid Context.");
		}

		// This manager is passed as the purchase-update callback, so updates arrive in a(int,
		// List).
		this.client = new d.a.a.a.c_2(context, 0, 0, this);

		// The order of this array decides the sort order of the product list.
		this.subscriptionSkus = Arrays.asList(context.getResources().getStringArray(R.array.subscriptions));

		this.purchaseStorage = purchaseStorage;
		this.tokenStorage = tokenStorage;
		this.eventLogger = eventLogger;
		this.purchaseInfoService = purchaseInfoService;
		this.apiConfig = apiConfig;
		this.purchaseValidator = purchaseValidator;
	}


	/**
	 * Blocks the calling thread for up to 5 seconds. With required true, an owned purchase is
	 * validated on the server before products load. With false, products load straight away with
	 * that purchase.
	 */
	public final void restoreSubscriptions(boolean required)
	{
		// Synchronous query of the owned subscriptions
		final d.a.a.a.c_2 c = (d.a.a.a.c_2) this.client;
		n.a_2 result;

		if (!c.a())
		{
			result = new n.a_2(-1, null);
		}
		else if (TextUtils.isEmpty("subs"))
		{
			d.a.a.b.a_2.c("BillingClient", "Please provide a valid SKU type.");

			result = new n.a_2(5, null);
		}
		else
		{
			final Future future = c.a(new d.a.a.a.g_2(c, "subs"), 5000L, null);

			// A timeout or cancellation gives -3 and any other failure gives 6. A client that is
			// not ready gives -1.
			try
			{
				result = (n.a_2) future.get(5000L, TimeUnit.MILLISECONDS);
			}
			catch (TimeoutException|CancellationException e1)
			{
				result = new n.a_2(-3, null);
			}
			catch (Exception e2)
			{
				result = new n.a_2(6, null);
			}
		}

		// Purchases stay null unless the query returned 0, so a failed query loads products as if
		// nothing is owned.
		final List<n> purchases =
				(result.a() == 0) ? result.a : null;

		if (result.a() != 0)
		{
			Logger.isLoggable(LOG_TAG, "Failed to query purchases with "
					+ "response code " + result.a());
		}

		// Only the first owned purchase is considered.
		n purchase = y.b(purchases)
				? purchases.get(0)
				: null;

		// A bad signature is treated like owning nothing, and products still load.
		if (purchase != null && !hasValidSignature(purchase))
		{
			Logger.isLoggable(LOG_TAG, "Got an owned purchase: " + purchase + "; but signature is bad. Skipping...");

			purchase = null;
		}

		if (purchase != null)
		{
			if (required)
			{
				this.purchaseValidator.validatePurchase("com.welritix.apps.android.football", purchase.a(),
						purchase.d(), purchase.c())
						.a(new SubscriptionRestoreListener(this, purchase));
			}
			else
			{
				querySkuDetails(Collections.singletonList(purchase));
			}
		}
		else
		{
			querySkuDetails(null);
		}
	}


	/**
	 * An IOException during the check counts as an invalid signature.
	 */
	private boolean hasValidSignature(final n purchase)
	{
		try
		{
			return y.a(this.publicKey, purchase.a, purchase.b);
		}
		catch (IOException e)
		{
			return false;
		}
	}


	public final void querySkuDetails(final List<n> purchases)
	{
		// A mutable copy of the subscription SKUs is passed to the query.
		final ArrayList<String> skus = new ArrayList<>(this.subscriptionSkus);

		final q responseListener = (responseCode, list) ->
		{
			// On failure the purchases are dropped, so the listener hears subscribed false even
			// when something is owned.
			if (responseCode != 0)
			{
				Logger.isLoggable(LOG_TAG, "Failed to query sku "
						+ "details with response code " + responseCode);

				if (this.listener != null)
				{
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

		final d.a.a.a.c_2 c = (d.a.a.a.c_2) this.client;

		// When the client is not ready, the callback runs at once on this thread with -1 and null
		// details.
		if (!c.a())
		{
			responseListener.a(-1, null);
		}
		else if (TextUtils.isEmpty("subs"))
		{
			d.a.a.b.a_2.c("BillingClient", "Please fix the input params. SKU type can't be empty.");

			responseListener.a(5, null);
		}
		else
		{
			c.a(new d.a.a.a.i_2(c, "subs", skus, responseListener), 30000L,
					new d.a.a.a.j_2(c, responseListener));
		}
	}


	// Builds the product list, marks purchased SKUs and reports the last matching purchase.
	public final List<Version> mapSkuDetails(final List<n> purchases,
											 final List<p> skuDetails)
	{
		String sku = null;
		String purchaseToken = null;
		long purchaseTime = 0;

		boolean subscribed = false;

		final List<Version> products = new ArrayList<>();

		if (y.b(skuDetails))
		{
			for (int i = 0; i < skuDetails.size(); i++)
			{
				final p details = skuDetails.get(i);
				final String pSku = details.a();

				n purchase = null;

				if (y.b(purchases))
				{
					if (pSku != null && !pSku.isEmpty())
					{
						for (n candidate : purchases)
						{
							// Only the first purchase with a matching SKU counts for each product.
							if (pSku.equals(candidate.d()))
							{
								purchase = candidate;
								break;
							}
						}
					}
				}

				products.add(new Version(details.a(), details.b.optString("title"),
						details.b.optString("description"), details.b.optString("price"),
						details.b.optString("price_currency_code")));

				if (purchase != null)
				{
					sku = purchase.d();
					purchaseTime = purchase.b();
					purchaseToken = purchase.a();

					// Index i points at this product only because sorting waits until after the
					// loop.
					products.get(i).purchased = true;

					subscribed = true;
				}
			}

			// SKUs missing from the resource array get index -1 and sort first. The sort is
			// stable, so ties keep query order. Example: array [s1, s2] and details [s2, x, s1]
			// sort to [x, s1, s2].
			Collections.sort(products,
					(object1, object2) ->
							Integer.compare(subscriptionSkus.indexOf(object1.sku),
									subscriptionSkus.indexOf(object2.sku)));
		}

		// This call runs even with no details. In that case it reports false, a null SKU, time 0
		// and a null token.
		if (this.listener != null)
		{
			this.listener.onPurchaseResult(subscribed, sku, purchaseTime, purchaseToken);
		}

		return products;
	}


	/**
	 * Runs only when AppConfig.isDebug is set; otherwise it returns with no launch and no failure
	 * posted. Any non-zero outcome is posted as a failure for the sku argument.
	 */
	public void launchBillingFlow(Activity activity, String oldSku, String sku)
	{
		if (!AppConfig.isDebug) return;

		int resultCode;

		final m params = new m();
		params.a = sku;
		params.b = "subs";
		params.c = null;
		params.d = oldSku;
		params.e = null;
		params.f = false;
		params.g = 0;

		final d.a.a.a.c_2 c = (d.a.a.a.c_2) this.client;

		// Checks run in this order and stop at the first failure, which is passed to c.a and kept
		// as the result. Client not ready gives -1, a null SKU or null type gives 5, and missing
		// subscription, update or extra-param support gives -2.
		if (!c.a())
		{
			c.a(-1);

			resultCode = -1;
		}
		else
		{
			// params.c is always null here, so the type is "subs" and the SKU is the sku argument.
			final String skuType = (params.c != null)
					? params.c.b.optString("type") : params.b;
			final String oldSku2 = params.d;
			final String sku2 = (params.c != null) ? params.c.a() : params.a;

			final boolean hasRewardToken = (params.c != null) && params.c.b.has("rewardToken");

			if (sku2 == null)
			{
				d.a.a.b.a_2.c("BillingClient", "Please fix the input params. SKU can't be null.");

				resultCode = 5;

				c.a(resultCode);
			}
			else
			{
				if (skuType == null)
				{
					d.a.a.b.a_2.c("BillingClient", "Please fix the input params."
							+ " SkuType can't be null.");

					resultCode = 5;

					c.a(resultCode);
				}
				else if (skuType.equals("subs") && !c.i)
				{
					d.a.a.b.a_2.c("BillingClient", "Current client doesn't support subscriptions.");

					resultCode = -2;

					c.a(resultCode);
				}
				else
				{
					// A non-null oldSku makes this a subscription update.
					final boolean hasSubscriptionUpdate = oldSku2 != null;

					if (hasSubscriptionUpdate && !c.j)
					{
						d.a.a.b.a_2.c("BillingClient", "Current client doesn't support subscriptions update.");

						resultCode = -2;

						c.a(resultCode);
					}
					else
					{
						final boolean hasExtraParams = params.f
								|| (params.e != null) || (params.g != 0);

						if (hasExtraParams && !c.k)
						{
							d.a.a.b.a_2.c("BillingClient", "Current client doesn't support "
									+ "extra params for buy intent.");

							resultCode = -2;

							c.a(resultCode);
						}
						else
						{
							if (hasRewardToken && !c.k)
							{
								d.a.a.b.a_2.c("BillingClient", "Current client doesn't support "
										+ "extra params for buy intent.");

								resultCode = -2;

								c.a(resultCode);
							}
							else
							{
								d.a.a.b.a_2.b("BillingClient", "Constructing buy intent for "
										+ sku2 + ", item type: " + skuType);

								final Future future;

								if (c.k)
								{
									// Keys are added only for values that are set.
									final Bundle extraParams = new Bundle();

									if (params.b() != 0)
									{
										extraParams.putInt("prorationMode", params.b());
									}
									if (params.a() != null)
									{
										extraParams.putString("accountId", params.a());
									}
									if (params.c())
									{
										extraParams.putBoolean("vr", true);
									}

									final String skuToReplace = params.d;
									if (skuToReplace != null)
									{
										extraParams.putStringArrayList("skusToReplace",
												new ArrayList<>(Arrays.asList(skuToReplace)));
									}

									extraParams.putString("libraryVersion", "1.2.2");

									if (hasRewardToken)
									{
										extraParams.putString("rewardToken",
												params.c.b.optString("rewardToken"));

										if (c.e != 0)
										{
											extraParams.putInt("childDirected", c.e);
										}

										if (c.f != 0)
										{
											extraParams.putInt("underAgeOfConsent", c.f);
										}
									}

									final int apiVersion = params.c() ? 7 : 6;

									future = c.a(new d.a.a.a.d_2(c, apiVersion, sku2,
											skuType, extraParams), 5000L, null);
								}
								else
								{
									future = hasSubscriptionUpdate
											? c.a(new d.a.a.a.e_2(c, params, sku2),
											5000L, null)
											: c.a(new d.a.a.a.f_2(c, sku2, skuType),
											5000L, null);
								}

								try
								{
									// Waits at most 5 seconds. A timeout or cancellation gives -3,
									// and any other exception gives -1.
									final Bundle bundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);

									resultCode = d.a.a.b.a_2
											.a(bundle, "BillingClient");

									if (resultCode == 0)
									{
										// The buy intent from the bundle and c.n as result
										// receiver are handed to ProxyBillingActivity, which is
										// started from the given activity.
										final Intent intent = new Intent(activity, ProxyBillingActivity.class);

										intent.putExtra("result_receiver", c.n);
										intent.putExtra("BUY_INTENT",
												(PendingIntent) bundle.getParcelable("BUY_INTENT"));

										activity.startActivity(intent);

										resultCode = 0;
									}
									else
									{
										final String message = "Unable to buy item, Error response code: " + resultCode;

										Log.isLoggable("BillingClient", 5 /* warn */);

										c.a(resultCode);
									}
								}
								catch (TimeoutException|CancellationException e1)
								{
									final String message = "Time out while launching billing flow: ; for sku: " + sku2
											+ "; try to reconnect";

									Log.isLoggable("BillingClient", 5 /* warn */);

									c.a(-3);

									resultCode = -3;
								}
								catch (Exception e2)
								{
									final String message = "Exception while launching billing flow: ; for sku: " + sku2
											+ "; try to reconnect";

									Log.isLoggable("BillingClient", 5 /* warn */);

									c.a(-1);

									resultCode = -1;
								}
							}
						}
					}
				}
			}
		}

		Logger.isLoggable(LOG_TAG, "Launched billing flow"
				+ " with response code " + resultCode);

		if (resultCode != 0)
		{
			postPurchaseInfo(false, resultCode, sku);
		}
	}


	/* Called by the billing client whenever purchases are updated. */
	@Override public void a(int responseCode, final List<n> purchases)
	{
		// A non-zero code reaches only onError, and the purchases are ignored.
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
			if (y.b(purchases))
			{
				for (final n purchase : purchases)
				{
					final String data = purchase.a;
					final String signature = purchase.b;
					boolean valid = false;

					// An IOException leaves valid false, so that purchase is skipped.
					try
					{
						valid = y.a(this.publicKey,
								data, signature);
					}
					catch (IOException e)
					{
						final String message = "Got an exception trying to validate a purchase: " + e;
					}

					if (!valid)
					{
						Logger.isLoggable(LOG_TAG, "Got a purchase: " + purchase + "; but signature is bad. Skipping...");

						continue;
					}

					// Each purchase with a good signature gets its own server validation, and its
					// result arrives later through PurchaseValidationListener.
					purchaseValidator.validatePurchase("com.welritix.apps.android.football", purchase.a(),
							purchase.d(), purchase.c())
							.a(new PurchaseValidationListener(this, purchase));
				}

				Logger.isLoggable(LOG_TAG, "Querying for products again");

				// Runs once after the loop, even when every purchase was skipped. It skips server
				// validation because each purchase is already being validated above.
				restoreSubscriptions(false);
			}
		}
	}


	/**
	 * Posts a status string for the SKU. The reply is only logged, and errors are ignored.
	 * Example: a failure with code -3 gives "SubscribeFailed-3", and code 7 gives
	 * "SubscribeFailed-7".
	 */
	public final void postPurchaseInfo(final boolean success, final int resultCode, final String sku)
	{
		// Negative codes already carry their own minus sign
		final String status = success ? "Subscribed"
				: "SubscribeFailed" + ((resultCode < 0) ? "" : "-") + resultCode;

		((FootballRepositoryImpl) this.purchaseInfoService.api).postPurchaseInfo(status, sku)
				.b(Schedulers.io())
				.a(l.j.b.a_2.a())
				.a(new l.e_2()
				{
					@Override public void b()
					{
						;
					}

					@Override public void b(final Object o)
					{
						final Boolean result = (Boolean) o;

						Logger.isLoggable(LOG_TAG, "postPurchaseInfo()"
								+ " result=" + result);
					}

					@Override public void a(final Throwable throwable)
					{
						;
					}
				});
	}
}
