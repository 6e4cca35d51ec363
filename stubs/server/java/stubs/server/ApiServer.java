package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's HTTP API server (the real one drives remote phones): answers the
 * ApiService paths with the Response envelope {Code, Message, Result, Status} (Status 1 =
 * success), from the data file in stubs/server/data, keeping in memory what the app writes.
 * Login hands out a token that every later call must carry in the "authorization" header; a
 * revoked or replaced token gets Code 100034, but Logout with it succeeds (already logged out).
 * With it runs an OSS-style object store (ObjectStore, own port; GetStsKey points the app's OSS
 * client at it): PUT/POST stores a file, GET serves it back.
 *
 * Endpoints are a table of path -> Handler (paths compared without case and leading slash);
 * ApiRoutes fills it, and more can be added with route()/openRoute().
 */
public final class ApiServer {
    public static final Path DEFAULT_DATA = Paths.get("stubs/server/data/api.json");

    /** Answers one call; what it returns is the envelope's Result. */
    public interface Handler {
        Object handle(Call call);
    }

    /** Thrown by a handler: the reply is an envelope with Status 0 and this code and message. */
    public static final class Failure extends RuntimeException {
        public final int code;

        public Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: merged query and form parameters (names without case, "[]" dropped). */
    public final class Call {
        public final String method;
        public final String path;
        public final Map<String, List<String>> params;
        public final byte[] body;
        public final JsonObject user;

        Call(String method, String path, Map<String, List<String>> params, byte[] body, JsonObject user) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.body = body;
            this.user = user;
        }

        public String param(String name) {
            List<String> v = params.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        public List<String> list(String name) {
            List<String> v = params.get(name);
            return v == null ? Collections.<String>emptyList() : v;
        }

        public long longParam(String name) {
            String v = param(name);
            if (v == null || v.isEmpty()) throw new Failure(400, "缺少参数 " + name);
            return Long.parseLong(v);
        }

        public long longParam(String name, long def) {
            String v = param(name);
            return v == null || v.isEmpty() ? def : Long.parseLong(v);
        }

        /** The logged-in user's userInfo (null on open routes). */
        public long userId() {
            return user.get("userId").getAsLong();
        }

        public ApiServer server() {
            return ApiServer.this;
        }
    }

    public final Gson gson = new GsonBuilder().serializeNulls().create();
    private final JsonObject data;
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final Map<String, Boolean> open = new ConcurrentHashMap<>();
    private final Map<String, Long> tokens = new ConcurrentHashMap<>();
    public final ObjectStore objects = new ObjectStore();
    private HttpServer http;
    private String serviceHost;
    private int servicePort;

    public ApiServer(Path dataFile) throws IOException {
        try (Reader r = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    /** The server with the shipped data and the standard endpoints, listening on a free port. */
    public static ApiServer startDefault() throws IOException {
        ApiServer server = new ApiServer(DEFAULT_DATA);
        ApiRoutes.install(server);
        return server.start(0);
    }

    /** Starts on 127.0.0.1 at the port (0 = any free one). */
    public synchronized ApiServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-stand-in");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        objects.start();
        return this;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
            try {
                objects.stop();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The value for the app's sp_api preference. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** A call that needs the login token. */
    public void route(String path, Handler handler) {
        routes.put(key(path), handler);
    }

    /** The handler a path has now, for a route that builds on it. */
    public Handler routeOf(String path) {
        return routes.get(key(path));
    }

    /** A call answered without a token. */
    public void openRoute(String path, Handler handler) {
        route(path, handler);
        open.put(key(path), true);
    }

    /** Where GetServiceEntry sends the app for the IM connection. */
    public void setServiceEntry(String host, int port) {
        serviceHost = host;
        servicePort = port;
    }

    public String getServiceHost() {
        return serviceHost;
    }

    public int getServicePort() {
        return servicePort;
    }

    public JsonObject data() {
        return data;
    }

    // ---- data helpers for handlers ----

    /** The named array of the data, created empty when absent. */
    public synchronized JsonArray table(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    /** Rows of a table whose field equals the value (compared as text). */
    public synchronized List<JsonObject> where(String table, String field, Object value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(String.valueOf(value))) {
                rows.add(o);
            }
        }
        return rows;
    }

    public JsonObject find(String table, String field, Object value) {
        List<JsonObject> rows = where(table, field, value);
        if (rows.isEmpty()) throw new Failure(404, "数据不存在");
        return rows.get(0);
    }

    /** One more than the largest value of the field in the table. */
    public synchronized long nextId(String table, String field) {
        long max = 0;
        for (JsonElement e : table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field)) max = Math.max(max, o.get(field).getAsLong());
        }
        return max + 1;
    }

