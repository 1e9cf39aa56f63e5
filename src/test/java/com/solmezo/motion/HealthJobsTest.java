package com.solmezo.motion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cn.jpush.android.api.JPushInterface;

import com.evvero.picker.OptionPicker;
import com.google.gson.JsonObject;
import com.solmezo.motion.mvvm.customView.mirrorPager.MirrorPager;
import com.solmezo.motion.mvvm.customView.mirrorPager.mirrorButton.MirrorButton;
import com.solmezo.motion.mvvm.ui.activity.AllMedicalCareCourseActivity;
import com.solmezo.motion.mvvm.ui.activity.BodyDataShareActivity;
import com.solmezo.motion.mvvm.ui.activity.TogetherDataShareActivity;
import com.solmezo.motion.databinding.AdapterDrugItemBinding;
import com.solmezo.motion.mvvm.ui.activity.blood.AllDrugListActivity;
import com.solmezo.motion.mvvm.ui.activity.blood.BloodGlucoseDetectionActivity;
import com.solmezo.motion.mvvm.ui.activity.blood.UserDrugActivity;
import com.solmezo.motion.mvvm.ui.dialog.BloodRecommendDialog;
import com.solmezo.motion.ui.BodyDataActivity;
import com.solmezo.motion.ui.BodyDataListFragment;
import com.solmezo.motion.ui.course.InfoSelectCourseActivity;
import com.solmezo.motion.ui.home.HomeActivity;

