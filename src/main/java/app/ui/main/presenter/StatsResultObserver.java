/*
 * Handles a stats refresh: each emitted TeamDetail list is folded into the three summaries for its
 * scope and shown, while errors and completion are ignored.
 */
package app.ui.main.presenter;

import java.util.List;

public class StatsResultObserver implements rx.Observer {

    public final LeaguePresenter presenter;
    public final int scope;

    public StatsResultObserver(LeaguePresenter presenter, int scope) {
        this.presenter = presenter;
        this.scope = scope;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Object result) {
        // scope is passed as the sum methods' mode: 0 for all matches, 1 for home, 2 for away.
        List list = (List) result;
        // showing only summary stats
        presenter.view.showStats(
                presenter.sumRecords(list, scope),
                presenter.sumScores(list, scope),
                presenter.sumGoalStats(list, scope)
        );
    }
}
