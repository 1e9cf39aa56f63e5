/*
 * Checks ClickThrottle's 500 ms gate by setting its static lastClickTime directly and calling
 * isClickAllowed on the shared instance.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ClickThrottleTest {

    @Test
    public void aClickWithin500msOfTheLastAllowedOneIsRejectedWithoutRestartingTheInterval() {
        long allowedAt = System.currentTimeMillis() - 400;
        ClickThrottle.lastClickTime = allowedAt;
        assertFalse(ClickThrottle.instance.isClickAllowed());
        // A rejected click leaves lastClickTime unchanged, so rejected clicks do not lengthen the
        // wait.
        assertEquals(allowedAt, ClickThrottle.lastClickTime);

        ClickThrottle.lastClickTime = System.currentTimeMillis() - 500;
        // A click exactly 500 ms after the last one is allowed, and the immediate second call is
        // then rejected.
        assertTrue(ClickThrottle.instance.isClickAllowed());
        assertFalse(ClickThrottle.instance.isClickAllowed());
    }
}
