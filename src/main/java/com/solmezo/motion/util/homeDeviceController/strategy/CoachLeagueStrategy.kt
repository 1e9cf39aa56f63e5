/*
 * Sends raw commands for device type "03" with sub code "08" through the DeviceManager singleton,
 * and each option override fixes the last two sendRaw fields. finishController posts the bean in
 * its finishing state and calls exitCoachRoom on Dispatchers.IO. Only when the returned status
 * equals Resource.SUCCESS does it send the closing command, complete the bean and post it again.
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

class CoachLeagueStrategy : DeviceCommandBase() {

    override fun getDeviceType() = "03"

    override fun getSubCode() = "08"

    /**
     * Each sendOption override repeats the "03"/"08" prefix from getDeviceType and getSubCode,
     * then adds the option code and value that appear in the method name.
     */
    override fun sendOption0E1() {
        DeviceManager.getInstance().sendRaw("03","08","0E","1")
    }

    override fun sendOption0E2() {
        DeviceManager.getInstance().sendRaw("03","08","0E","2")
    }

    override fun sendOption171() {
        DeviceManager.getInstance().sendRaw("03","08","17","1")
    }

    override fun sendOption161() {
        DeviceManager.getInstance().sendRaw("03","08","16","1")
    }

    override fun sendOption142() {
        DeviceManager.getInstance().sendRaw("03","08","14","2")
    }

    override fun sendOption141() {
        DeviceManager.getInstance().sendRaw("03","08","14","1")
    }

    override fun sendOption172() {
        DeviceManager.getInstance().sendRaw("03","08","17","2")

    }

    override fun sendOption162() {
        DeviceManager.getInstance().sendRaw("03","08","16","2")
    }

    override fun finishController(liveData: MutableLiveData<DeviceStatusManagerBean>, deviceStatusManagerBean: DeviceStatusManagerBean, id: Long?) {
        // A null id returns before anything is posted or sent.
        id?: return
        BaseModel.getInstance().scope.launch {
            deviceStatusManagerBean.startFinishController(DeviceManager.getInstance().getDeviceType())
            liveData.postValue(deviceStatusManagerBean)
            // If the status is not SUCCESS, nothing more is sent or posted, so observers keep the
            // state set by startFinishController.
            val isSuccess = withContext(Dispatchers.IO) {
                val map = hashMapOf<String, Any>()
                map["id"] = id
                val resource = RetrofitClient.defaultApiService.exitCoachRoom(BaseModel.getInstance().toRequestBody(map))
                resource.onStatus().status == Resource.SUCCESS
            }
            if (isSuccess) {
                DeviceManager.getInstance().run {
                    // The same bean instance is posted both times, so LiveData may deliver only
                    // the final state if the second post arrives before the first is dispatched.
                    sendRaw("03", "08", "02")
                    deviceStatusManagerBean.finishController(deviceType)
                    liveData.postValue(deviceStatusManagerBean)
                }
            }
        }
    }

    companion object {
        /**
         * Needs no instance; sends option "01" with the caller's string as its value.
         */
        fun sendFakeNumber(fakeNumber: String) {
            DeviceManager.getInstance().sendRaw("03", "08", "01", fakeNumber)
        }
    }
}
