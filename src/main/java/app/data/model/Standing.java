/*
 * Immutable standings row; the constructor stores its eleven arguments in final fields without
 * checks.
 */
package app.data.model;

/**
 * A team's row in the standings shown on the match details; highlighted marks the match's team.
 */
public class Standing {

    public final String team;
    public final int position;
    public final int points;
    public final int played;
    public final int wins;
    public final int draws;
    public final int losses;
    public final int goalsFor;
    public final int goalsAgainst;
    /**
     * Taken as passed, not computed from goalsFor and goalsAgainst.
     */
    public final int goalDifference;
    public final boolean highlighted;

    /**
     * After the team name come nine adjacent ints, position to goalDifference; a swapped pair
     * compiles, so follow this order. Wins, draws and losses are not checked against played.
     */
    public Standing(String team,
                    int position,
                    int points,
                    int played,
                    int wins,
                    int draws,
                    int losses,
                    int goalsFor,
                    int goalsAgainst,
                    int goalDifference,
                    boolean highlighted) {
        this.team = team;
        this.position = position;
        this.points = points;
        this.played = played;
        this.wins = wins;
        this.draws = draws;
        this.losses = losses;
        this.goalsFor = goalsFor;
        this.goalsAgainst = goalsAgainst;
        this.goalDifference = goalDifference;
        this.highlighted = highlighted;
    }
}
