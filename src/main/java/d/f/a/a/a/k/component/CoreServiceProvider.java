/*
 * Supplies the app component's ApiProvider on demand: each get() asks the AppComponent afresh, so
 * nothing is cached here, and a null result becomes a NullPointerException instead of being
 * returned.
 */
package d.f.a.a.a.k.component;

import app.data.api.ApiProvider;
import app.di.AppComponent;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public class CoreServiceProvider implements Provider<ApiProvider> {
    public final AppComponent coreComponent;

    public CoreServiceProvider(AppComponent coreComponent) {
        this.coreComponent = coreComponent;
    }

    @Override
    public ApiProvider get() {
        ApiProvider sessionManager = this.coreComponent.getSessionManager();
        Preconditions.checkNotNull(sessionManager,
                "Cannot return null from a non-@Nullable component method");

        return sessionManager;
    }
}
