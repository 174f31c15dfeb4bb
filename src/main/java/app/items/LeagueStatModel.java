package app.items;

/**
 * One cell of the league statistics lists: a description with its count and percent as text.
 */
public class LeagueStatModel extends ListItem {

    public final String description;
    /**
     * Count and percent arrive as text, so nothing here parses, formats or checks them.
     */
    public final String occurrences;
    public final String percent;

    public LeagueStatModel(String description,
                           String occurrences,
                           String percent) {
        this.description = description;
        this.occurrences = occurrences;
        this.percent = percent;
    }
}
