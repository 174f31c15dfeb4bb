package d.f.a.a.a.k.component;

/**
 * Type under which the matches tab component (MatchTimelineComponent) is held; callers cast it to the component class.
 */
public interface MatchTimelineDependencies {
}
