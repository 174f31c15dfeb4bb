package app.data.model;

/**
 * Only the last six constructor arguments are kept; the text and the first three flags are
 * dropped.
 */
public class CacheSettings {

    public final boolean verbose;
    public final int level;
    public final int count;
    public final int mode;
    public final long syncIntervalMs;
    public final long retryIntervalMs;

    /**
     * Argument order matters: the four leading values are ignored, so shifting them moves data
     * into the wrong fields.
     */
    public CacheSettings(String unusedText,
                         boolean firstUnusedFlag,
                         boolean secondUnusedFlag,
                         boolean thirdUnusedFlag,
                         boolean verbose,
                         int level,
                         int count,
                         int mode,
                         long syncIntervalMs,
                         long retryIntervalMs) {
        this.verbose = verbose;
        this.level = level;
        this.count = count;
        this.mode = mode;
        this.syncIntervalMs = syncIntervalMs;
        this.retryIntervalMs = retryIntervalMs;
    }
}
