package d.f.a.a.a.k.component;

/**
 * Type under which the league screens component (MatchComponent) is held; callers cast it to the component class.
 */
public interface MatchDependencies {
}
