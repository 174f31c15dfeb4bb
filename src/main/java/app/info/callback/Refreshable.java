/*
 * Declares a single no-argument refresh callback for implementers.
 */
package app.info.callback;

public interface Refreshable {
    void refresh();
}
