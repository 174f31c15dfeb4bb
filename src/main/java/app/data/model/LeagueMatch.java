/*
 * Immutable holder of five score texts, stored as strings exactly as passed, so any formatting is
 * done by the caller.
 */
package app.data.model;

/**
 * The score texts of a match, one per period.
 */
public class LeagueMatch {

    public final String liveLabel;
    public final String halftimeLabel;
    public final String fulltimeLabel;
    public final String extratimeLabel;
    public final String penaltiesLabel;

    /**
     * All five parameters are Strings, so only their order keeps live, half time, full time, extra
     * time and penalties apart.
     */
    public LeagueMatch(String liveLabel,
                       String halftimeLabel,
                       String fulltimeLabel,
                       String extratimeLabel,
                       String penaltiesLabel) {
        this.liveLabel = liveLabel;
        this.halftimeLabel = halftimeLabel;
        this.fulltimeLabel = fulltimeLabel;
        this.extratimeLabel = extratimeLabel;
        this.penaltiesLabel = penaltiesLabel;
    }
}
