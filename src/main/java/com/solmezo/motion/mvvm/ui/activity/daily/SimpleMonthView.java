package com.solmezo.motion.mvvm.ui.activity.daily;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

/**
 * 圆形标记日历
 */
public class SimpleMonthView extends MonthView {

    public SimpleMonthView(Context context) {
        super(context);
    }

    /**
     * 初始化画笔
     */
    @Override
    public void onPreviewHook() {
        // Radius is two fifths of the smaller of mItemWidth and mItemHeight, using integer division first. For 100
        // and 80, 80 / 5 * 2 = 32.
        circleRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2; // 调整半径的大小
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }

    public int circleRadius;

    // 在格子中心画圆
    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        // mItemWidth / 2 and mItemHeight / 2 are integer halves, so odd sizes lose the half pixel.
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, circleRadius, mSchemePaint);
    }

    // 在格子中心画圆
    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, circleRadius, mSelectedPaint);
        return false;
    }

    /**
     * 绘制日期
     * @param hasScheme 是否标记过的日期
     */
    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        float cy = y + mTextBaseLine;
        boolean allowed = !onCalendarIntercept(calendar);

        // 标是否选中的日期
        if (isSelected) {
            // A selected date uses mSelectTextPaint whether or not it is marked.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cy, mSelectTextPaint);
        } else if (hasScheme) { // 标记的日期
            // Within each branch, the current day takes priority. Dates outside the current month,
            // or where onCalendarIntercept(calendar) is true, fall back to mOtherMonthTextPaint.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cy,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() && allowed ?
                                    mSchemeTextPaint : mOtherMonthTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cy,
                    calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth()
                            && allowed ?
                            mCurMonthTextPaint : mOtherMonthTextPaint);
        }


    }

    @Override
    public void onLoopStart(int x, int y) {

    }
}
