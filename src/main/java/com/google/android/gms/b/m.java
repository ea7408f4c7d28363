package com.google.android.gms.b;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.ay;
import com.google.android.gms.internal.acy;

final class m extends com.google.android.gms.common.api.a_2.b_2 {
    m() {
    }

    /**
     * Builds an acy client. The options argument is ignored, and the other arguments are passed on
     * unchanged.
     */
    @Override
    public final com.google.android.gms.common.api.a_2.f a(Context context, Looper looper, ay settings, Object options,
            com.google.android.gms.common.api.e.b_2 connectionCallbacks, com.google.android.gms.common.api.e.c_2 failedListener) {
        return new acy(context, looper, settings, connectionCallbacks, failedListener);
    }
}
