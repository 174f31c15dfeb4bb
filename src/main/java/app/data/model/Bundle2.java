/*
 * Groups a LeagueHeader, a list of Banner offers and a TeamDetail, as ApiProvider.getLeagueDetails
 * emits them.
 */
package app.data.model;

import java.util.List;

public class Bundle2 {

    public final TeamDetail config;
    public final List<Banner> offers;
    public final LeagueHeader settings;

    /**
     * The parameter order is the reverse of the field declaration order.
     */
    public Bundle2(LeagueHeader settings, List<Banner> offers, TeamDetail config) {
        this.settings = settings;
        this.offers = offers;
        this.config = config;
    }

}
