package app.info.ui;

import android.content.Context;
import android.content.Intent;

import b.y.y;

import com.welritix.apps.android.betdata.ui.tutorial.TutorialActivity;
import com.welritix.apps.android.football.R;

import d.d.a.d.a_2;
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

import k.b.a.c_2;

import l.h_2;
import l.i_2;

import rx.schedulers.Schedulers;

/**
 * Loads the info menu, filters it, and opens tutorials.
 */
public class InfoMenuPresenter extends a_2<InfoMvpView> {
    public static final String TAG = Logger.getTag(InfoMenuPresenter.class);
    public List<Metadata> products;
    public Metadata item20;
    public Metadata item30;
    public final ContextHolder settingsStore;
    public final StringArrayRequest productUseCase;
    public final AnalyticsTracker prefs;
    public final MetadataListRequest repository;
    public i_2 loadSubscription;
    public i_2 tutorialSubscription;
    public final c_2 eventBus;

    public InfoMenuPresenter(MetadataListRequest repository, StringArrayRequest productUseCase, c_2 eventBus, AnalyticsTracker prefs, ContextHolder settingsStore) {
        this.repository = repository;
        this.productUseCase = productUseCase;
        this.eventBus = eventBus;
        this.prefs = prefs;
        this.settingsStore = settingsStore;
    }

    public static List applyFilter(InfoMenuPresenter presenter, List products) {
        return presenter.filterProducts(products);
    }

    public static void postViewAction(InfoMenuPresenter presenter, a_2.a_3 action) {
        presenter.a(false, action);
    }

    public static void postErrorAction(InfoMenuPresenter presenter, a_2.a_3 action) {
        presenter.a(false, action);
    }

    public void loadProducts() {
        // Starts a new load after cancelling any earlier one, so only one load runs at a time.
        a(false, (a_2.a_3<InfoMvpView>) infoMvpView -> {
            infoMvpView.a(false);
            if (this.loadSubscription != null) {
                this.loadSubscription.d();
            }
            // Unregisters from the event bus before loading.
            this.eventBus.d(this);
            // Loads on the io scheduler and delivers on the main thread.
            this.loadSubscription = ((FootballRepositoryImpl) this.repository.api).getInfoMenu(true).b(Schedulers.io()).a(l.j.b.a_2.a()).a(new ProductsSubscriber(this));
        });
    }

    public static Exception mapError(InfoMenuPresenter presenter, Throwable throwable) {
        return presenter.mapException(throwable);
    }

    public final Exception mapException(Throwable throwable) {
        return y.a(throwable, R.string.network_error, R.string.app_error_generic);
    }

    // Entries "2" and "10" are hidden; "20" and "30" hold the promo image URLs.
    public final List<Metadata> filterProducts(List<Metadata> products) {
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

    public static void openMenuItem(Metadata item, InfoMvpView infoMvpView) {
        String url = item.url;
        String subtitle = item.subtitle;
        ((InfoMenuFragment) infoMvpView).onMenuItemSelected(url, subtitle);
    }

    public static void postAction(InfoMenuPresenter presenter, a_2.a_3 action) {
        presenter.a(false, action);
    }

    public void openTutorial(ScreenSize screenSize) {
        // Cancels a pending tutorial request before starting another.
        if (this.tutorialSubscription != null) {
            this.tutorialSubscription.d();
        }
        this.tutorialSubscription = ((FootballRepositoryImpl) this.productUseCase.api).getTutorialUrls(screenSize).b(Schedulers.io()).a(l.j.b.a_2.a()).a(new h_2<String[]>() {
            @Override
            public void b(Object result) {
                String[] urls = (String[]) result;
                postAction(InfoMenuPresenter.this, (a_2.a_3<InfoMvpView>) infoMvpView -> {
                    // A null or empty URL list shows an error instead of starting the tutorial.
                    if (urls == null || urls.length <= 0) {
                        infoMvpView.a(new MessageException(0, R.string.empty_tutorial), true);
                        return;
                    }
                    Context context = ((InfoMenuFragment) infoMvpView).getActivity();
                    Intent intent = new Intent(context, TutorialActivity.class);
                    intent.putExtra("com.welritix.apps.android.football.intent.extra.TUTORIAL_URLS ", urls);
                    context.startActivity(intent);
                });
            }

            @Override
            public void a(Throwable throwable) {
                postViewAction(InfoMenuPresenter.this, new ErrorAction(throwable));
            }

            @Override
            public void b() { }
        });
    }
}
