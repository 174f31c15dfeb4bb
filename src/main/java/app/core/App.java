package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.core.CrashlyticsCore;
import com.pushwoosh.Pushwoosh;
import com.welritix.apps.android.football.R;

import app.di.AppComponent;
import app.di.DaggerAppComponent;
import app.di.ProductionModule;
import app.core.di.client.MatchDetailsModule;
import app.core.di.client.MatchModule;
import app.core.di.client.ServiceModule;
import d.f.a.a.a.k.component.AlertsComponent;
import app.core.di.component.MainComponent;
import d.f.a.a.a.k.component.MatchComponent;
import d.f.a.a.a.k.component.MatchDetailsComponent;
import app.data.media.DeviceUtil;
import app.data.media.Logger;
import app.data.media.PreferenceStore;

@SuppressLint("Registered")
public class App extends b.t.b_2 {

    public static final String TAG = Logger.getTag(App.class);
    public static AppComponent sharedComponent;
    public static App instance;

    public AppComponent component;
    public MainComponent mainComponent;
    public AlertsComponent secondaryComponent;

    public int mode;
    public int level;
    public int count;

    @Override
    public void attachBaseContext(Context base) {
        // Must run before super.attachBaseContext, because the base path is read from the raw
        // context before it is wrapped.
        AppConfig.getInstance().basePath = DeviceUtil.getBasePath(base);

        super.attachBaseContext(b.t.a_2.b_2.a(base));
    }

    public AppComponent getComponent() {
        return component;
    }

    public int getMode() {
        return mode;
    }

    public int getLevel() {
        return level;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void initServices() {

    }

    public void initHooks() {

    }

    /**
     * Order matters: instance is set first, and the component is built before anything that may
     * depend on it.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;

        // Sort states are cleared on every process start, so they never survive a restart.
        PreferenceStore.clearSortStates(this);

        initComponent();
        initHooks();
        initCrashlytics();
        initPushNotifications();
        initImageLoader();
        initFlags();
        initServices();
    }

    public final void initFlags() {
        if (Constants.IS_DEBUG) {
        }
    }

    /**
     * Registers the global image loader and the fallback drawables that the drawer uses.
     */
    public final void initImageLoader() {
        // initialize and create the image loader logic
        d.e.c.x.b_2.e.a(new d.e.c.x.a_2() {

            @Override
            public void a(ImageView imageView, Uri uri, Drawable placeholder) {
                // Glide loads the uri into the view, showing the given placeholder while loading.
                d.b.a.c_2.b(imageView.getContext())
                        .a(uri)
                        .a_6(new d.b.a.v.f_2()
                                .a(placeholder))
                        .a(imageView);
            }

            // Tags not matched here fall through to the parent's defaults.
            @Override
            public Drawable a(Context ctx, String tag) {
                //define some default drawables for your icons you want to use
                if (d.e.c.x.b_2.c_2.PROFILE.name().equals(tag)) {
                    return d.e.c.x.c_2.a.a(ctx);
                } else if (d.e.c.x.b_2.c_2.ACCOUNT_HEADER.name().equals(tag)) {
                    // special drawable for the account header
                    // simply as a colored background
                    d.e.b.e_2 backgroundDrawable = new d.e.b.e_2(ctx);
                    // A blank text leaves only the colored background visible.
                    backgroundDrawable.a(" ", null);
                    backgroundDrawable.a(d.e.b.c_2.a.a(R.color.primary));
                    // The size is converted from 56 before it is applied.
                    backgroundDrawable.a(d.e.b.g_2.a.a(56));
                    return backgroundDrawable;
                } else if ("customUrlItem".equals(tag)) {
                    // special drawable for a custom url item
                    // simply as a colored background
                    d.e.b.e_2 customIconDrawable = new d.e.b.e_2(ctx);
                    customIconDrawable.a(" ", null);
                    customIconDrawable.a(d.e.b.c_2.a.a(R.color.md_red_500));
                    customIconDrawable.a(d.e.b.g_2.a.a(56));
                    return customIconDrawable;
                }

                // uses default methods for unimplemented tags
                return super.a(ctx, tag);
            }
        });
    }

    public final void initComponent() {
        component = DaggerAppComponent
                .builder()
                .module(new ProductionModule(this))
                .build();

        // Also published statically so code with no App reference can reach the component.
        sharedComponent = component;
    }

    public final void initPushNotifications() {
        Pushwoosh.getInstance().registerForPushNotifications(result -> {
            Logger.isLoggable(TAG, "is success : " + result.isSuccess());
            Logger.isLoggable(TAG, "data : " + result.getData());
            // Logs the exception field on every result, including successful ones.
            Logger.logException(TAG, "exception caught", result.getException(), false);
        });
    }

    public final void initCrashlytics() {
        Crashlytics crashlyticsKit = new Crashlytics.Builder()
                .core(new CrashlyticsCore.Builder()
                        .disabled(false)
                        .build())
                .build();

        f.a.a.a.f_2.a_2 fabricBuilder = new f.a.a.a.f_2.a_2(this)
                .a(crashlyticsKit, new Answers());

        // Passes false to the Fabric builder before it is built and initialized.
        fabricBuilder.a(false);

        f.a.a.a.f_2.b(fabricBuilder.a());
    }

    /**
     * Built lazily on first use and rebuilt after a release, so it needs initComponent to have run
     * first.
     */
    public MainComponent getMainComponent() {
        if (mainComponent == null) {
            initMainComponent();
        }

        return mainComponent;
    }

    public AlertsComponent getSecondaryComponent() {
        if (secondaryComponent == null) {
            initSecondaryComponent();
        }

        return secondaryComponent;
    }

    /**
     * Each build creates a new ServiceModule, so a rebuilt component does not share module
     * instances with the one it replaces.
     */
    public void initMainComponent() {
        mainComponent = MatchComponent.builder()
                .coreSetter(getComponent())
                .serviceModule(new ServiceModule(this))
                .moduleSetter(new MatchModule())
                .build();
    }

    public void initSecondaryComponent() {
        secondaryComponent = MatchDetailsComponent.builder()
                .coreSetter(getComponent())
                .serviceModule(new ServiceModule(this))
                .moduleSetter(new MatchDetailsModule())
                .build();
    }

    /**
     * Dropping the reference makes the next getter call build a fresh component.
     */
    public void releaseMainComponent() {
        mainComponent = null;
    }

    public void releaseSecondaryComponent() {
        secondaryComponent = null;
    }
}
