/*
 * Sends the current category code and a list of picture URLs to the wardrobe picture-upload
 * endpoint, and reports the request's progress and result through upLoadLiveData.
 */
package com.solmezo.motion.mvvm.viewmodel.electronicWardrobe

import android.app.Application
import com.solmezo.motion.mvvm.base.BaseViewModel
import com.solmezo.motion.mvvm.model.net.RetrofitClient

/**
 * 上传图片viewmodel
 */
class UploadWardrobeViewModel(application: Application):BaseViewModel(application) {
    val upLoadLiveData by lazy { createResourceLiveData<Any>() }

    /**
     * Read inside the request block when the body is built, so it must be set before upLoadPic is
     * called.
     */
    var catgCode = "";

    fun upLoadPic(picUrls:ArrayList<String>){
        model.launchRequest(upLoadLiveData){
            val map = HashMap<String,Any>()
            map["catgCode"] = catgCode
            map["picUrls"] = picUrls
            RetrofitClient.getDefaultApiService().addWardrobePic(model.createRequestBody(map))
        }
    }

}
