/*
 * Immutable record of sixteen counters, eight for home games then the same eight for away games,
 * each set once by the constructor without checks or totals.
 */
package app.data.model;

/**
 * Home and away statistics of a team: results, matches under/over 2.5 goals (ScoreFor /
 * ScoreAgainst) and matches with 0-1, 2-3 and 4-6 goals (Goals / GoalsConceded / CleanSheets).
 */
public class TeamDetail {

    /**
     * Home counters; the away block below repeats the same eight names in the same order.
     */
    public final int homeWins;
    public final int homeDraws;
    public final int homeLosses;
    public final int homeScoreFor;
    public final int homeScoreAgainst;
    public final int homeGoals;
    public final int homeGoalsConceded;
    public final int homeCleanSheets;
    public final int awayWins;
    public final int awayDraws;
    public final int awayLosses;
    public final int awayScoreFor;
    public final int awayScoreAgainst;
    public final int awayGoals;
    public final int awayGoalsConceded;
    public final int awayCleanSheets;

    /**
     * Sixteen int parameters in a row: any swap compiles, so the order must stay home wins, draws,
     * losses, ScoreFor, ScoreAgainst, Goals, GoalsConceded, CleanSheets, then the same for away.
     */
    public TeamDetail(int homeWins,
                      int homeDraws,
                      int homeLosses,
                      int homeScoreFor,
                      int homeScoreAgainst,
                      int homeGoals,
                      int homeGoalsConceded,
                      int homeCleanSheets,
                      int awayWins,
                      int awayDraws,
                      int awayLosses,
                      int awayScoreFor,
                      int awayScoreAgainst,
                      int awayGoals,
                      int awayGoalsConceded,
                      int awayCleanSheets) {
        // No sums are formed: totals across home and away, or wins plus draws plus losses, are
        // left to the reader of this record.
        this.homeWins = homeWins;
        this.homeDraws = homeDraws;
        this.homeLosses = homeLosses;
        this.homeScoreFor = homeScoreFor;
        this.homeScoreAgainst = homeScoreAgainst;
        this.homeGoals = homeGoals;
        this.homeGoalsConceded = homeGoalsConceded;
        this.homeCleanSheets = homeCleanSheets;
        this.awayWins = awayWins;
        this.awayDraws = awayDraws;
        this.awayLosses = awayLosses;
        this.awayScoreFor = awayScoreFor;
        this.awayScoreAgainst = awayScoreAgainst;
        this.awayGoals = awayGoals;
        this.awayGoalsConceded = awayGoalsConceded;
        this.awayCleanSheets = awayCleanSheets;
    }
}
