// Stand-in for the app-feed server behind Dashbord.JSON_URL: serves feed.json at
// /API/feed/start.php and the icons it names at /icons/, from this folder, on port 80 of this
// machine. The JVM's hosts file (stubs/feed/hosts) points the feed's host name here.
package feedstub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

public class FeedServer {

    public static HttpServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/API/feed/start.php", new FileHandler("/feed.json", "application/json"));
        server.createContext("/icons/", new FileHandler(null, "image/png"));
        server.start();
        return server;
    }

    /**
     * Serves one resource, or, with no name given, the resource named by the request path.
     */
    static class FileHandler implements HttpHandler {
        private final String resource;
        private final String contentType;

        FileHandler(String resource, String contentType) {
            this.resource = resource;
            this.contentType = contentType;
        }

        @Override
        public void handle(HttpExchange exchange) throws IOException {
            String name = resource != null ? resource : exchange.getRequestURI().getPath();
            InputStream in = FeedServer.class.getResourceAsStream(name);
            if (in == null) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            in.close();
            exchange.getResponseHeaders().set("Content-Type", contentType);
            exchange.sendResponseHeaders(200, body.size());
            OutputStream out = exchange.getResponseBody();
            body.writeTo(out);
            out.close();
        }
    }
}
