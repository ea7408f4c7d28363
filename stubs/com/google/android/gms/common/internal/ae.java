// Stand-in for the Play-services precondition checks, which are not served.
package com.google.android.gms.common.internal;

public final class ae {

    public static <T> T a(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
