// Stand-in for AndroidPicker's WheelView: a vertical wheel of items; the item between the two
// indicator lines is the selected one. Drags and flings scroll it, it settles on an item and
// reports the selection; the indicator lines' bounds go to the location listener.
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.OverScroller;

import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;
import com.github.gzuliyujiang.wheelview.contract.TextProvider;
import com.github.gzuliyujiang.wheelview.contract.WheelFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * This stub has no cyclic mode, so onWheelLoopFinished is never called; the library's WheelView
 * can loop its items when cyclic scrolling is enabled and reports each finished loop there.
 */
public class WheelView extends View implements Runnable {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SCROLLING = 2;

    /** Receives the bounds of the line above and the line below the selected item. */
    public interface OnIndicatorRectLocationEndListener {
        void onLocationEnd(Rect rectIndicatorHead, Rect rectIndicatorFoot);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final int visibleItemCount = 5;
    private final int itemHeight;
    private final Rect indicatorHead = new Rect();
    private final Rect indicatorFoot = new Rect();
    private List<?> data = new ArrayList<>();
    private WheelFormatter formatter;
    private OnWheelChangedListener onWheelChangedListener;
    private OnIndicatorRectLocationEndListener indicatorListener;
    private int selectedPosition;
    private int scrollOffsetY;
    private final int textColor = 0xFF888888;
    private final int selectedTextColor = 0xFF000000;
    private VelocityTracker tracker;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attrs set is ignored here, and the item count, item height, text size and colors stay
     * fixed; the library's WheelView reads these from its style attributes and also has setters
     * for them.
     */
    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        itemHeight = (int) (40 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(15 * getResources().getDisplayMetrics().scaledDensity);
        scroller = new OverScroller(context);
    }

    public void setData(List<?> data) {
        this.data = data == null ? new ArrayList<>() : data;
        selectedPosition = Math.max(0, Math.min(selectedPosition, this.data.size() - 1));
        scrollOffsetY = -selectedPosition * itemHeight;
        invalidate();
    }

    @SuppressWarnings("unchecked")
    public <T> T getItem(int position) {
        return position >= 0 && position < data.size() ? (T) data.get(position) : null;
    }

    @SuppressWarnings("unchecked")
    public <T> T getCurrentItem() {
        return (T) getItem(selectedPosition);
    }

    public int getCurrentPosition() {
        return selectedPosition;
    }

    public void setFormatter(WheelFormatter formatter) {
        this.formatter = formatter;
        invalidate();
    }

    public String formatItem(Object item) {
        if (item == null) {
            return "";
        }
        if (item instanceof TextProvider) {
            return ((TextProvider) item).provideText();
        }
        return formatter != null ? formatter.formatItem(item) : item.toString();
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        onWheelChangedListener = listener;
    }

    public void setIndicatorRectLocationEndListener(OnIndicatorRectLocationEndListener listener) {
        indicatorListener = listener;
        reportIndicator();
    }

    /** Selects the item equal to value (or whose text is value). */
    public void setDefaultValue(Object value) {
        for (int i = 0; i < data.size(); i++) {
            Object item = data.get(i);
            if (item.equals(value) || formatItem(item).equals(formatItem(value))) {
                setDefaultPosition(i);
                return;
            }
        }
    }

    public void setDefaultPosition(int position) {
        scrollTo(position);
    }

    /** Selects position at once, without animation. */
    public void scrollTo(int position) {
        scroller.forceFinished(true);
        int target = Math.max(0, Math.min(position, data.size() - 1));
        scrollOffsetY = -target * itemHeight;
        select(target);
        invalidate();
    }

    private void select(int position) {
        if (position == selectedPosition || position < 0) {
            return;
        }
        selectedPosition = position;
        if (onWheelChangedListener != null) {
            onWheelChangedListener.onWheelSelected(this, position);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemHeight * visibleItemCount + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int centerY = h / 2;
        indicatorHead.set(0, centerY - itemHeight / 2 - 1, w, centerY - itemHeight / 2 + 1);
        indicatorFoot.set(0, centerY + itemHeight / 2 - 1, w, centerY + itemHeight / 2 + 1);
        reportIndicator();
    }

    private void reportIndicator() {
        if (indicatorListener != null && getWidth() > 0) {
            indicatorListener.onLocationEnd(new Rect(indicatorHead), new Rect(indicatorFoot));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float baseline = -(metrics.ascent + metrics.descent) / 2;
        for (int i = 0; i < data.size(); i++) {
            float itemCenter = centerY + scrollOffsetY + i * itemHeight;
            if (itemCenter < -itemHeight || itemCenter > getHeight() + itemHeight) {
                continue;
            }
            float distance = Math.min(1f, Math.abs(itemCenter - centerY) / (itemHeight * (visibleItemCount / 2f + 0.5f)));
            paint.setColor(Math.abs(itemCenter - centerY) < itemHeight / 2f ? selectedTextColor : textColor);
            paint.setAlpha((int) (255 * (1f - distance * 0.7f)));
            canvas.drawText(formatItem(data.get(i)), getWidth() / 2f, itemCenter + baseline, paint);
        }
        paint.setAlpha(255);
        paint.setColor(0xFFDDDDDD);
        canvas.drawRect(indicatorHead, paint);
        canvas.drawRect(indicatorFoot, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) {
            return false;
        }
        if (tracker == null) {
            tracker = VelocityTracker.obtain();
        }
        tracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = event.getY();
                stateChanged(SCROLL_STATE_DRAGGING);
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollBy((int) (event.getY() - lastY));
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                tracker.computeCurrentVelocity(1000);
                int velocity = (int) tracker.getYVelocity();
                tracker.recycle();
                tracker = null;
                scroller.fling(0, scrollOffsetY, 0, velocity, 0, 0, -(data.size() - 1) * itemHeight, 0);
                int settled = Math.round(scroller.getFinalY() / (float) itemHeight) * itemHeight;
                scroller.forceFinished(true);
                scroller.startScroll(0, scrollOffsetY, 0, settled - scrollOffsetY, 300);
                stateChanged(SCROLL_STATE_SCROLLING);
                postOnAnimation(this);
                return true;
            default:
                return true;
        }
    }

    private void scrollBy(int dy) {
        scrollOffsetY = Math.max(-(data.size() - 1) * itemHeight, Math.min(0, scrollOffsetY + dy));
        if (onWheelChangedListener != null) {
            onWheelChangedListener.onWheelScrolled(this, scrollOffsetY);
        }
        invalidate();
    }

    /** Animation step of the settle after a drag. */
    @Override
    public void run() {
        if (scroller.computeScrollOffset()) {
            scrollBy(scroller.getCurrY() - scrollOffsetY);
            postOnAnimation(this);
            return;
        }
        select(Math.round(-scrollOffsetY / (float) itemHeight));
        stateChanged(SCROLL_STATE_IDLE);
    }

    private void stateChanged(int state) {
        if (onWheelChangedListener != null) {
            onWheelChangedListener.onWheelScrollStateChanged(this, state);
        }
    }
}
