/*
 * Three final counts set once by the constructor; nothing checks that they are non-negative or
 * sums them.
 */
package app.items;

/**
 * Wins, draws and losses.
 */
public class RecordSummary {

    public final int wins;
    public final int draws;
    public final int losses;

    public RecordSummary(int wins,
                         int draws,
                         int losses) {
        this.wins = wins;
        this.draws = draws;
        this.losses = losses;
    }
}
