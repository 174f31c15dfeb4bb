/*
 * Immutable result record: the constructor stores its twenty-four arguments unchanged into final
 * fields. Scores and the final result are kept as text, odds as doubles and percents as ints, and
 * nothing here parses or checks them.
 */
package app.data.model;

/**
 * A finished match with its scores per period and the final result.
 */
public class LeagueResult {

    public final int id;
    /**
     * The match date is held twice, as text here and as a long in date; the constructor does not
     * check that the two agree.
     */
    public final String matchDate;
    public final long date;
    public final String countryName;
    public final String countryCode;
    public final String leagueName;
    public final String leagueCode;
    public final String homeTeamCode;
    public final String homeTeamName;
    public final String awayTeamCode;
    public final String awayTeamName;
    /**
     * Odds and the percents below both run home, draw, away.
     */
    public final double homeOdds;
    public final double drawOdds;
    public final double awayOdds;
    public final int homePercent;
    public final int drawPercent;
    public final int awayPercent;
    /**
     * Four period scores as text; the record accepts any string, including null.
     */
    public final String halfTimeScore;
    public final String fullTimeScore;
    public final String extraTimeScore;
    public final String penaltyScore;
    /**
     * Stored separately from the period scores, not derived from them.
     */
    public final String finalResult;
    public final boolean locked;
    public final String vipMessage;

    /**
     * Several runs of same-typed parameters (team codes and names, odds, percents, score texts)
     * let a swapped argument compile; follow this order exactly.
     */
    public LeagueResult(int id,
                        String matchDate,
                        long date,
                        String countryName,
                        String countryCode,
                        String leagueName,
                        String leagueCode,
                        String homeTeamCode,
                        String homeTeamName,
                        String awayTeamCode,
                        String awayTeamName,
                        double homeOdds,
                        double drawOdds,
                        double awayOdds,
                        int homePercent,
                        int drawPercent,
                        int awayPercent,
                        String halfTimeScore,
                        String fullTimeScore,
                        String extraTimeScore,
                        String penaltyScore,
                        String finalResult,
                        boolean locked,
                        String vipMessage) {
        this.id = id;
        this.matchDate = matchDate;
        this.date = date;
        this.countryName = countryName;
        this.countryCode = countryCode;
        this.leagueName = leagueName;
        this.leagueCode = leagueCode;
        this.homeTeamCode = homeTeamCode;
        this.homeTeamName = homeTeamName;
        this.awayTeamCode = awayTeamCode;
        this.awayTeamName = awayTeamName;
        this.homeOdds = homeOdds;
        this.drawOdds = drawOdds;
        this.awayOdds = awayOdds;
        this.homePercent = homePercent;
        this.drawPercent = drawPercent;
        this.awayPercent = awayPercent;
        this.halfTimeScore = halfTimeScore;
        this.fullTimeScore = fullTimeScore;
        this.extraTimeScore = extraTimeScore;
        this.penaltyScore = penaltyScore;
        this.finalResult = finalResult;
        this.locked = locked;
        this.vipMessage = vipMessage;
    }
}
