// Stand-in for the backend's API: every path the app calls (ApiService and app.util.ApiUrls), each
// answer computed from the stand-in server's State and the request.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import server.Server.ApiError;
import server.Server.Req;

import static server.State.is;
import static server.State.s;

class Routes {

    interface H {
        Object handle(Req r);
    }

    private static final Set<String> OPEN = Set.of("user/v3/app/sms/send", "user/v3/app/login/sms",
        "user/v3/app/version/check", "im/group/members", "im/user/profile");
    private static final ZoneId ZONE = ZoneId.systemDefault();

    private final State st;
    private final Map<String, H> exact = new HashMap<>();
    /** Paths that end with "/": the rest of the request path is an id (Req.tail). */
    private final Map<String, H> prefix = new LinkedHashMap<>();

    Routes(State st) {
        this.st = st;
        account();
        home();
        courses();
        classes();
        plans();
        social();
        shop();
        stats();
        device();
        media();
    }

    private void on(String path, H h) {
        (path.endsWith("/") ? prefix : exact).put(path, h);
    }

    /** One request at a time, so each answer sees and leaves a consistent state. */
    synchronized Object call(Req r) {
        H h = exact.get(r.path);
        String best = "";
        if (h == null) {
            for (String k : prefix.keySet()) if (r.path.startsWith(k) && k.length() > best.length()) best = k;
            h = prefix.get(best);
            r.tail = r.path.substring(best.length());
        }
        if (h == null) throw new ApiError(404, "无此接口: " + r.path);
        if (r.user == null && !OPEN.contains(r.path)) throw new ApiError(401, "登录已失效，请重新登录");
        return h.handle(r);
    }

