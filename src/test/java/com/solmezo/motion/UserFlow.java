package com.solmezo.motion;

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

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitor;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import app.media.ClickThrottle;

import com.arialyy.aria.core.AriaManager;
import com.arialyy.aria.core.queue.UTaskQueue;
import com.arialyy.aria.core.task.UploadTask;
import com.arialyy.aria.core.upload.UploadEntity;
import com.arialyy.aria.orm.DbEntity;
import com.blankj.utilcode.util.SPUtils;
import com.ixreno.bluetoothmanager.GetContent;
import com.solmezo.motion.entity.DeviceConnectMessageBean;
import com.solmezo.motion.entity.MenuBean;
import com.solmezo.motion.entity.YouthConnectMessageBean;
import com.solmezo.motion.ui.home.HomeActivity;
import com.solmezo.motion.ui.login.SignInActivity;
import com.solmezo.motion.ui.login.SignInVerificationActivity;
import com.solmezo.motion.util.device.DeviceManager;
import com.tencent.imsdk.v2.V2TIMManager;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import mirror.LanMirror;
import server.Server;

/**
 * What the job tests share: a fresh install, the stand-in server on the port the app's base URL names, and a
 * user who signs in as a person would, with the code the server logs.
 */
public abstract class UserFlow {

    /** The seed's user with a membership (Lin). */
    protected static final String MOBILE = "13800000001";

