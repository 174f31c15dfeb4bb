/*
 * Immutable table-row record: every field is final and set once by the constructor, which stores
 * its arguments as given with no checks, so nulls and any numbers pass through.
 */
package app.data.model;

/**
 * One row of a league table; name is the group name and form the row's symbol.
 */
public class League {

    public final String name;
    public final String form;
    public final int position;
    public final int teamId;
    public final String teamLogo;
    public final String teamName;
    public final int points;
    public final int played;
    public final int wins;
    public final int draws;
    public final int losses;
    public final int goalsFor;
    public final int goalsAgainst;
    /**
     * Taken as passed; nothing here derives it from goalsFor and goalsAgainst, so the two can
     * disagree.
     */
    public final int goalDifference;

    /**
     * Arguments are positional and include a long run of ints, points through goalDifference;
     * swapping two of them still compiles, so callers must keep this order.
     */
    public League(String name,
                  String form,
                  int position,
                  int teamId,
                  String teamLogo,
                  String teamName,
                  int points,
                  int played,
                  int wins,
                  int draws,
                  int losses,
                  int goalsFor,
                  int goalsAgainst,
                  int goalDifference) {
        this.name = name;
        this.form = form;
        this.position = position;
        this.teamId = teamId;
        this.teamLogo = teamLogo;
        this.teamName = teamName;
        this.points = points;
        this.played = played;
        this.wins = wins;
        this.draws = draws;
        this.losses = losses;
        this.goalsFor = goalsFor;
        this.goalsAgainst = goalsAgainst;
        this.goalDifference = goalDifference;
    }
}
