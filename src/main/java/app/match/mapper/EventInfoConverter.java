package app.match.mapper;

import app.data.model.Campaign;
import app.items.LeagueItem;

public class EventInfoConverter {
    public final LeagueItem convert(Campaign campaign, boolean empty) {
        if(empty) {
            // An empty item keeps only the country flag and name, with league id 0, no league logo
            // or name and the empty flag set, so the other campaign fields are ignored.
            return new LeagueItem(campaign.countryFlag, campaign.countryName, 0, null, null, true, false, false, false);
        } else {
            return new LeagueItem(campaign.countryFlag, campaign.countryName, campaign.leagueId, campaign.leagueLogo, campaign.leagueName, false, campaign.isExcluded, campaign.isDefault, campaign.isCup);
        }
    }
}
