package com.solmezo.motion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.ble.device.MirrorHarness;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.gson.JsonObject;
import com.solmezo.motion.mvvm.customView.mirrorPager.mirrorButton.MirrorButton;
import com.solmezo.motion.dialog.TipDialog;
import com.solmezo.motion.mvvm.ui.activity.MyReserveActivity;
import com.solmezo.motion.mvvm.ui.dialog.CloseCourseDialog;
import com.solmezo.motion.mvvm.ui.activity.deviceController.DeviceChangeWindowActivity;
import com.solmezo.motion.ui.LiveReadyActivity;
import com.solmezo.motion.ui.MyCourseNewActivity;
import com.solmezo.motion.ui.MultiFragmentActivity;
import com.solmezo.motion.ui.MyLiveActivity;
import com.solmezo.motion.ui.WebViewActivity;
import com.solmezo.motion.ui.control.ControlChallengeActivity;
import com.solmezo.motion.ui.control.ControlGroupActivity;
import com.solmezo.motion.ui.control.ControlLiveActivity;
import com.solmezo.motion.ui.control.ControlPrivateActivity;
import com.solmezo.motion.ui.course.InfoSignGroupCourseTeacherActivity;
import com.solmezo.motion.ui.course.InfoGroupCourseActivity;
import com.solmezo.motion.ui.course.InfoPrivateCourseNewActivity;
import com.solmezo.motion.ui.course.InfoSignGroupCourseUserActivity;
import com.solmezo.motion.ui.course.InfoSignPrivateCourseTeacherActivity;
import com.solmezo.motion.ui.course.InfoSignPrivateCourseUserActivity;
import com.solmezo.motion.ui.home.CommonFragmentHolderActivity;
import com.solmezo.motion.ui.home.HomeActivity;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;