    public synchronized boolean remove(String table, String field, Object value) {
        List<JsonObject> rows = where(table, field, value);
        for (JsonObject o : rows) table(table).remove(o);
        return !rows.isEmpty();
    }

    /** The userInfo of the users row with this user id. */
    public synchronized JsonObject userInfo(long userId) {
        for (JsonElement e : table("users")) {
            JsonObject info = e.getAsJsonObject().getAsJsonObject("userInfo");
            if (info.get("userId").getAsLong() == userId) return info;
        }
        throw new Failure(404, "用户不存在");
    }

    /** Issues a new token for the user; an older one of the same user stops working. */
    public String issueToken(long userId) {
        tokens.values().removeIf(id -> id == userId);
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userId);
        return token;
    }

    public void revokeToken(String token) {
        if (token != null) tokens.remove(token);
    }

    // ---- HTTP ----

    private static String key(String path) {
        String p = path.startsWith("/") ? path.substring(1) : path;
        return p.toLowerCase();
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            byte[] body = readAll(ex.getRequestBody());
            Handler handler = routes.get(key(path));
            if (handler == null) {
                send(ex, 404, "text/plain", "no such endpoint".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, List<String>> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            parse(ex.getRequestURI().getRawQuery(), params);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(body, StandardCharsets.UTF_8), params);
            }
            JsonObject user = null;
            if (!open.containsKey(key(path))) {
                String token = ex.getRequestHeaders().getFirst("authorization");
                Long userId = token == null ? null : tokens.get(token);
                if (token == null || token.isEmpty()) {
                    reply(ex, envelope(401, "请先登录", null, 0));
                    return;
                }
                if (userId == null && !key(path).equals(key(ApiRoutes.LOGOUT))) {
                    // The app logs out on this code (account signed in elsewhere or signed out).
                    reply(ex, envelope(100034, "登录已失效，请重新登录", null, 0));
                    return;
                }
                user = userId == null ? null : userInfo(userId);
            }
            Object result;
            try {
                synchronized (this) {
                    result = handler.handle(new Call(method, path, params, body, user));
                }
            } catch (Failure f) {
                reply(ex, envelope(f.code, f.getMessage(), null, 0));
                return;
            }
            reply(ex, envelope(0, "成功", result, 1));
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Map<String, Object> envelope(int code, String message, Object result, int status) {
        Map<String, Object> m = new HashMap<>();
        m.put("Code", code);
        m.put("Message", message);
        m.put("Result", result);
        m.put("Status", status);
        return m;
    }

    private void reply(HttpExchange ex, Object envelope) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().add("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parse(String query, Map<String, List<String>> into) throws IOException {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String name = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            String value = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8");
            int b = name.indexOf('[');
            if (b > 0) name = name.substring(0, b);
            into.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /**
     * Runs the stand-in alone: {@code ApiServer [port] [dataFile] [imHost imPort]}.
     */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        ApiServer server = new ApiServer(args.length > 1 ? Paths.get(args[1]) : DEFAULT_DATA);
        ApiRoutes.install(server);
        if (args.length > 3) server.setServiceEntry(args[2], Integer.parseInt(args[3]));
        server.start(port);
        System.out.println("API stand-in at " + server.getBaseUrl());
        Thread.currentThread().join();
    }
}
