/*
 * Runs a Request through an Apache HttpClient. performRequest maps the request's method code to an
 * Apache request class, adds a body and Content-Type for POST, PUT and PATCH, copies both header
 * maps, sets timeouts and executes it. The client's response, or its IOException, reaches the
 * caller unchanged.
 */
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

public final class HttpClientStack implements HttpStack {
    private HttpClient client;

    public HttpClientStack(HttpClient httpClient) {
        this.client = httpClient;
    }

    /**
     * Attaches the body only when the request has one; a null body leaves the entity unset, while
     * the Content-Type header added by the caller stays.
     */
    private static void setBody(HttpEntityEnclosingRequestBase httpRequest, Request<?> request) {
        byte[] body = request.getBody();
        if (body != null) {
            httpRequest.setEntity(new ByteArrayEntity(body));
        }
    }

    private static void setHeaders(HttpUriRequest httpUriRequest, Map<String, String> headers) {
        // Each value is looked up again by its key, and a null map throws NullPointerException
        // here.
        for (String name : headers.keySet()) {
            httpUriRequest.setHeader(name, headers.get(name));
        }
    }

    @Override
    public final HttpResponse performRequest(Request<?> request, Map<String, String> additionalHeaders) throws IOException {
        HttpUriRequest httpRequest;
        switch (request.getMethod()) {
            // Codes -1 and 0 both produce a GET with no body.
            case -1:
                httpRequest = new HttpGet(request.getUrl());
                break;
            case 0:
                httpRequest = new HttpGet(request.getUrl());
                break;
            case 1:
                HttpPost httpPost = new HttpPost(request.getUrl());
                httpRequest = httpPost;
                // This header is added before the maps are applied, so a Content-Type entry in
                // either map replaces it through setHeader.
                httpPost.addHeader("Content-Type", Request.getBodyContentType());
                setBody(httpPost, request);
                break;
            case 2:
                HttpPut httpPut = new HttpPut(request.getUrl());
                httpRequest = httpPut;
                httpPut.addHeader("Content-Type", Request.getBodyContentType());
                setBody(httpPut, request);
                break;
            case 3:
                httpRequest = new HttpDelete(request.getUrl());
                break;
            case 4:
                httpRequest = new HttpHead(request.getUrl());
                break;
            case 5:
                httpRequest = new HttpOptions(request.getUrl());
                break;
            case 6:
                httpRequest = new HttpTrace(request.getUrl());
                break;
            case 7:
                HttpPatch httpPatch = new HttpPatch(request.getUrl());
                httpRequest = httpPatch;
                httpPatch.addHeader("Content-Type", Request.getBodyContentType());
                setBody(httpPatch, request);
                break;
            // Any code outside -1 to 7 fails here, before a connection is attempted.
            default:
                throw new IllegalStateException("Unknown request method.");
        }
        // setHeader replaces values with the same name, so the request's own headers, applied
        // second, win over the additional ones.
        setHeaders(httpRequest, additionalHeaders);
        setHeaders(httpRequest, request.getHeaders());
        HttpParams params = httpRequest.getParams();
        // The connect timeout is fixed at 5000 ms while the read timeout comes from the request,
        // so a request can only tune how long to wait for data.
        HttpConnectionParams.setConnectionTimeout(params, 5000);
        HttpConnectionParams.setSoTimeout(params, request.getTimeoutMs());
        return this.client.execute(httpRequest);
    }
}
