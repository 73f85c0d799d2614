/*
 * Drives Http.sendGet and Http.sendPost against a JDK HttpServer on a loopback port, started
 * before each test and stopped after it. The server's single handler stores the method, URI, body
 * and header names of the latest request in fields that the tests read once the call returns. It
 * always answers 200 with two newline-ended lines, which Http is expected to join with no
 * separator. The last two tests aim Http at a port with no listener and at a socket that never
 * accepts, and expect null from both calls.
 */
package com.tencent.a.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class HttpTest {
    private HttpServer server;
    private String base;
    private String method;
    private String uri;
    private String body;
    private Set<String> headers;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, and base is built from the real port once the
        // server has started.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            method = exchange.getRequestMethod();
            uri = exchange.getRequestURI().toString();
            // The whole body is read before the reply is sent, so POST data is captured in full.
            body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            headers = new HashSet<>(exchange.getRequestHeaders().keySet());
            byte[] reply = "first\nsecond\n".getBytes(StandardCharsets.UTF_8);
            // The exact length is declared, so the client gets a fixed-length body rather than a
            // chunked one.
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void getSendsQueryAndHeadersAndJoinsReplyLines() {
        // The reply "first\nsecond\n" comes back as firstsecond because the line breaks are
        // dropped.
        assertEquals("firstsecond", Http.sendGet(base, "q=1"));
        assertEquals("GET", method);
        assertTrue(uri, uri.endsWith("q=1"));
        // The three request headers that Http sets, beside those the JDK always sends
        headers.removeAll(Arrays.asList("Host", "User-agent", "Accept", "Connection"));
        assertEquals(headers.toString(), 3, headers.size());
    }

    @Test
    public void postDeliversBodyAndJoinsReplyLines() {
        assertEquals("firstsecond", Http.sendPost(base, "a=1&b=2"));
        assertEquals("POST", method);
        assertEquals("a=1&b=2", body);
    }

    @Test
    public void refusedConnectionGivesNull() throws Exception {
        int port;
        // Binding and then closing frees the port, so nothing listens on it and the connection is
        // refused.
        try (ServerSocket closed = new ServerSocket(0, 1, server.getAddress().getAddress())) {
            port = closed.getLocalPort();
        }
        assertNull(Http.sendGet("http://127.0.0.1:" + port + "/", "q=1"));
        assertNull(Http.sendPost("http://127.0.0.1:" + port + "/", "a=1"));
    }

    /**
     * The 20-second limit fails the test if Http keeps waiting on the silent socket instead of
     * giving up.
     */
    @Test(timeout = 20000)
    public void stalledReplyTimesOutAsNull() throws Exception {
        // The kernel accepts the connection into the backlog, but nothing ever answers
        try (ServerSocket silent = new ServerSocket(0, 1, server.getAddress().getAddress())) {
            String silentBase = "http://127.0.0.1:" + silent.getLocalPort() + "/";
            assertNull(Http.sendGet(silentBase, "q=1"));
            assertNull(Http.sendPost(silentBase, "a=1"));
        }
    }
}
