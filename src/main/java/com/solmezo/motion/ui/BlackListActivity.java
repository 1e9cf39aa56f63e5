/*
 * Screen listing the users on the blacklist, one page per request, with pull-to-refresh and
 * load-more. The views, adapter, list and page index are public so that BlackListRequestCallback
 * can fill the list, stop the refresh indicators and roll the page back after a failed load-more.
 * Each row's action button sends a delete request for that user and removes the row once the
 * request succeeds.
 */
package com.solmezo.motion.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solmezo.motion.R;
import com.solmezo.motion.adapter.BlackListAdapter;
import com.solmezo.motion.base.BaseActivity;
import com.solmezo.motion.entity.DefaultEntity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.base.BaseJsonCallback;
import com.solmezo.motion.entity.BlackListEntity;
import app.media.RequestClient;
import app.util.ApiUrls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BlackListActivity extends BaseActivity {
    /**
     * Static entry point; the marker-taking constructor only calls the no-argument one, so
     * Companion.start(activity) is the way to open this screen.
     */
    public static final Launcher Companion = new Launcher(null);

    public static final class Launcher {

        public Launcher() {
        }

        public Launcher(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void start(Activity activity) {
            activity.startActivity(new Intent(activity, BlackListActivity.class));
        }
    }

    public RecyclerView rvBlackList;
    public BlackListAdapter blackListAdapter;
    public SmartRefreshLayout srlBlackList;
    public AppCompatTextView tvTitle;

    /**
     * Shared with the adapter and with the callback, which clears it on refresh and appends each
     * page to it.
     */
    public final List<BlackListEntity.BlackUser> blackList = new ArrayList<>();
    /**
     * The page number loadData sends. Refresh resets it to 1, load-more raises it before the
     * request, and the callback lowers it again when a load-more fails.
     */
    public int pageIndex = 1;

    @Override
    public int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_black_list;
    }

    @Override
    public void initSet(Bundle savedInstanceState) {
        rvBlackList = findViewById(R.id.rv_black_list);
        srlBlackList = findViewById(R.id.srl_black_list);
        tvTitle = findViewById(R.id.tv_base_title_title);
    }

    @Override
    public void initStatusBar(Bundle savedInstanceState) {
        super.initStatusBar(savedInstanceState);
        // Relies on initSet having already bound tvTitle; if this ran first, tvTitle would still
        // be null.
        tvTitle.setText(getResources().getString(R.string.setting_black_user));
    }

    @Override
    public void initAdapter(Bundle savedInstanceState) {
        blackListAdapter = new BlackListAdapter(blackList);
        rvBlackList.setLayoutManager(new LinearLayoutManager(getHostContext()));
        rvBlackList.setAdapter(blackListAdapter);
        blackListAdapter.setEmptyView(R.layout.load_no_data);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Mask 1 overrides the false argument, so the first load runs as loadData(true) and starts
        // from an empty list.
        loadDataDefault(this, false, 1, null);
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        srlBlackList.setOnRefreshListener(it -> {
            // The reset must come before the request, because loadData reads pageIndex when it
            // builds the parameters.
            pageIndex = 1;
            loadDataDefault(this, false, 1, null);
        });
        srlBlackList.setOnLoadMoreListener(it -> {
            // Example: with page 2 shown, this asks for page 3 and appends it, since refresh is
            // false.
            pageIndex++;
            loadData(false);
        });

        int[] childViewIds = {
                R.id.btn_item_action,
                R.id.item_user_home
        };
        blackListAdapter.addChildClickViewIds(childViewIds[0], childViewIds[1]);
        blackListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            //处理删除黑名单查询
            if (view.getId() == R.id.btn_item_action) {
                // The user id is read from blackList at the tapped position and appended to the
                // delete address, and the request is sent as a GET tied to this activity's
                // lifecycle.
                RequestClient.getWithLifecycle( BlackListActivity.this,
                        ApiUrls.deleteUserUrl() + blackList.get(position).getUserId(),
                        new BaseJsonCallback<DefaultEntity>() {
                    @Override
                    public void onDataParsed(DefaultEntity entity) {
                        //处理成功
                        blackListAdapter.removeAt(position);
                    }
                });
            }
        });
    }

    public final void loadData(boolean refresh) {
        RequestClient requestClient = RequestClient.instance;
        HashMap<String, Object> params = requestClient.newParams();
        params.put("pageIndex", pageIndex);
        // The page size sent here is the same value the callback compares against to decide that
        // the last page has arrived.
        params.put("pageSize", getMaxPageSize());
        RequestClient.postFormWithLifecycle( BlackListActivity.this, ApiUrls.blackListUrl(), params, new BlackListRequestCallback(refresh,
                BlackListActivity.this));
    }

    /**
     * Bit 0 of mask set means the caller omitted refresh, which then defaults to true. The Object
     * argument is ignored.
     */
    public static void loadDataDefault(BlackListActivity blackListActivity, 
    boolean refresh, int mask, Object marker) {
        if ((mask & 1) != 0) {
            refresh = true;
        }
        blackListActivity.loadData(refresh);
    }
}
