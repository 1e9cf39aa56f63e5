/*
 * Runs an album sync to a device. When no materials are selected, it sends task codes straight to
 * the device through DeviceManager. Otherwise it creates an album task on the server from the
 * selected IDs. Each task code is built from sceneCode, mode, the credentials' start and end times
 * and an ID, then hex-encoded after a fixed command header. connect has to run before
 * pingRunnable, because it sets the serverIp that the ping targets, along with the FTP URL.
 */
package com.solmezo.motion.mvvm.viewmodel.artGalleries

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.artgalleries.model.ArtGalleriesMessageBean
import app.util.StringFormatUtils
import app.ble.device.BleCommands
import com.solmezo.motion.entity.Resource
import com.solmezo.motion.entity.electronicWardrobe.WardrobeTaskBean
import com.solmezo.motion.mvvm.base.BaseViewModel
import com.solmezo.motion.mvvm.model.net.RetrofitClient
import com.solmezo.motion.util.device.DeviceManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 艺术馆主界面ViewModel
 *
 * 该类负责管理艺术馆主界面的ViewModel，包括：
 * 1. FTP地址设置
 * 2. 相册任务创建
 * 3. 任务码下发到设备
 * 4. 同步进度跟踪
 * 5. 设备地址可达性检测
 *
 * @param application Application实例，用于初始化AndroidViewModel
 */
class ArtGalleriesViewModel(application: Application) : BaseViewModel(application) {
    var ftpUrl = ""
        private set
    var totalCount: Int = 0
    var doneCount: Int = 0
    var skipCount: Int = 0
    var albumSize: Int = 0
    var frameCount: Int = 0
    var imageWidth: Int = 0
    var retryCount: Int = 0
    var batchCount: Int = 0
    var fileIndex: Int = 0
    var errorCount: Int = 0
    var priority: Int = 0
    var sceneCode: Int = 0
    var categoryId: Int = 0
    val ftpCredentials = ArtGalleriesMessageBean()

    val progress = MutableLiveData<Float>()
    val speed = MutableLiveData<Float>()
    val state = MutableLiveData<Int>()
    /**
     * Both times must be non-empty, because buildFileKey embeds them in the file key sent to the
     * device.
     */
    val hasCredentials: Boolean get() = ftpCredentials.startTime.isNotEmpty() && ftpCredentials.endTime.isNotEmpty()

    /** (已完成数 + 已跳过数) / 总数 */
    val progressRatio: Float get() = ((doneCount + skipCount).toFloat() / totalCount)

    val taskResult: MutableLiveData<Resource<WardrobeTaskBean>> = this.createResourceLiveData()

    var serverIp = ""
        private set
    var localPath = ""
    var remotePath = ""
    var mode = 1

    /**
     * 开始相册任务
     *
     * ID列表为空时直接向设备提交任务码"0"，否则先创建相册任务
     *
     * @param libraryIds 选中的素材ID列表
     */
    fun startAlbumTask(libraryIds: ArrayList<String>) {
        // With nothing selected, the server is skipped and "0" goes into the file key as the ID.
        if (libraryIds.isEmpty()) {
            submitTaskCodes("0")
            return
        }
        createAlbumTask(libraryIds)
    }

    /**
     * 创建相册任务
     *
     * 该方法用于创建相册任务，并提交到服务器
     *
     * @param ids 选中的素材ID列表
     */
    fun createAlbumTask(ids: ArrayList<String>) {
        model.requestResource(taskResult) {
            val map = HashMap<String, Any>()
            // While locked with video disabled, the request body is an empty map. Otherwise each
            // ID string is parsed to Long, so a non-numeric ID throws inside the request block.
            if (ftpCredentials.isLocked && !ftpCredentials.isVideoEnabled) {
                // 锁定且未开启视频时不提交 ids
            } else {
                val idLong = ArrayList<Long>()
                ids.forEach { item ->
                    idLong.add(item.toLong())
                }
                map["ids"] = idLong
            }
            val address = model.createRequestBody(map)
            RetrofitClient.defaultApiService.createAlbumTask(address)
        }
    }

    fun buildFileKey(batchId: String?): String {
        val startTime = ftpCredentials.startTime
        val endTime = ftpCredentials.endTime
        // Parts are joined by underscores with a trailing "_0". For example, sceneCode 2, times
        // "a" and "b", batchId "7" and mode 1 give "2_a_b_7_1_0". A null batchId is rendered as
        // "null".
        return "${sceneCode}_$startTime" + "_$endTime" + "_$batchId"  + "_$mode" + "_0"
    }

    /**
     * 提交任务码到设备
     *
     * 下发两条指令：文件标识和缓存标识，均转为十六进制后拼接在指令头之后
     *
     * @param fakeId 写入文件标识中的ID
     */
    fun submitTaskCodes(fakeId: String) {
        // Both commands go out in one list: first the file key, then the cache key.
        DeviceManager.getInstance().sendCommandList(listOf(
            "030E01" + BleCommands.stringToHex(buildFileKey(fakeId)),
            "030E1B" + BleCommands.stringToHex(ftpCredentials.buildCacheKey())
        ))
    }

    fun connect(ip: String, port: String) {
        serverIp = ip
        ftpUrl = "ftp://$ip:$port/Screensaver/"
    }

    fun formatResolution(w: Int, h: Int): String {
        return "${StringFormatUtils.formatTwoDigits(w)}:${StringFormatUtils.formatTwoDigits(h)}"
    }

    /**
     * 检测设备地址是否可达，ping结果在主线程回调
     */
    inline fun pingRunnable(crossinline runnable: (ping: Boolean) -> Unit) {
        // The ping blocks, so it runs on IO, and the callback is moved back to Main. The lambda is
        // crossinline because it is invoked inside launch.
        viewModelScope.launch(Dispatchers.IO) {
            // 设备类型为1时无需ping，直接视为可达
            if (DeviceManager.getInstance().getDeviceType() == 1) {
                withContext(Dispatchers.Main) { runnable(true) }
                return@launch
            }
            val isSuccess = try {
                // The command sends one packet with a two-second deadline. Exit code 0 means a
                // reply arrived, and any exception counts as unreachable.
                val process = Runtime.getRuntime().exec("ping -c 1 -w 2 $serverIp")
                (process?.waitFor() ?: 1) == 0
            } catch (e: Exception) {
                false
            }
            withContext(Dispatchers.Main) {
                runnable(isSuccess)
            }
        }
    }

}
