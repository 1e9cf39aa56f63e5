/*
 * Tracks the connection state of each device type for the home screen in one
 * DeviceStatusManagerBean, and publishes that same object through statusLiveData after each
 * change. refreshAllStatus and resetStatus walk every entry of deviceStatusList. They mark
 * connected types with status 2 and otherwise fall back to updateStatus, which picks 0 or 1 from
 * saved connect records. While DeviceManager reports a connection, loadConnectedDeviceBtn fetches
 * the latest device task, sets status 3 and builds currentCommand from DeviceControllerFactory.
 * sendCurrentTask needs that command and a taskBean, so it does nothing until a task has been
 * loaded.
 */
package com.solmezo.motion.mvvm.viewmodel.home

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.ble.chain.DeviceCommandBase
import app.ble.chain.MessageDispatcher
import com.ixreno.bluetoothmanager.BleConnectDevice
import com.solmezo.motion.entity.Resource
import com.solmezo.motion.entity.device.DeviceStatusBean
import com.solmezo.motion.entity.device.DeviceStatusManagerBean
import com.solmezo.motion.entity.device.DeviceTaskBean
import com.solmezo.motion.mvvm.base.BaseViewModel
import com.solmezo.motion.mvvm.model.net.RetrofitClient
import com.solmezo.motion.util.device.DeviceManager
import com.solmezo.motion.util.homeDeviceController.DeviceControllerFactory

class HomeDeviceViewModel(application: Application) : BaseViewModel(application) {
    val bleConnectDevice by lazy {
        BleConnectDevice.getInstance()
    }

    //设备管理
    val deviceManagerBean: DeviceStatusManagerBean = DeviceStatusManagerBean()

    //内容数据
    val statusLiveData = MutableLiveData<DeviceStatusManagerBean>()


    /**
     * 最上层的责任链
     */
    val messageDispatcher = MessageDispatcher()

    /**
     * 次层的责任链
     */
    val secondaryDispatcher = MessageDispatcher()

    /**
     * Receives the last-device-task request made in loadConnectedDeviceBtn.
     */
    val taskLiveData: MutableLiveData<Resource<DeviceTaskBean>> = createResourceLiveData()


    /**
     * 缓存的指令类
     */
    var currentCommand: DeviceCommandBase? = null

    /**
     * The short accessors below only forward to fields or to the methods further down, so both
     * naming styles reach the same state.
     */
    fun fixedDispatcher() = messageDispatcher

    fun buttonDispatcher() = secondaryDispatcher

    fun commandSender() = currentCommand

    fun currentStatus() = getCurrentStatus()

    fun defaultStatus() = getPendingStatus()

    fun deviceList() = deviceManagerBean

    /**
     * Indexes deviceArrayList directly, so an index outside its range throws.
     */
    fun deviceAt(index: Int): DeviceStatusBean = deviceManagerBean.deviceArrayList[index]

    fun refreshStatus() = refreshAllStatus()

    // A tip shown on the phone follows a device message, so the statuses are read again, as the
    // screen-toast handler does.
    fun onTipShown() = refreshAllStatus()

    fun notifyChanged() = statusLiveData.postValue(deviceManagerBean)


    /**
     * Sends only when the current status has a taskBean and a command is cached; the task id comes
     * from the taskBean set by loadConnectedDeviceBtn.
     */
    fun sendCurrentTask() {
        val currentStatus = getCurrentStatus()
        currentStatus?.taskBean?.let {
            currentCommand?.sendTask(statusLiveData, deviceManagerBean, it.id)
        }
    }

    /**
     * Keyed by the device type DeviceManager reports as current; returns null when no entry exists
     * for that type.
     */
    fun getCurrentStatus():DeviceStatusBean?{
        return deviceManagerBean.deviceStatusList[DeviceManager.getInstance().getDeviceType()]
    }

    fun getPendingStatus():DeviceStatusBean{
        // The cast makes a missing entry for the pending-connect type throw here instead of
        // yielding null; statusOf behaves the same way.
        return (deviceManagerBean.deviceStatusList[DeviceManager.getInstance().getPendingConnectType()] as DeviceStatusBean)
    }

    fun statusOf(deviceType:Int):DeviceStatusBean{
        return (deviceManagerBean.deviceStatusList[deviceType] as DeviceStatusBean)
    }

