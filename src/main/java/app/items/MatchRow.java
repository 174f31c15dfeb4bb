/*
 * Immutable row of a league table: the constructor copies its thirteen arguments into final public
 * fields and does nothing else. No value is checked or derived, so goalsDiff, points and matches
 * are kept as given even when they disagree with the goal, win, draw and loss counts.
 */
package app.items;

/**
 * Row of a league table; id is the team id and symbolLogoUrl the row's symbol image.
 */
public class MatchRow extends ListItem {

    public final int id;
    public final String teamName;
    public final int position;
    public final String teamLogoUrl;
    public final int matches;
    public final int wins;
    public final int draws;
    public final int loses;
    public final int goalsFor;
    public final int goalsAgainst;
    /**
     * Stored as passed, not computed: for goalsFor 30 and goalsAgainst 18 a caller would pass 12,
     * but nothing here checks it.
     */
    public final int goalsDiff;
    public final int points;
    public final String symbolLogoUrl;

    public MatchRow(int id,
                    String teamName,
                    int position,
                    String teamLogoUrl,
                    int matches,
                    int wins,
                    int draws,
                    int loses,
                    int goalsFor,
                    int goalsAgainst,
                    int goalsDiff,
                    int points,
                    String symbolLogoUrl) {
        this.id = id;
        this.teamName = teamName;
        this.position = position;
        this.teamLogoUrl = teamLogoUrl;
        this.matches = matches;
        this.wins = wins;
        this.draws = draws;
        this.loses = loses;
        this.goalsFor = goalsFor;
        this.goalsAgainst = goalsAgainst;
        this.goalsDiff = goalsDiff;
        this.points = points;
        this.symbolLogoUrl = symbolLogoUrl;
    }
}
