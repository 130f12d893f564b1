// Stand-in for the more-apps server: serves GET <store>/package/<package>/country/<iso> on the
// address of JsonConstant.BASE_URL (this machine) with that store's apps of stubs/host/moreapps.json,
// as {"apps": [...]}; an unknown store or path answers 404.
package standin;

import com.armored.util.JsonConstant;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class MoreAppsServer {
    private static HttpServer sServer;

    public static synchronized void start() throws IOException {
        if (sServer != null) {
            return;
        }
        final JsonObject data = JsonParser.parseString(new String(
                Files.readAllBytes(Paths.get("stubs/host/moreapps.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        URI base = URI.create(JsonConstant.BASE_URL);
        sServer = HttpServer.create(new InetSocketAddress(base.getHost(), base.getPort()), 0);
        sServer.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                // "", store, "package", package, "country"[, iso]
                String[] parts = exchange.getRequestURI().getPath().split("/");
                JsonElement apps = parts.length >= 5 && parts[2].equals("package") && parts[4].equals("country")
                        ? data.get(parts[1]) : null;
                byte[] body;
                if (apps == null) {
                    body = "not found".getBytes(StandardCharsets.UTF_8);
                    exchange.sendResponseHeaders(404, body.length);
                } else {
                    JsonObject response = new JsonObject();
                    response.add("apps", apps);
                    body = response.toString().getBytes(StandardCharsets.UTF_8);
                    exchange.getResponseHeaders().set("Content-Type", "application/json");
                    exchange.sendResponseHeaders(200, body.length);
                }
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        sServer.start();
    }
}
