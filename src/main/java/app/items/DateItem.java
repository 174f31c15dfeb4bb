package app.items;

/**
 * Header row of the matches of one day.
 */
public class DateItem extends MatchItem {

    /**
     * Stored as given; no unit or range is enforced here.
     */
    public final long date;

    public DateItem(long date) {
        this.date = date;
    }
}
