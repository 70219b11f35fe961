// Stand-in for the app's own ad server: /ads?package=NAME answers the banner image and link that ads.txt
// lists for NAME, a line each (404 for none); /banner.png serves the image.
package adserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public class AdServer {

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            Path dir = Path.of("stubs/adserver");
            byte[] body = new byte[0];
            if (exchange.getRequestURI().getPath().equals("/banner.png")) {
                body = Files.readAllBytes(dir.resolve("banner.png"));
            }
            for (String line : Files.readAllLines(dir.resolve("ads.txt"))) {
                String[] fields = line.split(" ");
                if (("package=" + fields[0]).equals(exchange.getRequestURI().getQuery())) {
                    body = (fields[1] + "\n" + fields[2] + "\n").getBytes();
                }
            }
            exchange.sendResponseHeaders(body.length > 0 ? 200 : 404, body.length > 0 ? body.length : -1);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }
}
