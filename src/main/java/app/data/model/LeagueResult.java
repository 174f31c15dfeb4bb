package app.data.model;

/**
 * A finished match with its scores per period and the final result.
 */
public class LeagueResult {

    public final int id;
    public final String matchDate;
    public final long date;
    public final String countryName;
    public final String countryLogo;
    public final String leagueName;
    public final String leagueLogo;
    public final String homeLogo;
    public final String homeName;
    public final String awayLogo;
    public final String awayName;
    public final double odd1;
    public final double oddX;
    public final double odd2;
    public final int percent1;
    public final int percentX;
    public final int percent2;
    public final String halfTimeScore;
    public final String fullTimeScore;
    public final String extraTimeScore;
    public final String penaltyScore;
    public final String finalResult;
    public final boolean locked;
    public final String vipMessage;

    public LeagueResult(int id,
                        String matchDate,
                        long date,
                        String countryName,
                        String countryLogo,
                        String leagueName,
                        String leagueLogo,
                        String homeLogo,
                        String homeName,
                        String awayLogo,
                        String awayName,
                        double odd1,
                        double oddX,
                        double odd2,
                        int percent1,
                        int percentX,
                        int percent2,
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
        this.countryLogo = countryLogo;
        this.leagueName = leagueName;
        this.leagueLogo = leagueLogo;
        this.homeLogo = homeLogo;
        this.homeName = homeName;
        this.awayLogo = awayLogo;
        this.awayName = awayName;
        this.odd1 = odd1;
        this.oddX = oddX;
        this.odd2 = odd2;
        this.percent1 = percent1;
        this.percentX = percentX;
        this.percent2 = percent2;
        this.halfTimeScore = halfTimeScore;
        this.fullTimeScore = fullTimeScore;
        this.extraTimeScore = extraTimeScore;
        this.penaltyScore = penaltyScore;
        this.finalResult = finalResult;
        this.locked = locked;
        this.vipMessage = vipMessage;
    }
}
