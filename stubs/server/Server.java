// Stand-in for the app's backend (the server behind ApiService and app.util.ApiUrls), which can't
// be had: a small HTTP server on 127.0.0.1 serving every path the app calls under /api/, the
// /html/<name>.html pages the app opens, and the object-storage (OSS) upload target.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Server {

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    static {
        // the pictures are drawn with no display
        System.setProperty("java.awt.headless", "true");
    }

    /** An answer with a code other than 200 (the envelope's code and message). */
    static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    final State state;
    final Routes routes;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    /** Objects uploaded through the OSS path ("/bucket/key" to bytes). */
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();

    public Server(int port, String seed) throws IOException {
        state = new State(seed);
        routes = new Routes(state);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        state.ossEndpoint = "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** The server running in this process, which the mirror stand-in reports to as a mirror reports to its backend. */
    private static volatile Server running;

    public Server start() {
        http.start();
        running = this;
        return this;
    }

    public void stop() {
        if (running == this) running = null;
        http.stop(0);
        pool.shutdownNow();
    }

    /** A mirror's report of the code it shows to be bound by: its id (the one the app knows it by) and the code. */
    public static void mirrorShows(String mac, String code) {
        Server s = running;
        if (s == null) return;
        String id = Routes.plainMac(mac);
        synchronized (s.routes) {
            s.state.remove("mirrorCodes", x -> id.equals(State.s(x, "mac")));
            s.state.add("mirrorCodes", Routes.obj("mac", id, "code", code));
        }
    }

    /** A mirror's report that the task it ran, by its fake id, has ended: no longer the user's running task. */
    public static void mirrorEnds(String fakeId) {
        Server s = running;
        if (s == null) return;
        synchronized (s.routes) {
            s.state.rows("tasks", t -> fakeId.equals(State.s(t, "fakeId"))).forEach(t -> t.addProperty("state", 2));
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** For tests: pays the order with this mchOrderNo, as the payment provider would. */
    public void markPaid(String mchOrderNo) {
        state.markPaid(mchOrderNo);
    }

    /** For tests: a copy of the rows this server holds in the table, taken between requests. */
    public com.google.gson.JsonArray table(String name) {
        synchronized (routes) {
            return state.table(name).deepCopy();
        }
    }

    /** For tests: adds a row (a JSON object) to the table, as the seed would hold it. */
    public void add(String table, String row) {
        synchronized (routes) {
            state.add(table, JsonParser.parseString(row).getAsJsonObject());
        }
    }

    /** Reads the seed from the path given as the second argument, else from the class path. */
    public static String readSeed(String path) throws IOException {
        if (path != null) return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
        try (InputStream in = Server.class.getResourceAsStream("seed.json")) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        return new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8);
    }

    /** Arguments: [port (8087)] [seed file]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8087;
        Server s = new Server(port, readSeed(args.length > 1 ? args[1] : null)).start();
        System.out.println("backend stand-in listening on http://127.0.0.1:" + s.port() + "/api/");
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
            path = URLDecoder.decode(path, StandardCharsets.UTF_8);
            byte[] body = ex.getRequestBody().readAllBytes();
            String method = ex.getRequestMethod();
            // a picture the seed names: /<table>/<id>.png of a menu, course, plan, membership card or order
            JsonObject item = path.matches("/(menus|courses|plans|memberCards|orders)/\\d+\\.png")
                ? state.find(path.split("/")[1], "id", path.replaceAll("\\D", "")) : null;
            if (path.matches("(/api)?/html/[A-Za-z0-9_]+\\.html")) {
                String name = path.substring(path.lastIndexOf('/') + 1, path.length() - 5);
                send(ex, 200, "text/html; charset=utf-8", page(name, ex.getRequestURI().getRawQuery()));
            } else if (path.startsWith("/api/")) {
                send(ex, 200, "application/json; charset=utf-8",
                    GSON.toJson(answer(method, path.substring(5), ex, body)).getBytes(StandardCharsets.UTF_8));
            } else if (item != null) {
                send(ex, 200, "image/png", picture(State.s(item, item.has("name") ? "name" : item.has("title") ? "title" : "trainingPlanName")));
            } else if (method.equals("PUT") || method.equals("POST")) {
                objects.put(path, body);
                ex.getResponseHeaders().add("ETag", "\"" + md5(body) + "\"");
                ex.getResponseHeaders().add("x-oss-request-id", Long.toHexString(System.nanoTime()));
                send(ex, 200, "text/plain", new byte[0]);
            } else if (objects.containsKey(path)) {
                send(ex, 200, "application/octet-stream", objects.get(path));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The envelope for one API call: {code, message, data}. */
    private JsonObject answer(String method, String path, HttpExchange ex, byte[] body) {
        JsonObject env = new JsonObject();
        try {
            Req r = new Req(method, path, ex.getRequestURI().getRawQuery(),
                ex.getRequestHeaders().getFirst("Content-Type"), body);
            r.user = state.userByToken(ex.getRequestHeaders().getFirst("Authorization"));
            Object data = routes.call(r);
            env.addProperty("code", 200);
            env.addProperty("message", "ok");
            env.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        } catch (ApiError e) {
            env.addProperty("code", e.code);
            env.addProperty("message", e.getMessage());
            env.add("data", JsonNull.INSTANCE);
        } catch (RuntimeException e) {
            // A request this server can't read: an error the app shows.
            e.printStackTrace();
            env.addProperty("code", 10002);
            env.addProperty("message", "无法读取请求: " + e.getMessage());
            env.add("data", JsonNull.INSTANCE);
        }
        System.out.println(method + " /api/" + path + " -> " + env.get("code"));
        return env;
    }

    /** The picture the seed names for a menu, course, plan, membership card or order (/<table>/<id>.png): a plain tile that carries its name. */
    private static byte[] picture(String name) throws IOException {
        java.awt.image.BufferedImage tile = new java.awt.image.BufferedImage(320, 240, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = tile.createGraphics();
        g.setColor(new java.awt.Color(0x2F5D8A));
        g.fillRect(0, 0, 320, 240);
        g.setRenderingHint(java.awt.RenderingHints.KEY_TEXT_ANTIALIASING, java.awt.RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(java.awt.Color.WHITE);
        // as large as fits in the middle, which the tiles' centre crop keeps
        int size = 44;
        do {
            g.setFont(new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.BOLD, size -= 2));
        } while (g.getFontMetrics().stringWidth(name) > 250);
        java.awt.FontMetrics fm = g.getFontMetrics();
        g.drawString(name, (320 - fm.stringWidth(name)) / 2, (240 - fm.getHeight()) / 2 + fm.getAscent());
        g.dispose();
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(tile, "png", png);
        return png.toByteArray();
    }

    /** A plain page for each /html/<name>.html; it shows the query the app passed (token, ids). */
    private static byte[] page(String name, String query) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title></head>"
            + "<body><h1>" + name + "</h1><p id=\"query\">" + (query == null ? "" : query.replace("<", "&lt;"))
            + "</p></body></html>";
        return html.getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String md5(byte[] b) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(b)) sb.append(String.format("%02X", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** One API request: the path under /api/ and every parameter (query, form or JSON body). */
    static class Req {
        final String method;
        final String path;
        /** The rest of the path after a route prefix (an id), set by the router. */
        String tail = "";
        final JsonObject p = new JsonObject();
        JsonObject user;

        Req(String method, String path, String query, String type, byte[] body) {
            this.method = method;
            this.path = path;
            form(query);
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                    p.add(e.getKey(), e.getValue());
                }
            } else if (!text.isEmpty() && (type == null || type.contains("form"))) {
                form(text);
            }
        }

        private void form(String s) {
            if (s == null || s.isEmpty()) return;
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
                String v = i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8);
                JsonElement had = p.get(k);
                if (had == null) {
                    p.add(k, new JsonPrimitive(v));
                } else {
                    // A key given more than once (a list sent as its items) holds them all.
                    com.google.gson.JsonArray all = had.isJsonArray() ? had.getAsJsonArray() : new com.google.gson.JsonArray();
                    if (!had.isJsonArray()) all.add(had);
                    all.add(v);
                    p.add(k, all);
                }
            }
        }

        String str(String key) {
            JsonElement e = p.get(key);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        String str(String key, String def) {
            String s = str(key);
            return s == null || s.isEmpty() ? def : s;
        }

        int num(String key, int def) {
            try {
                return (int) Double.parseDouble(str(key, String.valueOf(def)));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** A parameter that must be there (a missing one answers 10002). */
        String need(String key) {
            String s = str(key);
            if (s == null || s.isEmpty()) throw new ApiError(10002, "缺少参数 " + key);
            return s;
        }

        /** A list parameter sent as a JSON array, a JSON array string or comma-separated text (bracketed or not). */
        com.google.gson.JsonArray list(String key) {
            JsonElement e = p.get(key);
            if (e != null && e.isJsonPrimitive()) {
                String s = e.getAsString().trim();
                try {
                    e = s.startsWith("[") ? JsonParser.parseString(s) : null;
                } catch (RuntimeException notJson) {
                    s = s.substring(1, s.endsWith("]") ? s.length() - 1 : s.length());
                    e = null;
                }
                if (e == null) {
                    e = new com.google.gson.JsonArray();
                    for (String x : s.split(",")) if (!x.trim().isEmpty()) e.getAsJsonArray().add(x.trim());
                }
            }
            return e != null && e.isJsonArray() ? e.getAsJsonArray() : new com.google.gson.JsonArray();
        }

        /** A map parameter sent as a JSON object or as text ("{a=1, b=2}" or JSON); empty when absent. */
        JsonObject map(String key) {
            JsonElement e = p.get(key);
            String text = e != null && e.isJsonPrimitive() ? e.getAsString().trim() : "";
            if (text.startsWith("{")) {
                try {
                    e = JsonParser.parseString(text);
                } catch (RuntimeException notJson) {
                    JsonObject o = new JsonObject();
                    for (String kv : text.substring(1, text.length() - 1).split(", ")) {
                        int i = kv.indexOf('=');
                        if (i > 0) o.addProperty(kv.substring(0, i), kv.substring(i + 1));
                    }
                    e = o;
                }
            }
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        /** The page asked for: pageIndex/pageSize, page/pageSize, page/size or current/size (1-based). */
        int page() {
            return Math.max(1, num("pageIndex", num("page", num("current", 1))));
        }

        int size() {
            return Math.max(1, num("pageSize", num("size", 10)));
        }
    }
}
