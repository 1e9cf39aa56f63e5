package com.solmezo.motion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ble.device.MirrorHarness;
import app.bluetooth.provision.BleManager;
import app.bluetooth.provision.BleUuids;
import app.bluetooth.provision.DeviceRegistry;

import com.evvero.wifisocket.connect.SocketConnectManager;
import com.evvero.wifisocket.scan.SocketScanThread;
import com.huawei.hms.ml.scan.HmsScan;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.solmezo.motion.databinding.AdapterVideoCallItemLayoutBinding;
import com.solmezo.motion.databinding.FragmentDailyRecommendBindingImpl;
import com.solmezo.motion.mvvm.ui.activity.daily.DailyRecommendFragment;
import com.solmezo.motion.mvvm.ui.activity.daily.DailyReminderActivity;
import com.solmezo.motion.mvvm.ui.activity.daily.DailyReminderEditActivity;
import com.solmezo.motion.mvvm.ui.activity.videoCall.BindMirrorActivity;
import com.solmezo.motion.mvvm.ui.activity.videoCall.VideoCallActivity;
import com.solmezo.motion.newv.ui.device.DeviceScreensaverPictureSelectActivity;
import com.solmezo.motion.newv.ui.device.DeviceScreensaverSettingActivity;
import com.solmezo.motion.newv.ui.device.DeviceScreensaverUploadActivity;
import com.solmezo.motion.mvvm.customView.mirrorPager.MirrorPager;
import com.solmezo.motion.mvvm.customView.mirrorPager.mirrorButton.MirrorButton;
import com.solmezo.motion.mvvm.ui.activity.YouthScanReadyActivity;
import com.solmezo.motion.mvvm.ui.activity.deviceController.YouthDeviceInfoActivity;
import com.solmezo.motion.mvvm.ui.activity.deviceController.YouthWifiConnectActivity;
import com.solmezo.motion.mvvm.ui.activity.deviceController.YouthWifiEditActivity;
import com.solmezo.motion.mvvm.ui.activity.deviceController.YouthWifiTipActivity;
import com.solmezo.motion.mvvm.ui.fragment.home.HomeDeviceFragment;
import com.solmezo.motion.ui.device.ConnectBodyFatActivity;
import com.solmezo.motion.ui.device.ConnectDeviceWifiActivity;
import com.solmezo.motion.ui.device.ConnectWristbandActivity;
import com.solmezo.motion.ui.device.DeviceManagerActivity;
import com.solmezo.motion.ui.device.NormalDeviceInfoActivity;
import com.solmezo.motion.ui.home.HomeActivity;
import com.solmezo.motion.util.device.DeviceManager;

import java.io.File;
import java.lang.reflect.Field;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

import android.hardware.Camera;
import android.view.SurfaceHolder;
import com.evvero.pose.posedetector.PoseDetectorProcessor;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.gson.JsonObject;
import com.google.mlkit.vision.common.PointF3D;
import com.google.mlkit.vision.pose.Pose;
import com.google.mlkit.vision.pose.PoseLandmark;
import com.solmezo.motion.mvvm.ui.activity.GameControllerActivity;
import com.solmezo.motion.mvvm.ui.activity.gameController.AiGameControllerActivity;
import com.solmezo.motion.ui.WebViewActivity;
import org.robolectric.shadows.ShadowCamera;
import pose.camera.CameraSource;
import mirror.BleMirror;
import mirror.LanMirror;
import mirror.MirrorFrames;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothLeScanner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** The mirror's own jobs, from the device tab, the home menus and the game pages to the stand-in mirror. */
@RunWith(RobolectricTestRunner.class)
public class DeviceJobsTest extends UserFlow {

    private BleMirror mirror;

