// Stand-in for haibin CalendarView: shows a month (or, with calendar_show_mode only_week_view, a
// week) through the MonthView / WeekView subclass named by the month_view / week_view layout
// attributes; pages, selects days (asking the interceptor), marks days from the scheme map and
// reports changes to its listeners.
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends FrameLayout {
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnWeekChangeListener {
        void onWeekChange(List<Calendar> weekCalendars);
    }

    private final boolean weekMode;
    private final BaseView view;
    private final Map<String, Calendar> schemes = new HashMap<>();
    private final int itemHeight;
    private final int[] colors;
    private Calendar selected;
    private java.util.Calendar shown;
    private OnCalendarSelectListener selectListener;
    private OnCalendarInterceptListener interceptListener;
    private OnMonthChangeListener monthChangeListener;
    private OnWeekChangeListener weekChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        String monthView = string(attrs, "month_view");
        String weekView = string(attrs, "week_view");
        int mode = (int) number(attrs, "calendar_show_mode", 0, false);
        weekMode = mode == 1 || (monthView == null && weekView != null && mode != 2);
        itemHeight = (int) number(attrs, "calendar_height", 56 * getResources().getDisplayMetrics().density, true);
        colors = new int[]{
                color(attrs, "current_month_text_color", 0xFF111111),
                color(attrs, "other_month_text_color", 0xFFE1E1E1),
                color(attrs, "scheme_theme_color", 0x50CFCFCF),
                color(attrs, "selected_theme_color", 0x50CFCFCF),
                color(attrs, "scheme_text_color", 0xFF111111),
                color(attrs, "selected_text_color", 0xFF111111),
                color(attrs, "current_day_text_color", 0xFFFF0000)};
        view = createView(weekMode ? weekView : monthView);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        selected = Calendar.from(java.util.Calendar.getInstance());
        showPageOf(selected, false);
    }

    private BaseView createView(String className) {
        if (className != null) {
            try {
                return (BaseView) Class.forName(className).getConstructor(Context.class).newInstance(getContext());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create calendar view " + className, e);
            }
        }
        return weekMode ? new DefaultWeekView(getContext()) : new DefaultMonthView(getContext());
    }

    void configure(BaseView target) {
        target.mItemHeight = itemHeight;
        target.mCurMonthTextPaint.setColor(colors[0]);
        target.mOtherMonthTextPaint.setColor(colors[1]);
        target.mSchemePaint.setColor(colors[2]);
        target.mSelectedPaint.setColor(colors[3]);
        target.mSchemeTextPaint.setColor(colors[4]);
        target.mSelectTextPaint.setColor(colors[5]);
        target.mCurDayTextPaint.setColor(colors[6]);
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    public int getCurYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
        if (listener != null) {
            listener.onCalendarSelect(selected, false);
        }
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        interceptListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnWeekChangeListener(OnWeekChangeListener listener) {
        weekChangeListener = listener;
    }

    /** Adds marks: each value's scheme is drawn on the day its key (Calendar.toString()) names. */
    public void addSchemeDate(Map<String, Calendar> schemeDates) {
        if (schemeDates != null) {
            schemes.putAll(schemeDates);
        }
        view.invalidate();
    }

    /** Redraws the shown page (today and the marks may have changed). */
    public void update() {
        showPageOf(selected, false);
    }

    /**
     * Paging happens only through these calls. The page cannot be swiped as in the library, which
     * holds its months and weeks in pagers.
     */
    public void scrollToPre() {
        page(-1);
    }

    public void scrollToNext() {
        page(1);
    }

    public void scrollToCurrent() {
        scrollToCalendar(getCurYear(), getCurMonth(), getCurDay());
    }

    /** Shows the page of the selected day again (and reports it selected). */
    public void scrollToSelectCalendar() {
        scrollToCalendar(selected.getYear(), selected.getMonth(), selected.getDay());
    }

    /** Shows the page holding the date and selects it. */
    public void scrollToCalendar(int year, int month, int day) {
        java.util.Calendar target = java.util.Calendar.getInstance();
        target.clear();
        target.set(year, month - 1, 1);
        target.set(java.util.Calendar.DAY_OF_MONTH, Math.min(day, target.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)));
        select(Calendar.from(target), false);
    }

    /** Moves a month (or week) back or on, selecting today there, else its first day. */
    private void page(int step) {
        java.util.Calendar target = (java.util.Calendar) shown.clone();
        target.add(weekMode ? java.util.Calendar.WEEK_OF_YEAR : java.util.Calendar.MONTH, step);
        java.util.Calendar today = java.util.Calendar.getInstance();
        boolean samePage = weekMode
                ? Calendar.from(weekStart(today)).equals(Calendar.from(weekStart(target)))
                : today.get(java.util.Calendar.YEAR) == target.get(java.util.Calendar.YEAR)
                && today.get(java.util.Calendar.MONTH) == target.get(java.util.Calendar.MONTH);
        select(Calendar.from(samePage ? today : target), false);
    }

    private void select(Calendar calendar, boolean isClick) {
        selected = calendar;
        showPageOf(calendar, true);
        if (selectListener != null) {
            selectListener.onCalendarSelect(calendar, isClick);
        }
    }

    void onCellClick(Calendar calendar) {
        if (isIntercepted(calendar)) {
            interceptListener.onCalendarInterceptClick(calendar, true);
            return;
        }
        select(calendar, true);
    }

    /** Lays out the page (month, or week from Sunday) holding calendar; tells listeners of a new page. */
    private void showPageOf(Calendar calendar, boolean notify) {
        java.util.Calendar start = calendar.toJavaCalendar();
        if (!weekMode) {
            start.set(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        boolean changed = shown == null || (weekMode ? weekStart(shown).getTimeInMillis() != weekStart(start).getTimeInMillis()
                : shown.get(java.util.Calendar.YEAR) != start.get(java.util.Calendar.YEAR)
                || shown.get(java.util.Calendar.MONTH) != start.get(java.util.Calendar.MONTH));
        shown = start;
        int shownMonth = start.get(java.util.Calendar.MONTH) + 1;
        java.util.Calendar day = weekStart(start);
        List<Calendar> items = new ArrayList<>();
        do {
            Calendar item = Calendar.from(day);
            item.setCurrentMonth(item.getMonth() == shownMonth);
            items.add(item);
            day.add(java.util.Calendar.DAY_OF_MONTH, 1);
        } while (weekMode ? items.size() < 7 : (day.get(java.util.Calendar.MONTH) + 1 == shownMonth || items.size() % 7 != 0));
        view.setup(this, items);
        if (notify && changed) {
            if (weekMode && weekChangeListener != null) {
                weekChangeListener.onWeekChange(items);
            } else if (!weekMode && monthChangeListener != null) {
                monthChangeListener.onMonthChange(start.get(java.util.Calendar.YEAR), shownMonth);
            }
        }
    }

    /**
     * Weeks here always start on Sunday. The library's week_start_with setting (Monday or
     * Saturday) is not read.
     */
    private static java.util.Calendar weekStart(java.util.Calendar of) {
        java.util.Calendar start = (java.util.Calendar) of.clone();
        start.add(java.util.Calendar.DAY_OF_MONTH, -(start.get(java.util.Calendar.DAY_OF_WEEK) - 1));
        return start;
    }

    Calendar schemeOf(Calendar calendar) {
        return schemes.get(calendar.toString());
    }

    /**
     * The range is fixed to these years and no range attributes or setter are read.
     * onCalendarOutOfRange is never called, whereas the library takes min and max year settings
     * and reports taps on days outside them.
     */
    boolean isInRange(Calendar calendar) {
        return calendar.getYear() >= 1971 && calendar.getYear() <= 2055;
    }

    boolean isIntercepted(Calendar calendar) {
        return interceptListener != null && interceptListener.onCalendarIntercept(calendar);
    }

    private String string(AttributeSet attrs, String name) {
        TypedArray a = attribute(attrs, name);
        if (a == null) {
            return null;
        }
        String value = a.getString(0);
        a.recycle();
        return value;
    }

    private float number(AttributeSet attrs, String name, float fallback, boolean dimension) {
        TypedArray a = attribute(attrs, name);
        if (a == null) {
            return fallback;
        }
        float value = dimension ? a.getDimension(0, fallback) : a.getInt(0, (int) fallback);
        a.recycle();
        return value;
    }

    private int color(AttributeSet attrs, String name, int fallback) {
        TypedArray a = attribute(attrs, name);
        if (a == null) {
            return fallback;
        }
        int value = a.getColor(0, fallback);
        a.recycle();
        return value;
    }

    private TypedArray attribute(AttributeSet attrs, String name) {
        int id = getResources().getIdentifier(name, "attr", getContext().getPackageName());
        return attrs == null || id == 0 ? null : getContext().obtainStyledAttributes(attrs, new int[]{id});
    }

    /** Month view used when the layout names none: day numbers, a filled selected cell, a dot for marks. */
    static final class DefaultMonthView extends MonthView {
        DefaultMonthView(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            canvas.drawRect(x, y, x + mItemWidth, y + mItemHeight, mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight - mItemHeight / 8f, mItemHeight / 16f, mSchemePaint);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine,
                    isSelected ? mSelectTextPaint : calendar.isCurrentDay() ? mCurDayTextPaint
                            : calendar.isCurrentMonth() ? (hasScheme ? mSchemeTextPaint : mCurMonthTextPaint) : mOtherMonthTextPaint);
        }
    }

    /** Week view used when the layout names none. */
    static final class DefaultWeekView extends WeekView {
        DefaultWeekView(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
            canvas.drawRect(x, 0, x + mItemWidth, mItemHeight, mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
            canvas.drawCircle(x + mItemWidth / 2f, mItemHeight - mItemHeight / 8f, mItemHeight / 16f, mSchemePaint);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, mTextBaseLine,
                    isSelected ? mSelectTextPaint : calendar.isCurrentDay() ? mCurDayTextPaint
                            : hasScheme ? mSchemeTextPaint : mCurMonthTextPaint);
        }
    }
}
