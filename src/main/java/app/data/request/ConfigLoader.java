package app.data.request;

import app.data.api.ApiProvider;
import app.data.model.Group;
import app.data.repository.FootballRepositoryImpl;

import java.util.concurrent.TimeUnit;

import rx.schedulers.Schedulers;

/**
 * Loads Group data once, or repeatedly on a 12-second timer.
 */
public class ConfigLoader implements Request<Group> {

    public final ApiProvider api;

    public ConfigLoader(ApiProvider api) {

        this.api = api;
    }

    /**
     * Single fetch: arguments go to getMatches unchanged, the work runs on the io scheduler, and
     * the cast needs a FootballRepositoryImpl.
     */
    public l.d_2<Group> fetchConfig(boolean firstOption, int firstValue, int secondValue, boolean secondOption, boolean thirdOption) {

        return ((FootballRepositoryImpl) api).getMatches(firstOption, firstValue, secondValue, secondOption, thirdOption).b(Schedulers.io()).a(l.j.b.a_2.a());
    }

    /**
     * When attempt is true the first fetch fires at once; otherwise it waits 12 seconds. Fetches
     * then repeat every 12 seconds, with ticks at 0, 12, 24 and so on.
     */
    public l.d_2<Group> fetchConfigWithRetry(boolean firstOption, int firstValue, int secondValue, boolean secondOption, boolean thirdOption, boolean attempt) {

        long timeUp;

        if (attempt) {
            timeUp = 0L;
        }
        else {
            timeUp = 12L;
        }

        // Periodic timer every 12 seconds; starts at once when attempt is set.
        l.g_2 scheduler = Schedulers.computation();
        l.d_2 timerObservable = l.d_2.b(new l.m.a.g_2(timeUp, 12L, TimeUnit.SECONDS, scheduler)).a();

        // Ignores the tick value; every tick starts a fresh fetch with the same arguments.
        l.l.d_2<l.p.a_2, l.d_2> fetchFunction = tick -> fetchConfig(firstOption, firstValue, secondValue, secondOption, thirdOption);

        // Flat-maps each tick to a new fetch; scalar sources are mapped directly, others merged.
        l.d_2 result;
        if (timerObservable.getClass() == l.m.e.f_2.class) {
            result = ((l.m.e.f_2) timerObservable).b(fetchFunction);
        } else {
            l.d_2 mapped = timerObservable.a(fetchFunction);
            result = mapped.getClass() == l.m.e.f_2.class ? ((l.m.e.f_2) mapped).b(l.m.e.i_2.INSTANCE) : mapped.a(l.m.a.h_2.a_2.a);
        }
        return result;
    }
}
