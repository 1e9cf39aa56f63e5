/*
 * Loads the user's schedule list and cancels a personal schedule. Each call builds a request body
 * from the caller's map and runs it through model.request, which publishes the Resource to the
 * matching LiveData.
 */
package com.solmezo.motion.mvvm.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.solmezo.motion.entity.MyCoursesBean
import com.solmezo.motion.entity.Resource
import com.solmezo.motion.mvvm.base.BaseViewModel
import com.solmezo.motion.mvvm.model.net.RetrofitClient

class AllCoursesViewModel(application: Application) : BaseViewModel(application) {
    val scheduleListData: MutableLiveData<Resource<ArrayList<MyCoursesBean>>> = createResourceLiveData()
    val cancelResult: MutableLiveData<Resource<Any>> = createResourceLiveData()

    fun getScheduleList(params: HashMap<String, Any>) {
        model.request(scheduleListData) {
            val resource = RetrofitClient.getInstance().gsonApiService.getMySchedules(model.createRequestBody(params))
            // parseTag runs on every bean before the Resource is handed back to model.request, so
            // observers get beans that are already processed. Null data skips the loop.
            resource.data?.forEach { bean ->
                bean.parseTag()
            }
            resource
        }
    }

    fun cancelCourse(params: HashMap<String, Any>) {
        model.request(cancelResult) {
            RetrofitClient.getInstance().gsonApiService.cancelPersonalSchedule(model.createRequestBody(params))
        }
    }

}
