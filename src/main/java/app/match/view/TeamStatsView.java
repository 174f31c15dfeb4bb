package app.match.view;

import app.items.ListItem;
import com.hannesdorfmann.mosby3.mvp.lce.MvpLceView;

import java.util.List;

/**
 * Adds match, team and highlight setters plus a reset.
 */
public interface TeamStatsView extends MvpLceView<List<ListItem>> {
    void setMatchId(int matchId);
    void setTeamName(String teamName);
    void highlightTeam(int teamId, int[] matchIds);
    void reset();
}
