/*
 * Checked exception with no message, optionally wrapping a causing throwable.
 */
package d.f.a.a.a.j.exception;

public class UpdateException extends Exception {
    public UpdateException() {}
    public UpdateException(Throwable throwable) {
        super(throwable);
    }
}
