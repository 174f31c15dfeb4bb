package app.data.model;

/**
 * Start and end dates stay as strings; nothing here parses or orders them.
 */
public class Campaign {

    public final int campaignId;
    public final String name;
    public final String slug;
    public final int priority;
    public final String startDate;
    public final String endDate;
    public final boolean active;
    public final boolean featured;
    public final boolean sponsored;

    /**
     * The three trailing booleans are active, featured and sponsored, in that order; swapping two
     * of them compiles without error.
     */
    public Campaign(int campaignId,
                    String name,
                    String slug,
                    int priority,
                    String startDate,
                    String endDate,
                    boolean active,
                    boolean featured,
                    boolean sponsored) {
        this.campaignId = campaignId;
        this.name = name;
        this.slug = slug;
        this.priority = priority;
        this.startDate = startDate;
        this.endDate = endDate;
        this.active = active;
        this.featured = featured;
        this.sponsored = sponsored;
    }
}
