/*
 * Immutable data for one match event, all set once in the constructor.
 */
package app.items;

import app.data.media.MatchPeriod;

/**
 * A goal or card of a match; side 1 is the home team.
 */
public class EventItem extends MatchItem {

    public final String type;
    /**
     * Values other than 1 are stored as given; nothing here limits side to two values.
     */
    public final int side;
    /**
     * sortIndex is kept apart from minute and period, so the order of events need not follow the
     * clock.
     */
    public final int sortIndex;
    public final MatchPeriod period;
    public final int minute;
    public final int addedMinute;
    public final String score;
    public final String player;

    public EventItem(String type,
                     int side,
                     int sortIndex,
                     MatchPeriod period,
                     int minute,
                     int addedMinute,
                     String score,
                     String player) {
        this.type = type;
        this.side = side;
        this.sortIndex = sortIndex;
        this.period = period;
        this.minute = minute;
        this.addedMinute = addedMinute;
        this.score = score;
        this.player = player;
    }
}
