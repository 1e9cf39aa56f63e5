/*
 * Gives grid items even spacing: the column is the adapter position modulo spanCount, and the
 * spacing is split between left and right offsets so every column loses the same total width.
 */
package com.solmezo.motion.custom;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridLayoutManagerItemDecoration extends RecyclerView.ItemDecoration {
    //需要设置的列数
    public int spanCount;
    //item间距
    public int spacing;
    public boolean vertical;

    public GridLayoutManagerItemDecoration(int spanCount, int spacing, boolean vertical) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.vertical = vertical;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view); //当前位置
        int column = pos % spanCount; //当前列
        if (vertical) {
            //特点：根据当前view所在列以及列间隔来动态调整左右边距
            outRect.left = spacing - column * spacing / spanCount;
            // With spacing 30 and spanCount 3, columns 0, 1 and 2 get left/right 30/10, 20/20 and
            // 10/30, so outer edges get the full spacing and each inner gap sums to 30.
            outRect.right = (column + 1) * spacing / spanCount;
            // Only the first row gets a top gap, because later rows get theirs from the bottom
            // offset of the row above.
            if (pos < spanCount) outRect.top = spacing;
            //每行间隔
            outRect.bottom = spacing;
        } else {
            //特点：根据当前view所在列以及列间隔来动态调整左右边距
            outRect.left = column * spacing / spanCount;
            // Same split without outer edges: with spacing 30 and spanCount 3 the columns get
            // 0/20, 10/10 and 20/0.
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (pos >= spanCount)
                outRect.top = spacing;
        }
    }
}
