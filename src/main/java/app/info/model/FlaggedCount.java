/*
 * Immutable pair of an enabled flag and an integer count.
 */
package app.info.model;

public class FlaggedCount {
    public final boolean enabled;
    public final int count;

    public FlaggedCount(boolean enabled, int count) {
        this.enabled = enabled;
        this.count = count;
    }
}
