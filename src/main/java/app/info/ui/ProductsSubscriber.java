package app.info.ui;

import d.d.a.d.a_2;
import app.data.model.Metadata;
import app.info.model.PromoImageEvent;
import app.data.media.Logger;

import java.util.List;

import k.b.a.c_2;

import l.h_2;

/**
 * Receives the menu load and forwards the result or the error to the attached view.
 */
public class ProductsSubscriber extends h_2 {
    public final InfoMenuPresenter presenter;

    public ProductsSubscriber(InfoMenuPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void b(Object object) {
        List<Metadata> products = (List) object;
        Logger.isLoggable(InfoMenuPresenter.TAG, "onNext");
        presenter.a(false, (a_2.a_3<InfoMvpView>) infoMvpView -> {
            // Filtering also captures promo entries "20" and "30", so it must run before the promo
            // check.
            presenter.products = InfoMenuPresenter.applyFilter(presenter, products);
            infoMvpView.setData(presenter.products);
            // The promo event is posted only when both promo entries arrived.
            if (!(presenter.item20 == null || presenter.item30 == null)) {
                c_2.b().b(new PromoImageEvent(presenter.item20.subtitle, presenter.item30.subtitle));
            }
            infoMvpView.a();
        });
    }

    @Override
    public void a(Throwable throwable) {
        InfoMenuPresenter.postErrorAction(presenter, (a_2.a_3<InfoMvpView>) infoMvpView -> {
            // Network failures and other failures map to different messages.
            infoMvpView.a(InfoMenuPresenter.mapError(presenter, throwable), false);
        });
    }

    @Override
    public void b() { }
}
