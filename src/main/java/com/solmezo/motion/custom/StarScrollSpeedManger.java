/*
 * Layout manager that takes the place of ViewPager2's own so that programmatic page changes last
 * pager.getScrollTime() milliseconds. injectScrollSpeedManager installs one instance on the
 * RecyclerView inside the ViewPager2, then uses reflection to write that same instance into
 * ViewPager2 and its page-transformer and scroll-event adapters. After that, every
 * smoothScrollToPosition reads the pager's current scroll time.
 */
package com.solmezo.motion.custom;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.lang.reflect.Field;

/**
 * viewpager委托类，使用平滑滚动，设置滚动时间
 */
public class StarScrollSpeedManger extends LinearLayoutManager {
    public StarViewPager pager;

    public StarScrollSpeedManger(StarViewPager pager, LinearLayoutManager linearLayoutManager) {
        // Only the orientation of the replaced manager is copied; reverse layout is always false.
        super(pager.getContext(), linearLayoutManager.getOrientation(), false);
        this.pager = pager;
    }

    public static StarViewPager getPager(StarScrollSpeedManger manager) {
        return manager.pager;
    }

    public static void injectScrollSpeedManager(StarViewPager pager) {
        // Scroll times under 100 ms leave ViewPager2's own manager in place.
        if (pager.getScrollTime() < 100) return;
        try {
            ViewGroup viewPager2 = pager.getViewPager2();
            // This relies on the RecyclerView being ViewPager2's first child; otherwise the cast
            // throws and the exception is caught below.
            RecyclerView recyclerView = (RecyclerView) viewPager2.getChildAt(0);
            recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
            //1.替换RecyclerView中的LayoutManger
            StarScrollSpeedManger slow = new StarScrollSpeedManger(pager,
                    (LinearLayoutManager) recyclerView.getLayoutManager());
            recyclerView.setLayoutManager(slow);
            //2.替换ViewPager2中的LayoutManger。
            Field lm = ViewPager2.class.getDeclaredField("mLayoutManager");
            lm.setAccessible(true);
            lm.set(viewPager2, slow);
            //3.1 PageTransformerAdapter也引用了LayoutManger，也需要替换。
            Field mPageTransformerAdapter = ViewPager2.class.getDeclaredField("mPageTransformerAdapter");
            mPageTransformerAdapter.setAccessible(true);
            Object mPTAdapter = mPageTransformerAdapter.get(viewPager2);
            // The adapter fields can be null, and in that case they are left as they are.
            if (mPTAdapter != null) {
                Field mLayoutManager = mPTAdapter.getClass().getDeclaredField("mLayoutManager");
                mLayoutManager.setAccessible(true);
                mLayoutManager.set(mPTAdapter, slow);
            }
            //3.2替换ScrollEventAdapter中的LayoutManger。
            Field mSEAdapter = ViewPager2.class.getDeclaredField("mScrollEventAdapter");
            mSEAdapter.setAccessible(true);
            Object mSEA = mSEAdapter.get(viewPager2);
            if (mSEA != null) {
                Field lm2 = mSEA.getClass().getDeclaredField("mLayoutManager");
                lm2.setAccessible(true);
                lm2.set(mSEA, slow);
            }
        } catch (Exception exception) {
            // Any reflection or cast failure is only printed, and steps already done stay applied,
            // so the RecyclerView can use this manager while ViewPager2 fields still hold the old
            // one.
            exception.printStackTrace();
        }
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
        LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected int calculateTimeForDeceleration(int dx) {
                // Returns the same duration for any distance dx and reads the pager on every
                // scroll, so a later change to the scroll time applies without injecting again.
                int scrollTime = pager.getScrollTime();
                return scrollTime;
            }
        };
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }
}
