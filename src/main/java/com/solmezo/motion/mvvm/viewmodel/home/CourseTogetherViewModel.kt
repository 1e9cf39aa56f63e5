/*
 * Loads the joint-course list, joins a course room and follows a user. Each action builds a
 * request body with model.toRequestBody and calls the Retrofit service inside model.launch, which
 * is also given the LiveData that observers of that action read. The three actions share no state
 * and need no particular order.
 */
package com.solmezo.motion.mvvm.viewmodel.home

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.solmezo.motion.entity.Resource
import com.solmezo.motion.entity.home.AddTogetherCourseBean
import com.solmezo.motion.entity.home.CourseTogetherBean
import com.solmezo.motion.mvvm.base.BaseViewModel
import com.solmezo.motion.mvvm.model.net.RetrofitClient

/**
 * 一起上课ViewModel
 *
 */
class CourseTogetherViewModel(application: Application) : BaseViewModel(application) {
    val courseListLiveData: MutableLiveData<Resource<ArrayList<CourseTogetherBean>>> = createResourceLiveData()
    val addCourseLiveData: MutableLiveData<Resource<AddTogetherCourseBean>> = createResourceLiveData()
    val followUserLiveData: MutableLiveData<Resource<String>> = createResourceLiveData()


    /**
     * The caller supplies every list query parameter, and they are sent unchanged.
     */
    fun getData(params: HashMap<String, Any>) {
        model.launch(courseListLiveData) {
            RetrofitClient.getInstance().gsonApiService.getTogetherCourseList(model.toRequestBody(params))
        }
    }

    fun addCourse(id: String) {
        val params = HashMap<String, Any>()
        // The join request carries only the course id, under the key "id".
        params["id"] = id
        model.launch(addCourseLiveData) {
            RetrofitClient.getInstance().gsonApiService.joinTogetherCourseRoom(model.toRequestBody(params))
        }
    }

    fun followUser(map: HashMap<String, Any>){
        model.launch(followUserLiveData) {
            RetrofitClient.getInstance().gsonApiService.followOne(model.toRequestBody(map))
        }
    }
}
