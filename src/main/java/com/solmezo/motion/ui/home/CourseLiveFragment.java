/*
 * A fragment that shows a seven-day date strip above a bridged web page of live classes. Choosing
 * a day formats it as year-MM-dd into mDate and pushes it to the page through the "refresh"
 * handler. The page sends requests back through the "jsCallJump" handler, routed by type to a
 * membership page, a live-class start, a live-details page or a user home page. mFutureDates and
 * mWeakData are filled together and share indexes. The adapter created in initAdapter must exist
 * before the strip is built, and onResume needs a built strip.
 */
package com.solmezo.motion.ui.home;

import com.solmezo.motion.ui.control.ControlLiveActivity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.solmezo.motion.R;
import com.solmezo.motion.adapter.CourseGroupNewDateAdapter;
import com.solmezo.motion.base.BaseFragment;
import com.solmezo.motion.entity.CallHtmlEntity;
import com.solmezo.motion.entity.FutureEntity;
import com.solmezo.motion.entity.HtmlBridgeHandlerEntity;
import com.solmezo.motion.entity.OpenLiveRoomEntity;
import com.solmezo.motion.entity.TagEntity;
import com.solmezo.motion.newv.init.HtmlAddressEnum;
import com.solmezo.motion.newv.init.InitBridgeWebView;
import com.solmezo.motion.newv.tool.BusinessDialogTool;
import com.solmezo.motion.ui.LiveReadyActivity;
import com.solmezo.motion.ui.WebViewActivity;
import com.solmezo.motion.util.device.DeviceManager;
import com.solmezo.motion.util.homeDeviceController.strategy.UserLivingStrategy;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.gson.Gson;

