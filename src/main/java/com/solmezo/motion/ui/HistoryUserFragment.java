/*
 * Shows history entries for the date string the fragment was built with, fetched once from the
 * history-user endpoint when the fragment loads its data. initView has to run before initAdapter,
 * because the adapter is attached to the RecyclerView found there. The adapter is bound to
 * mHistoryUserList and shows an empty-data layout while that list has no items. The request
 * callback fills that list in place and notifies the adapter, so the list object itself is never
 * replaced.
 */
package com.solmezo.motion.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solmezo.motion.R;
import com.solmezo.motion.adapter.HistoryUserAdapter;
import com.solmezo.motion.base.BaseFragment;
import com.solmezo.motion.entity.HistoryUserEntity;

import app.base.BaseJsonCallback;
import app.media.RequestClient;
import app.util.ApiUrls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class HistoryUserFragment extends BaseFragment {
    private static final String KEY_DATE = "date";
    private final List<HistoryUserEntity.DataBean> mHistoryUserList;
    private HistoryUserAdapter mHistoryUserAdapter;
    private RecyclerView rv_history_content;

    /**
     * The system uses this constructor when it re-creates the fragment and then restores the saved
     * arguments. If an instance is built this way without arguments, requireArguments in initData
     * throws.
     */
    public HistoryUserFragment() {
        super();
        this.mHistoryUserList = new ArrayList<>();
    }

    /**
     * data becomes the "dt" request value as given, with no check for null or format. It is kept
     * in the arguments, so a fragment the system re-creates still has it.
     */
    public HistoryUserFragment(String data) {
        this();
        Bundle arguments = new Bundle();
        arguments.putString(KEY_DATE, data);
        setArguments(arguments);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_history_user_fragment;
    }

    @Override
    public void initAdapter(Bundle savedInstanceState) {
        this.mHistoryUserAdapter = new HistoryUserAdapter(mHistoryUserList);
        this.rv_history_content.setLayoutManager(new LinearLayoutManager(getContext()));
        this.rv_history_content.setAdapter(this.mHistoryUserAdapter);
        this.mHistoryUserAdapter.setEmptyView(R.layout.load_no_data);
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        RequestClient requestClient = RequestClient.instance;
        HashMap<String, Object> newParams = requestClient.newParams();
        // type is sent as the constant "1", and dt is the date kept in the arguments under
        // KEY_DATE.
        newParams.put("type", "1");
        newParams.put("dt", requireArguments().getString(KEY_DATE));
        RequestClient.postFormWithLifecycle(
                this,
                ApiUrls.getHistoryUserUrl(),
                newParams,
                new BaseJsonCallback<HistoryUserEntity>() {
                    @Override
                    public void onRequestStart(String dialogText) {
                        // The base start handling runs only while the fragment reports itself
                        // visible to the user, so a fragment that loads off-screen skips it.
                        if (HistoryUserFragment.this.getUserVisibleHint()) {
                            super.onRequestStart(dialogText);
                        }
                    }

                    @Override
                    public void onDataParsed(HistoryUserEntity historyUserEntity) {
                        // n counts the returned entries whose result list is empty. For example,
                        // five entries with four empty lists leave the shown list unchanged, while
                        // five entries with three empty lists replace it.
                        int n = 0;
                        for (HistoryUserEntity.DataBean bean : historyUserEntity.getData()) {
                            if (bean.getResultList().isEmpty()) {
                                n++;
                            }
                        }
                        // Only refresh the list unless exactly four entries came back without results
                        if (n != 4) {
                            // Clearing first makes each accepted response replace the previous
                            // contents instead of appending to them.
                            mHistoryUserList.clear();

                            mHistoryUserList.addAll(
                                    historyUserEntity.getData());
                            mHistoryUserAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        View findViewById = view.findViewById(R.id.rv_history_content);
        RecyclerView recyclerView = (RecyclerView) findViewById;
        this.rv_history_content = recyclerView;
    }
}
