/*
 * Shows one month of a user's training history. A horizontal strip of day tags sits above a
 * ViewPager that holds one HistoryUserFragment per day, and both are indexed by day position.
 * loadDays refills the shared titles, fragments and tagEntities lists for the current year and
 * month, then notifies both adapters. Tapping a tag and swiping the pager both go through
 * selectDay, which keeps the tag highlight, the pager page and the strip's scroll position in
 * step. The calendar button opens a year/month picker; picking a month updates the labels, reloads
 * the days and returns to page 0. The views must be bound in initSet before initStatusBar or
 * initAdapter touch them.
 */
package com.solmezo.motion.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solmezo.motion.R;
import com.solmezo.motion.adapter.HistoryNewDateAdapter;
import com.solmezo.motion.base.BaseActivity;
import com.solmezo.motion.custom.SmoothScrollLayout;
import com.solmezo.motion.entity.FutureEntity;
import com.solmezo.motion.entity.TagEntity;

import app.util.DateUtils2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.text.StringsKt;

/**历史页面
 *
 */

public final class HistoryUserActivity extends BaseActivity {
    public static final HistoryUserActivity.Companion companion = new HistoryUserActivity.Companion();
    /**
     * These three lists are handed by reference to the pager adapter and the date adapter.
     * loadDays clears and refills them instead of replacing them, so the adapters always see the
     * current month.
     */
    public final List<String> titles = new ArrayList<>();
    public final List<Fragment> fragments = new ArrayList<>();
    public final List<TagEntity> tagEntities = new ArrayList<>();
    public HistoryNewDateAdapter historyNewDateAdapter;
    public ViewPager vp_history;
    public HistoryPagerAdapter mPageAdapter;
    public AppCompatTextView tv_base_title_title;
    public AppCompatImageButton ib_base_title_other;
    public AppCompatTextView tv_base_title_other;
    public RecyclerView rv_history;
    public AppCompatTextView tvSelectMonth2;
    /**
     * year and month start at today's values in initStatusBar and change only through the month
     * picker. Together they decide which days loadDays builds.
     */
    public int year = 0;
    public int month = 0;
    /**
     * Index of the selected tag, or null before the first selection. selectDay uses it to clear
     * the old highlight.
     */
    public Integer currentItem = null;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Rebuilds the three lists for year and month. Each fragment gets an unpadded "year-month-day"
     * key, so month 3 and day 5 give a key ending in "-3-5", while the tab title is the padded
     * day. Tags and pages share one index, so getDayNumbers and getMonthDays need to yield the
     * same days in the same order. Both adapters must exist before this runs, because it notifies
     * them.
     */
    public final void loadDays() {
        this.titles.clear();
        this.tagEntities.clear();
        this.fragments.clear();
        for (Number day : DateUtils2.INSTANCE.getDayNumbers(this.year, this.month)) {
            int dayOfMonth = day.intValue();
            this.titles.add(DateUtils2.INSTANCE.padZero(dayOfMonth));
            this.fragments.add(new HistoryUserFragment(this.year + "-" + this.month + "-" + dayOfMonth));
        }

        for (FutureEntity item : DateUtils2.INSTANCE.getMonthDays(this.year, this.month)) {
            // The third argument is true only for today's day in the current year and month.
            this.tagEntities.add(new TagEntity(String.valueOf(item.getDay()), DateUtils2.INSTANCE.getWeekdayChinese(item.getWeek()), this.year == DateUtils2.INSTANCE.getCurrentYear() && this.month == DateUtils2.INSTANCE.getCurrentMonth() && item.getDay() == DateUtils2.INSTANCE.getCurrentDayOfMonth(), true));
        }

        // Both adapters are notified after the lists are refilled. The pager's getItemPosition
        // makes it rebuild every page, so old fragments are not kept for the new month.
        this.historyNewDateAdapter.notifyDataSetChanged();
        this.mPageAdapter.notifyDataSetChanged();
    }

