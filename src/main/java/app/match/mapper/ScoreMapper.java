package app.match.mapper;

import app.data.model.TeamDetail;
import app.items.GoalSummary;
import app.items.RecordSummary;
import app.items.ScoreSummary;

public class ScoreMapper {
    public ScoreMapper() {

    }

    /**
     * Mode 0 sums both halves, 1 is the first half only, 2 the second half only; any other mode
     * returns all zeros.
     */
    public GoalSummary getTotals(TeamDetail detail, int mode) {
        int total = 0;
        int ga = 0;
        int atb = 0;
        if(mode == 0) {
            total = detail.firstHalfGoals + detail.secondHalfGoals;
            ga = detail.firstHalfConceded + detail.secondHalfConceded;
            atb = detail.firstHalfOther + detail.secondHalfOther;
        } else if(mode == 1) {
            total = detail.firstHalfGoals;
            ga = detail.firstHalfConceded;
            atb = detail.firstHalfOther;
        } else if(mode == 2) {
            total = detail.secondHalfGoals;
            ga = detail.secondHalfConceded;
            atb = detail.secondHalfOther;
        }
        return new GoalSummary(total, ga, atb);
    }

    /**
     * Same mode rule as getTotals: for example, home 1 and secondHome 2 give 3 in mode 0, 1 in
     * mode 1 and 2 in mode 2.
     */
    public ScoreSummary getCounts(TeamDetail detail, int mode) {
        int home = 0;
        int away = 0;

        if(mode == 0) {
            home = detail.homeScore + detail.secondHomeScore;
            away = detail.awayScore + detail.secondAwayScore;
        } else if(mode == 1) {
            home = detail.homeScore;
            away = detail.awayScore;
        } else if(mode == 2) {
            home = detail.secondHomeScore;
            away = detail.secondAwayScore;
        }
        return new ScoreSummary(home, away);
    }

    /**
     * Same mode rule; values outside 0 to 2 return all zeros.
     */
    public RecordSummary getPoints(TeamDetail detail, int mode) {
        int wins = 0;
        int draws = 0;
        int losses = 0;

        if(mode == 0) {
            wins = detail.pointsWon + detail.secondPointsWon;
            draws = detail.pointsDrawn + detail.secondPointsDrawn;
            losses = detail.pointsLost + detail.secondPointsLost;
        } else if(mode == 1) {
            wins = detail.pointsWon;
            draws = detail.pointsDrawn;
            losses = detail.pointsLost;
        } else if(mode == 2) {
            wins = detail.secondPointsWon;
            draws = detail.secondPointsDrawn;
            losses = detail.secondPointsLost;
        }
        return new RecordSummary(wins, draws, losses);
    }

}
