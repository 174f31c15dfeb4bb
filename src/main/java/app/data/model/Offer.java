/*
 * Immutable offer with a code, a title and four Price values.
 */
package app.data.model;

import app.data.pricing.Price;

public class Offer {

    public final String code;
    public final String title;
    public final Price startPrice;
    public final Price endPrice;
    public final Price taxPrice;
    public final Price shippingPrice;

    /**
     * All four Price arguments share one type, so only the caller keeps the order start, end, tax,
     * shipping.
     */
    public Offer(String code, String title, Price startPrice, Price endPrice, Price taxPrice, Price shippingPrice) {
        this.code = code;
        this.title = title;
        this.startPrice = startPrice;
        this.endPrice = endPrice;
        this.taxPrice = taxPrice;
        this.shippingPrice = shippingPrice;
    }
}
