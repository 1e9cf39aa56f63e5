/*
 * Loads sharing statistics and records share points through Retrofit calls. Each call is wrapped
 * by model.request, which delivers the result into one of four resource LiveData fields that the
 * screen observes.
 */
package com.solmezo.motion.mvvm.viewmodel

import android.app.Application
import com.blankj.utilcode.util.SPUtils
import com.solmezo.motion.entity.BodyShareBean
import com.solmezo.motion.entity.CourseShareBean
import com.solmezo.motion.mvvm.base.BaseViewModel
import com.solmezo.motion.mvvm.model.net.RetrofitClient

class DataShareViewModel(application: Application) : BaseViewModel(application) {
    val bodyShareLiveData = createResourceLiveData<BodyShareBean>()
    val courseShareLiveData = createResourceLiveData<CourseShareBean>()
    val shareAddPointLiveData = createResourceLiveData<Any>()
    val shareStatusLiveData = createResourceLiveData<Boolean>()

    /**
     * The daily point state lands in shareStatusLiveData, not in shareAddPointLiveData.
     */
    fun requestAddPointDaily(source : String){
        model.request(shareStatusLiveData) {
            RetrofitClient.instance.gsonApiService.getDailyPointState(source)
        }
    }

    fun loadCourseMsg() {
        // userId is read from the "sp_base_info" preferences on each call, so it reflects the
        // currently stored id.
        val params = java.util.HashMap<String, Any>()
        params["userId"] = SPUtils.getInstance("sp_base_info").getString("sp_key_id")
        model.request(courseShareLiveData){
            RetrofitClient.instance.gsonApiService.getStatisticalCourseData(params)
        }
    }

    fun loadStatisticalData(params: HashMap<String, Any>){
        model.request(bodyShareLiveData)  {
            // The params map is converted to a request body inside the request block.
            val requestBody = model.toRequestBody(params)
            RetrofitClient.instance.gsonApiService.getStatisticalData(requestBody)
        }
    }

    fun shareAddPoint(){
        model.request(shareAddPointLiveData){
            RetrofitClient.instance.gsonApiService.addStatisticalPoint()
        }
    }
}
