/*
 * Drives a device with module code "03" and device code "09" in the same way, but only sendCode171
 * and sendCode172 send frames (command "17" with value "1" or "2"). The other sendCode hooks and
 * the session hooks have no body. finishController follows the same sequence as in
 * UserLeagueStrategy: mark the bean as finishing and post it, call exitLivingRoom with the id on
 * the IO dispatcher, and then, only on Resource.SUCCESS, send the "02" frame, mark the bean
 * finished and post again.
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

class UserLivingStrategy : DeviceCommandBase() {
    override fun sendCode161() {

    }

    override fun sendCode171() {
        DeviceManager.getInstance().sendRaw("03", "09", "17", "1")
    }

    override fun sendCode172() {
        DeviceManager.getInstance().sendRaw("03", "09", "17", "2")
    }

    override fun sendCode162() {

    }

    override fun sendCode142() {

    }

    override fun sendCode141() {

    }

    override fun sendCode0E1() {

    }

    override fun sendCode0E2() {

    }

    override fun sendCode04() {

    }

    override fun finishController(
        liveData: MutableLiveData<DeviceStatusManagerBean>,
        deviceStatusManagerBean: DeviceStatusManagerBean,
        id: Long?
    ) {
        // A null id returns at once, leaving the bean and liveData unchanged.
        id ?: return
        BaseModel.getInstance().scope.launch {
            deviceStatusManagerBean.startFinishController(
                DeviceManager.getInstance().getDeviceType()
            )
            liveData.postValue(deviceStatusManagerBean)
            var isSuccess = false
            // Only the success flag leaves this block, so a failed call leaves the bean in its
            // finishing state after a single post.
            withContext(Dispatchers.IO) {
                val map = HashMap<String, Any>()
                map["id"] = id
                isSuccess =
                    RetrofitClient.getDefaultApiService()
                        .exitLivingRoom(BaseModel.getInstance().toRequestBody(map))
                        .onStatus().status == Resource.SUCCESS
            }
            if (isSuccess) {
                // This frame is sent only after the server reports success, so on failure the
                // device receives no closing frame.
                DeviceManager.getInstance().sendRaw("03", "09", "02")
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

    override fun getDeviceCode() = "09"

    override fun getModuleCode() = "03"

    companion object {
        /**
         * This version uses command "01" for the number, where UserLeagueStrategy uses "08"; the
         * string passes through unchanged as the value field.
         */
        fun sendFakeNumber(fakeNumber: String) {
            DeviceManager.getInstance()
                .sendRaw("03", "09", "01", fakeNumber)
        }
    }
}
