/*
 * Fetches the medical recommendation by passing recommendData and the getMedicalRecommend call to
 * model.launchRequest.
 */
package com.solmezo.motion.mvvm.viewmodel.home

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.solmezo.motion.entity.Resource
import com.solmezo.motion.entity.home.HomeRecommendBean
import com.solmezo.motion.mvvm.base.BaseViewModel
import com.solmezo.motion.mvvm.model.net.RetrofitClient

class HomeMedicalCareViewModel(application: Application) : BaseViewModel(application) {
    val recommendData: MutableLiveData<Resource<HomeRecommendBean>> = createResourceLiveData()


    /**
     * This takes no parameters and has no guard, so every call sends a fresh request.
     */
    fun loadMedicalRecommend() {
        model.launchRequest(recommendData) {
            RetrofitClient.getInstance().gsonApiService.getMedicalRecommend()
        }
    }

}
