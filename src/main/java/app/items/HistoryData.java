package app.items;

import java.util.List;

/**
 * The head-to-head history of a match: its header, the past results and their summaries.
 */
public class HistoryData {

    public final MatchHeaderData header;
    /**
     * The caller's list is held itself, so later changes to it show through here.
     */
    public final List<DetailsModel> results;
    /**
     * The summaries are stored beside results, not computed from them.
     */
    public final RecordSummary records;
    public final GoalSummary goals;
    public final ScoreSummary scores;

    public HistoryData(MatchHeaderData header,
                       List<DetailsModel> results,
                       RecordSummary records,
                       GoalSummary goals,
                       ScoreSummary scores) {
        this.header = header;
        this.results = results;
        this.records = records;
        this.goals = goals;
        this.scores = scores;
    }
}
