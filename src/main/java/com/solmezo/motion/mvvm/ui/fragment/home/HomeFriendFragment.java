/*
 * Shows the friend list with pull-to-refresh. initView wires up the refresh layout and the list
 * adapter, initData asks the view model to load friends, and initLiveData observes the result.
 * Each pull calls initData again. On success, the observer replaces the adapter's items, and it
 * stops the refresh animation when loading ends.
 */
package com.solmezo.motion.mvvm.ui.fragment.home;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solmezo.motion.R;
import com.solmezo.motion.databinding.FragmentHomeFriendBinding;
import com.solmezo.motion.entity.FriendEntity;
import com.solmezo.motion.mvvm.base.BaseMVVMFragment;
import com.solmezo.motion.mvvm.model.data.ResourceCallBack;
import com.solmezo.motion.mvvm.ui.adapter.home.HomeFriendAdapter;
import com.solmezo.motion.mvvm.viewmodel.home.HomeFriendViewModel;

import java.util.ArrayList;

public final class HomeFriendFragment extends BaseMVVMFragment<HomeFriendViewModel,FragmentHomeFriendBinding> {
    /**
     * One adapter lives as long as the fragment, so refreshed data replaces its items instead of
     * creating a new adapter.
     */
    private final HomeFriendAdapter adapter = new HomeFriendAdapter();

    @Override
    public HomeFriendViewModel createViewModel() {
        return new ViewModelProvider(this).get(HomeFriendViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_friend;
    }

    @Override
    public void initData() {
        getViewModel().getFriendList();
    }


    @Override
    public void initLiveData() {
        getViewModel().getFriendListLiveData().observe(this,
                new ResourceCallBack<ArrayList<FriendEntity.DataBean>>() {
                    @Override
                    public void dismissLoading() {
                        super.dismissLoading();
                        // Stops the refresh header when the callback ends loading; without this,
                        // the header would keep spinning after a pull.
                        HomeFriendFragment.this.getBinding().refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onSuccess(ArrayList<FriendEntity.DataBean> bean) {
                        adapter.setItems(bean);
                        // A full refresh is used because the whole list is replaced at once.
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void initView() {
        // Load-more is off, so each refresh fetches the list in a single request.
        getBinding().refreshLayout.setEnableLoadMore(false);
        getBinding().refreshLayout.setEnableOverScrollDrag(true);
        getBinding().refreshLayout.setOnRefreshListener(it -> {
            initData();
        });
        getBinding().friendList.setLayoutManager(new LinearLayoutManager(requireContext()));
        getBinding().friendList.setAdapter(adapter);
    }


    @Override
    public void onUserVisible() {

    }
}
