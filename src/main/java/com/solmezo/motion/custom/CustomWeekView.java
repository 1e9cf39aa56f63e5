package com.solmezo.motion.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

import com.blankj.utilcode.util.ColorUtils;
import com.solmezo.motion.R;

/**
 * ClassName:CustomWeekView。<br/>
 * Description:自定义Week View。<br/>
 */
public class CustomWeekView extends WeekView {

    public final Paint bitmapPaint = new Paint();
    public final Bitmap schemeBitmap0, schemeBitmap2, schemeBitmap3, selectedMarkBitmap;
    public final Paint selectedBackgroundPaint = new Paint();
    public final Paint selectedTextPaint = new Paint();
    public final Paint normalTextPaint = new Paint();


    public final Paint unselectedSpecialTextPaint = new Paint();
    public final Paint selectedSpecialTextPaint = new Paint();
    public final int topOffset;
    /**
     * 背景圆弧矩形半径。
     */
    public int cornerRadius;

    /**
     * Paints and bitmaps are built once per view, so drawing decodes nothing.
     */
    public CustomWeekView(Context context) {
        super(context);

        selectedBackgroundPaint.setStyle(Paint.Style.FILL);
        selectedBackgroundPaint.setStrokeWidth(4f);
        selectedBackgroundPaint.setColor(ColorUtils.getColor(R.color.accent_selected));
        selectedBackgroundPaint.setAntiAlias(true);

        selectedTextPaint.setAntiAlias(true);
        selectedTextPaint.setStyle(Paint.Style.FILL);
        selectedTextPaint.setTextAlign(Paint.Align.CENTER);
        selectedTextPaint.setTextSize(dipToPx(getContext(), 12));
        selectedTextPaint.setColor(0xFFFFFFFF);

        normalTextPaint.setAntiAlias(true);
        normalTextPaint.setStyle(Paint.Style.FILL);
        normalTextPaint.setTextAlign(Paint.Align.CENTER);
        normalTextPaint.setTextSize(dipToPx(getContext(), 12));
        normalTextPaint.setColor(ColorUtils.getColor(R.color.text_primary_dark));

        unselectedSpecialTextPaint.setAntiAlias(true);
        unselectedSpecialTextPaint.setStyle(Paint.Style.FILL);
        unselectedSpecialTextPaint.setTextAlign(Paint.Align.CENTER);
        unselectedSpecialTextPaint.setTextSize(dipToPx(getContext(), 12));
        unselectedSpecialTextPaint.setColor(ColorUtils.getColor(R.color.text_primary_dark));

        selectedSpecialTextPaint.setAntiAlias(true);
        selectedSpecialTextPaint.setStyle(Paint.Style.FILL);
        selectedSpecialTextPaint.setTextAlign(Paint.Align.CENTER);
        selectedSpecialTextPaint.setTextSize(dipToPx(getContext(), 12));
        selectedSpecialTextPaint.setColor(0xFFFFFFFF);

        // A 1dp shift applied to the selected background's top and to the second text line.
        topOffset = dipToPx(getContext(), 1);

        schemeBitmap0 = BitmapFactory.decodeResource(context.getResources(), R.mipmap.week_scheme_0, null);
        schemeBitmap2 = BitmapFactory.decodeResource(context.getResources(), R.mipmap.week_scheme_2, null);
        schemeBitmap3 = BitmapFactory.decodeResource(context.getResources(), R.mipmap.week_scheme_3, null);
        selectedMarkBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.week_selected_mark, null);

    }


    @Override
    public void onPreviewHook() {
        // Radius in pixels, not dp. The round rect in onDrawSelected uses this value doubled as its corner
        // radius.
        cornerRadius = 4;
    }

    /**
     * 绘制标记的事件，这里用图标表示
     *
     * @param canvas       canvas
     * @param calendar     日历日历 calendar
     * @param x            日历Card x起点坐标
     */
    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        // Icons are drawn only when isInRange(calendar) is true. Schemes "0" and "4" share one icon, and
        // any other scheme draws nothing. Each icon is centered on x + mItemWidth/2 with its bottom at
        // mItemHeight - mItemHeight/18.
        if (this.isInRange(calendar)) {
            switch (calendar.getScheme()) {
                case "0":
                case "4":
                    canvas.drawBitmap(schemeBitmap0, x + mItemWidth / 2f - schemeBitmap0.getWidth() / 2f, mItemHeight - schemeBitmap0.getHeight() - mItemHeight / 18f, bitmapPaint);
                    break;
                case "2":
                    canvas.drawBitmap(schemeBitmap2, x + mItemWidth / 2f - schemeBitmap2.getWidth() / 2f, mItemHeight - schemeBitmap2.getHeight() - mItemHeight / 18f, bitmapPaint);
                    break;
                case "3":
                    canvas.drawBitmap(schemeBitmap3, x + mItemWidth / 2f - schemeBitmap3.getWidth() / 2f, mItemHeight - schemeBitmap3.getHeight() - mItemHeight / 18f, bitmapPaint);
                    break;
            }
        }
    }


    /**
     * 选中日期的时候绘制
     *
     * @param canvas     canvas
     * @param calendar   日历日历 calendar
     * @param x          日历Card x起点坐标
     * @param hasScheme  hasScheme 非标记的日期，hasScheme = false
     */
    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        // Spans x + mItemWidth/5 to x + 4mItemWidth/5 horizontally, and mItemHeight/8 + topOffset to 2mItemHeight/3 - cornerRadius
        // vertically. For a marked date, the mark icon is drawn at the same spot as in onDrawScheme.
        RectF rectF = new RectF(x + mItemWidth / 5, mItemHeight / 16f * 2 + topOffset, x + mItemWidth / 5f * 4, mItemHeight / 3f * 2 - cornerRadius
        );
        canvas.drawRoundRect(rectF, cornerRadius * 2, cornerRadius * 2, selectedBackgroundPaint);
        if (hasScheme) {
            canvas.drawBitmap(selectedMarkBitmap, x + mItemWidth / 2f - selectedMarkBitmap.getWidth() / 2f, mItemHeight - selectedMarkBitmap.getHeight() - mItemHeight / 18f, bitmapPaint);
        }
        return true;
    }

    /**
     * 绘制日历文本
     *
     * @param canvas     canvas
     * @param calendar   日历日历calendar
     * @param x          日历Card x起点坐标
     * @param hasScheme  是否是标记的日期
     * @param isSelectedDay 是否选中
     */
    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelectedDay) {
        int cx = x + mItemWidth / 2;
        // The day number sits on the getTextBaseline baseline. The second line shows "今" for today
        // and the weekday otherwise, at topOffset + 4.5p/16.
        canvas.drawText(String.valueOf(calendar.getDay()), cx, getTextBaseline(isSelectedDay ? selectedTextPaint : normalTextPaint), isSelectedDay ? selectedTextPaint : normalTextPaint);
        if (calendar.isCurrentDay()) {
            canvas.drawText("今", cx, topOffset + mItemHeight / 16f * 4.5f, isSelectedDay ? selectedSpecialTextPaint : unselectedSpecialTextPaint);
        } else {
            canvas.drawText(getWeekName(calendar.getWeek()), cx, topOffset + mItemHeight / 16f * 4.5f, isSelectedDay ? selectedSpecialTextPaint : unselectedSpecialTextPaint);
        }
    }



    public final String getWeekName(int week) {
        // 0 is Sunday. Values outside 0 to 6 give an empty string.
        switch (week) {
            case 0:
                return "日";
            case 1:
                return "一";
            case 2:
                return "二";
            case 3:
                return "三";
            case 4:
                return "四";
            case 5:
                return "五";
            case 6:
                return "六";
        }
        return "";
    }

    public final int dipToPx(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 12dp at density 2.625 is 31.5, giving 32.
        return (int) (dipValue * scale + 0.5f);
    }

    public final float getTextBaseline(Paint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // With mItemHeight 100, top -30, bottom 8 and descent 7, this gives 50 - 7 + 19 = 62.
        return mItemHeight / 2f - fontMetrics.descent + (fontMetrics.bottom - fontMetrics.top) / 2f;
    }
}
