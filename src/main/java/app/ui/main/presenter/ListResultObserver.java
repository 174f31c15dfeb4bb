/*
 * Handles a team-list refresh: each emitted list replaces the presenter's teams and is shown on
 * its view at once, while errors and completion are ignored.
 */
package app.ui.main.presenter;

import java.util.List;

public class ListResultObserver implements rx.Observer {

    public final LeaguePresenter presenter;

    public ListResultObserver(LeaguePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Object result) {
        List list = (List) result;
        presenter.teams = list;
        presenter.view.showTeams(
                presenter.teams
        );
    }
}
