/*
 * Immutable match-list row holding a match's teams, logos, three odds, tipster counts, scores,
 * lock and VIP flags and its result; the constructor only copies its twenty arguments. The outcome
 * string is the only input to the three result checks below.
 */
package app.items;

/**
 * Row of a finished match with its odds, tipsters' counts and scores; outcome is the final result
 * "1", "X" or "2".
 */
public class MatchRowModel extends MatchItem {

    public final int id;
    public final long startTime;
    public final String countryLogo;
    public final String leagueLogo;
    public final String homeLogo;
    public final String homeTeam;
    public final String awayLogo;
    public final String awayTeam;
    public final double odd1;
    public final double oddX;
    public final double odd2;
    public final int tips1;
    public final int tipsX;
    public final int tips2;
    public final String score;
    public final String halfTimeScore;
    /**
     * Stored as given; vipMessage and vip are set independently of it, so any combination of the
     * three can occur.
     */
    public final boolean locked;
    public final String vipMessage;
    public final boolean vip;
    /**
     * Compared against the literals "1", "X" and "2"; any other value, including null or a
     * lowercase "x", makes all three checks return false.
     */
    public final String outcome;

    public MatchRowModel(int id,
                         long startTime,
                         String countryLogo,
                         String leagueLogo,
                         String homeLogo,
                         String homeTeam,
                         String awayLogo,
                         String awayTeam,
                         double odd1,
                         double oddX,
                         double odd2,
                         int tips1,
                         int tipsX,
                         int tips2,
                         String score,
                         String halfTimeScore,
                         boolean locked,
                         String vipMessage,
                         boolean vip,
                         String outcome) {
        this.id = id;
        this.startTime = startTime;
        this.countryLogo = countryLogo;
        this.leagueLogo = leagueLogo;
        this.homeLogo = homeLogo;
        this.homeTeam = homeTeam;
        this.awayLogo = awayLogo;
        this.awayTeam = awayTeam;
        this.odd1 = odd1;
        this.oddX = oddX;
        this.odd2 = odd2;
        this.tips1 = tips1;
        this.tipsX = tipsX;
        this.tips2 = tips2;
        this.score = score;
        this.halfTimeScore = halfTimeScore;
        this.locked = locked;
        this.vipMessage = vipMessage;
        this.vip = vip;
        this.outcome = outcome;
    }

    /**
     * Calling equals on the literal means a null outcome returns false instead of throwing.
     */
    public boolean isHomeWin() {
        return "1".equals(outcome);
    }

    /**
     * Case-sensitive: only an uppercase X counts as a draw.
     */
    public boolean isDraw() {
        return "X".equals(outcome);
    }

    public boolean isAwayWin() {
        return "2".equals(outcome);
    }

    /**
     * Returns the same value as the public locked field.
     */
    public boolean isLocked() {
        return locked;
    }
}
