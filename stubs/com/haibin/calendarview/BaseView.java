// Stand-in for haibin CalendarView's BaseView: what month and week views share: the days shown,
// the paints and cell size handed to the drawing hooks subclasses override, and tap selection.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseView extends View {
    protected final Paint mCurMonthTextPaint = new Paint();
    protected final Paint mOtherMonthTextPaint = new Paint();
    protected final Paint mSchemePaint = new Paint();
    protected final Paint mSelectedPaint = new Paint();
    protected final Paint mSchemeTextPaint = new Paint();
    protected final Paint mSelectTextPaint = new Paint();
    protected final Paint mCurDayTextPaint = new Paint();
    protected int mItemHeight;
    protected int mItemWidth;
    protected float mTextBaseLine;
    protected List<Calendar> mItems = new ArrayList<>();
    CalendarView owner;
    private float downX;
    private float downY;

    public BaseView(Context context) {
        super(context);
        float textSize = 14 * context.getResources().getDisplayMetrics().scaledDensity;
        for (Paint paint : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mSchemeTextPaint,
                mSelectTextPaint, mCurDayTextPaint}) {
            paint.setAntiAlias(true);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(textSize);
        }
        mSchemePaint.setAntiAlias(true);
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setStyle(Paint.Style.FILL);
    }

    void setup(CalendarView owner, List<Calendar> items) {
        this.owner = owner;
        mItems = items;
        owner.configure(this);
        requestLayout();
        invalidate();
    }

    /** Called before each draw: set up paints and sizes here. */
    protected void onPreviewHook() {
    }

    protected final boolean isSelected(Calendar calendar) {
        return owner != null && calendar.equals(owner.getSelectedCalendar());
    }

    protected final boolean isInRange(Calendar calendar) {
        return owner != null && owner.isInRange(calendar);
    }

    /** true: the interceptor set on the CalendarView does not let this day be selected. */
    protected final boolean onCalendarIntercept(Calendar calendar) {
        return owner != null && owner.isIntercepted(calendar);
    }

    /** Draws cell index at (x, y), calling the subclass's scheme, selected and text hooks. */
    void drawCell(Canvas canvas, Calendar calendar, int x, int y) {
        // Only the scheme text is copied from the scheme map's entry onto the day. The library
        // also paints each mark in that entry's own scheme colour, but this stub's Calendar has no
        // field for it, so every mark uses mSchemePaint's single colour.
        Calendar scheme = owner.schemeOf(calendar);
        if (scheme != null) {
            calendar.setScheme(scheme.getScheme());
        }
        boolean hasScheme = scheme != null;
        boolean isSelected = isSelected(calendar);
        if (hasScheme) {
            boolean drewSelected = isSelected && drawSelected(canvas, calendar, x, y, true);
            if (drewSelected || !isSelected) {
                drawScheme(canvas, calendar, x, y);
            }
        } else if (isSelected) {
            drawSelected(canvas, calendar, x, y, false);
        }
        drawText(canvas, calendar, x, y, hasScheme, isSelected);
    }

    abstract boolean drawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    abstract void drawScheme(Canvas canvas, Calendar calendar, int x, int y);

    abstract void drawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mItemWidth = w / 7;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
    }

    /**
     * Only a short tap selects a day. There is no long-press handling here, while the library's
     * views can report long clicks to a listener.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getX() - downX) < mItemWidth / 2f && Math.abs(event.getY() - downY) < mItemHeight / 2f
                        && mItemWidth > 0 && mItemHeight > 0) {
                    int column = Math.min(6, (int) (event.getX() / mItemWidth));
                    int index = (int) (event.getY() / mItemHeight) * 7 + column;
                    if (index >= 0 && index < mItems.size() && owner != null) {
                        owner.onCellClick(mItems.get(index));
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
