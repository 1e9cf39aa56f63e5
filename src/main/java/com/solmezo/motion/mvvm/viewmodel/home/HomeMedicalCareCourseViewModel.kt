/*
 * Loads medical care courses into courseData and toggles an item's collected state through add and
 * cancel requests. updateCollection launches in viewModelScope and, from the current selected
 * flag, calls one of two suspend helpers. Each helper runs its request in an async child of
 * viewModelScope and maps a SUCCESS status to true. It maps any other status, or a thrown
 * exception, to false. The listener hears only about successful changes and receives the new
 * state.
 */
package com.solmezo.motion.mvvm.viewmodel.home

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.solmezo.motion.entity.Resource
import com.solmezo.motion.entity.home.HomeMedicalCareCourseBean
import com.solmezo.motion.mvvm.base.BaseViewModel
import com.solmezo.motion.mvvm.model.net.RetrofitClient
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class HomeMedicalCareCourseViewModel(application: Application) : BaseViewModel(application) {
    val courseData: MutableLiveData<Resource<ArrayList<HomeMedicalCareCourseBean>>> = createResourceLiveData()

    /**
     * The params map is turned into a request body by model.createRequestBody before the course
     * list call.
     */
    fun loadData(params: HashMap<String, Any>) {
        model.launchRequest(courseData) {
            RetrofitClient.getInstance().gsonApiService.getMedicalCareCourses(model.createRequestBody(params))
        }
    }

    /**
     * 添加到收藏
     */
    suspend fun addToCollection(map: HashMap<String, Any>): Boolean {
        // An exception from the request is rethrown at await and caught below, so callers get
        // false rather than a crash.
        return try { viewModelScope.async {
            val resource = RetrofitClient.getInstance().gsonApiService.addAccuCollect(model.createRequestBody(map))
            if (resource.onStatus().status == Resource.SUCCESS) {
                return@async true
            }
            return@async false
        }.await() } catch (e: Exception) { false }
    }

    /**
     * 取消收藏
     */
    suspend fun removeFromCollection(map: HashMap<String, Any>): Boolean {
        // This mirrors addToCollection with the cancel endpoint: true only when the status is
        // SUCCESS, false otherwise or on an exception.
        return try { viewModelScope.async {
            val resource = RetrofitClient.getInstance().gsonApiService.cancelAccuCollect(model.createRequestBody(map))
            if (resource.onStatus().status == Resource.SUCCESS) {
                return@async true
            }
            return@async false
        }.await() } catch (e: Exception) { false }
    }

    /**
     * 收藏状态切换
     */
    fun updateCollection(isSelected: Boolean, map: HashMap<String, Any>, stateListener: (Boolean) -> Unit) {
        viewModelScope.launch {
            // For example, isSelected=false with a successful add calls stateListener(true); a
            // failed request leaves the listener uncalled.
            if (!isSelected) {
                if (addToCollection(map)) {
                    stateListener(true)
                }
            } else {
                if (removeFromCollection(map)) {
                    stateListener(false)
                }
            }
        }
    }
}
