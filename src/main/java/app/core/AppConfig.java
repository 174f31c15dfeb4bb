/*
 * Process-wide, lazily created settings holder for flags, sync and retry timing, and the base path
 * that App sets in attachBaseContext.
 */
package app.core;

public class AppConfig {
    public static AppConfig instance;

    public boolean enabled = false;
    public boolean verbose = false;

    public long lastSyncTime = 0;
    /**
     * 30 * 60 * 1000 = 1,800,000 ms, or 30 minutes. The retry interval below is 5 * 60 * 1000 =
     * 300,000 ms.
     */
    public long syncIntervalMs = 30 * 60 * 1000;

    public long lastRetryTime = 0;
    public long retryIntervalMs = 5 * 60 * 1000;

    public String basePath;


    public static AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    public void setLastSyncTime(long lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }
}
