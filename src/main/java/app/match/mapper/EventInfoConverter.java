package app.match.mapper;

import app.data.model.Campaign;
import app.items.LeagueItem;

public class EventInfoConverter {
    public final LeagueItem convert(Campaign campaign, boolean empty) {
        if(empty) {
            // An empty item keeps only slug and name, with priority 0, no dates and the empty flag
            // set, so the other campaign fields are ignored.
            return new LeagueItem(campaign.slug, campaign.name, 0, null, null, true, false, false, false);
        } else {
            return new LeagueItem(campaign.slug, campaign.name, campaign.priority, campaign.endDate, campaign.startDate, false, campaign.active, campaign.featured, campaign.sponsored);
        }
    }
}
