/*
 * Presenter for the leagues screen that loads one league tile and hands it to
 * LeagueToolbarSubscriber. It keeps one subscription field, and each load cancels the previous one
 * first, so an earlier response arriving late cannot repaint the toolbar.
 */
package app.ui.leagues;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import app.data.request.TileRequest;

import rx.Subscription;

public class LeaguesPresenter extends MvpBasePresenter<LeaguesView> {
    public Subscription subscription;

    public TileRequest source;

    public LeaguesPresenter(TileRequest source) {
        this.source = source;
    }

    public void loadLeagues(int leagueId, int filterType) {
        // Nothing is fetched or cancelled when no view is attached.
        ifViewAttached(false, view -> {
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }

            subscription = source
                    .fetchTile(leagueId, filterType)
                    .subscribe(new LeagueToolbarSubscriber(this));
        });
    }

    /**
     * Lets the toolbar subscriber reach the view while it is attached.
     */
    public void runOnView(boolean throwIfDetached, ViewAction<LeaguesView> action) {
        ifViewAttached(throwIfDetached, action);
    }
}
