// Stand-in for the Play-services video controller, which is not served.
package com.google.android.gms.internal;

public final class VideoController {
}
