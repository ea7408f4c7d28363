// Stand-in for the Play-services ad view state, which is not served: the listener, the ad sizes and
// the ad unit id of one ad view.
package com.google.android.gms.internal;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;

public final class AdViewState {
    private AdListener listener;
    private AdSize[] adSizes;
    private String adUnitId;

    public final AdListener getAdListener() {
        return listener;
    }

    public final void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** The first ad size; throws NullPointerException while no size is set. */
    public final AdSize getAdSize() {
        return adSizes[0];
    }

    public final void setAdSizes(AdSize[] adSizes) {
        this.adSizes = adSizes;
    }

    public final String getAdUnitId() {
        return adUnitId;
    }

    public final void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
