package d.f.a.a.a.k.component;

/**
 * Type under which the result details component (OddsComponent) is held; callers cast it to the component class.
 */
public interface OddsDependencies {
}
