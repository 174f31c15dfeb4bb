package app.ui.main.presenter;

import java.util.List;

/**
 * Replaces the presenter's team list and redraws it; errors and completion are ignored.
 */
public class ListResultObserver implements l.e_2 {

    public final LeaguePresenter presenter;

    public ListResultObserver(LeaguePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void b() {

    }

    @Override
    public void a(Throwable e) {

    }

    @Override
    public void b(Object result) {
        // The result must be a list of MatchSummary; the raw cast does not check it.
        List list = (List) result;
        presenter.teams = list;
        presenter.view.showTeams(
                presenter.teams
        );
    }
}
