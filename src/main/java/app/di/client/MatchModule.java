package app.di.client;

/**
 * Module that the league screens component (MatchComponent) requires at build time; it provides
 * nothing that the component reads.
 */
public class MatchModule {
}
