package com.google.android.gms.ads.mediation;

import com.google.android.gms.internal.all;

/**
 * Implemented by types that can hand out a video controller.
 */
public interface l {
    all getVideoController();
}
