// Stand-in for the Play-services precondition checks, which are served only for AndroidX, not for
// this support-library app.
package com.google.android.gms.common.internal;

public final class Preconditions {

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
