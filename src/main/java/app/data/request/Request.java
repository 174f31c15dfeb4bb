/*
 * Marker interface with no methods; T names the result type tied to each implementing class.
 */
package app.data.request;

public interface Request<T> {
}
