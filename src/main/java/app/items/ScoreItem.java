package app.items;

import app.data.media.MatchPeriod;

/**
 * The score of a match period; isHalfTop marks the period shown on top.
 */
public class ScoreItem extends MatchItem {

    public final MatchPeriod period;
    public final String score;
    public final boolean isHalfTop;

    /**
     * The score is a display string and is stored without parsing. period says which part of the
     * match it covers.
     */
    public ScoreItem(MatchPeriod period,
                     String score,
                     boolean isHalfTop) {
        this.period = period;
        this.score = score;
        this.isHalfTop = isHalfTop;
    }
}
