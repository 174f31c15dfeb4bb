package app.mvp.base;

import d.d.a.d.a_2;
import d.d.a.d.f.c_2;

import app.data.media.Logger;

import l.d_2;

/**
 * Runs one load at a time, maps the DM result to VM, and reports an empty result as an error.
 */
public abstract class ObservablePresenter<V extends c_2<VM>, DM, VM> extends a_2<V> {

    public static final String logTag = Logger.getTag(ObservablePresenter.class);

    public l.h_2<DM> subscription;
    public VM data;
    public boolean pullToRefresh;

    public void loadData(d_2<DM> observable, final boolean pullToRefresh) {
        // The previous subscription is stopped first, so an older load cannot deliver after this
        // one.
        unsubscribe();
        a(view -> {
            // Stored before subscribing, so errors and results of this load report with its own
            // flag.
            ObservablePresenter.this.pullToRefresh = pullToRefresh;
            view.a(pullToRefresh);
            subscription = getSubscriber();
            observable.a(subscription);
        });
    }

    public void onError(final Throwable throwable) {
        throwable.getMessage();
        a(view -> {
            view.a(toException(throwable), pullToRefresh);
        });
        // The error is reported before the subscription is dropped.
        unsubscribe();
    }

    public abstract Exception toException(Throwable throwable);

    public l.h_2<DM> createSubscriber() {
        return new l.h_2<DM>() {
            @Override
            public void a(Throwable error) {
                ObservablePresenter.this.onError(error);
            }

            @Override
            public void b() {
                ObservablePresenter.this.onComplete();
            }

            @Override
            public void b(final DM model) {
                ObservablePresenter.this.onNext4(model);
            }
        };
    }

    /**
     * Hook for subclasses to supply another subscriber. The default builds a new one per load.
     */
    public l.h_2<DM> getSubscriber() {
        return createSubscriber();
    }


    public void onComplete() {
        unsubscribe();
    }

    public void unsubscribe() {
        // stop the running subscriber, if it is still subscribed
        if (subscription != null && !subscription.a.b_4) {
            subscription.a.d();
        }
        // Always cleared, so a finished, failed or cancelled load leaves no subscription behind.
        subscription = null;
    }

    public void onNext4(final DM model) {
        Logger.log(logTag, "onNext()");

        a(view -> {

            // An empty model is reported through getEmptyError, and data keeps its previous value.
            if (isEmpty(model)) {
                view.a(getEmptyError(), pullToRefresh);
            } else {
                data = transform(model);
                view.setData(data);
                view.a();
            }
        });
    }

    @Override
    public void a() {
        super.a();
        unsubscribe();
    }

    public abstract boolean isEmpty(DM model);

    public abstract VM transform(DM model);

    public abstract Exception getEmptyError();
}
