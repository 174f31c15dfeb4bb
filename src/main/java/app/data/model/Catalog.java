/*
 * Holds a Header and four lists of different model types, as ApiProvider.getTeamDetails emits
 * them.
 */
package app.data.model;

import java.util.List;

public class Catalog {

    public final Header header;
    public final List<MatchItem> primaryList;
    public final List<Campaign> secondaryList;
    public final List<MatchSummary> tertiaryList;
    public final List<TeamDetail> footerList;

    /**
     * The lists are stored as passed, with no copy and no null check, so a null list stays null
     * for readers.
     */
    public Catalog(Header header,
                   List<MatchItem> primaryList,
                   List<Campaign> secondaryList,
                   List<MatchSummary> tertiaryList,
                   List<TeamDetail> footerList) {
        this.header = header;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        this.tertiaryList = tertiaryList;
        this.footerList = footerList;
    }
}
