package com.solmezo.motion.mvvm.customView.bottomsheetdialog

import android.content.Context
import androidx.annotation.StyleRes
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * 底部弹窗，内容可含 ViewPager；展开、收起与高度由 behavior 控制
 */
open class ViewPagerBottomSheetDialog(context: Context, @StyleRes theme: Int) :
    BottomSheetDialog(context, theme)
