/*
 * Loads the normal course list into a resource LiveData and adds or cancels a course collection on
 * the server. getAllCourseList hands its request to the model's launchRequest, which fills
 * courseListLiveData. collection runs in viewModelScope and chooses the add or cancel call from
 * the current selection. Its listener fires only when the server reports success.
 */
package com.solmezo.motion.mvvm.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.solmezo.motion.entity.AllCourseListBean
import com.solmezo.motion.entity.Resource
import com.solmezo.motion.mvvm.base.BaseViewModel
import com.solmezo.motion.mvvm.model.net.RetrofitClient
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class MedicalCareCourseViewModel(application: Application) : BaseViewModel(application) {

    val courseListLiveData = createResourceLiveData<AllCourseListBean>()

    private suspend fun addToCollection(map: HashMap<String, Any>): Boolean {
        // The async block is awaited at once, so this suspends until the request ends; any
        // exception from building the body or calling the service returns false through
        // return@async.
        return viewModelScope.async {
            val result = try {
                RetrofitClient.getInstance().gsonApiService.addAccuCollect(getModel().createRequestBody(map))
            } catch (e: Exception) {
                return@async false
            }
            // Only a Resource.SUCCESS status counts as done; every other status gives false.
            result.onStatus().status == Resource.SUCCESS
        }.await()
    }

    private suspend fun removeOfCollection(map: HashMap<String, Any>): Boolean {
        return viewModelScope.async {
            val result = try {
                RetrofitClient.getInstance().gsonApiService.cancelAccuCollect(getModel().createRequestBody(map))
            } catch (e: Exception) {
                return@async false
            }
            result.onStatus().status == Resource.SUCCESS
        }.await()
    }

    // Toggles the collection state; the listener receives the new state on success.
    fun collection(isSelected: Boolean, map: HashMap<String, Any>, stateListener: (Boolean) -> Unit) {
        viewModelScope.launch {
            // isSelected is the current state: unselected means add, selected means cancel.
            if (isSelected.not()) {
                // On failure nothing is invoked, so the caller keeps its old state.
                if (addToCollection(map)) {
                    stateListener.invoke(true)
                }
            } else {
                if (removeOfCollection(map)) {
                    stateListener.invoke(false)
                }
            }
        }
    }

    fun getAllCourseList(params: HashMap<String, Any>) {
        getModel().launchRequest(courseListLiveData) { RetrofitClient.getInstance().gsonApiService.getNormalCourseList(params) }
    }

}