    // Helpers

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : Server.GSON.toJsonTree(v));
        }
        return o;
    }

    static JsonArray arr(Collection<? extends JsonElement> l) {
        JsonArray a = new JsonArray();
        l.forEach(a::add);
        return a;
    }

    static <T> JsonArray map(Collection<T> l, Function<T, JsonElement> f) {
        JsonArray a = new JsonArray();
        for (T t : l) a.add(f.apply(t));
        return a;
    }

    static List<JsonObject> slice(List<JsonObject> l, Req r) {
        int from = Math.min(l.size(), (r.page() - 1) * r.size());
        return l.subList(from, Math.min(l.size(), from + r.size()));
    }

    /** One page of a list in the shapes the callers read (rows, records or data with counters). */
    static JsonObject paged(List<JsonObject> all, Req r, Function<JsonObject, JsonElement> view) {
        JsonArray page = map(slice(all, r), view);
        return obj("rows", page, "records", page, "data", page, "total", all.size(), "current", r.page(),
            "currentIndex", r.page(), "pageSize", r.size(), "size", r.size(),
            "pages", (all.size() + r.size() - 1) / r.size(), "analyzeStatus", false);
    }

    static String uid(Req r) {
        return s(r.user, "id");
    }

    static boolean mine(JsonObject row, Req r) {
        return uid(r).equals(s(row, "userId"));
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static String today() {
        return LocalDate.now(ZONE).toString();
    }

    /** A day ("yyyy-MM-dd") as seconds since the epoch. */
    static long seconds(String day) {
        return LocalDate.parse(day).atStartOfDay(ZONE).toEpochSecond();
    }

    static String day(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZONE).toLocalDate().toString();
    }

    static JsonObject copy(JsonObject o) {
        return o.deepCopy();
    }

    static boolean matches(JsonObject o, String keyword, String... keys) {
        if (keyword == null || keyword.isEmpty()) return true;
        for (String k : keys) if (s(o, k) != null && s(o, k).contains(keyword)) return true;
        return false;
    }

    private JsonObject user(String id) {
        return st.get("users", id);
    }

    private boolean follows(String a, String b) {
        return !st.rows("follows", f -> a.equals(s(f, "userId")) && b.equals(s(f, "targetId"))).isEmpty();
    }

    /** As the friend, subscription, together and coach rows read it: 0 not followed, 1 followed (chat), 2 blocked. */
    private int friendShip(String me, String other) {
        if (!st.rows("blacklist", b -> me.equals(s(b, "userId")) && other.equals(s(b, "targetId"))
            || other.equals(s(b, "userId")) && me.equals(s(b, "targetId"))).isEmpty()) return 2;
        return follows(me, other) ? 1 : 0;
    }

    /** As the search rows and collected trends read it: 1 not followed, 2 followed, 3 both follow (chat). */
    private int followState(String me, String other) {
        return !follows(me, other) ? 1 : follows(other, me) ? 3 : 2;
    }

    /** A user as the search rows read him: his follow state, and type 0 for a coach. */
    private JsonObject searchUser(JsonObject u, Req r) {
        JsonObject v = userView(u, r);
        v.addProperty("isFollowed", followState(uid(r), s(u, "id")));
        v.addProperty("type", "2".equals(s(u, "type")) ? 0 : 1);
        return v;
    }

    private JsonObject userView(JsonObject u, Req r) {
        String id = s(u, "id");
        int fs = friendShip(uid(r), id);
        JsonObject v = obj("id", id, "userId", id, "friendId", id, "nickName", s(u, "nickName"),
            "userName", s(u, "nickName"), "headImgUrl", s(u, "headImgUrl"), "headUrl", s(u, "headImgUrl"),
            "avatar", s(u, "headImgUrl"), "sex", u.has("sex") ? u.get("sex") : JsonNull.INSTANCE,
            "type", "2".equals(s(u, "type")) ? 2 : 1, "friendShip", fs, "follow", fs,
            "invite", !st.rows("invites", i -> mine(i, r) && id.equals(s(i, "targetId"))).isEmpty(), "vip", State.member(u) ? 1 : 0, "memberType", State.member(u) ? 1 : 0);
        JsonObject remark = st.find("remarks", "key", uid(r) + ">" + id);
        v.addProperty("remarksName", remark == null ? s(u, "nickName") : s(remark, "name"));
        return v;
    }

    private JsonObject coachView(String coachUserId) {
        JsonObject c = st.find("coaches", "userId", coachUserId);
        if (c == null) return null;
        JsonObject v = copy(c);
        String id = s(c, "userId");
        v.addProperty("fansNum", st.rows("follows", f -> id.equals(s(f, "targetId"))).size());
        v.addProperty("followNum", st.rows("follows", f -> id.equals(s(f, "userId"))).size());
        return v;
    }

    private boolean collected(Req r, String id) {
        return !st.rows("collects", c -> mine(c, r) && id.equals(s(c, "collectTypesId"))).isEmpty();
    }

    /** A course as its detail, list and home entities read it. */
    private JsonObject courseView(JsonObject c, Req r) {
        JsonObject v = copy(c);
        String id = s(c, "id");
        v.addProperty("collected", collected(r, id));
        v.addProperty("favoriteFlag", collected(r, id) ? "1" : "0");
        v.addProperty("targetId", id);
        v.addProperty("jumpTarget", id);
        v.addProperty("courseTitle", s(c, "title"));
        v.add("mechineCodes", c.get("machineCodes"));
        v.addProperty("channelImage", s(c, "smallImage"));
        v.addProperty("trainingPlanContent", s(c, "content"));
        v.addProperty("tag", s(c, "trainingCode"));
        v.addProperty("jumpUrl", "");
        v.addProperty("shortVideo", s(c, "videoUrl"));
        v.addProperty("status", true);
        v.addProperty("deleted", false);
        v.addProperty("sort", 0);
        return v;
    }

    /** A course as the search result reads it (tags as names, duration in milliseconds). */
    private JsonObject searchCourse(JsonObject c) {
        return obj("id", s(c, "id"), "title", s(c, "title"), "bigImage", s(c, "bigImage"), "duration",
            c.get("duration").getAsLong() * 1000, "type", c.get("type"), "tags", tagNames(c), "tagIds", new JsonArray(),
            "difficultyCodes", new String[] {s(c, "difficultyCode")}, "url", null);
    }

    private static JsonArray tagNames(JsonObject c) {
        JsonArray names = new JsonArray();
        for (JsonElement t : c.getAsJsonArray("tags")) names.add(t.isJsonObject() ? s(t.getAsJsonObject(), "name") : t.getAsString());
        return names;
    }

    private JsonObject planDTO(JsonObject p, Req r) {
        JsonObject v = copy(p);
        v.addProperty("collected", collected(r, s(p, "id")));
        v.remove("courseIds");
        return v;
    }

    /** A plan as a home style's list (HomePlanListActivity) reads it; togetherType 2 for a paid one. */
    private JsonObject planItem(JsonObject p, Req r) {
        boolean paid = p.get("jointlyType").getAsInt() == 1;
        return obj("targetId", p.get("id"), "title", s(p, "trainingPlanName"), "coverImage", s(p, "bigPictureUrl"),
            "trainingPlanContent", s(p, "planPeriodNameAndCourseNumName"), "jointlyPlanName", paid
            ? s(p, "jointlyPlanName") : null, "jointlyPlanPrice", s(p, "jointlyPlanPrice"), "collected",
            collected(r, s(p, "id")), "togetherType", paid ? 2 : 0, "duration", 0, "jumpUrl", "",
            "accessoryDevices", "", "tags", new JsonArray(), "machineCodes", new JsonArray(), "trainingName", null);
    }

    private List<JsonObject> courses(String key, String value) {
        return st.rows("courses", c -> value == null || value.isEmpty() || value.equals(s(c, key)));
    }

    private String[] codes(Req r, String key) {
        JsonArray a = r.list(key);
        String[] out = new String[a.size()];
        for (int i = 0; i < a.size(); i++) out[i] = a.get(i).getAsString();
        return out;
    }

    /** A mirror's id (its MAC as the app reads it) as both sides name it: without separators, in capitals. */
    static String plainMac(String mac) {
        return mac.replace(":", "").toUpperCase(java.util.Locale.ROOT);
    }

    private static boolean anyOf(String[] wanted, String value) {
        if (wanted.length == 0) return true;
        for (String w : wanted) if (w.equals(value)) return true;
        return false;
    }

    /** Closes membership-only content to a non-member (403). */
    private void memberOnly(JsonObject content, Req r) {
        if (is(content, "vipOnly") && !State.member(r.user)) throw new ApiError(403, "会员专享内容，请先开通会员");
    }

    /*
     * Task types as the app's DeviceControllerFactory reads them: 7/8 a coach's group/private class,
     * 14/15/16 a student's private/group class and a live, 11/12 a room joined from an invite (a
     * chosen / whole-network course), 20 AI course, 22 course, 24 pushed video, 28 challenge, 29
     * music, 30 together course, 999 video call, 1000 wardrobe, GAME a game (recoverType 0, which
     * the app reads as type -2), NONE a task the phone has no control for (payment, album).
     */
    static final int GAME = -2, NONE = 0;

    /** The device tab's buttons of each task type: top buttons, then the middle (player) ones. */
    private static final Map<Integer, int[][]> BUTTONS = new HashMap<>();

    static {
        int[] talk = {1, 2, 3};
        BUTTONS.put(7, new int[][] {{1, 2, 3, 27}, {}});
        BUTTONS.put(8, new int[][] {{1, 2, 3, 5}, {}});
        BUTTONS.put(14, new int[][] {{1, 2, 3, 5}, {}});
        BUTTONS.put(15, new int[][] {{1, 2, 3, 20}, {}});
        BUTTONS.put(16, new int[][] {{2}, {}});
        BUTTONS.put(11, new int[][] {talk, {}});
        BUTTONS.put(12, new int[][] {talk, {}});
        BUTTONS.put(30, new int[][] {talk, {}});
        BUTTONS.put(20, new int[][] {{2}, {6, 9, 10}});
        BUTTONS.put(22, new int[][] {{2}, {6, 7, 8}});
        BUTTONS.put(24, new int[][] {{2}, {7, 8}});
        BUTTONS.put(28, new int[][] {{2, 20}, {}});
        BUTTONS.put(29, new int[][] {{2, 19, 24}, {6, 7, 8, 9, 10}});
        BUTTONS.put(999, new int[][] {{1, 2, 3, 5}, {}});
        BUTTONS.put(1000, new int[][] {{21}, {9, 10}});
        BUTTONS.put(GAME, new int[][] {{2, 20, 26}, {6}});
    }

    private static JsonObject buttons(int type) {
        int[][] b = BUTTONS.getOrDefault(type, new int[][] {{}, {}});
        JsonArray top = new JsonArray(), middle = new JsonArray();
        for (int t : b[0]) top.add(obj("type", t, "enable", true, "name", t == 27 ? "Windows" : "Game pad"));
        for (int t : b[1]) middle.add(obj("type", t, "enable", true));
        return obj("top", top, "middle", middle);
    }

    /** Records a started course, live, game or device task and hands out its own fakeId. */
    private JsonObject task(Req r, int type, String title, String relationId) {
        String fake = st.fakeId();
        JsonObject t = obj("id", st.nextId(), "taskId", st.nextId(), "userId", uid(r), "type", type, "title", title,
            "relationId", relationId, "fakeId", fake, "fakeNumber", fake, "state", type == NONE ? 2 : 1,
            "instructions", fake, "mirrorChanged", 0, "recoverType", type == GAME ? 0 : 1, "crtTime", now(),
            "buttonInfo", buttons(type));
        st.add("tasks", t);
        return t;
    }

    // Account and sign-in

    private void account() {
        on("user/v3/app/sms/send", r -> {
            st.sendCode(r.need("mobile"));
            return null;
        });
        on("user/v3/app/login/sms", r -> {
            String mobile = r.need("mobile");
            st.checkCode(mobile, r.str("smsCode"));
            JsonObject u = st.signIn(mobile);
            JsonArray roles = u.has("roleCodes") ? u.getAsJsonArray("roleCodes") : new JsonArray();
            return obj("token", st.tokenOf(u), "userId", s(u, "id"), "headImgUrl", s(u, "headImgUrl"),
                "nickName", s(u, "nickName"), "weight", s(u, "weight"), "height", s(u, "height"), "birth",
                s(u, "birth"), "sex", s(u, "sex"), "memberType", s(u, "memberType"), "type", u.get("type"),
                "mirrorInfo", st.rows("devices", d -> s(u, "id").equals(s(d, "userId"))).isEmpty() ? 0 : 1,
                "orgType", s(u, "orgType"), "newUser", u.get("newUser"), "roleCodes", roles);
        });
        on("user/v3/app/terminal/report", r -> {
            r.user.add("terminal", obj("terminal", r.str("terminal"), "os", r.str("os"), "model", r.str("model"),
                "version", r.str("version")));
            return null;
        });
        on("user/v3/app/info", r -> {
            for (String k : new String[] {"nickName", "sex", "weight", "height", "content", "birth", "headImgUrl"}) {
                if (r.str(k) != null) r.user.add(k, r.p.get(k));
            }
            if (r.str("images") != null) r.user.add("images", r.list("images"));
            if (r.str("inviteType") != null) r.user.addProperty("inviteType", r.num("inviteType", 0));
            return profile(r.user);
        });
        on("user/v2/app/updateInfo", r -> {
            for (String k : new String[] {"sex", "nickName", "height", "weight", "birth"}) {
                if (r.str(k) != null) r.user.add(k, r.p.get(k));
            }
            if (r.str("imageBase64") != null) r.user.addProperty("headImgUrl",
                st.ossEndpoint + "/avatars/" + uid(r) + "-" + Integer.toHexString(r.str("imageBase64").hashCode()) + ".png");
            return obj("headImgUrl", s(r.user, "headImgUrl"), "nickName", s(r.user, "nickName"));
        });
        on("user/v3/app/mobile/exist", r -> obj("exist", st.find("users", "mobile", r.need("mobile")) != null,
            "mobile", r.str("mobile")));
        on("user/v3/app/mobile/change", r -> {
            String mobile = r.need("mobile");
            st.checkCode(mobile, r.str("smsCode"));
            if (st.find("users", "mobile", mobile) != null) throw new ApiError(403, "该手机号已注册");
            r.user.addProperty("mobile", mobile);
            st.signOut(r.user);
            return obj("mobile", mobile);
        });
        on("user/v3/app/account/cancel", r -> {
            st.signOut(r.user);
            st.remove("users", u -> s(u, "id").equals(uid(r)));
            st.remove("follows", f -> uid(r).equals(s(f, "userId")) || uid(r).equals(s(f, "targetId")));
            return null;
        });
        on("user/v3/app/privateSetting", r -> {
            if (r.str("invite_type") != null) r.user.addProperty("inviteType", r.num("invite_type", 0));
            if (r.str("phoneVisible") != null) r.user.addProperty("phoneVisible", r.num("phoneVisible", 0));
            if (r.str("privateType") != null) r.user.addProperty("privateType", r.num("privateType", 0));
            return null;
        });
        on("user/v3/app/blackList/list", r -> map(slice(st.rows("blacklist", b -> mine(b, r)), r),
            b -> userView(user(s(b, "targetId")), r)));
        on("user/v3/app/blackList/remove/", r -> {
            if (st.remove("blacklist", b -> mine(b, r) && r.tail.equals(s(b, "targetId"))) == 0) {
                throw new ApiError(403, "该用户不在黑名单中");
            }
            return null;
        });
        on("user/v3/app/report", r -> {
            user(r.need("targetId"));
            st.add("reports", obj("id", st.nextId(), "userId", uid(r), "targetId", r.str("targetId"),
                "explain", r.str("explain"), "images", r.str("images", r.str("image")), "crtTime", now()));
            if (st.find("blacklist", "key", uid(r) + ">" + r.str("targetId")) == null) {
                st.add("blacklist", obj("key", uid(r) + ">" + r.str("targetId"), "userId", uid(r), "targetId",
                    r.str("targetId")));
            }
            return null;
        });
        on("user/v3/app/version/check", r -> {
            int code = r.num("version", 0);
            JsonObject latest = null;
            for (JsonObject v : st.rows("versions", v -> v.get("version").getAsInt() > code)) {
                if (latest == null || v.get("version").getAsInt() > latest.get("version").getAsInt()) latest = v;
            }
            return latest;
        });
        on("user/v3/app/im/userSig", r -> obj("sign", Integer.toHexString((uid(r) + ":im").hashCode()), "userId",
            uid(r)));
        // An account's name and picture, as the IM service shows them.
        on("im/user/profile", r -> {
            JsonObject u = st.find("users", "id", r.need("userId"));
            if (u == null) throw new ApiError(404, "用户不存在");
            return obj("nickName", s(u, "nickName"), "headImgUrl", s(u, "headImgUrl"));
        });
        // A class's IM group (its id is the class's), as the IM service holds it: the coach and those who booked it.
        on("im/group/members", r -> {
            JsonObject s = st.find("schedules", "id", r.need("groupId"));
            if (s == null) throw new ApiError(10010, "群组不存在");
            JsonArray members = new JsonArray();
            members.add(s(s, "coachUserId"));
            reservations(s(s, "id")).forEach(x -> members.add(s(x, "userId")));
            return members;
        });
        on("user/v3/app/mine/allData", r -> {
            JsonObject coach = st.find("exclusiveCoaches", "userId", uid(r));
            List<JsonObject> trends = st.rows("trends", t -> mine(t, r));
            return obj("personalCenter", obj("fanAmount", st.rows("follows", f -> uid(r).equals(s(f, "targetId"))).size(),
                    "followAmount", st.rows("follows", f -> mine(f, r)).size(), "issueAmount", trends.size(),
                    "agreeAmount", trends.stream().mapToInt(t -> t.get("agreeAmount").getAsInt()).sum()),
                "pointInfoValueDTO", obj("value", r.user.get("points")),
                "scoreDTOList", map(st.rows("trainings", t -> mine(t, r)), t -> obj("score", t.get("calorie"),
                    "date", day(t.get("crtTime").getAsLong()), "type", 1)),
                "exclusiveCoach", obj("hasExclusiveCoach", coach != null, "exclusiveCoachId",
                    coach == null ? null : s(st.find("coaches", "userId", s(coach, "coachUserId")), "id")),
                "userDTO", profile(r.user), "userCardInfo", vipCard(r.user));
        });
    }

    private JsonObject profile(JsonObject u) {
        JsonObject v = copy(u);
        v.addProperty("userId", s(u, "id"));
        return v;
    }

    private JsonObject vipCard(JsonObject u) {
        // 0 never a member, 1 a membership that has ended, 2 a member now (MemberStatusEnum)
        int status = State.member(u) ? 2 : s(u, "vipExpireDate") == null ? 0 : 1;
        return obj("status", status, "expireDate", s(u, "vipExpireDate") == null ? "" : s(u,
            "vipExpireDate"), "name", s(u, "nickName"), "userId", s(u, "id"), "headImageUrl", s(u, "headImgUrl"));
    }

    // Home, menus, search

    private void home() {
        on("user/v3/app/menu/allMenuList", r -> menuGroups(st.rows("menus", m -> true)));
        on("user/v3/app/menu/allCustomMenuList", r -> menuGroups(st.rows("menus", m -> is(m, "custom"))));
        H userMenus = r -> {
            // the home shows each menu once: the recommended ones, then (in the star pager) all the others, (in the
            // grid and the edit screen) the ones the user chose, in the order chosen: none till he saves
            JsonObject sel = st.find("userMenus", "userId", uid(r));
            JsonArray mine = new JsonArray();
            if (sel != null) sel.getAsJsonArray("menuCodes").forEach(code -> mine.add(st.find("menus", "code", code.getAsString())));
            return obj("allMenus", arr(st.rows("menus", m -> !is(m, "recommend"))),
                "recommendMenus", arr(st.rows("menus", m -> is(m, "recommend"))),
                "userMenus", mine,
                "systemMenuMaxSize", 4, "userMenuMaxSize", 8);
        };
        on("user/v3/app/menu/getUserCustomMenuList", userMenus);
        on("user/v3/app/menu/starsList", userMenus);
        on("user/v3/app/menu/addCustomMenu", r -> {
            JsonArray codes = r.list("menuCodes");
            if (codes.size() > 8) throw new ApiError(403, "最多添加8个");
            st.remove("userMenus", m -> mine(m, r));
            st.add("userMenus", obj("userId", uid(r), "menuCodes", codes));
            return null;
        });
        on("course/v3/app/index/recommend", r -> recommend(r, false));
        on("course/v3/app/medical/recommend", r -> recommend(r, true));
        on("course/v3/app/index/recommend/courseList", r -> map(slice(recommendCourses(r, false), r),
            c -> courseView(c, r)));
        on("course/v3/app/medical/recommend/courseList", r -> map(slice(recommendCourses(r, true), r),
            c -> courseView(c, r)));
        on("course/v3/app/medical/getMedicalTags", r -> arr(st.rows("homeTags", t -> is(t, "medical"))));
        on("course/app/medical/recommend/course/", r -> map(st.rows("courses", c -> is(c, "medical")
            && List.of(s(c, "recommendType").split(",")).contains(r.tail)), c -> obj("coverImage", s(c, "coverImage"), "jumpTarget",
            s(c, "id"), "jumpType", 1, "title", s(c, "title"))));
        // a style's courses as AllCourseAdapter reads them: duration in milliseconds
        on("course/v3/app/index/style/", r -> st.rows("plans", p -> r.tail.equals(s(p, "styleId"))).isEmpty()
            ? map(courses("styleId", r.tail), c -> {
                JsonObject v = courseView(c, r);
                v.addProperty("duration", c.get("duration").getAsLong() * 1000);
                return v;
            })
            : map(st.rows("plans", p -> r.tail.equals(s(p, "styleId"))), p -> planItem(p, r)));
        on("searchapp/v3/app/search/dict", r -> st.table("hotSearch"));
        on("searchapp/v3/app/search/allList", r -> obj("courseList", map(searchCourses(r), this::searchCourse),
            "dynamicDetailList", arr(searchTrends(r)), "planList", map(searchPlans(r), p -> planDTO(p, r)),
            "userList", map(searchUsers(r), u -> searchUser(u, r))));
        on("searchapp/v3/app/search/userList", r -> map(slice(searchUsers(r), r), u -> searchUser(u, r)));
        on("searchapp/v3/app/search/dynamicList", r -> arr(slice(searchTrends(r), r)));
        on("searchapp/v3/app/search/courseList", r -> map(slice(searchCourses(r), r), this::searchCourse));
        on("searchapp/v3/app/search/planList", r -> map(slice(searchPlans(r), r), p -> planDTO(p, r)));
        on("app/body/dict/appBaseDict/", r -> st.db.has("dict") && st.db.getAsJsonObject("dict").has(r.tail)
            ? st.db.getAsJsonObject("dict").get(r.tail) : new JsonArray());
    }

    private JsonArray menuGroups(List<JsonObject> menus) {
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonObject m : menus) groups.computeIfAbsent(s(m, "groupName"), g -> new JsonArray()).add(m);
        JsonArray out = new JsonArray();
        groups.forEach((g, l) -> out.add(obj("groupName", g, "menus", l)));
        return out;
    }

    private JsonObject recommend(Req r, boolean medical) {
        long weekAgo = now() - 7L * 24 * 3600 * 1000;
        List<JsonObject> week = st.rows("trainings", t -> mine(t, r) && t.get("crtTime").getAsLong() > weekAgo);
        boolean todayDone = week.stream().anyMatch(t -> day(t.get("crtTime").getAsLong()).equals(today()));
        return obj("bannerList", arr(st.rows("banners", b -> medical == is(b, "medical"))),
            "livingList", map(st.rows("schedules", s -> "3".equals(s(s, "type"))), s -> obj("livingId", s(s, "id"),
                "title", s(s, "title"), "coverImage", s(s, "coverImage"), "beginTime", s(s, "date") + " " + s(s, "start"),
                "status", is(s, "living") ? 2 : s.has("playbackUrl") ? 3 : 1, "tags", s.get("tags"), "difficultyCode", 1, "background", "")),
            "top", obj("headImageUrl", s(r.user, "headImgUrl"), "nowTime", now(), "todayTask", todayDone,
                "welcomeContent", "你好，" + s(r.user, "nickName"), "weekTask", week.size() >= 3,
                "weekTaskFinishCount", Math.min(3, week.size()), "weekTaskTotalCount", 3),
            "tagList", arr(st.rows("homeTags", t -> medical == is(t, "medical"))));
    }

    private List<JsonObject> recommendCourses(Req r, boolean medical) {
        String tag = r.str("tagId", r.str("id", r.str("tag")));
        return st.rows("courses", c -> medical == is(c, "medical") && (tag == null || tag.equals(s(c, "tagId"))));
    }

    private String keyword(Req r) {
        return r.str("keyword", r.str("queryData", r.str("searchStr")));
    }

    private List<JsonObject> searchCourses(Req r) {
        return st.rows("courses", c -> matches(c, keyword(r), "title", "content", "trainingName"));
    }

    private List<JsonObject> searchPlans(Req r) {
        return st.rows("plans", p -> matches(p, keyword(r), "trainingPlanName"));
    }

    private List<JsonObject> searchUsers(Req r) {
        return st.rows("users", u -> !s(u, "id").equals(uid(r)) && (matches(u, keyword(r), "nickName")
            || "0".equals(s(u, "phoneVisible")) && matches(u, keyword(r), "mobile"))
            && st.find("blacklist", "key", uid(r) + ">" + s(u, "id")) == null);
    }

    private List<JsonObject> searchTrends(Req r) {
        return st.rows("trends", t -> matches(t, keyword(r), "contentText"));
    }

    // Courses: browse and favourites

    private void courses() {
        on("course/v3/app/ai/list", r -> map(slice(courses("type", "0"), r), c -> courseView(c, r)));
        // The same path serves an on-demand course and (for a coach's screen) a scheduled class.
        on("course/v3/app/course/info/", r -> st.find("courses", "id", r.tail) == null
            ? schedView(sched(r.tail), r) : courseView(st.get("courses", r.tail), r));
        on("course/v3/app/select/tags", r -> trainingTags());
        on("course/v3/app/select/list", r -> map(slice(filterCourses(r), r), c -> courseView(c, r)));
        H normal = r -> obj("banner", map(st.rows("courses", c -> is(c, "banner")),
            c -> courseView(c, r)), "course", map(slice(filterCourses(r), r), c -> courseView(c, r)));
        on("course/v3/app/course/filter", normal);
        // The all-course and medical lists read a course's duration in milliseconds (the filter result: seconds).
        on("course/v2/app/normal/list", r -> {
            JsonObject v = (JsonObject) normal.handle(r);
            for (JsonElement c : v.getAsJsonArray("course")) {
                c.getAsJsonObject().addProperty("duration", c.getAsJsonObject().get("duration").getAsLong() * 1000);
            }
            return v;
        });
        on("course/v3/app/livingPlayBack/List", r -> map(st.rows("schedules", s -> "3".equals(s(s, "type"))
            && s(s, "playbackUrl") != null), s -> obj("id", s(s, "id"), "title", s(s, "title"), "content",
            s(s, "content"), "bigImage", s(s, "coverImage"), "smallImage", s(s, "coverImage"), "videoUrl",
            s(s, "playbackUrl"), "duration", String.valueOf(s.get("duration").getAsLong() * 1000), "type", 3, "tags",
            new JsonArray())));
        on("course/v3/app/select/home", r -> {
            JsonArray out = new JsonArray();
            out.add(obj("dict", obj("code", "0", "name", "banner"), "course", map(st.rows("courses",
                c -> is(c, "banner")), c -> courseView(c, r))));
            out.add(obj("dict", obj("code", "-2", "name", "训练"), "course", new JsonArray()));
            for (JsonElement t : trainingTags()) {
                String code = s(t.getAsJsonObject(), "code");
                List<JsonObject> l = courses("trainingCode", code);
                if (!l.isEmpty()) out.add(obj("dict", t, "course", map(l, c -> courseView(c, r))));
            }
            return out;
        });
        on("course/v3/app/video/list", r -> {
            String type = r.str("courseType"), label = r.str("labelId"), sel = r.str("selectionType");
            return paged(st.rows("videos", v -> (type == null || type.equals(s(v, "courseType")))
                && (label == null || label.isEmpty() || label.equals(s(v, "labelId")))
                && (sel == null || sel.isEmpty() || sel.equals(s(v, "selectionType")))
                && matches(v, r.str("queryData"), "videoName", "labelName")), r, v -> {
                    JsonObject o = copy(v);
                    o.addProperty("collected", collected(r, s(v, "id")));
                    return o;
                });
        });
        on("course/v3/app/video/tags/", r -> arr(st.rows("videoTags", t -> r.tail.equals(s(t, "type")))));
        on("course/v3/app/tag/groupList", r -> st.table("tagGroups"));
        on("living/v2/open/personal/tags", r -> st.table("tagGroups"));
        on("course/v3/app/accu_collect/add", r -> {
            String id = r.need("collectTypesId");
            if (!collected(r, id)) {
                st.add("collects", obj("userId", uid(r), "collectTypesId", id, "collectType",
                    r.str("collectType", "0"), "crtDate", now()));
            }
            return null;
        });
        on("course/v3/app/accu_collect/cancel", r -> {
            String id = r.need("collectTypesId");
            st.remove("collects", c -> mine(c, r) && id.equals(s(c, "collectTypesId")));
            return null;
        });
        on("course/v3/app/accu_collect/list", r -> paged(st.rows("collects", c -> mine(c, r)
            && !"2".equals(s(c, "collectType"))), r, this::collectedItem));
        on("sns/v2/dynamic/collect/list", r -> paged(st.rows("collects", c -> mine(c, r)
            && "2".equals(s(c, "collectType"))), r, c -> {
                JsonObject t = copy(st.get("trends", s(c, "collectTypesId")));
                t.addProperty("iz_collect", 1);
                t.add("friendShip", new JsonPrimitive(mine(t, r) ? 0 : followState(uid(r), s(t, "userId"))));
                return t;
            }));
        on("trainingplanapp/v3/trainingplanuser/collect", r -> {
            String id = r.need("id");
            st.get("plans", id);
            if (collected(r, id)) st.remove("collects", c -> mine(c, r) && id.equals(s(c, "collectTypesId")));
            else st.add("collects", obj("userId", uid(r), "collectTypesId", id, "collectType", "1", "crtDate", now()));
            return planCheck(r, id);
        });
    }

    private JsonArray trainingTags() {
        for (JsonElement g : st.table("tagGroups")) {
            if ("training".equals(s(g.getAsJsonObject(), "type"))) return g.getAsJsonObject().getAsJsonArray("items");
        }
        return new JsonArray();
    }

    private List<JsonObject> filterCourses(Req r) {
        String[] training = codes(r, "trainingCodes"), target = codes(r, "targetCodes"),
            difficulty = codes(r, "difficultyCodes"), sex = codes(r, "sexCodes");
        // AI courses (type 0) have their own list.
        return st.rows("courses", c -> !"0".equals(s(c, "type")) && anyOf(training, s(c, "trainingCode")) && anyOf(target, s(c, "targetCode"))
            && anyOf(difficulty, s(c, "difficultyCode")) && anyOf(sex, s(c, "sexCode")));
    }

    private JsonElement collectedItem(JsonObject c) {
        String id = s(c, "collectTypesId");
        JsonObject item = st.find("videos", "id", id);
        int itemType = 3;
        if (item == null && (item = st.find("plans", "id", id)) != null) itemType = 1;
        if (item == null && (item = st.find("courses", "id", id)) != null) itemType = 0;
        JsonObject v = item == null ? obj("id", id) : copy(item);
        v.addProperty("itemType", itemType);
        v.add("collectType", c.get("collectType"));
        v.add("crtDate", c.get("crtDate"));
        v.remove("courseIds");
        if (!v.has("videoLink")) v.addProperty("videoLink", "");
        return v;
    }

    // Scheduled classes (group, private, live): booking, start, join, control

    private JsonObject sched(String id) {
        return st.get("schedules", id);
    }

    private List<JsonObject> reservations(String scheduleId) {
        return st.rows("reservations", x -> scheduleId.equals(s(x, "scheduleId")));
    }

    private boolean isCoach(JsonObject s, Req r) {
        return uid(r).equals(s(s, "coachUserId"));
    }

    private JsonObject schedView(JsonObject s, Req r) {
        JsonObject v = copy(s);
        String id = s(s, "id");
        List<JsonObject> res = reservations(id);
        JsonObject my = res.stream().filter(x -> mine(x, r)).findFirst().orElse(null);
        boolean full = res.size() >= s.get("nums").getAsInt();
        v.addProperty("currentNums", res.size());
        v.addProperty("full", full ? 1 : 0);
        v.addProperty("join", my != null ? 1 : 0);
        v.addProperty("subscribeFlag", my != null ? 1 : 0);
        // 1: the class can't be booked (booked already or full), as the group-class screen reads it
        v.addProperty("subcribeAble", my != null || full ? 1 : 0);
        v.addProperty("subscribeId", my == null ? null : s(my, "id"));
        // As the coach's class screens read them: before it is due open 1, cancelEnable 0 (cancel); from
        // half an hour before the start open 0, cancelEnable 1 (start); once on both 1.
        boolean due = is(s, "living") || now() >= LocalDate.parse(s(s, "date")).atTime(java.time.LocalTime.parse(s(s, "start")))
            .atZone(ZONE).toInstant().toEpochMilli() - 30 * 60 * 1000;
        v.addProperty("cancelEnable", due ? 1 : 0);
        v.addProperty("orderStatus", orderStatus(s, r));
        v.addProperty("open", is(s, "living") || !due ? 1 : 0);
        v.add("coach", coachView(s(s, "coachUserId")));
        v.add("users", map(res, x -> userView(user(s(x, "userId")), r)));
        return v;
    }

    /** A class's order as the class screens read it (the coach's: anyone's): 2 paid or booked, 1 unpaid, 0 none. */
    private int orderStatus(JsonObject s, Req r) {
        boolean coach = isCoach(s, r);
        if (reservations(s(s, "id")).stream().anyMatch(x -> coach || mine(x, r))) return 2;
        List<JsonObject> orders = st.rows("orders", o -> s(s, "id").equals(s(o, "relationId")) && (coach || mine(o, r)));
        return orders.stream().anyMatch(o -> "2".equals(s(o, "orderStatus"))) ? 2
            : orders.stream().anyMatch(o -> "1".equals(s(o, "orderStatus"))) ? 1 : 0;
    }

    private List<JsonObject> mySchedules(Req r) {
        return st.rows("schedules", s -> isCoach(s, r) || reservations(s(s, "id")).stream().anyMatch(x -> mine(x, r)));
    }

    /** Books a class: 500004 when already booked, 403 when full, 8001 (an unpaid order) when it costs. */
    private Object reserve(Req r, boolean buyout) {
        JsonObject s = sched(r.need("id"));
        if (reservations(s(s, "id")).stream().anyMatch(x -> mine(x, r))) throw new ApiError(500004, "您已预约该课程");
        if (s.get("buyout").getAsInt() != 0 || reservations(s(s, "id")).size() >= s.get("nums").getAsInt()) {
            throw new ApiError(403, "课程人数已满");
        }
        if (buyout && !reservations(s(s, "id")).isEmpty()) throw new ApiError(403, "已有人预约，无法包场");
        int price = (buyout ? s.get("buyOutPrice") : s.get("price")).getAsInt();
        int relationType = "0".equals(s(s, "type")) ? 11 : 14;
        String relationId = s(s, "id") + (buyout ? "-buyout" : "");
        if (price > 0 && !st.paid(r.user, relationType, relationId)) {
            order(r, relationType, relationId, s(s, "title"), s(s, "coverImage"), price);
            throw new ApiError(8001, "预约失败，请先支付订单");
        }
        st.add("reservations", obj("id", st.nextId(), "userId", uid(r), "scheduleId", s(s, "id"), "crtTime", now()));
        // 2: bought out, as the booked class's page reads it (it then offers the invite)
        if (buyout) s.addProperty("buyout", 2);
        return null;
    }

    /** A reservation as MyReserveEntity reads it; trainingStatus 2 once the class is on, else 1; a class's kind as orders name it. */
    private static JsonObject todo(JsonObject c, int todoType, boolean payed, boolean free, boolean canceled) {
        return obj("id", s(c, "id"), "relationType", "0".equals(s(c, "type")) ? 11 : 14,
            "title", s(c, "title"), "coverImage", s(c, "coverImage"), "beginTime", s(c, "date") + " "
            + s(c, "start"), "duration", c.get("duration"), "todoType", todoType, "trainingStatus",
            is(c, "living") ? 2 : 1, "canceled", canceled, "refunded", false, "free", free, "payed", payed);
    }

    private void classes() {
        on("living/v2/app/schedule/reserve", r -> reserve(r, false));
        on("living/v2/app/schedule/reserve/buyout", r -> reserve(r, true));
        on("living/v2/app/schedule/join", r -> {
            JsonObject s = sched(r.need("id"));
            String code = r.str("code");
            if (code != null && !code.equals(s(s, "inviteCode"))) throw new ApiError(10002, "邀请码无效");
            if (reservations(s(s, "id")).stream().anyMatch(x -> mine(x, r))) throw new ApiError(500004, "您已加入该课程");
            if (reservations(s(s, "id")).size() >= s.get("nums").getAsInt()) throw new ApiError(10002, "课程人数已满");
            st.add("reservations", obj("id", st.nextId(), "userId", uid(r), "scheduleId", s(s, "id"), "crtTime", now()));
            return null;
        });
        H cancel = r -> {
            JsonObject s = sched(r.need("id"));
            if (isCoach(s, r)) {
                st.remove("schedules", x -> s(x, "id").equals(s(s, "id")));
                st.remove("reservations", x -> s(s, "id").equals(s(x, "scheduleId")));
            } else if (st.remove("reservations", x -> mine(x, r) && s(s, "id").equals(s(x, "scheduleId"))) == 0) {
                throw new ApiError(403, "您未预约该课程");
            }
            return null;
        };
        on("living/v2/app/schedule/cancel", cancel);
        on("living/v2/app/schedule/personal/cancel", cancel);
        on("living/v2/app/schedule/info/", r -> schedView(sched(r.tail), r));
        // A private class's own record (its member's page reads it), its coach's private classes of that day beside
        // it (the booking page reads date and schedules)
        on("living/v2/app/schedule/private/", r -> {
            JsonObject s = sched(r.tail);
            JsonObject v = schedView(s, r);
            v.add("schedules", map(st.rows("schedules", x -> "0".equals(s(x, "type"))
                && s(s, "coachUserId").equals(s(x, "coachUserId")) && s(s, "date").equals(s(x, "date"))),
                x -> schedView(x, r)));
            return v;
        });
        on("living/v2/app/schedule/mine", r -> {
            String date = r.str("date");
            return map(mySchedules(r).stream().filter(s -> date == null || date.isEmpty()
                || date.equals(s(s, "date"))).collect(Collectors.toList()), s -> schedView(s, r));
        });
        on("living/v2/app/schedule/personal1/list", r -> map(st.rows("schedules", s -> isCoach(s, r)
            && "4".equals(s(s, "type"))), s -> schedView(s, r)));
        on("living/v2/app/live/mine", r -> {
            String date = r.str("day");
            return map(st.rows("schedules", s -> "3".equals(s(s, "type")) && (date == null || date.isEmpty()
                || date.equals(s(s, "date")))), s -> schedView(s, r));
        });
        on("living/v2/app/schedule/coach/time/", r -> {
            JsonArray out = new JsonArray();
            for (int h = 8; h <= 21; h++) {
                String time = String.format("%02d:00", h);
                boolean taken = !st.rows("schedules", s -> isCoach(s, r) && r.tail.equals(s(s, "date"))
                    && time.equals(s(s, "start"))).isEmpty();
                out.add(obj("time", time, "enable", taken ? 1 : 0));
            }
            return out;
        });
        H create = r -> {
            if (st.find("coaches", "userId", uid(r)) == null) throw new ApiError(403, "仅教练可创建课程");
            String date = r.need("date");
            JsonArray times = r.list("times");
            if (times.size() == 0) throw new ApiError(10002, "请选择时间");
            long id = 0;
            boolean personal = r.path.contains("personal1");
            // A studio session, else a group class (its form alone sends targetCode), else a private one.
            int type = personal ? 4 : r.p.has("targetCode") ? 1 : 0;
            for (JsonElement t : times) {
                String start = t.isJsonObject() ? s(t.getAsJsonObject(), "time") : t.getAsString();
                if (!st.rows("schedules", s -> isCoach(s, r) && date.equals(s(s, "date"))
                    && start.equals(s(s, "start"))).isEmpty()) throw new ApiError(403, start + " 已有课程");
                id = st.nextId();
                int hour = Integer.parseInt(start.substring(0, 2));
                st.add("schedules", obj("id", id, "type", type,
                    "title", r.str("title"), "content", r.str("content"), "coverImage", r.str("coverImage"),
                    "coachUserId", uid(r), "date", date, "start", start, "end", String.format("%02d:00", hour + 1),
                    "duration", 3600, "nums", type == 1 ? 10 : 1, "price", r.num("price", 0), "buyOutPrice", 0,
                    "buyout", 0, "living", 0, "trainingCode", r.str("trainingCode"), "tags", r.list("tags")));
            }
            return personal ? (Object) id : null;
        };
        on("living/v2/app/schedule/create", create);
        on("living/v2/app/schedule/personal1/create", create);
        on("living/v2/open/coach/list", r -> {
            String sex = r.str("sex"), day = r.str("startDateTime");
            String[] asked = codes(r, "channelIdList"), ymd = day == null || day.isEmpty() ? null : day.trim().split("[- ]");
            LocalDate on = ymd == null ? null : LocalDate.of(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2]));
            // A day ("yyyy-M-d") keeps the coaches with a private class (type 0) on it; kinds (training codes) keep the
            // coaches who teach one of them: by their tags, or by a class of theirs with its code or its tag's name.
            List<JsonObject> coaches = st.rows("coaches", c -> {
                String id = s(c, "userId");
                if (sex != null && !sex.isEmpty() && !sex.equals(s(c, "sex"))) return false;
                if (on != null && st.rows("schedules", x -> id.equals(s(x, "coachUserId")) && "0".equals(s(x, "type"))
                    && on.equals(LocalDate.parse(s(x, "date")))).isEmpty()) return false;
                if (asked.length == 0) return true;
                for (JsonElement t : trainingTags()) {
                    String code = s(t.getAsJsonObject(), "code");
                    JsonElement name = t.getAsJsonObject().get("name");
                    if (!anyOf(asked, code)) continue;
                    for (JsonElement tag : c.getAsJsonArray("tagIds")) if (code.equals(tag.getAsString())) return true;
                    if (!st.rows("schedules", x -> id.equals(s(x, "coachUserId"))
                        && (code.equals(s(x, "trainingCode")) || tagNames(x).contains(name))).isEmpty()) return true;
                }
                return false;
            });
            Function<JsonObject, JsonElement> card = c -> {
                JsonObject v = coachView(s(c, "userId"));
                v.addProperty("title", s(c, "name"));
                v.addProperty("coverImage", s(c, "head"));
                v.addProperty("describe", s(c, "synopsis"));
                return v;
            };
            JsonArray out = new JsonArray();
            // Page 1 leads with the finder's header: every coach, and the training kinds as its type tags
            if (r.page() == 1) {
                JsonArray kinds = new JsonArray();
                for (JsonElement t : trainingTags()) {
                    kinds.add(obj("id", s(t.getAsJsonObject(), "code"), "title", s(t.getAsJsonObject(), "name")));
                }
                out.add(obj("channel", obj("value", "-1", "name", "推荐"), "data", map(st.rows("coaches", c -> true), card)));
                out.add(obj("channel", obj("value", "-4", "name", "类型"), "data", kinds));
            }
            out.add(obj("channel", obj("value", "-2", "name", "私教"), "data", map(slice(coaches, r), card)));
            return out;
        });
        // A coach by the coach record's id (as coach rows and the exclusive coach give it); schedules by day,
        // dateStr "MM.dd", itemDate the day in seconds, itemDateStr its hours.
        H coachHome = r -> {
            String coachId = s(st.get("coaches", r.tail.split("/")[0]), "userId");
            JsonObject coach = coachView(coachId);
            coach.addProperty("friendShip", friendShip(uid(r), coachId));
            Map<String, JsonArray> byDay = new LinkedHashMap<>();
            for (JsonObject s : st.rows("schedules", x -> coachId.equals(s(x, "coachUserId")) && "0".equals(s(x, "type")))) {
                JsonObject v = schedView(s, r);
                v.addProperty("itemId", s(s, "id"));
                v.addProperty("itemTitle", s(s, "title"));
                v.addProperty("itemContent", s(s, "content"));
                v.addProperty("itemDate", seconds(s(s, "date")));
                v.addProperty("itemDateStr", s(s, "start") + "-" + s(s, "end"));
                v.addProperty("itemPrice", s(s, "price"));
                v.add("onlookers", map(reservations(s(s, "id")), x -> obj("headImg", s(user(s(x, "userId")), "headImgUrl"))));
                byDay.computeIfAbsent(s(s, "date"), d -> new JsonArray()).add(v);
            }
            JsonArray schedules = new JsonArray();
            byDay.forEach((d, items) -> schedules.add(obj("date", d, "dateStr", d.substring(5).replace('-', '.'),
                "items", items)));
            return obj("coach", coach, "schedules", schedules);
        };
        on("living/v2/open/coach/info/", coachHome);
        on("living/v2/open/coach/home/", r -> {
            String[] ids = r.tail.split("/");
            JsonObject home = (JsonObject) coachHome.handle(r);
            ids[0] = s(st.get("coaches", ids[0]), "userId");
            home.add("schedules", map(st.rows("schedules", x -> ids[0].equals(s(x, "coachUserId"))
                && "0".equals(s(x, "type")) && (ids.length < 2 || x.get("tags").toString().contains(ids[1]))),
                x -> obj("id", s(x, "id"), "coachId", ids[0], "tagId", ids.length < 2 ? null : ids[1], "title",
                    s(x, "title"), "date", s(x, "date") + " " + s(x, "start"), "coverImage", s(x, "coverImage"),
                    "price", s(x, "price"))));
            return home;
        });
        on("living/v2/open/personal/studio/info/", r -> {
            JsonObject s = sched(r.tail);
            JsonObject coach = coachView(s(s, "coachUserId"));
            return obj("coachDTO", coach, "date", now(), "dateStr", s(s, "date"), "runFlag", s.get("living"),
                "scheduleCoachId", s(s, "coachUserId"), "items", map(st.rows("schedules", x -> "4".equals(s(x, "type"))
                    && s(s, "coachUserId").equals(s(x, "coachUserId"))), x -> obj("itemId", s(x, "id"),
                    "itemTitle", s(x, "title"), "itemContent", s(x, "content"), "coverImage", s(x, "coverImage"),
                    "duration", x.get("duration"), "itemDate", seconds(s(x, "date")), "itemDateStr", s(x, "start") + "-" + s(x, "end"),
                    "itemPrice", s(x, "price"), "itemTrainingCode", 0, "orderStatus",
                    orderStatus(x, r), "backImg", "",
                    "onlookers", new JsonArray(), "tags", x.get("tags"))));
        });
        // Starting a class: its coach opens it (a live goes out from the coach's phone, no mirror task), a
        // student who booked it starts it on the mirror
        H start = r -> {
            JsonObject s = sched(r.tail.isEmpty() ? r.need("id") : r.tail);
            boolean group = "1".equals(s(s, "type"));
            if (!isCoach(s, r)) {
                if (reservations(s(s, "id")).stream().noneMatch(x -> mine(x, r))) throw new ApiError(403, "您未预约该课程");
                if (st.find("roomUsers", "key", s(s, "id") + ">" + uid(r)) == null) {
                    st.add("roomUsers", obj("key", s(s, "id") + ">" + uid(r), "roomId", s(s, "id"), "userId", uid(r)));
                }
                JsonObject t = task(r, group ? 15 : 14, s(s, "title"), s(s, "id"));
                return obj("fakeNumber", s(t, "fakeId"), "roomId", s(s, "id"), "streamId", "stream-" + s(s, "id"));
            }
            s.addProperty("living", 1);
            String fake = "3".equals(s(s, "type")) ? st.fakeId() : s(task(r, group ? 7 : 8, s(s, "title"), s(s, "id")), "fakeId");
            s.addProperty("roomId", s(s, "id"));
            return obj("fakeNumber", fake, "roomId", s(s, "id"), "streamId", "stream-" + s(s, "id"));
        };
        on("living/v2/app/room/start/", start);
        on("living/v2/app/live/open/", start);
        on("living/v2/app/room/coach/personal/open/studio/", start);
        H joinLive = r -> {
            JsonObject s = sched(r.tail.isEmpty() ? r.need("id") : r.tail);
            memberOnly(s, r);
            if (!is(s, "living") && !isCoach(s, r)) throw new ApiError(403, "课程尚未开始");
            if (st.find("roomUsers", "key", s(s, "id") + ">" + uid(r)) == null) {
                st.add("roomUsers", obj("key", s(s, "id") + ">" + uid(r), "roomId", s(s, "id"), "userId", uid(r)));
            }
            JsonObject t = task(r, "3".equals(s(s, "type")) ? 16 : 14, s(s, "title"), s(s, "id"));
            return obj("fakeNumber", s(t, "fakeId"), "roomId", s(s, "id"), "streamId", "stream-" + s(s, "id"),
                "id", s(t, "fakeId"));
        };
        on("living/v2/app/live/join/", joinLive);
        on("living/v2/app/room/user/personal/join/", joinLive);
        // A room is a class (schedule), a train-together room from an invite, or a new room of one's own.
        H joinRoom = r -> {
            String room = r.str("roomId", r.str("id"));
            if (room != null && st.find("schedules", "id", room) != null) return joinLive.handle(withId(r, room));
            if (room == null) {
                room = String.valueOf(st.nextId());
            } else if (st.find("invites", "roomId", room) == null && st.find("together", "id", room) == null) {
                throw new ApiError(404, "房间不存在");
            }
            String key = room + ">" + uid(r);
            if (st.find("roomUsers", "key", key) == null) {
                st.add("roomUsers", obj("key", key, "roomId", room, "userId", uid(r)));
            }
            JsonObject inv = st.find("invites", "roomId", room);
            JsonObject t = task(r, inv != null && is(inv, "wholeNet") ? 12 : 11, "room " + room, room);
            return obj("id", s(t, "fakeId"), "fakeNumber", s(t, "fakeId"), "roomId", room);
        };
        on("living/v2/app/room/join", joinRoom);
        on("living/v2/app/room/upMirror", joinRoom);
        H leave = r -> {
            String id = r.need("id");
            st.remove("roomUsers", x -> id.equals(s(x, "roomId")) && mine(x, r));
            return null;
        };
        // The coach ends the class; a student who closes it leaves it
        H close = r -> {
            JsonObject s = sched(r.need("id"));
            if (!isCoach(s, r)) return leave.handle(r);
            s.addProperty("living", 0);
            st.remove("roomUsers", x -> s(s, "id").equals(s(x, "roomId")));
            return null;
        };
        on("living/v2/app/live/close", close);
        on("living/v2/app/room/close/coach", close);
        on("living/v2/app/room/coach/exit", close);
        on("living/v2/app/room/close/user", leave);
        on("living/v2/app/room/user/exit", leave);
        H roomUsers = r -> {
            JsonObject t = st.find("tasks", "taskId", r.tail);
            String room = t == null ? r.tail : s(t, "relationId");
            JsonArray focus = new JsonArray(), normal = new JsonArray();
            for (JsonObject x : st.rows("roomUsers", x -> room.equals(s(x, "roomId")))) {
                JsonObject u = user(s(x, "userId"));
                (is(x, "focus") ? focus : normal).add(obj("id", s(u, "id"), "name", s(u, "nickName"), "coverImage",
                    s(u, "headImgUrl")));
            }
            return obj("roomId", room, "focus", focus, "normal", normal);
        };
        on("living/v2/app/room/users/", roomUsers);
        on("living/v2/app/room/user/info/", roomUsers);
        H focus = r -> {
            String room = r.need("roomId");
            Set<String> ids = new java.util.HashSet<>();
            r.list("userIds").forEach(e -> ids.add(e.getAsString()));
            for (JsonObject x : st.rows("roomUsers", x -> room.equals(s(x, "roomId")))) {
                x.addProperty("focus", ids.contains(s(x, "userId")));
            }
            return null;
        };
        on("living/v2/app/room/sync", focus);
        on("living/v2/app/room/focususer", focus);
    }

    private static Req withId(Req r, String id) {
        r.tail = id == null ? "" : id;
        return r;
    }

    // On-demand courses on the mirror, together training, games

    private void device() {
        on("course/v3/app/mirror/join", r -> {
            JsonObject c = st.get("courses", r.need("id"));
            memberOnly(c, r);
            String detail = r.str("trainingPlanUserDetailsId");
            // A paid course plays once its order (a course's, 1, or an AI course's, 3) is paid, or as a day of a joined plan.
            boolean inPlan = false;
            for (JsonObject pu : st.rows("planUsers", pu -> mine(pu, r))) {
                for (JsonElement d : pu.getAsJsonArray("details")) {
                    inPlan |= detail != null && detail.equals(s(d.getAsJsonObject(), "trainingPlanUserDetailsId"))
                        && s(c, "id").equals(s(d.getAsJsonObject(), "courseId"));
                }
            }
            if (Double.parseDouble(s(c, "nowPrice")) > 0 && !inPlan && !st.paid(r.user, 1, s(c, "id"))
                && !st.paid(r.user, 3, s(c, "id"))) {
                throw new ApiError(403, "付费课程，请先购买");
            }
            if (detail != null) {
                for (JsonObject pu : st.rows("planUsers", pu -> mine(pu, r))) {
                    for (JsonElement d : pu.getAsJsonArray("details")) {
                        if (detail.equals(s(d.getAsJsonObject(), "trainingPlanUserDetailsId"))) {
                            d.getAsJsonObject().addProperty("practiceFlag", 1);
                        }
                    }
                    if (practiced(pu) == pu.getAsJsonArray("details").size()) pu.addProperty("completeFlag", 1);
                }
            }
            st.add("trainings", obj("id", st.nextId(), "userId", uid(r), "courseId", s(c, "id"), "courseName",
                s(c, "title"), "cover", s(c, "coverImage"), "sourceType", "1", "duration", c.get("duration"),
                "calorie", c.get("duration").getAsInt() / 60 * 8, "together", false, "crtTime", now()));
            return obj("id", s(task(r, 22, s(c, "title"), s(c, "id")), "fakeId"));
        });
        on("course/v3/app/mirror/push", r -> {
            String relationId = r.need("relationId");
            JsonObject param = r.p.has("param") ? r.map("param") : r.p;
            JsonObject content = st.find("videos", "id", relationId);
            if (content == null) content = st.find("videoShares", "id", relationId);
            if (content == null) content = st.get("courses", relationId);
            memberOnly(content, r);
            JsonObject t = task(r, 24, s(content, "videoName") == null ? s(content, "title") : s(content, "videoName"),
                relationId);
            return obj("fakeId", s(t, "fakeId"), "courseId", relationId, "courseType", param.has("courseType")
                ? param.get("courseType") : new JsonPrimitive(0), "curentIndex", param.has("currentIndex")
                ? param.get("currentIndex") : new JsonPrimitive(0), "chatStatus", 0, "userId", uid(r), "labelId",
                param.get("labelId"), "queryData", param.get("queryData"), "status", 1);
        });
        // A course's order under its todoType; a class's under the class's kind (11 private, 14 group), as its reserve
        // records it, and once paid it is the member's booking (State.markPaid)
        on("course/v3/app/todo/reserve", r -> {
            String target = r.str("targetId", r.str("id"));
            JsonObject c = st.find("courses", "id", target);
            boolean course = c != null;
            if (c == null) c = sched(target == null ? r.need("targetId") : target);
            int price = c.has("price") ? c.get("price").getAsInt() : (int) Math.round(Double.parseDouble(s(c, "nowPrice")) * 100);
            int todoType = r.num("todoType", 3);
            int type = course ? todoType : "0".equals(s(c, "type")) ? 11 : 14;
            JsonObject o = st.paid(r.user, type, target) ? null : order(r, type, target, s(c, "title"),
                s(c, "coverImage"), price);
            if (o == null) return obj("message", "已支付", "needPay", false);
            o.addProperty("todoType", todoType);
            return orderData(o, "请在订单中完成支付");
        });
        // My reservations: booked classes, then what todo/reserve booked (paid or not); durations in seconds.
        on("course/v3/app/todo/list", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : st.rows("reservations", x -> mine(x, r))) {
                JsonObject s = sched(s(x, "scheduleId"));
                l.add(todo(s, s.get("type").getAsInt(), true, s.get("price").getAsInt() == 0, false));
            }
            // a paid class is listed once, as its booking
            for (JsonObject o : st.rows("orders", o -> mine(o, r) && o.has("todoType") && st.rows("reservations",
                    x -> mine(x, r) && s(o, "relationId").equals(s(x, "scheduleId"))).isEmpty())) {
                JsonObject c = st.find("courses", "id", s(o, "relationId"));
                JsonObject v = todo(c != null ? c : sched(s(o, "relationId")), o.get("todoType").getAsInt(),
                    "2".equals(s(o, "orderStatus")), o.get("amount").getAsInt() == 0, "3".equals(s(o, "orderStatus")));
                if (c != null) v.addProperty("beginTime", day(o.get("crtOrderTime").getAsLong()));
                v.addProperty("orderId", s(o, "id"));
                v.addProperty("mchOrderNo", s(o, "mchOrderNo"));
                v.addProperty("relationType", o.get("relationType").getAsInt());
                l.add(v);
            }
            return arr(slice(l, r));
        });
        // Training a course together: a paid course not yet paid leaves an unpaid order (403); else a room
        // of one's own is opened, its id in the order record's body
        on("together/v3/app/course/buy", r -> {
            JsonObject c = st.get("courses", r.need("courseId"));
            int price = (int) Math.round(Double.parseDouble(s(c, "nowPrice")) * 100);
            if (price > 0 && !st.paid(r.user, 10, s(c, "id"))) {
                order(r, 10, s(c, "id"), s(c, "title"), s(c, "coverImage"), price);
                throw new ApiError(403, "请先支付课程订单");
            }
            String room = String.valueOf(st.nextId());
            st.add("invites", obj("id", st.nextId(), "userId", uid(r), "courseId", s(c, "id"), "roomId", room,
                "wholeNet", "WholeNet".equals(r.str("type")), "crtTime", now()));
            JsonObject o = obj("id", room, "userId", uid(r), "courseId", s(c, "id"), "title", s(c, "title"),
                "amount", String.valueOf(price), "body", room, "orderStatus", 1);
            return o;
        });
        on("together/v3/public/course/list", r -> map(slice(st.rows("together", t -> true), r), t -> {
            JsonObject v = copy(t);
            v.add("users", map(st.rows("togetherUsers", x -> s(t, "id").equals(s(x, "togetherId"))),
                x -> userView(user(s(x, "userId")), r)));
            return v;
        }));
        on("together/v3/public/course/room/join", r -> {
            JsonObject t = st.get("together", r.need("id"));
            JsonObject c = st.get("courses", s(t, "courseId"));
            memberOnly(c, r);
            if (st.rows("togetherUsers", x -> s(t, "id").equals(s(x, "togetherId")) && mine(x, r)).isEmpty()) {
                st.add("togetherUsers", obj("togetherId", s(t, "id"), "userId", uid(r)));
            }
            JsonObject task = task(r, 30, s(c, "title"), s(t, "id"));
            return obj("id", t.get("id"), "roomId", t.get("id"), "courseId", t.get("courseId"), "courseName",
                s(c, "title"), "fakeId", s(task, "fakeId"), "createSuccess", true, "createTime", now(),
                "startTime", t.get("beginTime"), "endTime", t.get("beginTime").getAsLong() + t.get("courseDuration").getAsLong(),
                "courseDuration", t.get("courseDuration"), "deviceCode", "", "finished", false, "status", 1, "type", 1,
                "userId", uid(r));
        });
        on("together/v3/app/history/users", r -> {
            String dt = r.str("dt", "");
            JsonArray out = new JsonArray();
            out.add(obj("trainTypeDTO", obj("title", "together"), "resultList", map(st.rows("trainings", t -> mine(t, r)
                && is(t, "together") && day(t.get("crtTime").getAsLong()).startsWith(dt)), t -> obj("title",
                s(t, "courseName"), "coverImage", s(t, "cover"), "duration", s(t, "duration"), "tags", new JsonArray()))));
            return out;
        });
        on("together/v3/app/invite", r -> {
            JsonObject inv = obj("id", st.nextId(), "userId", uid(r), "courseId", r.str("courseId"), "targetId",
                r.str("userId", r.str("targetId")), "roomId", r.str("roomId"), "crtTime", now());
            st.add("invites", inv);
            return inv;
        });
        on("together/v3/app/invite/send", r -> {
            String id = r.need("id");
            JsonObject c = st.find("courses", "id", id);
            if (c == null) c = sched(id);
            for (JsonElement u : r.list("userIds")) {
                st.add("invites", obj("id", st.nextId(), "userId", uid(r), "courseId", s(c, "id"), "targetId",
                    u.getAsString(), "crtTime", now()));
            }
            return obj("title", s(c, "title"), "coverImage", s(c, "coverImage"), "tags", tagNames(c));
        });
        on("sns/v2/friend/invite", r -> {
            for (JsonElement u : r.list(r.p.has("userIds") ? "userIds" : "userId")) {
                st.add("invites", obj("id", st.nextId(), "userId", uid(r), "courseId", r.str("courseId"), "targetId",
                    u.getAsString(), "crtTime", now()));
            }
            return null;
        });
        on("course/v3/app/champion/start", r -> {
            JsonObject t = task(r, 28, "champion " + r.need("championId"), r.str("championItemId"));
            return obj("id", s(t, "fakeId"), "fakeId", s(t, "fakeId"), "championId", r.str("championId"));
        });
        on("tasks/v2/game/start", r -> {
            // its instructions are the sub-code of the game's frames
            JsonObject game = st.get("games", r.need("gameId"));
            JsonObject t = task(r, GAME, "game " + s(game, "name"), s(game, "id"));
            t.addProperty("instructions", s(game, "instructions"));
            return obj("id", s(t, "fakeId"), "instructions", s(t, "instructions"));
        });
        on("tasks/v2/music/task/create", r -> {
            JsonObject t = task(r, 29, "music " + r.need("songIdStr"), r.str("songIdStr"));
            return obj("id", s(t, "id"), "fakeNumber", s(t, "fakeId"), "type", 29, "taskId", t.get("taskId"));
        });
        on("tasks/v2/music/search", r -> {
            String keyword = r.need("keyword");
            return arr(st.rows("songs", song -> matches(song, keyword, "name", "singer", "album")));
        });
        on("tasks/v2/user/last", r -> {
            List<JsonObject> l = st.rows("tasks", t -> mine(t, r));
            return l.isEmpty() ? null : l.get(l.size() - 1);
        });
        on("device/v2/base/app/firstConnect", r -> {
            r.user.addProperty("mirrorInfo", 1);
            return null;
        });
        on("device/v2/base/app/vip/info", r -> {
            JsonObject d = myDevice(r);
            return d == null ? null : obj("mac", s(d, "mac"), "headImgUrl", s(r.user, "headImgUrl"), "nickName",
                s(r.user, "nickName"), "mobile", s(r.user, "mobile"), "remainingNum", is(d, "vipActivated") ? "0" : "1",
                "maxRemainingNum", "1", "remainingDay", s(d, "vipDays"));
        });
        on("device/v2/base/app/vip/activate", r -> {
            JsonObject d = myDevice(r);
            if (d == null) throw new ApiError(403, "请先连接设备");
            if (is(d, "vipActivated")) throw new ApiError(403, "该设备会员已激活");
            d.addProperty("vipActivated", true);
            r.user.addProperty("memberType", 1);
            r.user.addProperty("vipExpireDate", LocalDate.now(ZONE).plusDays(d.get("vipDays").getAsInt()).toString());
            return null;
        });
        on("device/v2/base/app/account/info", r -> {
            JsonObject d = myDevice(r);
            String dsn = d == null ? "" : s(d, "mac");
            return obj("id", Long.parseLong(uid(r)), "appKey", "key-" + uid(r), "appSecret",
                Integer.toHexString((uid(r) + dsn).hashCode()), "accessToken", st.tokenOf(r.user), "dsn", dsn,
                "crtDate", now(), "crtUserId", uid(r), "uptDate", now(), "uptUserId", uid(r), "active", d != null);
        });
        on("device/v2/base/app/account/getSig", r -> obj("sig", Integer.toHexString((r.str("appkey", "")
            + r.str("appsecret", "")).hashCode()), "errCode", 0, "errMsg", "", "sessionId", String.valueOf(st.nextId())));
        on("device/v2/base/app/linkRecord/update", r -> {
            st.remove("linkRecords", x -> mine(x, r));
            JsonObject rec = copy(r.p);
            rec.addProperty("userId", uid(r));
            st.add("linkRecords", rec);
            return null;
        });
        on("device/v2/base/app/linkRecord/getAuthorizedInfo", r -> {
            JsonObject rec = st.rows("linkRecords", x -> mine(x, r)).stream().findFirst().orElse(null);
            return obj("authReqInfo", rec == null ? "" : rec.toString(), "authorized", rec == null ? 0 : 1);
        });
    }

    private JsonObject myDevice(Req r) {
        return st.rows("devices", d -> mine(d, r)).stream().findFirst().orElse(null);
    }

    // Training plans

    private JsonObject planUser(Req r, String planId) {
        return st.rows("planUsers", pu -> mine(pu, r) && planId.equals(s(pu, "planId"))).stream().findFirst()
            .orElse(null);
    }

    private int ongoing(Req r) {
        return st.rows("planUsers", pu -> mine(pu, r) && !is(pu, "completeFlag")).size();
    }

    private JsonObject planCheck(Req r, String planId) {
        JsonObject p = st.get("plans", planId);
        JsonObject pu = planUser(r, planId);
        return obj("completeFlag", pu != null && is(pu, "completeFlag"), "trainingPlanUser", pu != null,
            "jointlyPlanPaying", p.get("jointlyType").getAsInt() == 1 && !st.paid(r.user, 2, planId),
            "planSoldOut", is(p, "soldOut"), "userPlanIngCount", ongoing(r) >= 2);
    }

    private JsonObject planDetail(Req r, JsonObject p) {
        JsonObject pu = planUser(r, s(p, "id"));
        JsonArray weeks = new JsonArray(), status = new JsonArray();
        JsonArray courses = p.getAsJsonArray("courseIds");
        for (int w = 0; w * 7 < courses.size(); w++) {
            JsonArray week = new JsonArray(), flags = new JsonArray();
            for (int i = w * 7; i < Math.min(courses.size(), w * 7 + 7); i++) {
                JsonObject c = courseView(st.get("courses", courses.get(i).getAsString()), r);
                JsonObject d = pu == null ? null : pu.getAsJsonArray("details").get(i).getAsJsonObject();
                c.addProperty("appDayNum", String.valueOf(i + 1));
                c.addProperty("trainingPlanUserDetailsId", s(d, "trainingPlanUserDetailsId"));
                c.addProperty("practiceFlag", d == null ? 0 : d.get("practiceFlag").getAsInt());
                week.add(c);
                flags.add(d == null ? 0 : d.get("practiceFlag").getAsInt());
            }
            weeks.add(obj("appWeekNum", w + 1, "courseSimpleDTOLis", week));
            status.add(obj("appWeekNum", w + 1, "weekStatusList", flags));
        }
        return obj("completeFlag", pu != null && is(pu, "completeFlag") ? "1" : "0", "finished",
            pu == null ? "0" : String.valueOf(practiced(pu)),
            "trainingPlanDTO", planDTO(p, r), "trainingPlanCourseWeekList", weeks,
            "trainingPlanCourseWeekStatusList", status, "notTrainingPlanCourseWeekStatusList", status,
            "collected", collected(r, s(p, "id")), "jointlyType", p.get("jointlyType"), "planUserPkId", s(pu, "id"));
    }

    private static int practiced(JsonObject planUser) {
        int n = 0;
        for (JsonElement d : planUser.getAsJsonArray("details")) n += d.getAsJsonObject().get("practiceFlag").getAsInt();
        return n;
    }

    private JsonObject planRow(JsonObject pu, Req r) {
        JsonObject v = planDTO(st.get("plans", s(pu, "planId")), r);
        v.addProperty("planUserPkId", s(pu, "id"));
        v.addProperty("planUserCompleteFlag", is(pu, "completeFlag") ? 1 : 2);
        v.addProperty("planUserCrtDate", day(pu.get("crtDate").getAsLong()));
        v.addProperty("planUserUpdDate", day(pu.get("crtDate").getAsLong()));
        v.addProperty("planUserUserPhone", s(r.user, "mobile"));
        return v;
    }

    private void plans() {
        on("trainingplanapp/v3/trainingplan/list", r -> paged(st.rows("plans", p -> true), r, p -> planDTO(p, r)));
        on("trainingplanapp/v3/trainingplanuser/trainingPlanCourse/checkTrainingPlanUser/",
            r -> planCheck(r, r.tail));
        on("trainingplanapp/v3/trainingplan/detail/", r -> planDetail(r, st.get("plans", r.tail)));
        on("trainingplanapp/v3/trainingplanuser/trainingPlanCourse/userAddPlan/", r -> {
            JsonObject p = st.find("plans", "id", r.tail);
            if (p == null) throw new ApiError(84041, "计划不存在或已下架");
            JsonObject pu = planUser(r, r.tail);
            if (pu != null && !is(pu, "completeFlag")) throw new ApiError(403, "该计划进行中");
            if (ongoing(r) >= 2) throw new ApiError(403, "最多同时进行两个计划");
            if (is(p, "soldOut")) throw new ApiError(403, "计划已售罄");
            if (p.get("jointlyType").getAsInt() == 1 && !st.paid(r.user, 2, r.tail)) {
                throw new ApiError(403, "计划未支付，请先完成支付");
            }
            memberOnly(p, r);
            if (pu != null) st.remove("planUsers", x -> x == pu);
            JsonArray details = new JsonArray();
            for (JsonElement c : p.getAsJsonArray("courseIds")) {
                details.add(obj("trainingPlanUserDetailsId", st.nextId(), "courseId", c, "practiceFlag", 0));
            }
            st.add("planUsers", obj("id", st.nextId(), "userId", uid(r), "planId", r.tail, "completeFlag", 0,
                "crtDate", now(), "details", details));
            return planDetail(r, p);
        });
        on("trainingplanapp/v3/trainingplanuser/trainingPlanCourse/userReJoinPlan/", r -> {
            JsonObject pu = planUser(r, r.tail);
            if (pu == null) throw new ApiError(84041, "未加入该计划");
            if (!is(pu, "completeFlag") && ongoing(r) >= 2) throw new ApiError(403, "最多同时进行两个计划");
            pu.addProperty("completeFlag", 0);
            pu.addProperty("crtDate", now());
            for (JsonElement d : pu.getAsJsonArray("details")) d.getAsJsonObject().addProperty("practiceFlag", 0);
            return null;
        });
        on("trainingplanapp/v3/trainingplanuser/joinDetail/", r -> {
            JsonObject pu = st.get("planUsers", r.tail);
            JsonObject p = st.get("plans", s(pu, "planId"));
            JsonObject d = planDetail(r, p);
            JsonArray days = new JsonArray();
            int i = 0;
            for (JsonElement e : pu.getAsJsonArray("details")) {
                JsonObject x = e.getAsJsonObject();
                JsonObject c = st.get("courses", s(x, "courseId"));
                // one course a day from the day the plan was joined (the join details' calendar reads dates)
                String date = LocalDate.parse(day(pu.get("crtDate").getAsLong())).plusDays(i).toString();
                days.add(obj("weekNum", i / 7 + 1, "sort", ++i, "day", date, "trainingStatus", x.get("practiceFlag"),
                    "trainingCourseId", s(c, "id"), "title", s(c, "title"), "smallImage", s(c, "smallImage"),
                    "trainingPlanId", s(p, "id"), "trainingPlanUserDetailsId", s(x, "trainingPlanUserDetailsId"),
                    "favoriteFlag", collected(r, s(c, "id")) ? 1 : 0, "courseTime", String.valueOf(c.get("duration")),
                    "practiceTime", x.get("practiceFlag").getAsInt() == 1 ? today() : "", "finished", x.get("practiceFlag")));
            }
            d.add("trainingPlanCourseDetailsByDayList", days);
            return d;
        });
        on("trainingplanapp/v3/trainingplanuser/ongoing", r -> map(st.rows("planUsers", pu -> mine(pu, r)
            && !is(pu, "completeFlag")), pu -> planDetail(r, st.get("plans", s(pu, "planId")))));
        on("trainingplanapp/v3/trainingplanuser/checkAll", r -> ongoing(r));
        // type 1 (CoursePlanTypeEnum's "my ongoing"): the user's plans, done ones to restart; else all plans
        on("trainingplanapp/v3/trainingplanuser/myList", r -> "1".equals(r.str("type"))
            ? paged(st.rows("planUsers", pu -> mine(pu, r)), r, pu -> planRow(pu, r))
            : paged(st.rows("plans", p -> true), r, p -> {
                JsonObject pu = planUser(r, s(p, "id"));
                return pu != null ? planRow(pu, r) : planDTO(p, r);
            }));
        on("trainingplanapp/v3/trainingplanuser/completed", r -> paged(st.rows("planUsers", pu -> mine(pu, r)
            && is(pu, "completeFlag")), r, pu -> planRow(pu, r)));
        on("trainingplanapp/v3/trainingplanuser/delete/", r -> {
            if (st.remove("planUsers", pu -> mine(pu, r) && (r.tail.equals(s(pu, "planId")) || r.tail.equals(s(pu, "id")))) == 0) {
                throw new ApiError(84041, "未加入该计划");
            }
            return null;
        });
        on("trainingplanapp/v3/trainingplanuser/payOrder/", r -> {
            JsonObject p = st.get("plans", r.tail);
            if (p.get("jointlyType").getAsInt() != 1) throw new ApiError(403, "该计划无需支付");
            if (st.paid(r.user, 2, r.tail)) throw new ApiError(403, "该计划已支付");
            int price = Integer.parseInt(s(p, "jointlyPlanPrice"));
            JsonObject o = order(r, 2, r.tail, s(p, "trainingPlanName"), s(p, "coverUrl"), price);
            JsonObject d = orderData(o, s(p, "trainingPlanName"));
            d.addProperty("originalPrice", s(p, "jointlyPlanPrice"));
            return d;
        });
    }

    // Friends, follows, trends, blacklist

    private void social() {
        H follow = r -> {
            String target = r.need("targetId");
            user(target);
            if (target.equals(uid(r))) throw new ApiError(403, "不能关注自己");
            boolean on = !"false".equals(r.str("follow", "true"));
            st.remove("follows", f -> mine(f, r) && target.equals(s(f, "targetId")));
            if (on) st.add("follows", obj("userId", uid(r), "targetId", target));
            return String.valueOf(friendShip(uid(r), target));
        };
        on("sns/v2/dynamic/followOne", follow);
        // type 2 (AddFriendsActivity): everyone the search finds, to add as a friend; else the mutual friends.
        H friends = r -> map(slice(r.num("type", 0) == 2 ? searchUsers(r) : st.rows("users", u -> followState(uid(r),
            s(u, "id")) == 3 && matches(u, r.str("searchStr"), "nickName", "mobile")), r), u -> userView(u, r));
        on("sns/v2/friend/list", friends);
        on("sns/v2/internal/friends", friends);
        // type 0: the users this user follows (as follow/list), 1: his fans (as fans/list); each narrowed by searchStr.
        on("sns/v2/friend/search", r -> map(slice(st.rows("users", u -> (r.num("type", 0) == 1 ? follows(s(u, "id"), uid(r))
            : follows(uid(r), s(u, "id"))) && matches(u, r.str("searchStr"), "nickName")), r), u -> userView(u, r)));
        on("sns/v2/follow/list", r -> {
            String who = r.str("targetId", uid(r));
            return map(slice(st.rows("follows", f -> who.equals(s(f, "userId"))), r), f -> userView(user(s(f, "targetId")), r));
        });
        on("sns/v2/fans/list", r -> {
            String who = r.str("targetId", uid(r));
            // My fans' rows: 2 once followed back, else 0.
            return map(slice(st.rows("follows", f -> who.equals(s(f, "targetId"))), r), f -> {
                JsonObject v = userView(user(s(f, "userId")), r);
                v.addProperty("friendShip", follows(uid(r), s(f, "userId")) ? 2 : 0);
                return v;
            });
        });
        on("sns/v2/poster/list", r -> map(st.rows("posters", p -> r.str("type", "0").equals(s(p, "category"))),
            p -> obj("coverImage", s(p, "coverImage"), "type", is(p, "new") ? 1 : 0)));
        on("sns/v2/friend/recommend", r -> obj("nums", st.rows("users", u -> uid(r).equals(s(u, "inviterId"))).size(),
            "promotionNumber", "P" + uid(r), "barCode", st.ossEndpoint + "/codes/P" + uid(r) + ".png"));
        on("sns/v2/dynamic/release", r -> {
            String text = r.str("contentText", "");
            String photos = r.str("contentPhotoSrclist", ""), videos = r.str("contentVideoSrclist", "");
            if (text.isEmpty() && photos.isEmpty() && videos.isEmpty()) throw new ApiError(10002, "内容不能为空");
            st.add("trends", obj("id", st.nextId(), "userId", uid(r), "nickName", s(r.user, "nickName"), "headImgUrl",
                s(r.user, "headImgUrl"), "contentText", text, "contentPhotoSrclist", photos, "contentVideoSrclist",
                videos, "createTime", day(now()), "agreeAmount", 0, "replyAmount", 0, "status", 1, "topStatus", 0,
                "memberType", State.member(r.user) ? 1 : 0));
            return "发布成功";
        });
        on("sns/v3/videoCall/userFriend/getList", r -> map(slice(st.rows("users",
            u -> followState(uid(r), s(u, "id")) == 3), r), u -> {
                JsonObject v = userView(u, r);
                JsonObject sw = st.find("videoSwitches", "key", uid(r) + ">" + s(u, "id"));
                v.addProperty("equipment", st.rows("devices", d -> s(u, "id").equals(s(d, "userId"))).isEmpty() ? "0" : "1");
                v.addProperty("videoSwitch", sw == null ? "1" : s(sw, "videoSwitch"));
                return v;
            }));
        on("sns/v3/videoCall/userFriend/changeVideoSwitch", r -> {
            String key = uid(r) + ">" + r.need("friendId");
            st.remove("videoSwitches", x -> key.equals(s(x, "key")));
            st.add("videoSwitches", obj("key", key, "videoSwitch", r.str("videoSwitch", "1")));
            return null;
        });
        on("sns/v3/videoCall/chick", r -> {
            String friend = r.need("friendId");
            if (followState(uid(r), friend) != 3) return obj("fakeId", "", "code", "1");
            JsonObject sw = st.find("videoSwitches", "key", friend + ">" + uid(r));
            if (sw != null && "0".equals(s(sw, "videoSwitch"))) return obj("fakeId", "", "code", "2");
            return obj("fakeId", s(task(r, 999, "videoCall " + friend, friend), "fakeId"), "code", "0");
        });
        on("sns/v3/videoCall/user/equipment", r -> {
            JsonObject d = myDevice(r);
            return obj("headUrl", s(r.user, "headImgUrl"), "userId", uid(r), "userName", s(r.user, "nickName"),
                "mac", s(d, "mac"), "remainingTime", State.member(r.user) ? "-1" : "0", "vip",
                String.valueOf(State.member(r.user)), "sex", s(r.user, "sex"), "displacement", "0");
        });
        on("sns/v3/videoCall/user/changeEquipment", r -> {
            String mac = r.need("mac");
            // the code the mirror shows, as it told it: another is refused, the one shown binds once
            JsonObject shown = st.find("mirrorCodes", "mac", plainMac(mac));
            if (shown == null || !s(shown, "code").equals(r.str("code"))) throw new ApiError(10003, "验证码错误");
            st.remove("mirrorCodes", x -> x == shown);
            JsonObject d = st.find("devices", "mac", mac);
            if (d == null) {
                d = obj("mac", mac, "name", mac, "vipActivated", false, "vipDays", 0);
                st.add("devices", d);
            } else if (s(d, "userId") != null && !mine(d, r)) {
                throw new ApiError(403, "该设备已被其他用户绑定");
            }
            for (JsonObject x : st.rows("devices", x -> mine(x, r))) x.remove("userId");
            d.addProperty("userId", uid(r));
            return null;
        });
    }

    // Coupons, points, orders, membership

    private JsonObject order(Req r, int relationType, String relationId, String title, String cover, int amount) {
        JsonObject o = st.rows("orders", x -> mine(x, r) && relationId.equals(s(x, "relationId"))
            && String.valueOf(relationType).equals(s(x, "relationType")) && "1".equals(s(x, "orderStatus")))
            .stream().findFirst().orElse(null);
        if (o != null) return o;
        long id = st.nextId();
        o = obj("id", id, "mchOrderNo", "M" + id, "userId", uid(r), "relationType", relationType, "orderType",
            relationType, "relationId", relationId, "courseId", relationId, "title", title, "coverImage", cover,
            "amount", amount, "totalFee", String.valueOf(amount), "orderStatus", 1, "crtOrderTime", now());
        st.add("orders", o);
        return o;
    }

    /** What an order names by its relation: a plan (2), a membership card (13), else a course or a class. */
    private JsonObject related(int type, String id) {
        JsonObject x = st.find(type == 2 ? "plans" : type == 13 ? "memberCards" : "courses", "id", id);
        return x != null ? x : sched(id);
    }

    /** Payment data: unpaid (needPay true) until the order is paid. */
    private static JsonObject orderData(JsonObject o, String message) {
        boolean paid = "2".equals(s(o, "orderStatus"));
        return obj("id", s(o, "id"), "orderId", s(o, "id"), "mchOrderNo", s(o, "mchOrderNo"), "amount", s(o, "amount"),
            "courseId", s(o, "relationId"), "subscribeId", s(o, "relationId"), "type", s(o, "relationType"),
            "needPay", !paid, "status", s(o, "orderStatus"), "message", message);
    }

    private JsonObject myOrder(Req r) {
        String id = r.str("orderId", r.str("id"));
        JsonObject o = id != null ? st.find("orders", "id", id) : st.find("orders", "mchOrderNo", r.need("mchOrderNo"));
        if (o == null || !mine(o, r)) throw new ApiError(404, "订单不存在");
        return o;
    }

    private void shop() {
        on("member/v3/app/coupon/list", r -> {
            String status = r.str("status");
            String type = r.str("courseType");
            List<JsonObject> l = st.rows("userCoupons", uc -> mine(uc, r)).stream().map(uc -> {
                JsonObject c = copy(st.get("coupons", s(uc, "couponId")));
                c.addProperty("couponId", s(uc, "couponId"));
                c.addProperty("memberCouponUserLogId", s(uc, "id"));
                c.addProperty("mobile", s(r.user, "mobile"));
                // start and end in seconds, as CouponListAdapter reads them
                c.addProperty("status", c.get("end").getAsLong() * 1000 < now() && "0".equals(s(uc, "status")) ? "2"
                    : s(uc, "status"));
                return c;
            }).filter(c -> (status == null || status.equals(s(c, "status")))
                && (type == null || type.isEmpty() || !c.has("courseType") || type.equals(s(c, "courseType"))))
                .collect(Collectors.toList());
            return arr(slice(l, r));
        });
        on("member/v3/app/coupon/exchange", r -> {
            JsonObject c = st.find("coupons", "code", r.need("code"));
            if (c == null) throw new ApiError(10003, "兑换码无效");
            // its end in seconds: an ended coupon is refused, as the app shows a failed exchange (403)
            if (c.get("end").getAsLong() * 1000 < now()) throw new ApiError(403, "优惠券已过期");
            if (!st.rows("userCoupons", uc -> mine(uc, r) && s(c, "id").equals(s(uc, "couponId"))).isEmpty()) {
                throw new ApiError(403, "您已兑换过该优惠券");
            }
            st.add("userCoupons", obj("id", st.nextId(), "userId", uid(r), "couponId", s(c, "id"), "status", "0"));
            return null;
        });
        on("member/v3/app/points/my", r -> obj("value", s(r.user, "points")));
        on("member/v3/app/points/commodity/list", r -> paged(st.rows("goods", g -> true), r, g -> {
            JsonObject v = copy(g);
            v.addProperty("soldOut", g.get("remainNums").getAsInt() <= 0);
            return v;
        }));
        on("member/v3/app/points/commodity/exchange", r -> {
            JsonObject g = st.get("goods", r.need("id"));
            int points = r.user.get("points").getAsInt(), need = g.get("requireNums").getAsInt();
            if (g.get("remainNums").getAsInt() <= 0) throw new ApiError(403, "商品已兑完");
            if (points < need) throw new ApiError(403, "积分不足");
            r.user.addProperty("points", points - need);
            g.addProperty("remainNums", g.get("remainNums").getAsInt() - 1);
            JsonObject addr = st.find("addresses", "userId", uid(r));
            long id = st.nextId();
            JsonObject x = obj("id", id, "userId", uid(r), "productId", g.get("id"), "productTitle", s(g, "title"),
                "productType", g.get("type"), "coverImage", s(g, "coverImage"), "points", need, "exchangeDate", now() / 1000,
                "crtDate", now() / 1000, "status", 0, "shipped", false, "shippedTime", 0, "logisticsCompany", "",
                "logisticsNumber", "", "shippingName", s(addr, "shippingName"), "shippingPhone", s(addr, "shippingPhone"),
                "shippingAddress", s(addr, "shippingAddress"));
            st.add("exchanges", x);
            return obj("type", g.get("type"), "id", id);
        });
        on("member/v3/app/points/addAddress", r -> {
            JsonObject a = obj("userId", uid(r), "shippingName", r.need("consignee"), "shippingPhone",
                r.need("receivingPhone"), "shippingAddress", r.str("region", "") + " " + r.need("detailedAddress"));
            st.remove("addresses", x -> mine(x, r));
            st.add("addresses", a);
            String ex = r.str("exchangeId");
            if (ex != null) {
                JsonObject x = st.get("exchanges", ex);
                if (!mine(x, r)) throw new ApiError(403, "无权修改");
                for (String k : new String[] {"shippingName", "shippingPhone", "shippingAddress"}) x.add(k, a.get(k));
                // its address given, the exchange waits to be sent (1, "查看地址" in the records)
                if (x.get("status").getAsInt() == 0) x.addProperty("status", 1);
            }
            return null;
        });
        on("member/v3/app/points/exchange/list", r -> paged(st.rows("exchanges", x -> mine(x, r)), r, x -> x));
        on("member/v3/app/points/exchange/detail/", r -> {
            JsonObject x = st.get("exchanges", r.tail);
            if (!mine(x, r)) throw new ApiError(403, "无权查看");
            return x;
        });
        on("member/v3/app/points/record/list", r -> {
            List<JsonObject> l = new ArrayList<>(st.rows("pointsRecords", p -> mine(p, r)));
            for (JsonObject d : st.rows("dailyPoints", d -> mine(d, r))) {
                l.add(obj("name", "每日分享积分", "coverImage", "", "type", 0, "value", "10", "crtTime", d.get("crtTime")));
            }
            for (JsonObject x : st.rows("exchanges", x -> mine(x, r))) {
                l.add(obj("name", s(x, "productTitle"), "coverImage", s(x, "coverImage"), "type", 1, "value",
                    s(x, "points"), "crtTime", x.get("exchangeDate").getAsLong() * 1000));
            }
            l.sort(Comparator.comparingLong((JsonObject p) -> p.get("crtTime").getAsLong()).reversed());
            return map(slice(l, r), p -> obj("name", s(p, "name"), "coverImage", s(p, "coverImage"), "type",
                p.get("type"), "value", s(p, "value"), "date", day(p.get("crtTime").getAsLong())));
        });
        on("member/v3/app/vipCard/info", r -> vipCard(r.user));
        on("member/v2/app/points/mamberDailyPointState/", r -> st.find("dailyPoints", "key",
            uid(r) + ">" + r.tail + ">" + today()) != null);
        on("member/v2/app/member/broadcast/add", r -> {
            st.add("shares", obj("userId", uid(r), "shareLink", r.str("shareLink"), "crtTime", now()));
            return dailyPoint(r, r.str("source", "share"));
        });
        // the data share's points: source 6, as the share screens ask its daily state
        on("statistical/v3/statistical/statistical/addPoint", r -> dailyPoint(r, r.str("source", "6")));
        on("order/v3/app/order/service/list", r -> map(slice(st.rows("orders", o -> mine(o, r)), r), o -> {
            JsonObject v = copy(o);
            v.addProperty("checkPlan", "2".equals(s(o, "relationType")));
            v.addProperty("classBeginTimeStr", day(o.get("crtOrderTime").getAsLong()));
            v.addProperty("body", s(o, "title"));
            v.addProperty("productImage", s(o, "coverImage"));
            v.addProperty("createTime", day(o.get("crtOrderTime").getAsLong()));
            v.addProperty("orderFinalPrice", s(o, "totalFee"));
            return v;
        }));
        on("order/v3/app/order/product/list", r -> paged(st.rows("exchanges", x -> mine(x, r)), r, x -> {
            JsonObject v = copy(x);
            v.addProperty("mallOrderId", s(x, "id"));
            v.addProperty("productSpecId", s(x, "productId"));
            v.addProperty("productName", s(x, "productTitle"));
            v.addProperty("mchNo", "P" + s(x, "id"));
            v.addProperty("crtOrderTime", String.valueOf(x.get("crtDate").getAsLong() * 1000));
            v.addProperty("amount", s(x, "points"));
            v.addProperty("sourceType", 1);
            return v;
        }));
        on("order/v3/app/order/process", r -> {
            JsonObject x = st.get("exchanges", r.need("orderId"));
            if (!mine(x, r)) throw new ApiError(403, "无权查看");
            JsonObject v = copy(x);
            v.addProperty("crtDate", x.get("crtDate").getAsLong() * 1000);
            return v;
        });
        on("order/v3/app/order/cancel", r -> {
            JsonObject o = myOrder(r);
            if (!"1".equals(s(o, "orderStatus"))) throw new ApiError(403, "订单已支付或已取消");
            o.addProperty("orderStatus", 3);
            return null;
        });
        on("order/v3/app/order/continuePay", r -> {
            JsonObject o = myOrder(r);
            if ("3".equals(s(o, "orderStatus"))) throw new ApiError(403, "订单已取消");
            JsonObject d = orderData(o, "请完成支付");
            d.addProperty("fakeId", s(task(r, NONE, "pay " + s(o, "mchOrderNo"), s(o, "id")), "fakeId"));
            return d;
        });
        on("order/v3/app/order/confirm", r -> {
            JsonObject o = myOrder(r);
            JsonObject d = orderData(o, "2".equals(s(o, "orderStatus")) ? "支付成功" : "订单未支付");
            d.addProperty("fakeId", s(task(r, NONE, "pay " + s(o, "mchOrderNo"), s(o, "id")), "fakeId"));
            return d;
        });
        H pay = r -> {
            String relationId = r.str("relationId", r.str("targetId", r.str("orderId", r.str("priceId"))));
            if (relationId == null) throw new ApiError(10002, "缺少参数 relationId");
            int type = r.num("relationType", 3);
            JsonObject existing = st.find("orders", "id", relationId);
            JsonObject x = existing != null && mine(existing, r) ? null : related(type, relationId);
            JsonObject o = x == null ? existing : order(r, type, relationId, s(x, type == 2 ? "trainingPlanName" : "title"),
                s(x, type == 2 ? "coverUrl" : "coverImage"), (int) Math.round(
                Double.parseDouble(r.str("finalPrice", r.str("price", "0")))));
            JsonObject d = orderData(o, null);
            d.addProperty("fakeId", s(task(r, NONE, "pay " + s(o, "mchOrderNo"), s(o, "id")), "fakeId"));
            return d;
        };
        on("order/v3/app/order/create", pay);
        on("order/v3/app/order/pay", pay);
    }

    private boolean dailyPoint(Req r, String source) {
        String key = uid(r) + ">" + source + ">" + today();
        if (st.find("dailyPoints", "key", key) != null) return false;
        st.add("dailyPoints", obj("key", key, "userId", uid(r), "source", source, "crtTime", now()));
        r.user.addProperty("points", r.user.get("points").getAsInt() + 10);
        return true;
    }

    // Body data, training statistics, blood sugar

    /** The trainings of the period asked: the month (type 1), the week from Monday (2) or the day (3) of year, month, days. */
    private List<JsonObject> myTrainings(Req r) {
        String year = r.str("year"), month = r.str("month");
        int type = r.num("type", 0);
        LocalDate at = type < 1 || type > 3 || r.num("year", 0) == 0 || r.num("month", 0) == 0 ? null
            : LocalDate.of(r.num("year", 0), r.num("month", 0), type == 1 ? 1 : r.num("days", 1));
        LocalDate from = at == null ? null : type == 2 ? at.minusDays(at.getDayOfWeek().getValue() - 1) : at;
        LocalDate to = at == null ? null : type == 1 ? at.plusMonths(1).minusDays(1) : type == 2 ? from.plusDays(6) : at;
        return st.rows("trainings", t -> mine(t, r)).stream().filter(t -> {
            LocalDate d = LocalDate.parse(day(t.get("crtTime").getAsLong()));
            if (at != null) return !d.isBefore(from) && !d.isAfter(to);
            return (year == null || year.isEmpty() || d.getYear() == Integer.parseInt(year))
                && (month == null || month.isEmpty() || d.getMonthValue() == Integer.parseInt(month));
        }).collect(Collectors.toList());
    }

    /** Whether the time falls in the days from beginDate to endDate (yyyy-MM-dd) the request gives, if it gives them. */
    private static boolean inDates(Req r, long millis) {
        String d = day(millis);
        return d.compareTo(r.str("beginDate", "0000")) >= 0 && d.compareTo(r.str("endDate", "9999")) <= 0;
    }

    /** When the user signed up (now for an account the seed gives no time). */
    private static long registered(Req r) {
        return r.user.has("crtTime") ? r.user.get("crtTime").getAsLong() : now();
    }

    private JsonObject history(Req r, List<JsonObject> l) {
        long seconds = l.stream().mapToLong(t -> t.get("duration").getAsLong()).sum();
        long days = l.stream().map(t -> day(t.get("crtTime").getAsLong())).distinct().count();
        long reg = registered(r);
        return obj("completeNumber", l.size(), "currentTime", now(), "date", today(), "day", days, "kilocalorie",
            l.stream().mapToLong(t -> t.get("calorie").getAsLong()).sum(), "totalDuration", seconds,
            "userRegisterTime", reg, "week", (days + 6) / 7, "duration", seconds, "weekTrainningCount",
            l.stream().filter(t -> t.get("crtTime").getAsLong() > now() - 7L * 86400000).count(),
            "trainingPlanSummary", st.rows("planUsers", pu -> mine(pu, r)).size(), "trainingStandard", days,
            "beginDate", r.str("beginDate", day(reg)), "endDate", r.str("endDate", today()), "uerImageUrls", togetherFaces(r));
    }

    /**
     * The body-data share card's numbers: the day (type 0), its week from Monday (1) or its month (2) of queryDate
     * (yyyy-MM-dd, else today), or all from the sign-up day (3), with that period's dates.
     */
    private JsonObject sharedPeriod(Req r) {
        int type = r.num("type", 0);
        LocalDate at = LocalDate.parse(r.str("queryDate", today()));
        LocalDate from = type == 1 ? at.minusDays(at.getDayOfWeek().getValue() - 1) : type == 2 ? at.withDayOfMonth(1)
            : type == 3 ? LocalDate.parse(day(registered(r))) : at;
        LocalDate to = type == 1 ? from.plusDays(6) : type == 2 ? at.withDayOfMonth(at.lengthOfMonth())
            : type == 3 ? LocalDate.parse(today()) : at;
        JsonObject v = history(r, st.rows("trainings", t -> mine(t, r)).stream().filter(t -> {
            LocalDate d = LocalDate.parse(day(t.get("crtTime").getAsLong()));
            return !d.isBefore(from) && !d.isAfter(to);
        }).collect(Collectors.toList()));
        v.addProperty("beginDate", from.toString());
        v.addProperty("endDate", to.toString());
        return v;
    }

    /** The user's face, then those of the people the user trained together with. */
    private JsonArray togetherFaces(Req r) {
        JsonArray faces = new JsonArray();
        faces.add(s(r.user, "headImgUrl"));
        List<String> rooms = st.rows("togetherUsers", x -> mine(x, r)).stream().map(x -> s(x, "togetherId")).collect(Collectors.toList());
        for (JsonObject x : st.rows("togetherUsers", x -> rooms.contains(s(x, "togetherId")) && !mine(x, r))) {
            faces.add(s(user(s(x, "userId")), "headImgUrl"));
        }
        return faces;
    }

    /**
     * Bars of the periods asked, back from year, month and days: `size` months (type 1), weeks from Monday (2) or
     * days (3), empty ones included: training seconds, or the last body values. A later page asks from the day before
     * the last bar.
     */
    private JsonArray histogram(List<JsonObject> rows, Req r) {
        int type = r.num("type", 3);
        LocalDate now = LocalDate.now(ZONE);
        LocalDate at = LocalDate.of(r.num("year", now.getYear()), r.num("month", now.getMonthValue()),
            type == 1 ? 1 : r.num("days", now.getDayOfMonth()));
        JsonArray bars = new JsonArray();
        for (int i = 0; i < r.size(); i++) {
            LocalDate k = type == 1 ? at.minusMonths(i) : type == 2 ? at.minusDays(at.getDayOfWeek().getValue() - 1 + 7L * i)
                : at.minusDays(i);
            LocalDate end = type == 1 ? k.plusMonths(1).minusDays(1) : type == 2 ? k.plusDays(6) : k;
            List<JsonObject> l = rows.stream().filter(x -> {
                LocalDate d = LocalDate.parse(day(x.get("crtTime").getAsLong()));
                return !d.isBefore(k) && !d.isAfter(end);
            }).collect(Collectors.toList());
            JsonObject last = l.isEmpty() ? new JsonObject() : l.get(l.size() - 1);
            bars.add(obj("year", k.getYear(), "month", k.getMonthValue(), "days", k.getDayOfMonth(), "week",
                String.valueOf(k.get(java.time.temporal.WeekFields.ISO.weekOfYear())), "weekString",
                k.getMonthValue() + "/" + k.getDayOfMonth() + "-" + end.getMonthValue() + "/" + end.getDayOfMonth(),
                "duration", l.stream().mapToLong(x -> x.has("duration") ? x.get("duration").getAsLong() : 0).sum(),
                "weight", last.has("weight") ? last.get("weight") : new JsonPrimitive(0),
                "bmi", last.has("bmi") ? last.get("bmi") : new JsonPrimitive(0),
                "bfr", last.has("bfr") ? last.get("bfr") : new JsonPrimitive(0)));
        }
        return bars;
    }

    private List<JsonObject> myBody(Req r) {
        return st.rows("bodyData", b -> mine(b, r));
    }

    private void stats() {
        on("statistical/v3/app/training/history", r -> history(r, myTrainings(r)));
        on("statistical/v3/statistical/search/statisticalData", this::sharedPeriod);
        on("statistical/v3/statistical/search/getStatisticalCourseData", r -> history(r, myTrainings(r)));
        on("statistical/v3/app/training/histogram", r -> histogram(st.rows("trainings", t -> mine(t, r)), r));
        on("statistical/v3/app/body/histogram", r -> histogram(myBody(r), r));
        on("statistical/v3/app/training/items", r -> {
            Map<String, List<JsonObject>> byDay = st.rows("trainings", t -> mine(t, r) && inDates(r, t.get("crtTime").getAsLong()))
                .stream().collect(Collectors.groupingBy(t -> day(t.get("crtTime").getAsLong()),
                    () -> new java.util.TreeMap<String, List<JsonObject>>(Comparator.reverseOrder()), Collectors.toList()));
            List<JsonObject> days = new ArrayList<>();
            byDay.forEach((d, l) -> days.add(obj("date", d, "trainHistories", map(l, t -> obj("courseId",
                t.get("courseId"), "courseName", s(t, "courseName"), "calorie", t.get("calorie"), "duration",
                t.get("duration"), "crtTime", t.get("crtTime"), "sourceType", t.get("sourceType"))))));
            return arr(slice(days, r));
        });
        on("statistical/v3/app/body/items", r -> map(slice(st.rows("bodyData", b -> mine(b, r)
            && inDates(r, b.get("crtTime").getAsLong())), r), this::bodyItem));
        on("statistical/v3/app/training/trajectory", r -> map(slice(st.rows("trainings", t -> mine(t, r)), r),
            t -> obj("calorie", t.get("calorie"), "courseId", t.get("courseId"), "courseName", s(t, "courseName"),
                "cover", s(t, "cover"), "displayTime", day(t.get("crtTime").getAsLong()), "duration", t.get("duration"),
                "startTime", t.get("crtTime"), "endTime", t.get("crtTime").getAsLong() + t.get("duration").getAsLong() * 1000,
                "sourceType", s(t, "sourceType"), "together", is(t, "together"), "background", "")));
        on("statistical/v3/app/bodyFatDatas", r -> {
            String dim = r.str("type", r.str("dimension", "weight")).toLowerCase(); // the app sends "WEIGHT"
            List<JsonObject> l = st.rows("bodyData", b -> mine(b, r) && inDates(r, b.get("crtTime").getAsLong()));
            double max = l.stream().mapToDouble(b -> b.get(dim).getAsDouble()).max().orElse(0);
            double min = l.stream().mapToDouble(b -> b.get(dim).getAsDouble()).min().orElse(0);
            return obj("dimension", dim, "unit", "weight".equals(dim) ? "kg" : "bmi".equals(dim) ? "" : "%",
                "max", String.valueOf(max), "min", String.valueOf(min), "highWeight", max, "lowWeight", min,
                "items", map(l, b -> obj("id", b.get("id"), "value", s(b, dim), "date", day(b.get("crtTime").getAsLong()))));
        });
        on("statistical/v3/app/bodyFatData/", r -> bodyItem(st.get("bodyData", r.tail)));
        on("statistical/v3/app/bodyFatAbnormal", r -> {
            JsonObject ab = st.rows("bodyData", b -> mine(b, r) && is(b, "abnormal")).stream().findFirst().orElse(null);
            // The user ignores the abnormal reading (DELETE: it goes) or keeps it (POST: it counts as normal).
            if ("GET".equals(r.method) || ab == null) return ab == null ? null : bodyItem(ab);
            if ("DELETE".equals(r.method)) st.remove("bodyData", b -> b == ab);
            else ab.addProperty("abnormal", false);
            return null;
        });
        on("statistical/v3/app/medical/bloodSugarInfo", r -> {
            JsonObject info = st.find("bloodSugarInfo", "userId", uid(r));
            if ("GET".equals(r.method)) {
                JsonObject v = info == null ? obj("id", 0, "sex", r.user.get("sex")) : copy(info);
                v.add("usedDrug", map(st.rows("drugs", d -> info != null && info.getAsJsonArray("usedDrugIds")
                    .contains(d.get("drugId"))), d -> d));
                for (String k : new String[] {"height", "weight", "sex"}) if (!v.has(k)) v.add(k, r.user.get(k));
                String birth = s(r.user, "birth");
                if (birth != null && !birth.isEmpty()) {
                    v.addProperty("age", java.time.Period.between(LocalDate.parse(birth), LocalDate.now(ZONE)).getYears());
                }
                return v;
            }
            JsonObject n = obj("id", info == null ? st.nextId() : info.get("id").getAsLong(), "userId", uid(r),
                "diabetesType", r.num("diabetesType", 0), "fastingBloodSugar", r.str("fastingBloodSugar"));
            JsonArray ids = new JsonArray();
            for (JsonElement d : r.list("usedDrug")) {
                ids.add(d.isJsonObject() ? d.getAsJsonObject().get("drugId") : new JsonPrimitive(d.getAsInt()));
            }
            n.add("usedDrugIds", ids);
            st.remove("bloodSugarInfo", x -> mine(x, r));
            st.add("bloodSugarInfo", n);
            return n;
        });
        on("statistical/v3/app/medical/bloodSugarDatas", r -> {
            List<JsonObject> l = st.rows("bloodSugar", b -> mine(b, r) && inDates(r, b.get("measureTime").getAsLong()));
            return obj("bodyResults", arr(l), "lastMeasureDate", l.isEmpty() ? "" : day(l.get(l.size() - 1)
                .get("measureTime").getAsLong()), "max", l.stream().mapToDouble(b -> b.get("bloodSugar").getAsDouble())
                .max().orElse(0), "min", l.stream().mapToDouble(b -> b.get("bloodSugar").getAsDouble()).min().orElse(0));
        });
        on("statistical/v3/app/medical/drug/list/", r -> arr(st.rows("drugs", d -> r.tail.equals(s(d, "usedType")))));
    }

    private JsonObject bodyItem(JsonObject b) {
        JsonObject v = copy(b);
        LocalDate d = LocalDate.parse(day(b.get("crtTime").getAsLong()));
        v.addProperty("year", d.getYear());
        v.addProperty("month", d.getMonthValue());
        v.addProperty("days", d.getDayOfMonth());
        v.addProperty("day", d.getDayOfMonth());
        v.addProperty("week", d.getDayOfWeek().getValue());
        v.addProperty("date", d.toString());
        v.addProperty("time", Instant.ofEpochMilli(b.get("crtTime").getAsLong()).atZone(ZONE).toLocalTime().toString());
        // the scale's weight in tenths of a kilogram (71 kg: 710), as BodyDataItemBean reads it
        v.addProperty("mirrorWeight", Math.round(b.get("weight").getAsDouble() * 10));
        v.add("mirrorBmi", b.get("bmi"));
        v.add("mirrorBfr", b.get("bfr"));
        return v;
    }

    // Uploads, video share, albums, wardrobe

    private void media() {
        on("oss/v3/app/upload", r -> {
            String type = r.str("fileType", "jpg").replace(".", "");
            String path = r.str("businessType", "app") + "/" + uid(r) + "/" + st.nextId() + "." + type;
            return obj("id", "AK" + uid(r), "key", Integer.toHexString(path.hashCode()), "token",
                Integer.toHexString((path + st.tokenOf(r.user)).hashCode()), "path", path, "bucketName", "motion",
                "endPoint", st.ossEndpoint, "expaire", String.valueOf(now() + 3600_000));
        });
        on("user/v3/app/videoShare/list", r -> map(slice(st.rows("videoShares", v -> "1".equals(s(v, "auditStatus"))
            && matches(v, r.str("keyword"), "title")), r), v -> v));
        on("user/v3/app/videoShare/my", r -> arr(slice(st.rows("videoShares", v -> mine(v, r)), r)));
        on("user/v3/app/videoShare/detail", r -> st.get("videoShares", r.need("videoId")));
        on("user/v3/app/videoShare/delete", r -> {
            String ids = r.list(r.p.has("ids") ? "ids" : "id").toString();
            if (st.remove("videoShares", v -> mine(v, r) && ids.matches(".*\\b" + s(v, "id") + "\\b.*")) == 0) {
                throw new ApiError(403, "无法删除");
            }
            return null;
        });
        on("user/v3/app/videoShare/publish", r -> {
            JsonObject v = copy(r.p);
            String id = r.str("id");
            JsonObject old = id == null ? null : st.find("videoShares", "id", id);
            if (old != null && !mine(old, r)) throw new ApiError(403, "无法修改");
            if (r.str("videoUrl") == null) throw new ApiError(10002, "缺少参数 videoUrl");
            if (old != null) st.remove("videoShares", x -> x == old);
            v.addProperty("id", old == null ? st.nextId() : old.get("id").getAsLong());
            v.addProperty("userId", uid(r));
            v.addProperty("nickname", s(r.user, "nickName"));
            v.addProperty("headImgUrl", s(r.user, "headImgUrl"));
            v.addProperty("auditStatus", 1);
            v.addProperty("createTime", today());
            v.addProperty("updateTime", today());
            st.add("videoShares", v);
            return null;
        });
        // The categories (code and name), and the groups of the category and rotation asked ("" all categories).
        on("member/v3/app/albumlib/pic/index", r -> {
            String cat = r.str("categoryType", ""), rotate = r.str("rotateType", "0");
            JsonArray groups = new JsonArray();
            Map<String, List<JsonObject>> byGroup = st.rows("albumLib", a -> rotate.equals(s(a, "rotateType"))).stream()
                .collect(Collectors.groupingBy(a -> s(a, "categoryType"), LinkedHashMap::new, Collectors.toList()));
            byGroup.forEach((g, l) -> {
                if (cat.isEmpty() || cat.equals(g)) groups.add(obj("itemList", arr(l), "selectPage", 1));
            });
            return obj("categoryTypeList", map(st.rows("albumLib", a -> true).stream().map(a -> s(a, "categoryType"))
                .distinct().collect(Collectors.toList()), g -> obj("code", g, "name", g)), "groupList", groups);
        });
        on("member/v3/app/albumlib/picList", r -> {
            String cat = r.str("categoryType", r.str("groupType"));
            JsonObject p = paged(st.rows("albumLib", a -> cat == null || cat.equals(s(a, "categoryType"))), r, a -> a);
            p.addProperty("groupType", cat);
            return p;
        });
        on("member/v3/app/albumlib/my", r -> paged(st.rows("albums", a -> mine(a, r)
            && (r.str("rotateType") == null || r.str("rotateType").equals(s(a, "rotateType")))), r, a -> a));
        on("member/v3/app/albumlib/delete", r -> {
            JsonArray ids = r.list("ids");
            return "删除" + st.remove("albums", a -> mine(a, r) && (ids.contains(a.get("id"))
                || ids.contains(new JsonPrimitive(s(a, "id"))))) + "张";
        });
        on("member/v3/app/albumlib/createTask", r -> {
            if (r.list("ids").size() == 0) throw new ApiError(10002, "请选择图片");
            return obj("fakeId", s(task(r, NONE, "album", r.list("ids").toString()), "fakeId"));
        });
        on("app/body/v3/category/treeList/", r -> st.db.getAsJsonObject("wardrobeTree").has(r.tail)
            ? st.db.getAsJsonObject("wardrobeTree").get(r.tail) : new JsonArray());
        on("member/v3/app/wardrobe/picList", r -> arr(st.rows("wardrobe", w -> mine(w, r)
            && (r.str("catgCode") == null || r.str("catgCode").equals(s(w, "catgCode"))))));
        on("member/v3/app/wardrobe/addPic", r -> {
            JsonArray urls = r.list("picUrls");
            if (urls.size() == 0) throw new ApiError(10002, "缺少参数 picUrls");
            for (JsonElement url : urls) {
                st.add("wardrobe", obj("id", String.valueOf(st.nextId()), "userId", uid(r), "picUrl", url.getAsString(),
                    "catgCode", r.str("catgCode")));
            }
            return null;
        });
        on("member/v3/app/wardrobe/deletePic", r -> {
            JsonArray ids = r.list("picIds");
            st.remove("wardrobe", w -> mine(w, r) && ids.contains(new JsonPrimitive(s(w, "id"))));
            return null;
        });
        on("member/v3/app/wardrobe/movePic", r -> {
            JsonArray ids = r.list("picIds");
            String code = r.need("catgCode");
            for (JsonObject w : st.rows("wardrobe", w -> mine(w, r) && ids.contains(new JsonPrimitive(s(w, "id"))))) {
                w.addProperty("catgCode", code);
            }
            return null;
        });
        on("member/v3/app/wardrobe/createTask", r -> obj("fakeId", s(task(r, 1000, "wardrobe", null), "fakeId")));
    }
}
