// Stand-in for the Play-services ads logger, which is not served.
package com.google.android.gms.internal;

import android.util.Log;

public final class AdLog {

    public static void warn(String message, Throwable throwable) {
        Log.w("Ads", message, throwable);
    }
}
