/*
 * Loads recommended course lists over the network and keeps one LiveData per id string. A caller
 * first gets the LiveData for an id from getCourseLiveData, observes it, and passes that same
 * instance to getRecommendCourse. The request result then lands in that instance. The map only
 * tracks the LiveData objects and never holds the results themselves.
 */
package com.solmezo.motion.mvvm.viewmodel.home

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.solmezo.motion.entity.Resource
import com.solmezo.motion.entity.home.HomeRecommendCourseBean
import com.solmezo.motion.mvvm.base.BaseViewModel
import com.solmezo.motion.mvvm.model.net.RetrofitClient

class HomeRecommendCourseViewModel(application: Application) : BaseViewModel(application) {

    // 推荐课程数据
    private val recommendCourseLiveDataMap: HashMap<String, MutableLiveData<Resource<ArrayList<HomeRecommendCourseBean>?>>> =
        HashMap()

    /**
     * 获取推荐课程
     * @param params HashMap<String, Any>
     * @param liveData MutableLiveData<Resource<ArrayList<HomeRecommendCourseBean>?>>
     */
    fun getRecommendCourse(
        params: HashMap<String, Any>,
        liveData: MutableLiveData<Resource<ArrayList<HomeRecommendCourseBean>?>>
    ) {
        // The result goes into the liveData the caller passed in, not into the map, so observers
        // only see it when the instance came from getCourseLiveData for the matching id.
        model.launchRequest(liveData) {
            RetrofitClient.instance.gsonApiService.getRecommendCourseList(model.toRequestBody(params))
        }
    }

    /**
     * 获取主页推荐课程列表LiveData
     * @param id String
     * @return MutableLiveData<Resource<ArrayList<HomeRecommendCourseBean>?>>
     */
    fun getCourseLiveData(id: String): MutableLiveData<Resource<ArrayList<HomeRecommendCourseBean>?>> {
        // This creates the LiveData on first use and caches it, so repeated calls with the same id
        // return the same instance and earlier observers keep receiving updates.
        var liveData = recommendCourseLiveDataMap[id]
        if (liveData == null) {
            liveData = MutableLiveData()
            recommendCourseLiveDataMap[id] = liveData
        }
        return liveData
    }
}
