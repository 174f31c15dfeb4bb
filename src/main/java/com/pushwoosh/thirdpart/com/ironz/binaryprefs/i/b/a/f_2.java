/*
 * Holds a set of strings and a helper taken from the given factory, and gives the set either as
 * bytes from that helper or as a copy.
 */
package com.pushwoosh.thirdpart.com.ironz.binaryprefs.i.b.a;

import com.pushwoosh.thirdpart.com.ironz.binaryprefs.i.a.l_2;

import java.util.HashSet;
import java.util.Set;

public final class f_2 implements com.pushwoosh.thirdpart.com.ironz.binaryprefs.i.b.a_2 {

    public final Set<String> a;
    public final l_2 b;

    public f_2(Set<String> value, com.pushwoosh.thirdpart.com.ironz.binaryprefs.i.a_2 entryFactory) {
        this.a = value;
        this.b = entryFactory.f();
    }

    @Override
    public byte[] a() {
        return b.a(a);
    }

    @Override
    public Object b() {
        // A new HashSet is returned, so a caller that edits the result does not change field a.
        return new HashSet<>(a);
    }
}
