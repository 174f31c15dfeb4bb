/*
 * Two final counts set by the constructor, with no checks on their values.
 */
package app.items;

/**
 * Matches under and over 2.5 goals.
 */
public class ScoreSummary {

    public final int under;
    public final int over;

    public ScoreSummary(int under,
                        int over) {
        this.under = under;
        this.over = over;
    }
}
