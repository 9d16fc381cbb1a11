// Stand-in for the upload server (a game's server, not rebuilt): java stubs/server/UploadServer.java <port> <key>
// A POST whose "sign" header is the HMAC-SHA1 hex of its body under the key is printed and answered
// 200 with how many uploads it has received; a wrong sign gets 403.
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HexFormat;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class UploadServer {
    public static void main(String[] args) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(args[1].getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        AtomicInteger received = new AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            String sign;
            synchronized (mac) {
                sign = HexFormat.of().formatHex(mac.doFinal(body));
            }
            byte[] answer;
            if ("POST".equals(exchange.getRequestMethod()) && sign.equals(exchange.getRequestHeaders().getFirst("sign"))) {
                System.out.println("upload: " + new String(body, StandardCharsets.UTF_8));
                answer = ("received " + received.incrementAndGet()).getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, answer.length);
            } else {
                System.out.println("refused: wrong sign");
                answer = "wrong sign".getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(403, answer.length);
            }
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        System.out.println("upload stand-in on port " + args[0]);
    }
}
