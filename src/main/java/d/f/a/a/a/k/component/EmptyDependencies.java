package d.f.a.a.a.k.component;

/**
 * Type under which the splash component (EmptyComponent) is held; callers cast it to the component class.
 */
public interface EmptyDependencies {
}
