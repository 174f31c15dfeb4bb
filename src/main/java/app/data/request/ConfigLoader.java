/*
 * Loads Group data through the repository, either once or on a repeating timer. fetchConfig casts
 * api to FootballRepositoryImpl and calls getMatches. It runs the work on the io scheduler and
 * delivers results on the Android main thread. fetchConfigWithRetry repeats that call on each tick
 * of a 12-second interval that runs on the computation scheduler.
 */
package app.data.request;

import app.data.api.ApiProvider;
import app.data.model.Group;
import app.data.repository.FootballRepositoryImpl;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.schedulers.TimeInterval;

public class ConfigLoader implements Request<Group> {

    public final ApiProvider api;

    public ConfigLoader(ApiProvider api) {

        this.api = api;
    }

    /**
     * The arguments reach getMatches unchanged and in order. If api is not a
     * FootballRepositoryImpl, the cast throws ClassCastException when this method is called.
     */
    public Observable<Group> fetchConfig(boolean firstOption, int firstValue, int secondValue, boolean secondOption, boolean thirdOption) {

        return ((FootballRepositoryImpl) api).getMatches(firstOption, firstValue, secondValue, secondOption, thirdOption).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * attempt picks the first delay: true fires the first fetch at once, false waits 12 seconds.
     * Ticks then come every 12 seconds until the caller unsubscribes.
     */
    public Observable<Group> fetchConfigWithRetry(boolean firstOption, int firstValue, int secondValue, boolean secondOption, boolean thirdOption, boolean attempt) {

        long timeUp;

        if (attempt) {
            timeUp = 0L;
        }
        else {
            timeUp = 12L;
        }

        // Periodic timer every 12 seconds; starts at once when attempt is set.
        Scheduler scheduler = Schedulers.computation();
        Observable<TimeInterval<Long>> timerObservable = Observable.interval(timeUp, 12L, TimeUnit.SECONDS, scheduler).timeInterval();

        Func1<TimeInterval<Long>, Observable<Group>> fetchFunction = tick -> fetchConfig(firstOption, firstValue, secondValue, secondOption, thirdOption);

        // Flat-maps each tick to a new fetch, merging the fetches into one stream.
        Observable<Group> result = timerObservable.flatMap(fetchFunction);
        // flatMap keeps earlier fetches running, so a fetch slower than 12 seconds overlaps the
        // next one, and results may arrive out of tick order.
        return result;
    }
}
