// Stand-in for the maker's promo server (which can't be had): on 127.0.0.1 it serves the files of a
// data folder for GET ("{base}" in served .json files becomes the base URL) and answers the token POST,
// keeping the last device token it was sent.
package promo;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class PromoServer {
    public static final String TOKEN_PATH = "/token";
    public volatile String lastDeviceToken;
    private final File dataDir;
    private final HttpServer server;

    // port 0 takes any free port; baseUrl() tells which
    public PromoServer(File dataDir, int port) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        File file = new File(dataDir, path);
        byte[] body = null;
        String type = "application/json";
        if (exchange.getRequestMethod().equals("POST") && path.equals(TOKEN_PATH)) {
            Map<String, String> form = new HashMap<>();
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                String[] kv = pair.split("=", 2);
                form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
            lastDeviceToken = form.get("device_token");
            boolean ok = !form.getOrDefault("app_id", "").isEmpty() && !form.getOrDefault("device_token", "").isEmpty();
            body = ("{\"status\":" + ok + "}").getBytes(StandardCharsets.UTF_8);
        } else if (exchange.getRequestMethod().equals("GET") && file.isFile()) {
            body = Files.readAllBytes(file.toPath());
            if (path.endsWith(".json")) {
                body = new String(body, StandardCharsets.UTF_8).replace("{base}", baseUrl()).getBytes(StandardCharsets.UTF_8);
            } else {
                type = URLConnection.guessContentTypeFromName(path);
            }
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
        }
        exchange.close();
    }
}
