package d.f.a.a.a.k.component;

/**
 * Type under which the match details component (MatchDetailsComponent) is held; callers cast it to the component class.
 */
public interface AlertsComponent {
}
