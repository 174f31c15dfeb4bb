/*
 * Immutable match-header record: the constructor stores all twenty-one arguments unchanged into
 * final fields, with no checks, so the object cannot change after it is built.
 */
package app.data.model;

/**
 * Header of the match details: when, where and who, with odds and tipsters' percents.
 */
public class LeagueHeader {

    public final int id;
    /**
     * Held as a long number rather than text; no conversion happens here.
     */
    public final long date;
    public final int leagueId;
    public final String leagueLogo;
    public final String leagueName;
    public final String countryLogo;
    public final String countryName;
    public final int homeTeamId;
    public final String homeTeamName;
    public final String homeLogo;
    public final int awayTeamId;
    public final String awayTeamName;
    public final String awayLogo;
    /**
     * The three odds go home, draw, away, and the percents below follow the same 1, X, 2 order.
     */
    public final double homeOdds;
    public final double drawOdds;
    public final double awayOdds;
    public final int percent1;
    public final int percentX;
    public final int percent2;
    /**
     * locked and vipMessage are stored independently; nothing here ties a message to the locked
     * state.
     */
    public final boolean locked;
    public final String vipMessage;

    /**
     * Odds are three adjacent doubles and percents three adjacent ints, so a swapped argument
     * compiles silently; keep the home, draw, away order.
     */
    public LeagueHeader(int id,
                        long date,
                        int leagueId,
                        String leagueLogo,
                        String leagueName,
                        String countryLogo,
                        String countryName,
                        int homeTeamId,
                        String homeTeamName,
                        String homeLogo,
                        int awayTeamId,
                        String awayTeamName,
                        String awayLogo,
                        double homeOdds,
                        double drawOdds,
                        double awayOdds,
                        int percent1,
                        int percentX,
                        int percent2,
                        boolean locked,
                        String vipMessage) {
        this.id = id;
        this.date = date;
        this.leagueId = leagueId;
        this.leagueLogo = leagueLogo;
        this.leagueName = leagueName;
        this.countryLogo = countryLogo;
        this.countryName = countryName;
        this.homeTeamId = homeTeamId;
        this.homeTeamName = homeTeamName;
        this.homeLogo = homeLogo;
        this.awayTeamId = awayTeamId;
        this.awayTeamName = awayTeamName;
        this.awayLogo = awayLogo;
        this.homeOdds = homeOdds;
        this.drawOdds = drawOdds;
        this.awayOdds = awayOdds;
        this.percent1 = percent1;
        this.percentX = percentX;
        this.percent2 = percent2;
        this.locked = locked;
        this.vipMessage = vipMessage;
    }
}
