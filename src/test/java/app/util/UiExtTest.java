/*
 * Robolectric tests of two helpers: the Monday-to-Sunday week bounds of a calendar, and file-size
 * formatting while the default locale writes decimal commas.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UiExtTest {

    @Test
    public void weekBoundsRunMondayToSunday() {
        Calendar sunday = Calendar.getInstance();
        // Calendar months count from zero; this day is a Sunday, so a Monday-based week starts six
        // days earlier, in the previous year.
        sunday.set(2025, Calendar.JANUARY, 5, 15, 30);
        Calendar first = CalendarExtKt.firstDayOfWeek(sunday);
        Calendar last = CalendarExtKt.lastDayOfWeek(sunday);
        assertEquals("2024-12-30", DateUtils2.formatCalendar(first, "yyyy-MM-dd"));
        assertEquals("2025-01-05", DateUtils2.formatCalendar(last, "yyyy-MM-dd"));
        // The passed calendar must keep its own day, so the week helpers may not move the calendar
        // they are given.
        assertEquals(5, sunday.get(Calendar.DAY_OF_MONTH));
    }

    @Test
    public void fileSizeIsReadBackUnderACommaLocale() {
        java.util.Locale before = java.util.Locale.getDefault();
        java.util.Locale.setDefault(java.util.Locale.GERMANY);
        try {
            // 1536 bytes is 1536 / 1024 = 1.5 KB; the result must stay 1.5 even though German
            // formatting would write "1,50".
            assertEquals(1.5, new ImageUtils2().formatFileSize(1536, 2), 0.0);
        } finally {
            // Restoring the default locale keeps the German setting from leaking into later tests.
            java.util.Locale.setDefault(before);
        }
    }
}
