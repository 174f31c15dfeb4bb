/*
 * Layout description emitted by ApiProvider.getLeagueStats. The constructor sets final integer
 * measurements. The four public list fields are not final and stay null until other code assigns
 * them. Slot and Tile are nested holders of a label, a position and a weight.
 */
package app.data.model;

import java.util.List;

public class Layout2 {

    /**
     * The constructor does not set this list or the three below it; each is null until assigned
     * elsewhere.
     */
    public List<Slot> tiles;
    public List<Tile> tertiarySlots;
    public List<Tile> primarySlots;
    public List<Tile> secondarySlots;

    public final int rows;
    public final int columnCount;
    public final int gutter;
    public final int paddingTop;
    public final int paddingBottom;
    public final int itemSpacing;
    public final int listMarginLeft;
    public final int listMarginBottom;
    public final int listMarginTop;
    public final int listMarginRight;

    /**
     * Fields are stored by name, not by position. Margins arrive top, bottom, left, right, then
     * the two paddings, and the last argument, spacing, lands in itemSpacing. All are int, so a
     * misordered call still compiles.
     */
    public Layout2(int layout, int rows, int columnCount, int gutter, int listMarginTop, int listMarginBottom, int listMarginLeft, int listMarginRight, int paddingTop, int paddingBottom, int spacing) {
        this.rows = rows;
        this.columnCount = columnCount;
        this.gutter = gutter;
        this.listMarginTop = listMarginTop;
        this.listMarginBottom = listMarginBottom;
        this.listMarginLeft = listMarginLeft;
        this.listMarginRight = listMarginRight;
        this.paddingTop = paddingTop;
        this.paddingBottom = paddingBottom;
        this.itemSpacing = spacing;
    }

    /**
     * Slot and Tile have identical fields, but Java treats them as distinct types, so a Slot
     * cannot go into a Tile list.
     */
    public static class Slot {

        public final String label;
        public final int position;
        public final double weight;

        public Slot(String label, int position, double weight) {

            this.label = label;
            this.position = position;
            this.weight = weight;
        }
    }

    public static class Tile {

        public final String label;
        public final int position;
        public final double weight;

        public Tile(String label, int position, double weight) {

            this.label = label;
            this.position = position;
            this.weight = weight;
        }
    }

}
