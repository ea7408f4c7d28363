// Stand-in for the Play-services HTTP stack interface, which is not served under this package (the
// served Volley one also throws AuthFailureError, which the caller does not declare): runs one
// request.
package com.google.android.gms.internal;

import java.io.IOException;
import java.util.Map;

import org.apache.http.HttpResponse;

public interface HttpStack {
    HttpResponse performRequest(Request<?> request, Map<String, String> additionalHeaders) throws IOException;
}