    protected Server server;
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
        // Each test's clock starts again, but the main thread's animation clock kept the last time it read: a scroll
        // begun in a frame (a pager's turn to its next page) would start at the last test's end and stand still until
        // this test's clock passed it. It starts again with the clock.
        ((ThreadLocal<?>) ReflectionHelpers.getStaticField(android.view.animation.AnimationUtils.class, "sAnimationState")).remove();
        // A phone's user touches its screen: no view takes the focus of its own, as with keys.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        // SPUtils keeps its preferences across tests: a fresh install holds none.
        for (String name : new String[] {"sp_base_info", "sp_first_open", "sp_device_connect_"}) {
            SPUtils.getInstance(name).clear(true);
        }
        SPUtils.getInstance("sp_base_info").put("sp_key_private_protocol", true);
        SPUtils.getInstance("sp_first_open").put("sp_key_first_device", false);
        // The picture picker ignores an open within 600 ms of its last one, by a clock each test starts again.
        java.lang.reflect.Field picked = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
        picked.setAccessible(true);
        picked.setLong(null, -600);
        // The app started before the consent was there: it starts again as a fresh process, signed out of the IM.
        V2TIMManager.getInstance().logout(null);
        RuntimeEnvironment.getApplication().onCreate();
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
        try {
            // What the screens posted runs first, as on a phone, where a back press waits its turn on the main thread.
            shadowOf(Looper.getMainLooper()).idle();
            // The screens the test opened end as the app's own finish ends them: their listeners, bus
            // subscriptions and timers go with them and don't reach the next test.
            ActivityLifecycleMonitor screens = ActivityLifecycleMonitorRegistry.getInstance();
            for (Stage stage : Stage.values()) {
                for (Activity screen : screens.getActivitiesInStage(stage)) {
                    ((ActivityController<?>) ReflectionHelpers.getField(shadowOf(screen), "controller")).close();
                }
            }
            // The uploads they began end too. Aria's queue (two uploads at a time, the others waiting) and its records
            // are the process's: an upload still in the queue kept the next test's waiting behind it, and a record
            // still waiting was resumed, without its FTP login, as the next test's first upload started.
            if (AriaManager.getInstance() != null) {
                UTaskQueue uploads = UTaskQueue.getInstance();
                uploads.stopAllTask();
                for (Object task : uploads.getExecutePool().getAllTask()) uploads.removeTaskFormQueue(((UploadTask) task).getKey());
                DbEntity.clean(UploadEntity.class);
            }
            // What they still held is not run on them once ended: a screen's posts wait behind the frame that its
            // layout asks for, which comes here only as the test's clock moves (a phone draws it within 16 ms,
            // before a user can leave); the window's end lets them through, and Robolectric drops them with the test.
            // The pictures they cached go too: the next test's server numbers its files anew
            com.bumptech.glide.Glide.tearDown();
        } finally {
            // a fault met while the screens end stays with this test: the next one has the port
            server.stop();
            System.setOut(out);
        }
    }

    /** Runs the main looper (and the wall clock, for requests on other threads) until done. */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        waitFor(done, "");
    }

    protected static void waitFor(BooleanSupplier done, Object what) throws InterruptedException {
        long realEnd = System.nanoTime() + 30_000_000_000L; // at least 30 s of real time for work on other threads
        for (int i = 0; (i < 500 || System.nanoTime() < realEnd) && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            Thread.sleep(20);
        }
        assertTrue(what.toString(), done.getAsBoolean());
    }

    /** A user's tap: the app lets one tap through every 500 ms of the wall clock. */
    protected static void tap(View view) {
        tapAsShown(() -> view);
    }

    /** The view as the screen holds it when the finger comes down (a screen may build its views anew meanwhile). */
    protected static void tapAsShown(java.util.function.Supplier<? extends View> found) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        View view = found.get();
        assertTrue("a user sees what he taps: " + view, shows(view));
        ClickThrottle.lastClickTime = 0;
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A user's tap on what the screen shows, once it shows it: looked up and tapped with no frame between. */
    protected static void tapOnceShown(java.util.function.Supplier<? extends View> find, Object what) {
        tapAsShown(() -> {
            View[] found = new View[1];
            try {
                waitFor(() -> (found[0] = find.get()) != null && shows(found[0]), what);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            return found[0];
        });
    }

    /** The right-hand button of the tip dialog the screen or one of its parts shows (once the answer it waits for is in). */
    protected static View tipRight(androidx.fragment.app.FragmentActivity screen) throws InterruptedException {
        View[] found = new View[1];
        waitFor(() -> (found[0] = tipRight(screen.getSupportFragmentManager().getFragments())) != null, "no tip dialog");
        return found[0];
    }

    protected static View tipRight(List<androidx.fragment.app.Fragment> shown) {
        View found = null;
        for (androidx.fragment.app.Fragment f : shown) {
            if (f instanceof com.solmezo.motion.dialog.TipDialog && f.getView() != null) found = f.getView().findViewById(R.id.tv_right);
            View inner = f.isAdded() ? tipRight(f.getChildFragmentManager().getFragments()) : null;
            if (inner != null) found = inner;
        }
        return found;
    }

    /** On the screen, of some size, with something to see: a word, a picture or a colour. */
    protected static boolean shows(View view) {
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) return false;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            for (android.graphics.drawable.Drawable side : text.getCompoundDrawables()) {
                if (side != null) return true;
            }
            return text.getText().length() > 0;
        }
        if (view instanceof android.widget.ImageView) {
            return ((android.widget.ImageView) view).getDrawable() != null || view.getBackground() != null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i))) return true;
            }
        }
        return view.getBackground() != null;
    }

    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The class name of the next screen the app started, or null when it started none. */
    protected static String nextScreen() {
        Intent next = nextStarted();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** The next screen the app started, shown: it must be of the given class. */
    protected static <T extends Activity> T open(Class<T> screen) {
        Intent started = nextStarted();
        // A request left running by an earlier test meets this test's server without a token and is sent to sign-in.
        while (started != null && started.getComponent().getClassName().endsWith(".SignInActivity")
                && !screen.getSimpleName().equals("SignInActivity")) started = nextStarted();
        assertEquals(screen.getName(), started == null ? null : started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /** The screen as the system re-creates it (turned, or its process restored): its state saved, itself destroyed, built anew from that state. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T turned(T screen) {
        android.os.Bundle saved = new android.os.Bundle();
        ((ActivityController<?>) ReflectionHelpers.getField(shadowOf(screen), "controller")).pause().stop().saveInstanceState(saved).destroy();
        return (T) Robolectric.buildActivity(screen.getClass(), screen.getIntent()).setup(saved).get();
    }

    /** The home screen on one of its tabs, as its tab bar shows it. */
    protected static View tab(HomeActivity home, int tab) {
        HomeActivity.Companion.startWithTab(home, tab, -1);
        HomeActivity shown = Robolectric.buildActivity(HomeActivity.class, nextStarted()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return shown.getSupportFragmentManager().findFragmentById(R.id.home_fragment_container).requireView();
    }

    /** The home menu of that code, once it is shown. */
    protected static View menu(HomeActivity home, String code) throws InterruptedException {
        View[] found = new View[1];
        waitFor(() -> (found[0] = menu(home.getWindow().getDecorView(), code)) != null, code);
        return found[0];
    }

    private static View menu(View view, String code) {
        // the menu pager shows one page of menus at a time, the others faded out
        if (view.getTag() instanceof MenuBean && code.equals(((MenuBean) view.getTag()).getCode())
            && view.isShown() && ((View) view.getParent()).getAlpha() == 1f) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = menu(((ViewGroup) view).getChildAt(i), code);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The views of that type under view (itself included), in the tree's order, added to found. */
    protected static <T extends View> List<T> all(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) found.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all(((ViewGroup) view).getChildAt(i), type, found);
        }
        return found;
    }

    /** All texts under a view, one a line. */
    protected static String texts(View view) {
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView) all.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    /** Whether the last toast the app showed says this. */
    protected static boolean toastSays(String words) {
        return ShadowToast.getLatestToast() != null && texts(ShadowToast.getLatestToast().getView()).contains(words);
    }

    /** The app linked to the youth mirror (a LanMirror) on this machine, once the link is up. */
    protected static DeviceManager linkOnTheLan() throws InterruptedException {
        DeviceManager manager = DeviceManager.Companion.getInstance();
        manager.setConnectInfo(new DeviceConnectMessageBean.DeviceConnectBuilder().buildConnectType(1)
            .buildYouthConnectMessage(new YouthConnectMessageBean("127.0.0.1", LanMirror.DEVICE_PORT)).build());
        socketThreadReady();
        waitFor(() -> manager.getDeviceType() == 1, "youth mirror");
        return manager;
    }

    /**
     * The app's LAN socket thread, once started, with its handler made: the app asks it again 200 ms after starting it,
     * by when a phone's thread has its handler; the test's clock runs ahead of the thread, so the link waits in real time.
     */
    protected static void socketThreadReady() throws InterruptedException {
        com.evvero.wifisocket.connect.SocketConnectManager socket = com.evvero.wifisocket.connect.SocketConnectManager.Companion.getManager();
        for (int i = 0; i < 500 && socket.isAlive() && ReflectionHelpers.getField(socket, "workerHandler") == null; i++) {
            Thread.sleep(10);
        }
    }

    /** The frames a mirror got, in one line, upper case. */
    protected static String frames(List<String> frames) {
        return String.join(" ", frames.toArray(new String[0])).toUpperCase(Locale.ROOT);
    }

    /** The rows the stand-in server holds now in one of its tables (the seed's names: "users", "blacklist", ...). */
    protected com.google.gson.JsonArray table(String name) {
        return server.table(name);
    }

    /** The rows of one of the stand-in server's tables that pass the test: what the jobs left there. */
    protected List<com.google.gson.JsonObject> held(String table, Predicate<com.google.gson.JsonObject> test) {
        List<com.google.gson.JsonObject> rows = new java.util.ArrayList<>();
        for (com.google.gson.JsonElement row : table(table)) {
            if (test.test(row.getAsJsonObject())) rows.add(row.getAsJsonObject());
        }
        return rows;
    }

    /** What the server and the app printed since the test began. */
    protected String log() {
        return log.toString();
    }

    private Matcher smsCode(String mobile, int from) {
        return Pattern.compile("SMS to " + mobile + ": code (\\d+)").matcher(log.toString().substring(from));
    }

    /** Signs in as the seed's member and shows the home screen the sign-in opens. */
    protected HomeActivity signIn() throws Exception {
        enterCode(MOBILE);
        return open(HomeActivity.class);
    }

    /** From the sign-in screen to the code screen's finish, with the code the server logs for this number. */
    protected void enterCode(String mobile) throws Exception {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        ((EditText) signIn.findViewById(R.id.et_sign_in_phone)).setText(mobile);
        tap(signIn.findViewById(R.id.iv_sign_in_agreement));
        int from = log.toString().length();  // a code sent before, to an earlier sign-in, is used up
        tap(signIn.findViewById(R.id.btn_sign_in_get_verification));
        SignInVerificationActivity activity = open(SignInVerificationActivity.class);
        waitFor(() -> smsCode(mobile, from).find());
        Matcher m = smsCode(mobile, from);
        m.find();
        ((EditText) activity.findViewById(R.id.et_verification_code)).setText(m.group(1));
        tap(activity.findViewById(R.id.tv_verification_finish));
        waitFor(activity::isFinishing);
        assertTrue(SPUtils.getInstance("sp_base_info").getBoolean("sp_key_is_sign_in"));
    }
}
