/*
 * One immutable type serves both country header rows and league rows, so a single list can hold
 * both.
 */
package app.items;

/**
 * Row of the leagues menu: a country header or one of its leagues.
 */
public class LeagueItem {

    public final String countryFlag;
    public final String countryName;
    /**
     * A country row built through this constructor still carries league fields; only isCountry
     * tells the two kinds apart here.
     */
    public final int leagueId;
    public final String leagueLogo;
    public final String leagueName;
    public final boolean isCountry;
    /**
     * The three flags are independent booleans; nothing here stops a row from being both excluded
     * and default.
     */
    public final boolean isExcluded;
    public final boolean isDefault;
    public final boolean isCup;

    public LeagueItem(String countryFlag,
                      String countryName,
                      int leagueId,
                      String leagueLogo,
                      String leagueName,
                      boolean isCountry,
                      boolean isExcluded,
                      boolean isDefault,
                      boolean isCup) {
        this.countryFlag = countryFlag;
        this.countryName = countryName;
        this.leagueId = leagueId;
        this.leagueLogo = leagueLogo;
        this.leagueName = leagueName;
        this.isCountry = isCountry;
        this.isExcluded = isExcluded;
        this.isDefault = isDefault;
        this.isCup = isCup;
    }
}
