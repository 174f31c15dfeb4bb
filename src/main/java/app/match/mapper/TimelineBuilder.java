/*
 * Adds one period's part of a live timeline list. addPeriodEntries picks the footer's label for
 * the period. A non-empty label adds a score row and then the period's event rows. An empty label
 * still adds the event rows, with no row above them, if the given set holds that period.
 * addEventsForPeriod appends an event row for every creative whose media equals the period, in
 * list order.
 */
package app.match.mapper;

import android.text.TextUtils;

import support.util.CollectionUtils;

import app.data.media.MatchPeriod;
import app.data.model.Creative;
import app.data.model.LeagueMatch;
import app.items.EventItem;
import app.items.LiveScoreItem;
import app.items.MatchItem;

import java.util.List;
import java.util.Set;

public class TimelineBuilder {
    public TimelineBuilder() {

    }

    public final void addEventsForPeriod(List<MatchItem> items, List<Creative> allEvents, MatchPeriod period) {
        // An empty event list adds nothing.
        if(CollectionUtils.isNotEmpty(allEvents)) {
            for(Creative e : allEvents) {
                if(e.media == period) {
                    items.add(new EventItem(e.title, e.pixelWidth, e.pixelHeight, e.media, e.durationSeconds, e.priority, e.clickUrl, e.impressionUrl));
                }
            }
        }
    }

    public final void addPeriodEntries(List<MatchItem> items, List<Creative> allEvents, LeagueMatch footer, MatchPeriod half, MatchPeriod final_part, Set<MatchPeriod> periods) {
        String label = null;
        if(half == MatchPeriod.Halftime) {
            label = footer.halftimeLabel;
        } else if(half == MatchPeriod.Fulltime) {
            label = footer.fulltimeLabel;
        } else if(half == MatchPeriod.Extratime) {
            label = footer.extratimeLabel;
        } else if(half == MatchPeriod.Penalties) {
            label = footer.penaltiesLabel;
        } else if(half == MatchPeriod.Live) {
            label = footer.liveLabel;
        }

        if(!TextUtils.isEmpty(label)) {
            // Both range values are -1 here, unlike the live row that TimelinePresenter builds
            // from the first range.
            LiveScoreItem h = new LiveScoreItem(half, label, -1, -1, half == final_part);
            items.add(h);
            addEventsForPeriod(items, allEvents, half);
        } else if(periods.contains(half)) {
            addEventsForPeriod(items, allEvents, half);
        }
    }


}
