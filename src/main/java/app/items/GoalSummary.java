/*
 * Holds three bucket counts fixed at construction; nothing here computes them or checks that they
 * are non-negative.
 */
package app.items;

/**
 * Matches by goals scored: 0-1, 2-3 and 4-6.
 */
public class GoalSummary {

    public final int goals01;
    public final int goals23;
    public final int goals46;

    public GoalSummary(int goals01,
                       int goals23,
                       int goals46) {
        this.goals01 = goals01;
        this.goals23 = goals23;
        this.goals46 = goals46;
    }
}
