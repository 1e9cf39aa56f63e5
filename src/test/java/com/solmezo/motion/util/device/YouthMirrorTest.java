package com.solmezo.motion.util.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import app.bluetooth.provision.AppContextHolder;
import app.device.command.DeviceCommand05;
import com.blankj.utilcode.util.Utils;
import com.solmezo.motion.base.BaseManagerActivity;
import com.solmezo.motion.entity.DeviceConnectMessageBean;
import com.solmezo.motion.entity.YouthConnectMessageBean;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import f.e0.c.c.ScanTask;
import mirror.LanMirror;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The youth model over the LAN: the stand-in peer listens on this machine.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class YouthMirrorTest {

    /** The screen on top, which DeviceManager shows and hides its waiting dialog on. */
    public static class HostActivity extends BaseManagerActivity {
        @Override
        public void showWaiting(boolean show) {
        }

        @Override
        public void hideWaiting() {
        }

        @Override
        public void logoutUnauthorized() {
        }
    }

    private static LanMirror mirror;

    @BeforeClass
    public static void startMirror() throws Exception {
        mirror = new LanMirror("YUPP-MS-21E1", "A1B2C3D4E5F6", 300).start("127.0.0.1");
    }

    @Before
    public void startApp() {
        // what the app's start does before any screen (MyApplication, GetContent)
        Utils.init(RuntimeEnvironment.getApplication());
        AppContextHolder.getInstance().setContext(RuntimeEnvironment.getApplication());
    }

    @AfterClass
    public static void stopMirror() throws Exception {
        mirror.close();
    }

    @Test
    public void connectsOverTheSocketAndKeepsTheHeartbeat() throws Exception {
        Robolectric.buildActivity(HostActivity.class).setup();
        DeviceManager manager = DeviceManager.Companion.getInstance();
        manager.setConnectInfo(new DeviceConnectMessageBean.DeviceConnectBuilder()
                .buildConnectType(1)
                .buildYouthConnectMessage(new YouthConnectMessageBean("127.0.0.1", LanMirror.DEVICE_PORT))
                .build());
        waitFor(() -> manager.getDeviceType() == 1);

        // the id the mirror answered "01","01" with, as the youth device keeps it
        assertEquals("413142324333443445354636", manager.getDeviceId());
        assertTrue(mirror.frames.contains("F30004010100FF"));
        waitFor(() -> mirror.heartbeats.get() > 0);

        // a course's fake number goes out framed with its two-byte length
        DeviceCommand05.sendFakeNumber("77");
        waitFor(() -> mirror.frames.contains("F300060305013737FF"));

        // the mirror switched off closes its end: the app lets it go at once, not at the heartbeat's timeout (20 s on)
        long off = SystemClock.uptimeMillis();
        mirror.close();
        waitFor(() -> manager.getDeviceType() == -1);
        assertTrue(SystemClock.uptimeMillis() - off < 10000);
    }

    /** The LAN scan probes an address whose port is open but never answers: after its 2 s it lets the connection go. */
    @Test
    public void scanLetsGoOfAnAddressThatNeverAnswers() throws Exception {
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            new ScanTask("127.0.0.1", silent.getLocalPort(), () -> { }, "probe", new Handler(Looper.getMainLooper())).run();
            Socket probed = silent.accept();
            probed.setSoTimeout(1000);
            // the probe, framed with its two-byte length, then the end of the stream
            assertEquals(7, probed.getInputStream().readAllBytes().length);
        }
    }

    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
