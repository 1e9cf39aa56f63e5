/*
 * Loads a style's course list, joins or checks a training plan, toggles a course's collected state
 * and restarts a plan, all through the shared API service. The list and plan calls hand a request
 * block and a target LiveData to model.request, and observers of those LiveData get the outcome.
 * The collection and restart calls instead reduce the returned status to a Boolean and pass it to
 * a caller-supplied callback. Every coroutine here runs in viewModelScope.
 */
package com.solmezo.motion.mvvm.viewmodel.home

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.solmezo.motion.entity.CourseIsAddPlanEntity
import com.solmezo.motion.entity.CoursePackDetailsEntity
import com.solmezo.motion.entity.Resource
import com.solmezo.motion.entity.home.HomeAllCourseListBeanItem
import com.solmezo.motion.mvvm.base.BaseViewModel
import com.solmezo.motion.mvvm.model.net.RetrofitClient
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class AllCoursePlanListViewModel(application: Application) : BaseViewModel(application) {

    val allCourseListLiveData: MutableLiveData<Resource<ArrayList<HomeAllCourseListBeanItem>>> =
        createResourceLiveData()
    /**
     * Created lazily, so the holder exists only once an observer or checkPlanStatus first reads
     * it.
     */
    val _checkPlanStatusData: MutableLiveData<Resource<CourseIsAddPlanEntity.DataBean>> by lazy {
        createResourceLiveData()
    }
    val _joinPlanLiveData: MutableLiveData<Resource<CoursePackDetailsEntity.DataBean>> by lazy {
        createResourceLiveData()
    }

    /**
     * The result goes only to allCourseListLiveData, so the screen must observe that holder rather
     * than expect a return value.
     */
    fun getAllCourse(styleId: String) {
        model.request(allCourseListLiveData) {
            RetrofitClient.instance.gsonApiService.getHomeCoursesByStyle(styleId)
        }
    }

    fun joinPlan(id: String) {
        model.request(_joinPlanLiveData) {
            RetrofitClient.instance.gsonApiService.addTrainingPlan(id)
        }
    }

    fun checkPlanStatus(id: String) {
        model.request(_checkPlanStatusData) {
            RetrofitClient.instance.gsonApiService.checkTrainingPlanUser(id)
        }
    }

    /**
     * Returns true only for a SUCCESS status. The request runs in viewModelScope, so clearing the
     * ViewModel cancels it; a failed or cancelled request returns false.
     */
    suspend fun removeOfCollection(map: HashMap<String, Any>): Boolean {
        return try { viewModelScope.async {
            val onStatus = RetrofitClient.instance.gsonApiService.run {
                model.createRequestBody(map).run {
                    cancelAccuCollect(this)
                }
            }.onStatus()
            onStatus.status == Resource.SUCCESS
        }.await() } catch (e: Exception) { false }
    }

    /**
     * Works like removeOfCollection: the map becomes a request body, and only a SUCCESS status
     * gives true, while any thrown exception gives false.
     */
    suspend fun addToCollection(map: HashMap<String, Any>): Boolean {
        return try { viewModelScope.async {
            val onStatus = RetrofitClient.instance.gsonApiService.run {
                model.createRequestBody(map).run {
                    addAccuCollect(this)
                }
            }.onStatus()
            onStatus.status == Resource.SUCCESS
        }.await() } catch (e: Exception) { false }
    }

    /**
     * isSelected is the current state, so false means add and true means remove. For example,
     * false in and a successful add calls the listener with true. A failed call never calls the
     * listener, so the UI keeps its old state.
     */
    fun collection(
        isSelected: Boolean,
        map: HashMap<String, Any>,
        stateListener: (Boolean) -> Unit
    ) {
        viewModelScope.launch {
            if (!isSelected) {
                val isCollected = addToCollection(map)
                if (isCollected) {
                    //更新收藏状态
                    stateListener(true)
                }
            } else {
                val isCanceled = removeOfCollection(map)
                if (isCanceled) {
                    stateListener(false)
                }
            }
        }
    }


    /**
     * There is no try block here, so an exception from the rejoin call skips the listener.
     * Otherwise it gets true only for a SUCCESS status.
     */
    fun restartCoursePlan(planId: String, restartListener: (Boolean) -> Unit) {
        viewModelScope.launch {
            val restartStateAsync = async {
                val result =
                    RetrofitClient.instance.gsonApiService.reJoinTrainingPlan(planId)
                        .onStatus()
                result.status == Resource.SUCCESS
            }
            restartListener(restartStateAsync.await())
        }
    }

}
