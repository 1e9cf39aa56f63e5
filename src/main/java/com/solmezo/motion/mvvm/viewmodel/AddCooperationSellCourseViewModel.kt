/*
 * Holds three LiveData results for a course-creation screen: course tags, selectable times for a
 * date, and the create result. Each public method passes its LiveData field and a Retrofit call to
 * model.launchLiveData, so observers read outcomes from those fields rather than from return
 * values.
 */
package com.solmezo.motion.mvvm.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.solmezo.motion.entity.GroupTagList
import com.solmezo.motion.entity.CourseTimeListEntity
import com.solmezo.motion.entity.Resource
import com.solmezo.motion.mvvm.base.BaseViewModel
import com.solmezo.motion.mvvm.model.net.RetrofitClient

class AddCooperationSellCourseViewModel(application: Application) : BaseViewModel(application) {

    /**
     * 课程类型
     */
    val tagsResult: MutableLiveData<Resource<ArrayList<GroupTagList.DataBean>>> = createResourceLiveData()

    /**
     * 可排课，可选择时间
     */
    val times: MutableLiveData<Resource<ArrayList<CourseTimeListEntity.DataBean>>> = createResourceLiveData()

    /**
     * 创建课程结果
     */
    val courseCreateResult: MutableLiveData<Resource<Int>> = createResourceLiveData()

    /**
     * 创建课程
     */
    fun createCourses(params: HashMap<String, Any>) {
        model.launchLiveData(courseCreateResult) {
            // The params map is turned into a request body by model.createRequestBody before it is
            // sent.
            RetrofitClient.instance.gsonApiService.createPersonalSchedule(model.createRequestBody(params))
        }
    }

    /**
     * 加载课程类型
     */
    fun getTags() {
        model.launchLiveData(tagsResult) {
            RetrofitClient.instance.gsonApiService.getPersonalTags()
        }
    }

    /**
     * 加载可选时间
     */
    fun getTimes(date: String) {
        // Repeated calls with different dates all post into the same times field.
        model.launchLiveData(times) {
            RetrofitClient.instance.gsonApiService.getCoachTimeList(date)
        }
    }
}
