/*
 * Immutable data for a country and league header row: flag, logo and the two names, all set once.
 * None is checked, so a null passes through unchanged.
 */
package app.items;

/**
 * Header row of the matches of one country's league.
 */
public class CountryItem extends MatchItem {

    public final String countryFlag;
    public final String leagueLogo;
    public final String countryName;
    public final String leagueName;

    public CountryItem(String countryFlag,
                       String leagueLogo,
                       String countryName,
                       String leagueName) {
        this.countryFlag = countryFlag;
        this.leagueLogo = leagueLogo;
        this.countryName = countryName;
        this.leagueName = leagueName;
    }
}
