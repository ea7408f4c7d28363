// Stand-in for the Play-services ad view state, which is not served: the listener, the ad sizes and
// the ad unit id of one ad view.
package com.google.android.gms.internal;

import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.d_2;

public final class alw {
    private a_2 listener;
    private d_2[] adSizes;
    private String adUnitId;

    public final a_2 b() {
        return listener;
    }

    public final void a(a_2 listener) {
        this.listener = listener;
    }

    /** The first ad size; throws NullPointerException while no size is set. */
    public final d_2 c() {
        return adSizes[0];
    }

    public final void a(d_2[] adSizes) {
        this.adSizes = adSizes;
    }

    public final String e() {
        return adUnitId;
    }

    public final void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
