package app.data.model;

/**
 * Home and away statistics of a team: results, under/over and goal bands.
 */
public class TeamDetail {

    public final int homeWins;
    public final int homeDraws;
    public final int homeLosses;
    public final int homeUnder;
    public final int homeOver;
    public final int homeGoals01;
    public final int homeGoals23;
    public final int homeGoals46;
    public final int awayWins;
    public final int awayDraws;
    public final int awayLosses;
    public final int awayUnder;
    public final int awayOver;
    public final int awayGoals01;
    public final int awayGoals23;
    public final int awayGoals46;

    public TeamDetail(int homeWins,
                      int homeDraws,
                      int homeLosses,
                      int homeUnder,
                      int homeOver,
                      int homeGoals01,
                      int homeGoals23,
                      int homeGoals46,
                      int awayWins,
                      int awayDraws,
                      int awayLosses,
                      int awayUnder,
                      int awayOver,
                      int awayGoals01,
                      int awayGoals23,
                      int awayGoals46) {
        this.homeWins = homeWins;
        this.homeDraws = homeDraws;
        this.homeLosses = homeLosses;
        this.homeUnder = homeUnder;
        this.homeOver = homeOver;
        this.homeGoals01 = homeGoals01;
        this.homeGoals23 = homeGoals23;
        this.homeGoals46 = homeGoals46;
        this.awayWins = awayWins;
        this.awayDraws = awayDraws;
        this.awayLosses = awayLosses;
        this.awayUnder = awayUnder;
        this.awayOver = awayOver;
        this.awayGoals01 = awayGoals01;
        this.awayGoals23 = awayGoals23;
        this.awayGoals46 = awayGoals46;
    }
}
