/*
 * Same flow as CoachLeagueStrategy, but under sub code "07". Each option override passes "03",
 * "07", an option code and a value to DeviceManager.sendRaw. finishController first posts the bean
 * as finishing, then asks the server to exit the coach room on Dispatchers.IO. Only after a
 * Resource.SUCCESS status does it send the closing command, complete the bean and post it a second
 * time.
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

class CoachPrivateStrategy : DeviceCommandBase() {

    override fun getDeviceType() = "03"

    override fun getSubCode() = "07"

    /**
     * Unlike CoachLeagueStrategy, this strategy also overrides option "07", with values "1" and
     * "2".
     */
    override fun sendOption071() {
        DeviceManager.getInstance().sendRaw("03","07","07","1")
    }

    override fun sendOption072() {
        DeviceManager.getInstance().sendRaw("03","07","07","2")
    }

    override fun sendOption171() {
        DeviceManager.getInstance().sendRaw("03","07","17","1")
    }

    override fun sendOption161() {
        DeviceManager.getInstance().sendRaw("03","07","16","1")

    }

    override fun sendOption142() {
        DeviceManager.getInstance().sendRaw("03","07","14","2")
    }

    override fun sendOption0E1() {
        DeviceManager.getInstance().sendRaw("03","07","0E","1")
    }

    override fun sendOption0E2() {
        DeviceManager.getInstance().sendRaw("03","07","0E","2")
    }

    override fun sendOption141() {
        DeviceManager.getInstance().sendRaw("03","07","14","1")
    }

    override fun sendOption172() {
        DeviceManager.getInstance().sendRaw("03","07","17","2")
    }

    override fun sendOption162() {
        DeviceManager.getInstance().sendRaw("03","07","16","2")
    }

    override fun finishController(liveData: MutableLiveData<DeviceStatusManagerBean>, deviceStatusManagerBean: DeviceStatusManagerBean, id: Long?) {
        // Without an id no request is made, and the bean and LiveData are left untouched.
        id?: return
        BaseModel.getInstance().scope.launch {
            deviceStatusManagerBean.startFinishController(DeviceManager.getInstance().getDeviceType())
            liveData.postValue(deviceStatusManagerBean)
            // The id is sent as the only field of the request body, and the result is reduced to a
            // Boolean that compares the status with Resource.SUCCESS.
            val isSuccess = withContext(Dispatchers.IO) {
                val map = hashMapOf<String, Any>()
                map["id"] = id
                val resource = RetrofitClient.defaultApiService.exitCoachRoom(BaseModel.getInstance().toRequestBody(map))
                resource.onStatus().status == Resource.SUCCESS
            }
            if (isSuccess) {
                DeviceManager.getInstance().run {
                    // The "02" command goes out before finishController updates the bean, so the
                    // device is told first and observers see completion second.
                    sendRaw("03", "07", "02")
                    deviceStatusManagerBean.finishController(deviceType)
                    liveData.postValue(deviceStatusManagerBean)
                }
            }
        }
    }

    companion object {
        /**
         * Companion function that sends option "01" with the given string as its value.
         */
        fun sendFakeNumber(fakeNumber: String) {
            DeviceManager.getInstance().sendRaw("03", "07", "01", fakeNumber)
        }
    }
}
