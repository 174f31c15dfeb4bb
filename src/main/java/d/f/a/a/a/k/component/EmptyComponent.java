/*
 * Holds the AppComponent passed in and has no other state or behaviour.
 */
package d.f.a.a.a.k.component;

import app.di.AppComponent;

public final class EmptyComponent implements EmptyDependencies {

    public final AppComponent coreComponent;

    public EmptyComponent(AppComponent coreComponent) {
        this.coreComponent = coreComponent;
    }
}
