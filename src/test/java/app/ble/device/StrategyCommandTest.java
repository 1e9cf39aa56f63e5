package app.ble.device;

import static app.ble.device.MirrorHarness.waitFor;

import android.app.Application;

import com.solmezo.motion.util.homeDeviceController.DeviceControllerFactory;
import com.solmezo.motion.util.homeDeviceController.strategy.UserLeagueStrategy;

import mirror.BleMirror;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A scheduled class's fake number (J13) and the running task's controller command (J15) reach the
 * bound stand-in mirror.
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
}
