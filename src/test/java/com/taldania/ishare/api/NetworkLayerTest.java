/*
 * Runs HttpClientUtils calls against a JDK HttpServer on a free loopback port, with
 * ApiConfig.preprocessUrl pointed at its /gateway/ path. The handler records each request's URI
 * and "Authrization" header, then answers with the status and body held in fields. The callback
 * stores whatever reaches onSuccess or onFailure. await polls until resultTag is set, idling the
 * main looper so callbacks posted there can run. Tests then check the parsed bean or ApiException,
 * the tag (the path relative to the gateway) and the recorded header.
 */
package com.taldania.ishare.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.taldania.ishare.config.ApiConfig;
import com.taldania.ishare.retrofit.bean.response.DataStringResp;

import h.k.e.callback.Callback;
import h.k.e.error.ApiException;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * The newer network layer (HttpClientUtils → HttpRequests → HttpExecutor → Callback) against a
 * local server that answers whatever the test sets.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest {
    private HttpServer server;
    /**
     * Status and body of every reply; each test sets them before making its call.
     */
    private int status = 200;
    private String reply = "";
    /**
     * Requests are appended in arrival order, so index 0 is the first call in a test; JUnit builds
     * a new instance per test, so the lists start empty.
     */
    private final List<String> tokens = new ArrayList<>();
    private final List<String> paths = new ArrayList<>();
    private Object result;
    private String resultTag;
    /**
     * Stays false unless onFailure ran; resultTag, not this flag, tells await that some callback
     * has arrived.
     */
    private boolean failed;

    private final Callback callback = new Callback() {
        @Override
        public void onSuccess(Object obj, String msg) {
            result = obj;
            resultTag = msg;
        }

        @Override
        public void onFailure(Object obj, String msg) {
            failed = true;
            result = obj;
            resultTag = msg;
        }
    };

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, and backlog 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.getRequestBody().readAllBytes();
            paths.add(exchange.getRequestURI().toString());
            // getFirst gives null when the header is absent, which the open-call test checks.
            tokens.add(exchange.getRequestHeaders().getFirst("Authrization"));
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            // The length is the UTF-8 byte count, not the character count.
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // getPort reads the chosen port, and every call then goes under /gateway/ on it.
        ApiConfig.preprocessUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/gateway/";
        ApiConfig.accessToken = "token-1";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private void await() throws InterruptedException {
        // At most 250 rounds of 20 ms (about 5 s of real time). Sleeping lets the request thread
        // finish, then idling delivers callbacks posted to the main looper.
        for (int i = 0; i < 250 && resultTag == null; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void replyIsParsedIntoItsBeanAndTaggedWithItsPath() throws Exception {
        reply = "{\"code\":\"0\",\"message\":\"ok\",\"data\":\"http://cs.example/chat\"}";
        HttpClientUtils.getCsConfigUrl(callback);
        await();
        // The tag is the request path without the gateway prefix: /gateway/app/getCsConfigUrl
        // gives "app/getCsConfigUrl".
        assertEquals("app/getCsConfigUrl", resultTag);
        assertEquals("http://cs.example/chat", ((DataStringResp) result).getData());
        assertEquals("/gateway/app/getCsConfigUrl", paths.get(0));
        // an open call carries no token
        assertEquals(null, tokens.get(0));
    }

    @Test
    public void authenticatedHelpersSendTheToken() throws Exception {
        reply = "{\"code\":\"0\",\"message\":\"ok\"}";
        HttpClientUtils.collectFile("42", callback);
        await();
        assertEquals("content/collect/file", resultTag);
        assertEquals("token-1", tokens.get(0));
    }

    @Test
    public void businessFailureReachesOnFailureWithItsCode() throws Exception {
        reply = "{\"code\":\"G-403\",\"message\":\"login expired\"}";
        HttpClientUtils.collectFile("42", callback);
        await();
        assertTrue(failed);
        // A 200 reply whose code is not "0" still ends in onFailure, with the reply's code and
        // message carried in the ApiException.
        assertEquals("G-403", ((ApiException) result).getEcode());
        assertEquals("login expired", ((ApiException) result).getEmsg());
    }

    @Test
    public void httpErrorReachesOnFailure() throws Exception {
        status = 500;
        reply = "oops";
        HttpClientUtils.getCsConfigUrl(callback);
        await();
        assertTrue(failed);
        assertEquals("app/getCsConfigUrl", resultTag);
        // The HTTP status becomes the error code as text (500 gives "500"), and the tag is still
        // the path.
        assertEquals("500", ((ApiException) result).getEcode());
    }
}
