/*
 * Feeds the config stream into SplashPresenter: each emitted CacheSettings goes to handleResult.
 * On error it builds a fixed default CacheSettings, so the splash still applies settings and
 * finishes.
 */
package app.splash;

import app.data.model.CacheSettings;

import rx.Subscriber;

public class SplashSubscriber extends Subscriber<CacheSettings> {

    public final SplashPresenter presenter;

    public SplashSubscriber(SplashPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable error) {
        // This takes the same handleResult path as onNext, so the view still gets setData and
        // reload.
        presenter.handleResult(new CacheSettings("", false, false, false, false, 1, 3, 0, 1800000L, 300000L));
    }

    @Override
    public void onNext(CacheSettings data) {
        SplashPresenter.applyResult(presenter, data);
    }
}
