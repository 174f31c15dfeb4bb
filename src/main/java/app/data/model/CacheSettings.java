/*
 * Immutable settings value emitted by ApiProvider.getConfig2, holding an enabled flag, a size, a
 * timeout, a retry count and two millisecond values.
 */
package app.data.model;

public class CacheSettings {

    public final boolean enabled;
    public final int maxSize;
    public final int timeoutSeconds;
    public final int retries;
    public final long ttlMillis;
    public final long lastRefreshMillis;

    /**
     * enabled is the fifth argument, after a String and three other booleans. A shift among the
     * four booleans compiles and stores the wrong flag.
     */
    public CacheSettings(String unusedText,
                         boolean firstUnusedFlag,
                         boolean secondUnusedFlag,
                         boolean thirdUnusedFlag,
                         boolean enabled,
                         int maxSize,
                         int timeoutSeconds,
                         int retries,
                         long ttlMillis,
                         long lastRefreshMillis) {
        this.enabled = enabled;
        this.maxSize = maxSize;
        this.timeoutSeconds = timeoutSeconds;
        this.retries = retries;
        this.ttlMillis = ttlMillis;
        this.lastRefreshMillis = lastRefreshMillis;
    }
}
