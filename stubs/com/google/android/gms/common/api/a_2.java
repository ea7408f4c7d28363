// Stand-in for the Play-services API description, which is not served: the client type and the
// builder base that makes one.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.ay;

public final class a_2 {

    public interface f {
    }

    public abstract static class b_2 {
        public abstract f a(Context context, Looper looper, ay settings, Object options,
                e.b_2 connectionCallbacks, e.c_2 failedListener);
    }
}
