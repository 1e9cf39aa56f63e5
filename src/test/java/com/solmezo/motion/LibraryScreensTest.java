/*
 * Each test gets a freshly started local server on port 8087 and a signed-in user: the setup asks
 * it for an SMS code, reads that code from what it prints to standard output, logs in with it, and
 * stores the returned token in SPUtils before any screen is built. The tests then build a single
 * screen, fragment or popup under Robolectric and drive it by taps or direct calls. Replies come
 * back on background threads, so checks that depend on the server wait in await(), which keeps
 * running the main looper; the server is stopped after every test.
 */
package com.solmezo.motion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.bluetooth.provision.AppContextHolder;

import app.media.ClickThrottle;

import com.blankj.utilcode.util.SPUtils;
import com.evvero.picker.OptionPicker;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.mikephil.charting.charts.LineChart;
import com.solmezo.motion.mvvm.ui.activity.SearchActivity;
import com.solmezo.motion.mvvm.ui.activity.VideoPlayActivity;
import com.solmezo.motion.mvvm.ui.activity.daily.CalendarPop;
import com.solmezo.motion.mvvm.ui.fragment.HealthyDataListFragment;
import com.solmezo.motion.mvvm.viewmodel.DailyReminderEditViewModel;
import com.solmezo.motion.ui.WebViewActivity;
import com.solmezo.motion.ui.mine.SettingActivity;
import com.solmezo.motion.util.device.DeviceManager;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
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
import org.robolectric.shadows.ShadowDialog;

import server.Server;

/** Screens built on the stand-in libraries, run against the backend stand-in on the app's base URL. */
@RunWith(RobolectricTestRunner.class)
public class LibraryScreensTest {

    private Server server;

