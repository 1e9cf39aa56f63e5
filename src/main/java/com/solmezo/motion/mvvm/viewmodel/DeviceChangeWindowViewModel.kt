/*
 * Backs a device-switch window for one or several users with two independent requests, each paired
 * with its own LiveData that the window observes for results.
 */
package com.solmezo.motion.mvvm.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.solmezo.motion.entity.CourseMirrorUserListEntity
import com.solmezo.motion.entity.Resource
import com.solmezo.motion.mvvm.base.BaseViewModel
import com.solmezo.motion.mvvm.model.net.RetrofitClient

/*
 * 单用户或者多用户切换设备
 */
class DeviceChangeWindowViewModel(application: Application) : BaseViewModel(application) {

    val userList: MutableLiveData<Resource<CourseMirrorUserListEntity.DataBean>> =
        createResourceLiveData()

    fun loadUserList(id: String) {
        getModel().request(userList) {
            RetrofitClient.getInstance().gsonApiService.getRoomUserInfo(id)
        }
    }

    val syncResult: MutableLiveData<Resource<Any>> = createResourceLiveData()

    /**
     * The parameter map is converted through the model's createRequestBody and sent with
     * focusUser; its result goes to syncResult, not userList.
     */
    fun syncUserList(params: HashMap<String, Any>) {
        getModel().request(syncResult) {
            RetrofitClient.getInstance().gsonApiService.focusUser(
                getModel().createRequestBody(params)
            )
        }
    }
}
