/*
 * Callbacks a league screen implements to receive the parts of a loaded Catalog; LeaguePresenter
 * calls them in the order team info, ranking, matches, stats, teams and, with the pager, page.
 */
package app.ui.main.presenter;

import app.data.model.Campaign;
import app.data.model.Catalog;
import app.data.model.Header;
import app.data.model.MatchSummary;
import app.results.base.BaseView;
import app.items.GoalSummary;
import app.items.ListItem;
import app.items.RecordSummary;
import app.items.ScoreSummary;

import java.util.List;

public interface LeaguePresenterView extends BaseView<Catalog> {

    void showTeamInfo(Header info);

    void showStats(RecordSummary records, ScoreSummary scores, GoalSummary goals);

    void showMatches(List<ListItem> matches);

    void showPage(int pageToShow);

    void showTeams(List<MatchSummary> teams);

    void showRanking(List<Campaign> ranking);
}
