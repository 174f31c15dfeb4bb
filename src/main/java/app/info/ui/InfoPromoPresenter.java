package app.info.ui;

import android.view.View;

import d.d.a.d.a_2;
import app.data.request.TokenRequest;
import app.data.request.UrlRequest;
import app.info.model.PromoImageEvent;
import app.data.repository.FootballRepositoryImpl;
import app.data.media.ImageLoader;
import app.data.media.Logger;

import k.b.a.c_2;

import l.e_2;
import l.i_2;

import rx.schedulers.Schedulers;

/**
 * Logs subscription events and shows the promo image or the products.
 */
public class InfoPromoPresenter extends a_2<InfoPromoMvpView> {
    public static final String TAG = Logger.getTag(InfoPromoPresenter.class);
    public c_2 eventBus;
    public final TokenRequest tokenRequest;
    public final UrlRequest urlRequest;
    public i_2 logSubscriptions;
    public i_2 logEmptySubscription;

    public InfoPromoPresenter(c_2 eventBus, TokenRequest tokenRequest, UrlRequest urlRequest) {
        this.eventBus = eventBus;
        this.tokenRequest = tokenRequest;
        this.urlRequest = urlRequest;
    }

    public static String tag() {
        return TAG;
    }

    /**
     * Each call replaces the previous request; results are only logged and errors are ignored.
     */
    public void logEmpty2() {
        if (this.logEmptySubscription != null) {
            this.logEmptySubscription.d();
        }
        this.logEmptySubscription = ((FootballRepositoryImpl) this.tokenRequest.api).logEmpty().b(Schedulers.io()).a(l.j.b.a_2.a()).a(new e_2() {
            @Override
            public void b(Object object) {
                d.a.b.a.a_2.b("logEmpty() result=", (String) object, InfoPromoPresenter.tag());
            }

            @Override
            public void a(Throwable throwable) { }

            @Override
            public void b() { }
        });
    }

    /**
     * Each call replaces the previous request; results are only logged and errors are ignored.
     */
    public void logSubs2() {
        if (this.logSubscriptions != null) {
            this.logSubscriptions.d();
        }
        this.logSubscriptions = ((FootballRepositoryImpl) this.urlRequest.api).logSubscriptions().b(Schedulers.io()).a(l.j.b.a_2.a()).a(new e_2() {
            @Override
            public void b(Object object) {
                d.a.b.a.a_2.b("logSubs() result=", (String) object, InfoPromoPresenter.tag());
            }

            @Override
            public void a(Throwable throwable) { }

            @Override
            public void b() { }
        });
    }

    public void showPromoContent() {
        a(infoPromoMvpView -> {
            InfoFragment fragment = (InfoFragment) infoPromoMvpView;
            fragment.productList.setVisibility(View.VISIBLE);
            if (fragment.promoImage != null) {
                fragment.promoImage.setVisibility(View.GONE);
            }
            infoPromoMvpView.a();
        });
    }

    @k.b.a.m
    public void onPromoImageUrlEvent(PromoImageEvent type) {
        a(infoPromoMvpView -> {
            String promoUrl = type.primaryUrl;
            String secondPromoUrl = type.secondaryUrl;
            InfoFragment fragment = (InfoFragment) infoPromoMvpView;
            if (fragment.hasInfoMenu) {
                fragment.hideLoading();
                fragment.productList.setVisibility(View.GONE);
                // Landscape uses the secondary URL; an empty URL hides the image and removes its
                // click handler.
                if (!fragment.portrait) {
                    promoUrl = secondPromoUrl;
                }
                if (promoUrl == null || promoUrl.isEmpty()) {
                    fragment.promoImage.setVisibility(View.GONE);
                    fragment.promoImage.setOnClickListener(null);
                    return;
                }
                // The image fills the content area worked out in onCreateView.
                fragment.promoImage.getLayoutParams().height = fragment.contentHeight;
                fragment.promoImage.getLayoutParams().width = fragment.contentWidth;
                fragment.promoImage.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(fragment.getActivity(), fragment.promoImage, promoUrl);
                fragment.promoImage.setOnClickListener(v -> fragment.onFirstItemClicked(v));
            }
        });
    }

    @Override
    public void a(InfoPromoMvpView infoPromoMvpView) {
        super.a(infoPromoMvpView);
        // Checks registration first so reattaching does not register twice.
        if (!this.eventBus.a(this)) {
            this.eventBus.c(this);
        }
    }

    @Override
    public void a() {
        super.a();
        // Unregisters on detach so events do not reach a stale view.
        this.eventBus.d(this);
    }
}
