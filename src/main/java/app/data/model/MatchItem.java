/*
 * Immutable list-row record: the constructor stores each of its twenty-eight arguments in a final
 * field with no checks or conversion. Date and time are kept both as the texts matchDate and
 * matchTime and as the long date, and live fields sit alongside the odds and percents.
 */
package app.data.model;

/**
 * A match of a list, with its league, teams, odds, percents and live state.
 */
public class MatchItem {

    public final int id;
    public final String matchDate;
    public final String matchTime;
    /**
     * Nothing here checks that this long matches the matchDate and matchTime texts.
     */
    public final long date;
    public final String countryName;
    public final String countryLogo;
    public final String leagueName;
    public final String leagueLogo;
    public final String homeName;
    public final String homeLogo;
    public final String awayName;
    public final String awayLogo;
    public final double odd1;
    public final double oddX;
    public final double odd2;
    public final int percent1;
    public final int percentX;
    public final int percent2;
    /**
     * Plain ints accepted as given; no range is enforced here.
     */
    public final int liveStatus;
    public final int liveTime;
    public final int homeRedCards;
    public final int awayRedCards;
    /**
     * The live score is one text, not two numbers, while red cards above are counted per side as
     * ints.
     */
    public final String liveScore;
    public final String goalFlag;
    public final boolean highlight;
    public final int viewIndex;
    public final boolean locked;
    public final String vipMessage;

    /**
     * With 28 positional parameters and long same-typed runs (eight name and logo strings, three
     * odds, seven ints from percent1 to awayRedCards), a swapped argument compiles; match this
     * order.
     */
    public MatchItem(int id,
                     String matchDate,
                     String matchTime,
                     long date,
                     String countryName,
                     String countryLogo,
                     String leagueName,
                     String leagueLogo,
                     String homeName,
                     String homeLogo,
                     String awayName,
                     String awayLogo,
                     double odd1,
                     double oddX,
                     double odd2,
                     int percent1,
                     int percentX,
                     int percent2,
                     int liveStatus,
                     int liveTime,
                     int homeRedCards,
                     int awayRedCards,
                     String liveScore,
                     String goalFlag,
                     boolean highlight,
                     int viewIndex,
                     boolean locked,
                     String vipMessage) {
        this.id = id;
        this.matchDate = matchDate;
        this.matchTime = matchTime;
        this.date = date;
        this.countryName = countryName;
        this.countryLogo = countryLogo;
        this.leagueName = leagueName;
        this.leagueLogo = leagueLogo;
        this.homeName = homeName;
        this.homeLogo = homeLogo;
        this.awayName = awayName;
        this.awayLogo = awayLogo;
        this.odd1 = odd1;
        this.oddX = oddX;
        this.odd2 = odd2;
        this.percent1 = percent1;
        this.percentX = percentX;
        this.percent2 = percent2;
        this.liveStatus = liveStatus;
        this.liveTime = liveTime;
        this.homeRedCards = homeRedCards;
        this.awayRedCards = awayRedCards;
        this.liveScore = liveScore;
        this.goalFlag = goalFlag;
        this.highlight = highlight;
        this.viewIndex = viewIndex;
        this.locked = locked;
        this.vipMessage = vipMessage;
    }
}
