package app.data.model;

public class Geometry {

    public final int top;
    public final int left;
    public final int right;
    public final int bottom;

    /**
     * The fifth argument is ignored; the other four are stored in the order top, left, right,
     * bottom.
     */
    public Geometry(int top, int left, int right, int bottom, int unusedNumber) {
        this.top = top;
        this.left = left;
        this.right = right;
        this.bottom = bottom;
    }
}
