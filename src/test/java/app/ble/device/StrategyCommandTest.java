package app.ble.device;

import static app.ble.device.MirrorHarness.waitFor;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import app.ble.chain.DeviceCommandBase;

import com.solmezo.motion.util.homeDeviceController.DeviceControllerFactory;
import com.solmezo.motion.util.homeDeviceController.strategy.UserLeagueStrategy;

import java.util.Arrays;

import mirror.BleMirror;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A scheduled class's fake number, the running task's controller command and the home
 * tab's buttons reach the bound stand-in mirror.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StrategyCommandTest {

    private BleMirror mirror;

    @Before
    public void bindMirror() {
        mirror = MirrorHarness.bind();
    }

    @Test
    public void scheduledClassFakeNumberReachesTheMirror() {
        UserLeagueStrategy.Companion.sendFakeNumber("77");
        // type 03, sub-code 08, command 08, the hex of "77"
        waitFor(() -> mirror.frames.contains("F3060308083737FF"));
    }

    @Test
    public void taskControllerCommandReachesTheMirror() {
        // task type 14, a user's private class: its sensor switch is command 14, value "1"
        DeviceControllerFactory.Companion.getInstance().getController(14, null).enableSensor();
        waitFor(() -> mirror.frames.contains("F30503071431FF"));
    }

    @Test
    public void homeTabActionsSendTheRunningTasksFrames() {
        // task type 999, a video call: its frames are type 03, sub-code 10
        DeviceCommandBase call = DeviceControllerFactory.Companion.getInstance().getController(999, null);
        assertEquals("0310", call.prefix() + call.suffix());
        call.mute();
        call.muteMicrophone();
        call.enableBeauty();
        call.layoutSwitch();
        call.startCamera();
        waitFor(() -> mirror.frames.containsAll(Arrays.asList("F30503101732FF", "F30503101432FF",
                "F30503100E31FF", "F30503100731FF", "F30503101631FF")));
        // a game taken up again (type -2): pause is command 03, value "2"
        DeviceControllerFactory.Companion.getInstance().getController(-2, "21").pause();
        waitFor(() -> mirror.frames.contains("F30504210332FF"));
    }
}
