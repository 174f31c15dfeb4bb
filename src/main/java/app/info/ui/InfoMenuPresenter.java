/*
 * Loads the info menu entries off the main thread and passes them through ProductsSubscriber to
 * the attached InfoMvpView, which filters and shows them. It also fetches tutorial image URLs and
 * opens the tutorial screen. Each stream lives in its own Subscription field and is cancelled
 * before a new request, so at most one load and one tutorial fetch run at a time. All view work
 * goes through ifViewAttached with false, so results that arrive after the view detaches are
 * silently dropped.
 */
package app.info.ui;

import android.content.Context;
import android.content.Intent;

import support.util.CollectionUtils;

import com.welritix.apps.android.betdata.ui.tutorial.TutorialActivity;
import com.welritix.apps.android.football.R;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import app.data.model.Metadata;
import app.data.model.ScreenSize;
import app.data.request.MetadataListRequest;
import app.data.request.StringArrayRequest;
import app.info.error.MessageException;
import app.data.repository.FootballRepositoryImpl;
import app.data.media.AnalyticsTracker;
import app.data.media.ContextHolder;
import app.data.media.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InfoMenuPresenter extends MvpBasePresenter<InfoMvpView> {
    public static final String TAG = Logger.getTag(InfoMenuPresenter.class);
    /**
     * Filtered menu entries set by ProductsSubscriber; menu clicks index into this list by
     * position.
     */
    public List<Metadata> products;
    /**
     * Promo entries captured by filterProducts. They are only overwritten, never cleared, so a
     * later list without them keeps the earlier values.
     */
    public Metadata item20;
    public Metadata item30;
    public final ContextHolder settingsStore;
    public final StringArrayRequest productUseCase;
    public final AnalyticsTracker prefs;
    public final MetadataListRequest repository;
    public Subscription loadSubscription;
    public Subscription tutorialSubscription;
    public final EventBus eventBus;

    public InfoMenuPresenter(MetadataListRequest repository, StringArrayRequest productUseCase, EventBus eventBus, AnalyticsTracker prefs, ContextHolder settingsStore) {
        this.repository = repository;
        this.productUseCase = productUseCase;
        this.eventBus = eventBus;
        this.prefs = prefs;
        this.settingsStore = settingsStore;
    }

    /**
     * Static bridges used by ProductsSubscriber and the fragment; the three posting helpers behave
     * the same way.
     */
    public static List applyFilter(InfoMenuPresenter presenter, List products) {
        return presenter.filterProducts(products);
    }

    public static void postViewAction(InfoMenuPresenter presenter, MvpBasePresenter.ViewAction action) {
        presenter.ifViewAttached(false, action);
    }

    public static void postErrorAction(InfoMenuPresenter presenter, MvpBasePresenter.ViewAction action) {
        presenter.ifViewAttached(false, action);
    }

    public void loadProducts() {
        // The load starts only if a view is attached. It shows the loading state, cancels any
        // running load, unregisters from the event bus, and subscribes again with results
        // delivered on the main thread.
        ifViewAttached(false, (MvpBasePresenter.ViewAction<InfoMvpView>) infoMvpView -> {
            infoMvpView.showLoading(false);
            if (this.loadSubscription != null) {
                this.loadSubscription.unsubscribe();
            }
            this.eventBus.unregister(this);
            this.loadSubscription = ((FootballRepositoryImpl) this.repository.api).getInfoMenu(true).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProductsSubscriber(this));
        });
    }

    public static Exception mapError(InfoMenuPresenter presenter, Throwable throwable) {
        return presenter.mapException(throwable);
    }

    /**
     * Maps a failure through CollectionUtils.buildException with the network and generic error
     * strings.
     */
    public final Exception mapException(Throwable throwable) {
        return CollectionUtils.buildException(throwable, R.string.network_error, R.string.app_error_generic);
    }

    // Entries "2" and "10" are hidden; "20" and "30" hold the promo image URLs.
    public final List<Metadata> filterProducts(List<Metadata> products) {
        // Keeps the input order. For example, codes 2, 3, 20 and 5 give entries 3 and 5 and store
        // the 20 entry in item20.
        List<Metadata> result = new ArrayList<>();
        for (Metadata product : products) {
            switch (product.url) {
                case "2":
                case "10":
                    break;
                case "20":
                    this.item20 = product;
                    break;
                case "30":
                    this.item30 = product;
                    break;
                default:
                    result.add(product);
                    break;
            }
        }
        return result;
    }

    /**
     * Assumes the view is an InfoMenuFragment and passes the subtitle as the title argument of
     * onMenuItemSelected.
     */
    public static void openMenuItem(Metadata item, InfoMvpView infoMvpView) {
        String url = item.url;
        String subtitle = item.subtitle;
        ((InfoMenuFragment) infoMvpView).onMenuItemSelected(url, subtitle);
    }

    public static void postAction(InfoMenuPresenter presenter, MvpBasePresenter.ViewAction action) {
        presenter.ifViewAttached(false, action);
    }

    public void openTutorial(ScreenSize screenSize) {
        // Cancels an earlier tutorial fetch so its result cannot open a second tutorial screen.
        if (this.tutorialSubscription != null) {
            this.tutorialSubscription.unsubscribe();
        }
        this.tutorialSubscription = ((FootballRepositoryImpl) this.productUseCase.api).openTutorial(screenSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String[]>() {
            @Override
            public void onNext(String[] result) {
                String[] urls = (String[]) result;
                postAction(InfoMenuPresenter.this, (MvpBasePresenter.ViewAction<InfoMvpView>) infoMvpView -> {
                    // A null or empty URL array shows an empty-tutorial error instead of opening
                    // the screen.
                    if (urls == null || urls.length <= 0) {
                        infoMvpView.showError(new MessageException(0, R.string.empty_tutorial), true);
                        return;
                    }
                    // Starts TutorialActivity from the fragment's activity, with the URL array as
                    // an extra.
                    Context context = ((InfoMenuFragment) infoMvpView).getActivity();
                    Intent intent = new Intent(context, TutorialActivity.class);
                    intent.putExtra("com.welritix.apps.android.football.intent.extra.TUTORIAL_URLS ", urls);
                    context.startActivity(intent);
                });
            }

            @Override
            public void onError(Throwable throwable) {
                // Failures are shown on the view through ErrorAction.
                postViewAction(InfoMenuPresenter.this, new ErrorAction(throwable));
            }

            @Override
            public void onCompleted() { }
        });
    }
}
