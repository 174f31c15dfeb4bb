/*
 * Loads one Campaign through the repository's getLeague on the io scheduler and delivers it on the
 * Android main thread.
 */
package app.data.request;

import app.data.api.ApiProvider;
import app.data.model.Campaign;
import app.data.repository.FootballRepositoryImpl;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TileRequest implements Request<Campaign> {

    public final ApiProvider api;

    public TileRequest(ApiProvider api) {

        this.api = api;
    }

    /**
     * Returns a raw Observable, so callers lose the Campaign type. tileId and siteId become
     * getLeague's leagueId and type.
     */
    public Observable fetchTile(int tileId, int siteId) {

        return ((FootballRepositoryImpl) api).getLeague(tileId, siteId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
