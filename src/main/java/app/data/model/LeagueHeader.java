package app.data.model;

/**
 * Header of the match details: when, where and who, with odds and tipsters' percents.
 */
public class LeagueHeader {

    public final int id;
    public final long date;
    public final int leagueId;
    public final String leagueLogo;
    public final String leagueName;
    public final String countryLogo;
    public final String countryName;
    public final int homeId;
    public final String homeName;
    public final String homeLogo;
    public final int awayId;
    public final String awayName;
    public final String awayLogo;
    public final double odd1;
    public final double oddX;
    public final double odd2;
    public final int percent1;
    public final int percentX;
    public final int percent2;
    public final boolean locked;
    public final String vipMessage;

    public LeagueHeader(int id,
                        long date,
                        int leagueId,
                        String leagueLogo,
                        String leagueName,
                        String countryLogo,
                        String countryName,
                        int homeId,
                        String homeName,
                        String homeLogo,
                        int awayId,
                        String awayName,
                        String awayLogo,
                        double odd1,
                        double oddX,
                        double odd2,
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
        this.homeId = homeId;
        this.homeName = homeName;
        this.homeLogo = homeLogo;
        this.awayId = awayId;
        this.awayName = awayName;
        this.awayLogo = awayLogo;
        this.odd1 = odd1;
        this.oddX = oddX;
        this.odd2 = odd2;
        this.percent1 = percent1;
        this.percentX = percentX;
        this.percent2 = percent2;
        this.locked = locked;
        this.vipMessage = vipMessage;
    }
}
