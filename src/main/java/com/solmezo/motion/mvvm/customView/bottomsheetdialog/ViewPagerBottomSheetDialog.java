/*
 * Passes the context and theme straight to BottomSheetDialog and adds nothing else, so it behaves
 * exactly like its parent.
 */
package com.solmezo.motion.mvvm.customView.bottomsheetdialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * 底部弹窗，内容可含 ViewPager；展开、收起与高度由 behavior 控制
 */
public class ViewPagerBottomSheetDialog extends BottomSheetDialog {

    public ViewPagerBottomSheetDialog(@NonNull Context context, @StyleRes int theme) {
        super(context, theme);
    }
}
