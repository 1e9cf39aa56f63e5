/*
 * Backs the private-coaching studio detail page, where getDetail, joinCourse and startCourse each
 * call one endpoint with the studio id through model.request.
 */
package com.solmezo.motion.mvvm.viewmodel

import android.app.Application
import com.solmezo.motion.entity.BuyCooperationPrivateBean
import com.solmezo.motion.entity.CooperationPrivateBean
import com.solmezo.motion.entity.CooperationPrivateDetailBean
import com.solmezo.motion.mvvm.base.BaseViewModel
import com.solmezo.motion.mvvm.model.net.RetrofitClient

/**
 * 私教课程详情viewModel
 */
class CooperationPrivateDetailTeacherViewModel(application: Application) :
    BaseViewModel(application) {

    /**
     * Join and start both return CooperationPrivateBean, so separate LiveData objects let
     * observers tell which operation answered.
     */
    val detailLiveData = createResourceLiveData<CooperationPrivateDetailBean>()
    val startLiveData = createResourceLiveData<CooperationPrivateBean>()
    val joinLiveData = createResourceLiveData<CooperationPrivateBean>()
    val buyLiveData = createResourceLiveData<BuyCooperationPrivateBean>()

    /**
     * 获取私教室详情
     */
    fun getDetail(id: String) {
        model.request(detailLiveData) { RetrofitClient.getInstance().gsonApiService.getPersonalStudioInfo(id) }
    }

    /**
     * 加入课程
     */
    fun joinCourse(id: String) {
        // The id is forwarded unchanged to the same endpoint family that getDetail reads, so the
        // caller must pass the studio id shown on this page.
        model.request(joinLiveData) { RetrofitClient.getInstance().gsonApiService.joinPersonalStudio(id) }
    }

    /**
     * 开启私教
     */
    fun startCourse(id: String) {
        model.request(startLiveData) { RetrofitClient.getInstance().gsonApiService.openPersonalStudio(id) }
    }
}
