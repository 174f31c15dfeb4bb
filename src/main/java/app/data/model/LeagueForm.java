/*
 * Immutable record of one team's table standing and recent form; all fields are final and assigned
 * once in the constructor, without checks or derived values.
 */
package app.data.model;

/**
 * One team's recent form in a league; form holds the W/D/L symbols.
 */
public class LeagueForm {

    public final int teamId;
    public final String teamName;
    public final String teamLogo;
    public final String leagueName;
    public final int position;
    public final int played;
    public final int points;
    public final int goalsFor;
    public final int goalsAgainst;
    public final int goalDifference;
    public final String form;

    /**
     * The parameter order differs from League's, with teamId first and form last, so an argument
     * list written for one constructor must not be reused for the other in the same order.
     */
    public LeagueForm(int teamId,
                      String teamName,
                      String teamLogo,
                      String leagueName,
                      int position,
                      int played,
                      int points,
                      int goalsFor,
                      int goalsAgainst,
                      int goalDifference,
                      String form) {
        this.teamId = teamId;
        this.teamName = teamName;
        this.teamLogo = teamLogo;
        this.leagueName = leagueName;
        this.position = position;
        this.played = played;
        this.points = points;
        this.goalsFor = goalsFor;
        this.goalsAgainst = goalsAgainst;
        this.goalDifference = goalDifference;
        this.form = form;
    }
}
