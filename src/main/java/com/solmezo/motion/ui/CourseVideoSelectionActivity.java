/*
 * A course video selection activity built on BaseActivity. Every hook it overrides has an empty
 * body, and initLayout returns 0 instead of a layout resource id.
 */
package com.solmezo.motion.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.solmezo.motion.base.BaseActivity;

/**课程视频选择
 *
 */
public class CourseVideoSelectionActivity extends BaseActivity {

    @Override
    public int initLayout(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void initAdapter(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initData2(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initListener(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initSet(@Nullable Bundle savedInstanceState) {

    }


}
