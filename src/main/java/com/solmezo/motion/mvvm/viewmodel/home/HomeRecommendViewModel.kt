/*
 * Requests the home recommendation data with no parameters and publishes each call's outcome
 * through the single recommendLiveData. Observers subscribe to that field, and repeated
 * getRecommend calls post into the same instance.
 */
package com.solmezo.motion.mvvm.viewmodel.home

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.solmezo.motion.entity.Resource
import com.solmezo.motion.entity.home.HomeRecommendBean
import com.solmezo.motion.mvvm.base.BaseViewModel
import com.solmezo.motion.mvvm.model.net.RetrofitClient

import app.util.DeviceUtils

class HomeRecommendViewModel(application: Application) : BaseViewModel(application) {

    // 推荐列表数据
    val recommendLiveData: MutableLiveData<Resource<HomeRecommendBean>> = createResourceLiveData()

    // 小间距-7dp
    private val smallSpacing = DeviceUtils.dp2px(7f)

    // 大间距-15dp
    private val largeSpacing = DeviceUtils.dp2px(15f)

    /**
     * 推荐列表数据
     */
    var recommend: HomeRecommendBean? = null

    /**
     * 请求推荐列表数据
     */
    fun getRecommend() {
        // The whole response handling is left to model.launchRequest, which writes the outcome
        // into recommendLiveData.
        model.launchRequest(recommendLiveData) {
            RetrofitClient.instance.gsonApiService.getHomeRecommend()
        }
    }
}
