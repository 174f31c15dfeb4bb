package app.match.view;

import app.items.ListItem;
import d.d.a.d.f.c_2;

import java.util.List;

/**
 * Adds match, team and highlight setters plus a reset.
 */
public interface TeamStatsView extends c_2<List<ListItem>> {
    void setMatchId(int matchId);
    void setTeamName(String teamName);
    void highlightTeam(int teamId, int[] matchIds);
    void reset();
}
