/*
 * LinearLayoutManager that reports a vertical scroll offset. After each layout it records the
 * height of every attached child by adapter position. The offset is the sum of the stored heights
 * above the first visible item, plus how far that item sits above the top.
 */
package com.solmezo.motion.mvvm.customView;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Objects;

public final class OffsetLinearLayoutManager extends LinearLayoutManager {
    /**
     * Holds only items that have been laid out at least once. Positions never laid out count as 0
     * height.
     */
    public final HashMap<Integer, Integer> itemHeights = new HashMap<>();

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        // With nothing attached, no first visible item exists to measure from.
        if(getChildCount() == 0){
            return 0;
        }
        try {
            int firstVisibleItemPosition = findFirstVisibleItemPosition();
            View item = findViewByPosition(firstVisibleItemPosition);
            // getY is negative when the item is partly scrolled off the top. With y = -40 and
            // three 100px items above it, the offset is 40 + 300 = 340.
            int offset = (int) -Objects.requireNonNull(item).getY();
            for (int i = 0; i < firstVisibleItemPosition; i++) {
                Integer itemHeightTab = itemHeights.get(i) == null ? 0 : itemHeights.get(i);
                offset += Objects.requireNonNull(itemHeightTab);
            }
            return offset;

        }catch (Exception e){
            return 0;
        }

    }


    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        int n = getChildCount();
        // Only currently attached children are recorded, so the map fills in as the user scrolls
        // further.
        for (int i = 0; i < n; i++) {
            View item = getChildAt(i);
            // heights are keyed by adapter position, as read in computeVerticalScrollOffset
            itemHeights.put(getPosition(Objects.requireNonNull(item)), item.getHeight());
        }
    }


    public OffsetLinearLayoutManager(Context context) {
        super(context);
    }
}
