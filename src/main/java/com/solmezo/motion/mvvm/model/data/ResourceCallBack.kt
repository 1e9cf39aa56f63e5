/*
 * Turns each Resource seen by a LiveData observer into a callback by status: START shows the
 * loading dialog, SUCCESS calls onSuccess or onEmpty depending on whether data is null, and the
 * failure statuses go to their own hooks. Every status other than START then dismisses the dialog.
 */
package com.solmezo.motion.mvvm.model.data

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import app.util.showUtilsToast
import com.solmezo.motion.entity.Resource
import com.solmezo.motion.mvvm.ui.dialog.AppLoadingDialog

/**
 * 类说明：简易监听类，在使用时需重写onSuccess方法
 */
abstract class ResourceCallBack<T>(
    val loadingDialog: AppLoadingDialog? = null,
    val fragmentManager : FragmentManager? = null) : Observer<Resource<T>> {

    override fun onChanged(resource: Resource<T>) {
        when(resource.status) {
            Resource.SUCCESS -> {
                val data = resource.data
                if (data != null) {
                    onSuccess(data)
                } else {
                    onEmpty()
                }
            }

            Resource.FAILED -> {
                onFailed(resource.code, resource.message)
            }

            Resource.ERROR -> {
                onError(resource.e)
            }

            Resource.NETWROK_ERROR -> {
                onNetworkError()
            }

            Resource.START -> {
                showLoading()
            }
        }

        // This runs after the hook, so subclass hooks still see the dialog showing.
        if (resource.status != Resource.START) {
            dismissLoading()
        }
    }

    open fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    open fun showLoading() {
        // Without a FragmentManager the dialog is never shown, though dismissLoading still calls
        // dismiss on it.
        fragmentManager?.let { loadingDialog?.show(it) }
    }

    open fun onEmpty() {

    }

    open fun onError(e : Exception?) {

    }

    abstract fun onSuccess(data : T)

    open fun onNetworkError() {

    }

    open fun onFailed(code: Int, message : String) {
        showUtilsToast(message)
    }
}
