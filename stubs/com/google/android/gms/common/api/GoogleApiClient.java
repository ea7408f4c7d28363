// Stand-in for the Play-services API client, which is served only for AndroidX, not for this
// support-library app: its connection callbacks and its connection-failed listener.
package com.google.android.gms.common.api;

public abstract class GoogleApiClient {

    public interface ConnectionCallbacks {
    }

    public interface OnConnectionFailedListener {
    }
}
