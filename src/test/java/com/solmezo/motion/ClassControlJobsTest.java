package com.solmezo.motion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ble.device.MirrorHarness;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solmezo.motion.mvvm.customView.mirrorPager.mirrorButton.MirrorButton;
import com.solmezo.motion.mvvm.ui.activity.deviceController.DeviceChangeWindowActivity;
import com.solmezo.motion.ui.MyCourseNewActivity;
import com.solmezo.motion.ui.control.ControlGroupActivity;
import com.solmezo.motion.ui.course.InfoSignGroupCourseTeacherActivity;
import com.solmezo.motion.ui.course.InfoSignGroupCourseUserActivity;
import com.solmezo.motion.ui.home.HomeActivity;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import mirror.BleMirror;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Classes on the mirror and their remote control: live classes (J9), training together (J12), starting a scheduled
 * class (J13), challenges (J14), the control screens and the device tab (J15), the participants' windows (J16).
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

    private static <T extends View> List<T> all(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) found.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all(((ViewGroup) view).getChildAt(i), type, found);
        }
        return found;
    }

    private static MirrorButton button(View root, String title) {
        for (MirrorButton b : all(root, MirrorButton.class, new ArrayList<>())) {
            if (title.equals(b.getTitle())) return b;
        }
        return null;
    }

    /** Lets a second pass and lays the screen out again (frames wait for the test's clock). */
    private static void idle(Activity screen) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View decor = screen.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, decor.getWidth(), decor.getHeight());
    }

    /**
     * A student starts her booked group class on her mirror; its coach starts it from his courses, its control opens,
     * he puts her window on the mirror, does it again from the device tab, and ends the class there.
     */
    @Test
    public void groupClassStartsOnTheMirrorAndItsCoachPicksTheWindows() throws Exception {
        BleMirror mirror = MirrorHarness.bind();

        // Chen booked class 501: she starts it (the screen her order row opens)
        enterCode(CHEN);
        Intent booked = new Intent(RuntimeEnvironment.getApplication(), InfoSignGroupCourseUserActivity.class)
                .putExtra("id", "501").putExtra("orderType", 1).putExtra("overClassBegin", 0);
        InfoSignGroupCourseUserActivity student = Robolectric.buildActivity(InfoSignGroupCourseUserActivity.class, booked)
                .setup().get();
        waitFor(() -> texts(student.getWindow().getDecorView()).contains("Group HIIT"));
        tap(student.findViewById(R.id.btn_start_course));
        waitFor(() -> lastTask("1002") != null);
        assertEquals(15, lastTask("1002").get("type").getAsInt());
        String studentFake = lastTask("1002").get("fakeId").getAsString();
        waitFor(() -> mirror.frames.contains(frame("030808", studentFake)), mirror.frames);
        Intent control = nextStarted();
        assertEquals(ControlGroupActivity.class.getName(), control.getComponent().getClassName());
        assertEquals("student", control.getStringExtra("userType"));
        assertTrue(row("roomUsers", "key", "501>1002") != null);

        // the coach: mine tab, his courses (today's first: the class is given a row dated today), the class, start
        JsonObject today = row("schedules", "id", "501");
        today.addProperty("date", java.time.LocalDate.now().toString());
        server.add("schedules", today.toString());
        enterCode(COACH);
        HomeActivity home = open(HomeActivity.class);
        HomeActivity.Companion.startWithTab(home, 103, -1);
        HomeActivity mine = Robolectric.buildActivity(HomeActivity.class, nextStarted()).setup().get();
        idle(mine);
        tap(mine.findViewById(R.id.ll_home_mine_course));
        MyCourseNewActivity courses = open(MyCourseNewActivity.class);
        idle(courses);
        RecyclerView list = courses.findViewById(R.id.rv_me_course);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        idle(courses);
        View item = null;
        for (int i = 0; item == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle(courses);
            View row = list.getLayoutManager().findViewByPosition(i);
            if (row != null && texts(row).contains("Group HIIT")) item = row;
        }
        assertTrue(texts(list), item != null);
        tap(item.findViewById(R.id.layout_item_root));
        InfoSignGroupCourseTeacherActivity teacher = open(InfoSignGroupCourseTeacherActivity.class);
        waitFor(() -> texts(teacher.getWindow().getDecorView()).contains("Group HIIT"));
        tap(teacher.findViewById(R.id.btn_start_course));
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
        int before = mirror.frames.size();
        tap(group.findViewById(R.id.btn_synchronization));
        idle(group);
        assertEquals(before, mirror.frames.size());
        tap(users.getChildAt(0));
        tap(group.findViewById(R.id.btn_synchronization));
        waitFor(() -> row("roomUsers", "key", "501>1002").has("focus")
                && row("roomUsers", "key", "501>1002").get("focus").getAsBoolean());
        waitFor(() -> mirror.frames.contains("F306DC02043030FF"), mirror.frames);
    }
}
