/*
 * Shows the user's courses for one date and filter, lets the user cancel a course, and opens a
 * course's detail screen. initNetData posts the filter type and the date held by
 * MyCourseNewActivity to the mine-course endpoint, then replaces mineCourseList with the reply.
 * Pull-to-refresh and an OK activity result both lead back to initNetData. Click handlers read
 * mineCourseList by adapter position, so the list must stay aligned with the adapter's rows.
 * initListener uses the adapter that initAdapter creates, so initAdapter must run first.
 */
package com.solmezo.motion.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.solmezo.motion.R;
import com.solmezo.motion.adapter.MineCourseAdapter;
import com.solmezo.motion.base.BaseFragment;
import com.solmezo.motion.entity.DefaultEntity;
import com.solmezo.motion.entity.MineCourseEntity;
import com.solmezo.motion.newv.init.HtmlAddressEnum;
import com.solmezo.motion.newv.init.InitBridgeWebView;
import com.solmezo.motion.ui.course.InfoSignGroupCourseTeacherActivity;
import com.solmezo.motion.ui.course.InfoSignPrivateCourseTeacherActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.blankj.utilcode.util.SPUtils;
import app.base.BaseJsonCallback;
import app.media.ClickThrottle;
import app.media.RequestClient;
import app.util.ApiUrls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class MyCourseFragment extends BaseFragment{
    private MineCourseAdapter mineCourseAdapter;
    /**
     * Set from outside through setFilterType and read only when a request is built; while it is
     * null, the request sends "0".
     */
    private String filterType;
    /**
     * Handed to the adapter in initAdapter; every click handler looks rows up here by adapter
     * position.
     */
    private List<MineCourseEntity.DataBean> mineCourseList = new ArrayList<>();
    @Override
    public int initLayout() {
        return R.layout.activity_mine_course_fragment;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    public void initAdapter(Bundle savedInstanceState) {
        mineCourseAdapter = new MineCourseAdapter(mineCourseList);
        ((RecyclerView) getView().findViewById(R.id.rv_me_course)).
                setLayoutManager(new LinearLayoutManager(getContext()));
        ((RecyclerView) getView().findViewById(R.id.rv_me_course)).setAdapter(mineCourseAdapter);
        // The adapter shows this layout when the list has no rows, for example after a reply with
        // no courses.
        mineCourseAdapter.setEmptyView(R.layout.empty_view);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initNetData();
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        // Only these two child views report clicks. The listener handles the stop button in its
        // first branch and treats every other reported click, the row root, as opening details.
        mineCourseAdapter.addChildClickViewIds(R.id.layout_item_root, R.id.tv_new_item_mine_course_stop);
        mineCourseAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_new_item_mine_course_stop) {
                // Type 0 cancels through the private-course endpoint and type 1 through the
                // group-course endpoint; any other type ignores the stop button.
                switch (mineCourseList.get(position).getType()) {
                    case 0: {
                        HashMap<String, Object> params = RequestClient.newParams();
                        params.put("id", mineCourseList.get(position).getId());
                        // mask 16 leaves the last request argument at its default
                        RequestClient.postFormWithLifecycle( this, ApiUrls.cancelPrivateCourseUrl(), params, new BaseJsonCallback<DefaultEntity>() {
                            @Override
                            public void onDataParsed(DefaultEntity entity) {
                                ToastUtils.showShort(getResources().getString(R.string.cancel_success));
                                // The row is removed only after a successful reply is parsed, so a
                                // failed cancel leaves it in place.
                                adapter.removeAt(position);
                            }
                        });
                        break;
                    }
                    case 1: {
                        HashMap<String, Object> params = RequestClient.newParams();
                        params.put("id", mineCourseList.get(position).getId());
                        RequestClient.postFormWithLifecycle( this, ApiUrls.cancelGroupCourseUrl(), params, new BaseJsonCallback<DefaultEntity>() {
                            @Override
                            public void onDataParsed(DefaultEntity entity) {
                                ToastUtils.showShort(getResources().getString(R.string.cancel_success));
                                adapter.removeAt(position);
                            }
                        });
                        break;
                    }
                }
            } else {
                switch (mineCourseList.get(position).getType()) {
                    case 0:
                        // ClickThrottle gates each launch, so a tap it rejects opens nothing; type
                        // 3 below launches without this check.
                        if (ClickThrottle.instance.isClickAllowed()) {
                            InfoSignPrivateCourseTeacherActivity.Companion.launch(getMActivity(), mineCourseList.get(position).getId().toString());
                        }
                        break;
                    case 1:
                        if (ClickThrottle.instance.isClickAllowed()) {
                            InfoSignGroupCourseTeacherActivity.Companion.start(getMActivity(), mineCourseList.get(position).getId().toString());
                        }
                        break;
                    case 3:
                        // The URL is built inside out. It starts from the live-details page
                        // address, then adds the token, type=2, classid set to the course id, and
                        // coachUserId read from key sp_key_id of the sp_base_info preferences. The
                        // course id is also passed separately. Types other than 0, 1 and 3 do
                        // nothing on a row tap.
                        WebViewActivity.Companion.launch(getMActivity(), getResources().getString(R.string.live_details), InitBridgeWebView.Companion.appendParam(
                                InitBridgeWebView.Companion.appendParam(
                                        InitBridgeWebView.Companion.appendParam(
                                                InitBridgeWebView.Companion.appendToken(
                                                        InitBridgeWebView.Companion.buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_NEW_LIVE_DETAILS)
                                                ), "type", "2"
                                        ), "classid", mineCourseList.get(position).getId()
                                ), "coachUserId", SPUtils.getInstance("sp_base_info").getString("sp_key_id")).toString(), mineCourseList.get(position).getId());
                        break;
                }
            }
        });

        ((SmartRefreshLayout) getView().findViewById(R.id.srl_me_course)).setOnRefreshListener(refreshLayout -> initNetData());
    }

    @Override
    public void initSet(Bundle savedInstanceState) {
        // Load-more is turned off because initNetData fetches the whole list in one request with
        // no page parameter.
        super.initSet(savedInstanceState);
        ((SmartRefreshLayout) getView().findViewById(R.id.srl_me_course)).setEnableLoadMore(false);
    }

    /**
     * Does not reload by itself; the new value takes effect on the next initNetData call.
     */
    public final void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    public final void initNetData() {
        HashMap<String, Object> params = RequestClient.newParams();
        params.put("filterType", filterType == null ? "0" : filterType);
        // The date comes from shared state on MyCourseNewActivity, so this fragment follows
        // whatever day that activity has selected.
        params.put("date", MyCourseNewActivity.Companion.getSelectedDate());
        RequestClient.postFormWithLifecycle( this, ApiUrls.mineCourseUrl(), params, new BaseJsonCallback<MineCourseEntity>() {
            @Override
            public void onComplete() {
                // Ends the pull-to-refresh animation once the callback completes, whether the
                // request came from a pull or from autoRefresh.
                super.onComplete();
                ((SmartRefreshLayout) getView().findViewById(R.id.srl_me_course)).finishRefresh();
            }

            @Override
            public void onRequestStart(String dialogText) {
                // The base start hook runs only while the fragment is visible to the user, so a
                // hidden fragment loads without it.
                if (getUserVisibleHint()) {
                    super.onRequestStart(dialogText);
                }
            }

            @Override
            public void onDataParsed(MineCourseEntity entity) {
                // The reply replaces the list rather than appending to it, which matches the
                // disabled load-more.
                mineCourseList.clear();
                mineCourseList.addAll(entity.getData());
                mineCourseAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // autoRefresh fires the refresh listener set in initListener, which calls initNetData; a
        // fragment not visible to the user skips the reload.
        if (resultCode == Activity.RESULT_OK && getUserVisibleHint()) {
            ((SmartRefreshLayout) getView().findViewById(R.id.srl_me_course)).autoRefresh();
        }
    }
}
