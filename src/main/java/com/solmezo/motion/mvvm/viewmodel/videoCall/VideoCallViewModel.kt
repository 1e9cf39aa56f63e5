/*
 * Holds four lazily created resource LiveData streams for video-call data, each filled by
 * model.request from one defaultApiService call made with userId. changeOpenStatus,
 * checkCallAvailability and getVideoCallFriendList put their parameters in a map, convert it with
 * model.toRequestBody and send it with userId. getVideoCallHeadInfo sends userId alone. Because
 * each LiveData is lazy, observers and request methods get the same instance whichever touches it
 * first.
 */
package com.solmezo.motion.mvvm.viewmodel.videoCall

import android.app.Application
import com.solmezo.motion.entity.videoCall.CheckAvailabilityBean
import com.solmezo.motion.entity.videoCall.VideoCallFriendBean
import com.solmezo.motion.entity.videoCall.VideoCallHeadBean
import com.solmezo.motion.mvvm.base.BaseViewModel
import com.solmezo.motion.mvvm.model.net.RetrofitClient

class VideoCallViewModel(application: Application) : BaseViewModel(application) {

    val videoCallHeadLiveData by lazy {
        createResourceLiveData<VideoCallHeadBean>()
    }

    val videoCallListLiveData by lazy {
        createResourceLiveData<ArrayList<VideoCallFriendBean>>()
    }

    val changeOpenStatusLiveData by lazy {
        createResourceLiveData<Any>()
    }

    val checkCallAvailabilityLiveData by lazy {
        createResourceLiveData<CheckAvailabilityBean>()
    }

    /**
     * friendId and videoSwitch are both sent as strings, and the result is typed Any in
     * changeOpenStatusLiveData.
     */
    fun changeOpenStatus(friendId:String,videoSwitch:String){
        val paramsMap = HashMap<String, Any>()
        paramsMap["friendId"] = friendId
        paramsMap["videoSwitch"] = videoSwitch
        model.request(changeOpenStatusLiveData) { RetrofitClient.defaultApiService.changeVideoSwitch(userId,model.toRequestBody(paramsMap)) }
    }

    fun checkCallAvailability(friendId: String){
        val paramsMap = HashMap<String, Any>()
        paramsMap["friendId"] = friendId
        model.request(checkCallAvailabilityLiveData) { RetrofitClient.defaultApiService.checkVideoCallAvailability(userId,model.toRequestBody(paramsMap)) }
    }

    /**
     * page and pageSize go into the map as Int values, so the body carries numbers, not strings
     * like the other methods.
     */
    fun getVideoCallFriendList(page: Int, pageSize: Int) {
        val paramsMap = HashMap<String, Any>()
        paramsMap["page"] = page
        paramsMap["pageSize"] = pageSize
        model.request(videoCallListLiveData) { RetrofitClient.defaultApiService.getVideoCallFriends(userId,model.toRequestBody(paramsMap)) }
    }

    /**
     * Builds no request body and sends userId alone.
     */
    fun getVideoCallHeadInfo() {
        model.request(videoCallHeadLiveData) { RetrofitClient.defaultApiService.getVideoCallEquipment(userId) }
    }
}
