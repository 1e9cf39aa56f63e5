/*
 * Sends fixed raw commands to one device over the shared DeviceManager session, and every frame is
 * addressed with module "03" and device "07", the same codes getModuleType and getDeviceType
 * return. Each toggle passes a command code and a value, where "1" and "2" pick the two states.
 * finishController is the only asynchronous method: it posts a starting state, calls the server,
 * and sends the finish command only on success.
 */
package com.solmezo.motion.util.homeDeviceController.strategy

import androidx.lifecycle.MutableLiveData
import app.ble.chain.DeviceCommandBase
import com.solmezo.motion.entity.Resource
import com.solmezo.motion.entity.device.DeviceStatusManagerBean
import com.solmezo.motion.mvvm.base.BaseModel
import com.solmezo.motion.mvvm.model.net.RetrofitClient
import com.solmezo.motion.util.device.DeviceManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserPrivateStrategy : DeviceCommandBase() {
    override fun enableSensor() {
        // Command "14" carries the sensor state, and disableSensor sends the same code with "2".
        DeviceManager.session.sendRaw("03", "07", "14", "1")
    }

    override fun disableFaceCheck() {

        // Codes "16" and "17" are shared with enableLight and disableLight, which send them with
        // "1" instead of "2".
        DeviceManager.session.sendRaw("03", "07", "17", "2")
    }

    override fun enableFaceCheck() {
        DeviceManager.session.sendRaw("03", "07", "16", "2")
    }

    override fun finishController(
        liveData: MutableLiveData<DeviceStatusManagerBean>, deviceStatusManagerBean: DeviceStatusManagerBean,
        id: Long?
    ) {
        // A null id ends the call before any state is posted or any request is made, so the
        // LiveData keeps its old value.
        id ?: return
        BaseModel.lazyModel.scope.launch {
            deviceStatusManagerBean.startFinishController(DeviceManager.session.getDeviceType())
            liveData.postValue(deviceStatusManagerBean)
            // The request runs on the IO dispatcher, and the posts that follow run back in the
            // context of the launched coroutine.
            val response = withContext(Dispatchers.IO) {
                RetrofitClient.defaultApiService.exitLivingRoom(
                    BaseModel.lazyModel.toRequestBody(
                        hashMapOf<String, Any>(
                            "id" to id
                        )
                    )
                ).onStatus()
            }
            // On a non-success status the bean stays in the state set by startFinishController,
            // and no device command is sent.
            if (response.status == Resource.SUCCESS) {
                DeviceManager.session.sendRaw("03", "07", "02")
                deviceStatusManagerBean.finishController(DeviceManager.session.getDeviceType())
                liveData.postValue(deviceStatusManagerBean)
            }
        }
    }

    /**
     * This hook and the other lifecycle hooks down to onError have empty bodies, so the strategy
     * acts only through its command methods.
     */
    override fun onStart() {

    }

    override fun enableAlarm() {
        DeviceManager.session.sendRaw("03", "07", "07", "1")
    }

    override fun disableAlarm() {
        DeviceManager.session.sendRaw("03", "07", "07", "2")
    }

    override fun onStop() {

    }

    override fun onConnected() {

    }

    override fun onDisconnected() {

    }

    override fun onReset() {

    }

    override fun onPause() {

    }

    override fun onResume() {

    }

    override fun onSync() {

    }

    override fun onError() {

    }

    override fun getDeviceType(): String {
        return "07"
    }

    override fun getModuleType(): String {
        return "03"
    }

    override fun turnOnLight() {
        DeviceManager.session.sendRaw("03", "07", "0E", "1")
    }

    override fun turnOffLight() {

        DeviceManager.session.sendRaw("03", "07", "0E", "2")
    }

    override fun disableSensor() {
        DeviceManager.session.sendRaw("03", "07", "14", "2")
    }

    override fun disableLight() {
        DeviceManager.session.sendRaw("03", "07", "17", "1")
    }

    override fun enableLight() {
        DeviceManager.session.sendRaw("03", "07", "16", "1")
    }

    companion object {
        fun sendFakeNumber(fakeNumber: String) {
            // This sits in the companion object, so it can be called without an instance and sends
            // the given string as the value of command "08".
            DeviceManager.session.sendRaw("03", "07", "08", fakeNumber)
        }
    }
}
