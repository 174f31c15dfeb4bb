/*
 * Checked exception with no message that can wrap a causing throwable.
 */
package d.f.a.a.a.j.exception;

public class SyncException extends Exception {
    public SyncException() {}
    public SyncException(Throwable throwable) {
        super(throwable);
    }
}
