/*
 * Builds a ViewPagerBottomSheetDialog with a custom theme, inflates the subclass layout, and sizes
 * the sheet from the subclass hooks. onViewCreated fixes the root height to getDialogMaxHeight and
 * calls initView. onStart optionally clears background dimming, sets the peek height and window
 * size, and anchors the window to the bottom. onResume calls initData on every resume, unlike
 * BaseAbstractFragment. show replaces the standard showing path with one that still commits after
 * state is saved.
 */
package com.solmezo.motion.mvvm.base

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.solmezo.motion.R
import com.solmezo.motion.mvvm.customView.bottomsheetdialog.ViewPagerBottomSheetDialog
import com.solmezo.motion.mvvm.customView.bottomsheetdialog.ViewPagerBottomSheetDialogFragment

abstract class BaseBottomSheetDialog : ViewPagerBottomSheetDialogFragment() {

    lateinit var mDialog: Dialog
    lateinit var mRootView: View

    abstract fun isBackgroundTranslate(): Boolean

    @LayoutRes
    abstract fun getLayoutId(): Int


    abstract fun getDialogPeekHeight(): Int
    abstract fun getDialogMaxHeight(): Int
    abstract fun initView()
    abstract fun initData()


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Falls back to the superclass dialog while no context is attached.
        mDialog = if (context == null) super.onCreateDialog(savedInstanceState) else {
            ViewPagerBottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialogTheme)
        }
        return mDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Clears the background of the container's parent, so only the subclass layout paints the
        // sheet.
        container?.let { (it.parent as View).setBackgroundColor(android.graphics.Color.TRANSPARENT) }
        mRootView = LayoutInflater.from(context).inflate(getLayoutId(), container, false)
        return mRootView
    }

    override fun onResume() {
        super.onResume()
        initData()
    }

    override fun onStart() {
        super.onStart()
        // Returns early when no dialog exists, so the window setup below runs only for a real
        // dialog.
        if (dialog == null) return
        if (isBackgroundTranslate()) {
            dialog!!.window!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND or WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
        }
        behavior.peekHeight = getDialogPeekHeight()
        // The window height matches the root view height set in onViewCreated, so the sheet never
        // grows beyond getDialogMaxHeight.
        dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, getDialogMaxHeight())
        dialog!!.window!!.setGravity(Gravity.BOTTOM)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //根布局高度设为弹窗最大高度
        val layoutParams = mRootView.layoutParams
        layoutParams.height = getDialogMaxHeight()
        mRootView.layoutParams = layoutParams
        initView()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Showing through a destroyed manager is skipped.
        if (manager.isDestroyed) return
        //通过反射设置DialogFragment的mDismissed与mShownByMe
        var field = DialogFragment::class.java.getDeclaredField("mDismissed")
        field.isAccessible = true
        // Setting these two flags by hand mirrors what DialogFragment.show does before adding the
        // fragment, so dismissal keeps working after this custom show.
        field[this] = false
        field = DialogFragment::class.java.getDeclaredField("mShownByMe")
        field.isAccessible = true
        field[this] = true
        try {
            // Removing first lets the same instance be shown again without an already-added error.
            // Both commits allow state loss, so showing after onSaveInstanceState does not throw,
            // and any other exception is only printed.
            manager.beginTransaction().remove(this).commitAllowingStateLoss()
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
