/*
 * Immutable header of one match, used as HistoryData.header. It carries the same identity, odds
 * and tipster fields as a match row, but without live state, red cards, score text or row flags.
 * It does not extend ListItem, so it cannot be placed in a row list directly.
 */
package app.items;

/**
 * Header of a match: when, where and who, with odds, tipsters' percents and the VIP message.
 */
public class MatchHeaderData {

    public final int id;
    /**
     * startTime is the only time field; no separate time text is kept here.
     */
    public final long startTime;
    public final String countryName;
    public final String countryLogo;
    public final String leagueName;
    public final String leagueLogo;
    public final String homeTeamName;
    public final String homeLogo;
    public final String awayTeamName;
    public final String awayLogo;
    /**
     * Odds are stored as doubles and the three percents as ints, and no check ties them together
     * or makes the percents sum to 100.
     */
    public final double odd1;
    public final double oddX;
    public final double odd2;
    public final int percent1;
    public final int percentX;
    public final int percent2;
    /**
     * vip and vipMessage are set independently, so a message can be present while vip is false.
     */
    public final boolean vip;
    public final String vipMessage;

    /**
     * The 18 parameters are assigned in field order; several adjacent parameters share a type, so
     * a swap such as homeLogo and awayTeamName still compiles.
     */
    public MatchHeaderData(int id,
                           long startTime,
                           String countryName,
                           String countryLogo,
                           String leagueName,
                           String leagueLogo,
                           String homeTeamName,
                           String homeLogo,
                           String awayTeamName,
                           String awayLogo,
                           double odd1,
                           double oddX,
                           double odd2,
                           int percent1,
                           int percentX,
                           int percent2,
                           boolean vip,
                           String vipMessage) {
        this.id = id;
        this.startTime = startTime;
        this.countryName = countryName;
        this.countryLogo = countryLogo;
        this.leagueName = leagueName;
        this.leagueLogo = leagueLogo;
        this.homeTeamName = homeTeamName;
        this.homeLogo = homeLogo;
        this.awayTeamName = awayTeamName;
        this.awayLogo = awayLogo;
        this.odd1 = odd1;
        this.oddX = oddX;
        this.odd2 = odd2;
        this.percent1 = percent1;
        this.percentX = percentX;
        this.percent2 = percent2;
        this.vip = vip;
        this.vipMessage = vipMessage;
    }
}
