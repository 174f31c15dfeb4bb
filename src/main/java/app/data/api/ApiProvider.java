package app.data.api;

/**
 * Marker type for the API handed to every request; callers cast it to the concrete repository.
 */
public interface ApiProvider {
}
