/*
 * Immutable event carrying two promo image URLs; InfoPromoPresenter picks one by screen
 * orientation.
 */
package app.info.model;

public class PromoImageEvent {
    public final String primaryUrl;
    public final String secondaryUrl;

    public PromoImageEvent(String primaryUrl, String secondaryUrl) {
        this.primaryUrl = primaryUrl;
        this.secondaryUrl = secondaryUrl;
    }
}
