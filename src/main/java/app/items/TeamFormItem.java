/*
 * Immutable form-table row: the constructor copies ten values into final fields without checks.
 * goalsDiff is taken as given rather than computed from goalsFor and goalsAgainst, and lastResults
 * stays a single string, so any per-match split is up to the code that reads it.
 */
package app.items;

/**
 * Row of a team's recent form in a league; lastResults holds the W/D/L symbols.
 */
public class TeamFormItem extends ListItem {

    public final int teamId;
    public final String teamName;
    public final String logoUrl;
    public final int position;
    public final int points;
    public final int played;
    public final int goalsFor;
    public final int goalsAgainst;
    public final int goalsDiff;
    /**
     * Not parsed here; an empty or null string passes through unchanged.
     */
    public final String lastResults;

    public TeamFormItem(int teamId,
                        String teamName,
                        String logoUrl,
                        int position,
                        int points,
                        int played,
                        int goalsFor,
                        int goalsAgainst,
                        int goalsDiff,
                        String lastResults) {
        this.teamId = teamId;
        this.teamName = teamName;
        this.logoUrl = logoUrl;
        this.position = position;
        this.points = points;
        this.played = played;
        this.goalsFor = goalsFor;
        this.goalsAgainst = goalsAgainst;
        this.goalsDiff = goalsDiff;
        this.lastResults = lastResults;
    }
}
