/*
 * Immutable record of three flags, set once in the constructor.
 */
package app.data.model;

/**
 * The server's answer on a purchase.
 */
public class PurchaseValidation {

    public final boolean valid;
    public final boolean pushwooshEnabled;
    public final boolean analyticsEnabled;

    /**
     * Three adjacent booleans: swapping two compiles silently, so argument order must match the
     * fields.
     */
    public PurchaseValidation(boolean valid,
                              boolean pushwooshEnabled,
                              boolean analyticsEnabled) {
        this.valid = valid;
        this.pushwooshEnabled = pushwooshEnabled;
        this.analyticsEnabled = analyticsEnabled;
    }
}
