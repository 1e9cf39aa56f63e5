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
    public void q() {
        // Radius is two fifths of the smaller of q and p, using integer division first. For 100
        // and 80, 80 / 5 * 2 = 32.
        circleRadius = Math.min(q, p) / 5 * 2; // 调整半径的大小
        h.setStyle(Paint.Style.STROKE);
    }

    public int circleRadius;

    // 在格子中心画圆
    @Override
    public void u(Canvas canvas, Calendar calendar, int x, int y) {
        // q / 2 and p / 2 are integer halves, so odd sizes lose the half pixel.
        canvas.drawCircle(x + q / 2, y + p / 2, circleRadius, h);
    }

    // 在格子中心画圆
    @Override
    public boolean v(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        canvas.drawCircle(x + q / 2, y + p / 2, circleRadius, i);
        return false;
    }

    /**
     * 绘制日期
     * @param hasScheme 是否标记过的日期
     */
    @Override
    public void w(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + q / 2;
        float cy = y + r;
        boolean allowed = !e(calendar);

        // 标是否选中的日期
        if (isSelected) {
            // A selected date uses k whether or not it is marked.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cy, k);
        } else if (hasScheme) { // 标记的日期
            // Within each branch, the current day takes priority. Dates outside the current month,
            // or where e(calendar) is true, fall back to c.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cy,
                    calendar.isCurrentDay() ? l :
                            calendar.isCurrentMonth() && allowed ?
                                    j : c);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cy,
                    calendar.isCurrentDay() ? l : calendar.isCurrentMonth()
                            && allowed ?
                            b : c);
        }


    }

    @Override
    public void p(int x, int y) {

    }
}
