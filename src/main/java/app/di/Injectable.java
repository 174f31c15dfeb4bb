/*
 * Declares an empty generic marker interface, with no methods and no bounds on T.
 */
package app.di;

public interface Injectable<T> {}
