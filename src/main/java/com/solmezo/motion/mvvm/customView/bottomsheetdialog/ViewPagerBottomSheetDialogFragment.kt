/*
 * DialogFragment whose dialog is a ViewPagerBottomSheetDialog. behavior casts dialog to that type,
 * so reading it before onCreateDialog has run throws, as it also does if a subclass returns
 * another dialog type.
 */
package com.solmezo.motion.mvvm.customView.bottomsheetdialog

import android.app.Dialog
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * 以 ViewPagerBottomSheetDialog 显示的 DialogFragment
 */
open class ViewPagerBottomSheetDialogFragment : AppCompatDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // theme is the fragment's own style, so a style set on the fragment reaches the sheet.
        return ViewPagerBottomSheetDialog(requireContext(), theme)
    }

    /** 弹窗的 behavior，须在弹窗创建之后读取 */
    val behavior: BottomSheetBehavior<FrameLayout>
        get() = (dialog as ViewPagerBottomSheetDialog).behavior
}
