package com.solmezo.motion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.solmezo.motion.entity.MenuBean;
import com.solmezo.motion.mvvm.ui.activity.AllCourseActivity;
import com.solmezo.motion.ui.HomeCourseFilterResultActivity;
import com.solmezo.motion.ui.InfoSelectCourseNewActivity;
import com.solmezo.motion.ui.MultiFragmentActivity;
import com.solmezo.motion.ui.home.CommonFragmentHolderActivity;
import com.solmezo.motion.ui.home.HomeActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The course jobs: catalogues (J6), a course on the mirror (J8), booking classes (J10), a coach's courses (J11). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class CourseJobsTest extends UserFlow {

    /** J6: the course home and its filter, a category's list, the AI, train-along and video-selection catalogues. */
    @Test
    public void cataloguesListWhatTheServerHolds() throws Exception {
        Map<String, View> menus = menus(signIn());

        // The course home lists the seed's courses by training kind; its filter opens the filtered list.
        tap(menus.get("select_course"));
        Activity courses = open(CommonFragmentHolderActivity.class);
        waitFor(() -> screen(courses).contains("Core strength"), "course home");
        assertTrue(screen(courses), screen(courses).contains(" 20min"));
        // A section's arrow opens the courses of each training kind, a tab each.
        tap(courses.findViewById(R.id.iv_item_next));
        Activity kinds = open(InfoSelectCourseNewActivity.class);
        waitFor(() -> screen(kinds).contains("Boxing basics"), "course kinds");
        tap(view(kinds, "Yoga"));
        waitFor(() -> screen(kinds).contains("Gentle yoga"), "yoga tab");
        tap(courses.findViewById(R.id.tv_home_select_filter));
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        waitFor(() -> texts(filter).contains("Strength"), "filter groups");
        tap(view(filter, "Strength"));
        tap(filter.findViewById(R.id.tv_menu_home_bottom_sure));
        Activity filtered = open(HomeCourseFilterResultActivity.class);
        waitFor(() -> screen(filtered).contains("Core strength"), "filtered list");
        assertFalse(screen(filtered).contains("HIIT fat burn"));
        assertTrue(screen(filtered), screen(filtered).contains(" 30min"));

        // A category menu lists its courses; a course is collected from the list.
        tap(menus.get("yoga"));
        Activity yoga = open(AllCourseActivity.class);
        waitFor(() -> screen(yoga).contains("Gentle yoga"), "category list");
        assertTrue(screen(yoga).contains("25min") && !screen(yoga).contains("Core strength"));
        tap(yoga.findViewById(R.id.iv_collect));
        waitFor(() -> server.table("collects").toString().contains("\"collectTypesId\":\"303\",\"collectType\":\"6\""), "collect");

        // The AI, train-along and video-selection menus list what the server holds for each.
        tap(menus.get("ai_class"));
        Activity ai = open(MultiFragmentActivity.class);
        waitFor(() -> screen(ai).contains("HIIT fat burn"), "AI courses");
        tap(menus.get("whole_network_training"));
        Activity along = open(CommonFragmentHolderActivity.class);
        waitFor(() -> screen(along).contains("Morning stretch") && screen(along).contains("Advanced HIIT"), "train along");
        assertFalse(screen(along).contains("Daily make-up"));
        // A search that matches nothing empties the list; a tag lists its videos again.
        EditText search = along.findViewById(R.id.et_course_multi_channel_input);
        search.setText("zumba");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> !screen(along).contains("Morning stretch"), "no match");
        tap(view(along, "Stretch"));
        waitFor(() -> screen(along).contains("Morning stretch"), "tag");
        tap(menus.get("video_selection"));
        Activity selection = open(MultiFragmentActivity.class);
        waitFor(() -> screen(selection).contains("Daily make-up"), "video selection");
        assertFalse(screen(selection).contains("Morning stretch"));
    }

    // Helpers: the home's menus by code, a screen's texts, the view that shows a text.

    private Map<String, View> menus(HomeActivity home) throws InterruptedException {
        Map<String, View> byCode = new LinkedHashMap<>();
        waitFor(() -> {
            collectMenus(home.getWindow().getDecorView(), byCode);
            return byCode.containsKey("video_selection");
        }, "home menus");
        return byCode;
    }

    private static void collectMenus(View view, Map<String, View> byCode) {
        if (view.getTag() instanceof MenuBean) byCode.putIfAbsent(((MenuBean) view.getTag()).getCode(), view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectMenus(((ViewGroup) view).getChildAt(i), byCode);
        }
    }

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
