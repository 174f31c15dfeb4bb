/*
 * Builds the live timeline list for the match when a match detail event arrives. It uses the first
 * score range and the first footer of the loaded config and works out which period was reached
 * last. Through TimelineBuilder it then adds a live row, followed by sections for penalties, extra
 * time, full time and half time. A config missing ranges or footers, or an event that is not
 * subscribed, shows an error with no throwable.
 */
package app.match.view;

import android.text.TextUtils;

import app.data.media.Logger;
import app.data.media.MatchPeriod;
import app.data.model.Config;
import app.data.model.Creative;
import app.data.model.LeagueMatch;
import app.data.model.Range;
import app.data.request.ConfigRequest;
import app.info.model.PurchaseState;
import app.items.LiveScoreItem;
import app.items.MatchItem;
import app.match.mapper.TimelineBuilder;

import support.util.CollectionUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TimelinePresenter extends MatchDetailsBasePresenter<ListToggleView> {
    static {
        Logger.getTag(TimelinePresenter.class);
    }

    public TimelinePresenter(ConfigRequest r, EventBus eventBus) {
        super(r, eventBus);
    }

    @Subscribe
    public void onMatchDetailsLoadedEvent(PurchaseState request) {
        ifViewAttached(v -> {
            Config details = request.subscribed ? request.subscription : null;
            if(details != null) {
                ifViewAttached(tv -> {
                    boolean hasEvents = CollectionUtils.isNotEmpty(details.ranges);
                    if(hasEvents && CollectionUtils.isNotEmpty(details.footers)) {
                        TimelineBuilder builder = new TimelineBuilder();
                        List<Creative> creatives = details.items;
                        Range scores = details.ranges.get(0);
                        LeagueMatch footer = details.footers.get(0);

                        List<MatchItem> items = new ArrayList<>();
                        // Each later check overwrites the earlier one, so the last non-empty label
                        // in this order wins. With only half-time and full-time labels the result
                        // is Fulltime, a live label makes it Live, and it stays null if every
                        // label is empty.
                        MatchPeriod final_part = null;
                        if(!TextUtils.isEmpty(footer.halftimeLabel)) {
                            final_part = MatchPeriod.Halftime;
                        }
                        if(!TextUtils.isEmpty(footer.fulltimeLabel)) {
                            final_part = MatchPeriod.Fulltime;
                        }
                        if(!TextUtils.isEmpty(footer.extratimeLabel)) {
                            final_part = MatchPeriod.Extratime;
                        }
                        if(!TextUtils.isEmpty(footer.penaltiesLabel)) {
                            final_part = MatchPeriod.Penalties;
                        }
                        if(!TextUtils.isEmpty(footer.liveLabel)) {
                            final_part = MatchPeriod.Live;
                        }
                        // Collects the periods that have at least one event, so a period with no
                        // label still gets its events.
                        Set<MatchPeriod> periods = new HashSet<>();
                        for(Creative c : creatives) {
                            periods.add(c.media);
                        }
                        // The live row is always added first, even when the live label is empty,
                        // and it is the only row that carries the range's start and end.
                        LiveScoreItem h = new LiveScoreItem(MatchPeriod.Live, footer.liveLabel, scores.start, scores.end, MatchPeriod.Live == final_part);
                        items.add(h);
                        // Sections run from the latest period to the earliest, and only these four
                        // periods get a section.
                        builder.addPeriodEntries(items, creatives, footer, MatchPeriod.Penalties, final_part, periods);
                        builder.addPeriodEntries(items, creatives, footer, MatchPeriod.Extratime, final_part, periods);
                        builder.addPeriodEntries(items, creatives, footer, MatchPeriod.Fulltime, final_part, periods);
                        builder.addPeriodEntries(items, creatives, footer, MatchPeriod.Halftime, final_part, periods);
                        tv.setData(items);
                        tv.showContent();
                        // The loading flag is set after the content is shown: true here, and false
                        // on each error path.
                        tv.setLoading(true);
                    } else {
                        tv.showError(null, false);
                        tv.setLoading(false);
                    }
                });
            } else {
                v.showError(null, false);
                v.setLoading(false);
            }
        });
    }
}
