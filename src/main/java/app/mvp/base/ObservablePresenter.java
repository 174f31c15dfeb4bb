/*
 * Presenter base that runs an RxJava 1 Observable for each load and drives a loading/content/error
 * view from its events. loadData drops any running subscription, then, only while a view is
 * attached, shows loading, builds a subscriber and subscribes. Each emitted model is either
 * reported as an empty-state error or transformed, cached in data and shown. Errors are converted
 * by the subclass and shown, and completion, errors and detachView all unsubscribe.
 */
package app.mvp.base;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby3.mvp.lce.MvpLceView;

import app.data.media.Logger;

import rx.Observable;
import rx.Subscriber;

public abstract class ObservablePresenter<V extends MvpLceView<VM>, DM, VM> extends MvpBasePresenter<V> {

    public static final String logTag = Logger.getTag(ObservablePresenter.class);

    public Subscriber<DM> subscription;
    public VM data;
    /**
     * Flag from the most recent load, reused when results or errors arrive so they are reported in
     * the same mode.
     */
    public boolean pullToRefresh;

    public void loadData(Observable<DM> observable, final boolean pullToRefresh) {
        // This runs even when no view is attached, so a new request always cancels the previous
        // one.
        unsubscribe();
        ifViewAttached(view -> {
            ObservablePresenter.this.pullToRefresh = pullToRefresh;
            view.showLoading(pullToRefresh);
            subscription = getSubscriber();
            observable.subscribe(subscription);
        });
    }

    public void onError(final Throwable throwable) {
        throwable.getMessage();
        ifViewAttached(view -> {
            view.showError(toException(throwable), pullToRefresh);
        });
        unsubscribe();
    }

    public abstract Exception toException(Throwable throwable);

    public Subscriber<DM> createSubscriber() {
        return new Subscriber<DM>() {
            @Override
            public void onError(Throwable error) {
                ObservablePresenter.this.onError(error);
            }

            @Override
            public void onCompleted() {
                ObservablePresenter.this.onComplete();
            }

            @Override
            public void onNext(final DM model) {
                ObservablePresenter.this.onNext4(model);
            }
        };
    }

    /**
     * Hook for a subclass to supply a different subscriber; by default it returns a fresh one that
     * forwards to this presenter.
     */
    public Subscriber<DM> getSubscriber() {
        return createSubscriber();
    }


    public void onComplete() {
        unsubscribe();
    }

    public void unsubscribe() {
        // stop the running subscriber, if it is still subscribed
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        subscription = null;
    }

    public void onNext4(final DM model) {
        Logger.log(logTag, "onNext()");

        ifViewAttached(view -> {

            // An empty model shows the subclass's empty error instead of content and leaves the
            // cached data unchanged.
            if (isEmpty(model)) {
                view.showError(getEmptyError(), pullToRefresh);
            } else {
                data = transform(model);
                view.setData(data);
                view.showContent();
            }
        });
    }

    @Override
    public void detachView() {
        super.detachView();
        unsubscribe();
    }

    public abstract boolean isEmpty(DM model);

    public abstract VM transform(DM model);

    public abstract Exception getEmptyError();
}
