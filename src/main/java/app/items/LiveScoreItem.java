package app.items;

import app.data.media.MatchPeriod;

/**
 * The score of a period of a live match, with the match time.
 */
public class LiveScoreItem extends ScoreItem {

    public final int minute;
    public final int addedMinute;

    public LiveScoreItem(MatchPeriod period,
                         String score,
                         int minute,
                         int addedMinute,
                         boolean isHalfTop) {
        // period, score and isHalfTop live in ScoreItem; only the match time is stored here.
        super(period, score, isHalfTop);
        this.minute = minute;
        this.addedMinute = addedMinute;
    }
}
