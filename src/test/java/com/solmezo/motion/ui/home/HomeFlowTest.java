package com.solmezo.motion.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.media.ClickThrottle;

import com.blankj.utilcode.util.SPUtils;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.ixreno.bluetoothmanager.GetContent;
import com.solmezo.motion.R;
import com.solmezo.motion.entity.MenuBean;
import com.solmezo.motion.mvvm.ui.activity.AllMedicalCareCourseActivity;
import com.solmezo.motion.mvvm.ui.activity.electronicWardrobe.ElectronicWardrobeActivity;
import com.solmezo.motion.mvvm.ui.fragment.home.HomeDeviceFragment;
import com.solmezo.motion.mvvm.ui.fragment.home.HomeIMMessageParentFragment;
import com.solmezo.motion.mvvm.ui.fragment.home.HomeMainFragment;
import com.solmezo.motion.ui.MultiFragmentActivity;
import com.solmezo.motion.ui.login.SignInActivity;
import com.solmezo.motion.ui.login.SignInVerificationActivity;
import com.solmezo.motion.ui.member.StoreActivity;
import com.solmezo.motion.ui.mine.MyFansActivity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;

import server.Server;

/** From sign-in with the server's SMS code to the home screen, its tabs and its menus (stand-in server on 8087). */
@RunWith(RobolectricTestRunner.class)
public class HomeFlowTest {

    private static final String MOBILE = "13800000001";

    private Server server;
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();
    private PrintStream out;

    @Before
    public void startServer() throws Exception {
        // The process start creates the Bluetooth library's provider; Robolectric does not.
        Robolectric.setupContentProvider(GetContent.class);
        // The sign-in screen's background video: Robolectric's player needs to know its length.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        // The home banners and pager loop for ever: frames run only as the test's clock moves.
        ShadowChoreographer.setPaused(true);
        // SPUtils keeps its preferences across tests: a fresh install holds none.
        for (String name : new String[] {"sp_base_info", "sp_first_open", "sp_device_connect_"}) {
            SPUtils.getInstance(name).clear(true);
        }
        SPUtils.getInstance("sp_base_info").put("sp_key_private_protocol", true);
        SPUtils.getInstance("sp_first_open").put("sp_key_first_device", false);
        out = System.out;
        System.setOut(new PrintStream(log, true));
        // The app's base URL names port 8087; another run may hold it for a while.
        for (int i = 0; server == null; i++) {
            try {
                server = new Server(8087, Server.readSeed(null)).start();
            } catch (java.net.BindException e) {
                if (i == 600) throw e;
                Thread.sleep(200);
            }
        }
    }

    @After
    public void stopServer() {
        server.stop();
        System.setOut(out);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        waitFor(done, "");
    }

    private static void waitFor(BooleanSupplier done, Object what) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            Thread.sleep(20);
        }
        assertTrue(what.toString(), done.getAsBoolean());
    }

    /** A user's tap: the app lets one tap through every 500 ms of the wall clock. */
    private static void tap(View view) {
        ClickThrottle.lastClickTime = 0;
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private Matcher smsCode() {
        return Pattern.compile("SMS to " + MOBILE + ": code (\\d+)").matcher(log.toString());
    }

    /** Signs in as a user would, with the code the server logs, and shows the home screen it opens. */
    private HomeActivity signIn() throws Exception {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        ((EditText) signIn.findViewById(R.id.et_sign_in_phone)).setText(MOBILE);
        tap(signIn.findViewById(R.id.iv_sign_in_agreement));
        tap(signIn.findViewById(R.id.btn_sign_in_get_verification));
        shadowOf(Looper.getMainLooper()).idle();
        Intent verify = nextStarted();
        assertEquals(SignInVerificationActivity.class.getName(), verify.getComponent().getClassName());

        SignInVerificationActivity activity =
            Robolectric.buildActivity(SignInVerificationActivity.class, verify).setup().get();
        waitFor(() -> smsCode().find());
        Matcher m = smsCode();
        m.find();
        ((EditText) activity.findViewById(R.id.et_verification_code)).setText(m.group(1));
        tap(activity.findViewById(R.id.tv_verification_finish));
        waitFor(activity::isFinishing);
        Intent home = nextStarted();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(SPUtils.getInstance("sp_base_info").getBoolean("sp_key_is_sign_in"));
        return Robolectric.buildActivity(HomeActivity.class, home).setup().get();
    }

    private static String texts(View view) {
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView) all.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    /** Each tab shows its fragment with what the server holds (the messages and device tabs hold the IM and the mirror). */
    @Test
    public void eachTabOpensWithItsFragment() throws Exception {
        HomeActivity home = signIn();
        Map<Integer, Class<?>> tabs = new LinkedHashMap<>();
        tabs.put(101, HomeMainFragment.class);
        tabs.put(102, HomeTrendsFragment.class);
        tabs.put(103, HomeMineFragment.class);
        tabs.put(104, HomeIMMessageParentFragment.class);
        tabs.put(105, HomeDeviceFragment.class);
        Map<Integer, Fragment> shown = new LinkedHashMap<>();
        for (Map.Entry<Integer, Class<?>> tab : tabs.entrySet()) {
            HomeActivity.Companion.startWithTab(home, tab.getKey(), -1);
            HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, nextStarted()).setup().get();
            Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.home_fragment_container);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            assertEquals(tab.getValue(), fragment.getClass());
            shown.put(tab.getKey(), fragment);
        }
        assertTrue(texts(shown.get(101).requireView()).contains("Live yoga"));
        BridgeWebView trends = shown.get(102).requireView().findViewById(R.id.bw_home_trends);
        assertTrue(shadowOf(trends).getLastLoadedUrl().startsWith("http://127.0.0.1:8087/api//html/dongtai.html"));
        String mine = texts(shown.get(103).requireView());
        assertTrue(mine, mine.contains("Lin\n") && mine.contains("300\n") && mine.contains("VIP active until 2027-12-31"));

        // The mine tab's fans row opens the user's fans.
        tap(shown.get(103).requireView().findViewById(R.id.ll_me_fans));
        assertEquals(MyFansActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    private static void menus(View view, Map<String, View> byCode) {
        if (view.getTag() instanceof MenuBean) byCode.putIfAbsent(((MenuBean) view.getTag()).getCode(), view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) menus(((ViewGroup) view).getChildAt(i), byCode);
        }
    }

    @Test
    public void eachMenuTheHomeShowsOpensItsScreen() throws Exception {
        HomeActivity home = signIn();
        Map<String, View> byCode = new LinkedHashMap<>();
        waitFor(() -> {
            menus(home.getWindow().getDecorView(), byCode);
            return byCode.size() == 6;
        }, byCode.keySet());
        Map<String, Class<?>> screens = new LinkedHashMap<>();
        screens.put("direct_seeding", CommonFragmentHolderActivity.class);
        screens.put("private_education", CommonFragmentHolderActivity.class);
        screens.put("ai_class", MultiFragmentActivity.class);
        screens.put("medical_care", AllMedicalCareCourseActivity.class);
        screens.put("electronic_wardrobe", ElectronicWardrobeActivity.class);
        screens.put("store", StoreActivity.class);
        for (Map.Entry<String, Class<?>> menu : screens.entrySet()) {
            tap(byCode.get(menu.getKey()));
            Intent started = nextStarted();
            assertEquals(menu.getKey(), menu.getValue().getName(), started.getComponent().getClassName());
            Activity screen = Robolectric.buildActivity(menu.getValue().asSubclass(Activity.class), started).setup().get();
            assertTrue(menu.getKey(), !screen.isFinishing());
        }
    }
}
