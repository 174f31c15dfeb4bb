/*
 * Holds an int and a helper taken from the given factory, and gives the value either as bytes from
 * that helper or as a boxed Object.
 */
package com.pushwoosh.thirdpart.com.ironz.binaryprefs.i.b.a;

import com.pushwoosh.thirdpart.com.ironz.binaryprefs.i.a.g_2;

public final class c_2 implements com.pushwoosh.thirdpart.com.ironz.binaryprefs.i.b.a_2 {

    public final int a;
    public final g_2 b;

    public c_2(int value, com.pushwoosh.thirdpart.com.ironz.binaryprefs.i.a_2 entryFactory) {
        this.a = value;
        this.b = entryFactory.c();
    }

    @Override
    public byte[] a() {
        return b.a(a);
    }

    @Override
    public Object b() {
        return a;
    }
}