import java.time.Duration;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Body data, sharing it for points, blood glucose and the medical-care courses, as the seed's member Lin. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HealthJobsTest extends UserFlow {

    /** A layout pass of the whole screen, as the (paused) frame clock would run it; pagers make their pages. */
    private static String shown(Activity screen) {
        View decor = screen.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        return texts(decor);
    }

    /** The drug row naming this drug, once shown. */
    private static AdapterDrugItemBinding drugRow(View view, String name) {
        if (DataBindingUtil.getBinding(view) instanceof AdapterDrugItemBinding && texts(view).contains(name)) {
            return DataBindingUtil.getBinding(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            AdapterDrugItemBinding found = drugRow(((ViewGroup) view).getChildAt(i), name);
            if (found != null) return found;
        }
        return null;
    }

    private static <T extends Fragment> T find(FragmentManager fragments, Class<T> type) {
        for (Fragment f : fragments.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            if (f.isAdded()) {
                T inner = find(f.getChildFragmentManager(), type);
                if (inner != null) return inner;
            }
        }
        return null;
    }

    /** The device tab's button of this title, on whichever page of its pagers it is. */
    private static MirrorButton button(View view, String title) {
        if (view instanceof MirrorPager) {
            android.util.SparseArray<java.util.ArrayList<MirrorButton>> pages = ((MirrorPager) view).buttonPages;
            for (int i = 0; i < pages.size(); i++) {
                for (MirrorButton b : pages.valueAt(i)) if (title.equals(b.getTitle())) return b;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                MirrorButton found = button(((ViewGroup) view).getChildAt(i), title);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A finger put down on a window at this place (its pixels), moved by dx, dy, then lifted. */
    private static void touch(View window, float x, float y, float dx, float dy) {
        long down = android.os.SystemClock.uptimeMillis();
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        if (dx != 0 || dy != 0) {
            window.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 400, android.view.MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
            window.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 800, android.view.MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        }
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 800, android.view.MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A JPush custom message as the push SDK delivers it. */
    private static void push(String data) throws Exception {
        Intent push = new Intent(JPushInterface.ACTION_RECEIVE_MESSAGE).putExtra(JPushInterface.EXTRA_MSG_ID, "1")
            .putExtra(JPushInterface.EXTRA_EXTRA, new org.json.JSONObject().put("data", data).toString());
        new MyJPushMessageReceiver().onReceive(RuntimeEnvironment.getApplication(), push);
    }

    private static Predicate<JsonObject> is(String key, String value) {
        return o -> o.has(key) && value.equals(o.get(key).getAsString());
    }

    /**
     * The mine tab's body-data row shows the training history (the week tab the week's totals) and the
     * scale's readings; the reading the server marks abnormal is offered with its date and kept; the data card is
     * shared to WeChat Moments for points, once a day.
     */
    @Test
    public void bodyDataAnAbnormalReadingAndSharingForPoints() throws Exception {
        // a training this month outside this week
        java.time.LocalDate today = java.time.LocalDate.now(), monday = today.minusDays(today.getDayOfWeek().getValue() - 1);
        java.time.LocalDate other = monday.minusDays(1).getMonth() == today.getMonth() ? monday.minusDays(1) : monday.plusDays(7);
        server.add("trainings", "{\"id\": 1103, \"userId\": 1001, \"courseId\": 302, \"courseName\": \"Core strength\", \"duration\": 3000,"
            + " \"calorie\": 200, \"crtTime\": " + other.atTime(12, 0).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli() + "}");
        long seconds = 0;
        for (JsonObject t : held("trainings", is("userId", "1001"))) {
            java.time.LocalDate d = java.time.Instant.ofEpochMilli(t.get("crtTime").getAsLong()).atZone(java.time.ZoneId.systemDefault()).toLocalDate();
            if (!d.isBefore(monday) && !d.isAfter(monday.plusDays(6))) seconds += t.get("duration").getAsLong();
        }
        String weekMinutes = seconds == 0 ? "--" : String.valueOf((seconds + 59) / 60);
        HomeActivity home = signIn();
        tap(tab(home, HomeActivity.TAB_MINE).findViewById(R.id.ll_body_data_item));
        BodyDataActivity data = open(BodyDataActivity.class);
        waitFor(() -> {
            shown(data);
            return find(data.getSupportFragmentManager(), BodyDataListFragment.class) != null;
        }, "training history pages");
        Fragment history = find(data.getSupportFragmentManager(), com.solmezo.motion.ui.BodyDataFragment.class);
        ((com.google.android.material.tabs.TabLayout) history.requireView().findViewById(R.id.tab_layout)).getTabAt(2).select();
        waitFor(() -> {
            shown(data);
            for (Fragment page : history.getChildFragmentManager().getFragments()) {
                if (((BodyDataListFragment) page).getRequestType() == 2 && page.getView() != null
                    && page.requireView().findViewById(R.id.tv_totalDuration) != null) {
                    return weekMinutes.equals(((TextView) page.requireView().findViewById(R.id.tv_totalDuration)).getText().toString());
                }
            }
            return false;
        }, "the week's minutes: " + weekMinutes);
        // the day tab: a bar a day back from today, empty days too; its card tells of today
        ((com.google.android.material.tabs.TabLayout) history.requireView().findViewById(R.id.tab_layout)).getTabAt(3).select();
        java.util.List<String> days = new java.util.ArrayList<>();
        View[] dayPage = new View[1];
        for (int i = 0; i < 20; i++) days.add(today.minusDays(i).getMonthValue() + "/" + today.minusDays(i).getDayOfMonth());
        waitFor(() -> {
            shown(data);
            for (Fragment page : history.getChildFragmentManager().getFragments()) {
                if (((BodyDataListFragment) page).getRequestType() == 3 && page.getView() != null
                    && page.requireView().findViewById(R.id.tv_date) != null) {
                    java.util.List<String> bars = new java.util.ArrayList<>();
                    for (app.widget.chart.histogram.model.DeviceProtocol bar : ((com.solmezo.motion.custom.histogram.HistogramGroupView)
                        page.requireView().findViewById(R.id.histogram_group)).getAdapter().getItems()) bars.add(bar.getTitle());
                    dayPage[0] = page.requireView();
                    return bars.equals(days) && ((TextView) page.requireView().findViewById(R.id.tv_date)).getText().toString()
                        .equals(days.get(0) + ",运动时长");
                }
            }
            return false;
        }, "the days back from " + days.get(0));
        // a bar a day, side by side: yesterday's is picked and its card tells of it
        View yesterday = ((androidx.recyclerview.widget.RecyclerView) ((ViewGroup) dayPage[0].findViewById(R.id.histogram_group))
            .getChildAt(0)).findViewHolderForAdapterPosition(1).itemView;
        assertTrue(yesterday.getWidth() * 4 < dayPage[0].getWidth() && yesterday.findViewById(R.id.histogram_view).getHeight() > 0);
        tap(yesterday.findViewById(R.id.ll_parent));
        waitFor(() -> shown(data) != null && ((TextView) dayPage[0].findViewById(R.id.tv_date)).getText().toString()
            .equals(days.get(1) + ",运动时长"), "yesterday picked");

        // The health page asks whether the abnormal reading (70 kg) is kept; it is answered once the page has loaded
        // (its refresh spinner gone and the latest reading's detail shown), as a user sees it: the page reloads after
        // the answer only from a finished refresh, and the detail's answer, when it comes later, ends that reload too.
        tap(data.findViewById(R.id.tv_healthy));
        waitFor(() -> {
            shown(data);
            com.solmezo.motion.mvvm.ui.fragment.HealthyDataListFragment page = find(data.getSupportFragmentManager(),
                com.solmezo.motion.mvvm.ui.fragment.HealthyDataListFragment.class);
            return find(data.getSupportFragmentManager(), com.solmezo.motion.mvvm.ui.dialog.HealthyDataErrorDialog.class) != null
                && ((com.scwang.smart.refresh.layout.SmartRefreshLayout) page.requireView()).getState()
                == com.scwang.smart.refresh.layout.constant.RefreshState.None
                && ((TextView) page.requireView().findViewById(R.id.tv_detail_date)).length() > 0;
        }, "abnormal reading offered");
        DialogFragment offer = find(data.getSupportFragmentManager(), com.solmezo.motion.mvvm.ui.dialog.HealthyDataErrorDialog.class);
        String title = ((TextView) offer.requireView().findViewById(R.id.tv_title)).getText().toString();
        assertTrue(title, title.matches("\\d{4}-\\d{2}-\\d{2}  \\d{2}:\\d{2}"));
        assertEquals("70kg", ((TextView) offer.requireView().findViewById(R.id.tv_weight)).getText().toString());
        server.add("bodyData", "{\"id\": 1203, \"userId\": 1001, \"crtTime\": 1797246000000, \"weight\": 95, \"bmi\": 31.0,"
            + " \"bfr\": 30.2, \"sex\": 1, \"age\": 34, \"height\": 175, \"adc\": 400, \"uvi\": 0, \"sourceType\": 1, \"abnormal\": true}");
        tap(offer.requireView().findViewById(R.id.tv_right));
        waitFor(() -> held("bodyData", is("id", "1202")).get(0).get("abnormal").getAsBoolean() == false, "reading kept");
        // the page reloads and offers the next abnormal reading (95 kg), which is ignored: it goes
        waitFor(() -> shown(data) != null && offer.getView() != null
            && "95kg".equals(((TextView) offer.requireView().findViewById(R.id.tv_weight)).getText().toString()), "next reading offered");
        tap(offer.requireView().findViewById(R.id.tv_left));
        waitFor(() -> held("bodyData", is("id", "1203")).isEmpty(), "reading ignored");
        // the weight chart holds the readings, the latest at its start: a finger drags it back to the earliest
        // (1 December) and, put on it, opens its detail
        com.solmezo.motion.mvvm.ui.fragment.HealthyDataListFragment health = find(data.getSupportFragmentManager(),
            com.solmezo.motion.mvvm.ui.fragment.HealthyDataListFragment.class);
        com.github.mikephil.charting.charts.LineChart weights = health.requireView().findViewById(R.id.weight_chart);
        waitFor(() -> shown(data) != null && weights.getData() != null && ((com.scwang.smart.refresh.layout.SmartRefreshLayout)
            health.requireView()).getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None, "weights charted");
        int[] chart = new int[2];
        weights.getLocationInWindow(chart);
        touch(data.getWindow().getDecorView(), chart[0] + weights.getWidth() / 4f, chart[1] + weights.getHeight() / 2f, weights.getWidth() / 2f, 0);
        com.github.mikephil.charting.data.Entry earlier = weights.getData().getDataSetByIndex(0).getEntryForXValue(0);
        float[] point = {earlier.getX(), earlier.getY()};
        weights.getTransformer(com.github.mikephil.charting.components.YAxis.AxisDependency.LEFT).pointValuesToPixel(point);
        touch(data.getWindow().getDecorView(), chart[0] + point[0], chart[1] + point[1], 0, 0);
        waitFor(() -> shown(data) != null && "2026/12/01".equals(((TextView) health.requireView().findViewById(R.id.tv_detail_date))
            .getText().toString()), "the detail of 1 December");

        // The body page's share: the card is drawn and shared to Moments, which earns the day's points once.
        tap(data.findViewById(R.id.tv_history));
        shown(data);
        tap(data.findViewById(R.id.ib_base_title_other));
        BodyDataShareActivity share = open(BodyDataShareActivity.class);
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        shown(share);
        assertTrue(share.findViewById(R.id.content_layout_2).getHeight() > 0);
        // opened from the day tab, the card is on the day
        assertEquals(0xFF18D3D8, share.binding.tvDay.getCurrentTextColor());
        // the card's numbers under its date, under the name
        assertTrue(share.binding.durationText.getTop() >= share.binding.tvDate.getBottom()
            && share.binding.tvDate.getTop() >= share.binding.tvName.getBottom());
        // the week tab: the week of the day the body page showed (today from its first page), its dates and minutes
        java.time.LocalDate day = share.getIntent().getIntExtra("selected_type", 0) == 0 ? today
            : java.time.LocalDate.parse(share.getIntent().getStringExtra("start_date"));
        java.time.LocalDate from = day.minusDays(day.getDayOfWeek().getValue() - 1);
        long weekSeconds = held("trainings", is("userId", "1001")).stream().filter(t -> {
            java.time.LocalDate d = java.time.Instant.ofEpochMilli(t.get("crtTime").getAsLong()).atZone(java.time.ZoneId.systemDefault()).toLocalDate();
            return !d.isBefore(from) && d.isBefore(from.plusDays(7));
        }).mapToLong(t -> t.get("duration").getAsLong()).sum();
        String week = from + "-" + from.plusDays(6) + "在YUPP", minutes = weekSeconds == 0 ? "--" : String.valueOf((weekSeconds + 59) / 60);
        tap(share.binding.tvWeek);
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            shown(share);
            return week.equals(share.binding.tvDate.getText().toString()) && minutes.equals(share.binding.durationText.getText().toString());
        }, week + " " + minutes);
        // not shared today: the card offers the day's points
        assertTrue(shows(share.binding.shareTip));
        // saved to the album
        tap(share.findViewById(R.id.container_three));
        waitFor(() -> toastSays("已保存到本地相册"), "saved");
        assertEquals(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            shadowOf(share.getContentResolver()).getInsertStatements().get(0).getUri());
        tap(share.findViewById(R.id.container_five));
        waitFor(() -> !held("dailyPoints", o -> o.get("key").getAsString().startsWith("1001>")).isEmpty(), "points for sharing");
        // shared today: the card no longer offers the points
        share.finish();
        // opened from the week tab, the card is on that week
        ((com.google.android.material.tabs.TabLayout) history.requireView().findViewById(R.id.tab_layout)).getTabAt(2).select();
        shown(data);
        tap(data.findViewById(R.id.ib_base_title_other));
        BodyDataShareActivity again = open(BodyDataShareActivity.class);
        waitFor(() -> again.binding.shareTip.getVisibility() == View.GONE, "no second points");
        java.time.LocalDate start = java.time.LocalDate.parse(again.getIntent().getStringExtra("start_date"));
        java.time.LocalDate weekStart = start.minusDays(start.getDayOfWeek().getValue() - 1);
        assertEquals(0xFF18D3D8, again.binding.tvWeek.getCurrentTextColor());
        waitFor(() -> shown(again) != null && (weekStart + "-" + weekStart.plusDays(6) + "在YUPP").equals(again.binding.tvDate.getText().toString()),
            "the week of " + start);
        // turned (re-created by the system), the body page's week tab is shared from the week it shows
        BodyDataActivity turnedData = turned(data);
        Fragment turnedHistory = find(turnedData.getSupportFragmentManager(), com.solmezo.motion.ui.BodyDataFragment.class);
        waitFor(() -> shown(turnedData) != null && ((androidx.viewpager.widget.ViewPager) turnedHistory.requireView()
            .findViewById(R.id.pager_content)).getAdapter().getCount() == 4, "training history tabs, turned");
        ((com.google.android.material.tabs.TabLayout) turnedHistory.requireView().findViewById(R.id.tab_layout)).getTabAt(2).select();
        shown(turnedData);
        tap(turnedData.findViewById(R.id.ib_base_title_other));
        assertEquals(start.toString(), open(BodyDataShareActivity.class).getIntent().getStringExtra("start_date"));
    }

    /** A body-data page of all the readings (type 9, no chart) lists them under a card of the first one. */
    @Test
    public void bodyDataPageOfAllReadingsShowsTheFirstInItsCard() throws Exception {
        signIn();
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        BodyDataListFragment all = new BodyDataListFragment(1, com.solmezo.motion.ui.BodyDataFragment.DATA_ALL,
            new com.solmezo.motion.entity.userdata.TrainingHistoryAllBean());
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, all).commitNow();
        waitFor(() -> {
            shown(host);
            return all.getMAdapter().getList().size() > 1 && host.findViewById(R.id.tv_weight_2) != null;
        }, "the readings");
        com.solmezo.motion.entity.userdata.BodyDataItemBean first =
            (com.solmezo.motion.entity.userdata.BodyDataItemBean) all.getMAdapter().getList().get(1);
        assertEquals(first.getMirrorWeight() / 10f + "kg", ((TextView) host.findViewById(R.id.tv_weight_2)).getText().toString());
    }

    /** The share card from a push (type 24): the card of a together training shows both faces and has a size to be drawn. */
    @Test
    public void aTogetherTrainingsShareCard() throws Exception {
        signIn();
        push("{\"type\":\"24\",\"status\":\"0\"}");
        TogetherDataShareActivity share = open(TogetherDataShareActivity.class);
        waitFor(() -> share.binding.mCourseShare != null, "card filled");
        assertEquals(2, share.binding.mCourseShare.getUerImageUrls().size());
        shown(share);
        assertTrue(share.binding.rlContent.getHeight() > 0);
        // not shared today: the card offers the day's points
        assertTrue(shows(share.binding.iconFive));
    }

    /**
     * A member with no blood-glucose profile yet (Chen) opens it from the device tab's accessories (the meter):
     * the common drugs are listed; its save button stands ready with the defaults; the diabetes type picked on the
     * wheel is saved with them; then a detection starts on the mirror.
     */
    @Test
    public void bloodGlucoseProfileIsSaved() throws Exception {
        mirror.BleMirror mirror = app.ble.device.MirrorHarness.bind();
        enterCode("13800000002");
        View device = tab(open(HomeActivity.class), HomeActivity.TAB_DEVICE);
        // the tab builds its buttons anew as the mirror's state comes: the user taps the one shown
        tapOnceShown(() -> button(device, device.getContext().getString(R.string.yupp_device_manager_fitting)), "fitting button");
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
            .findViewById(R.id.iv_device_manager_btn_4));
        BloodGlucoseDetectionActivity blood = open(BloodGlucoseDetectionActivity.class);
        waitFor(() -> blood.getViewModel().getBloodMessage() != null, "profile loaded");
        // each value under the word naming it
        waitFor(() -> shown(blood).contains(blood.getString(R.string.blood_diabetes_type) + "\n正常\n")
            && shown(blood).contains(blood.getString(R.string.blood_fasting_sugar) + "\n5.5\n"), "type and fasting value named");
        int[][] rows = {{R.string.nick_name, R.id.text_fifth}, {R.string.blood_age, R.id.text_first}, {R.string.your_height, R.id.text_fourth},
            {R.string.your_weight, R.id.text_sixth}};
        for (int[] row : rows) {
            assertTrue(shown(blood), shown(blood).contains(blood.getString(row[0]) + "\n" + ((TextView) blood.findViewById(row[1])).getText() + "\n"));
        }

        // a diabetic takes drugs: the drug row shows once the type is diabetes
        tap(blood.binding.llDiabetesType);
        OptionPicker picker = (OptionPicker) ShadowDialog.getLatestDialog();
        String[] types = blood.getResources().getStringArray(R.array.array_diabetes_type);
        // the wheel's first word is the profile's type 0, which the screen shows as normal
        assertEquals("正常", blood.binding.textThird.getText().toString());
        com.github.gzuliyujiang.wheelview.widget.WheelView wheel = picker.getWheelLayout().getWheelView();
        assertEquals("Normal", wheel.getCurrentItem());
        // the sheet shows the wheel: a finger turns it on by one row (40 dp), to the second type
        waitFor(() -> wheel.isShown() && wheel.getHeight() > 0, "the wheel");
        int[] at = new int[2];
        wheel.getLocationInWindow(at);
        touch(picker.getWindow().getDecorView(), at[0] + wheel.getWidth() / 2f, at[1] + wheel.getHeight() / 2f, 0, -40 * blood.getResources().getDisplayMetrics().density);
        waitFor(() -> types[1].equals(wheel.getCurrentItem()), types[1]);
        // OK's word is white: it stands on a colour of its own, not on the sheet's white
        android.graphics.Bitmap ok = android.graphics.Bitmap.createBitmap(picker.getOkView().getWidth(), picker.getOkView().getHeight(),
            android.graphics.Bitmap.Config.ARGB_8888);
        picker.getOkView().draw(new android.graphics.Canvas(ok));
        int behind = ok.getPixel(ok.getWidth() / 2, 1);
        assertTrue(Integer.toHexString(behind), android.graphics.Color.alpha(behind) == 255 && behind != android.graphics.Color.WHITE);
        tap(picker.getOkView());
        waitFor(() -> shown(blood) != null && blood.binding.llUserDrug.isShown(), "drug row");
        // no drug yet: the drugs screen says so; one picked from the list shows in its place
        tap(blood.binding.llUserDrug);
        UserDrugActivity drugs = open(UserDrugActivity.class);
        assertTrue(shown(drugs), drugs.findViewById(R.id.empty_data).isShown() && shown(drugs).contains("暂无用药记录"));
        tap(drugs.findViewById(R.id.tv_add_drug));
        Intent adding = shadowOf(drugs).peekNextStartedActivityForResult().intent;
        AllDrugListActivity all = open(AllDrugListActivity.class);
        AdapterDrugItemBinding[] metformin = new AdapterDrugItemBinding[1];
        waitFor(() -> shown(all) != null && (metformin[0] = drugRow(all.getWindow().getDecorView(), "Metformin")) != null, "the common drugs");
        tap(metformin[0].container);
        tap(all.binding.tvSave);
        shadowOf(drugs).receiveResult(adding, Activity.RESULT_OK, shadowOf(all).getResultIntent());
        assertTrue(shown(drugs), !drugs.findViewById(R.id.empty_data).isShown() && shown(drugs).contains("Metformin"));

        tap(blood.binding.tvBottomBtn);
        waitFor(() -> held("bloodSugarInfo", is("userId", "1002")).stream()
            .anyMatch(i -> i.get("diabetesType").getAsInt() == 1 && "5.5".equals(i.get("fastingBloodSugar").getAsString())),
            "profile saved");
        // saved, the button starts a detection: the time of the last meal picked, the profile goes to the mirror
        waitFor(() -> !blood.getViewModel().getSaveVisible(), "save done");
        tap(blood.binding.tvBottomBtn);
        tap(((com.evvero.picker.LinkagePicker) ShadowDialog.getLatestDialog()).getOkView());
        waitFor(() -> java.util.List.copyOf(mirror.frames).stream().anyMatch(f -> f.startsWith("020608", 4)), mirror.frames);
    }

    /**
     * The medical-care menu lists the rehab courses of its tag; a blood-sugar analysis push (type 25) recommends a
     * course, whose cover opens it.
     */
    @Test
    public void medicalCareCoursesAndTheRecommendation() throws Exception {
        HomeActivity home = signIn();
        tap(menu(home, "medical_care"));
        AllMedicalCareCourseActivity all = open(AllMedicalCareCourseActivity.class);
        waitFor(() -> shown(all).contains("Gentle yoga"), "rehab course listed");

        push("{\"type\":\"25\",\"status\":\"0\",\"recommendType\":3}");
        BloodRecommendDialog[] dialog = new BloodRecommendDialog[1];
        waitFor(() -> (dialog[0] = find(all.getSupportFragmentManager(), BloodRecommendDialog.class)) != null
            && dialog[0].getView() != null && dialog[0].requireView().findViewById(R.id.img_cover).hasOnClickListeners()
            && shows(dialog[0].requireView().findViewById(R.id.img_close)),
            "recommendation shown");
        View cover = dialog[0].requireView().findViewById(R.id.img_cover), close = dialog[0].requireView().findViewById(R.id.img_close);
        assertTrue(shows(close) && cover.getWidth() > 4 * close.getWidth() && cover.getHeight() > 4 * close.getHeight());
        tap(cover);
        Intent course = nextStarted();
        assertEquals(InfoSelectCourseActivity.class.getName(), course.getComponent().getClassName());
        assertTrue(String.valueOf(course.getExtras()), String.valueOf(course.getExtras()).contains("306"));
        // Turned (re-created by the system), the menu lists its courses again.
        AllMedicalCareCourseActivity turned = turned(all);
        waitFor(() -> shown(turned).contains("Gentle yoga"), "rehab course listed, turned");
    }

    /** The drugs list with a blood-sugar recommendation over it, turned (recreated by the system), shows both again. */
    @Test
    public void drugsAndARecommendationTurnedShowAgain() throws Exception {
        signIn();
        org.robolectric.android.controller.ActivityController<AllDrugListActivity> screen =
            Robolectric.buildActivity(AllDrugListActivity.class).setup();
        waitFor(() -> shown(screen.get()) != null && drugRow(screen.get().getWindow().getDecorView(), "Metformin") != null, "the common drugs");
        push("{\"type\":\"25\",\"status\":\"0\",\"recommendType\":3}");
        waitFor(() -> find(screen.get().getSupportFragmentManager(), BloodRecommendDialog.class) != null, "recommendation shown");
        AllDrugListActivity turned = turned(screen.get());
        BloodRecommendDialog[] dialog = new BloodRecommendDialog[1];
        waitFor(() -> shown(turned) != null && drugRow(turned.getWindow().getDecorView(), "Metformin") != null
            && (dialog[0] = find(turned.getSupportFragmentManager(), BloodRecommendDialog.class)) != null && dialog[0].getView() != null
            && dialog[0].requireView().findViewById(R.id.img_cover).hasOnClickListeners(), "the drugs and the recommendation, turned");
        tap(dialog[0].requireView().findViewById(R.id.img_cover));
        Intent course = nextStarted();
        while (course != null && !course.getComponent().getClassName().equals(InfoSelectCourseActivity.class.getName())) course = nextStarted();
        assertTrue(String.valueOf(course), course != null && String.valueOf(course.getExtras()).contains("306"));
    }

    /** A profile that names no sex (a user the server keeps without one): the share card opens. */
    @Test
    public void aShareCardForAProfileWithoutSex() throws Exception {
        server.add("users", "{\"id\": 1004, \"mobile\": \"13800000004\", \"nickName\": \"Wu\", \"memberType\": 0, \"roleCodes\": [10001]}");
        enterCode("13800000004");
        BodyDataShareActivity share = Robolectric.buildActivity(BodyDataShareActivity.class).setup().get();
        assertEquals("Wu", share.binding.tvName.getText().toString());
    }

    /** The share card from a push for a member who trained together alone (Zhou): the card shows the one face. */
    @Test
    public void aTogetherShareCardWithOneFace() throws Exception {
        enterCode("13800000003");
        push("{\"type\":\"24\",\"status\":\"0\"}");
        TogetherDataShareActivity share = open(TogetherDataShareActivity.class);
        waitFor(() -> share.binding.mCourseShare != null, "card filled");
        assertEquals(1, share.binding.mCourseShare.getUerImageUrls().size());
    }

    /** A blood-sugar push of a type no course is recommended for (4): the dialog stays, its cover inert. */
    @Test
    public void aRecommendationWithNoCourse() throws Exception {
        HomeActivity home = signIn();
        push("{\"type\":\"25\",\"status\":\"0\",\"recommendType\":4}");
        BloodRecommendDialog[] dialog = new BloodRecommendDialog[1];
        waitFor(() -> (dialog[0] = find(home.getSupportFragmentManager(), BloodRecommendDialog.class)) != null
            && dialog[0].viewModel.getRecommendResult().getValue() != null
            && dialog[0].viewModel.getRecommendResult().getValue().getStatus() == com.solmezo.motion.entity.Resource.SUCCESS, "answer");
        assertTrue(!dialog[0].requireView().findViewById(R.id.img_cover).hasOnClickListeners());
    }
}
