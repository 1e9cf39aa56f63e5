/*
 * Updates the user's basic profile: updateInfo wraps the given fields in a request body and hands
 * it, with a lazily created LiveData, to model.request.
 */
package com.solmezo.motion.mvvm.viewmodel

import android.app.Application
import com.solmezo.motion.entity.userdata.BaseUserInfoBean
import com.solmezo.motion.mvvm.base.BaseViewModel
import com.solmezo.motion.mvvm.model.net.RetrofitClient

/**
 * 用户基本信息类 viewmodel
 */
class BaseUserInfoViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Lazy means the LiveData is built on first use and every later access gets the same instance.
     */
    private val _userInfoLiveData = lazy {
        createResourceLiveData<BaseUserInfoBean>()
    }

    val userInfo get() = _userInfoLiveData.value


    /**
     * 更新用户基本信息
     */
    fun updateInfo(params: HashMap<String, Any>) {
        // Reading userInfo here creates the LiveData if no observer has touched it yet.
        model.request(userInfo) {
            RetrofitClient.getInstance().gsonApiService.updateUserInfo(model.createRequestBody(params))
        }

    }
}
