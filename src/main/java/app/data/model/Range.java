/*
 * Pair of int bounds kept in Config.ranges; no order between start and end is checked.
 */
package app.data.model;

public class Range {

    public final int start;
    public final int end;

    public Range(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
