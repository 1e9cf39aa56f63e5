/*
 * Gives the app's fragments one lifecycle path. The view is inflated from initLayout, and initView
 * receives it in onViewCreated. onActivityCreated then runs initSet, initAdapter, initListener and
 * initData with the saved state, and the first onResume runs the no-argument initData once.
 * showWaiting shows a loading dialog, and closeWaiting or a 10-second timer on mainScope closes
 * it. Destroying the view closes the dialog, and destroying the fragment cancels the scope.
 */
package com.solmezo.motion.base

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.util.LoadingDialogHelper
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.xiasuhuei321.loadingdialog.view.LoadingDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseFragment : Fragment() {

    //主线程任务作用域
    val mainScope = MainScope()

    //最大页数
    val mMaxPageSize = 20

    /**
     * 是否初次加载
     */
    var isFirstLoad = true

    private var loadingDialog: LoadingDialog? = null

    private var autoCloseJob: Job? = null

    /**
     * Resolved on first read and kept after that; the first read must happen while the fragment is
     * attached, because requireContext and requireActivity throw otherwise.
     */
    val mContext by lazy {
        requireContext()
    }

    val mActivity: Activity by lazy {
        requireActivity()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(initLayout(), container, false)
    }

    open fun initSet(savedInstanceState: Bundle?) {

    }

    abstract fun initLayout(): Int

    abstract fun initData(savedInstanceState: Bundle?)

    abstract fun initView(view: View, savedInstanceState: Bundle?)

    abstract fun initListener(savedInstanceState: Bundle?)

    abstract fun initAdapter(savedInstanceState: Bundle?)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view, savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initSet(savedInstanceState)
        initAdapter(savedInstanceState)
        initListener(savedInstanceState)
        initData(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Setting isFirstLoad back to true makes the next resume call initData() again.
        if (isFirstLoad) {
            isFirstLoad = false
            initData()
        }
    }

    open fun initData() {

    }

    /**
     * 刷新视图设置
     *
     * @param mRefreshLayout 刷新视图
     */
    fun setScrollLayout(mRefreshLayout: SmartRefreshLayout?) {
        // Pure scroll mode with refresh and load-more turned off keeps only the elastic
        // over-scroll; a null layout is skipped.
        mRefreshLayout?.run {
            setEnableRefresh(false)
            setEnableLoadMore(false)
            setEnablePureScrollMode(true)
            setEnableOverScrollBounce(true)
            setEnableOverScrollDrag(true)
        }
    }

    /**
     * 显示等待框
     */
    fun showWaiting() {
        // Unlike the activity version, this shows the dialog without first checking whether the
        // screen is finishing.
        loadingDialog = LoadingDialogHelper.showFragmentDialog(this, loadingDialog)
        loadingDialog?.show()
        //Timer:规定时间后关闭
        autoCloseJob?.cancel()
        autoCloseJob = mainScope.launch(Dispatchers.Default) {
            // Each call replaces any pending timer, so only the latest 10 s timer closes the
            // dialog.
            delay(10 * 1000)
            withContext(Dispatchers.Main) {
                closeWaiting()
            }
        }
    }

    /**
     * 关闭等待框
     */
    fun closeWaiting() {
        LoadingDialogHelper.dismissFragmentDialog(this, loadingDialog)
    }

    override fun onDestroyView() {
        // The dialog is closed with the view, while the timer's scope lives on until onDestroy.
        closeWaiting()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here also stops a pending auto-close timer; after this, new launches on
        // mainScope do not run.
        mainScope.cancel()
    }
}
