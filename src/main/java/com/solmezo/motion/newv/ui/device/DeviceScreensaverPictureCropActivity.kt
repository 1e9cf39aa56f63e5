/*
 * Crops a previously picked image to a portrait (9:16) or landscape (16:9) frame and returns the
 * result to the caller using uCrop's result codes and extras. start stores the LocalMedia in a
 * companion field, not in the intent, and launches this screen for result with UCrop.REQUEST_CROP;
 * onDestroy clears that field. initiateRootViews assigns the crop views, which loadMedia and
 * setCropAspectRatio need, so it must run before them. The next button crops into a new file and
 * sets either RESULT_OK with the URI, ratio and size, or UCrop.RESULT_ERROR, then finishes.
 */
package com.solmezo.motion.newv.ui.device

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import app.util.LogUtils
import app.util.setOnDebouncedClickListener
import com.solmezo.motion.R
import com.solmezo.motion.base.BaseActivity
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DateUtils
import com.luck.picture.lib.utils.PictureFileUtils
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import com.yalantis.ucrop.callback.BitmapCropCallback
import com.yalantis.ucrop.view.GestureCropImageView
import com.yalantis.ucrop.view.OverlayView
import com.yalantis.ucrop.view.UCropView
import kotlinx.android.synthetic.main.activity_device_screensaver_picture_crop.*
import java.io.File

class DeviceScreensaverPictureCropActivity : BaseActivity() {

    companion object {

        /**
         * Shared static state: when it is null at initData2, no image is loaded and neither ratio
         * button is marked selected.
         */
        private var media: LocalMedia? = null

        fun start(activity: Activity, cutInfo: LocalMedia) {
            val intent = Intent(activity, DeviceScreensaverPictureCropActivity::class.java)
            // Set before the activity starts so initData2 can read it.
            media = cutInfo
            activity.startActivityForResult(intent, UCrop.REQUEST_CROP)
        }
    }

    private lateinit var overlayView: OverlayView

    private lateinit var mGestureCropImageView: GestureCropImageView

    /**
     * Int divided by Float gives a Float: 9 / 16F = 0.5625 and 16 / 9F ≈ 1.778.
     */
    private val ASPECT_RATIO_PORTRAIT = 9 / 16F
    private val ASPECT_RATIO_LANDSCAPE = 16 / 9F

    override fun onDestroy() {
        super.onDestroy()
        // Cleared here, so every launch must go through start again to supply an image.
        media = null
    }

    override fun initLayout(savedInstanceState: Bundle?): Int = R.layout.activity_device_screensaver_picture_crop

    override fun initAdapter(savedInstanceState: Bundle?) {

    }

    override fun initData2(savedInstanceState: Bundle?) {
        // Portrait is marked selected because loadMedia calls resetCropView, which applies the
        // 9:16 ratio.
        media?.run {
            iv_device_screensaver_vertical.isSelected = true
            loadMedia(this)
        }
    }

    override fun initListener(savedInstanceState: Bundle?) {
        // The two buttons act as a mutually exclusive toggle: select one, deselect the other, then
        // apply its ratio.
        iv_device_screensaver_vertical.setOnDebouncedClickListener {
            iv_device_screensaver_vertical.isSelected = true
            iv_device_screensaver_horizontal.isSelected = false
            setCropAspectRatio(ASPECT_RATIO_PORTRAIT)
        }
        iv_device_screensaver_horizontal.setOnDebouncedClickListener {
            iv_device_screensaver_horizontal.isSelected = true
            iv_device_screensaver_vertical.isSelected = false
            setCropAspectRatio(ASPECT_RATIO_LANDSCAPE)
        }
        tv_device_screensaver_picture_edit_next.setOnDebouncedClickListener {
            cropAndSaveImage()
        }
    }

    // 初始化View
    fun initiateRootViews() {
        val uCropView: UCropView = findViewById(R.id.ucv_device_screensaver_picture_edit_crop)
        mGestureCropImageView =
            uCropView.cropImageView

        overlayView = uCropView.overlayView

    }