    /**
     * 加载全部状态
     */
    fun refreshAllStatus(){
        val deviceStatusList = deviceManagerBean.deviceStatusList
        for (i in 0 until deviceStatusList.size()) {
            val deviceType = deviceStatusList.keyAt(i)
            val deviceStatusBean = deviceStatusList.valueAt(i)
            val deviceManager = DeviceManager.getInstance()
            val localConnect = deviceManager.getDevice(deviceType)
            // Connection state is read from the device DeviceManager holds for this type, not from
            // the stored bean.
            deviceStatusBean.isConnectDevice = localConnect.isConnected
            if (deviceStatusBean.isConnectDevice) {
                // Status codes set in this class: 0 no saved record, 1 saved record but not
                // connected, 2 connected, 3 connected with an active task.
                deviceStatusBean.deviceStatus = 2
                deviceStatusBean.currentDeviceName = deviceManager.deviceName
            }else{
                updateStatus(deviceType)
            }
        }
        // When connected, loadConnectedDeviceBtn posts after its request finishes; if there is no
        // current status entry it returns early and nothing is posted.
        if (DeviceManager.getInstance().isConnected) {
            loadConnectedDeviceBtn()
        }else{
            statusLiveData.postValue(deviceManagerBean)
        }
    }


    /**
     * 重置
     */
    fun resetStatus(){
        getCurrentStatus()?.let {
            it.isNeedRefreshButton = false
        }
        // Clearing the cached command means sendCurrentTask does nothing until a task is loaded
        // again.
        currentCommand = null
        val deviceStatusList = deviceManagerBean.deviceStatusList
        for (i in 0 until deviceStatusList.size()) {
            val deviceType = deviceStatusList.keyAt(i)
            val deviceStatusBean = deviceStatusList.valueAt(i)
            val deviceManager = DeviceManager.getInstance()
            val localConnect = deviceManager.getDevice(deviceType)
            deviceStatusBean.taskBean = null
            // Dropping the last task makes the next loaded task count as new, so
            // isNeedRefreshButton becomes true.
            deviceStatusBean.lastDeviceTaskBean = null
            deviceStatusBean.isConnectDevice = localConnect.isConnected
            if (deviceStatusBean.isConnectDevice) {
                deviceStatusBean.deviceStatus = 2
                deviceStatusBean.currentDeviceName = deviceManager.deviceName
            }else{
                updateStatus(deviceType)
            }
        }
        // Posts right away and never fetches a task, even when connected.
        statusLiveData.postValue(deviceManagerBean)
    }

    /**
     * 获取设备最新的任务，并更新按钮状态
     */
    fun loadConnectedDeviceBtn() {
        // The captured object is the one updated after the response, even if the current device
        // type changes meanwhile.
        val currentStatus = getCurrentStatus() ?: return
        model.launch(taskLiveData) {
            val deviceTaskBeanResource =
                RetrofitClient.getInstance().gsonApiService.getLastDeviceTask().onStatus()
            val deviceTaskBean = deviceTaskBeanResource.data
            deviceTaskBean?.parseType()
            // Only a 200 response whose task state is 1 counts as active; for example, code 200
            // with state 0 takes this branch and clears the command.
            if (deviceTaskBean == null || deviceTaskBeanResource.code != 200 || deviceTaskBean.state != 1) {
                //没有找到设备记录，或者位开始状态
                currentStatus.isNeedRefreshButton = false
                currentCommand = null
            } else {
                // Refresh is needed when there is no previous task or when its type or taskId
                // differ; the same type and taskId as last time gives false.
                currentStatus.isNeedRefreshButton = currentStatus.lastDeviceTaskBean?.let { lastTaskBean ->
                    lastTaskBean.type != deviceTaskBean.type || lastTaskBean.taskId != deviceTaskBean.taskId
                } ?: true
                currentStatus.taskBean = deviceTaskBean
                currentCommand = DeviceControllerFactory.getInstance().getController(deviceTaskBean.type, deviceTaskBean.instructions)
                currentStatus.deviceStatus = 3
                // With prefix "A" and suffix "B" the name becomes "AB15"; with no prefix or no
                // command it becomes empty.
                DeviceManager.getInstance().setDeviceName(currentCommand?.prefix?.let {
                    it + currentCommand?.suffix + "15"
                } ?: "")
            }

            //更新上次任务数据
            currentStatus.lastDeviceTaskBean = deviceTaskBean

            statusLiveData.postValue(deviceManagerBean)

            // The resource is the block's result, handed back to model.launch along with
            // taskLiveData.
            deviceTaskBeanResource
        }
    }

    /**
     * 更新单个数据设备的状态
     */
    fun updateStatus(deviceType: Int){
        val deviceManager = DeviceManager.getInstance()
        val hasRecord = deviceManager.hasSavedConnectMessage(deviceType)
        val deviceStatusBean: DeviceStatusBean = statusOf(deviceType)
        // Without a saved connect message the bean is cleared to status 0; otherwise it gets
        // status 1 with the saved message as history.
        if (!hasRecord){
            deviceStatusBean.deviceStatus = 0
            deviceStatusBean.clearMsg()
        }else{
            deviceStatusBean.deviceStatus = 1
            deviceStatusBean.historyMessage = deviceManager.loadConnectMessage(deviceType)
        }
    }

}
