package com.solmezo.motion.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.solmezo.motion.ui.home.HomeActivity;
import com.solmezo.motion.ui.login.GuideActivity;
import com.solmezo.motion.ui.login.SignInActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launcher routes by the keys the guide and sign-in screens store, then closes itself. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void clearStoredKeys() {
        SPUtils.getInstance("sp_first_open").clear(true);
        SPUtils.getInstance("sp_base_info").clear(true);
    }

    private Intent launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void firstLaunchOpensTheGuide() {
        assertEquals(GuideActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void signedInUserGoesHome() {
        SPUtils.getInstance("sp_first_open").put("sp_key_first_open", false);
        SPUtils.getInstance("sp_base_info").put("sp_key_is_sign_in", true);
        assertEquals(HomeActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void signedOutUserAfterTheGuideSignsIn() {
        SPUtils.getInstance("sp_first_open").put("sp_key_first_open", false);
        assertEquals(SignInActivity.class.getName(), launch().getComponent().getClassName());
    }
}
