/*
 * Sends a MAC address and a code for the current userId to the video-call equipment change
 * endpoint, and publishes the outcome through bindMirrorLiveData, which is created lazily on first
 * access.
 */
package com.solmezo.motion.mvvm.viewmodel.videoCall

import android.app.Application
import com.solmezo.motion.mvvm.base.BaseViewModel
import com.solmezo.motion.mvvm.model.net.RetrofitClient

class BindMirrorViewModel(application: Application) : BaseViewModel(application) {

    val bindMirrorLiveData by lazy {
        createResourceLiveData<Any>()
    }

    fun changeEquipment(mac: String,code:String) {
        val paramsMap = HashMap<String, Any>()
        paramsMap["mac"] = mac
        paramsMap["code"] = code
        // Both keys are sent as strings inside one map that model.toRequestBody converts to the
        // request body.
        model.request(bindMirrorLiveData) { RetrofitClient.defaultApiService.changeVideoCallEquipment(userId,model.toRequestBody(paramsMap)) }
    }
}
