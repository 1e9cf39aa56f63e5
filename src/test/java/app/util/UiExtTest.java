package app.util;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.media.ClickThrottle;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class UiExtTest {

    @Test
    public void aSecondTapWithinTheThrottleIsDropped() {
        View view = new View(RuntimeEnvironment.getApplication());
        int[] clicks = {0};
        UiExtKt.setOnDebouncedClickListener(view, () -> {
            clicks[0]++;
            return Unit.INSTANCE;
        });
        ClickThrottle.lastClickTime = 0;
        view.performClick();
        view.performClick();
        assertEquals(1, clicks[0]);
    }

    @Test
    public void weekBoundsRunMondayToSunday() {
        Calendar sunday = Calendar.getInstance();
        sunday.set(2025, Calendar.JANUARY, 5, 15, 30);
        Calendar first = CalendarExtKt.firstDayOfWeek(sunday);
        Calendar last = CalendarExtKt.lastDayOfWeek(sunday);
        assertEquals("2024-12-30", DateUtils2.formatCalendar(first, "yyyy-MM-dd"));
        assertEquals("2025-01-05", DateUtils2.formatCalendar(last, "yyyy-MM-dd"));
        assertEquals(5, sunday.get(Calendar.DAY_OF_MONTH));
    }
}
