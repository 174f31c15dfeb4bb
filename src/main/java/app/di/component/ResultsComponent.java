package app.di.component;

/**
 * Type under which the results tab holds its component; callers cast it to DaggerResultsComponent.
 */
public interface ResultsComponent {
}
