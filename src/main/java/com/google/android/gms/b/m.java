/*
 * Creates API clients: buildClient passes the context, looper, client settings and both connection
 * callbacks to a new acy instance. The options argument is not passed on.
 */
package com.google.android.gms.b;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.acy;

final class m extends Api.AbstractClientBuilder {
    m() {
    }

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object options,
            GoogleApiClient.ConnectionCallbacks connectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener failedListener) {
        return new acy(context, looper, settings, connectionCallbacks, failedListener);
    }
}
