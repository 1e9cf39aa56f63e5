/*
 * Backs the wardrobe screen: it loads the wardrobe category tree, tracks a selection mode and the
 * clothes picked in it, and deletes or moves those clothes through server requests while sending
 * raw device commands. It also opens the wardrobe by creating a server task and passing its fakeId
 * to the device, and it polls the device's last task. Every selection helper only takes effect
 * while mode is 1, and deleteClothes and moveClothes read selectedBeans when their request block
 * runs. The status field is shared by openWardrobe and checkDeviceStatus, and both publish it
 * through statusLiveData.
 */
package com.solmezo.motion.mvvm.viewmodel.electronicWardrobe

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.ToastUtils
import com.solmezo.motion.MyApplication
import com.solmezo.motion.R
import com.solmezo.motion.entity.Resource
import com.solmezo.motion.entity.electronicWardrobe.WardInstructionBean
import com.solmezo.motion.entity.electronicWardrobe.WardrobeBean
import com.solmezo.motion.entity.electronicWardrobe.WardrobeClassifyBean
import com.solmezo.motion.mvvm.base.BaseViewModel
import com.solmezo.motion.mvvm.model.net.RetrofitClient
import com.solmezo.motion.util.device.DeviceManager

import app.device.command.DeviceCommand12
import app.util.showUtilsToast

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ElectronicWardrobeViewModel(application: Application) : BaseViewModel(application) {
    companion object {
    }

    val classifyLiveData: MutableLiveData<Resource<ArrayList<WardrobeClassifyBean>>> by lazy {
        createResourceLiveData()
    }

    val selectModeLiveData: MutableLiveData<Int> by lazy {
        MutableLiveData()
    }

    /**
     * The setter posts every new value to selectModeLiveData, so observers see mode changes even
     * when the setter is called off the main thread.
     */
    var mode: Int = 0
        set(value) {
            field = value
            selectModeLiveData.postValue(value)
        }

    var isEditing: Boolean = false
    var isRefreshing: Boolean = false

    var classifyList: ArrayList<WardrobeClassifyBean>? = null

    fun loadClassify() {
        model.launchRequest(classifyLiveData) {
            RetrofitClient.getInstance().gsonApiService.getWardrobeClassifyTree("A01")
        }
    }

    var classifyCallback:((WardrobeClassifyBean?)->Unit)? = null

    /**
     * 执行衣柜任务
     */
    var canOpenWardrobe = false
    /**
     * Refuses with a toast when canOpenWardrobe is false; otherwise it does the network call on IO
     * and then handles the result back in viewModelScope.
     */
    fun openWardrobe(openAfterInvoke: (() -> Unit)?) {
        if (!canOpenWardrobe) {
            ToastUtils.showShort(MyApplication.getInstance().resources.getString(R.string.dev_cannot_open_wardrobe_tip))
            return
        }
        viewModelScope.launch {
            var isOk = false
            var message = ""
            withContext(Dispatchers.IO) {
                // If the request throws or returns null, the block ends with isOk false and
                // message empty, so neither the callback nor a toast runs.
                val info = try {
                    RetrofitClient.getInstance().gsonApiService.createWardrobeTask()
                } catch (e: Exception) {
                    null
                } ?: return@withContext
                info.onStatus()
                // On success status becomes 4, the same value checkDeviceStatus gives for an
                // active task of type 1000. A 403 keeps its server message for the toast, and any
                // other code stays silent.
                if (info.code == 200 && info.data != null) {
                    status = 4
                    DeviceCommand12.sendFakeId(info.data!!.fakeId)
                    isOk = true
                } else if (info.code == 403) {
                    message = info.message
                }
            }
            if (isOk) {
                openAfterInvoke?.invoke()
            } else if (message.isNotEmpty()) {
                showUtilsToast(message)
            }
            // The status is posted on every path, so after a failure observers get the previous
            // value again.
            statusLiveData.postValue(status)
        }
    }

    val deleteClothesLiveData: MutableLiveData<Resource<Any>> by lazy {
        createResourceLiveData()
    }

    val needRefreshNotify: MutableLiveData<Int> by lazy {
        MutableLiveData()
    }

    val moveClothesLiveData: MutableLiveData<Resource<Any>> by lazy {
        createResourceLiveData()
    }

    var catgCode: String = ""

    /**
     * 选中的衣物,没有就加上，有了就不加，取消就移除
     */
    val selectedBeans = ArrayList<WardrobeBean>()

    var catgName: String = ""

    var catgId: String = ""

    fun clearSelectedBeans() {
        selectedBeans.clear()
    }

    fun removeSelectedBean(bean: WardrobeBean) {
        // The remove and add helpers ignore calls unless mode is 1.
        if (mode != 1) return

        selectedBeans.remove(bean)
    }

    fun addSelectedBean(bean: WardrobeBean) {
        if (mode != 1) return

        // Duplicates are judged by WardrobeBean equality, so an equal bean is never added twice.
        if (!selectedBeans.contains(bean)) {
            selectedBeans.add(bean)
        }
    }

    fun addSelectedBeans(list: ArrayList<WardrobeBean>) {
        if (mode != 1) return

        list.forEach {
            if (!selectedBeans.contains(it)) {
                selectedBeans.add(it)
            }
        }
    }

    fun deleteClothes(firstId: String, secondId: String) {
        model.launchRequest(deleteClothesLiveData, {
            // The device is told first with type 2, which gives command code 20 or 21, and the
            // current selection. Only then are the selected ids sent to the server as picIds.
            sendInstruction(WardInstructionBean.create(firstId, secondId, 2, selectedBeans))
            val resultList = selectedBeans.map { it.id }
            val params = hashMapOf<String, Any>()
            params["picIds"] = resultList
            //执行
            RetrofitClient.getInstance().gsonApiService.deleteWardrobePic(
                model.createRequestBody(
                    params
                )
            )
        })
    }

    /**
     * The catgCode parameter shadows the property of the same name, and the request uses the
     * parameter.
     */
    fun moveClothes(catgCode: String) {
        model.launchRequest(moveClothesLiveData, {
            var resultList = selectedBeans.map { it.id }
            val params = hashMapOf<String, Any>()
            params["picIds"] = resultList
            params["catgCode"] = catgCode
            //执行
            RetrofitClient.getInstance().gsonApiService.moveWardrobePic(
                model.createRequestBody(
                    params
                )
            )
        })
    }

    fun sendWardCommand(type: Int, firstId: String, secondId: String) {
        // The payload is firstId, secondId and -1 joined by underscores, e.g. "A01A04", "B2" gives
        // "A01A04_B2_-1".
        val stringBuilder = StringBuilder(firstId)
        stringBuilder.append("_$secondId")
        stringBuilder.append("_-1")
        if (firstId == "A01A04") {
            DeviceManager.getInstance()
                .sendRaw("03", "12", getCommandCode(type, firstId), stringBuilder.toString())
        } else {
            DeviceManager.getInstance()
                .sendRaw("03", "12", getCommandCode(type, firstId), stringBuilder.toString())
        }
    }

    /**
     * Type 2 maps to "21" for "A01A04" and "20" otherwise. Any other type maps to "1F" for
     * "A01A04" and "1E" otherwise.
     */
    fun getCommandCode(type: Int, firstId: String): String {
        return if (type == 2) {
            if (firstId == "A01A04") {
                "21"
            } else {
                "20"
            }
        } else {
            if (firstId == "A01A04") {
                "1F"
            } else {
                "1E"
            }
        }
    }

    /**
     * With no clothes list the "-1" form from sendWardCommand is sent; otherwise the clothes ids
     * are appended.
     */
    fun sendInstruction(bean: WardInstructionBean) {
        if (bean.clothesBean == null) {
            sendWardCommand(
                bean.type,
                bean.firstId,
                bean.secondId
            )
        } else {
            sendInstructionWithClothes(
                bean.type,
                bean.firstId,
                bean.secondId,
                bean.clothesBean!!
            )
        }
    }

    fun sendInstructionWithClothes(
        type: Int,
        firstId: String,
        secondId: String,
        clothes: ArrayList<WardrobeBean>
    ) {
        // Ids are appended in list order, e.g. ids 7 and 9 give "first_second_7_9". An empty list
        // gives just "first_second".
        val stringBuilder = StringBuilder(firstId)
        stringBuilder.append("_$secondId")
        clothes.forEach { 
            stringBuilder.append("_${it.id}")
        }

        if (firstId == "A01A04") {
            DeviceManager.getInstance()
                .sendRaw("03", "12", getCommandCode(type, firstId), stringBuilder.toString())
        } else {
            DeviceManager.getInstance()
                .sendRaw("03", "12", getCommandCode(type, firstId), stringBuilder.toString())
        }
    }

    /**
     * 查询设备的工作状态
     */
    val statusLiveData: MutableLiveData<Int> = MutableLiveData()
    /**
     * Starts at 1, which checkDeviceStatus also uses for a disconnected device. 2 means no active
     * task or a failed query, 3 an active task of another type, and 4 an active type-1000 task.
     */
    var status = 1
    fun checkDeviceStatus() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // When the device is disconnected the server is not queried at all.
                if (!DeviceManager.getInstance().isConnected) {
                    status = 1
                    statusLiveData.postValue(status)
                    return@withContext
                }
                val response = try {
                    RetrofitClient.getInstance().gsonApiService.getLastDeviceTask().onStatus()
                } catch (e: Exception) {
                    null
                }
                val bean = response?.data
                bean?.parseType()
                // A missing bean, a thrown call or a non-200 code all give 2. For example, state 1
                // with type 1000 gives 4, and state 1 with type 5 gives 3.
                status = if (bean != null && response?.code == 200) {
                    if (bean.state == 1) {
                        if (bean.type == 1000) {
                            4
                        } else {
                            3
                        }
                    } else {
                        2
                    }
                } else {
                    2
                }
                statusLiveData.postValue(status)
            }
        }
    }
}
