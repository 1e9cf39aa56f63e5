package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ServerTest {

    private Server server;

    @Before
    public void start() throws Exception {
        server = new Server(0, Server.readSeed(null)).start();
    }

    @After
    public void stop() {
        server.stop();
    }

    private JsonObject call(String method, String path, String token, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/api/" + path)
            .openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("Authorization", token);
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
            .getAsJsonObject();
    }

    /** Signs in with the code the server writes to its log, giving the token. */
    private String signIn(String mobile) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        try {
            call("POST", "user/v3/app/sms/send", null, "mobile=" + mobile);
        } finally {
            System.setOut(out);
        }
        Matcher m = Pattern.compile(mobile + ": code (\\d+)").matcher(log.toString());
        assertTrue(m.find());
        JsonObject r = call("POST", "user/v3/app/login/sms", null, "mobile=" + mobile + "&smsCode=" + m.group(1));
        assertEquals(200, r.get("code").getAsInt());
        return r.getAsJsonObject("data").get("token").getAsString();
    }

    @Test
    public void signInWithLoggedCodeGivesTokenTheProfileAccepts() throws Exception {
        String token = signIn("13800000002");
        JsonObject r = call("GET", "user/v3/app/info", token, null);
        assertEquals(200, r.get("code").getAsInt());
        assertEquals("13800000002", r.getAsJsonObject("data").get("mobile").getAsString());
        JsonObject wrong = call("POST", "user/v3/app/login/sms", null, "mobile=13800000002&smsCode=000000x");
        assertEquals(10003, wrong.get("code").getAsInt());
    }

    @Test
    public void badOrMissingTokenGets401() throws Exception {
        assertEquals(401, call("GET", "user/v3/app/info", "not-a-token", null).get("code").getAsInt());
        assertEquals(401, call("POST", "course/v3/app/index/recommend", null, "").get("code").getAsInt());
    }

    @Test
    public void reservingShowsInMyCoursesAndTwiceGives500004() throws Exception {
        String token = signIn("13800000003");
        assertEquals(200, call("POST", "living/v2/app/schedule/reserve", token, "id=501").get("code").getAsInt());
        String mine = call("POST", "living/v2/app/schedule/mine", token, "filterType=0").get("data").toString();
        assertTrue(mine.contains("\"id\":501"));
        assertEquals(500004, call("POST", "living/v2/app/schedule/reserve", token, "id=501").get("code").getAsInt());
        JsonObject info = call("GET", "living/v2/app/schedule/info/501", token, null).getAsJsonObject("data");
        assertEquals(2, info.get("currentNums").getAsInt());
        assertEquals(1, info.get("join").getAsInt());
    }

    @Test
    public void listsPageByPageIndexAndPageSize() throws Exception {
        String token = signIn("13800000001");
        JsonObject p1 = call("POST", "trainingplanapp/v3/trainingplan/list", token, "pageIndex=1&pageSize=2")
            .getAsJsonObject("data");
        JsonObject p2 = call("POST", "trainingplanapp/v3/trainingplan/list", token, "pageIndex=2&pageSize=2")
            .getAsJsonObject("data");
        assertEquals(3, p1.get("total").getAsInt());
        assertEquals(2, p1.getAsJsonArray("rows").size());
        assertEquals(1, p2.getAsJsonArray("rows").size());
    }

    @Test
    public void paidPlanStaysClosedUntilTheOrderIsPaid() throws Exception {
        String token = signIn("13800000001");
        String join = "trainingplanapp/v3/trainingplanuser/trainingPlanCourse/userAddPlan/602";
        assertEquals(403, call("POST", join, token, "").get("code").getAsInt());
        JsonObject order = call("GET", "trainingplanapp/v3/trainingplanuser/payOrder/602", token, null)
            .getAsJsonObject("data");
        assertTrue(order.get("needPay").getAsBoolean());
        JsonObject again = call("POST", "order/v3/app/order/continuePay", token, "orderId=" + order.get("orderId")
            .getAsString()).getAsJsonObject("data");
        assertTrue(again.get("needPay").getAsBoolean());
        server.markPaid(order.get("mchOrderNo").getAsString());
        assertEquals(200, call("POST", join, token, "").get("code").getAsInt());
    }

    @Test
    public void reservationsPostersAndPointsRecordsComeFromStateWithExchangeDatesInTheAppsUnits() throws Exception {
        String token = signIn("13800000001");
        call("POST", "living/v2/app/schedule/reserve", token, "id=501");
        call("POST", "course/v3/app/todo/reserve", token, "todoType=3&targetId=304");
        com.google.gson.JsonArray todos = call("POST", "course/v3/app/todo/list", token, "pageIndex=1&pageSize=10")
            .getAsJsonArray("data");
        assertEquals(2, todos.size());
        JsonObject booked = todos.get(0).getAsJsonObject(), toPay = todos.get(1).getAsJsonObject();
        assertEquals("Group HIIT", booked.get("title").getAsString());
        assertEquals(3600, booked.get("duration").getAsLong());
        assertEquals(3600, call("GET", "living/v2/app/schedule/info/501", token, null).getAsJsonObject("data")
            .get("duration").getAsLong());
        assertTrue(booked.get("free").getAsBoolean());
        assertEquals("Boxing basics", toPay.get("title").getAsString());
        assertEquals(3, toPay.get("todoType").getAsInt());
        assertTrue(!toPay.get("payed").getAsBoolean() && !toPay.get("free").getAsBoolean());

        assertEquals(2, call("GET", "sns/v2/poster/list?type=0", token, null).getAsJsonArray("data").size());
        JsonObject poster = call("GET", "sns/v2/poster/list?type=1", token, null).getAsJsonArray("data")
            .get(0).getAsJsonObject();
        assertEquals(1, poster.get("type").getAsInt());

        long before = System.currentTimeMillis();
        call("POST", "member/v3/app/points/commodity/exchange", token, "id=901");
        call("GET", "statistical/v3/statistical/statistical/addPoint?source=share", token, null);
        com.google.gson.JsonArray points = call("POST", "member/v3/app/points/record/list", token, "pageIndex=1")
            .getAsJsonArray("data");
        assertEquals(3, points.size());
        assertTrue(points.toString().contains("\"name\":\"Water bottle\",\"coverImage\":\"\",\"type\":1,\"value\":\"200\""));
        assertTrue(points.toString().contains("\"type\":0,\"value\":\"10\""));
        assertEquals("300", points.get(2).getAsJsonObject().get("value").getAsString());

        // Exchange readers take seconds; product orders' crtOrderTime and the process' crtDate milliseconds.
        JsonObject row = call("POST", "member/v3/app/points/exchange/list", token, "pageIndex=1")
            .getAsJsonObject("data").getAsJsonArray("rows").get(0).getAsJsonObject();
        long seconds = row.get("exchangeDate").getAsLong();
        assertTrue(seconds >= before / 1000 && seconds <= System.currentTimeMillis() / 1000);
        String id = row.get("id").getAsString();
        assertEquals(seconds, call("POST", "member/v3/app/points/exchange/detail/" + id, token, "")
            .getAsJsonObject("data").get("crtDate").getAsLong());
        assertEquals(seconds * 1000, call("GET", "order/v3/app/order/product/list", token, null).getAsJsonObject("data")
            .getAsJsonArray("data").get(0).getAsJsonObject().get("crtOrderTime").getAsLong());
        assertEquals(seconds * 1000, call("GET", "order/v3/app/order/process?orderId=" + id, token, null)
            .getAsJsonObject("data").get("crtDate").getAsLong());
    }

    @Test
    public void memberOnlyCourseIsClosedToANonMember() throws Exception {
        assertEquals(403, call("POST", "course/v3/app/mirror/join", signIn("13800000002"), "id=302")
            .get("code").getAsInt());
        JsonObject ok = call("POST", "course/v3/app/mirror/join", signIn("13800000001"), "id=302");
        assertEquals(200, ok.get("code").getAsInt());
        assertTrue(ok.getAsJsonObject("data").get("id").getAsString().length() > 5);
    }
}
