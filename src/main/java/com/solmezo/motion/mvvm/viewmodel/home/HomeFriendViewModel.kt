/*
 * Fetches the friend list by running the parameterless getFriends Retrofit call inside
 * model.launch, which is given friendListLiveData for observers to read; the class keeps no other
 * state.
 */
package com.solmezo.motion.mvvm.viewmodel.home

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.solmezo.motion.entity.FriendEntity
import com.solmezo.motion.entity.Resource
import com.solmezo.motion.mvvm.base.BaseViewModel
import com.solmezo.motion.mvvm.model.net.RetrofitClient

class HomeFriendViewModel(application: Application) : BaseViewModel(application) {
    /**
     * 好友列表
     */
    val friendListLiveData: MutableLiveData<Resource<ArrayList<FriendEntity.DataBean>>> = createResourceLiveData()

    fun getFriendList() {
        model.launch(friendListLiveData) {
            RetrofitClient.getInstance().gsonApiService.getFriends()
        }
    }
}