    /** What an earlier test linked stays in the app's singletons: a fresh install has no mirror linked. */
    @Before
    public void noMirrorLinked() throws Exception {
        // The screens of earlier tests stay registered with the app's device singletons (one process runs every test).
        for (String listeners : new String[] {"deviceMessageListeners", "deviceStatusListeners"}) {
            Field field = DeviceManager.class.getDeclaredField(listeners);
            field.setAccessible(true);
            ((List<?>) field.get(DeviceManager.Companion.getInstance())).clear();
        }
        BleManager.INSTANCE.setConnected(false);
        DeviceRegistry.scanResults.clear();
        DeviceRegistry.connectedDevices.clear();
        SocketConnectManager.Companion.getManager().disconnect();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The mirror goes with the test: its link is closed and this test's screens hear no more of the next test's mirror. */
    @After
    public void mirrorGone() throws Exception {
        if (BleManager.INSTANCE.getGatt() != null) {
            BleManager.INSTANCE.getGatt().close();
        }
        noMirrorLinked();
    }

    /** The phone's Wi-Fi: its name, and an address on this machine's loopback network (so LAN scans reach 127.0.0.x). */
    private static void onWifi(String name) {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi.getConnectionInfo()).setSSID(name);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.ipAddress = (2 << 24) | 127;
        shadowOf(wifi).setDhcpInfo(dhcp);
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    private static HomeDeviceFragment deviceTab(HomeActivity home) {
        HomeActivity.Companion.startWithTab(home, HomeActivity.TAB_DEVICE, -1);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, nextStarted()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return (HomeDeviceFragment) activity.getSupportFragmentManager().findFragmentById(R.id.home_fragment_container);
    }

    /** The device tab's first card connects the mirror that answers the Bluetooth scan. */
    private DeviceManagerActivity bleFromDeviceTab(HomeDeviceFragment tab) throws Exception {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        tab.binding.devicePager.setCurrentItem(0, false);
        tap(tab.binding.shadowConnectDevice);
        DeviceManagerActivity manager = open(DeviceManagerActivity.class);
        mirror = new BleMirror("YUPP-MS-21E1", "MIRROR0036", BleUuids.serviceUuid, BleUuids.writeUuid, BleUuids.notifyUuid);
        MirrorHarness.appear(mirror);
        waitFor(() -> texts(tab.requireView()).contains("在线"), texts(tab.requireView()));
        return manager;
    }

    /** A button of the dialog the screen shows last. */
    private static View dialogButton(FragmentActivity screen, int id) throws InterruptedException {
        waitFor(() -> !screen.getSupportFragmentManager().getFragments().isEmpty());
        List<Fragment> shown = screen.getSupportFragmentManager().getFragments();
        return shown.get(shown.size() - 1).requireView().findViewById(id);
    }

    /** The device tab's second card: the youth model's QR code (its address) read by the camera, and the LAN link to it. */
    private static void lanFromDeviceTab(HomeDeviceFragment tab, LanMirror lan) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tab.binding.devicePager.setCurrentItem(1, false);
        tap(tab.binding.imgAddDevice);
        YouthScanReadyActivity ready = open(YouthScanReadyActivity.class);
        tap(ready.findViewById(R.id.tv_scan));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent scan = nextStarted();
        shadowOf(ready).receiveResult(scan, Activity.RESULT_OK,
            new Intent().putExtra("scan_result", new HmsScan(HmsScan.QRCODE_SCAN_TYPE, "127.0.0.1")));
        socketThreadReady();
        waitFor(ready::isFinishing, lan.frames);
    }

