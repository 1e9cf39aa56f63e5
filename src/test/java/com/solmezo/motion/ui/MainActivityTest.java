/*
 * Drives the launcher through three runs, on first start, after the guide and after sign-in, and
 * checks which screen each one opens. The guide is passed by paging to its end and tapping its
 * start button.
 */
package com.solmezo.motion.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.solmezo.motion.R;
import com.solmezo.motion.UserFlow;
import com.solmezo.motion.ui.home.HomeActivity;
import com.solmezo.motion.ui.login.GuideActivity;
import com.solmezo.motion.ui.login.SignInActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: the launcher opens the guide once, then sign-in until the user has signed in, then home. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends UserFlow {

    /**
     * Starts the launcher, checks it closes itself at once, and returns the class name of the
     * screen it started.
     */
    private static String launch() {
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(launcher.isFinishing());
        return nextScreen();
    }

    @Test
    public void theLauncherRoutesByWhatTheUserHasDone() throws Exception {
        assertEquals(GuideActivity.class.getName(), launch());
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pages = guide.findViewById(R.id.guide_banner);
        View start = guide.findViewById(R.id.guide_next_acb);
        // The start button stays hidden until the last guide page is shown.
        assertEquals(View.GONE, start.getVisibility());
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        // Idling the main looper runs the page change, which shows the button before the tap.
        shadowOf(Looper.getMainLooper()).idle();
        tap(start);
        assertEquals(SignInActivity.class.getName(), nextScreen());

        // With the guide finished, a fresh launch skips it and goes to sign-in.
        assertEquals(SignInActivity.class.getName(), launch());
        signIn();
        assertEquals(HomeActivity.class.getName(), launch());
    }
}
