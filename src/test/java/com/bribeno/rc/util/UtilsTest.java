package com.bribeno.rc.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    private HttpServer server;

    /** Answers 200 on /ok with the method, the "x-test" header and the body, 404 elsewhere. */
    private String start(HttpServer server) {
        this.server = server;
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] answer = (exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("x-test")
                    + " " + body).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/ok") ? 200 : 404, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        return "://localhost:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void getAndPostOverHttp() throws Exception {
        String base = "http" + start(HttpServer.create(new InetSocketAddress("localhost", 0), 0));
        String nl = System.getProperty("line.separator");
        assertEquals("POST h1 hello" + nl, NetUtils.post(base + "/ok", Map.of("x-test", "h1"), "hello"));
        assertEquals("GET h2 " + nl, NetUtils.get(base + "/ok", Map.of("x-test", "h2")));
        assertEquals("", NetUtils.get(base + "/missing", Map.of()));
    }

    @Test
    public void postOverHttpsTrustsTheServer() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = getClass().getResourceAsStream("/localhost.p12")) {
            keyStore.load(in, "testpass".toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, "testpass".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("localhost", 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        String base = "https" + start(https);
        assertEquals("POST h3 secure" + System.getProperty("line.separator"),
                NetUtils.post(base + "/ok", Map.of("x-test", "h3"), "secure"));
    }

    @Test
    public void urlAndAssetToFile() throws Exception {
        String base = "http" + start(HttpServer.create(new InetSocketAddress("localhost", 0), 0));
        File dst = File.createTempFile("iotest", ".txt");
        IOUtils.urlToFile(base + "/ok", dst);
        assertEquals("GET null ", Files.readString(dst.toPath()));
        IOUtils.assetToFile(RuntimeEnvironment.getApplication(), "tiny.txt", dst);
        assertEquals("tiny asset\n", Files.readString(dst.toPath()));
        IOUtils.urlToFile("http://localhost:1/none", dst);
        assertEquals("tiny asset\n", Files.readString(dst.toPath()));
    }

    @Test
    public void isEmpty() {
        assertTrue(IOUtils.isEmpty(null));
        assertTrue(IOUtils.isEmpty(""));
        assertFalse(IOUtils.isEmpty(" "));
    }

    @Test
    public void loggerWritesUnderZrc() {
        Logger.v("verbose");
        Logger.e("failed", new IllegalStateException("cause"));
        assertEquals(Log.VERBOSE, ShadowLog.getLogsForTag("ZRC").get(0).type);
        assertEquals("cause", ShadowLog.getLogsForTag("ZRC").get(1).throwable.getMessage());
    }
}
