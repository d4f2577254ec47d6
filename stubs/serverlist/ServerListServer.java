package serverlist;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the server-list server (MainActivity's serverListUrl), which can't be had here:
 * serves GET /index.php/get_all_servers on 127.0.0.1 as {"servers":[...]}, built from the servers
 * it is given (a JSON array like servers.json beside this file) with each server's "config", an
 * OpenVPN config's text, Base64-encoded as the app reads it.
 */
public final class ServerListServer {

    private ServerListServer() {
    }

    /**
     * Starts serving on port (0 for any free one); the server's address tells the port.
     */
    public static HttpServer start(String serversJson, int port) throws IOException, JSONException {
        JSONArray servers = new JSONArray(serversJson);
        for (int i = 0; i < servers.length(); i++) {
            JSONObject server = servers.getJSONObject(i);
            server.put("config", Base64.getEncoder().encodeToString(server.getString("config").getBytes(StandardCharsets.UTF_8)));
        }
        final byte[] body = new JSONObject().put("servers", servers).toString().getBytes(StandardCharsets.UTF_8);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/index.php/get_all_servers", exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }
}
