/*
 * Immutable data for one past head-to-head result, kept in HistoryData.results.
 */
package app.items;

/**
 * Row of a past match between two teams; result is the final result "1", "X" or "2".
 */
public class DetailsModel extends ListItem {

    public final int id;
    public final long matchDate;
    public final String homeTeamName;
    public final int homeScore;
    public final String awayTeamName;
    public final int awayScore;
    /**
     * finished is stored independently of the scores; nothing here ties a 0-0 score to an
     * unfinished match.
     */
    public final boolean finished;
    /**
     * Nothing derives result from homeScore and awayScore or checks that they agree; for example,
     * scores 2 and 1 are accepted alongside "X".
     */
    public final String result;

    public DetailsModel(int id,
                        long matchDate,
                        String homeTeamName,
                        int homeScore,
                        String awayTeamName,
                        int awayScore,
                        boolean finished,
                        String result) {
        this.id = id;
        this.matchDate = matchDate;
        this.homeTeamName = homeTeamName;
        this.homeScore = homeScore;
        this.awayTeamName = awayTeamName;
        this.awayScore = awayScore;
        this.finished = finished;
        this.result = result;
    }
}
