/*
 * Immutable snapshot of a subscribed flag, an integer status and a subscription Config, all set
 * once in the constructor.
 */
package app.info.model;

import app.data.model.Config;

public class PurchaseState {
    public final boolean subscribed;
    public final int status;
    public final Config subscription;

    public PurchaseState(boolean subscribed, int status, Config subscription) {
        this.subscribed = subscribed;
        this.status = status;
        this.subscription = subscription;
    }
}
