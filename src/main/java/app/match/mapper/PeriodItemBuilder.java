/*
 * Adds one period's section to a match detail list. It picks that period's score text from the
 * page header and, if the text is non-empty, appends a score row and then an event row for each
 * creative tagged with that period, in list order.
 */
package app.match.mapper;

import android.text.TextUtils;

import app.data.media.MatchPeriod;
import app.data.model.Creative;
import app.data.model.LeagueResult;
import app.data.model.PageLayout;
import app.items.EventItem;
import app.items.MatchItem;
import app.items.ScoreItem;

import java.util.List;

public class PeriodItemBuilder {
    public PeriodItemBuilder() {

    }

    public final void addTabEntries(List<MatchItem> items, PageLayout withHeader, MatchPeriod half, MatchPeriod final_part) {
        LeagueResult header = withHeader.header;
        String label = null;
        // Periods other than these four leave the label null, so nothing is added for them.
        if(half == MatchPeriod.Halftime) {
            label = header.halfTimeScore;
        } else if(half == MatchPeriod.Fulltime) {
            label = header.fullTimeScore;
        } else if(half == MatchPeriod.Extratime) {
            label = header.extraTimeScore;
        } else if(half == MatchPeriod.Penalties) {
            label = header.penaltyScore;
        }

        if(!TextUtils.isEmpty(label)) {
            // The score row is flagged when this period is the one passed as the final part.
            ScoreItem h = new ScoreItem(half, label, half == final_part);
            items.add(h);
            List<Creative> creatives = withHeader.items;
            for(Creative creative : creatives) {
                if(creative.media == half) {
                    items.add(new EventItem(creative.title, creative.pixelWidth, creative.pixelHeight, creative.media, creative.durationSeconds, creative.priority, creative.clickUrl, creative.impressionUrl));
                }
            }
        }
    }


}