    /** The LAN scanners' threads that are running. */
    private static List<Thread> scanThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof SocketScanThread).collect(java.util.stream.Collectors.toList());
    }

    /** The text of the last toast the app showed. */
    private static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getLatestToast() == null ? null : texts(ShadowToast.getLatestToast().getView()).trim();
    }

    /** The button of the tab's bottom pager with this title, its page swiped to. */
    private static MirrorButton button(HomeDeviceFragment tab, int title) {
        return button(tab, tab.getString(title));
    }

    private static MirrorButton button(HomeDeviceFragment tab, String title) {
        MirrorPager pager = tab.binding.bottomPager;
        for (int page = 0; page < pager.buttonPages.size(); page++) {
            for (MirrorButton button : pager.buttonPages.valueAt(page)) {
                if (title.equals(button.getTitle())) {
                    pager.viewPager.setCurrentItem(pager.buttonPages.keyAt(page), false);
                    layout(tab.requireView());
                    return button;
                }
            }
        }
        throw new AssertionError(title);
    }

    /** A user's tap on that button once the pager shows it: the tab builds its buttons anew as the mirror's state comes. */
    private static void tapButton(HomeDeviceFragment tab, int title) {
        tapOnceShown(() -> button(tab, title), tab.getString(title));
    }

    private static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
    }

    /** The list's row at this position, scrolled to as a user does, on the phone's screen. */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Object field(Field field, Object owner) {
        try {
            return field.get(owner);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    /** The games menu's page, and the page of that game its list opens. */
    private static WebViewActivity gamePage(HomeActivity home, String id, String name) throws InterruptedException {
        tap(menu(home, "popular_science_games"));
        WebViewActivity games = open(WebViewActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        jump(games, "{\"type\":20,\"params\":{\"gameId\":\"" + id + "\",\"gameName\":\"" + name + "\"}}");
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        WebViewActivity details = open(WebViewActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return details;
    }

    /** The web page's call of the app's jsCallJump, as its script makes it. */
    private static void jump(WebViewActivity page, String data) {
        JsonObject message = new JsonObject();
        message.addProperty("handlerName", "jsCallJump");
        message.addProperty("data", data);
        ((BridgeWebView) page.findViewById(R.id.html_web_view)).new NativeSide().send(message.toString());
    }

    /** The view under root showing this text. */
    private static View text(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View popup() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** A slider moved by the user's finger to this value and let go. */
    private static void slide(SeekBar bar, int value) {
        bar.setProgress(value);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The device tab's volume and brightness dialogs: each shows the mirror's value and sets the one the user slides to. */
    private void volumeAndBrightness(HomeDeviceFragment tab, Supplier<MirrorFrames> state) throws Exception {
        tapButton(tab, R.string.yupp_device_manager_volume);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
            && ((TextView) popup().findViewById(R.id.tv_menu_device_progress)).getText().toString().equals("30%"),
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() == null ? "no popup" : texts(popup()));
        assertEquals(tab.getString(R.string.set_device_volume), ((TextView) popup().findViewById(R.id.tv_menu_device_progress_title)).getText().toString());
        slide(popup().findViewById(R.id.sb_progress), 75);
        waitFor(() -> state.get().volume() == 75);
        tap(popup().findViewById(R.id.iv_menu_device_progress_close));
        // the menu slides away before the user taps the next button (while it shows, the tab ignores the mirror's value)
        waitFor(() -> !shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

        tapButton(tab, R.string.yupp_device_manager_brightness);
        waitFor(() -> ((TextView) popup().findViewById(R.id.tv_menu_device_progress_title)).getText().toString()
            .equals(tab.getString(R.string.set_device_brightness)));
        assertEquals("80%", ((TextView) popup().findViewById(R.id.tv_menu_device_progress)).getText().toString());
        slide(popup().findViewById(R.id.sb_progress), 40);
        waitFor(() -> state.get().brightness() == 40);
        tap(popup().findViewById(R.id.iv_menu_device_progress_close));
    }

    /** The power button reads the mirror's screen, which is on. */
    private static void screenOn(HomeDeviceFragment tab, List<String> frames) throws InterruptedException {
        waitFor(() -> {
            try {
                return button(tab, R.string.yupp_device_manager_boot_down).isSelected();
            } catch (AssertionError stillTurnOn) {
                return false;
            }
        }, frames);
    }

    /** The device tab's card finds the mirror over Bluetooth, its info shows it, and its Wi-Fi is set. */
    @Test
    public void bindsTheMirrorFromTheDeviceTabAndSetsItsWifi() throws Exception {
        HomeActivity home = signIn();
        onWifi("home-net");
        HomeDeviceFragment tab = deviceTab(home);
        // the card's connect page, closed while no mirror is in range, stops the scan it started
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        tab.binding.devicePager.setCurrentItem(0, false);
        tap(tab.binding.shadowConnectDevice);
        ShadowBluetoothLeScanner radio = shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner());
        assertFalse(radio.getActiveScans().isEmpty());
        Robolectric.buildActivity(DeviceManagerActivity.class, nextStarted()).setup().pause().stop().destroy();
        assertTrue(radio.getActiveScans().isEmpty());
        DeviceManagerActivity manager = bleFromDeviceTab(tab);

        tap(manager.findViewById(R.id.iv_device_manager_detail));
        NormalDeviceInfoActivity info = open(NormalDeviceInfoActivity.class);
        TextView version = info.findViewById(R.id.tv_device_info_version);
        waitFor(() -> "V2.3.1".equals(version.getText().toString()), texts(info.getWindow().getDecorView()));
        assertEquals("", ((TextView) info.findViewById(R.id.tv_device_info_wifi_state)).getText().toString());
        assertEquals("4D:49:52:52:4F:52:30:30:33:36", ((TextView) info.findViewById(R.id.tv_device_info_id)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, java.util.List.copyOf(mirror.frames).stream().filter("F304020508FF"::equals).count());

        tap(info.findViewById(R.id.tv_device_info_wifi_state));
        ConnectDeviceWifiActivity wifi = open(ConnectDeviceWifiActivity.class);
        EditText name = wifi.findViewById(R.id.et_wifi_wifi_name);
        name.setText("");
        tap(wifi.findViewById(R.id.btn_wifi_connect));
        assertEquals(home.getString(R.string.tip9), toast());
        name.setText("home-net");
        ((EditText) wifi.findViewById(R.id.et_wifi_wifi_pwd)).setText("secret12");
        tap(wifi.findViewById(R.id.btn_wifi_connect));
        TextView button = wifi.findViewById(R.id.btn_wifi_connect);
        waitFor(() -> home.getString(R.string.wifi_5).equals(button.getText().toString()), mirror.frames);
        assertEquals(home.getString(R.string.tip20), toast());
        assertEquals("home-net", mirror.state.wifiName());
        assertEquals("secret12", mirror.state.wifiPassword());

        // back on the mirror's info, it is on Wi-Fi now
        tap(manager.findViewById(R.id.iv_device_manager_detail));
        NormalDeviceInfoActivity again = open(NormalDeviceInfoActivity.class);
        TextView state = again.findViewById(R.id.tv_device_info_wifi_state);
        waitFor(() -> home.getString(R.string.wifi_connected).equals(state.getText().toString()));
    }

    /**
     * The device tab's power button, volume and brightness follow the mirror; its accessories menu names its entries, and its scale and band screens each bind
     * one of the devices the mirror finds (a row shows its screen's button, within the list).
     */
    @Test
    public void deviceTabSetsVolumeBrightnessAndBindsAScale() throws Exception {
        HomeActivity home = signIn();
        HomeDeviceFragment tab = deviceTab(home);
        bleFromDeviceTab(tab);
        screenOn(tab, mirror.frames);
        volumeAndBrightness(tab, () -> mirror.state);

        tapButton(tab, R.string.yupp_device_manager_fitting);
        waitFor(() -> texts(popup()).contains(tab.getString(R.string.device_external_headset))
            && shows(popup().findViewById(R.id.iv_device_manager_btn_3)), texts(popup()));
        tap(popup().findViewById(R.id.iv_menu_device_progress_close));
        tapButton(tab, R.string.yupp_device_manager_fitting);
        tap(popup().findViewById(R.id.iv_device_manager_btn_2));
        ConnectBodyFatActivity scales = open(ConnectBodyFatActivity.class);
        RecyclerView found = scales.findViewById(R.id.rv_connect_body_fat2);
        waitFor(() -> found.getAdapter().getItemCount() == 2, mirror.frames);
        tap(scales.findViewById(R.id.ib_refresh_device)); // searched again: the same two scales
        waitFor(() -> found.getAdapter().getItemCount() == 2, mirror.frames);
        tap(row(found, 1).findViewById(R.id.tv_scale_connect));
        RecyclerView linked = scales.findViewById(R.id.rv_connect_body_fat1);
        waitFor(() -> linked.getAdapter().getItemCount() == 1 && found.getAdapter().getItemCount() == 1, mirror.frames);
        assertTrue(mirror.frames.toString(), mirror.frames.contains("F310020302" + MirrorFrames.toHex("C8B21E5A0022") + "FF"));
        assertEquals(home.getString(R.string.device_connect_sc_successful), toast());

        // the band screen: a found band's row shows its connect whole in the list; bound, it shows in the paired list
        tapButton(tab, R.string.yupp_device_manager_fitting);
        tap(popup().findViewById(R.id.iv_device_manager_btn_1));
        ConnectWristbandActivity bands = open(ConnectWristbandActivity.class);
        RecyclerView near = bands.findViewById(R.id.rv_connect_wristband2);
        waitFor(() -> near.getAdapter().getItemCount() == 2, mirror.frames);
        tap(bands.findViewById(R.id.ib_refresh_device));
        waitFor(() -> near.getAdapter().getItemCount() == 2, mirror.frames);
        View connect = row(near, 0).findViewById(R.id.btn_connect_device);
        android.graphics.Rect seen = new android.graphics.Rect();
        assertTrue(connect.getGlobalVisibleRect(seen) && seen.height() == connect.getHeight());
        tap(connect);
        waitFor(() -> near.getAdapter().getItemCount() == 1, mirror.frames);
        View paired = bands.findViewById(R.id.rv_connect_wristband1);
        waitFor(() -> texts(paired).contains(home.getString(R.string.bluetooth_is_paired)), "the band under Paired");
        assertTrue(shows(bands.findViewById(R.id.tv_choose_language)));
        tap(bands.findViewById(R.id.img_send_language)); // the band's language, the list's first
        waitFor(() -> java.util.List.copyOf(mirror.frames).stream().anyMatch(f -> f.contains("020205")), mirror.frames);
    }

    /** The mirror's first course start shows its picture; the screen, turned (recreated by the system) under it, goes on without it. */
    @Test
    public void firstCoursePictureTurnedWithItsScreen() throws Exception {
        HomeActivity home = signIn();
        bleFromDeviceTab(deviceTab(home));
        shared.motion.app.util.mirror.command.CourseCommand.INSTANCE.send("F123");
        FragmentActivity[] top = {null};
        waitFor(() -> (top[0] = app.media.ActivityStack.top()) != null && top[0].getSupportFragmentManager().getFragments().stream()
            .anyMatch(f -> f instanceof com.solmezo.motion.dialog.TipImageDialog), mirror.frames);
        FragmentActivity turned = turned(top[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(turned.getSupportFragmentManager().getFragments().stream()
            .noneMatch(f -> f instanceof com.solmezo.motion.dialog.TipImageDialog));
        assertFalse(turned.isFinishing());
    }

    /**
     * The youth model found by its QR code on the LAN shows its version and id once, takes the Wi-Fi, and its volume and
     * brightness follow the tab; its HDMI button switches the mirror's input, and the loading it shows closes on the answer; its casting dialog turns the mirror landscape.
     */
    @Test
    public void youthModelOnTheLanShowsItsInfoAndTakesItsWifi() throws Exception {
        LanMirror lan = new LanMirror("YUPP-MS-21E1", "A1B2C3D4E5F6", 300).start("127.0.0.1");
        try {
            HomeActivity home = signIn();
            onWifi("home-net");
            HomeDeviceFragment tab = deviceTab(home);
            lanFromDeviceTab(tab, lan);
            // the link's last hand-shake step sends the mirror its two settings frames too
            waitFor(() -> lan.frames.containsAll(List.of("F30005F1E901FFFF", "F30004020507FF")), lan.frames);

            tap(tab.binding.imgSetting);
            YouthDeviceInfoActivity info = open(YouthDeviceInfoActivity.class);
            waitFor(() -> "V2.3.1".equals(info.binding.deviceVersionText.getText().toString()), lan.frames);
            assertEquals("41:31:42:32:43:33:44:34:45:35:46:36", info.binding.deviceNameText.getText().toString());
            assertEquals("", info.binding.deviceStatusText.getText().toString());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals(1, java.util.List.copyOf(lan.frames).stream().filter("F30004020508FF"::equals).count());

            tap(info.binding.tvWifiSet);
            YouthWifiTipActivity tip = open(YouthWifiTipActivity.class);
            tap(tip.findViewById(R.id.title_bar).findViewById(R.id.tv_right_text));
            YouthWifiEditActivity edit = open(YouthWifiEditActivity.class);
            ((EditText) edit.findViewById(R.id.edit_wifi_pwd)).setText("secret12");
            tap(edit.findViewById(R.id.tv_save));
            YouthWifiTipActivity next = open(YouthWifiTipActivity.class);
            tap(next.findViewById(R.id.tv_next));
            List<Thread> earlier = scanThreads();
            open(YouthWifiConnectActivity.class);
            waitFor(() -> "home-net".equals(lan.getWifiName()));
            assertEquals("secret12", lan.getWifiPassword());
            // the Wi-Fi sent, the connect screen's scan is stopped, and its thread ends with it
            waitFor(() -> earlier.containsAll(scanThreads()), "the Wi-Fi scan's thread, ended");

            YouthDeviceInfoActivity online = Robolectric.buildActivity(YouthDeviceInfoActivity.class).setup().get();
            waitFor(() -> home.getString(R.string.device_online).equals(online.binding.deviceStatusText.getText().toString()));

            volumeAndBrightness(tab, () -> lan.state);

            // the HDMI switch needs the mirror's screen on; the mirror shows its own picture until then
            screenOn(tab, lan.frames);
            assertFalse(button(tab, R.string.yupp_device_manager_hdmi).isSelected());
            tapButton(tab, R.string.yupp_device_manager_hdmi);
            waitFor(() -> lan.frames.contains("F30004020518FF"));
            waitFor(() -> !tab.getLoadingDialog().isAdded() && button(tab, R.string.yupp_device_manager_hdmi).isSelected(), lan.frames);

            // the direction button's dialog: once it has the mirror's answer (off), landscape chosen
            List<String> heard = java.util.Collections.synchronizedList(new ArrayList<>());
            DeviceManager.Companion.getInstance().addDeviceMessageListener(heard::add);
            tapOnceShown(() -> button(tab, "横/竖屏"), "direction");
            waitFor(() -> !tab.getChildFragmentManager().getFragments().isEmpty());
            waitFor(() -> List.copyOf(heard).stream().anyMatch(m -> m.toUpperCase().contains("020515")), lan.frames);
            List<Fragment> shown = tab.getChildFragmentManager().getFragments();
            tap(shown.get(shown.size() - 1).requireView().findViewById(R.id.ll_horizontal));
            waitFor(() -> java.util.List.copyOf(lan.frames).stream().anyMatch(f -> f.endsWith("020516315f57FF")), lan.frames);
            // The casting dialog of a device tab opened anew shows what the mirror was told last: landscape
            HomeDeviceFragment again = deviceTab(home);
            tapOnceShown(() -> button(again, "横/竖屏"), "direction again");
            waitFor(() -> !again.getChildFragmentManager().getFragments().isEmpty());
            List<Fragment> dialogs = again.getChildFragmentManager().getFragments();
            View casting = dialogs.get(dialogs.size() - 1).requireView();
            waitFor(() -> casting.findViewById(R.id.horizontal_selected).getVisibility() == View.VISIBLE
                && casting.findViewById(R.id.vertical_selected).getVisibility() == View.GONE, lan.frames);

            // Bluetooth switched off meanwhile: the youth model stays the mirror linked over the LAN
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertTrue(DeviceManager.Companion.getInstance().isConnected());
        } finally {
            lan.close();
        }
    }

    /** Two pictures chosen for the screensaver reach the mirror's FTP folder, with the times it shows. */
    @Test
    public void screensaverPicturesReachTheMirrorsFtpFolder() throws Exception {
        HomeActivity home = signIn();
        onWifi("home-net");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager location = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        bleFromDeviceTab(deviceTab(home));
        mirror.state.joinWifi("home-net", "secret12");

        tap(menu(home, "screensaver"));
        DeviceScreensaverSettingActivity setting = open(DeviceScreensaverSettingActivity.class);
        tap(setting.findViewById(R.id.tv_device_screensaver_video_select_picture));
        assertEquals(home.getString(R.string.tip_device_screensaver_protocol_dialog_cont), toast());
        tap(setting.findViewById(R.id.iv_device_screensaver_protocol));
        tap(setting.findViewById(R.id.tv_device_screensaver_video_select_picture));
        DeviceScreensaverPictureSelectActivity select = open(DeviceScreensaverPictureSelectActivity.class);
        tap(row(select.findViewById(R.id.rv_device_screensaver_picture_select), 0).findViewById(R.id.iv_pic));
        // the gallery hands back two pictures
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (String name : new String[] {"sea.jpg", "hill.jpg"}) {
            File file = new File(home.getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(("picture " + name).getBytes());
            }
            LocalMedia media = new LocalMedia();
            media.setId(picked.size() + 1);
            media.setPath(file.getPath());
            media.setRealPath(file.getPath());
            media.setMimeType("image/jpeg");
            picked.add(media);
        }
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        shadowOf(Looper.getMainLooper()).idle();
        tap(select.findViewById(R.id.tv_device_screensaver_picture_select_next));
        DeviceScreensaverUploadActivity upload = open(DeviceScreensaverUploadActivity.class);
        TextView start = upload.findViewById(R.id.tv_device_screensaver_upload_start_time);
        waitFor(() -> "08:00".equals(start.getText().toString()), mirror.frames);
        assertTrue(java.util.stream.IntStream.of(R.id.tv_device_screensaver_upload_time, R.id.tv_until, R.id.tv_device_screensaver_upload_style)
            .allMatch(label -> ((TextView) upload.findViewById(label)).length() > 0)); // the labels of the times and the style

        tap(upload.findViewById(R.id.tv_device_screensaver_upload_next));
        File folder = new File(mirror.state.folder(), "Screensaver");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitFor(() -> new File(folder, "sea.jpg").isFile() && new File(folder, "hill.jpg").isFile(), mirror.frames);
        waitFor(() -> mirror.frames.contains("F304030E02FF"), mirror.frames);
        assertEquals("picture hill.jpg", new String(java.nio.file.Files.readAllBytes(new File(folder, "hill.jpg").toPath())));
    }

    /** Pulls the reminder list again while it doesn't hold that many rows: the screen's 10 s timers of earlier pulls may end a pull before its request. */
    private void pullUntilListed(DailyReminderActivity list, int count) throws InterruptedException {
        waitFor(() -> {
            if (list.binding.reminderList.getAdapter().getItemCount() == count) return true;
            if (list.binding.refreshLayout.getState() == RefreshState.None) list.binding.refreshLayout.autoRefresh();
            return false;
        }, mirror.frames);
    }

    /** Two reminders set on the recommended tab are on the mirror, its list shows them on the next read, and a row's delete removes one; one set on the custom tab (its words, a tone, a weekday) is on the mirror too. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h800dp") // a phone's screen: the custom tab's form and its time wheels fit on it
    public void dailyRemindersAreSavedOnTheMirrorAndListed() throws Exception {
        HomeActivity home = signIn();
        bleFromDeviceTab(deviceTab(home));
        tap(menu(home, "daily_reminder"));
        DailyReminderActivity list = open(DailyReminderActivity.class);
        waitFor(() -> list.binding.headerLayout.getVisibility() == View.VISIBLE, mirror.frames);

        int[][] times = {{7, 30}, {21, 5}};
        for (int i = 0; i < 2; i++) {
            tap(list.findViewById(R.id.title_bar).findViewById(R.id.title_share));
            DailyReminderEditActivity edit = open(DailyReminderEditActivity.class);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            DailyRecommendFragment recommend = (DailyRecommendFragment) edit.getSupportFragmentManager().getFragments().get(0);
            FragmentDailyRecommendBindingImpl form = (FragmentDailyRecommendBindingImpl) recommend.binding;
            if (i == 0) {
                // the recommended reminders read as the list names them
                assertTrue(texts(form.getRoot()), texts(form.getRoot()).contains("Weibo hot search") && texts(form.getRoot()).contains("Weather forecast"));
                // saved with no day chosen: the screen asks for one
                tap(form.titleText);
                assertEquals("请选择提醒频次日期", toast());
            }
            tap(i == 0 ? form.onceLayout : form.repeatLayout2);
            tap(form.repeatLayout);
            tap(i == 0 ? form.mondayText : form.fridayText);
            form.hourWheel.setDefaultPosition(times[i][0]);
            form.minuteWheel.setDefaultPosition(times[i][1]);
            tap(form.titleText);
            int saved = i + 1;
            waitFor(() -> mirror.state.reminders().size() == saved, mirror.frames);
        }
        assertEquals("07:30", mirror.state.reminders().get(1L).get("1005"));
        assertEquals("周五", mirror.state.reminders().get(2L).get("1004"));

        RecyclerView rows = list.binding.reminderList;
        pullUntilListed(list, 2);
        assertTrue(texts(row(rows, 0)).contains("微博热搜"));
        assertTrue(texts(row(rows, 1)).contains("天气预报"));

        // the second row's delete, once the list's refresh is done: the mirror drops that reminder, and the list read again keeps the first
        waitFor(() -> list.binding.refreshLayout.getState() == RefreshState.None);
        // (the first row's edit opens that reminder's edit screen)
        tap(row(rows, 0).findViewById(R.id.more));
        Intent edit = nextStarted();
        assertEquals(DailyReminderEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(1L, edit.getLongExtra("id", -1));
        tap(row(rows, 1).findViewById(R.id.menu_delete));
        waitFor(() -> mirror.state.reminders().size() == 1, mirror.frames);
        assertEquals("07:30", mirror.state.reminders().get(1L).get("1005"));
        pullUntilListed(list, 1);
        assertTrue(texts(row(rows, 0)).contains("微博热搜"));

        // the custom tab: a title, the video option (its picker's row opens) then text and its words, the mirror's second tone, a weekday, Save
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(list.findViewById(R.id.title_bar).findViewById(R.id.title_share));
        DailyReminderEditActivity edit2 = open(DailyReminderEditActivity.class);
        tap(edit2.binding.tabLayout.getTabAt(1).view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        com.solmezo.motion.databinding.FragmentDailyCustomBindingImpl own = (com.solmezo.motion.databinding.FragmentDailyCustomBindingImpl)
            ((com.solmezo.motion.mvvm.ui.activity.daily.DailyCustomFragment) edit2.getSupportFragmentManager().findFragmentByTag("f1")).binding;
        waitFor(() -> "Bell".equals(own.toneText.getText().toString()), mirror.frames);
        // the form says what its fields and rows are
        assertEquals(List.of("Title", "Content"), List.of(own.remarkEdit.getHint().toString(), own.nameEdit.getHint().toString()));
        assertTrue(texts(own.layoutRelative).startsWith("Tone") && texts((View) own.durationText.getParent()).startsWith("Duration"));
        own.remarkEdit.setText("Stretch");
        tap(own.layoutInner);
        waitFor(() -> own.layoutConstraint.isEnabled() && shows(own.layoutConstraint), "the video's row, enabled");
        tap(own.layoutOption5);
        own.nameEdit.setText("Time to stretch");
        tap(own.layoutRelative);
        tapOnceShown(() -> row(own.mToneListPop.binding.listView, 1), "the mirror's tones");
        waitFor(() -> "Birds".equals(own.toneText.getText().toString()), "the tone chosen");
        tap(own.toneLayout);
        waitFor(() -> shows(own.imageCalendar), "the single date's calendar");
        tap(own.repeatLayout);
        tap(own.textWednesday);
        waitFor(own.textWednesday::isSelected, "Wednesday, chosen");
        tap(own.titleText);
        waitFor(() -> mirror.state.reminders().size() == 2, mirror.frames);
        java.util.Map<String, String> made = mirror.state.reminders().values().stream().filter(r -> "5".equals(r.get("1003"))).findFirst().get();
        assertEquals(List.of("Stretch", "Time to stretch", "周三", "2"), List.of(made.get("1007"), made.get("1008"), made.get("1004"), made.get("1009")));
    }

    /** A call to a friend checks the mirror's state and camera, and the call's fake id reaches the mirror. */
    @Test
    public void videoCallReachesTheMirrorAfterItsChecks() throws Exception {
        HomeActivity home = signIn();
        bleFromDeviceTab(deviceTab(home));
        tap(menu(home, "video_call"));
        VideoCallActivity calls = open(VideoCallActivity.class);
        for (int page = 0; page < 3; page++) tapOnceShown(() -> calls.binding.guideView, "the first open's guide, page " + page);
        assertEquals(View.GONE, calls.binding.guideView.getVisibility());
        RecyclerView list = calls.binding.recyclerView;
        waitFor(() -> list.getAdapter().getItemCount() > 1);
        // a member: no offer to join
        com.solmezo.motion.databinding.AdapterVideoCallHeadLayoutBinding head = DataBindingUtil.getBinding(row(list, 0));
        assertEquals(View.GONE, head.subtitleText.getVisibility());
        assertTrue(shows(head.badgeText)); // its mirror bound, the way to switch it
        AdapterVideoCallItemLayoutBinding friend = DataBindingUtil.getBinding(row(list, 1));
        tap(friend.rlVideoCallItem);
        tap(dialogButton(calls, R.id.tv_right));
        waitFor(() -> java.util.List.copyOf(mirror.frames).stream().anyMatch(f -> f.startsWith("F3") && f.contains("031001")), mirror.frames);
        assertTrue(mirror.frames.toString(), mirror.frames.containsAll(List.of("F30402050DFF", "F304020514FF",
            "F3" + fakeIdFrame("031001", "videoCall 1002"))));
        // calling: its dialog's close hangs up on the mirror
        tapOnceShown(() -> {
            for (Fragment calling : calls.getSupportFragmentManager().getFragments()) {
                if (calling instanceof com.solmezo.motion.dialog.VideoCallSingleDialog && calling.getView() != null) return calling.requireView().findViewById(R.id.iv_close);
            }
            return null;
        }, "the calling dialog");
        waitFor(() -> mirror.frames.contains("F304031002FF"), mirror.frames);

        // binding this mirror by the code it shows (the call ended, the mirror is free to show it): another code is refused, its own binds it
        BindMirrorActivity.Companion.start(calls);
        BindMirrorActivity bind = open(BindMirrorActivity.class);
        tap(bind.binding.tvVerifyDowntime);
        waitFor(() -> log().matches("(?s).*shows the bind code \\d{6}\n.*"), mirror.frames);
        String code = log().replaceAll("(?s).*shows the bind code (\\d{6})\n.*", "$1");
        bind.binding.inputEdit.setText(code.equals("000000") ? "111111" : "000000");
        tap(bind.binding.tvVerifyCodeSure);
        waitFor(() -> "验证码错误".equals(toast()), "another code refused");
        Predicate<JsonObject> thisMirror = d -> MirrorFrames.toHex(mirror.serial).equalsIgnoreCase(d.get("mac").getAsString().replace(":", ""));
        assertTrue(held("devices", thisMirror).isEmpty());
        bind.binding.inputEdit.setText(code);
        tap(bind.binding.tvVerifyCodeSure);
        waitFor(() -> held("devices", thisMirror.and(d -> d.has("userId") && "1001".equals(d.get("userId").getAsString()))).size() == 1,
            "bound by the mirror's code");
    }

    /** A frame's codes, the fake id the server gave the task of this title, and its end (after the length). */
    private String fakeIdFrame(String codes, String task) {
        List<com.google.gson.JsonObject> tasks = held("tasks", t -> task.equals(t.get("title").getAsString()));
        assertEquals(1, tasks.size());
        String body = codes + MirrorFrames.toHex(tasks.get(0).get("fakeId").getAsString()) + "FF";
        return String.format("%02X", body.length() / 2) + body;
    }

    /** A person standing in the middle of the phone camera's picture (33 landmarks, pixels of a width x height frame). */
    private static Pose standing(int width, int height) {
        List<PoseLandmark> landmarks = new ArrayList<>();
        for (int i = 0; i < 33; i++) {
            float x = 0.5f;
            float y = 0.5f;
            if (i == 0) y = 0.2f;
            if (i == 11 || i == 12) { x = i == 11 ? 0.4f : 0.6f; y = 0.3f; }
            if (i == 27 || i == 28) { x = i == 27 ? 0.45f : 0.55f; y = 0.85f; }
            landmarks.add(new PoseLandmark(i, PointF3D.from(x * width, y * height, 0f), 0.99f));
        }
        return new Pose(landmarks);
    }

    /** The game on the Bluetooth mirror: the game page's start sends the game to the mirror and opens its game pad, whose play and close buttons reach the mirror. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // words take their real width
    public void motionGameOnTheBluetoothMirrorOpensItsGamePad() throws Exception {
        HomeActivity home = signIn();
        bleFromDeviceTab(deviceTab(home));
        WebViewActivity details = gamePage(home, "1802", "Space jump");
        jump(details, "{\"type\":22,\"params\":{\"gameId\":\"1802\"}}");
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, mirror.frames);
        AiGameControllerActivity pad = open(AiGameControllerActivity.class);
        waitFor(() -> java.util.List.copyOf(mirror.frames).stream().anyMatch(f -> f.startsWith("F3") && f.contains("040C01")), mirror.frames);
        assertTrue(mirror.frames.toString(), mirror.frames.contains("F3" + fakeIdFrame("040C01", "game Space jump")));
        tap(pad.binding.imgPlayController);
        waitFor(() -> mirror.frames.contains("F304B60102FF"), mirror.frames);
        tap(pad.binding.ivCourseClose);
        waitFor(() -> mirror.frames.contains("F304B60104FF") && pad.isFinishing(), mirror.frames);

        // the device tab with the game running: its top buttons' words fit them, and its finish row ends the game on the mirror
        HomeDeviceFragment tab = deviceTab(home);
        View[] again = new View[1];
        waitFor(() -> (again[0] = text(tab.binding.secondPager, tab.getString(R.string.yupp_device_manager_again_one))) != null && shows(again[0]), "Play once more");
        assertTrue(again[0].getLeft() + " " + again[0].getRight(), again[0].getLeft() >= 0 && again[0].getRight() <= ((View) again[0].getParent()).getWidth());
        assertEquals("退出", texts(tab.binding.llFinish).trim());
        tap(tab.binding.llFinish);
        tapOnceShown(() -> tipRight(tab.getChildFragmentManager().getFragments()), "the finish tip");
        waitFor(() -> java.util.List.copyOf(mirror.frames).stream().anyMatch(f -> f.startsWith("F3") && f.endsWith("040C02FF")), mirror.frames);
        waitFor(() -> !tab.binding.llFinish.isShown(), "the finish row, gone with the game");
        // the mirror tells its backend the game ended: the device tab, loaded anew, has no game to end
        HomeDeviceFragment later = deviceTab(home);
        waitFor(() -> later.viewModel.getCurrentStatus().getLastDeviceTaskBean() != null, "the tab's last task");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(later.binding.llFinish.isShown());
    }

    /** The game page's start opens the game pad over the LAN, the phone camera's pose reaches the mirror, and exit ends the game. */
    @Test
    public void motionGameStartsFromItsPageAndSendsThePose() throws Exception {
        LanMirror lan = new LanMirror("YUPP-MS-21E1", "A1B2C3D4E5F6", 300).start("127.0.0.1");
        try {
            HomeActivity home = signIn();
            onWifi("home-net");
            WebViewActivity details = gamePage(home, "1801", "Fruit slash");
            // the youth model is linked from the device tab before the game starts
            lanFromDeviceTab(deviceTab(home), lan);
            jump(details, "{\"type\":22,\"params\":{\"gameId\":\"1801\"}}");
            waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && text(popup(), "开始游戏") != null);
            tap(text(popup(), "开始游戏"));
            waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, lan.frames);

            Camera.CameraInfo front = new Camera.CameraInfo();
            front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
            ShadowCamera.addCameraInfo(0, front);
            GameControllerActivity pad = open(GameControllerActivity.class);
            assertTrue(lan.frames.toString(), java.util.List.copyOf(lan.frames).stream().anyMatch(f -> f.startsWith("F3") && f.toUpperCase().endsWith(fakeIdFrame("040D01", "game Fruit slash"))));

            // the preview's surface appears, the camera runs, and a player stands in its picture
            waitFor(() -> pad.binding.cameraPreview.startRequested);
            for (SurfaceHolder.Callback callback : shadowOf(pad.binding.cameraPreview.surfaceView).getFakeSurfaceHolder().getCallbacks()) {
                callback.surfaceCreated(pad.binding.cameraPreview.surfaceView.getHolder());
            }
            Field cameraField = CameraSource.class.getDeclaredField("camera");
            cameraField.setAccessible(true);
            Field processorField = CameraSource.class.getDeclaredField("frameProcessor");
            processorField.setAccessible(true);
            Field sourceField = GameControllerActivity.class.getDeclaredField("cameraSource$delegate");
            sourceField.setAccessible(true);
            CameraSource source = (CameraSource) ((kotlin.Lazy<?>) sourceField.get(pad)).getValue();
            waitFor(() -> field(cameraField, source) != null);
            Camera camera = (Camera) cameraField.get(source);
            PoseDetectorProcessor processor = (PoseDetectorProcessor) processorField.get(source);
            Camera.Size size = camera.getParameters().getPreviewSize();
            long end = System.currentTimeMillis() + 15000;
            while (java.util.List.copyOf(lan.frames).stream().noneMatch(f -> f.contains("040D24")) && System.currentTimeMillis() < end) {
                processor.poseDetector.offer(standing(size.height, size.width));
                shadowOf(camera).invokePreviewCallback(new byte[size.width * size.height * 3 / 2]);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
                Thread.sleep(200);
            }
            // the player's nose, where the camera saw it (the picture's middle, a fifth from its top)
            assertTrue(lan.frames.toString(), java.util.List.copyOf(lan.frames).stream().anyMatch(f -> f.toUpperCase().contains("040D24" + MirrorFrames.toHex("0.5000,0.2000,0.0000,"))));

            tap(pad.binding.btnExit);
            waitFor(() -> java.util.List.copyOf(lan.frames).stream().anyMatch(f -> f.startsWith("F3") && f.endsWith("040D02FF")), lan.frames);
            assertTrue(pad.isFinishing());
        } finally {
            lan.close();
        }
    }
}
