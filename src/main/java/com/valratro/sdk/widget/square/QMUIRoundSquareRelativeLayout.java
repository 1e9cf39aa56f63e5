/*
 * A rounded relative layout that always measures as a square, using whichever of its measured
 * sides is larger.
 */
package com.valratro.sdk.widget.square;

import android.content.Context;
import android.util.AttributeSet;

import com.valratro.sdk.widget.roundwidget.QMUIRoundRelativeLayout;

public class QMUIRoundSquareRelativeLayout extends QMUIRoundRelativeLayout {

    public QMUIRoundSquareRelativeLayout(Context context) {
        super(context);
    }

    public QMUIRoundSquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QMUIRoundSquareRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The superclass measures first so that the measured width and height exist for the
        // comparison below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 保证宽高一致
        int size = Math.max(getMeasuredHeight(), getMeasuredWidth());
        // Children keep their earlier measurement; only this view's size grows, so a 120x80 result
        // becomes 120x120, even beyond the parent's limit.
        setMeasuredDimension(size, size);
    }

}
