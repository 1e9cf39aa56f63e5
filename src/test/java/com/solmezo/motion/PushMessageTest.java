package com.solmezo.motion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.BusUtils;
import com.solmezo.motion.mvvm.ui.activity.CourseDataShareActivity;
import com.solmezo.motion.mvvm.ui.activity.TogetherDataShareActivity;
import com.solmezo.motion.mvvm.ui.dialog.BloodRecommendDialog;
import com.solmezo.motion.ui.home.HomeActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

/** JPush custom messages of each type reach MyJPushMessageReceiver and post the app's events or open its screens. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    /** What the bus subscribers received, as "tag" or "tag:arg". */
    public static final List<String> POSTED = new ArrayList<>();

    public static class Recorder {
        public void exitPrivateCourse() { POSTED.add("bus_tag_exit_private_course"); }
        public void togetherControl() { POSTED.add("bus_tag_together_control"); }
        public void studentAdd(String room) { POSTED.add("bus_tag_student_status_course_add:" + room); }
        public void studentExit(String room) { POSTED.add("bus_tag_student_status_course_exit:" + room); }
        public void startPrivate(String room) { POSTED.add("bus_tag_start_private_course:" + room); }
    }

    private static final Recorder RECORDER = new Recorder();

    /** Does what the bus build plugin does for a subscriber: registers its methods by tag. */
    @BeforeClass
    public static void registerRecorder() throws Exception {
        Method register = BusUtils.class.getDeclaredMethod("registerBus4Test", String.class, String.class,
                String.class, String.class, String.class, boolean.class, String.class, int.class);
        register.setAccessible(true);
        String cls = Recorder.class.getName();
        register.invoke(null, "bus_tag_exit_private_course", cls, "exitPrivateCourse", "", "", false, "POSTING", 0);
        register.invoke(null, "bus_tag_together_control", cls, "togetherControl", "", "", false, "POSTING", 0);
        register.invoke(null, "bus_tag_student_status_course_add", cls, "studentAdd", "java.lang.String", "room", false, "POSTING", 0);
        register.invoke(null, "bus_tag_student_status_course_exit", cls, "studentExit", "java.lang.String", "room", false, "POSTING", 0);
        register.invoke(null, "bus_tag_start_private_course", cls, "startPrivate", "java.lang.String", "room", false, "POSTING", 0);
    }

    @After
    public void clear() {
        BusUtils.unregister(RECORDER);
        POSTED.clear();
    }

    /** Delivers a custom message whose extra carries {"data": "<data as a JSON string>"}, as the push SDK does. */
    private static void push(String data) throws Exception {
        Intent intent = new Intent(JPushInterface.ACTION_RECEIVE_MESSAGE)
                .putExtra(JPushInterface.EXTRA_MSG_ID, "1")
                .putExtra(JPushInterface.EXTRA_EXTRA, new org.json.JSONObject().put("data", data).toString());
        new MyJPushMessageReceiver().onReceive(RuntimeEnvironment.getApplication(), intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String nextScreen() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void eventTypesPostTheirBusTags() throws Exception {
        BusUtils.register(RECORDER);
        push("{\"type\":\"10\",\"status\":\"0\"}");
        push("{\"type\":\"19\",\"status\":\"0\"}");
        push("{\"type\":\"9\",\"status\":\"0\",\"data\":{\"roomId\":\"r9\"}}");
        push("{\"type\":\"8\",\"status\":\"0\",\"data\":{\"roomId\":\"r8\"}}");
        push("{\"type\":\"7\",\"status\":\"0\"}");
        push("{\"type\":\"13\",\"status\":\"0\"}");
        assertEquals(List.of("bus_tag_exit_private_course", "bus_tag_together_control",
                "bus_tag_student_status_course_add:r9", "bus_tag_student_status_course_exit:r8",
                "bus_tag_start_private_course:******"), POSTED);
        assertNull(nextScreen());
    }

    @Test
    public void screenTypesOpenTheirScreens() throws Exception {
        push("{\"type\":\"21\",\"status\":\"0\"}");
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(104, home.getIntExtra("home_tab", -1));
        push("{\"type\":\"23\",\"status\":\"0\"}");
        assertEquals(CourseDataShareActivity.class.getName(), nextScreen());
        push("{\"type\":\"24\",\"status\":\"0\"}");
        assertEquals(TogetherDataShareActivity.class.getName(), nextScreen());
    }

    @Test
    public void bloodAnalysisShowsTheRecommendationOverTheTopScreen() throws Exception {
        AppCompatActivity top = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        push("{\"type\":\"25\",\"status\":\"0\",\"recommendType\":2}");
        assertTrue(top.getSupportFragmentManager().getFragments().get(0) instanceof BloodRecommendDialog);
    }

    @Test
    public void messagesWithANonZeroStatusAreIgnored() throws Exception {
        BusUtils.register(RECORDER);
        push("{\"type\":\"10\",\"status\":\"1\"}");
        push("{\"type\":\"21\"}");
        assertTrue(POSTED.isEmpty());
        assertNull(nextScreen());
    }
}
