// Stand-in for the Mobile Ads listener, which is not served: no ad ever calls it.
package com.google.android.gms.ads;

public abstract class AdListener {
}
