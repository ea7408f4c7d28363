// Stand-in for the Play-services PATCH request, which is not served under this package: a PATCH
// that carries a body.
package com.google.android.gms.internal;

import java.net.URI;

import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;

public final class HttpPatch extends HttpEntityEnclosingRequestBase {

    public HttpPatch(String uri) {
        setURI(URI.create(uri));
    }

    @Override
    public String getMethod() {
        return "PATCH";
    }
}
