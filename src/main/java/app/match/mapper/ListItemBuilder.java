/*
 * Turns a group's matches into one flat list of display rows. When type is 1 or 2, a header row
 * goes before each run of matches that share a key: the country and league pair for 1, or the
 * formatted date for 2. Any other type gives match rows only. Every match gets one match row, and
 * the group's meta, when present, adds a single ad row after the match at the chosen position.
 */
package app.match.mapper;

import app.data.media.DeviceUtil;
import app.data.model.Detail;
import app.data.model.MatchItem;
import app.data.model.Group;
import app.items.AdItem;
import app.items.CountryItem;
import app.items.DateItem;
import app.items.LeagueMatchItem;
import app.items.ListItem;

import java.util.ArrayList;
import java.util.List;

public class ListItemBuilder {
    public ListItemBuilder() {

    }

    public List<ListItem> buildItems(Group group, int type) {
        List<ListItem> items = new ArrayList<>();
        List<MatchItem> matches = group.items;
        Detail meta = group.meta;

        String currentName = "";
        int position = 0;
        // -1 never equals a loop position, so it means no ad, and it stays so when meta is null.
        int adPosition = -1;
        if(meta != null) {
            // The meta rating is clamped to the last index: with 5 matches, a rating of 7 puts the
            // ad after index 4 (the last match) and a rating of 2 puts it after index 2 (the third
            // match).
            if(meta.rating >= matches.size() - 1) {
                adPosition = matches.size() - 1;
            } else {
                adPosition = meta.rating;
            }
        }
        for(MatchItem match : matches) {
            // 1 groups by country and competition, 2 groups by date
            if(type == 1 || type == 2) {
                String nextName = "";
                if(type == 1) {
                    nextName = String.format("%s-%s", match.countryName, match.leagueName).trim();
                } else {
                    nextName = DeviceUtil.formatIsoDate(match.date);
                }
                // Only a change from the previous match's key adds a header, so equal keys that
                // are not adjacent get separate headers.
                if(!currentName.equals(nextName)) {
                    currentName = nextName;
                    if(type == 1) {
                        items.add(new CountryItem(match.countryLogo, match.leagueLogo, match.countryName, match.leagueName));
                    } else {
                        items.add(new DateItem(match.date));
                    }
                }
            }
            items.add(new LeagueMatchItem(match.id, match.date, match.matchTime, match.countryName, match.countryLogo, match.leagueName, match.leagueLogo, match.homeName, match.homeLogo, match.awayName, match.awayLogo, match.odd1, match.oddX, match.odd2, match.percent1, match.percentX, match.percent2, match.liveStatus, match.liveTime, match.homeRedCards, match.awayRedCards, match.liveScore, match.goalFlag, match.highlight, match.viewIndex, match.locked, match.vipMessage));
            // The ad follows its match row, and so also follows any header that started that
            // match.
            if(adPosition == position) {
                items.add(new AdItem(meta.title, meta.imageUrl, meta.packageName, meta.description, meta.buttonText));
            }
            position += 1;
        }
        return items;
    }
}
