/*
 * RecyclerView that intercepts a touch only once the tracked finger has moved past the touch slop
 * along an axis the layout manager can scroll, and further along that axis than the other. Down
 * and pointer-down events record the newest finger's id and start position, and move events
 * measure from there. touchSlop is filled in at construction and kept in step by
 * setScrollingTouchSlop.
 */
package com.solmezo.motion.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ClassName:BetterGesturesRecyclerView。<br/>
 * Description:增强了手势滑动功能的 RecyclerView。<br/>
 */
public class BetterGesturesRecyclerView extends RecyclerView {
    public BetterGesturesRecyclerView(@NonNull Context context) {
        super(context);
        init();
    }

    /**
     * 系统认定的手指滑动的最小距离
     */
    public int touchSlop;
    public int initialX, initialY;
    public int activePointerId;

    public final void init() {
        ViewConfiguration vc = ViewConfiguration.get(getContext());
        touchSlop = vc.getScaledTouchSlop();
    }

    public BetterGesturesRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BetterGesturesRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        boolean supportScrollHorizontally = getLayoutManager().canScrollHorizontally();
        boolean supportScrollVertically = getLayoutManager().canScrollVertically();
        // 获取当前操作事件
        int action = e.getActionMasked();
        // 获取触点索引
        int actionIndex = e.getActionIndex();

        switch (action) {
            // A new gesture tracks the first finger. Coordinates are rounded to the nearest pixel
            // by adding 0.5 before truncation.
            case MotionEvent.ACTION_DOWN:
                // 获取指定索引的触点ID
                activePointerId = e.getPointerId(0);
                initialX = (int) (e.getX() + 0.5f);
                initialY = (int) (e.getY() + 0.5f);
                return super.onInterceptTouchEvent(e);

            // A newly placed finger becomes the tracked one and resets the start point, so
            // distance is measured from where it landed.
            case MotionEvent.ACTION_POINTER_DOWN:
                activePointerId = e.getPointerId(actionIndex);
                initialX = (int) (e.getX(actionIndex) + 0.5f);
                initialY = (int) (e.getY(actionIndex) + 0.5f);
                return super.onInterceptTouchEvent(e);

            case MotionEvent.ACTION_MOVE:
                // 获取触点ID对应的索引
                int index = e.findPointerIndex(activePointerId);
                // The tracked pointer is absent from this event, so the touch is left to the
                // children.
                if (index < 0) {
                    return false;
                }
                int x = (int) (e.getX(index) + 0.5f);
                int y = (int) (e.getY(index) + 0.5f);

                //已处于拖动状态时交由父类处理
                if (getScrollState() == SCROLL_STATE_DRAGGING) {
                    // Once dragging, the base class keeps intercepting without the axis checks.
                    return super.onInterceptTouchEvent(e);
                }

                int dx = x - initialX;
                int dy = y - initialY;


                // With touchSlop 8 and a horizontal layout, dx 20 and dy 5 intercept. dx 20 and dy
                // 20 do not, since neither axis strictly leads.
                boolean canScrollHorizontally = supportScrollHorizontally && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy);
                boolean canScrollVertically = supportScrollVertically && Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx);

                // Even after the axis checks pass, the base class still makes the final decision.
                return (canScrollHorizontally || canScrollVertically) && super.onInterceptTouchEvent(e);
        }
        return super.onInterceptTouchEvent(e);
    }


    @Override
    public void setScrollingTouchSlop(int slopConstant) {
        ViewConfiguration vc = ViewConfiguration.get(getContext());
        // Keeps the local slop equal to the one the base class will use; unknown constants leave
        // touchSlop unchanged but are still passed on.
        switch (slopConstant) {
            case TOUCH_SLOP_DEFAULT:
                touchSlop = vc.getScaledTouchSlop();
                break;
            case TOUCH_SLOP_PAGING:
                touchSlop = vc.getScaledPagingTouchSlop();
                break;
            default:
                break;
        }
        super.setScrollingTouchSlop(slopConstant);
    }
}
