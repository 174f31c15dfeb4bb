package app.match.view;

import app.data.model.Standing;
import d.d.a.d.f.c_2;

import java.util.List;

/**
 * Table view that also shows summary counts, details and a refresh state.
 */
public interface StandingsView extends c_2<Void> {
    void setCounts(int win, int draw, int losses);
    void setStandings(List<Standing> standings);
    void setDetails(int cf, int ca, int points, int position, int bets);
    void setRefreshing(boolean refreshing);
}
