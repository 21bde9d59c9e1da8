// Stand-in for the app's backend and media server: the cricket API (login, get_matches, get_teams) on
// a loopback port, answering from backend-data.json and an in-memory user table, and serving images.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class BackendServer {

    public static final String ACCESS_KEY = "YOUR_ACCESS_KEY";
    private static final String[] LOGIN_FIELDS =
            {"firebase_id", "name", "email", "profile", "mobile", "type", "fcm_id", "status"};

    private final HttpServer server;
    private final JsonObject data;
    private final Map<String, Map<String, String>> users = new ConcurrentHashMap<>();
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private BackendServer(HttpServer server) throws IOException {
        this.server = server;
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/backend-data.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        server.createContext("/", this::handle);
    }

    public static BackendServer start(int port) {
        try {
            HttpServer httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            BackendServer backend = new BackendServer(httpServer);
            httpServer.start();
            return backend;
        } catch (IOException e) {
            throw new IllegalStateException("backend server could not start", e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        String host = server.getAddress().getAddress().getHostAddress();
        return "http://" + (host.contains(":") ? "[" + host + "]" : host) + ":" + port();
    }

    public void stop() {
        server.stop(0);
    }

    /** The user stored by the last login with this firebase_id (fields as in the login reply), or null. */
    public Map<String, String> user(String firebaseId) {
        Map<String, String> user = users.get(firebaseId);
        return user == null ? null : new LinkedHashMap<>(user);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/cricket/api/") && "POST".equals(exchange.getRequestMethod())) {
                Map<String, String> form = parseForm(exchange.getRequestBody());
                JsonObject reply;
                if (!ACCESS_KEY.equals(form.get("access_key"))) {
                    reply = error("Invalid access key");
                } else if (path.equals("/cricket/api/login")) {
                    reply = login(form);
                } else if (path.equals("/cricket/api/get_matches")) {
                    reply = ok("Matches found");
                    reply.add("upcoming", data.get("upcoming"));
                    reply.add("complated", data.get("complated"));
                } else if (path.equals("/cricket/api/get_teams")) {
                    reply = teams(form);
                } else {
                    send(exchange, 404, "application/json; charset=utf-8", gson.toJson(error("Unknown API")).getBytes(StandardCharsets.UTF_8));
                    return;
                }
                send(exchange, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
            } else if ("GET".equals(exchange.getRequestMethod())) {
                String name = path.substring(path.lastIndexOf('/') + 1);
                InputStream image = name.isEmpty() ? null : BackendServer.class.getResourceAsStream("/backend/media/" + name);
                if (image == null) {
                    send(exchange, 404, "text/plain; charset=utf-8", ("Not found: " + path).getBytes(StandardCharsets.UTF_8));
                    return;
                }
                try (image) {
                    String type = URLConnection.guessContentTypeFromName(name);
                    send(exchange, 200, type != null ? type : "application/octet-stream", image.readAllBytes());
                }
            } else {
                send(exchange, 405, "text/plain; charset=utf-8", "Method not allowed".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            exchange.close();
        }
    }

    private JsonObject login(Map<String, String> form) {
        for (String field : LOGIN_FIELDS) {
            if (form.get(field) == null) {
                return error("Missing field: " + field);
            }
        }
        String firebaseId = form.get("firebase_id");
        Map<String, String> previous = users.get(firebaseId);
        Map<String, String> user = new LinkedHashMap<>();
        String id = previous != null ? previous.get("id") : String.valueOf(users.size() + 1);
        user.put("id", id);
        user.put("user_id", id);
        for (String field : LOGIN_FIELDS) {
            user.put(field, form.get(field));
        }
        user.put("api_token", previous != null ? previous.get("api_token") : UUID.randomUUID().toString());
        user.put("coins", previous != null ? previous.get("coins") : "0");
        user.put("date_registered", previous != null ? previous.get("date_registered")
                : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        user.put("friends_code", "CP" + id);
        users.put(firebaseId, user);
        JsonObject userJson = gson.toJsonTree(user).getAsJsonObject();
        userJson.add("refer_code", null);
        JsonObject reply = ok("Login successful");
        reply.add("data", userJson);
        return reply;
    }

    private JsonObject teams(Map<String, String> form) {
        String matchId = form.get("match_id");
        String type = form.get("type");
        if (matchId == null || type == null) {
            return error("Missing field: " + (matchId == null ? "match_id" : "type"));
        }
        JsonObject match = data.getAsJsonObject("teams").getAsJsonObject(matchId);
        JsonArray teams = match != null && match.has(type) ? match.getAsJsonArray(type) : new JsonArray();
        JsonObject reply = ok("Teams found");
        reply.add("data", teams);
        return reply;
    }

    private static JsonObject ok(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("error", false);
        reply.addProperty("message", message);
        return reply;
    }

    private static JsonObject error(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("error", true);
        reply.addProperty("message", message);
        return reply;
    }

    private static Map<String, String> parseForm(InputStream body) throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        String text = new String(body.readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            form.put(key, value);
        }
        return form;
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(backend.baseUrl());
    }
}
