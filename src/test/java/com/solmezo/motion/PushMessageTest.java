package com.solmezo.motion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.SPUtils;
import com.solmezo.motion.listener.MyXMPushReceiver;
import com.solmezo.motion.mvvm.ui.activity.CourseDataShareActivity;
import com.solmezo.motion.mvvm.ui.activity.TogetherDataShareActivity;
import com.solmezo.motion.mvvm.ui.activity.deviceController.DeviceChangeWindowActivity;
import com.solmezo.motion.ui.MainActivity;
import com.solmezo.motion.ui.home.HomeActivity;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Set;

import cn.jpush.android.api.JPushInterface;

/** Push messages as the push SDKs deliver them, to the app's own bus subscribers and screens. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest extends UserFlow {

    /** Delivers a custom message whose extra carries {"data": "<data as a JSON string>"}, as the push SDK does. */
    private static void push(String data) throws Exception {
        Intent intent = new Intent(JPushInterface.ACTION_RECEIVE_MESSAGE)
                .putExtra(JPushInterface.EXTRA_MSG_ID, "1")
                .putExtra(JPushInterface.EXTRA_EXTRA, extra(data));
        new MyJPushMessageReceiver().onReceive(RuntimeEnvironment.getApplication(), intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String extra(String data) throws Exception {
        return new org.json.JSONObject().put("data", data).toString();
    }

    /** How often the participants' window reloaded its room's users. */
    private int reloads() {
        return log().split("GET /api/living/v2/app/room/user/info/42 ").length - 1;
    }

    /** Exit, together-start, student joined and student left reach the participants' window, which reloads its users. */
    @Test
    public void classEventsReachTheParticipantsWindow() throws Exception {
        signIn();
        ActivityController<DeviceChangeWindowActivity> window = Robolectric.buildActivity(DeviceChangeWindowActivity.class,
                new Intent().putExtra("mTaskId", 42L)).setup();
        waitFor(() -> reloads() == 1);
        String[] types = {"10", "19", "9", "8"};
        for (int i = 0; i < types.length; i++) {
            push("{\"type\":\"" + types[i] + "\",\"status\":\"0\",\"data\":{\"roomId\":\"r1\"}}");
            int expected = i + 2;
            waitFor(() -> reloads() == expected, types[i]);
        }
        // A start of a private class has no subscriber here, and a status other than 0 is ignored.
        push("{\"type\":\"7\",\"status\":\"0\",\"data\":{\"roomId\":\"r1\"}}");
        push("{\"type\":\"10\",\"status\":\"1\"}");
        push("{\"type\":\"13\",\"status\":\"0\"}");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        Thread.sleep(300);
        assertEquals(5, reloads());
        assertNull(nextScreen());
        window.pause().stop().destroy();
    }

    @Test
    public void screenTypesOpenTheirScreens() throws Exception {
        push("{\"type\":\"21\",\"status\":\"0\"}");
        Intent home = nextStarted();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(HomeActivity.TAB_MESSAGE, home.getIntExtra("home_tab", -1));
        push("{\"type\":\"23\",\"status\":\"0\"}");
        assertEquals(CourseDataShareActivity.class.getName(), nextScreen());
        push("{\"type\":\"24\",\"status\":\"0\"}");
        assertEquals(TogetherDataShareActivity.class.getName(), nextScreen());
        push("{\"type\":\"21\"}");
        assertNull(nextScreen());
    }

    /** A tapped notification opens the launcher; a MiPush one hands on its payload, which opens what it names. */
    @Test
    public void tappedNotificationsOpenTheAppAndWhatTheyName() throws Exception {
        SPUtils.getInstance("sp_first_open").put("sp_key_first_open", false);
        SPUtils.getInstance("sp_base_info").put("sp_key_is_sign_in", true);
        new MyJPushMessageReceiver().onNotifyMessageOpened(RuntimeEnvironment.getApplication(), null);
        assertEquals(MainActivity.class.getName(), nextScreen());

        MiPushMessage message = new MiPushMessage();
        message.getExtra().put("ext", extra("{\"type\":\"24\",\"status\":\"0\"}"));
        new MyXMPushReceiver().onNotificationMessageClicked(RuntimeEnvironment.getApplication(), message);
        Intent launcher = nextStarted();
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, launcher).setup();
        assertEquals(Set.of(HomeActivity.class.getName(), TogetherDataShareActivity.class.getName()),
                new java.util.HashSet<>(java.util.Arrays.asList(nextScreen(), nextScreen())));
    }

    /** A custom message whose extra has no JSON "data" field is ignored; the next one still opens its screen. */
    @Test
    public void aMessageWithoutItsDataIsIgnored() throws Exception {
        new MyJPushMessageReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent(JPushInterface.ACTION_RECEIVE_MESSAGE)
                .putExtra(JPushInterface.EXTRA_MSG_ID, "2").putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":\"23\",\"status\":\"0\"}"));
        push("{\"type\":\"23\",\"status\":\"0\"}");
        assertEquals(CourseDataShareActivity.class.getName(), nextScreen());
    }
}
