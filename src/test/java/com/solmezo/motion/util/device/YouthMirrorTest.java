package com.solmezo.motion.util.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import app.bluetooth.provision.AppContextHolder;
import app.device.command.DeviceCommand05;
import app.ui.artgalleries.wifi.YouthWifiTask;
import com.blankj.utilcode.util.Utils;
import com.solmezo.motion.base.BaseManagerActivity;
import com.solmezo.motion.entity.DeviceConnectMessageBean;
import com.solmezo.motion.entity.YouthConnectMessageBean;
import com.solmezo.motion.entity.device.YouthWifiResult;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import f.e0.c.c.ScanListener;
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
 * The youth model over the LAN: the stand-in peer listens on this machine, and the phone's Wi-Fi
 * address is set to this machine's loopback network, so the app's LAN scan finds it (J37).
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
        public void logout4() {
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

    private static void onThisMachinesNetwork() {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.ipAddress = (2 << 24) | 127; // 127.0.0.2, so the scan covers 127.0.0.x
        shadowOf(wifi).setDhcpInfo(dhcp);
    }

    @Test
    public void wifiSettingsReachTheMirror() {
        onThisMachinesNetwork();
        YouthWifiTask task = new YouthWifiTask("home-net", "secret12", RuntimeEnvironment.getApplication());
        List<YouthWifiResult> results = Collections.synchronizedList(new ArrayList<>());
        task.addListener(new Results(results));
        task.startScanDelayed(0);
        waitFor(() -> !results.isEmpty());
        task.stopScan();

        assertEquals("127.0.0.1", results.get(0).getIp());
        assertTrue(results.get(0).getMessage().contains("我是超能镜"));
        assertEquals("home-net", mirror.getWifiName());
        assertEquals("secret12", mirror.getWifiPassword());
    }

    @Test
    public void connectsOverTheSocketAndKeepsTheHeartbeat() {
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
    }

    private static final class Results implements ScanListener<YouthWifiResult> {
        private final List<YouthWifiResult> results;

        Results(List<YouthWifiResult> results) {
            this.results = results;
        }

        @Override
        public void onItem(YouthWifiResult result) {
            results.add(result);
        }

        @Override
        public void onResults(ArrayList<YouthWifiResult> resultList) {
        }

        @Override
        public void onScanStart() {
        }

        @Override
        public void onScanStop() {
        }

        @Override
        public void onScanFinish() {
        }

        @Override
        public void onConnected() {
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
