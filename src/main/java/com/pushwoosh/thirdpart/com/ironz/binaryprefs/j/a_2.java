/*
 * Wraps a Future and gives four ways to wait for it. a() and b() rethrow any failure wrapped in
 * d.a_2. c() and a(defaultValue) instead pass the failure to the error handler and return false or
 * the default.
 */
package com.pushwoosh.thirdpart.com.ironz.binaryprefs.j;

import java.util.concurrent.Future;

public final class a_2 {

    public final Future<?> a;
    public final com.pushwoosh.thirdpart.com.ironz.binaryprefs.c.c_2 b;

    public a_2(Future<?> future, com.pushwoosh.thirdpart.com.ironz.binaryprefs.c.c_2 errorHandler) {
        this.a = future;
        this.b = errorHandler;
    }

    public void a() {
        try {
            // get() blocks until the task ends, so a caller waits here for the result.
            a.get();
        } catch (Exception e) {
            // Catching Exception covers both an interrupted wait and a failure thrown inside the
            // task, and wraps either one the same way.
            throw new com.pushwoosh.thirdpart.com.ironz.binaryprefs.d.a_2(e);
        }
    }

    public boolean c() {
        try {
            a.get();
            return true;
        } catch (Exception e) {
            b.a(e);
            return false;
        }
    }

    public Object b() {
        try {
            return a.get();
        } catch (Exception e) {
            throw new com.pushwoosh.thirdpart.com.ironz.binaryprefs.d.a_2(e);
        }
    }

    public Object a(Object defaultValue) {
        try {
            return a.get();
        } catch (Exception e) {
            b.a(e);
            return defaultValue;
        }
    }
}
