/*
 * Screen that titles itself and hosts one AddCooperationPrivateCourseFragment in its container.
 * View lookups go through an id-keyed cache, and the view model comes from a ViewModelProvider
 * scoped to this activity.
 */
package com.solmezo.motion.mvvm.ui.activity;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.solmezo.motion.R;
import com.solmezo.motion.databinding.ActivityAddCooperationSellCourseBinding;
import com.solmezo.motion.mvvm.base.BaseMVVMActivity;
import com.solmezo.motion.mvvm.customView.TitleBar;
import com.solmezo.motion.mvvm.ui.fragment.AddCooperationPrivateCourseFragment;
import com.solmezo.motion.mvvm.viewmodel.AddCooperationSellCourseViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AddCooperationSellCourseActivity extends BaseMVVMActivity<AddCooperationSellCourseViewModel, ActivityAddCooperationSellCourseBinding> {
    /**
     * Cache for findCachedView, keyed by view id.
     */
    public Map<Integer, View> cachedViews = new LinkedHashMap<>();
    @Override
    public int getLayoutId() {
        return R.layout.activity_add_cooperation_sell_course;
    }

    /**
     * Created together with the activity, so each activity instance adds its own fragment.
     */
    public final AddCooperationPrivateCourseFragment privateCourseFragment = new AddCooperationPrivateCourseFragment();

    /**
     * 初始化View
     */
    @Override
    public void initView() {
            TitleBar titleBar = (TitleBar) findCachedView(R.id.title_bar);
        titleBar.setTitle("私教");
        // Each call to initView adds another copy, and commit applies it asynchronously.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_container,privateCourseFragment).commit();

    }

    @Override
    public void initViews() {

    }

    /**
     * 绑定数据
     */
    @Override
    public void initData() {

    }

    /**
     * 创建ViewModel
     */
    @Override
    public AddCooperationSellCourseViewModel createViewModel() {
        // Returns the existing model for this activity if one exists, so it survives configuration
        // changes.
        return new ViewModelProvider(this).get(AddCooperationSellCourseViewModel.class);
    }




    @Override
    public View findCachedView(int id) {
        Map<Integer, View> map = this.cachedViews;
        View view = map.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            if (view != null) map.put(Integer.valueOf(id), view);
        }
        return view;
    }
}
