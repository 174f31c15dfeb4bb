package d.f.a.a.a.k.component;

/**
 * Type under which the info menu component (TeamStatsComponent) is held; callers cast it to the component class.
 */
public interface TeamStatsDependencies {
}
