package d.f.a.a.a.k.component;

import app.di.AppComponent;

/**
 * The info screens component exposes the same graph entry points as the core component.
 */
public interface HeaderDependencies extends AppComponent {
}
