/*
 * Compile-time build flags: debug is off, and IS_ENABLED always equals IS_DEBUG.
 */
package app.core;

public final class Constants {
    public static final Boolean IS_DEBUG = false;
    public static final Boolean IS_ENABLED = IS_DEBUG;
    public static final Integer DEFAULT_MODE = 0;
}
