/*
 * Tests HttpClientStack against a real loopback HttpServer. The stack turns a Request plus an
 * extra header map into an Apache HttpClient call. It maps the method code to an HTTP method,
 * sends the body with Request's body content type only for methods that carry one, and applies the
 * request's own headers over the map's. The server records each call as one line in seen and can
 * be slowed through delayMs to trigger the read timeout. startServer and stopServer give every
 * test a fresh server on a free port and a fresh client.
 */
package com.google.android.gms.internal;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.BasicHttpClientConnectionManager;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpClientStackTest {
    /**
     * Synchronized because the server's handler thread adds to the list while the test thread
     * reads it.
     */
    private final List<String> seen = Collections.synchronizedList(new ArrayList<>());
    private HttpServer server;
    private CloseableHttpClient client;
    private String url;
    /**
     * volatile so a value set by the test thread is seen by the handler thread; it starts at 0,
     * meaning no delay.
     */
    private volatile long delayMs;

    /** A request with a given method code, body, own headers and read timeout. */
    private static final class Req extends Request<Void> {
        private final byte[] body;
        private final Map<String, String> headers;
        private final int timeoutMs;

        Req(int method, String url, String body, Map<String, String> headers, int timeoutMs) {
            super(method, url);
            // A null body stays null, so the stack has nothing to send; any other string goes out
            // as UTF-8 bytes.
            this.body = body == null ? null : body.getBytes(UTF_8);
            this.headers = headers;
            this.timeoutMs = timeoutMs;
        }

        @Override
        public byte[] getBody() {
            return body;
        }

        @Override
        public Map<String, String> getHeaders() {
            return headers;
        }

        @Override
        public int getTimeoutMs() {
            return timeoutMs;
        }
    }

    /** A local server that records each request as "METHOD content-type X-Map X-Both body". */
    @Before
    public void startServer() throws IOException {
        // Port 0 asks the system for a free port; a backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            Headers h = exchange.getRequestHeaders();
            String body = new String(exchange.getRequestBody().readAllBytes(), UTF_8);
            // Absent headers print as "null", so a bodiless GET records "GET null map own " with a
            // trailing space and an empty body.
            seen.add(exchange.getRequestMethod() + " " + h.getFirst("Content-Type") + " " + h.getFirst("X-Map")
                    + " " + h.getFirst("X-Both") + " " + body);
            try {
                // Sleeping before the response headers keeps the client blocked on its read, which
                // is what the timeout test relies on.
                Thread.sleep(delayMs);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            // Status 204 with length -1 sends no response body, so the client has no entity to
            // consume.
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
        // The "/x" path is served by the "/" context created above.
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/x";
        // A plain-http client: the default one builds an SSL socket factory, which clashes with
        // the older org.apache.http.conn.ssl classes of Robolectric's android-all.
        client = HttpClients.custom().setConnectionManager(new BasicHttpClientConnectionManager(
                RegistryBuilder.<ConnectionSocketFactory>create()
                        .register("http", PlainConnectionSocketFactory.getSocketFactory()).build())).build();
    }

    @After
    public void stopServer() throws IOException {
        client.close();
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        server.stop(0);
    }

    private HttpResponse send(int method, String body, int timeoutMs) throws IOException {
        Map<String, String> map = Map.of("X-Map", "map", "X-Both", "map");
        // Both the map and the request set X-Both. The recorded "own" shows the request's headers
        // are applied after the map's, while X-Map comes only from the map.
        return new HttpClientStack(client).performRequest(new Req(method, url, body, Map.of("X-Both", "own"), timeoutMs), map);
    }

    @Test
    public void post_sendsBodyContentTypeAndHeadersWithTheRequestsOwnWinning() throws IOException {
        HttpResponse response = send(1, "a=1&b=2", 2500);
        assertEquals(204, response.getStatusLine().getStatusCode());
        // One recorded line: method POST, the body content type, "map" for X-Map, "own" for
        // X-Both, then the body as sent.
        assertEquals(List.of("POST " + Request.getBodyContentType() + " map own a=1&b=2"), seen);
    }

    @Test
    public void eachMethodCodeSendsItsMethod() throws IOException {
        // Codes -1 to 7 give nine calls. By the expected list, -1 and 0 both send GET, then 1 to 7
        // send POST, PUT, DELETE, HEAD, OPTIONS, TRACE and PATCH. Only POST, PUT and PATCH carry
        // the body and the content type.
        for (int code = -1; code <= 7; code++) {
            send(code, "b", 2500);
        }
        String type = Request.getBodyContentType();
        assertEquals(List.of("GET null map own ", "GET null map own ", "POST " + type + " map own b",
                "PUT " + type + " map own b", "DELETE null map own ", "HEAD null map own ",
                "OPTIONS null map own ", "TRACE null map own ", "PATCH " + type + " map own b"), seen);
    }

    @Test
    public void unknownCodeThrowsBeforeConnectingAndASlowServerTimesOutAtTheRequestsReadTimeout() {
        // Code 8 throws "Unknown request method." before any connection, so the server records
        // nothing.
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> send(8, "b", 2500));
        assertEquals("Unknown request method.", e.getMessage());
        assertTrue(seen.isEmpty());

        // The server now sleeps 1000 ms, far past the request's own timeout set next.
        delayMs = 1000;
        // The 200 ms comes from Req.getTimeoutMs, so the read times out after 200 ms while the
        // server is still sleeping.
        assertThrows(SocketTimeoutException.class, () -> send(0, null, 200));
    }
}
