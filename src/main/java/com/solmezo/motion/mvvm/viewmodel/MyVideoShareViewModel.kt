/*
 * Starts network calls through the model's launchRequest and keeps each result in a lazily created
 * LiveData of Resource values, which callers observe through the getters. Deleting a share and
 * loading the user's own shares each build a parameter map for the gson API service. launchRequest
 * is given the target LiveData and the service call.
 */
package com.solmezo.motion.mvvm.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.solmezo.motion.entity.OssTokenBean
import com.solmezo.motion.entity.Resource
import com.solmezo.motion.entity.VideoShareDetailBean
import com.solmezo.motion.mvvm.base.BaseViewModel
import com.solmezo.motion.mvvm.model.net.RetrofitClient

class MyVideoShareViewModel(application: Application) : BaseViewModel(application) {

    private val _ossVideoTokenLiveData by lazy {
        createResourceLiveData<OssTokenBean>()
    }
    private val _ossImgTokenLiveData by lazy {
        createResourceLiveData<OssTokenBean>()
    }
    private val _videoShareUploadResult by lazy {
        createResourceLiveData<Any>()
    }
    private val _videoShareListResult by lazy {
        createResourceLiveData<List<VideoShareDetailBean>>()
    }
    private val _myVideoShareListResult by lazy {
        createResourceLiveData<List<VideoShareDetailBean>>()
    }
    private val _videoDelResultLiveData by lazy {
        createResourceLiveData<Any>()
    }

    fun deleteVideoShare(detailBean: VideoShareDetailBean) {
        val param = HashMap<String, Any>()
        // The id goes in as a one-element list under "ids", so one share is deleted per call.
        param["ids"] = arrayListOf(detailBean.id)
        model.launchRequest(getVideoDelResultLiveData()) {
            RetrofitClient.getInstance().gsonApiService.deleteVideoShare(param)
        }
    }

    fun loadMyVideoShareList(pageIndex: Int, pageSize: Int) {
        val param = HashMap<String, Any>()
        // Both paging values go into the map as given, with no range check.
        param["pageIndex"] = pageIndex
        param["pageSize"] = pageSize
        model.launchRequest(getMyVideoShareListResult()) {
            RetrofitClient.getInstance().gsonApiService.getMyVideoShares(param)
        }
    }

    /**
     * Callers observe this to receive each loaded page.
     */
    fun getMyVideoShareListResult(): MutableLiveData<Resource<List<VideoShareDetailBean>>> {
        return _myVideoShareListResult
    }


    fun getVideoDelResultLiveData(): MutableLiveData<Resource<Any>> {
        return _videoDelResultLiveData
    }
}
