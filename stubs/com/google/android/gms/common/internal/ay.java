// Stand-in for the Play-services client settings, which are not served.
package com.google.android.gms.common.internal;

public final class ay {
}
