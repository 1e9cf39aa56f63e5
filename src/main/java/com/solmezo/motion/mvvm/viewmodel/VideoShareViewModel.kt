/*
 * Keeps the LiveData holders that a video share list screen observes. getVideoShareList packs the
 * search and paging arguments into a map and hands the call to model.request, which delivers the
 * result to videoShareListResult. The other holders are declared here but are not filled by the
 * code in this class.
 */
package com.solmezo.motion.mvvm.viewmodel

import android.app.Application
import com.solmezo.motion.entity.OssTokenBean
import com.solmezo.motion.entity.VideoShareDetailBean
import com.solmezo.motion.mvvm.base.BaseViewModel
import com.solmezo.motion.mvvm.model.net.RetrofitClient
import java.util.HashMap

class VideoShareViewModel(application: Application) : BaseViewModel(application) {
    val ossVideoTokenLiveData by lazy { createResourceLiveData<OssTokenBean>() }
    val ossImgTokenLiveData by lazy { createResourceLiveData<OssTokenBean>() }
    val videoShareUploadResult by lazy { createResourceLiveData<Any>() }
    val videoShareListResult by lazy { createResourceLiveData<List<VideoShareDetailBean>>() }
    val myVideoShareListResult by lazy { createResourceLiveData<List<VideoShareDetailBean>>() }
    val videoDelResultLiveData by lazy { createResourceLiveData<Any>() }

    /**
     * Each call starts a new request into the same holder, so an observer that is collecting pages
     * must add the results itself.
     */
    fun getVideoShareList(keyword: String, pageIndex: Int, pageSize: Int) {
        // Values are boxed as Any because the map holds both the String keyword and the Int paging
        // values.
        val map = HashMap<String, Any>()
        map["keyword"] = keyword
        map["pageIndex"] = pageIndex
        map["pageSize"] = pageSize
        model.request(videoShareListResult) {
            RetrofitClient.instance.gsonApiService.getVideoShareList(map)
        }
    }
}
