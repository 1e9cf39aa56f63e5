package com.solmezo.motion.mvvm.ui.activity.artGalleries

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.ble.device.BleCommands
import app.ble.device.StringCallback
import app.config.PatternRegistry
import app.util.setOnDebouncedClickListener
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.common.FtpOption
import com.arialyy.aria.core.task.UploadTask
import com.blankj.utilcode.util.ToastUtils
import com.solmezo.motion.R
import com.solmezo.motion.databinding.ActivityArtGalleriesBinding
import com.solmezo.motion.entity.electronicWardrobe.WardrobeTaskBean
import com.solmezo.motion.mvvm.base.BaseMVVMActivity
import com.solmezo.motion.mvvm.model.data.ResourceCallBack
import com.solmezo.motion.mvvm.ui.dialog.AlbumProgressDialog
import com.solmezo.motion.mvvm.viewmodel.artGalleries.ArtGalleriesViewModel
import com.solmezo.motion.util.device.DeviceManager

/**
 * 艺术画廊
 *
 * "launch_type" 1 comes with the material ids in "library_id": an album task is created for them
 * and its task codes are sent to the device, then the screen closes with result 200 so the caller
 * closes too. "launch_type" 2 comes with the user's pictures in "image_url": they go to the
 * mirror's FTP folder (its address and login come with the 02 05 0E reply), then the task codes
 * of the custom gallery (scene 2, the number of pictures sent) go to the device and the screen
 * closes with result 200. Other launches (3 calendar, none for the settings) show the gallery
 * settings bound to the view model's state.
 */
class ArtGalleriesActivity : BaseMVVMActivity<ArtGalleriesViewModel, ActivityArtGalleriesBinding>(),
    StringCallback {

    private val launchType by lazy { intent.getIntExtra("launch_type", 0) }
    private val imageUrls by lazy { intent.getStringArrayListExtra("image_url") ?: arrayListOf() }
    private val progressDialog by lazy { AlbumProgressDialog() }
    private var ftpOption: FtpOption? = null

    override fun getLayoutId(): Int = R.layout.activity_art_galleries

    override fun createViewModel(): ArtGalleriesViewModel =
        ViewModelProvider(this).get(ArtGalleriesViewModel::class.java)

    override fun initView() {
        titleBar?.visibility = View.GONE
        binding.setState(viewModel.ftpCredentials)
        binding.buttonClose.setOnDebouncedClickListener {
            finish()
        }
    }

    override fun initData() {
        if (launchType == 1) {
            viewModel.startAlbumTask(intent.getStringArrayListExtra("library_id") ?: arrayListOf())
        } else if (launchType == 2) {
            Aria.upload(this).register()
            DeviceManager.getInstance().addDeviceMessageListener(this)
            DeviceManager.getInstance().sendRaw("02", "05", "0E")
            showWaiting()
        }
    }

    /**
     * The mirror's FTP reply: hex of the base-64 of "host_port_user_password_...". A picture the
     * mirror can't be reached for counts as failed.
     */
    override fun onData(message: String) {
        if (launchType != 2 || ftpOption != null || !PatternRegistry.status050e.containsMatchIn(message)) {
            return
        }
        val ftpInfo = BleCommands.decodeBase64(BleCommands.hexToString(message.substring(10, message.length - 2))).split("_")
        if (ftpInfo.size < 4) {
            return
        }
        viewModel.connect(ftpInfo[0], ftpInfo[1])
        ftpOption = FtpOption().apply { login(ftpInfo[2], ftpInfo[3]) }
        runOnUiThread {
            hideWaiting()
            uploadPictures()
        }
    }

    private fun uploadPictures() {
        viewModel.totalCount = imageUrls.size
        viewModel.state.value = 1
        progressDialog.cancelUploadListener = {
            Aria.upload(this).stopAllTask()
            finish()
        }
        progressDialog.show(supportFragmentManager, "album_progress")
        uploadNext()
    }

    /**
     * One picture at a time, the next when the last has its answer: a task Aria finds waiting in
     * its database as another starts is started from there without its FTP login.
     */
    private fun uploadNext() {
        val next = imageUrls.getOrNull(viewModel.doneCount + viewModel.errorCount) ?: return
        Aria.upload(this).loadFtp(next).setUploadUrl(viewModel.ftpUrl).option(ftpOption).ignoreFilePathOccupy().create()
    }

    /** Aria tells every registered screen of every upload: only this screen's pictures count. */
    fun onUploadComplete(task: UploadTask) {
        if (task.key !in imageUrls) return
        viewModel.doneCount++
        onUploadEnd()
    }

    fun onUploadFail(task: UploadTask) {
        if (task.key !in imageUrls) return
        viewModel.errorCount++
        onUploadEnd()
    }

    /** When every picture has an answer, the ones that arrived make the custom gallery. */
    private fun onUploadEnd() {
        viewModel.progress.postValue(viewModel.progressRatio)
        if (viewModel.doneCount + viewModel.errorCount < viewModel.totalCount) {
            uploadNext()
            return
        }
        runOnUiThread {
            progressDialog.dismiss()
            if (viewModel.doneCount == 0) {
                ToastUtils.showShort(R.string.yupp_upload_part_picture_failed)
                return@runOnUiThread
            }
            viewModel.sceneCode = 2
            viewModel.submitTaskCodes(viewModel.doneCount.toString())
            setResult(200)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        DeviceManager.getInstance().removeDeviceMessageListener(this)
    }

    override fun initLiveData() {
        viewModel.taskResult.observe(this, object : ResourceCallBack<WardrobeTaskBean>(
            loadingDialog,
            supportFragmentManager
        ) {
            override fun onSuccess(data: WardrobeTaskBean) {
                viewModel.submitTaskCodes(data.fakeId)
                setResult(200)
                finish()
            }
        })
    }
}
