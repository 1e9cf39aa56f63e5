/*
 * Keeps the LiveData holders that a video share edit screen observes: upload tokens, video share
 * lists and delete results. The two getters here fill only the token holders, each through
 * model.request with a call to the gsonApiService uploadOss endpoint. Each holder is created on
 * first access.
 */
package com.solmezo.motion.mvvm.viewmodel

import android.app.Application
import com.solmezo.motion.entity.OssParam
import com.solmezo.motion.entity.OssTokenBean
import com.solmezo.motion.entity.VideoShareDetailBean
import com.solmezo.motion.mvvm.base.BaseViewModel
import com.solmezo.motion.mvvm.model.net.RetrofitClient

class VideoShareEditViewModel(application: Application) : BaseViewModel(application) {
    val ossVideoTokenLiveData by lazy { createResourceLiveData<OssTokenBean>() }
    val ossImgTokenLiveData by lazy { createResourceLiveData<OssTokenBean>() }
    val videoShareListResult by lazy { createResourceLiveData<List<VideoShareDetailBean>>() }
    val myVideoShareListResult by lazy { createResourceLiveData<List<VideoShareDetailBean>>() }
    val videoDelResultLiveData by lazy { createResourceLiveData<Any>() }

    /**
     * Sends the same uploadOss request as getVideoOssToken; the only difference is the holder that
     * gets the result, so observers tell image tokens from video tokens by which LiveData fires.
     */
    fun getImgOssToken(fileType: String) {
        model.request(ossImgTokenLiveData) {
            RetrofitClient.instance.gsonApiService.uploadOss(OssParam(fileType))
        }
    }

    fun getVideoOssToken(fileType: String) {
        model.request(ossVideoTokenLiveData) {
            RetrofitClient.instance.gsonApiService.uploadOss(OssParam(fileType))
        }
    }

}
