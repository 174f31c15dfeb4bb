/*
 * Sets up the process when the app starts. onCreate publishes the instance, clears stored sort
 * states, builds the app-wide Dagger component, then wires crash reporting, push registration and
 * Glide-backed drawer images. Two feature components, one built from MatchModule and one from
 * MatchDetailsModule, are built lazily on top of that app component. Each can be dropped back to
 * null so that its next getter builds a fresh one. attachBaseContext runs before onCreate and
 * stores a locale-derived base path in the AppConfig singleton.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.multidex.MultiDexApplication;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.crashlytics.android.core.CrashlyticsCore;
import com.mikepenz.iconics.IconicsColor;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.IconicsSize;
import com.mikepenz.materialdrawer.util.AbstractDrawerImageLoader;
import com.mikepenz.materialdrawer.util.DrawerImageLoader;
import com.mikepenz.materialdrawer.util.DrawerUIUtils;
import com.pushwoosh.Pushwoosh;
import com.welritix.apps.android.football.R;

import io.fabric.sdk.android.Fabric;

import app.di.AppComponent;
import app.di.DaggerAppComponent;
import app.di.ProductionModule;
import app.di.client.MatchDetailsModule;
import app.di.client.MatchModule;
import d.f.a.a.a.k.component.AlertsComponent;
import d.f.a.a.a.k.component.MatchDependencies;
import d.f.a.a.a.k.component.MatchComponent;
import d.f.a.a.a.k.component.MatchDetailsComponent;
import app.data.media.DeviceUtil;
import app.data.media.Logger;
import app.data.media.PreferenceStore;

@SuppressLint("Registered")
public class App extends MultiDexApplication {

    public static final String TAG = Logger.getTag(App.class);
    /**
     * Static copy of component, assigned in initComponent, so it is null until onCreate has run.
     */
    public static AppComponent sharedComponent;
    /**
     * Assigned at the start of onCreate, after super.onCreate, so static callers see null before
     * that point.
     */
    public static App instance;

    public AppComponent component;
    /**
     * Built on first use by getMainComponent; reset to null by releaseMainComponent.
     */
    public MatchDependencies mainComponent;
    /**
     * Built on first use by getSecondaryComponent; reset to null by releaseSecondaryComponent.
     */
    public AlertsComponent secondaryComponent;

    /**
     * mode, level and count are plain in-memory fields, so they start at 0 in every new process.
     */
    public int mode;
    public int level;
    public int count;

    @Override
    public void attachBaseContext(Context base) {
        // Must run before super.attachBaseContext, because the base path is read from the raw
        // context.
        AppConfig.getInstance().basePath = DeviceUtil.getCurrentLocale(base);

        super.attachBaseContext(base);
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

    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;

        // Runs on every process start, before any component or service is set up.
        PreferenceStore.clearSortStates(this);

        // The app component has to be built first, because getMainComponent and
        // getSecondaryComponent pass getComponent() into their builders and would hand them null
        // otherwise.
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

    public final void initImageLoader() {
        // initialize and create the image loader logic
        DrawerImageLoader.Companion.init(new AbstractDrawerImageLoader() {

            @Override
            public void set(ImageView imageView, Uri uri, Drawable placeholder) {
                Glide.with(imageView.getContext())
                        .load(uri)
                        .apply(new RequestOptions()
                                .placeholder(placeholder))
                        .into(imageView);
            }

            @Override
            public Drawable placeholder(Context ctx, String tag) {
                //define some default drawables for your icons you want to use
                if (DrawerImageLoader.Tags.PROFILE.name().equals(tag)) {
                    return DrawerUIUtils.INSTANCE.getPlaceHolder(ctx);
                } else if (DrawerImageLoader.Tags.ACCOUNT_HEADER.name().equals(tag)) {
                    // special drawable for the account header
                    // simply as a colored background
                    IconicsDrawable backgroundDrawable = new IconicsDrawable(ctx);
                    // A single space gives the icon drawable no visible glyph, so only the
                    // background color shows.
                    backgroundDrawable.iconText(" ", null);
                    backgroundDrawable.backgroundColor(IconicsColor.Companion.colorRes(R.color.primary));
                    backgroundDrawable.size(IconicsSize.Companion.dp(56));
                    return backgroundDrawable;
                } else if ("customUrlItem".equals(tag)) {
                    // special drawable for a custom url item
                    // simply as a colored background
                    IconicsDrawable customIconDrawable = new IconicsDrawable(ctx);
                    customIconDrawable.iconText(" ", null);
                    customIconDrawable.backgroundColor(IconicsColor.Companion.colorRes(R.color.md_red_500));
                    customIconDrawable.size(IconicsSize.Companion.dp(56));
                    return customIconDrawable;
                }

                // uses default methods for unimplemented tags
                return super.placeholder(ctx, tag);
            }
        });
    }

    public final void initComponent() {
        // Binds ProductionModule to this Application and keeps the result both here and in the
        // static sharedComponent.
        component = DaggerAppComponent
                .builder()
                .appModule(new ProductionModule(this))
                .build();

        sharedComponent = component;
    }

    public final void initPushNotifications() {
        // The callback logs the success flag and data, and passes the result's exception to
        // logException on every result, whether or not it succeeded.
        Pushwoosh.getInstance().registerForPushNotifications(result -> {
            Logger.isLoggable(TAG, "is success : " + result.isSuccess());
            Logger.isLoggable(TAG, "data : " + result.getData());
            Logger.logException(TAG, "exception caught", result.getException(), false);
        });
    }

    public final void initCrashlytics() {
        // The Crashlytics core is built with disabled(false), and Answers is registered as a
        // second kit in the same Fabric instance.
        Crashlytics crashlyticsKit = new Crashlytics.Builder()
                .core(new CrashlyticsCore.Builder()
                        .disabled(false)
                        .build())
                .build();

        Fabric.Builder fabricBuilder = new Fabric.Builder(this)
                .kits(crashlyticsKit, new Answers());

        fabricBuilder.debuggable(false);

        Fabric.with(fabricBuilder.build());
    }

    /**
     * Lazily builds the component on the first call, or on the first call after
     * releaseMainComponent. Until the next release it returns the same instance.
     */
    public MatchDependencies getMainComponent() {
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
     * Each build creates a new MatchModule, so a rebuilt component does not share module
     * instances with the one it replaces.
     */
    public void initMainComponent() {
        mainComponent = MatchComponent.builder()
                .coreSetter(getComponent())
                .matchModuleSetter(new MatchModule())
                .build();
    }

    /**
     * Uses the same pattern as initMainComponent: a new MatchDetailsModule on each build, on top
     * of the current app component.
     */
    public void initSecondaryComponent() {
        secondaryComponent = MatchDetailsComponent.builder()
                .coreSetter(getComponent())
                .moduleSetter(new MatchDetailsModule())
                .build();
    }

    /**
     * Code still holding the old reference keeps using it. Only later getMainComponent calls see a
     * newly built one.
     */
    public void releaseMainComponent() {
        mainComponent = null;
    }

    public void releaseSecondaryComponent() {
        secondaryComponent = null;
    }
}
