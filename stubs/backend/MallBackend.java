/*
 * Stand-in for the app's backend server, which can't be had here: a small HTTP server on loopback
 * that answers the endpoints the app calls (paths of net.melvelin.mall.api.Api) in the envelope
 * that com.common.base.BaseResponse reads ({status, errorCode, errorMsg, data}). Its records live
 * in memory, seeded from a JSON data file given at its start (sample-data.json beside this file);
 * the SMS gateway is its part and prints each code it sends to its log.
 * Start: java backend.MallBackend PORT DATA_FILE, or MallBackend.start(port, file) in-process.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class MallBackend {

    /** Error codes of com.common.https.HttpCode. */
    static final int FAILURE = 0, LOGIN_AGAIN = 2001, NOT_LOGIN = 10001;

    /** What a route gets: the merged query and form parameters, the signed-in manager, uploads. */
    public static class Call {
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, byte[]> files = new java.util.LinkedHashMap<>();
        public JsonObject manager;
        public String token;

        public String get(String name) {
            return params.containsKey(name) ? params.get(name) : "";
        }

        public int getInt(String name, int def) {
            try {
                return Integer.parseInt(get(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    /** Thrown by a route to answer an error envelope. */
    public static class ApiError extends RuntimeException {
        final int code;

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public interface Route {
        Object handle(Call call);
    }

    private final HttpServer server;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Route> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    final JsonObject db;
    final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    final Map<String, String> tokens = new ConcurrentHashMap<>();
    final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    /** The data file's folder: its files are served under /files/ too, for the seed records. */
    final File dataDir;

    private MallBackend(int port, File data) throws IOException {
        dataDir = data.getAbsoluteFile().getParentFile();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // a seed value "/files/NAME" names a file beside the data file, served at this backend's address
        db = JsonParser.parseString(new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8)
                .replace("\"/files/", "\"" + getBaseUrl() + "/files/")).getAsJsonObject();
        server.createContext("/", this::serve);
        Routes.register(this);
    }

    public static MallBackend start(int port, File data) throws IOException {
        MallBackend backend = new MallBackend(port, data);
        backend.server.start();
        return backend;
    }

    public static void main(String[] args) throws IOException {
        MallBackend backend = start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("backend listening on " + backend.getBaseUrl());
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The records, for the routes (and a test acting as the operator). */
    public JsonObject records() {
        return db;
    }

    /** The last code the SMS gateway sent to the phone, as its owner reads it there. */
    public String sentCode(String phone) {
        return smsCodes.get(phone);
    }

    void route(String path, Route route) {
        routes.put(path, route);
    }

    /** A route that needs no signed-in manager. */
    void openRoute(String path, Route route) {
        routes.put(path, route);
        open.add(path);
    }

    String newCode() {
        return String.format("%06d", random.nextInt(1000000));
    }

    String newToken() {
        return Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
    }

    /** Keeps an uploaded file and gives the URL that serves it back. */
    String keepUpload(String name, byte[] bytes) {
        String key = newToken() + "_" + name.replaceAll("[^A-Za-z0-9._-]", "");
        uploads.put(key, bytes);
        return getBaseUrl() + "/files/" + key;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith("/files/")) {
                String name = path.substring("/files/".length());
                byte[] bytes = uploads.get(name);
                if (bytes == null && name.matches("\\w[\\w.-]*") && new File(dataDir, name).isFile()) {
                    bytes = Files.readAllBytes(new File(dataDir, name).toPath());
                }
                send(exchange, bytes == null ? 404 : 200, bytes == null ? new byte[0] : bytes, "application/octet-stream");
                return;
            }
            Route route = routes.get(path);
            JsonObject envelope = new JsonObject();
            try {
                if (route == null) {
                    throw new ApiError(FAILURE, "接口不存在");
                }
                Call call = parse(exchange);
                synchronized (db) {
                    if (!open.contains(path)) {
                        signIn(call);
                    }
                    Object data = route.handle(call);
                    envelope.addProperty("status", 1);
                    envelope.addProperty("errorCode", 0);
                    envelope.addProperty("errorMsg", "");
                    envelope.add("data", data == null ? new JsonObject() : gson.toJsonTree(data));
                }
            } catch (ApiError e) {
                envelope.addProperty("status", 0);
                envelope.addProperty("errorCode", e.code);
                envelope.addProperty("errorMsg", e.getMessage());
            }
            send(exchange, 200, envelope.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, new byte[0], "text/plain");
        }
    }

    private void signIn(Call call) {
        if (call.token.isEmpty()) {
            throw new ApiError(NOT_LOGIN, "未登录");
        }
        String managerId = tokens.get(call.token);
        if (managerId == null) {
            throw new ApiError(LOGIN_AGAIN, "账号已在其他地方登录");
        }
        call.manager = Records.find(db.getAsJsonArray("managers"), "managerId", managerId);
    }

    private Call parse(HttpExchange exchange) throws IOException {
        Call call = new Call();
        parseForm(exchange.getRequestURI().getRawQuery(), call.params);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            Multipart.parse(body, type, call.params, call.files);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), call.params);
        }
        String header = exchange.getRequestHeaders().getFirst("token");
        call.token = header != null && !header.isEmpty() ? header : call.get("token");
        return call;
    }

    private static void parseForm(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int code, byte[] bytes, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static JsonElement copy(JsonElement element) {
        return element == null ? null : element.deepCopy();
    }

    static JsonArray array(JsonObject db, String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }
}
