/*
 * Drives a health data list screen by starting one server call per method through the model's
 * request, each paired with its own LiveData. Chart requests send a parameter map built into a
 * request body, the detail request takes a record id, and the abnormal-data calls take no
 * arguments.
 */
package com.solmezo.motion.mvvm.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.solmezo.motion.entity.Resource
import com.solmezo.motion.entity.blood.BloodChatBean
import com.solmezo.motion.entity.userdata.BodyLineChartBean
import com.solmezo.motion.entity.userdata.HealthyDetailBean
import com.solmezo.motion.mvvm.base.BaseViewModel
import com.solmezo.motion.mvvm.model.net.RetrofitClient

class HealthyDataListViewModel(application: Application) : BaseViewModel(application) {

    val bodyLineChartResult: MutableLiveData<Resource<BodyLineChartBean>> = createResourceLiveData()
    val healthyDetailResult: MutableLiveData<Resource<HealthyDetailBean>> = createResourceLiveData()
    /**
     * Separate from healthyDetailResult although both carry HealthyDetailBean, so abnormal-detail
     * responses and ordinary detail responses never share one LiveData.
     */
    val healthyErrorResult: MutableLiveData<Resource<HealthyDetailBean>> = createResourceLiveData()
    /**
     * Private, so only code inside this class can observe the delete outcome.
     */
    private val deleteResult: MutableLiveData<Resource<Any>> = createResourceLiveData()
    val saveResult: MutableLiveData<Resource<Any>> = createResourceLiveData()

    val bloodChatResult: MutableLiveData<Resource<BloodChatBean>> = createResourceLiveData()

    /**
     * Blood sugar data goes into bloodChatResult; the map is wrapped by createRequestBody, just as
     * in getBodyLineChartData.
     */
    fun getBodyBloodChatData(params: HashMap<String, Any>) {
        getModel().request(bloodChatResult) {
            RetrofitClient.getInstance().gsonApiService.getBloodSugarDatas(
                getModel().createRequestBody(params)
            )
        }
    }

    fun getBodyLineChartData(params: HashMap<String, Any>) {
        getModel().request(bodyLineChartResult) {
            RetrofitClient.getInstance().gsonApiService.getBodyFatDatas(
                getModel().createRequestBody(params)
            )
        }
    }

    /**
     * Takes the id directly as the call argument, with no request body.
     */
    fun getHealthyDataDetail(id: String) {
        getModel().request(healthyDetailResult) {
            RetrofitClient.getInstance().gsonApiService.getBodyFatData(id)
        }
    }

    fun getHealthyErrorData() {
        getModel().request(healthyErrorResult) {
            RetrofitClient.getInstance().gsonApiService.getBodyFatAbnormalDetail()
        }
    }

    fun deleteHealthyData() {
        getModel().request(deleteResult) {
            RetrofitClient.getInstance().gsonApiService.deleteBodyFatAbnormal()
        }
    }

    fun saveHealthyData() {
        getModel().request(saveResult) {
            RetrofitClient.getInstance().gsonApiService.getBodyFatAbnormalStatus()
        }
    }
}
