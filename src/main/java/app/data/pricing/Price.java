/*
 * Immutable set of eight counts, stored as passed; no totals or percentages are computed here.
 */
package app.data.pricing;

/**
 * Result, under/over and goal-band counts shown in the statistics charts.
 */
public class Price {

    public final int wins;
    public final int draws;
    public final int losses;
    public final int under;
    public final int over;
    public final int goals01;
    public final int goals23;
    public final int goals46;

    /**
     * Eight int parameters in a row, so a swap still compiles: results first, then under and over,
     * then the three goal bands.
     */
    public Price(int wins,
                 int draws,
                 int losses,
                 int under,
                 int over,
                 int goals01,
                 int goals23,
                 int goals46) {
        this.wins = wins;
        this.draws = draws;
        this.losses = losses;
        this.under = under;
        this.over = over;
        this.goals01 = goals01;
        this.goals23 = goals23;
        this.goals46 = goals46;
    }
}
