/*
 * Fetches medical recommendation courses for a given recommendType and publishes them through
 * recommendResult, which every loadRecommend call feeds, whatever the type.
 */
package com.solmezo.motion.mvvm.viewmodel.blood

import android.app.Application
import com.solmezo.motion.entity.blood.BloodRecommendBean
import com.solmezo.motion.mvvm.base.BaseViewModel
import com.solmezo.motion.mvvm.model.net.RetrofitClient

/**
 * 血糖 - 推荐 ViewModel
 */
class BloodRecommendViewModel(application: Application) : BaseViewModel(application) {

    val recommendResult = createResourceLiveData<ArrayList<BloodRecommendBean>>()

    fun loadRecommend(recommendType: Int) {
        model.launchRequest(
            recommendResult,
            {
                RetrofitClient.instance.gsonApiService.getMedicalRecommendCourses(
                    recommendType
                )
            },
        )
    }
}
