/*
 * Holds a float and a helper taken from the given factory, and gives the value either as bytes
 * from that helper or as a boxed Object.
 */
package com.pushwoosh.thirdpart.com.ironz.binaryprefs.i.b.a;

public final class b_2 implements com.pushwoosh.thirdpart.com.ironz.binaryprefs.i.b.a_2 {

    public final float a;
    public final com.pushwoosh.thirdpart.com.ironz.binaryprefs.i.a.f_2 b;

    public b_2(float value, com.pushwoosh.thirdpart.com.ironz.binaryprefs.i.a_2 entryFactory) {
        this.a = value;
        this.b = entryFactory.b();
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
