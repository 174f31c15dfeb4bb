/*
 * Result of ApiProvider.getResultDetails: a LeagueResult header plus a list of Creative items.
 */
package app.data.model;

import java.util.List;

public class PageLayout {

    public final LeagueResult header;
    public final List<Creative> items;

    public PageLayout(LeagueResult header, List<Creative> items) {

        this.header = header;
        this.items = items;
    }
}
