package app.analytics;

/**
 * The app-wide purchase service that the DI graph provides; BillingManager implements it.
 */
public interface AnalyticsService {
}
