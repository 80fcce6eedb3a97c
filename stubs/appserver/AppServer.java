// Stand-in for the app's server, which can't be had here: a small working replacement that keeps its users in memory.
// Start it with: java stubs/appserver/AppServer.java [port]   (port 8086 by default, where ServerConfig.serverUrl points)
package appserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class AppServer {
    public static class User {
        public String tag;
        public String session = "";

        @Override
        public String toString() {
            return "user_tag=" + tag + " session=" + session;
        }
    }

    //the users by id
    public static final Map<String, User> users = new HashMap<>();

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8086);
        System.out.println("app server stand-in on port " + server.getAddress().getPort());
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", AppServer::handle);
        server.start();
        return server;
    }

    static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        for (String pair : (rawQuery == null ? "" : rawQuery).split("&")) {
            String[] keyValue = pair.split("=", 2);
            query.put(keyValue[0], keyValue.length > 1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "");
        }
        String id = query.get("user_id");
        String message;
        synchronized (users) {
            User user = users.get(id);
            if (path.equals("/add_new_user.php")) {
                id = String.valueOf(users.size() + 1);
                user = new User();
                user.tag = query.get("user_tag");
                users.put(id, user);
                message = "user added";
            } else if (user == null) {
                message = "no user with id " + id;
            } else if (path.equals("/update_new_user.php")) {
                user.tag = query.get("user_tag");
                message = "user updated";
            } else if (path.equals("/update_session.php")) {
                user.session = query.get("session");
                message = "session updated";
            } else {
                message = "unknown request " + path;
            }
            System.out.println(path + " user_id=" + id + " " + user + ": " + message);
        }
        byte[] body = ("{\"message\":\"" + message + "\",\"user_id\":\"" + id + "\"}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
