/*
 * Holds three independent home-screen LiveData streams, each filled by its own loader. Each loader
 * passes its stream and a call on the shared Retrofit gson API service to model.launchRequest. The
 * loaders share no state and can be called in any order.
 */
package com.solmezo.motion.mvvm.viewmodel.home

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.solmezo.motion.entity.HomeMainResultBean
import com.solmezo.motion.entity.Resource
import com.solmezo.motion.entity.home.HomeRecommendBean
import com.solmezo.motion.mvvm.base.BaseViewModel
import com.solmezo.motion.mvvm.model.net.RetrofitClient

class HomeMainViewModel(application: Application) : BaseViewModel(application) {
    val homeStarData: MutableLiveData<Resource<HomeMainResultBean>> = createResourceLiveData()
    val homeUserMenuData: MutableLiveData<Resource<HomeMainResultBean>> = createResourceLiveData()
    /**
     * The two streams above carry HomeMainResultBean, but this one carries HomeRecommendBean, so
     * its observers read a different payload.
     */
    val recommendData: MutableLiveData<Resource<HomeRecommendBean>> = createResourceLiveData()

    /**
     * There is no guard or caching here, so each call sends a new request for the same stream.
     */
    fun loadHomeStarData() {
        model.launchRequest(homeStarData) {
            RetrofitClient.getInstance().gsonApiService.getStarsList()
        }
    }

    fun loadHomeUserMenuData() {
        model.launchRequest(homeUserMenuData) {
            RetrofitClient.getInstance().gsonApiService.getUserCustomMenus()
        }
    }

    fun loadRecommend() {
        model.launchRequest(recommendData) {
            RetrofitClient.getInstance().gsonApiService.getHomeRecommend()
        }
    }

}
