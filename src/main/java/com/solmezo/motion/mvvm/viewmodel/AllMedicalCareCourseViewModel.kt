/*
 * Loads the tag list for the medical-care course page: getTab hands tabLiveData and a call to the
 * medical-tags endpoint to model.request, and the page observes tabLiveData.
 */
package com.solmezo.motion.mvvm.viewmodel

import android.app.Application
import com.solmezo.motion.entity.home.HomeRecommendTabBean
import com.solmezo.motion.mvvm.base.BaseViewModel
import com.solmezo.motion.mvvm.model.net.RetrofitClient

/**
 * 所有医疗保健页面 viewModel
 */
class AllMedicalCareCourseViewModel(application: Application) : BaseViewModel(application) {

    val tabLiveData = createResourceLiveData<ArrayList<HomeRecommendTabBean>>()

    /**
     * 加载tab标签
     */
    fun getTab() {
        // Each call starts a fresh request through the shared RetrofitClient instance, so calling
        // getTab again requests the tags again.
        model.request(tabLiveData) { RetrofitClient.getInstance().gsonApiService.getMedicalTags() }
    }

}
