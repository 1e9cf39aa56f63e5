/*
 * Signs in and walks the home screen: each tab is opened through the activity's tab intent, and
 * each menu the home shows is tapped to check the screen it starts. The inherited UserFlow helpers
 * sign in, tap views, report started screens and wait for conditions. menus() finds menu views by
 * the code in their MenuBean tag, so the taps do not depend on layout ids.
 */
package com.solmezo.motion.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.solmezo.motion.R;
import com.solmezo.motion.UserFlow;
import com.solmezo.motion.entity.MenuBean;
import com.solmezo.motion.mvvm.ui.activity.AllMedicalCareCourseActivity;
import com.solmezo.motion.mvvm.ui.activity.electronicWardrobe.ElectronicWardrobeActivity;
import com.solmezo.motion.mvvm.ui.fragment.home.HomeDeviceFragment;
import com.solmezo.motion.mvvm.ui.fragment.home.HomeIMMessageParentFragment;
import com.solmezo.motion.mvvm.ui.fragment.home.HomeMainFragment;
import com.solmezo.motion.ui.MultiFragmentActivity;
import com.solmezo.motion.ui.member.StoreActivity;
import com.solmezo.motion.ui.mine.MyFansActivity;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** From sign-in with the server's SMS code to the home screen, its tabs and its menus (stand-in server on 8087). */
@RunWith(RobolectricTestRunner.class)
public class HomeFlowTest extends UserFlow {

    /** Each tab shows its fragment with what the server holds (the messages and device tabs hold the IM and the mirror). */
    @Test
    public void eachTabOpensWithItsFragment() throws Exception {
        HomeActivity home = signIn();
        Map<Integer, Class<?>> tabs = new LinkedHashMap<>();
        tabs.put(HomeActivity.TAB_COURSE, HomeMainFragment.class);
        tabs.put(HomeActivity.TAB_TRENDS, HomeTrendsFragment.class);
        tabs.put(HomeActivity.TAB_MINE, HomeMineFragment.class);
        tabs.put(HomeActivity.TAB_MESSAGE, HomeIMMessageParentFragment.class);
        tabs.put(HomeActivity.TAB_DEVICE, HomeDeviceFragment.class);
        Map<Integer, Fragment> shown = new LinkedHashMap<>();
        for (Map.Entry<Integer, Class<?>> tab : tabs.entrySet()) {
            // Each tab is requested from the signed-in home; the intent this starts is taken and
            // used to build a new HomeActivity showing that tab.
            HomeActivity.Companion.startWithTab(home, tab.getKey(), -1);
            HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, nextStarted()).setup().get();
            Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.home_fragment_container);
            // The fragment is read before idling, then the looper runs for up to five seconds so
            // it can load its data before its class and views are checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            assertEquals(tab.getValue(), fragment.getClass());
            shown.put(tab.getKey(), fragment);
        }
        assertTrue(texts(shown.get(HomeActivity.TAB_COURSE).requireView()).contains("Live yoga"));
        BridgeWebView trends = shown.get(HomeActivity.TAB_TRENDS).requireView().findViewById(R.id.bw_home_trends);
        assertTrue(shadowOf(trends).getLastLoadedUrl().startsWith("http://127.0.0.1:8087/api//html/dongtai.html"));
        String mine = texts(shown.get(HomeActivity.TAB_MINE).requireView());
        // The joined texts are the failure message; the newline after Lin and 300 makes each match
        // a whole text rather than part of a longer one.
        assertTrue(mine, mine.contains("Lin\n") && mine.contains("300\n") && mine.contains("VIP active until 2027-12-31"));

        // The mine tab's fans row opens the user's fans.
        tap(shown.get(HomeActivity.TAB_MINE).requireView().findViewById(R.id.ll_me_fans));
        assertEquals(MyFansActivity.class.getName(), nextScreen());

        // A user who never set a gender: the mine tab still shows.
        com.blankj.utilcode.util.SPUtils.getInstance("sp_base_info").remove("sp_key_sex");
        View noGender = tab(home, HomeActivity.TAB_MINE);
        waitFor(() -> texts(noGender).contains("Lin\n"), "the mine tab without a gender");
    }

    /**
     * Walks the view tree depth first and records each view tagged with a MenuBean under its code;
     * putIfAbsent keeps the first view found when a code appears twice.
     */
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
        // Menus can appear after the home's data arrives, so the tree is walked again until at
        // least six codes are found; the codes found so far describe the wait.
        waitFor(() -> {
            menus(home.getWindow().getDecorView(), byCode);
            return byCode.size() >= 6;
        }, byCode.keySet());
        Map<String, Class<?>> screens = new LinkedHashMap<>();
        // Two menus open the same fragment holder activity, so for them only the started class is
        // checked, not the fragment it holds.
        screens.put("direct_seeding", CommonFragmentHolderActivity.class);
        screens.put("private_education", CommonFragmentHolderActivity.class);
        screens.put("ai_class", MultiFragmentActivity.class);
        screens.put("medical_care", AllMedicalCareCourseActivity.class);
        screens.put("electronic_wardrobe", ElectronicWardrobeActivity.class);
        screens.put("store", StoreActivity.class);
        for (Map.Entry<String, Class<?>> menu : screens.entrySet()) {
            tap(byCode.get(menu.getKey()));
            Intent started = nextStarted();
            // The menu code is the message, naming which menu opened the wrong screen.
            assertEquals(menu.getKey(), menu.getValue().getName(), started.getComponent().getClassName());
            // Building the screen from the very intent it was started with checks that it accepts
            // that intent's extras and stays open.
            Activity screen = Robolectric.buildActivity(menu.getValue().asSubclass(Activity.class), started).setup().get();
            assertTrue(menu.getKey(), !screen.isFinishing());
        }
    }
}
