/*
 * Holds the blood-sugar record loaded from the server, together with the fasting and post-meal
 * readings the user typed. reportDetection builds a message from all three, Base64-encodes it and
 * sends it to the device. saveContent posts selected fields of the record back to the server.
 * saveVisible and the record's isShowSaveBtn track whether the save button is shown.
 */
package com.solmezo.motion.mvvm.viewmodel.blood

import android.app.Application
import app.util.DeviceUtils
import app.util.logInfo
import com.solmezo.motion.entity.blood.BloodCheckMessageBean
import com.solmezo.motion.entity.blood.BloodMessageBean
import com.solmezo.motion.mvvm.base.BaseViewModel
import com.solmezo.motion.mvvm.model.net.RetrofitClient
import com.solmezo.motion.util.device.DeviceManager

class BloodGlucoseDetectionViewModel(application: Application) : BaseViewModel(application) {

    val bloodSugarResult = createResourceLiveData<BloodMessageBean>()

    var bloodMessage: BloodMessageBean? = null

    /**
     * This flag can only change through showSaveBtn and hideSaveBtn.
     */
    var saveVisible = false
        private set

    // 将血糖信息发送到设备
    fun reportDetection() {
        // Nothing is sent until a record is loaded and both inputs are non-empty.
        if (bloodMessage != null && fastingInput.isNotEmpty() && postMealInput.isNotEmpty()) {
            val checkMessage = BloodCheckMessageBean()
            val messageStr =
                checkMessage.loadBaseMessage(bloodMessage!!, fastingInput!!, postMealInput!!)
            logInfo(messageStr, "BloodGlucose")
            val pwd = DeviceUtils.base64Encode(messageStr)
            DeviceManager.instance.sendRaw("02", "06", "08", pwd)
        }
    }

    val saveResult = createResourceLiveData<Any>()

    fun parseBloodMessage() {
        bloodMessage?.parseShowSave()
    }

    fun showSaveBtn() {
        saveVisible = true
    }

    fun hideSaveBtn() {
        // Resets both the ViewModel flag and the flag on the loaded record.
        saveVisible = false
        bloodMessage?.isShowSaveBtn = false
    }

    fun loadBloodSugarInfo() {
        model.launchRequest(
            bloodSugarResult,
            {
                RetrofitClient.instance.gsonApiService.getBloodSugarInfo()
            },
        )
    }

    fun saveContent() {
        // The map is built inside the request block. If bloodMessage is null, or id, diabetesType
        // or fastingBloodSugar is null, the non-null assertions throw there.
        model.launchRequest(saveResult, {
            val json = HashMap<String, Any>()
            json["id"] = bloodMessage!!.id!!
            json["diabetesType"] = bloodMessage!!.diabetesType!!
            json["fastingBloodSugar"] = bloodMessage!!.fastingBloodSugar!!
            var usedDrug = bloodMessage!!.usedDrug
            // usedDrug is only sent when it is present and non-empty.
            if (usedDrug != null && usedDrug.isNotEmpty()) {
                json["usedDrug"] = bloodMessage!!.usedDrug!!
            }
            RetrofitClient.instance.gsonApiService.saveBloodSugarInfo(model.createRequestBody(json))
        })
    }


    /**
     * Both inputs start empty, so reportDetection does nothing until the user fills in each one.
     */
    var fastingInput: String = ""

    var postMealInput: String = ""
}
