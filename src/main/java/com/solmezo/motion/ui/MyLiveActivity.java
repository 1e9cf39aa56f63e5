/*
 * Shows the user's live sessions for one day, picked from a strip covering the coming seven days.
 * loadDates turns dates from DateUtils2 into day tags, marks the first tag as selected and stores
 * its date in selectedDay. loadLiveList posts that day to the live endpoint, and LiveListCallback
 * fills liveList, the adapter and the refresh state through this class's static accessors. Tapping
 * an unselected day moves the selection, updates the month label and reloads; pull-to-refresh
 * reloads the current day. initSet finds the views that initAdapter, initStatusBar and loadDates
 * use, so it must run before them.
 */
package com.solmezo.motion.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solmezo.motion.R;
import com.solmezo.motion.adapter.CourseGroupNewDateAdapter;
import com.solmezo.motion.adapter.MineLiveAdapter;
import com.solmezo.motion.base.BaseActivity;
import com.solmezo.motion.entity.FutureEntity;
import com.solmezo.motion.entity.GroupCourseHomeListEntity;
import com.solmezo.motion.entity.TagEntity;
import com.solmezo.motion.newv.init.HtmlAddressEnum;
import com.solmezo.motion.newv.init.InitBridgeWebView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.blankj.utilcode.util.SPUtils;
import app.media.RequestClient;
import app.util.ApiUrls;
import app.util.DateUtils2;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MyLiveActivity extends BaseActivity {

    /**
     * The only Starter instance; its constructor is private, so callers open the screen through
     * Companion.start.
     */
    public static final Starter Companion = new Starter();
    /**
     * Backs liveAdapter and is filled by LiveListCallback through getLiveList.
     */
    private final List<GroupCourseHomeListEntity.DataBean> liveList = new ArrayList<>();
    /**
     * Holds one tag per day in the strip, at the same index as its date in futureList, so a tag
     * position can be passed straight to updateSelectedDay.
     */
    private final List<TagEntity> tagList = new ArrayList<>();
    private final List<FutureEntity> futureList = new ArrayList<>();
    /**
     * The day sent with the live request, in year-month-day form; empty until loadDates selects
     * the first day.
     */
    private String selectedDay = "";
    private AppCompatTextView monthText;
    private RecyclerView monthRecycler;
    private RecyclerView liveRecycler;
    private SmartRefreshLayout refreshLayout;
    private AppCompatTextView titleText;
    
    private MineLiveAdapter liveAdapter;
    private CourseGroupNewDateAdapter dateAdapter;
    private Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public int initLayout(Bundle savedInstanceState) {
        return R.layout.new_activity_mine_live;
    }

    @Override
    public void initAdapter(Bundle savedInstanceState) {
        dateAdapter = new CourseGroupNewDateAdapter(tagList);

        // Seven columns put the seven day tags in one row.
        monthRecycler.setLayoutManager(new GridLayoutManager(getHostContext(), 7));
        monthRecycler.setAdapter(dateAdapter);
        liveAdapter = new MineLiveAdapter(liveList);

        liveRecycler.setLayoutManager(new LinearLayoutManager(getHostContext()));
        liveRecycler.setAdapter(liveAdapter);
        liveAdapter.setEmptyView(R.layout.empty_view);
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        // Dates load first so selectedDay is set before the first request; mask 1 makes that
        // request a refresh.
        loadDates();
        loadLiveListDefault(this, false, 1, null);
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        dateAdapter.addChildClickViewIds(R.id.liv_mine_live_month);
        dateAdapter.setOnItemChildClickListener((adapter, view, position) -> onMonthItemClick(this, adapter, view, position));
        liveAdapter.addChildClickViewIds(R.id.layout_item_root);
        liveAdapter.setOnItemChildClickListener((adapter, view, position) -> onLiveItemClick(this, adapter, view, position));
        refreshLayout.setOnRefreshListener(it -> onRefresh(this));
    }

    @Override
    public void initStatusBar(Bundle savedInstanceState) {
        super.initStatusBar(savedInstanceState);
        // With load-more off, new rows arrive only from a refresh or a day change.
        refreshLayout.setEnableLoadMore(false);
        titleText.setText(getResources().getString(R.string.live));
    }

    @Override
    public void initSet(Bundle savedInstanceState) {
        monthText = (AppCompatTextView) findViewById(R.id.tv_mine_live_mouth);
        monthRecycler = (RecyclerView) findViewById(R.id.rv_mine_live_mouth);
        liveRecycler = (RecyclerView) findViewById(R.id.rv_mine_live);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.srl_mine_live);
        titleText = (AppCompatTextView) findViewById(R.id.tv_base_title_title);
    }

    @SuppressLint("SetTextI18n")
    public final void loadDates() {
        tagList.clear();
        // The line break puts the month number above the 月 character.
        monthText.setText(DateUtils2.INSTANCE.getCurrentMonth() + "\n月");
        // getFutureDates(7, true) supplies the dates. The loop builds one tag from each date, with
        // its day, the label from getWeekdayChinese and its month, and marks only index 0 as
        // selected.
        futureList.addAll(DateUtils2.INSTANCE.getFutureDates(7, true));
        int index = 0;
        for (FutureEntity entity : futureList) {
            TagEntity tag = new TagEntity(String.valueOf(entity.getDay()), DateUtils2.INSTANCE.getWeekdayChinese(entity.getWeek()),
                    String.valueOf(entity.getMonth()), Boolean.valueOf(index == 0), Boolean.TRUE);
            tagList.add(tag);
            index++;
        }
        dateAdapter.notifyDataSetChanged();
        // Index 0 matches the tag marked selected in the loop.
        updateSelectedDay(0);
    }

    public final void loadLiveList(boolean refresh) {
        HashMap<String, Object> params = RequestClient.newParams();
        params.put("day", selectedDay);
        // mask 16 leaves the last request argument at its default
        RequestClient.postFormWithLifecycle( this, ApiUrls.mineLiveUrl(), params, new LiveListCallback(refresh, this));
    }

    public final void updateSelectedDay(int index) {
        DecimalFormat format = new DecimalFormat("00");
        // DecimalFormat("00") pads month and day to two digits, so month 3 and day 5 become
        // year-03-05.
        selectedDay = futureList.get(index).getYear() + "-" + format.format(futureList.get(index).getMonth()) + "-"
                + format.format(futureList.get(index).getDay());
    }

    public static final class Starter {
        private Starter() {
        }

        public final void start(Activity activity) {
            activity.startActivity(new Intent(activity, MyLiveActivity.class));
        }

    }

    // bit 1 of the mask means "refresh" was not given and defaults to true
    public static void loadLiveListDefault(MyLiveActivity activity, boolean refresh, int mask, Object marker) {
        // Bit 1 forces refresh to true whatever value was passed. Both callers pass mask 1, so
        // each of their loads clears the list first.
        if ((mask & 1) != 0) {
            refresh = true;
        }
        activity.loadLiveList(refresh);
    }

    /**
     * These static accessors expose private state to LiveListCallback.
     */
    public static final int getPageSize(MyLiveActivity activity) {
        return activity.getMaxPageSize();
    }

    public static final List<GroupCourseHomeListEntity.DataBean> getLiveList(MyLiveActivity activity) {
        return activity.liveList;
    }

    public static final MineLiveAdapter getLiveAdapter(MyLiveActivity activity) {
        return activity.liveAdapter;
    }

    public static final SmartRefreshLayout getRefreshLayout(MyLiveActivity activity) {
        return activity.refreshLayout;
    }

    private static final void onMonthItemClick(MyLiveActivity activity, BaseQuickAdapter adapter, View view, int position) {
        // Only clicks on the day item view are handled.
        if (view.getId() != R.id.liv_mine_live_month) {
            return;
        }
        boolean selectMonth = activity.tagList.get(position).getSelect();
        // Tapping the day that is already selected does nothing, so it does not reload.
        if (!selectMonth) {
            int index = 0;
            // Every selected tag is cleared and its row redrawn before the tapped tag is selected,
            // so only one day stays highlighted.
            for (TagEntity tag : activity.tagList) {
                if (tag.getSelect()) {
                    tag.setSelect(Boolean.FALSE);
                    adapter.notifyItemChanged(index);
                }
                ++index;
            }
            activity.tagList.get(position).setSelect(Boolean.TRUE);
            // The month label follows the tapped tag, so it changes when the seven days run into
            // the next month.
            activity.monthText.setText(activity.tagList.get(position).getMonth() + "\n月");
            adapter.notifyItemChanged(position);
            activity.updateSelectedDay(position);
            // A refresh replaces the previous day's rows instead of appending to them.
            activity.loadLiveList(true);
        }
    }

    private static final void onLiveItemClick(MyLiveActivity activity, BaseQuickAdapter adapter, View view, int position) {
        // A null id becomes an empty classid in the URL, while the raw id is still passed as the
        // separate argument.
        String id = activity.liveList.get(position).getId();
        // The URL chain matches the one in MyCourseFragment: page address, token, type=2, classid
        // and coachUserId from preferences. The trailing 1 is the user type for
        // launchWithUserType.
        WebViewActivity.Companion.launchWithUserType(activity.getHostContext(), activity.getResources().getString(R.string.live_details), InitBridgeWebView.Companion.appendParam(
                InitBridgeWebView.Companion.appendParam(
                        InitBridgeWebView.Companion.appendParam(
                                InitBridgeWebView.Companion.appendToken(
                                        InitBridgeWebView.Companion.buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_NEW_LIVE_DETAILS)
                                ), "type", "2"
                        ), "classid", id == null ? "" : id
                ), "coachUserId", SPUtils.getInstance("sp_base_info").getString("sp_key_id")).toString(), activity.liveList.get(position).getId(), 1);
    }

    /**
     * Reloads the currently selected day, with refresh forced by mask 1.
     */
    private static final void onRefresh(MyLiveActivity activity) {
        loadLiveListDefault(activity, false, 1, null);
    }
}
