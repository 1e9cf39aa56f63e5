package app.ble.device;

import static app.ble.device.MirrorHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import app.media.ClickThrottle;

import com.solmezo.motion.R;
import com.solmezo.motion.ui.control.ControlPrivateActivity;
import com.solmezo.motion.util.device.DeviceManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mirror.BleMirror;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import shared.motion.app.util.mirror.command.CourseCommand;

/**
 * The app finds the stand-in mirror over Bluetooth LE and binds it; a course's id and a
 * control screen's command reach it as the frames the app builds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MirrorBindTest {

    private final List<String> received = Collections.synchronizedList(new ArrayList<>());
    private BleMirror mirror;

    @Before
    public void bindMirror() {
        mirror = MirrorHarness.bind();
        DeviceManager.Companion.getInstance().addDeviceMessageListener(received::add);
    }

    @Test
    public void findsAndBindsTheMirror() {
        assertTrue(DeviceManager.Companion.getInstance().isConnected());
        assertTrue(mirror.frames.contains("F3030101FF"));
        assertTrue(mirror.frames.contains("F3030102FF"));
        // the id the mirror answered "01","01" with, as BleManager keeps it
        assertEquals("4D4952524F5230303031", DeviceManager.Companion.getInstance().getDeviceId());
    }

    @Test
    public void courseIdReachesTheMirrorAsItsCommandFrame() {
        // a screen that stops listening once it has the answer it waits for: the one listening after it hears that answer too
        DeviceManager manager = DeviceManager.Companion.getInstance();
        StringCallback[] once = new StringCallback[1];
        once[0] = message -> {
            if (message.equals("f40503030131ff")) manager.removeDeviceMessageListener(once[0]);
        };
        manager.addDeviceMessageListener(once[0]);
        List<String> after = Collections.synchronizedList(new ArrayList<>());
        manager.addDeviceMessageListener(after::add);
        CourseCommand.INSTANCE.send("F123");
        // "F3", 8 bytes, type 03, sub-code 03, command 01, the hex of "F123", "FF"
        waitFor(() -> mirror.frames.contains("F30803030146313233FF"));
        waitFor(() -> received.contains("f40503030131ff"));
        waitFor(() -> after.contains("f40503030131ff"));
    }

    @Test
    public void controlScreenCommandReachesTheMirror() {
        // the private class control screen's volume up: "F3DC0107" with value "01"
        Intent course = new Intent(RuntimeEnvironment.getApplication(), ControlPrivateActivity.class)
                .putExtra("title", "Yoga").putExtra("idType", "1").putExtra("id", "301");
        ControlPrivateActivity screen = Robolectric.buildActivity(ControlPrivateActivity.class, course).setup().get();
        ClickThrottle.lastClickTime = 0;
        screen.findViewById(R.id.iv_volume_jia).performClick();
        waitFor(() -> mirror.frames.contains("F306DC01073031FF"));
        waitFor(() -> received.contains("f405dc010730ff"));
    }
}
