/*
 * Lays out a page of MirrorButton views in one row, giving each child an equal slot of the
 * measured width divided by columns, at full height. setButtons stores the column count at once
 * but posts the list swap to the view's queue. updateButtons then replaces the list and rebuilds
 * the children. onMeasure and onSizeChanged both recompute the slot width, and onSizeChanged also
 * rebuilds the children.
 */
package com.solmezo.motion.mvvm.customView.mirrorPager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.solmezo.motion.mvvm.customView.mirrorPager.mirrorButton.MirrorButton;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MirrorGroupView extends ViewGroup {
    public Map<Integer, View> viewCache;
    /**
     *  聚合控制按钮
     */
    public ArrayList<MirrorButton> buttons = new ArrayList<>();

    /**
     * Divides the width in onMeasure and onSizeChanged, so it has to be positive.
     */
    public int columns = 4;

    /**
     * Slot width per child; 1080 px across 4 columns gives 270.
     */
    public int itemWidth;


    public MirrorGroupView(Context context) {
    this(context,null);
}

    public MirrorGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewCache = new LinkedHashMap<>();
    }

    /**
     * 更新按钮列表
     */
    public static final void updateButtons(MirrorGroupView view ,ArrayList<MirrorButton> list){
        view.buttons = list;
        view.rebuildChildren();
    }

    /**
     * Because every child is removed first, the indexOfChild check only skips a button listed
     * twice, so each button is added once.
     */
    public final void rebuildChildren(){
        removeAllViews();
        for (MirrorButton button : buttons) {
            boolean exist = indexOfChild(button)!= -1;
            if (!exist) {
                // A view can have one parent only, and addView fails if the button is still
                // attached to another page, so it is detached first.
                if (button.getParent() instanceof ViewGroup) ((ViewGroup) button.getParent()).removeView(button);
                addView(button);
            }
        }
    }

    /**
     * 加载数据
     */
    public final void setButtons(@NotNull ArrayList<MirrorButton> list ,int  columns) {
        this.columns = columns;
        // The list is applied on a later frame, so a measure pass before then sees the new column
        // count with the old buttons.
        post(() -> updateButtons(this,list));
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        //动态分栏
        int startLeft = 0;
        int count = getChildCount();
        for (int i=0; i<count; i++) {
            View child = getChildAt(i);
            // Children go left to right, one slot apart: with itemWidth 270 the third child spans
            // 540 to 810.
            child.layout(startLeft , 0 , startLeft + itemWidth, bottom - top);
            startLeft += itemWidth;
        }

    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        itemWidth = (int) ( MeasureSpec.getSize(widthMeasureSpec) / (float) columns);
        measureChildren(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        itemWidth = (int) ( getMeasuredWidth() / (float) columns);
        rebuildChildren();
    }
}
