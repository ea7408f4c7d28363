// Stand-in for the Play-services client settings, which are served only for AndroidX, not for this
// support-library app.
package com.google.android.gms.common.internal;

public final class ClientSettings {
}
