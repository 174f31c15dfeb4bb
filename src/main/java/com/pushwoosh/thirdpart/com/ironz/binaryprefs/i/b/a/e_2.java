/*
 * Holds a String and a helper taken from the given factory, and gives the value either as bytes
 * from that helper or unchanged as an Object.
 */
package com.pushwoosh.thirdpart.com.ironz.binaryprefs.i.b.a;

import com.pushwoosh.thirdpart.com.ironz.binaryprefs.i.a.k_2;

public final class e_2 implements com.pushwoosh.thirdpart.com.ironz.binaryprefs.i.b.a_2 {

    public final String a;
    public final k_2 b;

    public e_2(String value, com.pushwoosh.thirdpart.com.ironz.binaryprefs.i.a_2 entryFactory) {
        this.a = value;
        this.b = entryFactory.e();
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
