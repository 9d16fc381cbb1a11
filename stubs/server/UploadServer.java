// Stand-in for the upload server: java stubs/server/UploadServer.java <port> <key>
// A POST whose "sign" header is the HMAC-SHA1 hex of its body under the key is printed and answered
// 200 with how many it has received; a wrong sign gets 403.
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.HexFormat;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class UploadServer {
    static int received;

    public static void main(String[] args) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(args[1].getBytes("UTF-8"), "HmacSHA1"));
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            boolean signed = "POST".equals(exchange.getRequestMethod()) && HexFormat.of().formatHex(mac.doFinal(body))
                    .equals(exchange.getRequestHeaders().getFirst("sign"));
            if (signed) {
                System.out.println("upload: " + new String(body, "UTF-8"));
            }
            byte[] answer = (signed ? "received " + ++received : "wrong sign").getBytes();
            exchange.sendResponseHeaders(signed ? 200 : 403, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
    }
}
