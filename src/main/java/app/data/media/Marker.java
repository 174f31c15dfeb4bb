package app.data.media;

/**
 * Marker interface implemented by {@link NoOpAnalytics}.
 */
public interface Marker {
}