    @Override
    public int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_history_user;
    }

    @Override
    public void initAdapter(Bundle savedInstanceState) {
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        // The adapter keeps the activity's own fragments and titles lists, not copies of them.
        this.mPageAdapter = new HistoryPagerAdapter(fragmentManager, this.fragments, this.titles);
        this.vp_history.setAdapter(this.mPageAdapter);
        this.historyNewDateAdapter = new HistoryNewDateAdapter(this.tagEntities);
        // Horizontal layout manager for the date strip, in normal (not reversed) order.
        this.rv_history.setLayoutManager(new SmoothScrollLayout(this.getHostContext(), RecyclerView.HORIZONTAL, false));
        this.rv_history.setAdapter(this.historyNewDateAdapter);
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        this.loadDays();
        // Finds today's page by its padded title, the same format loadDays stores, so it matches
        // only while the current month is loaded.
        int index = this.titles.indexOf(DateUtils2.INSTANCE.padZero(DateUtils2.INSTANCE.getCurrentDayOfMonth()));
        this.rv_history.scrollToPosition(index);
        this.vp_history.setCurrentItem(index);
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        // Registers the date text as a child view, so taps on it reach the child click listener
        // below.
        this.historyNewDateAdapter.addChildClickViewIds(R.id.tv_date_item);
        this.historyNewDateAdapter.setOnItemChildClickListener((adapter, view, position) -> onDateItemChildClick(this, adapter, view, position));
        this.vp_history.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // A page change selects the matching tag and scrolls the strip to it, so swiping
                // and tapping end in the same state.
                HistoryUserActivity.onPageDaySelected(HistoryUserActivity.this, position);
                RecyclerView recyclerView = HistoryUserActivity.getRecyclerView(HistoryUserActivity.this);
                recyclerView.smoothScrollToPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        this.ib_base_title_other.setOnClickListener(view -> showMonthPicker(this, view));
    }

    @Override
    public void initSet(Bundle savedInstanceState) {
        // Binds every view field used elsewhere. This has to run before initStatusBar, initAdapter
        // and initListener, because they use these fields.
        View view = this.findViewById(R.id.vp_history);
        this.vp_history = (ViewPager) view;
        view = this.findViewById(R.id.tv_base_title_title);
        this.tv_base_title_title = (AppCompatTextView) view;
        view = this.findViewById(R.id.ib_base_title_other);
        this.ib_base_title_other = (AppCompatImageButton) view;
        view = this.findViewById(R.id.tv_base_title_other);
        this.tv_base_title_other = (AppCompatTextView) view;
        view = this.findViewById(R.id.rv_history);
        this.rv_history = (RecyclerView) view;
        view = this.findViewById(R.id.tv_select_month2);
        this.tvSelectMonth2 = (AppCompatTextView) view;
    }

    @Override
    public void initStatusBar(Bundle savedInstanceState) {
        super.initStatusBar(savedInstanceState);
        // Sets the starting year and month to today's, before the first loadDays.
        DateUtils2 dateInfo = DateUtils2.INSTANCE;
        year = dateInfo.getCurrentYear();
        month = dateInfo.getCurrentMonth();
        this.ib_base_title_other.setVisibility(View.VISIBLE);
        this.ib_base_title_other.setImageDrawable(ContextCompat.getDrawable(getHostContext(), R.drawable.ic_calendar));//下拉时间选择图标
        this.tv_base_title_title.setText(this.getResources().getString(R.string.home_me_history_training));
        this.tv_base_title_other.setVisibility(View.VISIBLE);
        this.tv_base_title_other.setPadding(0, 0, 0, 0);
        this.tv_base_title_other.setText(String.valueOf(year));
        // The month label puts the number and 月 on two lines; month 7 shows as "7", a line break,
        // then 月.
        this.tvSelectMonth2.setText(this.month + "\n月");
    }

    /**
     * Taps on a tag that is already selected are ignored. Otherwise the tag is selected and the
     * pager animates to it. The resulting onPageSelected calls selectDay again with the same
     * position, which unselects and reselects the same tag.
     */
    public static final void onDateItemChildClick(HistoryUserActivity activity, BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv_date_item) {
            Boolean select = activity.tagEntities.get(position).getSelect();
            if (!select) {
                activity.selectDay(position);
                activity.vp_history.setCurrentItem(position, true);
            }
        }

    }

    /**
     * Keeps at most one tag selected and records its index in currentItem.
     */
    public final void selectDay(int position) {
        Number previous = this.currentItem;
        // The previous index may lie outside a shorter month loaded since
        if (previous != null && previous.intValue() < this.tagEntities.size()) {
            int lastIndex = previous.intValue();
            this.tagEntities.get(lastIndex).setSelect(Boolean.FALSE);
            this.historyNewDateAdapter.notifyItemChanged(lastIndex);
        }

        // position must be a valid index into tagEntities for the month now loaded.
        this.tagEntities.get(position).setSelect(Boolean.TRUE);
        this.historyNewDateAdapter.notifyItemChanged(position);
        this.currentItem = position;
    }

    /**
     * Opens a year/month picker whose range runs from January 1 five years before the current year
     * up to today. If the current year is Y, the earliest choice is January of Y−5.
     */
    public static final void showMonthPicker(HistoryUserActivity activity, View it) {
        // Year/month picker (mode 1) shown at the bottom
        com.solmezo.pickerslibrary.picker.DatePicker picker = new com.solmezo.pickerslibrary.picker.DatePicker(activity, 1);
        picker.setGravity(Gravity.BOTTOM);
        picker.setTopLineVisible(false);
        DateUtils2 dateUtils = DateUtils2.INSTANCE;
        picker.setRangeStart(dateUtils.getCurrentYear() - 5, 1, 1);
        picker.setRangeEnd(dateUtils.getCurrentYear(), dateUtils.getCurrentMonth(), dateUtils.getCurrentDayOfMonth());
        // Opens the picker on the year and month currently shown.
        picker.setSelectedItem(activity.year, activity.month);
        picker.show();
        picker.setOnDatePickListener(new com.solmezo.pickerslibrary.picker.DatePicker.OnYearMonthPickListener() {
            @Override
            public void onDatePicked(String year, String month) {
                // Both values are parsed with toIntOrNull. If either is null or not a number,
                // nothing changes.
                Integer selectedYear = year != null ? StringsKt.toIntOrNull(year) : null;
                Integer selectedMonth = month != null ? StringsKt.toIntOrNull(month) : null;
                if (selectedYear != null && selectedMonth != null) {
                    HistoryUserActivity.setYear(activity, selectedYear);
                    HistoryUserActivity.setMonth(activity, selectedMonth);
                    AppCompatTextView titleOther = HistoryUserActivity.getTitleOther(activity);
                    titleOther.setText(String.valueOf(HistoryUserActivity.getYear(activity)));
                    AppCompatTextView selectMonthView = HistoryUserActivity.getSelectMonthView(activity);
                    selectMonthView.setText(HistoryUserActivity.getMonth(activity) + "\n月");
                    // The days are reloaded after year and month are set, and the pager then goes
                    // to the first day. selectDay's bounds check covers an old currentItem that is
                    // past the end of a shorter month.
                    HistoryUserActivity.refreshDays(activity);
                    ViewPager viewPager = HistoryUserActivity.getViewPager(activity);
                    viewPager.setCurrentItem(0);
                }
            }
        });
    }

    public static final void onPageDaySelected(HistoryUserActivity activity, int position) {
        activity.selectDay(position);
    }

    /**
     * These static getters and setters give the picker's anonymous listener and the page listener
     * access to the activity's fields.
     */
    public static final int getMonth(HistoryUserActivity activity) {
        return activity.month;
    }

    public static final int getYear(HistoryUserActivity activity) {
        return activity.year;
    }

    public static final AppCompatTextView getTitleOther(HistoryUserActivity activity) {
        return activity.tv_base_title_other;
    }

    public static final ViewPager getViewPager(HistoryUserActivity activity) {
        return activity.vp_history;
    }

    public static final RecyclerView getRecyclerView(HistoryUserActivity activity) {
        return activity.rv_history;
    }

    public static final void setYear(HistoryUserActivity activity, int year) {
        activity.year = year;
    }

    public static final void setMonth(HistoryUserActivity activity, int month) {
        activity.month = month;
    }

    public static final AppCompatTextView getSelectMonthView(HistoryUserActivity activity) {
        return activity.tvSelectMonth2;
    }

    /**
     * Reloads the day lists for the year and month already set on the activity.
     */
    public static final void refreshDays(HistoryUserActivity activity) {
        activity.loadDays();
    }

    public static final class Companion {
        public Companion() {
        }
    }

    /**
     * Pager adapter over lists owned by the activity. Its count follows the fragments list, so the
     * titles list needs at least as many entries for getPageTitle.
     */
    public static final class HistoryPagerAdapter extends FragmentStatePagerAdapter {
        public final List<Fragment> fragments;
        public final List<String> titles;

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return this.fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return this.titles.get(position);
        }

        // POSITION_NONE, so every page is rebuilt after notifyDataSetChanged
        @Override
        public int getItemPosition(Object object) {
            return -2;
        }

        /**
         * Keeps the given lists themselves, so changes the activity makes to them show up after
         * notifyDataSetChanged.
         */
        public HistoryPagerAdapter(FragmentManager fm, List<Fragment> fragment, List<String> title) {
            super(fm);
            this.fragments = fragment;
            this.titles = title;
        }
    }
}
