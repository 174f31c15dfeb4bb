package app.ui.leagues;

import d.d.a.d.a_2;

import app.data.request.TileRequest;

import rx.Subscription;

/**
 * Loads the league shown in the toolbar of the leagues screen.
 */
public class LeaguesPresenter extends a_2<LeaguesView> {
    public Subscription subscription;

    public TileRequest source;

    public LeaguesPresenter(TileRequest source) {
        this.source = source;
    }

    public void loadLeagues(int leagueId) {
        a(false, view -> {
            // Only one toolbar fetch is kept. A running one is cancelled before the next starts.
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }

            subscription = source
                    .fetchTile(leagueId, 1)
                    .subscribe(new LeagueToolbarSubscriber(this));
        });
    }
}
