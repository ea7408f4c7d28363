// Stand-in for the Play-services ads logger, which is not served.
package com.google.android.gms.internal;

import android.util.Log;

public final class ma {

    public static void b(String message, Throwable throwable) {
        Log.w("Ads", message, throwable);
    }
}
