/*
 * Routes ApiResult codes to hooks: 0 shows the loading dialog, 1 passes value to onSuccess, 2
 * sends the message to onFailed and 3 sends the exception to onError. Any code but 0, unknown ones
 * included, dismisses the dialog after its hook runs.
 */
package com.solmezo.motion.mvvm.model.data

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import app.net.converter.ApiResult
import com.solmezo.motion.mvvm.ui.dialog.AppLoadingDialog

/**
 * 类说明：简易监听类，在使用时需重写onSuccess方法
 */
abstract class TaskResourceCallBack<T>(
    val loadingDialog: AppLoadingDialog? = null,
    val fragmentManager : FragmentManager? = null) : Observer<ApiResult<T>> {

    override fun onChanged(taskResource: ApiResult<T>) {
        // 状态码：0 开始，1 成功，2 失败，3 异常
        when(taskResource.code) {
            0 -> {
                showLoading()
            }

            // There is no empty case here, so value goes to onSuccess as it is.
            1 -> {
                onSuccess(taskResource.value)
            }

            3 -> {
                onError(taskResource.exception)
            }

            2 -> {
                onFailed(taskResource.message)
            }
        }

        if (taskResource.code != 0) {
            dismissLoading()
        }
    }

    open fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    open fun showLoading() {
        fragmentManager?.let { loadingDialog?.show(it) }
    }

    open fun onError(e : Exception?) {

    }

    open fun onFailed(message : String) {

    }

    abstract fun onSuccess(value: T)
}
