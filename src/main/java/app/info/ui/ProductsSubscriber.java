/*
 * Receives the info menu list for InfoMenuPresenter on the main thread. While a view is attached,
 * it filters the list, stores it on the presenter, shows it, and announces the promo URLs. Errors
 * are mapped through the presenter and shown on the view.
 */
package app.info.ui;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import app.data.model.Metadata;
import app.info.model.PromoImageEvent;
import app.data.media.Logger;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class ProductsSubscriber extends Subscriber {
    public final InfoMenuPresenter presenter;

    public ProductsSubscriber(InfoMenuPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object object) {
        List<Metadata> products = (List) object;
        Logger.isLoggable(InfoMenuPresenter.TAG, "onNext");
        InfoMenuPresenter.postAction(presenter, (MvpBasePresenter.ViewAction<InfoMvpView>) infoMvpView -> {
            presenter.products = InfoMenuPresenter.applyFilter(presenter, products);
            infoMvpView.setData(presenter.products);
            // Posts on the default EventBus only when both promo entries are known; the event's
            // two fields are their subtitles.
            if (!(presenter.item20 == null || presenter.item30 == null)) {
                EventBus.getDefault().post(new PromoImageEvent(presenter.item20.subtitle, presenter.item30.subtitle));
            }
            infoMvpView.showContent();
        });
    }

    @Override
    public void onError(Throwable throwable) {
        InfoMenuPresenter.postErrorAction(presenter, (MvpBasePresenter.ViewAction<InfoMvpView>) infoMvpView -> {
            infoMvpView.showError(InfoMenuPresenter.mapError(presenter, throwable), false);
        });
    }

    @Override
    public void onCompleted() { }
}
