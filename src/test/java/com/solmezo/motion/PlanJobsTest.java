/*
 * Robolectric tests that drive the plan and favourites screens as a signed-in member and check the
 * result both on screen and in the tables of the `server` that `UserFlow` provides. The static
 * helpers reach screens and rows: `mineTab` opens the home's mine tab, `row` and `tapIn` find list
 * rows by their text, `opened` waits for the next started screen, `page` sends a message to the
 * app's JavaScript bridge as the page would, and `dialog` finds the tip dialog on top. `held`
 * reads `server` tables so each step's effect can be awaited there. Started intents form one
 * queue, so a test must take or drain each started screen before it expects the next.
 */
package com.solmezo.motion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ble.device.MirrorHarness;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.solmezo.motion.newv.ui.mine.MyCollectionActivity;
import com.solmezo.motion.newv.ui.mine.MyPlanNewActivity;
import com.solmezo.motion.ui.WebViewActivity;
import com.solmezo.motion.ui.course.CoursePackDetailsActivity;
import com.solmezo.motion.ui.course.CoursePackJoinDetailsActivity;
import com.solmezo.motion.ui.home.HomeActivity;
import com.solmezo.motion.ui.mine.MyPlanActivity;

import java.time.Duration;
import java.util.List;

import mirror.BleMirror;
import mirror.MirrorFrames;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.rules.TestWatcher;
import org.junit.runner.Description;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Training plans and favourites, from the mine tab of a signed-in member. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class PlanJobsTest extends UserFlow {

    /**
     * A JUnit rule runs around every test, so its log echo and failure dump apply to each test
     * method without extra code.
     */
    @Rule
    public final TestRule printLog = printLogOnFailure(this);

    /** What the app and the server printed, shown when a test fails. */
    static TestRule printLogOnFailure(UserFlow flow) {
        // `TestWatcher` calls `starting` before each test and `failed` only when the test throws,
        // so passing runs print only the echoed log.
        return new TestWatcher() {
            @Override
            protected void starting(Description description) {
                // Setting `ShadowLog.stream` echoes the app's `Log` calls to standard out as they
                // happen, instead of only keeping them in Robolectric's buffer.
                ShadowLog.stream = System.out;
            }

            @Override
            protected void failed(Throwable e, Description description) {
                System.err.println(flow.log());
            }
        };
    }

    /** The mine tab of the signed-in user's home. */
    static Fragment mineTab(HomeActivity home) {
        // Robolectric records the intent `startWithTab` starts but does not launch it; the next
        // line builds a real activity from that recorded intent, so the mine-tab extra reaches the
        // new home.
        HomeActivity.Companion.startWithTab(home, HomeActivity.TAB_MINE, -1);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, nextStarted()).setup().get();
        // Five seconds of main-looper time lets the delayed and posted work of the tab switch
        // finish before the fragment is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Returns null if no fragment is in the container yet; callers call `requireView` on it
        // right away.
        return activity.getSupportFragmentManager().findFragmentById(R.id.home_fragment_container);
    }

    /** The shown row of a list whose texts hold this text (null while there is none). */
    static View row(View list, String text) {
        // Throws `ClassCastException` when the view is not a `RecyclerView`.
        RecyclerView recycler = (RecyclerView) list;
        // Only attached children are scanned, so a row scrolled out of the layout counts as
        // absent; the tall `h2000dp` screen keeps more rows laid out. The match is a substring
        // test, so "Yoga" would also find "Yoga retreat", and the first matching row wins.
        for (int i = 0; i < recycler.getChildCount(); i++) {
            if (texts(recycler.getChildAt(i)).contains(text)) return recycler.getChildAt(i);
        }
        return null;
    }

    /** Waits for the row with this text and taps its view with this id. */
    static void tapIn(View list, String text, int id) throws InterruptedException {
        // The row is looked up again after the wait because the list may rebind or replace that
        // view in between.
        waitFor(() -> row(list, text) != null, text);
        tap(row(list, text).findViewById(id));
    }

    /** The next screen the app starts, once it starts it (after a request, say): it must be of the given class. */
    static <T extends Activity> T opened(Class<T> screen) throws InterruptedException {
        // `peekNextStartedActivity` leaves the intent in the queue, so `open` can still take it
        // and build the screen.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, screen);
        return open(screen);
    }

    /** What the page does: calls the app's bridge handler with this data. */
    static void page(View webView, String handler, String data) throws Exception {
        // Finds the object the app registered under this bridge name and passes it a JSON message;
        // for example `page(v, "jsCallStart", "")` sends
        // `{"handlerName":"jsCallStart","data":""}`.
        Object bridge = shadowOf((WebView) webView).getJavascriptInterface("WebViewJavascriptBridgeNative");
        ((BridgeWebView.NativeSide) bridge).send(new JSONObject().put("handlerName", handler).put("data", data)
            .toString());
        // past the next frame: a pending layout holds back what is posted to the main thread
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The tip dialog on top, once one shows. */
    static Dialog dialog() throws InterruptedException {
        // `waitFor` is given a description as its last argument, here the text "a dialog".
        waitFor(() -> tipDialog() != null, "a dialog");
        return tipDialog();
    }

    private static Dialog tipDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks from the most recently shown dialog back to the first, so the dialog on top is
        // found first.
        for (int i = shown.size() - 1; i >= 0; i--) {
            // Dismissed dialogs stay in the shown list, so `isShowing` is checked; only dialogs
            // with a `tv_right` view count as tip dialogs.
            if (shown.get(i).isShowing() && shown.get(i).findViewById(R.id.tv_right) != null) return shown.get(i);
        }
        return null;
    }

    /** The server's rows of this table that match the key and value. */
    JsonObject held(String table, String key, String value) {
        // Returns the first matching row, or null when there is none. `getAsString` makes a
        // numeric `6101` and a string `"6101"` both match the value `"6101"`.
        for (JsonElement e : server.table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && value.equals(o.get(key).getAsString())) return o;
        }
        return null;
    }

    /** Sign-in, then the mine tab's "My plans" row. */
    MyPlanNewActivity myPlans() throws Exception {
        // `requireView` throws if the mine fragment has no view, which makes a failed tab switch
        // show up at this line.
        tap(mineTab(signIn()).requireView().findViewById(R.id.ll_plan_item));
        return open(MyPlanNewActivity.class);
    }

    /** From the "All plans" tab of My plans to this plan's details. */
    static CoursePackDetailsActivity planDetails(MyPlanNewActivity plans, String name) throws Exception {
        TabLayout tabs = plans.findViewById(R.id.tab_home_plan);
        // Selecting tab 0 every time makes the helper work whichever tab the screen opened on.
        tabs.getTabAt(0).select();
        // The tab switch posts to the main thread, so the looper is idled before the selection is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("All plans", tabs.getTabAt(tabs.getSelectedTabPosition()).getText());
        View list = plans.getMyAllPlanFragment().requireView().findViewById(R.id.rv_ongoing_plan_new);
        tapIn(list, name, R.id.btn_ongoing_plan_training_details);
        CoursePackDetailsActivity details = opened(CoursePackDetailsActivity.class);
        // The details screen fills its title after its request returns, so the helper waits for
        // the plan name before handing the screen back.
        waitFor(() -> texts(details.findViewById(R.id.tv_item_course_pack_details_title)).contains(name), name);
        return details;
    }

    @Test
    public void joinsAPlanFromAllPlans() throws Exception {
        // The join flow: a sold-out plan is refused, then a plan is joined through its page, and
        // the success popup leads to the ongoing list.
        MyPlanNewActivity plans = myPlans();
        // a sold-out plan offers the plan list instead of its details
        TabLayout tabs = plans.findViewById(R.id.tab_home_plan);
        tabs.getTabAt(0).select();
        View all = plans.getMyAllPlanFragment().requireView().findViewById(R.id.rv_ongoing_plan_new);
        tapIn(all, "Yoga retreat", R.id.btn_ongoing_plan_training_details);
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("sold out"));
        // `dialog()` looks up the top dialog again, which is still the sold-out tip, and dismisses
        // it.
        dialog().dismiss();
        // Nothing is left in the started queue, which shows the sold-out plan opened no screen.
        assertNull(nextStarted());

        CoursePackDetailsActivity details = planDetails(plans, "4-week starter");
        // its intro and course catalogue tabs; the catalogue lists the plan's courses
        TabLayout pages = details.findViewById(R.id.tab_detail_plan);
        assertEquals(2, pages.getTabCount());
        pages.getTabAt(1).select();
        waitFor(() -> texts(details.findViewById(R.id.vp_content)).contains("HIIT fat burn"), "the catalogue");
        // the page's join button
        page(details.findViewById(R.id.html_web_view), "jsCallStart", "");
        // Joining shows up on the server as a `planUsers` row for plan 601, and that row carries
        // three entries in `details`.
        waitFor(() -> held("planUsers", "planId", "601") != null, "joined");
        assertEquals(3, held("planUsers", "planId", "601").getAsJsonArray("details").size());
        // Once the plan is joined, the web view that held the join button is gone.
        waitFor(() -> details.findViewById(R.id.html_web_view).getVisibility() == View.GONE, "no join button");

        // the success popup leads to the ongoing plans
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null, "popup");
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(popup.getContentView().findViewById(R.id.btn_menu_join_course_pack_confirm));
        MyPlanNewActivity ongoing = open(MyPlanNewActivity.class);
        TabLayout shown = ongoing.findViewById(R.id.tab_home_plan);
        // The popup's confirm button opens My plans on the "Ongoing" tab, and that tab's fragment
        // is the one showing.
        assertEquals("Ongoing", shown.getTabAt(shown.getSelectedTabPosition()).getText());
        assertFalse(ongoing.getMyOngoingPlanNewFragment().isHidden());
        View list = ongoing.getMyOngoingPlanNewFragment().requireView().findViewById(R.id.rv_ongoing_plan_new);
        // Passing `texts(list)` as the description makes a timeout show what the list held.
        waitFor(() -> row(list, "4-week starter") != null && row(list, "Yoga retreat") != null, texts(list));
    }

    @Test
    public void restartsADonePlanAndDeletesAnother() throws Exception {
        // joined today: today's course is the first
        server.add("planUsers", "{\"id\": 6201, \"userId\": 1001, \"planId\": \"601\", \"completeFlag\": 0,"
            + " \"crtDate\": " + System.currentTimeMillis() + ", \"details\": [{\"trainingPlanUserDetailsId\": 6211,"
            + " \"courseId\": 301, \"practiceFlag\": 0}, {\"trainingPlanUserDetailsId\": 6212, \"courseId\": 302,"
            + " \"practiceFlag\": 0}, {\"trainingPlanUserDetailsId\": 6213, \"courseId\": 303, \"practiceFlag\": 0}]}");
        BleMirror mirror = MirrorHarness.bind();
        // Binding the mirror starts a connect screen; the empty loop takes every started intent,
        // so later `open` calls see only screens the test itself starts.
        while (nextStarted() != null) {
            // the connect page the binding opened
        }
        MyPlanNewActivity plans = myPlans();
        View list = plans.getMyOngoingPlanNewFragment().requireView().findViewById(R.id.rv_ongoing_plan_new);

        // an ongoing plan's details: its days and courses; today's course starts on the mirror
        tapIn(list, "4-week starter", R.id.btn_ongoing_plan_training_details);
        Activity days = opened(CoursePackJoinDetailsActivity.class);
        waitFor(() -> texts(days.getWindow().getDecorView()).contains("HIIT fat burn"), "the first day's course");
        // a day's course of two difficulties shows a tag for each
        com.solmezo.motion.entity.CoursePackDayEntity day = (com.solmezo.motion.entity.CoursePackDayEntity)
            ((CoursePackJoinDetailsActivity) days).items.get(0);
        List<com.solmezo.motion.entity.CoursePackJoinDetailsEntity.DataBean.TrainingPlanCourseDetailsByDayListBean.DifficultyCodesBean> levels =
            List.of(new com.solmezo.motion.entity.CoursePackJoinDetailsEntity.DataBean.TrainingPlanCourseDetailsByDayListBean.DifficultyCodesBean(),
                new com.solmezo.motion.entity.CoursePackJoinDetailsEntity.DataBean.TrainingPlanCourseDetailsByDayListBean.DifficultyCodesBean());
        levels.get(0).setName("Easy");
        levels.get(1).setName("Hard");
        day.getTrainingPlanCourseDetailsByDayBean().setDifficultyCodes(levels);
        ((CoursePackJoinDetailsActivity) days).courseAdapter.notifyItemChanged(0);
        // `texts` ends each text with a newline, as the expected value shows, so two tags give
        // "Easy\nHard\n".
        waitFor(() -> texts(days.findViewById(R.id.tv_other)).equals("Easy\nHard\n"), "a tag for each difficulty");
        tap(days.findViewById(R.id.startButton));
        // Starting the course is expected to create a `tasks` row whose `relationId` is course
        // 301, and that row's `fakeId` ends up in the mirror frame below.
        waitFor(() -> held("tasks", "relationId", "301") != null, "started");
        String fake = held("tasks", "relationId", "301").get("fakeId").getAsString();
        // The second byte is the id's length plus four, as two hex digits; for a 4-character id it
        // is `08`, giving "F308030201" followed by `toHex(fakeId)` and then "FF".
        waitFor(() -> mirror.frames.contains(String.format("F3%02X030201%sFF", fake.length() + 4, MirrorFrames.toHex(fake))),
            mirror.frames);
        // Finishing the days screen returns to My plans, whose ongoing list is still held in
        // `list`.
        days.finish();

        // the done plan starts again
        waitFor(() -> row(list, "Yoga retreat") != null);
        // Only a done plan's row shows `icon_new_plan`; the next step taps it to start the plan
        // again.
        assertEquals(View.VISIBLE, row(list, "Yoga retreat").findViewById(R.id.icon_new_plan).getVisibility());
        tapIn(list, "Yoga retreat", R.id.icon_new_plan);
        // Restarting resets row 6101 on the server: `completeFlag` goes back to 0, and the next
        // assertion checks that the first detail's `practiceFlag` is 0 as well.
        waitFor(() -> held("planUsers", "id", "6101").get("completeFlag").getAsInt() == 0, "restarted");
        JsonObject restarted = held("planUsers", "id", "6101");
        assertEquals(0, restarted.getAsJsonArray("details").get(0).getAsJsonObject().get("practiceFlag").getAsInt());
        waitFor(() -> row(list, "Yoga retreat") != null
            && row(list, "Yoga retreat").findViewById(R.id.icon_new_plan).getVisibility() == View.GONE, "ongoing");

        // the other one goes, once confirmed
        tapIn(list, "4-week starter", R.id.llyt_ongoing_plan_delete_plan);
        // The delete only goes through after the dialog's right button is tapped.
        tap(dialog().findViewById(R.id.tv_right));
        waitFor(() -> held("planUsers", "planId", "601") == null, "deleted");
        waitFor(() -> row(list, "4-week starter") == null, texts(list));
        // Deleting one plan leaves the other one in the list.
        assertTrue(row(list, "Yoga retreat") != null);
    }

    @Test
    public void showsTheTrainingReportOfADonePlan() throws Exception {
        MyPlanNewActivity plans = myPlans();
        View list = plans.getMyOngoingPlanNewFragment().requireView().findViewById(R.id.rv_ongoing_plan_new);
        // A done plan's details button opens its training report in a web page instead of the
        // plan's days.
        tapIn(list, "Yoga retreat", R.id.btn_ongoing_plan_training_details);
        WebViewActivity report = opened(WebViewActivity.class);
        assertEquals("Training report", texts(report.findViewById(R.id.tv_base_title_title)).trim());
        String url = shadowOf((WebView) report.findViewById(R.id.html_web_view)).getLastLoadedUrl();
        // The report URL carries the plan id 603 and the member's plan id 6101 in its query, along
        // with a token.
        assertTrue(url, url.contains("/html/xunlianbaogao.html?") && url.contains("&token=")
            && url.contains("&trainingPlanFkId=603&trainingPlanUserFkId=6101&"));
    }

    @Test
    public void collectsAPlanAndListsTheFavourites() throws Exception {
        // Seeds a collected trend, id 701 with type "2", and a collected plan, id 603 with type
        // "1".
        server.add("collects",
            "{\"userId\": 1001, \"collectTypesId\": \"701\", \"collectType\": \"2\", \"crtDate\": 1797000000000}");
        server.add("collects",
            "{\"userId\": 1001, \"collectTypesId\": \"603\", \"collectType\": \"1\", \"crtDate\": 1797000000000}");
        MyPlanNewActivity plans = myPlans();
        // a plan is collected from its row too: held as collected, its first tap un-collects it
        View ongoing = plans.getMyOngoingPlanNewFragment().requireView().findViewById(R.id.rv_ongoing_plan_new);
        // Plan 603 is seeded as collected, so this first tap removes it from the server and clears
        // the row's icon.
        tapIn(ongoing, "Yoga retreat", R.id.iv_ongoing_plan_collect_plan);
        waitFor(() -> held("collects", "collectTypesId", "603") == null
            && !row(ongoing, "Yoga retreat").findViewById(R.id.iv_collect).isSelected(), "un-collected from its row");
        tapIn(ongoing, "Yoga retreat", R.id.iv_ongoing_plan_collect_plan);
        waitFor(() -> row(ongoing, "Yoga retreat").findViewById(R.id.iv_ongoing_plan_collect_plan).isSelected(), "collected from its row");
        // Collecting the plan again writes type "1", the plan type.
        assertEquals("1", held("collects", "collectTypesId", "603").get("collectType").getAsString());
        CoursePackDetailsActivity details = planDetails(plans, "Boxing together");
        View heart = details.findViewById(R.id.iv_plan_pack_details_collection);
        assertFalse(heart.isSelected());
        // The details screen's heart collects plan 602 on the server with type "1", and shows as
        // selected.
        tap(heart);
        waitFor(heart::isSelected, "collected");
        JsonObject collect = held("collects", "collectTypesId", "602");
        assertEquals("1", collect.get("collectType").getAsString());

        // A home built without an intent, opened on the mine tab, is used to reach the favourites
        // screen.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tap(mineTab(home).requireView().findViewById(R.id.ll_heart_item));
        MyCollectionActivity collection = open(MyCollectionActivity.class);
        TabLayout tabs = collection.findViewById(R.id.tab_my_collection);
        assertEquals(2, tabs.getTabCount());
        waitFor(() -> texts(collection.getWindow().getDecorView()).contains("Boxing together"), "the plan");
        String courses = texts(collection.getWindow().getDecorView());
        // The plans tab of the favourites lists each collected plan; here the price is shown as "¥
        // 99".
        assertTrue(courses, courses.contains("¥ 99\n") && courses.contains("Morning stretch") && courses.contains("Yoga retreat"));

        // the trends tab: the collected trend opens its details
        tabs.getTabAt(1).select();
        waitFor(() -> texts(collection.getWindow().getDecorView()).contains("Did the HIIT class today"), "the trend");
        View trends = collection.findViewById(R.id.rv_my_collection_trends);
        // Tapping the trend's `parent_feed` view opens a web page whose URL carries the trend id
        // 701.
        tapIn(trends, "Did the HIIT class today", R.id.parent_feed);
        WebViewActivity trend = open(WebViewActivity.class);
        String url = shadowOf((WebView) trend.findViewById(R.id.html_web_view)).getLastLoadedUrl();
        assertTrue(url, url.contains("&id=701"));

        // un-collecting takes the plan out
        tap(heart);
        waitFor(() -> !heart.isSelected(), "un-collected");
        assertNull(held("collects", "collectTypesId", "602"));
        // Un-collecting removes only the 602 row; the collect row for 401 stays.
        assertTrue(held("collects", "collectTypesId", "401") != null);
    }

    /** The plan list, fewer plans than a page, asks for no page after its last. */
    @Test
    public void planListStopsAtItsLastPage() throws Exception {
        signIn();
        Activity list = Robolectric.buildActivity(com.solmezo.motion.ui.course.CoursePackListActivity.class).setup().get();
        waitFor(() -> texts(list.getWindow().getDecorView()).contains("4-week starter"), "the plans");
        // The refresh layout's private `mEnableLoadMore` field is read through reflection; false
        // means the list asks for no further page.
        assertFalse((Boolean) org.robolectric.util.ReflectionHelpers.getField(list.findViewById(R.id.srl_course_pack_list), "mEnableLoadMore"));
    }

    /** The first "My plans" screen: one tab's list at a time; a pull without a network ends. */
    @Test
    public void firstPlanScreenShowsOneTabAndEndsAFailedPull() throws Exception {
        signIn();
        org.robolectric.android.controller.ActivityController<MyPlanActivity> screen =
            Robolectric.buildActivity(MyPlanActivity.class).setup();
        MyPlanActivity plans = screen.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // At first the ongoing tab is selected, so the completed fragment's view exists but is not
        // shown.
        View done = plans.getCompletedPlanFragment().requireView();
        assertFalse(done.isShown());
        TabLayout tabs = plans.findViewById(R.id.tab_home_plan);
        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(done.isShown());
        assertFalse(plans.getOngoingPlanFragment().requireView().isShown());
        tabs.getTabAt(0).select();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // With the server stopped, the pull's request fails, and the test checks that the refresh
        // still returns to `None` instead of spinning.
        server.stop();
        SmartRefreshLayout pulled = plans.getOngoingPlanFragment().requireView().findViewById(R.id.srl_ongoing_plan);
        // `autoRefresh` returns true when it starts a refresh.
        assertTrue(pulled.autoRefresh());
        waitFor(() -> pulled.getState() == RefreshState.None, "the pull ended");
        // recreated (say, after the system ended it in the background): the completed tab shows its list alone
        MyPlanActivity again = turned(screen.get());
        ((TabLayout) again.findViewById(R.id.tab_home_plan)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        for (Fragment part : again.getSupportFragmentManager().getFragments()) {
            // After recreation, each fragment must be shown exactly when it is the completed one,
            // so a restored ongoing fragment showing too fails here, with the fragment's
            // `toString` as the message.
            assertEquals(part.toString(), part == again.getCompletedPlanFragment(), part.getView() != null && part.getView().isShown());
        }
    }
}
