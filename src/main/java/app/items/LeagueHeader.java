package app.items;

/**
 * Header row naming the league group of the rows below it.
 */
public class LeagueHeader extends ListItem {

    /**
     * Stored as given; null or empty titles are not rejected.
     */
    public final String title;

    public LeagueHeader(String title) {
        this.title = title;
    }
}
