/*
 * Holds a boolean and a helper taken from the given factory, and gives the value either as bytes
 * from that helper or as a boxed Object.
 */
package com.pushwoosh.thirdpart.com.ironz.binaryprefs.i.b.a;

public final class a_2 implements com.pushwoosh.thirdpart.com.ironz.binaryprefs.i.b.a_2 {

    public final boolean a;
    public final com.pushwoosh.thirdpart.com.ironz.binaryprefs.i.a.a_2 b;

    public a_2(boolean value, com.pushwoosh.thirdpart.com.ironz.binaryprefs.i.a_2 entryFactory) {
        this.a = value;
        this.b = entryFactory.a();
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
