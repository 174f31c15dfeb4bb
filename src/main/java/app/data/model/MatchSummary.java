/*
 * Immutable record of one past match: final fields, each set once from the constructor's twelve
 * arguments without checks.
 */
package app.data.model;

/**
 * A played match of a team; homeMatch tells whether the team played at home.
 */
public class MatchSummary {

    public final int id;
    public final String leagueLogo;
    public final long date;
    public final String homeName;
    public final String awayName;
    /**
     * Scores are ints while result is text; the record does not derive one from the other.
     */
    public final int homeScore;
    public final int awayScore;
    public final double odd1;
    public final double oddX;
    public final double odd2;
    public final boolean homeMatch;
    public final String result;

    /**
     * Scores and odds come in same-typed pairs and triples, so a swapped argument compiles; keep
     * home before away and the 1, X, 2 order.
     */
    public MatchSummary(int id,
                        String leagueLogo,
                        long date,
                        String homeName,
                        String awayName,
                        int homeScore,
                        int awayScore,
                        double odd1,
                        double oddX,
                        double odd2,
                        boolean homeMatch,
                        String result) {
        this.id = id;
        this.leagueLogo = leagueLogo;
        this.date = date;
        this.homeName = homeName;
        this.awayName = awayName;
        this.homeScore = homeScore;
        this.awayScore = awayScore;
        this.odd1 = odd1;
        this.oddX = oddX;
        this.odd2 = odd2;
        this.homeMatch = homeMatch;
        this.result = result;
    }
}
