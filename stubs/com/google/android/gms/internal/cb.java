// Stand-in for the Play-services marker annotation, which is not served.
package com.google.android.gms.internal;

public @interface cb {
}
