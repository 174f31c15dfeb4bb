package app.data.model;

/**
 * A league with its country, as the league lists and headers show it.
 */
public class Campaign {

    public final int countryId;
    public final String countryName;
    public final String countryFlag;
    public final int leagueId;
    public final String leagueName;
    public final String leagueLogo;
    public final boolean isExcluded;
    public final boolean isDefault;
    public final boolean isCup;

    /**
     * The three trailing booleans are isExcluded, isDefault and isCup, in that order; swapping two
     * of them compiles without error.
     */
    public Campaign(int countryId,
                    String countryName,
                    String countryFlag,
                    int leagueId,
                    String leagueName,
                    String leagueLogo,
                    boolean isExcluded,
                    boolean isDefault,
                    boolean isCup) {
        this.countryId = countryId;
        this.countryName = countryName;
        this.countryFlag = countryFlag;
        this.leagueId = leagueId;
        this.leagueName = leagueName;
        this.leagueLogo = leagueLogo;
        this.isExcluded = isExcluded;
        this.isDefault = isDefault;
        this.isCup = isCup;
    }
}
