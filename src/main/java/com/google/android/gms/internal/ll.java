package com.google.android.gms.internal;

import java.io.IOException;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpHead;
import org.apache.http.client.methods.HttpOptions;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpTrace;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public final class ll implements oi {
    private HttpClient a;

    public ll(HttpClient httpClient) {
        this.a = httpClient;
    }

    private static void a(HttpEntityEnclosingRequestBase httpRequest, apw<?> request) {
        byte[] body = request.a();
        if (body != null) {
            httpRequest.setEntity(new ByteArrayEntity(body));
        }
    }

    private static void a(HttpUriRequest httpUriRequest, Map<String, String> map) {
        for (String name : map.keySet()) {
            httpUriRequest.setHeader(name, map.get(name));
        }
    }

    /**
     * Maps the request's method code to an Apache request, adds headers and timeouts, and then
     * executes it. The call blocks the calling thread.
     */
    @Override
    public final HttpResponse a(apw<?> request, Map<String, String> map) throws IOException {
        HttpUriRequest httpGet;
        int timeoutMs;
        switch (request.c()) {
            // Codes -1 and 0 both send a GET without a body.
            case -1:
                httpGet = new HttpGet(request.e());
                break;
            case 0:
                httpGet = new HttpGet(request.e());
                break;
            // Codes 1, 2 and 7 carry a body. The content type header is added even when the body
            // is null and no entity is set.
            case 1:
                HttpPost httpPost = new HttpPost(request.e());
                httpGet = httpPost;
                httpPost.addHeader("Content-Type", apw.h());
                a(httpPost, request);
                break;
            case 2:
                HttpPut httpPut = new HttpPut(request.e());
                httpGet = httpPut;
                httpPut.addHeader("Content-Type", apw.h());
                a(httpPut, request);
                break;
            case 3:
                httpGet = new HttpDelete(request.e());
                break;
            case 4:
                httpGet = new HttpHead(request.e());
                break;
            case 5:
                httpGet = new HttpOptions(request.e());
                break;
            case 6:
                httpGet = new HttpTrace(request.e());
                break;
            case 7:
                mm entityRequest = new mm(request.e());
                httpGet = entityRequest;
                entityRequest.addHeader("Content-Type", apw.h());
                a(entityRequest, request);
                break;
            // An unknown code throws before any header is set or any connection is made.
            default:
                throw new IllegalStateException("Unknown request method.");
        }
        // setHeader replaces values with the same name, so the request's own headers, applied
        // second, win over those in the map.
        a(httpGet, map);
        a(httpGet, request.b());
        HttpParams params = httpGet.getParams();
        timeoutMs = request.j();
        // The connection timeout is fixed at 5000 ms. Only the read timeout comes from the
        // request.
        HttpConnectionParams.setConnectionTimeout(params, 5000);
        HttpConnectionParams.setSoTimeout(params, timeoutMs);
        return this.a.execute(httpGet);
    }
}
