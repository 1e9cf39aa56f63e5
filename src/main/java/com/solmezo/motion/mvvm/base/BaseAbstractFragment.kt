/*
 * Inflates the subclass layout into contentView and calls initView once the view exists. On each
 * resume, initData runs the first time and onUserVisible runs afterwards.
 */
package com.solmezo.motion.mvvm.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.solmezo.motion.mvvm.ui.dialog.AppLoadingDialog

abstract class BaseAbstractFragment : Fragment() {

    /**
     * Assigned in onCreateView, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contentView: View
    val loadingDialog: AppLoadingDialog by lazy {
        AppLoadingDialog()
    }

    /**
     * 是否第一次加载
     */
    var isFirstLoad = true

    @LayoutRes
    abstract fun getLayoutId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        contentView = inflater.inflate(getLayoutId(), container, false)
        return contentView
    }

    abstract fun initView()
    abstract fun initData()
    abstract fun onUserVisible()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }


    /**
     * isFirstLoad lives on the fragment instance, so it survives view recreation, while a new
     * instance starts over with initData.
     */
    override fun onResume() {
        super.onResume()
        if (isFirstLoad) {
            isFirstLoad = false
            initData()
        } else {
            onUserVisible()
        }
    }


}
