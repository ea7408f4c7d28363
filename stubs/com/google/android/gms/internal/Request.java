// Stand-in for the Play-services HTTP request, which is not served under this package (the served
// Volley one throws AuthFailureError from its body and headers): method code, URL, body, headers
// and read timeout; subclasses give the body and headers.
package com.google.android.gms.internal;

import java.util.Collections;
import java.util.Map;

public class Request<T> {
    private final int method;
    private final String url;

    public Request(int method, String url) {
        this.method = method;
        this.url = url;
    }

    /** The body, or null for none. */
    public byte[] getBody() {
        return null;
    }

    /** The request's own headers. */
    public Map<String, String> getHeaders() {
        return Collections.emptyMap();
    }

    /** The method code: 0 GET, 1 POST, 2 PUT, 3 DELETE, 4 HEAD, 5 OPTIONS, 6 TRACE, 7 PATCH. */
    public final int getMethod() {
        return method;
    }

    public final String getUrl() {
        return url;
    }

    /** The content type of the body. */
    public static String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    /** The read timeout in milliseconds. */
    public int getTimeoutMs() {
        return 2500;
    }
}