    override fun initSet(savedInstanceState: Bundle?) {
        initiateRootViews()
    }

    fun resetCropView() {
        setCropAspectRatio(ASPECT_RATIO_PORTRAIT)
        // Rotation is turned off, so the user can only pan and zoom within the frame.
        mGestureCropImageView.isRotateEnabled = false
    }

    fun setCropAspectRatio(cropRatio: Float) {
        // A NaN ratio is stored as 0f; all other values pass through unchanged.
        mGestureCropImageView.targetAspectRatio =
            if (cropRatio.isNaN())
                0f
            else cropRatio

        // Re-fits the image after a ratio change so that it covers the new crop bounds.
        mGestureCropImageView.setImageToWrapCropBounds()
    }

    private fun loadMedia(media: LocalMedia) {
        resetCropView()
        try {
            val availablePath = media.availablePath
            var ext = if (PictureMimeType.isContent(availablePath)) {
                val resolvedPath = PictureFileUtils.getPath(this, Uri.parse(availablePath))
                PictureMimeType.getLastSourceSuffix(resolvedPath) // 初始化源文件后缀
            } else {
                PictureMimeType.getLastSourceSuffix(availablePath)
            }
            val sourceUri = if (PictureMimeType.isContent(availablePath))
                Uri.parse(availablePath)
            else {
                Uri.fromFile(File(availablePath))
            }
            // Falls back to the app's cacheDir when external storage is not mounted.
            val externalFilesDir = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            } else {
                cacheDir
            }
            // The output file name is DateUtils.getCreateFileName with prefix "IMG_CROP_",
            // followed by the source extension.
            val destinationUri = Uri.fromFile(File(externalFilesDir,
                    DateUtils.getCreateFileName("IMG_CROP_") + ext))
            mGestureCropImageView.setImageUri(sourceUri, destinationUri)
        } catch (e: Exception) {
            LogUtils.logError(e.message)
            setResultError(e)
            finish()
        }
    }

    // 裁剪并保存图片
    fun cropAndSaveImage() {
        // Saves at quality 100 in uCrop's default compress format; the result arrives
        // asynchronously through the callback.
        mGestureCropImageView.cropAndSaveImage(UCropActivity.DEFAULT_COMPRESS_FORMAT,
            100, object : BitmapCropCallback {
                override fun onBitmapCropped(
                    resultUri: Uri,
                    imageWidth: Int,
                    imageHeight: Int
                ) {
                    LogUtils.logError("onBitmapCropped : $resultUri")
                    // The reported ratio is the crop view's current target, for example 0.5625
                    // after portrait is chosen.
                    this@DeviceScreensaverPictureCropActivity
                        .setResultUri(resultUri,
                            mGestureCropImageView.targetAspectRatio,
                            imageWidth,
                            imageHeight)
                    finish()
                }

                override fun onCropFailure(t: Throwable) {
                    LogUtils.logError(t.message)
                    this@DeviceScreensaverPictureCropActivity.setResultError(t)
                    finish()
                }
            })
    }

    fun setResultUri(
        uri: Uri?,
        resultAspectRatio: Float,
        imageWidth: Int,
        imageHeight: Int
    ) {
        // Uses uCrop's extra keys, so the caller can read this result the same way it reads a
        // standard uCrop result.
        setResult(
            Activity.RESULT_OK,
            Intent()
                .putExtra(UCrop.EXTRA_OUTPUT_URI, uri)
                .putExtra(UCrop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, resultAspectRatio)
                .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_WIDTH, imageWidth)
                .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_HEIGHT, imageHeight)
        )
    }

    fun setResultError(throwable: Throwable) {
        // The throwable is put into the intent, so the caller receives the failure cause under
        // UCrop.EXTRA_ERROR.
        setResult(UCrop.RESULT_ERROR, Intent().putExtra(UCrop.EXTRA_ERROR, throwable))
    }

    override fun onStop() {
        super.onStop()
        // Stops any running crop-view animations when the activity leaves the screen.
        mGestureCropImageView.cancelAllAnimations()
    }
}
