// Stand-in for Pushwoosh (not served by any registry here): callback receiving an operation's result.
package com.pushwoosh.function;

public interface Callback<T, E extends Exception> {
    void process(Result<T, E> result);
}
