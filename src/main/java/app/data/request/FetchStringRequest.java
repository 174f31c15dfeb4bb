/*
 * Fetches a string from the repository's adDump on the io scheduler and delivers it on the Android
 * main thread.
 */
package app.data.request;

import app.data.api.ApiProvider;
import app.data.repository.FootballRepositoryImpl;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FetchStringRequest implements Request<String> {

    public ApiProvider api;

    public FetchStringRequest(ApiProvider api) {

        this.api = api;
    }

    /**
     * limit becomes adDump's adId. If api is another ApiProvider, the cast throws
     * ClassCastException.
     */
    public Observable<String> fetch(int limit) {
        return ((FootballRepositoryImpl) api).adDump(limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
