/*
 * Pages a flat list of MirrorButtons through a ViewPager2, grouping them into pages of a fixed
 * column count that the adapter hands to MirrorGroupView rows. setButtons rebuilds the page map
 * and also collects each button's status-check command, which sendCheckCommands later sends to the
 * device in one list. attachIndicator styles an optional RoundLinesIndicator and forwards page
 * events to it. attachIndicator should run before setButtons, because setButtons only sizes an
 * indicator that is already attached. The adapter reads the same SparseArray instance that this
 * view fills.
 */
package com.solmezo.motion.mvvm.customView.mirrorPager;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.solmezo.motion.R;
import com.solmezo.motion.mvvm.customView.mirrorPager.mirrorButton.MirrorButton;
import com.solmezo.motion.util.device.DeviceManager;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.RoundLinesIndicator;

import org.jetbrains.annotations.NotNull;

import app.util.UiUtilsKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MirrorPager extends FrameLayout {
    public Map<Integer, View> viewCache;
    /**
     * Page index to buttons on that page, with keys always 0..n-1 in order, so the newest page is
     * key size()-1.
     */
    public final SparseArray<ArrayList<MirrorButton>> buttonPages = new SparseArray<>();
    public final ViewPager2 viewPager;
    public final MirrorPagerAdapter adapter;
    public  RoundLinesIndicator indicator;

    /**
     * Rebuilt on each setButtons, in button order, holding only non-null commands.
     */
    public final List<String> checkCommands = new ArrayList<>();

    public MirrorPager(@NonNull Context context) {
        this(context,null);
    }

    public MirrorPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        viewCache = new LinkedHashMap<>();
        adapter = new MirrorPagerAdapter();
        LayoutInflater.from(context).inflate(R.layout.layout_mirror_pager, this);
        viewPager = findViewById(R.id.view_pager);

        // ViewPager2 keeps its pages in an internal RecyclerView as its first child, and
        // overscroll is set on that view.
        View child = viewPager.getChildAt(0);
        if (child instanceof RecyclerView) {
            // 关闭越界滚动效果
            ((RecyclerView) child).setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        }
        //默认左右
        viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        viewPager.setAdapter(adapter);
    }


    public final void attachIndicator(@NotNull RoundLinesIndicator indicator) {
        this.indicator = indicator;
        indicator.getIndicatorConfig().setSelectedColor(Color.parseColor("#FF18D3D8"));
        indicator.getIndicatorConfig().setNormalColor(Color.parseColor("#EEEEEE"));
        indicator.getIndicatorConfig().setAttachToBanner(true);
        indicator.getIndicatorConfig().setNormalWidth(UiUtilsKt.dpToPx(18.0F));
        indicator.getIndicatorConfig().setSelectedWidth(UiUtilsKt.dpToPx(18.0F));

        // Forwards each scroll, state and selection event so the indicator follows the pager.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                indicator.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                indicator.onPageSelected(position);
            }
        });
    }

    /**
     * 发送确认命令
     */
    public static final void sendCheckCommands(@NotNull MirrorPager pager){
    DeviceManager.Companion.getInstance().sendCommandList(pager.checkCommands);
}

    public final void sendCheckCommandsLater(){
        // Posting defers the send until the view's queued work, such as pending layout, has run.
        post(()->sendCheckCommands(this));
    }

    /**
     * 设置按钮集合
     */
    public final void setButtons(@NotNull List<MirrorButton > list,int columns) {

        // The new count is read back at once below, and a count of zero would make the modulo
        // throw.
        adapter.setColumns(columns);
        checkCommands.clear();
        buttonPages.clear();
        int index = 0;
        for (MirrorButton button : list) {
           // Counting from 0, every index that is a multiple of columns opens a new page; 10
           // buttons at 4 columns give pages of 4, 4 and 2.
           if (index++ % adapter.getColumns() != 0){
               // Each button records its page key and its position in that page.
               button.setButtonIndexOfSparseArray(buttonPages.size()-1);
               button.setButtonIndexOfArrayList(buttonPages.get(buttonPages.size() - 1).size());
               buttonPages.get(buttonPages.size() - 1).add(button);
           }else{
               ArrayList<MirrorButton> page = new ArrayList<>();
               button.setButtonIndexOfSparseArray(buttonPages.size());
               button.setButtonIndexOfArrayList(page.size());
               page.add(button);
               // The key equals the page count before the put, which keeps the keys contiguous
               // from 0.
               buttonPages.put(buttonPages.size(),page);
           }
            String command = button.getCheckButtonStatusCommand();
            if ( command!= null){
                checkCommands.add(command);
            }
        }
        adapter.setPages(buttonPages);
        // With no attached indicator, the indicator steps are skipped.
        IndicatorConfig config = indicator != null?indicator.getIndicatorConfig():null;
        if(config!= null)config.setIndicatorSize(buttonPages.size());
        if(indicator!= null)indicator.requestLayout();
        // Full refresh, because the page count and every page's contents may have changed.
        adapter.notifyDataSetChanged();
    }
}
