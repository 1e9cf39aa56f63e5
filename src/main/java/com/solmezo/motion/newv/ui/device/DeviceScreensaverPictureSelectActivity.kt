/*
 * Builds a screensaver picture list in a three-column grid, lets single pictures be cropped, and
 * sends those with a url to the upload screen. pictureEntities backs the adapter, and localMedia
 * holds the picked media at the same indices, so every add, remove and crop writes both lists
 * together. The gallery result rebuilds both lists, and the crop result comes back through
 * onActivityResult to the tile stored in cropPosition. Bus events registered in initStatusBar show
 * an upload failure dialog or close the screen.
 */
package com.solmezo.motion.newv.ui.device

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import app.media.PictureHelper
import app.util.setOnDebouncedClickListener
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ToastUtils
import com.solmezo.motion.R
import com.solmezo.motion.adapter.PictureAdapter
import com.solmezo.motion.base.BaseActivity
import com.solmezo.motion.entity.PictureEntity
import com.solmezo.motion.newv.tool.BusinessDialogTool
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.yalantis.ucrop.UCrop
import kotlinx.android.synthetic.main.activity_device_screensaver_picture_select.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DeviceScreensaverPictureSelectActivity : BaseActivity() {

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, DeviceScreensaverPictureSelectActivity::class.java))
        }
    }

    /**
     * Tile limit, placeholder included; with three pictures plus the placeholder, the gallery is
     * given a count of 1000 - 4 = 996.
     */
    private val maxCount = 1000
    private val pictureEntities: MutableList<PictureEntity> = mutableListOf()
    private val localMedia: MutableList<LocalMedia> = mutableListOf()
    private lateinit var mPictureAdapter: PictureAdapter
    /**
     * Index of the tile sent to cropping, read later by handleCropResult; it stays set after use.
     */
    private var cropPosition: Int? = null

    override fun initAdapter(savedInstanceState: Bundle?) {
        mPictureAdapter = PictureAdapter(pictureEntities)
        rv_device_screensaver_picture_select.layoutManager = GridLayoutManager(hostContext, 3)
        rv_device_screensaver_picture_select.adapter = mPictureAdapter
    }

    override fun initData2(savedInstanceState: Bundle?) {
        mPictureAdapter.addData(PictureEntity(R.drawable.ic_device_gallery_default))
        updateNextButton()
    }

    override fun initLayout(savedInstanceState: Bundle?): Int {
        return R.layout.activity_device_screensaver_picture_select
    }

    override fun initListener(savedInstanceState: Bundle?) {
        mPictureAdapter.setListener(object : PictureAdapter.OnPictureActionListener {
            override fun onItemClick(position: Int) {
                // A tile whose res is not -1 opens the gallery; one whose res is -1 goes to
                // cropping with the LocalMedia at the same index.
                if (pictureEntities[position].res != -1) {
                    if (pictureEntities.size < maxCount) {
                        PictureHelper.openImageGallery(
                            hostActivity,
                            maxCount - pictureEntities.size,
                            localMedia,
                            object : OnResultCallbackListener<LocalMedia> {
                                override fun onResult(result: ArrayList<LocalMedia>?) {
                                    // Both lists are emptied first, so the gallery result replaces
                                    // the earlier picks rather than adding to them; a null result
                                    // leaves both lists empty.
                                    pictureEntities.clear()
                                    localMedia.clear()
                                    mPictureAdapter.notifyDataSetChanged()
                                    result?.let {
                                        for (i in it) {
                                            // Duplicate media in the result yield no second tile.
                                            if (!localMedia.contains(i)) {
                                                val item = PictureEntity(PictureHelper.getAvailablePath(i))
                                                mPictureAdapter.addData(item)
                                                localMedia.add(i)
                                            }
                                        }
                                        // The placeholder is appended after all picks, so each
                                        // picture's index still matches its index in localMedia.
                                        mPictureAdapter.addData(PictureEntity(R.drawable.ic_device_gallery_default))
                                        updateNextButton()
                                    }
                                }

                                override fun onCancel() {}
                            }
                        )
                    } else {
                        ToastUtils.showShort(resources.getString(R.string.tip_device_picture_select_limit))
                    }
                } else {
                    cropPosition = position
                    DeviceScreensaverPictureCropActivity.start(hostActivity, localMedia[position])
                }
            }

            override fun onActionClick(position: Int) {
                // Removes the same index from both lists, keeping the pairing that later crops
                // rely on.
                mPictureAdapter.removeAt(position)
                localMedia.removeAt(position)
                updateNextButton()
            }
        })

        setOnDebouncedClickListener(tv_device_screensaver_picture_select_next) {
            // Only tiles with a non-null url are passed on.
            val validPictureEntities = pictureEntities.filter { it.url != null }
            DeviceScreensaverUploadActivity.launch(hostActivity, validPictureEntities, 0)
        }
    }

    override fun initSet(savedInstanceState: Bundle?) {

    }

    override fun initStatusBar(savedInstanceState: Bundle?) {
        super.initStatusBar(savedInstanceState)
        // 注册事件
        BusUtils.register(this)
    }

    /**
     * Enabled when any tile has a url and selected only when none has, so the two flags are always
     * opposite.
     */
    private fun updateNextButton() {
        tv_device_screensaver_picture_select_next.isEnabled = pictureEntities.any { it.url != null }
        tv_device_screensaver_picture_select_next.isSelected = pictureEntities.none { it.url != null }
    }

    @BusUtils.Bus(tag = "bus_upload_file_response", threadMode = BusUtils.ThreadMode.MAIN)
    fun eventUploadFileResponse(stringList: String) {
        // Needs exactly two dash-separated parts: "3-10" passes "3" and "10" to the dialog, while
        // "3" or "1-2-3" shows nothing.
        val stringSize = stringList.split("-")
        if (stringSize.size == 2) {
            // The 500 ms wait runs in a coroutine, so the main thread is not blocked.
            mainScope.launch {
                // 延时500毫秒显示
                delay(500)
                // 动态显示
                BusinessDialogTool.uploadPartPictureToDeviceFailedDialog(stringSize[0], stringSize[1]).apply {
                    show(supportFragmentManager)
                }
            }
        }
    }

    /**
     * 销毁时注销事件
     */
    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here ends delivery of the two bus events registered in initStatusBar.
        BusUtils.unregister(this)
    }

    @BusUtils.Bus(tag = "bus_notify_select_pic_finish", threadMode = BusUtils.ThreadMode.MAIN)
    fun notifyFinish() {
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result with UCrop's crop request code is handled.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            //裁剪返回
            data?.let { handleCropResult(it) }
        }
    }

    private fun handleCropResult(result: Intent) {
        //裁剪成功
        val resultUri = UCrop.getOutput(result)
        resultUri?.path?.let { path ->
            cropPosition?.let {
                // Stores the cropped path in the tile and rebuilds its LocalMedia from that path,
                // so localMedia keeps matching the tile, then redraws only that tile.
                pictureEntities[it].url = path
                localMedia[it] = PictureHelper.createMediaFromUrl(path)
                mPictureAdapter.notifyItemChanged(it)
            }
        }
    }
}
