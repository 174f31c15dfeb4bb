/*
 * Splash screen that fetches the remote config, applies it to App-wide settings and then tells its
 * host activity it is done. onCreate builds the EmptyComponent, and createPresenter uses it to
 * wire a SplashPresenter. Once the view exists, onViewCreated calls loadData, which requests the
 * config on the io scheduler. The result reaches SplashSubscriber on the main thread, then
 * SplashPresenter.handleResult, which calls setData and then reload; reload calls the host's
 * Callbacks.onFinished. The host must implement Callbacks, and onAttach enforces this.
 */
package app.splash;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dagger.internal.Preconditions;

import com.welritix.apps.android.football.R;

import app.core.App;
import app.data.api.ApiProvider;
import app.data.model.CacheSettings;
import app.data.model.ScreenSize;
import app.data.request.DateRequest;
import app.di.AppComponent;
import app.data.repository.FootballRepositoryImpl;
import app.ui.base.BaseFragment;
import app.data.media.ContextHolder;
import app.data.media.DeviceUtil;
import app.data.media.PreferenceStore;
import app.data.media.SubscriptionStore;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import d.f.a.a.a.k.component.EmptyComponent;
import d.f.a.a.a.k.component.EmptyDependencies;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SplashFragment extends BaseFragment implements
        SplashView {


    /**
     * Set in onCreate and cleared in onDestroyView; createPresenter casts it to EmptyComponent.
     */
    public EmptyDependencies component;
    /**
     * The host activity, cast in onAttach; reload calls its onFinished.
     */
    public Callbacks callbacks;

    @Override
    public void loadData(boolean force, boolean showRecommended) {
        // The presenter field is inherited from BaseFragment and must be the SplashPresenter that
        // createPresenter returns.
        SplashPresenter presenter = (SplashPresenter) this.presenter;
        // Screen size, subscription package, saved subscription date and order id are the inputs
        // to the config request.
        ScreenSize screenSize = DeviceUtil.getScreenSize(getActivity());
        String pack = SubscriptionStore.getSubscriptionPackage(getActivity());
        long date = PreferenceStore.getSubscriptionDate(getActivity());
        String orderId = PreferenceStore.getSubscriptionOrderId(getActivity());

        // show loading, cancel a pending request and fetch the settings again
        SplashView view = presenter.getView();
        if (view != null) {
            view.showLoading(false);
        }
        // Cancelling first means repeated loadData calls leave one request in flight delivering to
        // the presenter.
        Subscription subscription = presenter.subscription;
        if (subscription != null) {
            subscription.unsubscribe();
            presenter.subscription = null;
        }
        DateRequest loader = presenter.loader;
        ApiProvider api = loader.api;
        // A stored date of 0 means no date was saved, so null is sent; otherwise DateRequest's
        // formatter turns the millis into text.
        String formattedDate = date != 0L ? loader.dateFormat.format(Long.valueOf(date)) : null;
        // The cast requires the ApiProvider to be a FootballRepositoryImpl. The subscription is
        // kept on the presenter so the next loadData can cancel it.
        presenter.subscription = ((FootballRepositoryImpl) api).getConfig2(screenSize, pack, formattedDate, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SplashSubscriber(presenter));
    }

    @Override
    public MvpPresenter createPresenter() {
        // Assumes component was built in onCreate and is still an EmptyComponent.
        EmptyComponent splashComponent = (EmptyComponent) this.component;
        // Dagger's Preconditions throws NullPointerException with this message if the component
        // returns null.
        ApiProvider api = splashComponent.coreComponent.getSessionManager();
        Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable component method");
        DateRequest request = new DateRequest(api);
        ContextHolder contextHolder = splashComponent.coreComponent.getStorage();
        Preconditions.checkNotNull(contextHolder, "Cannot return null from a non-@Nullable component method");
        // The ContextHolder lets the presenter read preferences through its context.
        return new SplashPresenter(request, contextHolder);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // Rethrowing the cast failure gives a message that names the host context.
            callbacks = (Callbacks) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement Callbacks interface");
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

            // App.instance must already hold its component; if it is missing, this fails before
            // any fragment setup.
            AppComponent appComponent = App.instance.getComponent();
            if (appComponent == null) throw new NullPointerException();

            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            // The component is set before super.onCreate runs.
            component = new EmptyComponent(appComponent);

            super.onCreate(savedInstanceState);

    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Passing false leaves attaching the view to the fragment framework.
        return inflater.inflate(R.layout.fragment_splash, container, false);
    }

    @Override
    public void onDestroyView() {
        // After this, createPresenter would fail on the null component until onCreate builds a new
        // one.
        component = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first config load starts automatically once the view exists.
        loadData(false, false);

    }

    @Override
    public void setData(CacheSettings data) {
        // Copies three CacheSettings values into App: retries goes to setMode, maxSize to setLevel
        // and timeoutSeconds to setCount.
        App.instance.setMode(data.retries);
        App.instance.setLevel(data.maxSize);
        App.instance.setCount(data.timeoutSeconds);
    }

    @Override
    public void reload() {
        // SplashPresenter calls this after setData, so App settings are already applied when
        // onFinished runs.
        showContent();
        callbacks.onFinished();
    }

    public interface Callbacks {
        void onFinished();
    }
}
