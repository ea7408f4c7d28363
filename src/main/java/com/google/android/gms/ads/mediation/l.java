/*
 * Implementers expose a VideoController through a single getter.
 */
package com.google.android.gms.ads.mediation;

import com.google.android.gms.internal.VideoController;

public interface l {
    VideoController getVideoController();
}
