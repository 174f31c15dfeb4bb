/*
 * Immutable media item with a pixel size, a duration, a priority and two URLs; Config.items and
 * PageLayout.items hold lists of it.
 */
package app.data.model;

import app.data.media.MatchPeriod;

public class Creative {

    public final String title;
    public final int pixelWidth;
    public final int pixelHeight;
    public final MatchPeriod media;
    public final int durationSeconds;
    public final int priority;
    public final String clickUrl;
    public final String impressionUrl;

    /**
     * pixelWidth comes before pixelHeight, and durationSeconds before priority. Each pair is int,
     * so a swapped call compiles and stores the wrong values.
     */
    public Creative(String title,
                    int pixelWidth,
                    int pixelHeight,
                    MatchPeriod media,
                    int durationSeconds,
                    int priority,
                    String clickUrl,
                    String impressionUrl) {
        this.title = title;
        this.pixelWidth = pixelWidth;
        this.pixelHeight = pixelHeight;
        this.media = media;
        this.durationSeconds = durationSeconds;
        this.priority = priority;
        this.clickUrl = clickUrl;
        this.impressionUrl = impressionUrl;
    }
}
