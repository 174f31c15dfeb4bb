/*
 * Result of ApiProvider.getSettings: three lists, each with its own int count field.
 */
package app.data.model;

import java.util.List;

public class ItemGroup {

    public final List<NamedValue> primaryItems;
    public final int primaryCount;
    public final List<Pair> secondaryItems;
    public final int secondaryCount;
    public final List<Pair> tertiaryItems;
    public final int tertiaryCount;

    /**
     * Counts are stored as given and are not derived from the lists, so a count can differ from
     * the size of its list.
     */
    public ItemGroup(List<NamedValue> primaryItems,
                     int primaryCount,
                     List<Pair> secondaryItems,
                     int secondaryCount,
                     List<Pair> tertiaryItems,
                     int tertiaryCount) {

        this.primaryItems = primaryItems;
        this.primaryCount = primaryCount;
        this.secondaryItems = secondaryItems;
        this.secondaryCount = secondaryCount;
        this.tertiaryItems = tertiaryItems;
        this.tertiaryCount = tertiaryCount;
    }
}
