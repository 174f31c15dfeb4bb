/*
 * Specializes AppModule for the running app. Every provider is inherited except
 * provideAnalyticsService, which here builds a BillingManager from the seven dependencies it
 * receives. Because DaggerAppComponent.Builder accepts only this type, the component always uses
 * this override.
 */
package app.di;

import android.content.Context;

import app.core.App;
import app.billing.purchase.BillingManager;
import app.analytics.AnalyticsService;
import app.data.request.SendRequest;
import app.data.request.SignInRequest;
import app.data.request.TimestampRequest;
import app.data.media.AnalyticsTracker;
import app.data.media.Marker;
import app.data.media.PurchaseTracker;

public class ProductionModule extends AppModule {

    public ProductionModule(App application) {
        super(application);
    }

    @Override
    public AnalyticsService provideAnalyticsService(Context context, AnalyticsTracker trackerWrapper,
                                             PurchaseTracker config, Marker settings,
                                             SendRequest loader,
                                             TimestampRequest data, SignInRequest cache) {
        return new BillingManager(context, trackerWrapper, config, settings, loader, data, cache);
    }
}
