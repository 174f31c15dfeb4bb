package d.f.a.a.a.k.component;

/**
 * Type under which the full history component (StandingsComponent) is held; callers cast it to the component class.
 */
public interface StandingsDependencies {
}
