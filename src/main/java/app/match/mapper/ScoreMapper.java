/*
 * Reduces a team's split home and away figures into summary objects for goals, scores and the win,
 * draw and loss record. All three methods pick figures by mode in the same way, sum both sides for
 * the combined mode, and build a new summary from the chosen values without keeping any state.
 */
package app.match.mapper;

import app.data.model.TeamDetail;
import app.items.GoalSummary;
import app.items.RecordSummary;
import app.items.ScoreSummary;

public class ScoreMapper {
    public ScoreMapper() {

    }

    /**
     * Mode 0 sums home and away matches, 1 is home matches only, 2 away matches only; any other
     * mode returns all zeros.
     */
    public GoalSummary getTotals(TeamDetail detail, int mode) {
        // These zeros are what an unknown mode returns.
        int total = 0;
        int ga = 0;
        int atb = 0;
        if(mode == 0) {
            total = detail.homeGoals + detail.awayGoals;
            ga = detail.homeGoalsConceded + detail.awayGoalsConceded;
            atb = detail.homeCleanSheets + detail.awayCleanSheets;
        } else if(mode == 1) {
            total = detail.homeGoals;
            ga = detail.homeGoalsConceded;
            atb = detail.homeCleanSheets;
        } else if(mode == 2) {
            total = detail.awayGoals;
            ga = detail.awayGoalsConceded;
            atb = detail.awayCleanSheets;
        }
        // Goals scored, goals conceded and clean sheets are passed in that order.
        return new GoalSummary(total, ga, atb);
    }

    /**
     * Same mode rule as getTotals: for example, home 1 and away 2 give 3 in mode 0, 1 in mode 1
     * and 2 in mode 2.
     */
    public ScoreSummary getCounts(TeamDetail detail, int mode) {
        int home = 0;
        int away = 0;

        if(mode == 0) {
            // In mode 0 the scores for both venues go into the first value and the scores against
            // into the second.
            home = detail.homeScoreFor + detail.awayScoreFor;
            away = detail.homeScoreAgainst + detail.awayScoreAgainst;
        } else if(mode == 1) {
            home = detail.homeScoreFor;
            away = detail.homeScoreAgainst;
        } else if(mode == 2) {
            home = detail.awayScoreFor;
            away = detail.awayScoreAgainst;
        }
        return new ScoreSummary(home, away);
    }

    /**
     * Same mode rule as getTotals: for example, 3 home wins and 2 away wins give 5 wins in mode 0,
     * 3 in mode 1 and 2 in mode 2.
     */
    public RecordSummary getPoints(TeamDetail detail, int mode) {
        int wins = 0;
        int draws = 0;
        int losses = 0;

        if(mode == 0) {
            wins = detail.homeWins + detail.awayWins;
            draws = detail.homeDraws + detail.awayDraws;
            losses = detail.homeLosses + detail.awayLosses;
        } else if(mode == 1) {
            wins = detail.homeWins;
            draws = detail.homeDraws;
            losses = detail.homeLosses;
        } else if(mode == 2) {
            wins = detail.awayWins;
            draws = detail.awayDraws;
            losses = detail.awayLosses;
        }
        return new RecordSummary(wins, draws, losses);
    }

}
