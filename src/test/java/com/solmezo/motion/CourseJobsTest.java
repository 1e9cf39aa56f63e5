package com.solmezo.motion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmezo.motion.mvvm.ui.activity.AllCourseActivity;
import com.solmezo.motion.ui.HomeCourseFilterResultActivity;
import com.solmezo.motion.ui.InfoSelectCourseNewActivity;
import com.solmezo.motion.ui.MultiFragmentActivity;
import com.solmezo.motion.ui.home.CommonFragmentHolderActivity;
import com.solmezo.motion.ui.WebViewActivity;
import com.solmezo.motion.ui.course.InfoPrivateCourseNewActivity;
import com.solmezo.motion.ui.course.InfoSignGroupCourseUserActivity;
import com.solmezo.motion.ui.course.InfoPrivateTeacherNewActivity;
import com.solmezo.motion.ui.course.InfoSelectCourseActivity;
import com.solmezo.motion.ui.course.InfoAiCourseActivity;
import com.solmezo.motion.mvvm.ui.activity.AddCooperationSellCourseActivity;
import com.solmezo.motion.mvvm.ui.activity.CooperationSellActivity;
import com.solmezo.motion.mvvm.ui.activity.MyReserveActivity;
import com.solmezo.motion.ui.MyCourseNewActivity;
import com.solmezo.motion.ui.course.AddCourseActivity;
import com.solmezo.motion.ui.course.AddGroupCourseFragment;
import com.solmezo.motion.ui.course.AddPrivateCourseFragment;
import org.robolectric.Robolectric;
import com.solmezo.motion.ui.home.HomeActivity;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import app.ble.device.MirrorHarness;
import com.solmezo.motion.util.device.DeviceManager;
import mirror.BleMirror;
import mirror.LanMirror;
import mirror.MirrorFrames;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The course jobs: catalogues, a course on the mirror, booking classes, a coach's courses. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class CourseJobsTest extends UserFlow {

    /** The course home and its filter, a category's list, the AI, train-along and video-selection catalogues (a train-along video's play). */
    @Test
    public void cataloguesListWhatTheServerHolds() throws Exception {
        HomeActivity signedIn = signIn();
        for (String course : new String[] {"301", "302"}) {
            server.add("collects", "{\"userId\": 1001, \"collectTypesId\": \"" + course + "\", \"collectType\": \"6\", \"crtDate\": 1797000000000}");
        }

        // The course home lists the seed's courses by training kind; its filter opens the filtered list.
        tap(menu(signedIn, "select_course"));
        Activity courses = open(CommonFragmentHolderActivity.class);
        waitFor(() -> screen(courses).contains("Core strength"), "course home");
        assertTrue(screen(courses), screen(courses).contains(" 20min"));
        // A section's "all" (beside its arrow) opens the courses of each training kind, a tab each.
        View arrow = courses.findViewById(R.id.iv_item_next);
        assertTrue(shows(arrow));
        tap(((View) arrow.getParent()).findViewById(R.id.tv_item_course_sel_all));
        Activity kinds = open(InfoSelectCourseNewActivity.class);
        waitFor(() -> screen(kinds).contains("Boxing basics"), "course kinds");
        com.flyco.tablayout.SlidingTabLayout kindTabs = kinds.findViewById(R.id.tab_info_select_course);
        for (int i = 0; i < kindTabs.getTabCount(); i++) assertTrue(kindTabs.getTitleView(i).getCurrentTextColor() != android.graphics.Color.WHITE);
        // A row shows only the controls that work here; a course the server holds as collected un-collects on its first tap.
        assertFalse(screen(kinds), screen(kinds).contains("Details") || screen(kinds).contains("Favourite"));
        tap(near(kinds.getWindow().getDecorView(), "HIIT fat burn", R.id.ivHeart));
        waitFor(() -> held("collects", c -> "301".equals(c.get("collectTypesId").getAsString())).isEmpty(), "un-collected from its kind's list");
        // A course's heart there collects it; its word opens the course's page.
        View heart = near(kinds.getWindow().getDecorView(), "Boxing basics", R.id.ivHeart);
        tap(heart);
        waitFor(heart::isSelected, "collected from its kind's list");
        assertEquals(1, held("collects", c -> "304".equals(c.get("collectTypesId").getAsString()) && "6".equals(c.get("collectType").getAsString())).size());
        tap(near(kinds.getWindow().getDecorView(), "Boxing basics", R.id.tvCourseDetailedEvaluation));
        assertEquals(InfoSelectCourseActivity.class.getName(), nextScreen());
        tap(view(kinds, "Yoga"));
        waitFor(() -> screen(kinds).contains("Gentle yoga"), "yoga tab");
        tap(courses.findViewById(R.id.ib_home_select_filter));
        assertEquals(com.solmezo.motion.mvvm.ui.activity.SearchActivity.class.getName(), nextScreen());
        tap(courses.findViewById(R.id.tv_home_select_filter));
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        waitFor(() -> texts(filter).contains("Strength"), "filter groups");
        tap(view(filter, "Strength"));
        tap(filter.findViewById(R.id.tv_menu_home_bottom_sure));
        Activity filtered = open(HomeCourseFilterResultActivity.class);
        waitFor(() -> screen(filtered).contains("Core strength"), "filtered list");
        assertFalse(screen(filtered), screen(filtered).contains("HIIT fat burn") || screen(filtered).contains("Gentle yoga"));
        assertTrue(screen(filtered), screen(filtered).contains(" 30min"));
        assertFalse(screen(filtered), screen(filtered).contains("Details") || screen(filtered).contains("Favourite"));
        tap(near(filtered.getWindow().getDecorView(), "Core strength", R.id.tv_collection));
        waitFor(() -> held("collects", c -> "302".equals(c.get("collectTypesId").getAsString())).isEmpty(), "un-collected from the filtered list");
        View learnMore = near(filtered.getWindow().getDecorView(), "Core strength", R.id.tv_item_course_name);
        assertEquals("Learn more", texts(learnMore).trim());
        tap(learnMore);
        assertEquals(InfoSelectCourseActivity.class.getName(), nextScreen());

        // A category menu lists its courses; a course is collected from the list.
        tap(menu(signedIn, "yoga"));
        Activity yoga = open(AllCourseActivity.class);
        waitFor(() -> screen(yoga).contains("Gentle yoga"), "category list");
        assertTrue(screen(yoga).contains("25min") && !screen(yoga).contains("Core strength"));
        assertTrue(shows(yoga.findViewById(R.id.title_text_view)) && ((ImageView) yoga.findViewById(R.id.action_button)).getDrawable() != null);
        tap(yoga.findViewById(R.id.iv_collect));
        waitFor(() -> server.table("collects").toString().contains("\"collectTypesId\":\"303\",\"collectType\":\"6\""), "collect");
        // Its filter offers the coach's sex and the difficulty alone; a choice filters the list.
        waitFor(() -> screen(yoga).contains("Calm breathing"), "both yoga courses");
        tap(((AllCourseActivity) yoga).binding.tvFilter);
        View yogaFilter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        waitFor(() -> texts(yogaFilter).contains("Female") && texts(yogaFilter).contains("Medium"), "the category's filter groups");
        assertFalse(texts(yogaFilter), texts(yogaFilter).contains("Strength"));
        tap(view(yogaFilter, "Female"));
        tap(yogaFilter.findViewById(R.id.tv_menu_home_bottom_sure));
        waitFor(() -> !screen(yoga).contains("Calm breathing"), "the female coaches' yoga");
        assertTrue(screen(yoga), screen(yoga).contains("Gentle yoga"));

        // The AI, train-along and video-selection menus list what the server holds for each.
        server.add("collects", "{\"userId\": 1001, \"collectTypesId\": \"305\", \"collectType\": \"0\", \"crtDate\": 1797000000000}");
        tap(menu(signedIn, "ai_class"));
        Activity ai = open(MultiFragmentActivity.class);
        waitFor(() -> screen(ai).contains("AI squat coach"), "AI courses");
        assertFalse(screen(ai).contains("HIIT fat burn"));
        tap(ai.findViewById(R.id.iv_ai_collection));
        waitFor(() -> held("collects", c -> "305".equals(c.get("collectTypesId").getAsString())).isEmpty()
            && !ai.findViewById(R.id.iv_collection).isSelected(), "AI course un-collected");
        tap(ai.findViewById(R.id.iv_ai_collection));
        waitFor(() -> ai.findViewById(R.id.iv_collection).isSelected(), "AI course collected");
        tap(menu(signedIn, "whole_network_training"));
        CommonFragmentHolderActivity along = open(CommonFragmentHolderActivity.class);
        waitFor(() -> screen(along).contains("Morning stretch") && screen(along).contains("Advanced HIIT"), "train along");
        assertFalse(screen(along).contains("Daily make-up"));
        // A video's play: a youth mirror asks for its proportion, and plays the video in the one picked.
        LanMirror youth = new LanMirror("YUPP-MS-21E1", "A1B2C3D4E5F6", 300).start("127.0.0.1");
        DeviceManager manager = DeviceManager.Companion.getInstance();
        try {
            linkOnTheLan();
            tap(near(along.getWindow().getDecorView(), "Morning stretch", R.id.iv_course_multi_channel_practice_free_experience_cover));
            tap(dialogView(along, R.id.img_16_9));
            waitFor(() -> started("401") != null, "video pushed");
            waitFor(() -> frames(youth.frames).contains("030401" + MirrorFrames.toHex(started("401") + "_2") + "FF"),
                youth.frames);
        } finally {
            manager.disconnect();
            youth.close();
        }
        waitFor(() -> manager.getDeviceType() == -1, "the LAN link closed");
        // A search that matches nothing empties the list; a tag lists its videos again.
        EditText search = along.findViewById(R.id.et_course_multi_channel_input);
        search.setText("zumba");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> !screen(along).contains("Morning stretch"), "no match");
        tap(view(along, "Stretch"));
        waitFor(() -> screen(along).contains("Morning stretch"), "tag");
        tap(menu(signedIn, "video_selection"));
        Activity selection = open(MultiFragmentActivity.class);
        waitFor(() -> screen(selection).contains("Daily make-up"), "video selection");
        assertFalse(screen(selection).contains("Morning stretch"));
        // A video is collected from its card.
        assertTrue(shows(near(selection.getWindow().getDecorView(), "Daily make-up", R.id.iv_adapter_course_channel_collect)));
        tap(near(selection.getWindow().getDecorView(), "Daily make-up", R.id.iv_rcmc_times));
        waitFor(() -> near(selection.getWindow().getDecorView(), "Daily make-up", R.id.iv_rcmc_times).isSelected(), "video collected");
    }

    /** A course's detail from its list, started on the mirror from the page's start button (a normal and an AI course). */
    @Test
    public void courseDetailStartsOnTheMirror() throws Exception {
        BleMirror mirror = MirrorHarness.bind();
        HomeActivity signedIn = signIn();
        tap(menu(signedIn, "yoga"));
        Activity yoga = open(AllCourseActivity.class);
        waitFor(() -> screen(yoga).contains("Gentle yoga"), "category list");
        tap(view(yoga, "Gentle yoga"));
        InfoSelectCourseActivity detail = open(InfoSelectCourseActivity.class);
        waitFor(() -> screen(detail).contains("Stretching for recovery"), "course detail");
        assertTrue(screen(detail), screen(detail).contains("25min"));
        // A group-buy course: the first opening's hint lies over the page until tapped; the group-buy entry shows.
        tap(detail.findViewById(R.id.cl_first_open_together_course));
        assertTrue(shows(detail.findViewById(R.id.ib_include_together)));
        // Cancelled once: nothing starts; confirmed: the server records the start and the mirror gets its id.
        pageButton(detail, "jsCallStart");
        tap(dialogView(detail, R.id.tv_left));
        pageButton(detail, "jsCallStart");
        tap(dialogView(detail, R.id.tv_right));
        waitFor(() -> started("303") != null, "course started");
        assertEquals(1, server.table("tasks").size());
        waitFor(() -> mirror.frames.contains(frame("0303", started("303"))), mirror.frames);
        // Collected from its page, which the close then shuts.
        tap(detail.findViewById(R.id.iv_info_ai_select_course_collection));
        waitFor(() -> detail.findViewById(R.id.iv_info_ai_select_course_collection).isSelected(), "course collected");
        tap(detail.findViewById(R.id.iv_info_ai_select_course_close));
        assertTrue(detail.isFinishing());

        // A paid course is refused until its order is paid (here by the test's own call).
        tap(menu(signedIn, "select_course"));
        Activity home = open(CommonFragmentHolderActivity.class);
        waitFor(() -> screen(home).contains("Boxing basics"), "course home");
        tap(view(home, "Boxing basics"));
        InfoSelectCourseActivity paid = open(InfoSelectCourseActivity.class);
        pageButton(paid, "jsCallStart");
        tap(dialogView(paid, R.id.tv_right));
        waitFor(() -> log().contains("/mirror/join -> 403"), "paid course refused");
        assertEquals(null, started("304"));
        server.add("orders", "{\"id\": 952, \"mchOrderNo\": \"M952\", \"userId\": 1001, \"relationType\": 1, \"relationId\": \"304\","
            + " \"title\": \"Boxing basics\", \"amount\": 1990, \"orderStatus\": 1, \"crtOrderTime\": 1797000000000}");
        server.markPaid("M952");
        pageButton(paid, "jsCallStart");
        tap(dialogView(paid, R.id.tv_right));
        waitFor(() -> started("304") != null, "paid course started");
        // the app has read the answer once the mirror has the course: its control screen opened with it
        waitFor(() -> mirror.frames.contains(frame("0303", started("304"))), mirror.frames);

        // An AI course from the AI catalogue starts as an AI course.
        tap(menu(signedIn, "ai_class"));
        Activity ai = open(MultiFragmentActivity.class);
        waitFor(() -> screen(ai).contains("AI squat coach"), "AI courses");
        tap(view(ai, "AI squat coach"));
        InfoSelectCourseActivity aiDetail = open(InfoSelectCourseActivity.class);
        waitFor(() -> screen(aiDetail).contains("The mirror counts your squats"), "AI course detail");
        pageButton(aiDetail, "jsCallStart");
        tap(dialogView(aiDetail, R.id.tv_right));
        waitFor(() -> started("305") != null, "AI course started");
        waitFor(() -> mirror.frames.contains(frame("0302", started("305"))), mirror.frames);

        // The AI course's own detail screen, opened and closed, no longer hears the mirror.
        org.robolectric.android.controller.ActivityController<InfoAiCourseActivity> aiPage = Robolectric.buildActivity(InfoAiCourseActivity.class,
            new android.content.Intent(signedIn, InfoAiCourseActivity.class).putExtra("id", "305")).setup();
        waitFor(() -> screen(aiPage.get()).contains("AI squat coach"), "AI course page");
        tap(aiPage.get().findViewById(R.id.iv_info_ai_select_course_close));
        aiPage.pause().stop().destroy();
        java.lang.reflect.Field listeners = DeviceManager.class.getDeclaredField("deviceMessageListeners");
        listeners.setAccessible(true);
        assertFalse(((java.util.List<?>) listeners.get(DeviceManager.Companion.getInstance())).contains(aiPage.get()));
    }

    /**
     * The member's coach's private classes, one booked (an unpaid order), the way on to My reservations, where
     * its row pays on the mirror and cancels the order, and a class booked free opens its own screen.
     */
    @Test
    public void privateClassIsBookedAndAwaitsPayment() throws Exception {
        BleMirror mirror = MirrorHarness.bind();
        HomeActivity signedIn = signIn();
        tap(menu(signedIn, "private_education"));
        Activity classes = open(CommonFragmentHolderActivity.class);
        waitFor(() -> screen(classes).contains("Private strength"), "coach's classes");
        assertTrue(screen(classes), screen(classes).contains("10:00-11:00") && screen(classes).contains("299.00"));
        tap(view(classes, "Private strength"));
        InfoPrivateCourseNewActivity detail = open(InfoPrivateCourseNewActivity.class);
        assertTrue(screen(detail), screen(detail).contains("2026-12-21 10:00-11:00") && screen(detail).contains("¥ 299.00"));
        pageButton(detail, "jsCreateOrder");
        tap(dialogView(detail, R.id.tv_right));
        Activity reservations = open(MyReserveActivity.class);
        tap(detail.findViewById(R.id.iv_info_private_course_close));
        assertTrue(detail.isFinishing());
        waitFor(() -> screen(reservations).contains("Private strength"), "my reservations");
        assertEquals(1, held("orders", o -> o.has("todoType") && "502".equals(o.get("relationId").getAsString())
            && o.get("orderStatus").getAsInt() == 1).size());
        // Its row's pay puts the order's number on the mirror and opens the confirm-payment page; its cancel cancels the order.
        View rows = reservations.findViewById(R.id.rv_my_reserve);
        tap(near(rows, "Private strength", R.id.btn_join));
        waitFor(() -> java.util.List.copyOf(mirror.frames).stream().anyMatch(f -> f.contains("03010B")), mirror.frames);
        assertEquals(WebViewActivity.class.getName(), nextScreen());
        server.add("reservations", "{\"id\": 5102, \"userId\": 1001, \"scheduleId\": 501, \"crtTime\": 1796896800000}");
        tap(near(rows, "Private strength", R.id.btn_cancel));
        waitFor(() -> held("orders", o -> o.has("todoType") && o.get("orderStatus").getAsInt() == 3).size() == 1, "order cancelled");
        // A class booked free (listed anew after the cancel): its join opens the class's own screen.
        waitFor(() -> screen(reservations).contains("Group HIIT"), "the class booked free");
        tap(near(rows, "Group HIIT", R.id.btn_order));
        assertEquals(InfoSignGroupCourseUserActivity.class.getName(), nextScreen());

        // A member with no coach of his own picks one: the finder's header shows the coaches, the day and type tiles
        // and the All/Male/Female tabs, each tab listing the coaches of its sex; the coach's card, which shows his name
        // and words, opens him.
        enterCode("13800000002");
        tap(menu(open(HomeActivity.class), "private_education"));
        Activity coaches = open(CommonFragmentHolderActivity.class);
        androidx.recyclerview.widget.RecyclerView list = coaches.findViewById(R.id.rv_course_private_new_not_coach);
        com.google.android.material.tabs.TabLayout[] tabs = {null};
        waitFor(() -> list.getChildCount() > 0
            && (tabs[0] = list.getChildAt(0).findViewById(R.id.tl_item_private_course)).getTabCount() == 3, "the finder's header");
        View header = list.getChildAt(0);
        androidx.recyclerview.widget.RecyclerView recommended = header.findViewById(R.id.recommendView);
        waitFor(() -> texts(recommended).contains("Coach Wang"), "the header's first coach");
        recommended.scrollToPosition(1);
        waitFor(() -> texts(recommended).contains("Coach Li"), "the header's next coach");
        assertTrue(texts(header), texts(header.findViewById(R.id.rv_item_course_type)).contains("Fat burn")
            && texts(header.findViewById(R.id.rv_item_course_time)).contains("周"));
        java.util.function.Supplier<String> listed = () -> {
            StringBuilder cards = new StringBuilder();
            for (int i = 0; i < list.getChildCount(); i++) {
                if (list.getChildAdapterPosition(list.getChildAt(i)) > 0) cards.append(texts(list.getChildAt(i)));
            }
            return cards.toString();
        };
        waitFor(() -> listed.get().contains("Coach Wang") && listed.get().contains("Coach Li"), "all coaches");
        // The rows after the first are one card, as the first is.
        assertEquals(1, all(list.findViewHolderForAdapterPosition(2).itemView, com.lihang.ShadowLayout.class, new java.util.ArrayList<>()).size());
        tap(tabs[0].getTabAt(1).view);
        waitFor(() -> listed.get().contains("Coach Wang") && !listed.get().contains("Coach Li"), "the male coaches");
        tap(tabs[0].getTabAt(2).view);
        waitFor(() -> listed.get().contains("Coach Li") && !listed.get().contains("Coach Wang"), "the female coaches");
        tap(tabs[0].getTabAt(0).view);
        waitFor(() -> listed.get().contains("Strength and HIIT"), "coaches' cards");
        // A day tile, then Show coaches, lists the coaches with a private class that day (Coach Li's, six days on); after
        // Reset, a type tile lists those who teach it (Strength: Coach Wang).
        java.time.LocalDate day = java.time.LocalDate.now().plusDays(6);
        server.add("schedules", "{\"id\": 5601, \"type\": 0, \"title\": \"Private yoga\", \"content\": \"One-to-one\", \"coverImage\": \"\","
            + " \"coachUserId\": 2002, \"date\": \"" + day + "\", \"start\": \"08:00\", \"end\": \"09:00\", \"duration\": 3600,"
            + " \"nums\": 1, \"price\": 19900, \"buyOutPrice\": 0, \"buyout\": 0, \"living\": 0, \"tags\": [\"Yoga\"]}");
        androidx.recyclerview.widget.RecyclerView days = header.findViewById(R.id.rv_item_course_time);
        // A later day on which no coach has a private class lists no coach: the list's empty word.
        java.time.LocalDate free = java.util.stream.Stream.iterate(java.time.LocalDate.now().plusDays(1), d -> d.plusDays(1))
            .filter(d -> held("schedules", s -> s.get("type").getAsInt() == 0 && d.toString().equals(s.get("date").getAsString())).isEmpty())
            .findFirst().get();
        days.scrollToPosition((int) java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.now(), free));
        waitFor(() -> find(days, String.valueOf(free.getDayOfMonth())) != null, "the free day's tile");
        tap(view(days, String.valueOf(free.getDayOfMonth())));
        tap(header.findViewById(R.id.generateButton));
        waitFor(() -> listed.get().contains("No data") && !listed.get().contains("Coach"), "no coach that day");
        days.scrollToPosition(6);
        waitFor(() -> find(days, String.valueOf(day.getDayOfMonth())) != null, "the day's tile");
        tap(view(days, String.valueOf(day.getDayOfMonth())));
        tap(header.findViewById(R.id.generateButton));
        waitFor(() -> listed.get().contains("Coach Li") && !listed.get().contains("Coach Wang"), "the coaches of that day");
        tap(header.findViewById(R.id.reselectButton));
        waitFor(() -> listed.get().contains("Coach Li") && listed.get().contains("Coach Wang"), "all coaches again");
        tap(view(header.findViewById(R.id.rv_item_course_type), "Strength"));
        tap(header.findViewById(R.id.generateButton));
        waitFor(() -> listed.get().contains("Coach Wang") && !listed.get().contains("Coach Li"), "the coaches of that kind");
        tap(view(coaches, "Strength and HIIT"));
        open(InfoPrivateTeacherNewActivity.class);
    }

    /** A coach's courses (and the coach's side of booking): the coach creates two group classes, a private class and a studio session, sees his classes of the day and cancels one. */
    @Test
    public void coachCreatesClassesAndCancelsOne() throws Exception {
        enterCode("13900000001");
        HomeActivity home = open(HomeActivity.class);
        HomeActivity.Companion.startWithTab(home, HomeActivity.TAB_MINE, -1);
        HomeActivity mineTab = Robolectric.buildActivity(HomeActivity.class, nextStarted()).setup().get();
        waitFor(() -> mineTab.findViewById(R.id.ll_home_mine_course).isShown(), "coach rows");
        tap(mineTab.findViewById(R.id.ll_home_mine_course));
        MyCourseNewActivity mine = open(MyCourseNewActivity.class);
        tap(mine.findViewById(R.id.ib_base_title_other));
        AddCourseActivity add = open(AddCourseActivity.class);
        waitFor(() -> add.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof AddGroupCourseFragment),
            "add course pages");
        tap(view(add, "Group classes"));
        View form = add.getSupportFragmentManager().getFragments().stream()
            .filter(f -> f instanceof AddGroupCourseFragment).findFirst().get().requireView();
        waitFor(() -> texts(form).contains("Fat burn") && texts(form).contains("13:00"), "group class form");
        tap(view(form, "12:00"));
        tap(view(form, "13:00"));
        // A chosen chip reads as chosen (teal), the others not.
        waitFor(() -> fill(find(form, "13:00")) == CHOSEN && fill(find(form, "14:00")) != CHOSEN, "the chosen hours");
        ((EditText) form.findViewById(R.id.et_course_title)).setText("Lunch group HIIT");
        ((EditText) form.findViewById(R.id.et_course_content)).setText("Too short");
        tap(form.findViewById(R.id.btn_crate_group));
        assertEquals("请输入课程说明（最少50个字符）", toast());
        ((EditText) form.findViewById(R.id.et_course_content)).setText("Forty minutes of intervals for the whole group, with a warm-up and a stretch.");
        pickPicture(form.findViewById(R.id.iv_select_course_img));
        // Once the cover is uploaded the form asks to confirm.
        waitFor(() -> {
            tap(form.findViewById(R.id.btn_crate_group));
            return dialogView(add.getSupportFragmentManager(), R.id.tv_right) != null;
        }, "cover uploaded");
        tap(dialogView(add, R.id.tv_right));
        waitFor(add::isFinishing, "created");
        String created = server.table("schedules").toString();
        assertTrue(created, created.contains("\"start\":\"12:00\"") && created.contains("\"start\":\"13:00\""));
        // The classes of the day they were created for (the form's first day: tomorrow).
        String day = server.table("schedules").get(server.table("schedules").size() - 1).getAsJsonObject().get("date").getAsString();
        View cell = near(mine.findViewById(R.id.rv_me_course_mouth), String.valueOf(Integer.parseInt(day.substring(8))), R.id.cb_send_m_list_title_isCheck);
        tap(cell);
        View lessons = mine.getSupportFragmentManager().getFragments().stream()
            .filter(f -> f instanceof com.solmezo.motion.ui.MyCourseFragment).findFirst().get().requireView();
        waitFor(() -> texts(lessons).split("Lunch group HIIT").length == 3, "the day's classes");
        int before = server.table("schedules").size();
        View stop = lessons.findViewById(R.id.tv_new_item_mine_course_stop);
        assertTrue(stop.isShown());
        tap(stop);
        waitFor(() -> server.table("schedules").size() == before - 1, "cancelled");

        // A private class from the private form (it sends no targetCode) is kept as a private class for one.
        tap(mine.findViewById(R.id.ib_base_title_other));
        AddCourseActivity addPrivate = open(AddCourseActivity.class);
        waitFor(() -> addPrivate.getSupportFragmentManager().getFragments().stream()
            .anyMatch(f -> f instanceof AddPrivateCourseFragment && f.getView() != null), "private class form");
        View privateForm = addPrivate.getSupportFragmentManager().getFragments().stream()
            .filter(f -> f instanceof AddPrivateCourseFragment).findFirst().get().requireView();
        waitFor(() -> texts(privateForm).contains("Strength") && texts(privateForm).contains("15:00"), "private class form");
        tap(view(privateForm, "Strength"));
        tap(view(privateForm, "15:00"));
        waitFor(() -> fill(find(privateForm, "Strength")) == CHOSEN && fill(find(privateForm, "15:00")) == CHOSEN, "the chosen kind and hour");
        // The hour of the group class kept that day is taken: it reads as neither free nor chosen.
        String taken = held("schedules", s -> "Lunch group HIIT".equals(s.get("title").getAsString())).get(0).get("start").getAsString();
        View hour = find(privateForm, taken);
        assertTrue(taken, !hour.isEnabled() && fill(hour) != fill(find(privateForm, "14:00")) && fill(hour) != CHOSEN);
        // The fields say what they take; Add course comes after them.
        EditText title = privateForm.findViewById(R.id.et_course_title), content = privateForm.findViewById(R.id.et_course_content);
        assertEquals(java.util.List.of("Course title (at least 8 characters)", "What the course holds (at least 50 characters)"),
            java.util.List.of(title.getHint().toString(), content.getHint().toString()));
        int[] field = new int[2], button = new int[2];
        content.getLocationOnScreen(field);
        privateForm.findViewById(R.id.btn_create_private).getLocationOnScreen(button);
        assertTrue(button[1] + " " + field[1], button[1] > field[1]);
        ((EditText) privateForm.findViewById(R.id.et_course_title)).setText("One-to-one strength");
        ((EditText) privateForm.findViewById(R.id.et_course_content)).setText("An hour with the coach alone: strength, mobility and a plan for the week.");
        pickPicture(privateForm.findViewById(R.id.iv_select_course_img));
        waitFor(() -> {
            tap(privateForm.findViewById(R.id.btn_create_private));
            return dialogView(addPrivate.getSupportFragmentManager(), R.id.tv_right) != null;
        }, "private cover uploaded");
        tap(dialogView(addPrivate, R.id.tv_right));
        waitFor(addPrivate::isFinishing, "private class created");
        com.google.gson.JsonObject single = held("schedules", s -> "One-to-one strength".equals(s.get("title").getAsString())).get(0);
        assertEquals(0, single.get("type").getAsInt());
        assertEquals(1, single.get("nums").getAsInt());

        // A studio session from the studio sale row.
        tap(mineTab.findViewById(R.id.ll_me_cooperation));
        Activity studio = open(CooperationSellActivity.class);
        tap(studio.findViewById(R.id.ll_publish_course));
        Activity session = open(AddCooperationSellCourseActivity.class);
        waitFor(() -> screen(session).contains("Fat burn") && screen(session).contains("18:00"), "studio form");
        tap(view(session, "18:00"));
        waitFor(() -> fill(find(session.getWindow().getDecorView(), "18:00")) == CHOSEN
            && fill(find(session.getWindow().getDecorView(), "19:00")) != CHOSEN, "the chosen studio hour");
        ((EditText) session.findViewById(R.id.tag_input)).setText("Evening studio strength");
        ((EditText) session.findViewById(R.id.title_input)).setText("One hour in the studio with the coach: strength, mobility and a plan for the next week.");
        ((EditText) session.findViewById(R.id.content_input)).setText("99");
        tap(session.findViewById(R.id.btn_create_private));
        tap(dialogView((androidx.fragment.app.FragmentActivity) session, R.id.tv_right));
        waitFor(() -> server.table("schedules").toString().contains("\"type\":4,\"title\":\"Evening studio strength\""), "studio session");
        assertEquals(9900, held("schedules", s -> "Evening studio strength".equals(s.get("title").getAsString())).get(0).get("price").getAsInt());
    }

    /** The teal of a chosen chip. */
    private static final int CHOSEN = 0xFF18D3D8;

    /** The colour a chip's background shows now (0 for none or a picture). */
    private static int fill(View chip) {
        android.graphics.drawable.Drawable shown = chip.getBackground() == null ? null : chip.getBackground().getCurrent();
        return shown instanceof android.graphics.drawable.GradientDrawable
            ? ((android.graphics.drawable.GradientDrawable) shown).getColor().getDefaultColor() : 0;
    }

    /** The text of the last toast. */
    private static String toast() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        String text = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        return text != null || toast == null || toast.getView() == null ? text : texts(toast.getView()).trim();
    }

    /** Opens the gallery (it lets one opening through every 800 ms of the clock) and picks one picture. */
    private static void pickPicture(View opener) throws Exception {
        java.lang.reflect.Field last = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.set(null, 0L);
        tap(opener);
        java.io.File file = java.io.File.createTempFile("cover", ".png");
        java.nio.file.Files.write(file.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        java.util.ArrayList<com.luck.picture.lib.entity.LocalMedia> picked = new java.util.ArrayList<>();
        picked.add(com.luck.picture.lib.entity.LocalMedia.generateLocalMedia(file.getPath(), "image/png"));
        com.luck.picture.lib.config.SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
    }

    /** The fakeId of the last task the server started for this course, or null. */
    private String started(String courseId) {
        String fake = null;
        for (com.google.gson.JsonElement t : server.table("tasks")) {
            if (courseId.equals(t.getAsJsonObject().get("relationId").getAsString())) fake = t.getAsJsonObject().get("fakeId").getAsString();
        }
        return fake;
    }

    /** The frame that starts this id on the mirror: F3, its length, type and sub-code, command 01, the id's bytes, FF. */
    private static String frame(String typeAndSub, String id) {
        StringBuilder hex = new StringBuilder();
        for (char c : id.toCharArray()) hex.append(String.format("%02X", (int) c));
        return String.format("F3%02X%s01%sFF", id.length() + 4, typeAndSub, hex);
    }

    /** The page's button: the page calls the screen's bridge handler. */
    private static void pageButton(Activity screen, String handler) {
        BridgeWebView web = screen.findViewById(R.id.html_web_view);
        ((BridgeWebView.NativeSide) shadowOf(web).getJavascriptInterface("WebViewJavascriptBridgeNative"))
            .send("{\"handlerName\":\"" + handler + "\",\"data\":\"\"}");
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** A view of the dialog the screen (or one of its fragments) shows last. */
    private static View dialogView(androidx.fragment.app.FragmentActivity screen, int id) throws InterruptedException {
        View[] found = new View[1];
        waitFor(() -> (found[0] = dialogView(screen.getSupportFragmentManager(), id)) != null, "dialog");
        return found[0];
    }

    private static View dialogView(androidx.fragment.app.FragmentManager manager, int id) {
        View found = null;
        for (androidx.fragment.app.Fragment f : manager.getFragments()) {
            if (f instanceof androidx.fragment.app.DialogFragment && f.getView() != null && f.getView().findViewById(id) != null) {
                found = f.getView().findViewById(id);
            }
            View inner = f.isAdded() ? dialogView(f.getChildFragmentManager(), id) : null;
            if (inner != null) found = inner;
        }
        return found;
    }

    // Helpers: the home's menu that shows, a screen's texts, the view that shows a text.

    private static String screen(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The view showing this text, or the nearest one above it that takes taps. */
    private static View view(Activity activity, String text) {
        return view(activity.getWindow().getDecorView(), text);
    }

    private static View view(View root, String text) {
        View found = find(root, text);
        assertTrue(text, found != null);
        while (!found.hasOnClickListeners() && found.getParent() instanceof View) found = (View) found.getParent();
        return found;
    }

    /** The view with this id in the part of the list that shows the text. */
    private static View near(View root, String text, int id) {
        View found = find(root, text);
        while (found.findViewById(id) == null) found = (View) found.getParent();
        return found.findViewById(id);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
