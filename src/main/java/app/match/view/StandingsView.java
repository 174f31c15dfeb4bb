/*
 * Loading, content and error view with no data type of its own; the standings, the win, draw and
 * loss counts, the position details and the refresh state each have their own setter.
 */
package app.match.view;

import app.data.model.Standing;
import com.hannesdorfmann.mosby3.mvp.lce.MvpLceView;

import java.util.List;

public interface StandingsView extends MvpLceView<Void> {
    void setCounts(int win, int draw, int losses);
    void setStandings(List<Standing> standings);
    void setDetails(int teamsCount, int firstPosition, int firstColorRes, int secondPosition, int secondColorRes);
    void setRefreshing(boolean refreshing);
}
