package com.bribeno.rc.util;

import static org.junit.Assert.*;

import com.sun.net.httpserver.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.Map;

import javax.net.ssl.*;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    /** Answers 200 on /ok, else 404, with the method, the "x-test" header and the body. */
    private static String start(HttpServer server) {
        server.createContext("/", exchange -> {
            byte[] answer = (exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("x-test")
                    + " " + new String(exchange.getRequestBody().readAllBytes())).getBytes();
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/ok") ? 200 : 404, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        return "://localhost:" + server.getAddress().getPort();
    }

    @Test
    public void httpGetPostAndUrlToFile() throws Exception {
        String base = "http" + start(HttpServer.create(new InetSocketAddress("localhost", 0), 0));
        assertEquals("POST h1 hello", NetUtils.post(base + "/ok", Map.of("x-test", "h1"), "hello").trim());
        assertEquals("GET h2", NetUtils.get(base + "/ok", Map.of("x-test", "h2")).trim());
        assertEquals("", NetUtils.get(base + "/missing", Map.of()));
        File dst = File.createTempFile("iotest", ".txt");
        IOUtils.urlToFile(base + "/ok", dst);
        assertEquals("GET null ", Files.readString(dst.toPath()));
        IOUtils.assetToFile(RuntimeEnvironment.getApplication(), "tiny.txt", dst);
        assertEquals("tiny asset\n", Files.readString(dst.toPath()));
    }

    @Test
    public void httpsTrustsAnyCertificate() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        keyStore.load(getClass().getResourceAsStream("/localhost.p12"), "testpass".toCharArray());
        KeyManagerFactory keys = KeyManagerFactory.getInstance("SunX509");
        keys.init(keyStore, "testpass".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress("localhost", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        assertEquals("POST h3 tls", NetUtils.post("https" + start(server) + "/ok", Map.of("x-test", "h3"), "tls").trim());
    }

    @Test
    public void isEmptyAndLogger() {
        assertTrue(IOUtils.isEmpty(null));
        assertTrue(IOUtils.isEmpty(""));
        assertFalse(IOUtils.isEmpty(" "));
        Logger.v("verbose");
        Logger.e("failed", new IllegalStateException("the cause"));
        assertEquals("verbose", ShadowLog.getLogsForTag("ZRC").get(0).msg);
        assertTrue(ShadowLog.getLogsForTag("ZRC").get(1).msg.contains("the cause"));
    }
}
