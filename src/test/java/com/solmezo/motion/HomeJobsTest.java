package com.solmezo.motion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.solmezo.motion.entity.AllMenuResultBean;
import com.solmezo.motion.entity.MenuBean;
import com.solmezo.motion.mvvm.ui.activity.AllMedicalCareCourseActivity;
import com.solmezo.motion.mvvm.ui.activity.MenuEditActivity;
import com.solmezo.motion.mvvm.ui.activity.SearchActivity;
import com.solmezo.motion.mvvm.ui.activity.electronicWardrobe.ElectronicWardrobeActivity;
import com.solmezo.motion.mvvm.ui.activity.home.HomeCourseListActivity;
import com.solmezo.motion.mvvm.ui.adapter.search.CourseTagAdapter;
import com.solmezo.motion.ui.course.InfoSelectCourseActivity;
import com.solmezo.motion.ui.home.CommonFragmentHolderActivity;
import com.solmezo.motion.ui.home.HomeActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The home menu, the home feed and search, from the home screen a signed-in member sees. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest extends UserFlow {

    private static View homeTab(HomeActivity home) throws Exception {
        Fragment tab = home.getSupportFragmentManager().findFragmentById(R.id.home_fragment_container);
        waitFor(() -> tab.getView() != null);
        return tab.requireView();
    }

    /** A failure message computed when it is shown. */
    private static Object lazy(java.util.function.Supplier<String> message) {
        return new Object() {
            @Override
            public String toString() {
                return message.get();
            }
        };
    }

    private static void recyclers(View view, List<RecyclerView> found) {
        if (view instanceof RecyclerView) found.add((RecyclerView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) recyclers(((ViewGroup) view).getChildAt(i), found);
        }
    }

    /** The tags each course row of the search results lists, one row a line. */
    private static String courseTags(View results) {
        StringBuilder tags = new StringBuilder();
        for (RecyclerView row : all(results, RecyclerView.class, new ArrayList<>())) {
            if (row.getId() == R.id.recyclerView && row.getAdapter() instanceof CourseTagAdapter) {
                tags.append(((CourseTagAdapter) row.getAdapter()).items).append('\n');
            }
        }
        return tags.toString();
    }

    /** The menu tile of this code in the edit screen, scrolled to: in the chosen menus (mine) or in all menus' groups. */
    private static View tile(MenuEditActivity edit, String code, boolean mine) throws Exception {
        RecyclerView total = edit.findViewById(R.id.recycler_view);
        BaseQuickAdapter<?, ?> groups = (BaseQuickAdapter<?, ?>) total.getAdapter();
        int row = 0;
        for (int g = 0; !mine && g < groups.getData().size(); g++) {
            for (MenuBean menu : ((AllMenuResultBean) groups.getData().get(g)).getMenus()) {
                if (code.equals(menu.getCode())) row = g + groups.getHeaderLayoutCount();
            }
        }
        total.scrollToPosition(row);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // the list lays out its rows anew
        View[] found = {null};
        waitFor(() -> {
            List<RecyclerView> lists = new ArrayList<>();
            recyclers(total, lists);
            for (RecyclerView list : lists) {
                String kind = list.getAdapter() == null ? "" : list.getAdapter().getClass().getSimpleName();
                if (!kind.equals(mine ? "SelfDelAdapter" : "SelfAdapter")) continue;
                BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                    if (code.equals(((MenuBean) adapter.getItem(i)).getCode()) && holder != null && shows(holder.itemView)) found[0] = holder.itemView;
                }
            }
            return found[0] != null;
        }, code);
        return found[0];
    }

    private List<String> savedMenus() {
        List<String> codes = new ArrayList<>();
        for (JsonElement row : table("userMenus")) {
            if ("1001".equals(row.getAsJsonObject().get("userId").getAsString())) {
                row.getAsJsonObject().getAsJsonArray("menuCodes").forEach(c -> codes.add(c.getAsString()));
            }
        }
        return codes;
    }

    /** In the edit screen three menus come (one tapped again changes nothing), one goes; the home grid shows them in the order chosen. */
    @Test
    public void editTheHomeMenus() throws Exception {
        HomeActivity home = signIn();
        ViewGroup grid = homeTab(home).findViewById(R.id.menu_group_view);
        waitFor(() -> grid.getChildCount() == 3, lazy(() -> "3 recommended menus, none chosen: " + grid.getChildCount()));
        // the star pager's page too shows each menu once
        View stars = homeTab(home).findViewById(R.id.star_view_pager);
        waitFor(() -> texts(stars).contains("Live\n"), lazy(() -> texts(stars)));
        assertEquals(texts(stars), 1, java.util.Collections.frequency(List.of(texts(stars).split("\n")), "Live"));
        tap(homeTab(home).findViewById(R.id.ll_all_menu));
        MenuEditActivity edit = open(MenuEditActivity.class);
        waitFor(() -> ((RecyclerView) edit.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 4);
        TextView save = edit.findViewById(R.id.action_text_3);
        tap(save);
        tap(tile(edit, "electronic_wardrobe", false));
        tap(tile(edit, "challenge_round", false));
        tap(tile(edit, "medical_care", false));
        tap(tile(edit, "electronic_wardrobe", false));
        tap(tile(edit, "challenge_round", true));
        tap(save);
        waitFor(() -> !savedMenus().isEmpty());
        assertEquals(List.of("electronic_wardrobe", "medical_care"), savedMenus());
        edit.finish();

        // Back home the grid holds the two chosen menus, in that order, after the three recommended ones.
        waitFor(() -> grid.getChildCount() == 5, lazy(() -> "3 recommended + 2 chosen menus: " + grid.getChildCount()));
        tapOnceShown(() -> grid.getChildAt(3), "the wardrobe tile, drawn");
        assertEquals(ElectronicWardrobeActivity.class.getName(), nextScreen());
        tapOnceShown(() -> grid.getChildAt(4), "the medical care tile, drawn");
        assertEquals(AllMedicalCareCourseActivity.class.getName(), nextScreen());
    }

    /** On the screen, with room: what a user can see. */
    private static boolean shown(View view) {
        android.graphics.Rect seen = new android.graphics.Rect();
        return view.isShown() && view.getGlobalVisibleRect(seen) && seen.width() > 0 && seen.height() > 0;
    }

    /** The feed shows the live class and the recommended courses; a banner opens the course it names. */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void browseTheHomeFeed() throws Exception {
        View main = homeTab(signIn());
        waitFor(() -> texts(main).contains("Live yoga"), texts(main));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        String feed = texts(main);
        assertTrue(feed, feed.contains("Recommended") && feed.contains("Fat burn") && feed.contains("直播中"));
        // the menus are on the first screen, above the feed
        assertTrue(shown(main.findViewById(R.id.menu_group_view)));
        // the live card's go-live entry opens the live list
        tap(main.findViewById(R.id.leftPanel));
        assertTrue(open(CommonFragmentHolderActivity.class).findViewById(R.id.wb_course_live) != null);
        // the courses are under the menus: the user scrolls down to them, then back up to the banners
        View feedPager = main.findViewById(R.id.home_view_pager);
        feedPager.requestRectangleOnScreen(new android.graphics.Rect(0, 0, feedPager.getWidth(), feedPager.getHeight()), true);
        waitFor(() -> {
            List<RecyclerView> courses = new ArrayList<>();
            recyclers(main.findViewById(R.id.home_view_pager), courses);
            return courses.stream().anyMatch(list -> list.getChildCount() > 0 && shown(list.getChildAt(0)));
        }, "the recommended courses show");
        ViewGroup banners = main.findViewById(R.id.banner);
        banners.requestRectangleOnScreen(new android.graphics.Rect(0, 0, banners.getWidth(), banners.getHeight()), true);
        List<RecyclerView> pages = new ArrayList<>();
        recyclers(banners, pages);
        View[] banner = {null};
        waitFor(() -> {
            for (int i = 0; i < pages.get(0).getChildCount(); i++) {
                View cover = pages.get(0).getChildAt(i).findViewById(R.id.img_cover);
                if (shown(cover)) banner[0] = cover;
            }
            return banner[0] != null;
        }, "a banner on screen");
        tap(banner[0]);
        Intent course = nextStarted();
        assertEquals(InfoSelectCourseActivity.class.getName(), course.getComponent().getClassName());
        assertTrue(course.getStringExtra("id"), List.of("301", "303").contains(course.getStringExtra("id")));

        // a style's course list (its header's "all"): each course's minutes
        HomeCourseListActivity style = Robolectric.buildActivity(HomeCourseListActivity.class,
            new Intent().putExtra("style_id", "1")).setup().get();
        View styleList = style.findViewById(R.id.recycler_view_2);
        waitFor(() -> texts(styleList).contains("HIIT fat burn\n20min") && texts(styleList).contains("30min"), lazy(() -> texts(styleList)));
        tap(((ViewGroup) styleList).getChildAt(0).findViewById(R.id.rl_item));
        assertEquals(InfoSelectCourseActivity.class.getName(), nextScreen());
    }

    /** A blank search asks nothing; a hot word (a course and a plan) and a typed name each list what matches in the result tabs. */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void searchFromHome() throws Exception {
        tap(homeTab(signIn()).findViewById(R.id.iv_search));
        SearchActivity search = open(SearchActivity.class);
        ViewGroup hot = search.findViewById(R.id.hot_tags);
        waitFor(() -> hot.getChildCount() == 2);
        tap(search.findViewById(R.id.search_icon));
        assertFalse(log().contains("search/allList"));

        tap(hot.getChildAt(1));
        waitFor(() -> log().contains("POST /api/searchapp/v3/app/search/allList -> 200"));
        View all = search.findViewById(R.id.result_pager);
        waitFor(() -> texts(all).contains("Gentle yoga"), lazy(() -> texts(all)));
        // the plans are listed below the courses: the user scrolls down to them
        List<RecyclerView> results = new ArrayList<>();
        recyclers(all, results);
        results.stream().filter(list -> list.getAdapter().getItemCount() > 0)
            .forEach(list -> list.scrollToPosition(list.getAdapter().getItemCount() - 1));
        waitFor(() -> texts(all).contains("Yoga retreat"), lazy(() -> texts(all)));
        // bound again, as when the same results are shown anew, each course keeps its tags: its minutes and its own
        String tags = courseTags(all);
        results.forEach(list -> list.getAdapter().notifyDataSetChanged());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(tags, courseTags(all));
        ((EditText) search.findViewById(R.id.search_input)).setText("Chen");
        tap(search.findViewById(R.id.search_icon));
        waitFor(() -> texts(all).contains("Chen"), lazy(() -> texts(all)));
        assertFalse(texts(all).contains("Yoga retreat"));
        // turned (recreated by the system), a search lists what matches again, and a group's "more" opens its tab
        SearchActivity turned = turned(search);
        ((EditText) turned.findViewById(R.id.search_input)).setText("Chen");
        tap(turned.findViewById(R.id.search_icon));
        androidx.viewpager.widget.ViewPager pager = turned.findViewById(R.id.result_pager);
        waitFor(() -> texts(pager).contains("Chen"), lazy(() -> texts(pager)));
        tap(pager.findViewById(R.id.tv_more));
        assertEquals(1, pager.getCurrentItem());
    }
}
