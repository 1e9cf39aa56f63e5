package app.util

import java.util.Calendar

// Period bounds of a date, each as a new Calendar; the receiver is left unchanged.
// Weeks run Monday to Sunday.

fun Calendar.startOfDay(): Calendar = (clone() as Calendar).apply {
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}

fun Calendar.endOfDay(): Calendar = startOfDay().apply {
    add(Calendar.DAY_OF_MONTH, 1)
    add(Calendar.MILLISECOND, -1)
}

fun Calendar.firstDayOfMonth(): Calendar = startOfDay().apply { set(Calendar.DAY_OF_MONTH, 1) }

fun Calendar.lastDayOfMonth(): Calendar =
    endOfDay().apply { set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH)) }

fun Calendar.firstDayOfWeek(): Calendar = startOfDay().apply {
    // DAY_OF_WEEK runs Sunday = 1 to Saturday = 7; Monday is 0 days back, Sunday 6.
    add(Calendar.DAY_OF_MONTH, -((get(Calendar.DAY_OF_WEEK) + 5) % 7))
}

fun Calendar.lastDayOfWeek(): Calendar = firstDayOfWeek().apply {
    add(Calendar.DAY_OF_MONTH, 6)
    set(Calendar.HOUR_OF_DAY, 23)
    set(Calendar.MINUTE, 59)
    set(Calendar.SECOND, 59)
    set(Calendar.MILLISECOND, 999)
}

/** Dates relative to now, as the chart ranges use them. */
object DateHelper {
    fun now(): Calendar = Calendar.getInstance()

    fun addWeeks(calendar: Calendar, weeks: Int): Calendar =
        (calendar.clone() as Calendar).apply { add(Calendar.WEEK_OF_YEAR, weeks) }

    fun addMonths(calendar: Calendar, months: Int): Calendar =
        (calendar.clone() as Calendar).apply { add(Calendar.MONTH, months) }

    fun format(calendar: Calendar, pattern: String): String = DateUtils2.formatCalendar(calendar, pattern)
}
