/*
 * Immutable holder for two int values set at construction.
 */
package app.info.model;

public class IntPair {
    public final int first;
    public final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
