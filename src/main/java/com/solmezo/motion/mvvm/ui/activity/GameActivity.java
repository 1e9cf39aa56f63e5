/*
 * Game screen that sets its title bar text and gets its view model from a ViewModelProvider scoped
 * to this activity. Views are looked up through an id-keyed cache.
 */
package com.solmezo.motion.mvvm.ui.activity;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.solmezo.motion.R;
import com.solmezo.motion.databinding.ActivityGameBinding;
import com.solmezo.motion.mvvm.base.BaseMVVMActivity;
import com.solmezo.motion.mvvm.customView.TitleBar;
import com.solmezo.motion.mvvm.viewmodel.GameViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 游戏页
 */
public final class GameActivity  extends BaseMVVMActivity<GameViewModel, ActivityGameBinding> {
    public  Map<Integer, View> cachedViews;

    public GameActivity() {
        super();
        // Filled in the constructor, so the map exists before any lifecycle callback calls
        // findCachedView.
        cachedViews = new LinkedHashMap<>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_game;
    }

    /**
     * 初始化View
     */
    @Override
    public void initView() {

        // The cast requires title_bar to be a TitleBar in activity_game.
        TitleBar titleBar = (TitleBar) findCachedView(R.id.title_bar);

        titleBar.setTitle("AI游戏");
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
    public GameViewModel createViewModel() {
       return new ViewModelProvider(this).get(GameViewModel.class);
    }


    /**
     * Caches only non-null results, so an id that is absent is looked up again on every call.
     */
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
