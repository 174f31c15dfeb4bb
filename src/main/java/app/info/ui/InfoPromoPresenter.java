/*
 * Presenter for InfoFragment that chooses between the product list and a promo image. It also
 * fires two logging requests whose results are only written to the log. It listens on its EventBus
 * for PromoImageEvent while a view is attached, registering in attachView and unregistering in
 * detachView. Every view update goes through ifViewAttached and casts the view to InfoFragment to
 * read its layout and size fields.
 */
package app.info.ui;

import android.view.View;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import app.data.request.TokenRequest;
import app.data.request.UrlRequest;
import app.info.model.PromoImageEvent;
import app.data.repository.FootballRepositoryImpl;
import app.data.media.ImageLoader;
import app.data.media.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InfoPromoPresenter extends MvpBasePresenter<InfoPromoMvpView> {
    public static final String TAG = Logger.getTag(InfoPromoPresenter.class);
    public EventBus eventBus;
    public final TokenRequest tokenRequest;
    public final UrlRequest urlRequest;
    public Subscription logSubscriptions;
    public Subscription logEmptySubscription;

    public InfoPromoPresenter(EventBus eventBus, TokenRequest tokenRequest, UrlRequest urlRequest) {
        this.eventBus = eventBus;
        this.tokenRequest = tokenRequest;
        this.urlRequest = urlRequest;
    }

    public static String tag() {
        return TAG;
    }

    /**
     * Fire-and-forget: any running call is cancelled first, the result string goes to Logger with
     * this presenter's tag, and errors are ignored.
     */
    public void logEmpty2() {
        if (this.logEmptySubscription != null) {
            this.logEmptySubscription.unsubscribe();
        }
        this.logEmptySubscription = ((FootballRepositoryImpl) this.tokenRequest.api).logEmpty().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onNext(String object) {
                Logger.isLoggable(InfoPromoPresenter.tag(), "logEmpty() result=" + object);
            }

            @Override
            public void onError(Throwable throwable) { }

            @Override
            public void onCompleted() { }
        });
    }

    /**
     * Same pattern as logEmpty2, using the logSubs request.
     */
    public void logSubs2() {
        if (this.logSubscriptions != null) {
            this.logSubscriptions.unsubscribe();
        }
        this.logSubscriptions = ((FootballRepositoryImpl) this.urlRequest.api).logSubs().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onNext(String object) {
                Logger.isLoggable(InfoPromoPresenter.tag(), "logSubs() result=" + object);
            }

            @Override
            public void onError(Throwable throwable) { }

            @Override
            public void onCompleted() { }
        });
    }

    /**
     * Shows the list and hides the promo image, which some layouts lack, then switches the view to
     * content.
     */
    public void showPromoContent() {
        ifViewAttached(infoPromoMvpView -> {
            InfoFragment fragment = (InfoFragment) infoPromoMvpView;
            fragment.productList.setVisibility(View.VISIBLE);
            if (fragment.promoImage != null) {
                fragment.promoImage.setVisibility(View.GONE);
            }
            infoPromoMvpView.showContent();
        });
    }

    /**
     * Ignored unless the fragment has an info menu. It picks the primary URL in portrait and the
     * secondary in landscape. For example, landscape with an empty secondary hides the image and
     * clears its click handler even when a primary exists. Otherwise the image is sized to the
     * content area, loaded and made clickable.
     */
    @Subscribe
    public void onPromoImageUrlEvent(PromoImageEvent type) {
        ifViewAttached(infoPromoMvpView -> {
            String promoUrl = type.primaryUrl;
            String secondPromoUrl = type.secondaryUrl;
            InfoFragment fragment = (InfoFragment) infoPromoMvpView;
            if (fragment.hasInfoMenu) {
                fragment.hideLoading();
                fragment.productList.setVisibility(View.GONE);
                if (!fragment.portrait) {
                    promoUrl = secondPromoUrl;
                }
                if (promoUrl == null || promoUrl.isEmpty()) {
                    fragment.promoImage.setVisibility(View.GONE);
                    fragment.promoImage.setOnClickListener(null);
                    return;
                }
                fragment.promoImage.getLayoutParams().height = fragment.contentHeight;
                fragment.promoImage.getLayoutParams().width = fragment.contentWidth;
                fragment.promoImage.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(fragment.getActivity(), fragment.promoImage, promoUrl);
                fragment.promoImage.setOnClickListener(v -> fragment.onFirstItemClicked(v));
            }
        });
    }

    @Override
    public void attachView(InfoPromoMvpView infoPromoMvpView) {
        super.attachView(infoPromoMvpView);
        // The guard keeps a repeated attach from registering the same subscriber twice.
        if (!this.eventBus.isRegistered(this)) {
            this.eventBus.register(this);
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        // Stops event delivery once the view is gone.
        this.eventBus.unregister(this);
    }
}
