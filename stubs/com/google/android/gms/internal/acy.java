// Stand-in for a Play-services API client, which is not served and whose service can't be reached:
// it is made with what the builder passes and connects to nothing.
package com.google.android.gms.internal;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.a_2;
import com.google.android.gms.common.api.e;
import com.google.android.gms.common.internal.ay;

public final class acy implements a_2.f {

    public acy(Context context, Looper looper, ay settings, e.b_2 connectionCallbacks, e.c_2 failedListener) {
    }
}