import mirror.BleMirror;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Classes on the mirror and their remote control: live classes, starting a scheduled class, challenges,
 * their control screens and the participants' windows.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassControlJobsTest extends UserFlow {

    private static final String COACH = "13900000001";
    private static final String CHEN = "13800000002";

    /** The frame sendRaw builds: "F3", the byte count, the codes, the hex of the value, "FF". */
    static String frame(String codes, String value) {
        StringBuilder body = new StringBuilder(codes);
        for (byte b : value.getBytes(StandardCharsets.UTF_8)) body.append(String.format("%02X", b & 0xff));
        return String.format("F3%02X%sFF", body.length() / 2 + 1, body);
    }

    /** The last task the server holds for a user. */
    private JsonObject lastTask(String userId) {
        JsonObject last = null;
        for (var t : server.table("tasks")) {
            if (t.getAsJsonObject().get("userId").getAsString().equals(userId)) last = t.getAsJsonObject();
        }
        return last;
    }

    private JsonObject row(String table, String key, String value) {
        for (var t : server.table(table)) {
            if (t.getAsJsonObject().has(key) && t.getAsJsonObject().get(key).getAsString().equals(value)) {
                return t.getAsJsonObject();
            }
        }
        return null;
    }

    /** The device tab's button of that title. */
    private static MirrorButton button(View root, String title) {
        for (MirrorButton b : all(root, MirrorButton.class, new ArrayList<>())) {
            if (title.equals(b.getTitle())) return b;
        }
        return null;
    }

    /** What the page in a bridge web view sends: a call of one of the app's handlers with its data. */
    private static void page(BridgeWebView web, String handler, JsonObject data) {
        JsonObject message = new JsonObject();
        message.addProperty("handlerName", handler);
        message.addProperty("data", data.toString());
        web.new NativeSide().send(message.toString());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static JsonObject jump(int type, String... params) {
        JsonObject p = new JsonObject();
        for (int i = 0; i < params.length; i += 2) p.addProperty(params[i], params[i + 1]);
        JsonObject data = new JsonObject();
        data.addProperty("type", type);
        data.add("params", p);
        return data;
    }

    /** The screen of that class the app starts next, shown (screens started on the way are passed by). */
    private static <T extends Activity> T openLatest(Class<T> screen) throws InterruptedException {
        Intent[] found = {null};
        waitFor(() -> {
            for (Intent i = nextStarted(); i != null; i = nextStarted()) {
                if (i.getComponent().getClassName().equals(screen.getName())) found[0] = i;
            }
            return found[0] != null;
        }, screen.getName());
        return Robolectric.buildActivity(screen, found[0]).setup().get();
    }

    private static void confirmDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets a second pass and lays the screen out again (frames wait for the test's clock). */
    private static void idle(Activity screen) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View decor = screen.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, decor.getWidth(), decor.getHeight());
    }

    /** The row of the list that shows the text, scrolled to and laid out. */
    private static View rowWith(Activity screen, RecyclerView list, String text) throws InterruptedException {
        View[] found = {null};
        waitFor(() -> {
            for (int i = 0; found[0] == null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                idle(screen);
                View row = list.getLayoutManager().findViewByPosition(i);
                if (row != null && texts(row).contains(text)) found[0] = row;
            }
            return found[0] != null;
        }, text);
        return found[0];
    }

    /** The coach signs in on his mine tab; the class is given a row dated today, so his lists show it first. */
    private HomeActivity coachsMineTab(String schedule) throws Exception {
        JsonObject today = row("schedules", "id", schedule);
        today.addProperty("date", java.time.LocalDate.now().toString());
        server.add("schedules", today.toString());
        enterCode(COACH);
        HomeActivity.Companion.startWithTab(open(HomeActivity.class), HomeActivity.TAB_MINE, -1);
        HomeActivity mine = Robolectric.buildActivity(HomeActivity.class, nextStarted()).setup().get();
        idle(mine);
        return mine;
    }

    /** From the mine tab, his courses, the class of that title, and its start. */
    private static void startsFromHisCourses(HomeActivity mine, String title, Class<? extends Activity> screen, int close)
            throws InterruptedException {
        tap(mine.findViewById(R.id.ll_home_mine_course));
        MyCourseNewActivity courses = open(MyCourseNewActivity.class);
        idle(courses);
        tap(rowWith(courses, courses.findViewById(R.id.rv_me_course), title).findViewById(R.id.layout_item_root));
        Activity teacher = open(screen);
        // the page as drawn: its title and its close (the title can come before the page's first frame)
        waitFor(() -> texts(teacher.getWindow().getDecorView()).contains(title) && shows(teacher.findViewById(close)), title + " and its close");
        tap(teacher.findViewById(R.id.btn_start_course));
    }

    /**
     * A student starts her booked group class on her mirror; its coach starts it from his courses, its control opens,
     * he puts her window on the mirror; the device tab's windows screen shows her chosen and refuses an empty choice.
     * A member who buys out another of his classes finds its invite on the class's page.
     */
    @Test
    public void groupClassStartsOnTheMirrorAndItsCoachPicksTheWindows() throws Exception {
        BleMirror mirror = MirrorHarness.bind();
        JsonObject boxing = row("schedules", "id", "501");
        boxing.addProperty("id", 511);
        boxing.addProperty("title", "Group boxing");
        boxing.addProperty("buyOutPrice", 0);
        server.add("schedules", boxing.toString());

        // Chen booked class 501: she starts it (the screen her order row opens)
        enterCode(CHEN);
        Intent booked = new Intent(RuntimeEnvironment.getApplication(), InfoSignGroupCourseUserActivity.class)
                .putExtra("id", "501").putExtra("orderType", 1).putExtra("overClassBegin", 0);
        InfoSignGroupCourseUserActivity student = Robolectric.buildActivity(InfoSignGroupCourseUserActivity.class, booked)
                .setup().get();
        waitFor(() -> texts(student.getWindow().getDecorView()).contains("Group HIIT"));
        assertTrue(shows(student.findViewById(R.id.iv_info_group_course_user_close)));
        tap(student.findViewById(R.id.btn_start_course));
        waitFor(() -> lastTask("1002") != null);
        assertEquals(15, lastTask("1002").get("type").getAsInt());
        String studentFake = lastTask("1002").get("fakeId").getAsString();
        waitFor(() -> mirror.frames.contains(frame("030808", studentFake)), mirror.frames);
        Intent control = nextStarted();
        assertEquals(ControlGroupActivity.class.getName(), control.getComponent().getClassName());
        assertEquals("student", control.getStringExtra("userType"));
        assertTrue(row("roomUsers", "key", "501>1002") != null);

        // the coach: mine tab, his courses, the class, start
        HomeActivity home = coachsMineTab("501");
        startsFromHisCourses(home, "Group HIIT", InfoSignGroupCourseTeacherActivity.class, R.id.iv_info_group_course_teacher_close);
        waitFor(() -> lastTask("2001") != null);
        assertEquals(7, lastTask("2001").get("type").getAsInt());
        String coachFake = lastTask("2001").get("fakeId").getAsString();
        waitFor(() -> mirror.frames.contains(frame("030801", coachFake)), mirror.frames);

        // his control: the participants' tab lists Chen; sync with nobody chosen sends nothing, then with her
        ControlGroupActivity group = open(ControlGroupActivity.class);
        idle(group);
        RecyclerView users = group.findViewById(R.id.rv_group_control);
        waitFor(() -> users.getAdapter().getItemCount() > 0);
        idle(group);
        assertTrue(texts(users), texts(users).contains("Chen"));
        com.flyco.tablayout.SlidingTabLayout tabs = group.findViewById(R.id.tab_home_course);
        for (int i = 0; i < tabs.getTabCount(); i++) assertTrue(tabs.getTitleView(i).getCurrentTextColor() != android.graphics.Color.WHITE);
        int before = mirror.frames.size();
        tap(group.findViewById(R.id.btn_synchronization));
        idle(group);
        assertTrue(mirror.frames.toString(), mirror.frames.subList(before, mirror.frames.size()).stream()
                .noneMatch(f -> f.startsWith("DC", 4)));
        tap(users.getChildAt(0));
        tap(group.findViewById(R.id.btn_synchronization));
        waitFor(() -> row("roomUsers", "key", "501>1002").has("focus")
                && row("roomUsers", "key", "501>1002").get("focus").getAsBoolean());
        waitFor(() -> mirror.frames.contains("F306DC02043030FF"), mirror.frames);

        // the device tab: the class's windows button shows her window, chosen; unchosen, sync is refused and she stays
        HomeActivity.Companion.startWithTab(home, HomeActivity.TAB_DEVICE, -1);
        HomeActivity device = Robolectric.buildActivity(HomeActivity.class, nextStarted()).setup().get();
        MirrorButton[] windows = {null};
        waitFor(() -> (windows[0] = button(device.getWindow().getDecorView(), "Windows")) != null);
        tap(windows[0]);
        DeviceChangeWindowActivity change = open(DeviceChangeWindowActivity.class);
        RecyclerView people = change.findViewById(R.id.device_list);
        waitFor(() -> people.getAdapter().getItemCount() == 1);
        idle(change);
        TextView window = change.findViewById(R.id.tv_device_change_window_user_1);
        assertEquals("Chen", window.getText().toString());
        tap(people.getChildAt(0));
        assertEquals(View.INVISIBLE, window.getVisibility());
        tap(change.findViewById(R.id.btn_synchronize));
        idle(change);
        assertTrue(row("roomUsers", "key", "501>1002").get("focus").getAsBoolean());

        // Lin buys out class 511 (free for him) from its page; the class's own page, from his reservations, offers the invite
        HomeActivity lin = signIn();
        InfoGroupCourseActivity.Companion.getLauncher().start(lin, "511", false, null, null);
        InfoGroupCourseActivity offer = open(InfoGroupCourseActivity.class);
        waitFor(() -> texts(offer.getWindow().getDecorView()).contains("Group boxing"));
        tap(offer.findViewById(R.id.tv_sign_private_bao));
        View[] confirm = {null};
        waitFor(() -> offer.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof TipDialog
                && f.getView() != null && (confirm[0] = f.getView().findViewById(R.id.tv_right)) != null), "buy-out dialog");
        tap(confirm[0]);
        waitFor(() -> row("reservations", "scheduleId", "511") != null, "bought out");
        tap(tab(lin, HomeActivity.TAB_MINE).findViewById(R.id.ll_subscribe_item));
        MyReserveActivity reservations = open(MyReserveActivity.class);
        tap(rowWith(reservations, reservations.findViewById(R.id.rv_my_reserve), "Group boxing").findViewById(R.id.btn_order));
        InfoSignGroupCourseUserActivity bought = open(InfoSignGroupCourseUserActivity.class);
        waitFor(() -> texts(bought.getWindow().getDecorView()).contains("Group boxing"));
        assertTrue(shows(bought.findViewById(R.id.ib_include_invitation)));
    }

    /** The coach's control of a group class, turned (recreated by the system), shows its participants and chosen window again. */
    @Test
    public void groupClassControlTurnedShowsItsParticipantsAgain() throws Exception {
        server.add("roomUsers", "{\"key\": \"501>1002\", \"roomId\": \"501\", \"userId\": \"1002\", \"focus\": true}");
        HomeActivity home = coachsMineTab("501");
        Intent control = new Intent(home, ControlGroupActivity.class).putExtra("userType", "teacher").putExtra("id", "501")
                .putExtra("taskID", "501").putExtra("title", "Group HIIT");
        org.robolectric.android.controller.ActivityController<ControlGroupActivity> screen =
                Robolectric.buildActivity(ControlGroupActivity.class, control).setup();
        idle(screen.get());
        RecyclerView users = screen.get().findViewById(R.id.rv_group_control);
        waitFor(() -> users.getAdapter().getItemCount() > 0);
        ControlGroupActivity turned = turned(screen.get());
        TextView chosen = turned.findViewById(R.id.tv_user_1);
        waitFor(() -> ((RecyclerView) turned.findViewById(R.id.rv_group_control)).getAdapter().getItemCount() == 1
                && "Chen".equals(chosen.getText().toString()), "Chen listed and chosen");
        assertTrue(turned.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof com.solmezo.motion.ui.control.ControlGroupActionFragment && f.getView() != null));
    }

    /** The coach's studio sale list, turned (recreated by the system), lists his session again, and a date tapped reloads it. */
    @Test
    public void studioSaleListTurnedListsItsSessionAgain() throws Exception {
        coachsMineTab("505");
        org.robolectric.android.controller.ActivityController<com.solmezo.motion.mvvm.ui.activity.CooperationSellActivity> screen =
                Robolectric.buildActivity(com.solmezo.motion.mvvm.ui.activity.CooperationSellActivity.class).setup();
        waitFor(() -> texts(screen.get().getWindow().getDecorView()).contains("Studio session"), "studio session listed");
        com.solmezo.motion.mvvm.ui.activity.CooperationSellActivity turned = turned(screen.get());
        waitFor(() -> texts(turned.getWindow().getDecorView()).contains("Studio session"), "listed, turned");
        int loads = log().split("schedule/personal1/list").length;
        tap(turned.binding.recyclerView.getChildAt(1));
        waitFor(() -> log().split("schedule/personal1/list").length > loads, "the tapped date's sessions");
    }

    /**
     * A member joins a live class on her mirror from the live menu, turns its volume up from its control and leaves
     * it; its coach opens it from his lives and goes live from the ready screen.
     */
    @Test
    public void liveClassIsJoinedOnTheMirrorAndItsCoachGoesLive() throws Exception {
        BleMirror mirror = MirrorHarness.bind();
        HomeActivity home = signIn();
        tap(menu(home, "direct_seeding"));
        Activity lives = open(CommonFragmentHolderActivity.class);
        idle(lives);
        BridgeWebView page = lives.findViewById(R.id.wb_course_live);
        page(page, "jsCallJump", jump(9, "classid", "503", "coachid", "2001", "groupName", "Live yoga"));
        waitFor(() -> lastTask("1001") != null);
        assertEquals(16, lastTask("1001").get("type").getAsInt());
        String fake = lastTask("1001").get("fakeId").getAsString();
        waitFor(() -> mirror.frames.contains(frame("030901", fake)), mirror.frames);
        assertTrue(row("roomUsers", "key", "503>1001") != null);

        ControlLiveActivity control = open(ControlLiveActivity.class);
        assertEquals("Live yoga", ((TextView) control.findViewById(R.id.tv_base_title_title)).getText().toString());
        tap(control.findViewById(R.id.iv_volume_jia));
        waitFor(() -> mirror.frames.contains("F305E7033031FF"), mirror.frames);
        tap(control.findViewById(R.id.iv_course_close));
        confirmDialog();
        waitFor(() -> mirror.frames.contains("F304E70200FF"), mirror.frames);
        assertEquals(null, row("roomUsers", "key", "503>1001"));

        // the coach: his lives (today's), the class's page, going live
        tap(coachsMineTab("503").findViewById(R.id.ll_home_mine_live));
        MyLiveActivity myLives = open(MyLiveActivity.class);
        RecyclerView list = myLives.findViewById(R.id.rv_mine_live);
        tap(rowWith(myLives, list, "Live yoga"));
        WebViewActivity details = open(WebViewActivity.class);
        idle(details);
        page(details.findViewById(R.id.html_web_view), "jsCallJump",
                jump(9, "coachid", "2001", "groupName", "Live yoga"));
        LiveReadyActivity ready = openLatest(LiveReadyActivity.class);
        assertEquals("Live yoga", ((TextView) ready.findViewById(R.id.tv_live_ready_title)).getText().toString());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO);
        tap(ready.findViewById(R.id.tv_live_ready_start));
        Intent room = nextStarted();
        assertEquals(WebViewActivity.class.getName(), room.getComponent().getClassName());
        assertTrue(room.toUri(0), room.toUri(0).contains("streamId%3Dstream-503")
                || String.valueOf(room.getExtras()).contains("streamId=stream-503"));
    }

    /**
     * A member books a private class from its page and, once its order is paid, starts it on the mirror from its own page
     * (his reservations, its join); its coach starts
     * it from his courses; its control closes it on the server and the mirror, and the close dialog that follows ends
     * the control.
     */
    @Test
    public void privateClassIsStartedAndClosedByItsCoach() throws Exception {
        BleMirror mirror = MirrorHarness.bind();
        // Lin books class 502 from its page (his coach's private classes) and pays its order (here by the test's own
        // call); the booked dialog's way on to his reservations, its join, its page with its coach and title, its start
        tap(menu(signIn(), "private_education"));
        Activity classes = open(CommonFragmentHolderActivity.class);
        tap(rowWith(classes, classes.findViewById(R.id.rv_course_private_new_assign_coach), "Private strength"));
        InfoPrivateCourseNewActivity booking = open(InfoPrivateCourseNewActivity.class);
        page(booking.findViewById(R.id.html_web_view), "jsCreateOrder", new JsonObject());
        View[] reservationsLink = {null};
        waitFor(() -> booking.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof TipDialog
                && f.getView() != null && (reservationsLink[0] = f.getView().findViewById(R.id.tv_right)) != null), "booked dialog");
        server.markPaid(held("orders", o -> o.has("todoType") && "502".equals(o.get("relationId").getAsString()))
                .get(0).get("mchOrderNo").getAsString());
        tap(reservationsLink[0]);
        MyReserveActivity reservations = open(MyReserveActivity.class);
        tap(rowWith(reservations, reservations.findViewById(R.id.rv_my_reserve), "Private strength").findViewById(R.id.btn_order));
        InfoSignPrivateCourseUserActivity member = open(InfoSignPrivateCourseUserActivity.class);
        waitFor(() -> "Private strength".contentEquals(((TextView) member.findViewById(R.id.tv_title)).getText()), "his class's page");
        assertEquals("Coach Wang", ((TextView) member.findViewById(R.id.tv_teacher_name)).getText().toString());
        // its page opens the charge popup, which holds the buy popup page, and the popup closes itself
        BridgeWebView popup = member.findViewById(R.id.html_web_view_pop);
        page(member.findViewById(R.id.html_web_view), "jsOpenPopup", new JsonObject());
        assertEquals(View.VISIBLE, popup.getVisibility());
        assertTrue(String.valueOf(shadowOf(popup).getLastLoadedUrl()), String.valueOf(shadowOf(popup).getLastLoadedUrl())
                .contains("/html/buyPopup.html"));
        page(popup, "jsClosePopup", new JsonObject());
        waitFor(() -> popup.getVisibility() == View.GONE, "the popup closed");
        page(member.findViewById(R.id.html_web_view), "jsCallStart", new JsonObject());
        waitFor(() -> lastTask("1001") != null);
        assertEquals(14, lastTask("1001").get("type").getAsInt());
        String memberFake = lastTask("1001").get("fakeId").getAsString();
        waitFor(() -> mirror.frames.contains(frame("030708", memberFake)), mirror.frames);
        assertEquals("student", openLatest(ControlPrivateActivity.class).getIntent().getStringExtra("idType"));
        assertTrue(row("roomUsers", "key", "502>1001") != null);

        startsFromHisCourses(coachsMineTab("502"), "Private strength", InfoSignPrivateCourseTeacherActivity.class,
                R.id.iv_info_private_course_teacher_close);
        waitFor(() -> lastTask("2001") != null);
        assertEquals(8, lastTask("2001").get("type").getAsInt());
        String fake = lastTask("2001").get("fakeId").getAsString();
        waitFor(() -> mirror.frames.contains(frame("030701", fake)), mirror.frames);

        ControlPrivateActivity control = openLatest(ControlPrivateActivity.class);
        assertEquals(1, row("schedules", "id", "502").get("living").getAsInt());
        int before = mirror.frames.size();
        tap(control.findViewById(R.id.iv_finish));
        confirmDialog();
        waitFor(() -> mirror.frames.subList(before, mirror.frames.size()).contains("F305DC010300FF"), mirror.frames);
        assertEquals(0, row("schedules", "id", "502").get("living").getAsInt());
        // five seconds on, the close dialog; its confirm ends the control
        waitFor(() -> !control.getSupportFragmentManager().getFragments().isEmpty(), "close dialog");
        CloseCourseDialog closed = (CloseCourseDialog) control.getSupportFragmentManager().getFragments().get(0);
        tap(closed.requireView().findViewById(R.id.btn_confirm));
        assertTrue(control.isFinishing());
    }

    /** A challenge started from the challenges page (its home menu) goes to the mirror; its control turns the volume up. */
    @Test
    public void challengeStartsOnTheMirrorAndIsControlled() throws Exception {
        BleMirror mirror = MirrorHarness.bind();
        HomeActivity home = signIn();
        tap(menu(home, "challenge_round"));
        MultiFragmentActivity challenges = open(MultiFragmentActivity.class);
        idle(challenges);  // the page's handler is registered a second after the page
        page(challenges.findViewById(R.id.bw_course_challenge), "jsCallJump",
                jump(12, "championId", "801", "championItemId", "8011"));
        waitFor(() -> lastTask("1001") != null);
        assertEquals(28, lastTask("1001").get("type").getAsInt());
        assertEquals("8011", lastTask("1001").get("relationId").getAsString());
        String fake = lastTask("1001").get("fakeId").getAsString();
        waitFor(() -> mirror.frames.contains(frame("030A01", fake)), mirror.frames);

        ControlChallengeActivity control = openLatest(ControlChallengeActivity.class);
        int before = mirror.frames.size();
        tap(control.findViewById(R.id.iv_volume_jia));
        waitFor(() -> mirror.frames.subList(before, mirror.frames.size()).contains("F304EB0201FF"), mirror.frames);
    }

    /** The live list, turned (recreated) and left within a second, shows one list and goes on running. */
    @Test
    public void liveListTurnedAndLeftAtOnce() throws Exception {
        Intent live = new Intent(RuntimeEnvironment.getApplication(), CommonFragmentHolderActivity.class).putExtra("detail", "direct_seeding");
        android.os.Bundle turned = new android.os.Bundle();
        Robolectric.buildActivity(CommonFragmentHolderActivity.class, live).setup().pause().stop().saveInstanceState(turned).destroy();
        Activity lives = Robolectric.buildActivity(CommonFragmentHolderActivity.class, live).setup(turned).get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, ((android.view.ViewGroup) lives.findViewById(R.id.fragment_container)).getChildCount());
    }
}
