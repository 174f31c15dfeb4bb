/*
 * Immutable data for one match row. It carries everything the row draws, such as teams, odds,
 * tipster percents, live state and flags, all set once by a 27-argument constructor.
 */
package app.items;

/**
 * Row of a match with its teams, odds, tipsters' percents and live state.
 */
public class LeagueMatchItem extends MatchItem {

    public final int id;
    public final long date;
    /**
     * date and matchTime are stored side by side; nothing here derives one from the other or
     * checks that they agree.
     */
    public final String matchTime;
    public final String countryName;
    public final String countryLogo;
    public final String leagueName;
    public final String leagueLogo;
    public final String homeTeam;
    public final String homeLogo;
    public final String awayTeam;
    public final String awayLogo;
    /**
     * The three odds are doubles, and nothing here validates their range or their relation to each
     * other.
     */
    public final double odd1;
    public final double oddX;
    public final double odd2;
    /**
     * Nothing checks that the three percents sum to 100; for example, 40, 30 and 20 are accepted
     * just like 45, 30 and 25.
     */
    public final int percent1;
    public final int percentX;
    public final int percent2;
    /**
     * liveStatus and liveMinute are plain ints, and nothing here checks that one agrees with the
     * other.
     */
    public final int liveStatus;
    public final int liveMinute;
    public final int homeRedCards;
    public final int awayRedCards;
    /**
     * The score is kept as text, separate from the int red card counts.
     */
    public final String score;
    public final String goalFlag;
    public final boolean highlighted;
    public final int viewIndex;
    /**
     * premium and vipMessage are independent, so a row may carry a message whether or not it is
     * premium.
     */
    public final boolean premium;
    public final String vipMessage;

    /**
     * The arguments are positional, and many of them share a type, so swapping two of them, for
     * example homeTeam and awayTeam or odd1 and odd2, still compiles; keep call sites in this
     * exact order.
     */
    public LeagueMatchItem(int id,
                           long date,
                           String matchTime,
                           String countryName,
                           String countryLogo,
                           String leagueName,
                           String leagueLogo,
                           String homeTeam,
                           String homeLogo,
                           String awayTeam,
                           String awayLogo,
                           double odd1,
                           double oddX,
                           double odd2,
                           int percent1,
                           int percentX,
                           int percent2,
                           int liveStatus,
                           int liveMinute,
                           int homeRedCards,
                           int awayRedCards,
                           String score,
                           String goalFlag,
                           boolean highlighted,
                           int viewIndex,
                           boolean premium,
                           String vipMessage) {
        this.id = id;
        this.date = date;
        this.matchTime = matchTime;
        this.countryName = countryName;
        this.countryLogo = countryLogo;
        this.leagueName = leagueName;
        this.leagueLogo = leagueLogo;
        this.homeTeam = homeTeam;
        this.homeLogo = homeLogo;
        this.awayTeam = awayTeam;
        this.awayLogo = awayLogo;
        this.odd1 = odd1;
        this.oddX = oddX;
        this.odd2 = odd2;
        this.percent1 = percent1;
        this.percentX = percentX;
        this.percent2 = percent2;
        this.liveStatus = liveStatus;
        this.liveMinute = liveMinute;
        this.homeRedCards = homeRedCards;
        this.awayRedCards = awayRedCards;
        this.score = score;
        this.goalFlag = goalFlag;
        this.highlighted = highlighted;
        this.viewIndex = viewIndex;
        this.premium = premium;
        this.vipMessage = vipMessage;
    }
}
