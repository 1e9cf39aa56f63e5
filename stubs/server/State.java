// Stand-in for the backend's data store: the state of the stand-in server (stubs/server), held in
// memory, loaded from the seed file (seed.json): one JSON array of rows per table.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

public class State {

    final JsonObject db;
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final AtomicLong ids = new AtomicLong(900000);
    /** The OSS endpoint handed out with upload credentials (this server). */
    String ossEndpoint;

    State(String seed) {
        db = JsonParser.parseString(seed).getAsJsonObject();
    }

    synchronized JsonArray table(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    synchronized List<JsonObject> rows(String table, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table(table)) if (test.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    JsonObject find(String table, String key, String value) {
        List<JsonObject> l = rows(table, o -> value != null && value.equals(s(o, key)));
        return l.isEmpty() ? null : l.get(0);
    }

    /** The row with this id, or an answer with code 404 when there is none. */
    JsonObject get(String table, String id) {
        JsonObject o = find(table, "id", id);
        if (o == null) throw new Server.ApiError(404, "不存在: " + table + " " + id);
        return o;
    }

    synchronized void add(String table, JsonObject row) {
        table(table).add(row);
    }

    synchronized int remove(String table, Predicate<JsonObject> test) {
        JsonArray a = table(table);
        int n = 0;
        for (int i = a.size() - 1; i >= 0; i--) if (test.test(a.get(i).getAsJsonObject())) { a.remove(i); n++; }
        return n;
    }

    long nextId() {
        return ids.incrementAndGet();
    }

    /** A fresh number handed to the mirror for a started course, live, game or task. */
    String fakeId() {
        return String.valueOf(100000 + random.nextInt(900000)) + (ids.incrementAndGet() % 100);
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static boolean is(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonPrimitive() && (e.getAsString().equals("true") || e.getAsString().equals("1"));
    }

    // Sign-in

    /** "Sends" a sign-in code: the SMS is this server's log. */
    String sendCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        System.out.println("SMS to " + mobile + ": code " + code);
        return code;
    }

    /** Checks (and uses up) the code sent to this mobile. */
    void checkCode(String mobile, String code) {
        if (code == null || !code.equals(smsCodes.get(mobile))) throw new Server.ApiError(10003, "验证码错误");
        smsCodes.remove(mobile);
    }

    /** Signs the user with this mobile in (creating a new user), giving a new token. */
    synchronized JsonObject signIn(String mobile) {
        JsonObject u = find("users", "mobile", mobile);
        boolean created = u == null;
        if (created) {
            u = new JsonObject();
            u.addProperty("id", nextId());
            u.addProperty("mobile", mobile);
            u.addProperty("nickName", "用户" + mobile.substring(Math.max(0, mobile.length() - 4)));
            u.addProperty("memberType", 0);
            u.addProperty("points", 0);
            u.add("roleCodes", JsonParser.parseString("[10001]"));
            add("users", u);
        }
        u.addProperty("newUser", created);
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, s(u, "id"));
        return u;
    }

    String tokenOf(JsonObject user) {
        for (Map.Entry<String, String> e : tokens.entrySet()) if (e.getValue().equals(s(user, "id"))) return e.getKey();
        return null;
    }

    JsonObject userByToken(String token) {
        String id = token == null ? null : tokens.get(token.trim());
        return id == null ? null : find("users", "id", id);
    }

    void signOut(JsonObject user) {
        tokens.values().removeIf(id -> id.equals(s(user, "id")));
    }

    // Payment

    void markPaid(String mchOrderNo) {
        JsonObject o = find("orders", "mchOrderNo", mchOrderNo);
        if (o == null) throw new IllegalArgumentException("no order " + mchOrderNo);
        o.addProperty("orderStatus", 2);
        o.addProperty("payTime", System.currentTimeMillis());
        if ("13".equals(s(o, "relationType"))) find("users", "id", s(o, "userId")).addProperty("memberType", 1);
        // a class booked from its page (todo/reserve, 11 private or 14 group): paid, it is the member's booking
        if (o.has("todoType") && ("11".equals(s(o, "relationType")) || "14".equals(s(o, "relationType")))) {
            add("reservations", Routes.obj("id", nextId(), "userId", o.get("userId"), "scheduleId", s(o, "relationId"),
                "crtTime", Routes.now()));
        }
    }

    boolean paid(JsonObject user, int relationType, String relationId) {
        return !rows("orders", o -> s(o, "userId").equals(s(user, "id")) && relationId.equals(s(o, "relationId"))
            && String.valueOf(relationType).equals(s(o, "relationType")) && "2".equals(s(o, "orderStatus"))).isEmpty();
    }

    static boolean member(JsonObject user) {
        return is(user, "memberType");
    }
}