    @Before
    public void signIn() throws Exception {
        // post() hard-codes the same port, so the two numbers must change together.
        server = new Server(8087, Server.readSeed(null)).start();
        // As at app start: the device layer exists (on the main thread) before any request reads it.
        AppContextHolder.getInstance().setContext(RuntimeEnvironment.getApplication());
        DeviceManager.Companion.getInstance();
        // Emptied before every test, so search history written by one test does not carry into the
        // next.
        SPUtils.getInstance("sp_first_open").clear(true);
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // The SMS code is only visible in the server's printed output, so standard output goes to
        // this buffer while the send request runs.
        System.setOut(new PrintStream(log, true));
        try {
            post("user/v3/app/sms/send", "mobile=13800000001");
        } finally {
            // Restored in finally, so a failing request does not leave System.out redirected for
            // later tests.
            System.setOut(out);
        }
        // A printed line such as "13800000001: code 4821" gives group(1) = "4821"; if nothing
        // matches, the assertion below fails before login is tried.
        Matcher code = Pattern.compile("13800000001: code (\\d+)").matcher(log.toString());
        assertTrue(code.find());
        // The token must be made of word characters only; \w+ stops at anything else.
        Matcher token = Pattern.compile("\"token\":\"(\\w+)\"")
            .matcher(post("user/v3/app/login/sms", "mobile=13800000001&smsCode=" + code.group(1)));
        assertTrue(token.find());
        SPUtils.getInstance("sp_base_info").put("sp_key_token", token.group(1));
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Sends the form as a UTF-8 body and returns the whole reply; an error status makes
     * getInputStream throw, which fails the setup.
     */
    private static String post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8087/api/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Runs the main looper until the condition holds; requests answer on background threads. */
    private static void await(BooleanSupplier condition) {
        // A wall-clock limit of 15 seconds; each pass advances the main looper by 50 ms so that
        // posted results get delivered.
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void searchHistoryTagsSearchAgainAndMoveToTheFront() {
        // History is stored as a JSON array in the order the screen lists it, so "hiit" becomes
        // the second tag.
        SPUtils.getInstance("sp_first_open").put("search_history", "[\"yoga\",\"hiit\"]");
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        TagFlowLayout history = activity.findViewById(R.id.history_tags);
        assertEquals(2, history.getChildCount());
        assertEquals("hiit", ((TextView) history.getChildAt(1)).getText().toString());

        ClickThrottle.lastClickTime = 0; // the last test's tap may be under 500 ms ago
        // This taps "hiit", the second tag.
        history.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("hiit", text(activity, R.id.search_input));
        // After the tapped term is searched, it is expected to move to the front of the history.
        assertEquals("hiit", ((TextView) history.getChildAt(0)).getText().toString());
        // Searching shows the results pager and hides the history container.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.result_pager).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.history_container).getVisibility());
    }

    @Test
    public void weightChartDrawsTheServersBodyData() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HealthyDataListFragment fragment = new HealthyDataListFragment(0);
        // commitNow() attaches the fragment synchronously, so requireView() on the next line
        // already has a view.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        LineChart chart = fragment.requireView().findViewById(R.id.weight_chart);
        await(() -> chart.getData() != null);
        // The test expects two body-data points from the server, with 71.0 kg as the highest
        // reading.
        assertEquals(2, chart.getData().getEntryCount());
        assertEquals("71.0kg", ((TextView) fragment.requireView().findViewById(R.id.tv_weight_high)).getText().toString());
    }

    /** The week's weight chart, its screen turned (recreated by the system), draws the week's readings again. */
    @Test
    public void weekWeightChartTurnedDrawsTheWeekAgain() {
        org.robolectric.android.controller.ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        HealthyDataListFragment fragment = new HealthyDataListFragment(1);
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        LineChart chart = fragment.requireView().findViewById(R.id.weight_chart);
        await(() -> chart.getData() != null);
        // Saved so it can be compared with the count drawn after the screen is rebuilt.
        int week = chart.getData().getEntryCount();
        host.recreate();
        // recreate() replaces the activity and its views, so the restored fragment and its chart
        // have to be looked up again; the old chart reference belongs to views that were torn
        // down.
        androidx.fragment.app.Fragment turned = host.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        LineChart again = turned.requireView().findViewById(R.id.weight_chart);
        await(() -> again.getData() != null);
        assertEquals(week, again.getData().getEntryCount());
    }

    /** The together-training history, turned (recreated by the system), lists its day's trainings again. */
    @Test
    public void trainingHistoryTurnedListsItsDayAgain() {
        org.robolectric.android.controller.ActivityController<com.solmezo.motion.ui.HistoryUserActivity> screen =
            Robolectric.buildActivity(com.solmezo.motion.ui.HistoryUserActivity.class).setup();
        // The list is looked up again on every check, because after recreate() screen.get()
        // returns a new activity.
        java.util.function.BooleanSupplier listed = () -> {
            androidx.recyclerview.widget.RecyclerView day = screen.get().findViewById(R.id.rv_history_content);
            // The check passes only when the day's adapter holds exactly one entry.
            return day != null && ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) day.getAdapter()).getData().size() == 1;
        };
        await(listed);
        screen.recreate();
        await(listed);
    }

    @Test
    public void yearStepFromLeapDayConfirmsMarchFirst() {
        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DailyReminderEditViewModel viewModel = new DailyReminderEditViewModel(RuntimeEnvironment.getApplication());
        // The date is set before the popup opens, so the popup starts at February 2024.
        viewModel.getEditBean().getCurrentDailyBean().getRemindDataSingle().set("2024-02-29");
        CalendarPop pop = new CalendarPop(host);
        pop.setViewModel(viewModel);
        pop.showPopupWindow();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2024", pop.binding.tvYear.getText().toString());
        assertEquals("2", pop.binding.tvMonth.getText().toString());

        // Stepping forward one year from 29 February lands in 2025, which has no leap day;
        // confirming is expected to give 1 March.
        pop.binding.yearTab.performClick();
        pop.binding.ivNext.performClick();
        pop.binding.btnConfirm.performClick();
        assertEquals("2025-03-01", viewModel.getEditBean().getCurrentDailyBean().getRemindDataSingle().get());
    }

    @Test
    public void settingsShowTheServersProfileAndThePickedSex() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The phone number comes from the server's profile, so the check waits until that reply
        // has arrived.
        await(() -> "13800000001".equals(text(activity, R.id.tv_phone)));
        String[] sexes = activity.getResources().getStringArray(R.array.setting_fragment_sex_list);
        // The profile's stored sex is expected to map to index 1 of the sex list.
        assertEquals(sexes[1], text(activity, R.id.tv_sex));

        // This resets the click throttle again, so the tap below is not swallowed.
        ClickThrottle.lastClickTime = 0;
        activity.findViewById(R.id.tv_sex).performClick();
        OptionPicker picker = (OptionPicker) ShadowDialog.getLatestDialog();
        // Scrolling the wheel to index 0 and pressing OK should write sexes[0] into the row.
        picker.getWheelLayout().getWheelView().scrollTo(0);
        picker.getOkView().performClick();
        assertEquals(sexes[0], text(activity, R.id.tv_sex));
    }

    @Test
    public void pageCallOfPlayVideoOpensThePlayer() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
            .putExtra("urlString", "http://127.0.0.1:8087/html/courseDetails.html")
            .putExtra("title", "Course");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        // Two seconds of looper time let the page load and the bridge set itself up before its
        // interface is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        BridgeWebView web = activity.findViewById(R.id.html_web_view);
        // This fetches the object registered under this name for the page's script; calling send()
        // on it imitates a call coming from the page.
        BridgeWebView.NativeSide page = (BridgeWebView.NativeSide) shadowOf(web)
            .getJavascriptInterface("WebViewJavascriptBridgeNative");

        // The data field is itself a JSON string, escaped inside the message, and carries the
        // video URL.
        page.send("{\"handlerName\":\"playVideo\",\"data\":\"{\\\"url\\\":\\\"http://127.0.0.1/v.mp4\\\"}\"}");
        shadowOf(Looper.getMainLooper()).idle();
        // The bridge handler is expected to start VideoPlayActivity, passing the URL on as the
        // video_url extra.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://127.0.0.1/v.mp4", started.getStringExtra("video_url"));
    }
}
