/*
 * Submits a share entry: addShare wraps the given parameter map in a request body through the
 * model and sends it with addBroadcast, pairing the call with addShareResult, the LiveData the
 * screen observes.
 */
package com.solmezo.motion.mvvm.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.solmezo.motion.entity.Resource
import com.solmezo.motion.mvvm.base.BaseViewModel
import com.solmezo.motion.mvvm.model.net.RetrofitClient

class HomeShareViewModel(application: Application) : BaseViewModel(application) {

    val addShareResult: MutableLiveData<Resource<Any>> = createResourceLiveData()

    fun addShare(params: HashMap<String, Any>) {
        getModel().request(addShareResult) {
            RetrofitClient.getInstance().gsonApiService.addBroadcast(
                getModel().createRequestBody(params)
            )
        }
    }


}