import app.base.BaseJsonCallback;
import app.media.RequestClient;
import app.util.ApiUrls;
import app.util.DateUtils2;
import app.ble.device.ConnectNavigator;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class CourseLiveFragment extends BaseFragment {
    /**
     * The selected day as sent to the page; stays empty until initDate first runs.
     */
    private String mDate = "";
    /**
     * Set to false on the student path and true on the coach path of a type-9 jump.
     */
    private boolean isTeacher;
    private CourseGroupNewDateAdapter courseGroupNewDateAdapter;
    /**
     * One display cell per day; the only place the selected flag is kept.
     */
    private final List<TagEntity> mWeakData = new ArrayList();
    /**
     * The date values behind the cells, in the same order as mWeakData.
     */
    private final List<FutureEntity> mFutureDates = new ArrayList();

    @Override
    public int initLayout() {
        return R.layout.fragment_course_live;
    }

    @Override
    public void initData(Bundle bundle) {
    }

    /**
     * Pads month and day to two digits, so month 3 and day 7 are written "03" and "07", after the
     * unpadded year.
     */
    private void initDate(final int position) {
        DecimalFormat decimalFormat = new DecimalFormat("00");
        mDate = mFutureDates.get(position).getYear() + "-" + decimalFormat.format(mFutureDates.get(position).getMonth()) + "-" + decimalFormat.format(mFutureDates.get(position).getDay());
    }

    /**
     * Clears both lists first so a rebuild replaces the week instead of appending a second one.
     * mFutureDates and mWeakData stay index-aligned, so an adapter position indexes both.
     */
    private void initLocalDateData() {
        mWeakData.clear();
        mFutureDates.clear();

        ((AppCompatTextView) getView().findViewById(R.id.tv_course_live_mouth)).setText(DateUtils2.INSTANCE.getChineseMonth(DateUtils2.INSTANCE.getCurrentMonth()) + "月");
        // Seven days, matching the seven-column grid, so the strip fills one row.
        mFutureDates.addAll(DateUtils2.INSTANCE.getFutureDates(7, true));
        for (int i = 0; i < mFutureDates.size(); i++) {
            // Only the first cell starts selected, which matches the initDate(0) call below.
            TagEntity tagEntity = new TagEntity(
                    String.valueOf(mFutureDates.get(i).getDay()),
                    DateUtils2.INSTANCE.getWeekdayChinese(mFutureDates.get(i).getWeek()),
                    String.valueOf(mFutureDates.get(i).getMonth()),
                    i == 0,
                    true
            );
            mWeakData.add(tagEntity);
        }
        courseGroupNewDateAdapter.setList(mWeakData);
        // Resets mDate to the first day so it agrees with the selected cell after a rebuild.
        initDate(0);
    }

    /**
     * Rebuilds the strip, then reloads the page with the token and endpoint params appended.
     */
    private void initNetData() {
        initLocalDateData();
        ((BridgeWebView) getView().findViewById(R.id.wb_course_live)).loadUrl(
                InitBridgeWebView.Companion.appendEndpointParams(
                        InitBridgeWebView.Companion.appendToken(
                                InitBridgeWebView.Companion.buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_NEW_LIVING_HOME)
                        )
                ).toString()
        );
    }

    /**
     * Wraps mDate in a CallHtmlEntity, sends it as JSON to the page's "refresh" handler, and
     * ignores the reply.
     */
    private void refreshHtmlData() {
        ((BridgeWebView) getView().findViewById(R.id.wb_course_live)).callHandler("refresh", new Gson().toJson(new CallHtmlEntity(mDate)), data -> {
        });
    }

    @Override
    public void initAdapter(Bundle bundle) {
        // The adapter is built on mWeakData itself, and setList later receives that same list.
        courseGroupNewDateAdapter = new CourseGroupNewDateAdapter(mWeakData);
        ((RecyclerView) getView().findViewById(R.id.rv_course_live_mouth)).setLayoutManager(new GridLayoutManager(getContext(), 7));
        ((RecyclerView) getView().findViewById(R.id.rv_course_live_mouth)).setAdapter(courseGroupNewDateAdapter);
    }

    @Override
    public void initData() {
        super.initData();

        initNetData();
        // The first refresh and the handler registration run one second after loadUrl. The null
        // check drops both if the view was destroyed during that wait.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (getView() == null) {
                return;
            }

            refreshHtmlData();
            // Jump requests sent from the web page
            ((BridgeWebView) getView().findViewById(R.id.wb_course_live)).registerHandler("jsCallJump", (data, function) -> {
                // The type chooses the target; types other than 16, 9, 4 and 3 match no case and
                // do nothing.
                HtmlBridgeHandlerEntity dataBean = new Gson().fromJson(data, HtmlBridgeHandlerEntity.class);
                switch (dataBean.getType()) {
                    // Membership purchase page, opened with token and user id appended.
                    case 16:
                        String memberTitle = getResources().getString(R.string.join_membership);
                        String buyMemberUrl = InitBridgeWebView.Companion.appendUserId(InitBridgeWebView.Companion.appendToken(InitBridgeWebView.Companion.buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_BUY_MEMBER))).toString();
                        WebViewActivity.Companion.launchWithParam(getMActivity(), memberTitle, buyMemberUrl, null);
                        break;
                    // Class start. The class's coach id is compared with the stored user id: a
                    // mismatch means the user joins as a student, a match means the user is that
                    // class's coach.
                    case 9:
                        if (!Objects.equals(dataBean.getParams().getCoachid(), SPUtils.getInstance("sp_base_info").getString("sp_key_id"))) {
                            // The callback checks the device connection itself and shows the
                            // not-connected dialog instead of starting the class when no device is
                            // connected.
                            ConnectNavigator.INSTANCE.connectIfNeeded(48, 1, () -> {
                                isTeacher = false;
                                if (!DeviceManager.Companion.getInstance().isConnected()) {
                                    BusinessDialogTool.INSTANCE.notConnectDeviceDialog(getMContext(), null, null).show(getChildFragmentManager());
                                } else //正常上课流程
                                {
                                    HashMap map = RequestClient.newParams();

                                    // The class id goes in the URL path. On success the returned
                                    // fake number is sent to UserLivingStrategy before the control
                                    // screen opens.
                                    RequestClient.postFormWithLifecycle(this, ApiUrls.getStartLiveUrl() + "/" + dataBean.getParams().getClassid(), map, new BaseJsonCallback<OpenLiveRoomEntity>() {
                                        @Override
                                        public void onDataParsed(OpenLiveRoomEntity entity) {
                                            UserLivingStrategy.Companion.sendFakeNumber(entity.getData().getFakeNumber());
                                            ControlLiveActivity.start(getMActivity(), dataBean.getParams().getGroupName(), dataBean.getParams().getClassid());
                                        }
                                    });
                                }

                            });
                        } else {
                            isTeacher = true;
                            // Coach path: the class id is sent both as the "id" form field and in
                            // the URL path.
                            HashMap map = RequestClient.newParams();
                            String id = dataBean.getParams().getClassid();
                            map.put("id", id);
                            RequestClient.postFormWithLifecycle(this, ApiUrls.getLiveRoomUrl() + "/" + map.get("id"), map, new BaseJsonCallback<OpenLiveRoomEntity>() {
                                @Override
                                public void onDataParsed(OpenLiveRoomEntity entity) {
                                    LiveReadyActivity.Companion companion = LiveReadyActivity.Companion;
                                    // The room id, stream id and fake number from the response are
                                    // stored on the companion before start() is called.
                                    companion.setRoomToken(entity.getData().getRoomId());
                                    companion.setStreamId(entity.getData().getStreamId());
                                    companion.setLiveId(entity.getData().getFakeNumber());
                                    // Only the first tag is passed, or null when the tag list is
                                    // null or empty.
                                    companion.start(getMActivity(), dataBean.getParams().getClassid(), dataBean.getParams().getGroupName(), dataBean.getParams().getTags() != null && !dataBean.getParams().getTags().isEmpty() ? dataBean.getParams().getTags().get(0) : null, dataBean.getParams().getCoverImage());
                                }
                            });
                        }
                        break;
                    // Live details page, given the class id, the current user's id as coachUserId,
                    // and type "1".
                    case 4:

                        String liveTitle = getResources().getString(R.string.live_details);
                        String liveDetailsUrl = InitBridgeWebView.Companion.appendParam(
                                InitBridgeWebView.Companion.appendParam(
                                        InitBridgeWebView.Companion.appendParam(
                                                InitBridgeWebView.Companion.appendToken(
                                                        InitBridgeWebView.Companion.buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_NEW_LIVE_DETAILS)
                                                ), "classid", dataBean.getParams().getClassid()),
                                        "coachUserId", SPUtils.getInstance("sp_base_info").getString("sp_key_id")),
                                "type", "1").toString();
                        WebViewActivity.Companion.launch(getMActivity(), liveTitle, liveDetailsUrl, dataBean.getParams().getClassid());

                        break;
                    // Home page of the user id supplied by the page.
                    case 3:
                        String homeTitle = getResources().getString(R.string.home_page);
                        String homePageUrl = InitBridgeWebView.Companion.appendParam(
                                InitBridgeWebView.Companion.appendToken(
                                        InitBridgeWebView.Companion.buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_HOMEPAGE)
                                ), "userId", dataBean.getParams().getUserId()).toString();
                        WebViewActivity.Companion.launchWithParam(getMActivity(), homeTitle, homePageUrl, null);
                        break;
                }

            });

        }, 1000);
    }

    @Override
    public void initListener(Bundle bundle) {
        // Clicks are handled on the cell's root view only.
        courseGroupNewDateAdapter.addChildClickViewIds(R.id.cl);
        courseGroupNewDateAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.cl) {
                // Clicking the day that is already selected does nothing, so the page is not
                // refreshed again.
                if (mWeakData.get(position).getSelect()) {
                    return;
                }
                // Clears every selected flag and notifies only the changed indexes; index tracks
                // the iterator's position by hand.
                Iterator<TagEntity> it = mWeakData.iterator();
                int index = 0;
                while (it.hasNext()) {
                    int nextIndex = index + 1;
                    TagEntity tagEntity = it.next();
                    if (tagEntity.getSelect()) {
                        tagEntity.setSelect(false);
                        adapter.notifyItemChanged(index);
                    }
                    index = nextIndex;
                }
                mWeakData.get(position).setSelect(true);
                ((AppCompatTextView) getView().findViewById(R.id.tv_course_live_mouth))
                        .setText(DateUtils2.INSTANCE.getChineseMonth(Integer.parseInt(mWeakData.get(position).getMonth())) + "月");

                // Notifies after setting the flag so the newly selected cell redraws.
                adapter.notifyItemChanged(position);
                // mDate is updated before the refresh so the page receives the new day.
                initDate(position);
                refreshHtmlData();
            }
        });
    }

    @Override
    public void initSet(Bundle bundle) {
        super.initSet(bundle);
        // Configures the bridged web view once, before any URL is loaded into it.
        InitBridgeWebView WebViewUtils = new InitBridgeWebView(getMContext());
        BridgeWebView wb_course_live = getView().findViewById(R.id.wb_course_live);
        WebViewUtils.setupWebView(wb_course_live, null);
    }

    @Override
    public void initView(View view, Bundle bundle) {
        ((BridgeWebView) view.findViewById(R.id.wb_course_live)).setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds only when the first cell's day no longer equals today. For example, a strip
        // starting on day 14 that is resumed on day 15 is rebuilt and reloaded. This requires a
        // built strip, because get(0) on an empty list throws.
        if (!Objects.equals(mWeakData.get(0).getName(), String.valueOf(DateUtils2.INSTANCE.getCurrentDayOfMonth()))) {
            initNetData();
        }
        // Refreshes on every resume, whether or not the strip was rebuilt.
        refreshHtmlData();
    }
}
