/*
 * Drives a device with module code "03" and device code "08" by turning DeviceCommandBase hooks
 * into raw frames sent through the DeviceManager singleton. Most sendCode overrides send a command
 * code plus a value of "1" or "2", while sendCode04 sends the code alone. finishController is the
 * one path that combines network and device: it marks the bean as finishing, asks the server to
 * exit, and sends the closing frame only after a successful reply. The session hooks have no body
 * in this class.
 */
package com.solmezo.motion.util.homeDeviceController.strategy

import androidx.lifecycle.MutableLiveData
import com.solmezo.motion.entity.Resource
import com.solmezo.motion.entity.device.DeviceStatusManagerBean
import com.solmezo.motion.mvvm.base.BaseModel
import com.solmezo.motion.mvvm.model.net.RetrofitClient
import com.solmezo.motion.util.device.DeviceManager
import app.ble.chain.DeviceCommandBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserLeagueStrategy : DeviceCommandBase() {
    /**
     * The first two arguments repeat getModuleCode and getDeviceCode, the third is the command
     * code and the fourth the value, for example "16" with "2" here and "16" with "1" in
     * sendCode161.
     */
    override fun sendCode162() {
        DeviceManager.getInstance().sendRaw("03", "08", "16", "2")
    }

    override fun sendCode142() {
        DeviceManager.getInstance().sendRaw("03", "08", "14", "2")
    }

    override fun sendCode141() {
        DeviceManager.getInstance().sendRaw("03", "08", "14", "1")
    }

    override fun sendCode161() {
        DeviceManager.getInstance().sendRaw("03", "08", "16", "1")
    }

    override fun sendCode171() {
        DeviceManager.getInstance().sendRaw("03", "08", "17", "1")
    }

    override fun sendCode172() {
        DeviceManager.getInstance().sendRaw("03", "08", "17", "2")
    }

    override fun sendCode0E1() {
        DeviceManager.getInstance().sendRaw("03", "08", "0E", "1")
    }

    override fun sendCode0E2() {
        DeviceManager.getInstance().sendRaw("03", "08", "0E", "2")
    }

    override fun sendCode04() {
        DeviceManager.getInstance().sendRaw("03", "08", "04")
    }


    /**
     * A null id returns before anything is launched, so neither the bean nor liveData changes.
     */
    override fun finishController(
        liveData: MutableLiveData<DeviceStatusManagerBean>,
        deviceStatusManagerBean: DeviceStatusManagerBean,
        id: Long?
    ) {
        id ?: return
        BaseModel.getInstance().scope.launch {
            deviceStatusManagerBean.startFinishController(
                DeviceManager.getInstance().getDeviceType()
            )
            // postValue can be called from any thread, and observers see the finishing state
            // before the request runs.
            liveData.postValue(deviceStatusManagerBean)
            var isSuccess = false
            // The request runs on the IO dispatcher, and only its success flag crosses back; any
            // status other than Resource.SUCCESS leaves isSuccess false.
            withContext(Dispatchers.IO) {
                val map = HashMap<String, Any>()
                map["id"] = id
                isSuccess =
                    RetrofitClient.getDefaultApiService()
                        .exitLivingRoom(BaseModel.getInstance().toRequestBody(map))
                        .onStatus().status == Resource.SUCCESS
            }
            // On failure the bean keeps the state set by startFinishController, and no second
            // value is posted.
            if (isSuccess) {
                DeviceManager.getInstance().sendRaw("03", "08", "02")
                deviceStatusManagerBean.finishController(
                    DeviceManager.getInstance().getDeviceType()
                )
                liveData.postValue(deviceStatusManagerBean)
            }
        }
    }

    override fun startSession() {
    }

    override fun stopSession() {
    }

    override fun pauseSession() {
    }

    override fun resumeSession() {
    }

    override fun resetSession() {
    }

    override fun restartSession() {
    }

    override fun skipSession() {
    }

    override fun lockSession() {
    }

    override fun unlockSession() {
    }

    override fun syncSession() {
    }

    override fun getDeviceCode() = "08"

    override fun getModuleCode() = "03"

    companion object {
        /**
         * Sends command "08" with the caller's string as the value field.
         */
        fun sendFakeNumber(fakeNumber: String) {
            DeviceManager.getInstance()
                .sendRaw("03", "08", "08", fakeNumber)
        }

        fun sendCancel() {
            DeviceManager.getInstance().sendRaw("03", "08", "09")
        }
    }
}
