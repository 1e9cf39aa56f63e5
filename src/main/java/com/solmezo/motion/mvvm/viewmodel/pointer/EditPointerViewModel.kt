/*
 * Submits an add-address request built from the caller's parameters and reports the outcome, with
 * an untyped payload, through editResultLiveData.
 */
package com.solmezo.motion.mvvm.viewmodel.pointer

import android.app.Application

import com.solmezo.motion.mvvm.base.BaseViewModel
import com.solmezo.motion.mvvm.model.net.RetrofitClient

class EditPointerViewModel(application: Application) : BaseViewModel(application) {

    // 添加地址返回LiveData
    val editResultLiveData = createResourceLiveData<Any>()

    /**
     * 添加地址
     */
    fun addAddress(params: HashMap<String, Any>) {
        model.launchRequest(editResultLiveData) {
            RetrofitClient.instance.gsonApiService.addAddress(model.toRequestBody(params))
        }
    }
}
