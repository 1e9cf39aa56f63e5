/*
 * Shows a single picked image in a uCrop view with a fixed crop frame, then writes the cropped
 * bitmap to a new file and hands its Uri back to the caller. initView wires the title bar's action
 * icon to cropping, grabs the crop and overlay views from the UCropView, and loads the LocalMedia
 * passed in the intent. loadImage applies the crop defaults first, then gives the view an input
 * Uri and a fresh output file. On every path, success or failure, the activity sets a result in
 * uCrop's format and finishes.
 */
package com.solmezo.motion.mvvm.ui.activity.electronicWardrobe

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import app.util.LogUtils
import com.solmezo.motion.R
import com.solmezo.motion.mvvm.base.BaseAbstractActivity
import com.solmezo.motion.mvvm.customView.TitleBar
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
import java.io.File

class WardrobePictureCropActivity : BaseAbstractActivity() {
    /**
     * Read from the intent the first time getMedia is called, which is from initView, so the
     * caller must put a LocalMedia under "cut_image" before starting this screen.
     */
    private val cutInfo by lazy {
        intent.getParcelableExtra<LocalMedia>("cut_image")
    }

    lateinit var overlayView: OverlayView

    lateinit var cropImageView: GestureCropImageView

    /**
     * Width divided by height of the crop frame, so 0.75 gives a portrait frame such as 300 wide
     * by 400 tall.
     */
    private val aspectRatio = 0.75f

    @SuppressLint("ResourceType")
    override fun initView() {
        with(findCachedView(R.id.title_bar)) {
            this as TitleBar
            this.setTitle("单品裁剪")
            // Tapping the title bar's action icon starts the crop and save.
            this.setShareIcon(R.drawable.wardrobe_picture_crop_complete) {
                cropAndSaveImage()
            }
        }

        with(findCachedView(R.id.ucv_device_screensaver_picture_edit_crop)) {
            this as UCropView
            // Both lateinit fields are assigned here and must be set before loadImage, onStop or
            // cropAndSaveImage touch them.
            this@WardrobePictureCropActivity.cropImageView = this.cropImageView
            this@WardrobePictureCropActivity.overlayView = this.overlayView
        }

        val media = getMedia()
        // The !! means a missing "cut_image" extra throws here instead of reaching loadImage.
        loadImage(media!!)
    }

    override fun onStop() {
        super.onStop()
        // Stops any running zoom or translate animation of the crop view while the screen is not
        // visible.
        cropImageView.cancelAllAnimations()
    }

    /**
     * Crop image with received parameters and set a result to the parent activity.
     */
    private fun cropAndSaveImage() {
        // Quality 100 is passed with uCrop's default format, and the output goes to the
        // destination Uri given earlier to setImageUri.
        cropImageView.cropAndSaveImage(
            UCropActivity.DEFAULT_COMPRESS_FORMAT,
            100,
            object : BitmapCropCallback {

                override fun onBitmapCropped(
                    resultUri: Uri,
                    imageWidth: Int,
                    imageHeight: Int
                ) {
                    LogUtils.logError("onBitmapCropped : $resultUri")
                    setResultUri(
                        resultUri,
                        cropImageView.targetAspectRatio,
                        imageWidth,
                        imageHeight
                    )
                    // The screen closes only after the result has been set, so the caller always
                    // receives it.
                    finish()
                }

                override fun onCropFailure(t: Throwable) {
                    LogUtils.logError(t.message)
                    setResultError(t)
                    finish()
                }
            })
    }

    /**
     * Sends the crop image result to the calling activity.
     *
     * @param uri - result Uri
     * @param resultAspectRatio - result aspect ratio
     * @param imageWidth - image width
     * @param imageHeight - image height
     */
    protected fun setResultUri(
        uri: Uri,
        resultAspectRatio: Float,
        imageWidth: Int,
        imageHeight: Int
    ) {
        // Uses uCrop's own extra keys, so the caller can read this result with UCrop.getOutput and
        // the related helpers.
        setResult(
            Activity.RESULT_OK,
            Intent()
                .putExtra(UCrop.EXTRA_OUTPUT_URI, uri)
                .putExtra(UCrop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, resultAspectRatio)
                .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_WIDTH, imageWidth)
                .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_HEIGHT, imageHeight)
        )
    }

    /**
     * Sends the crop error result to the calling activity.
     *
     * @param throwable - throwable.
     */
    protected fun setResultError(throwable: Throwable) {
        // RESULT_ERROR plus the throwable lets the caller read the failure with UCrop.getError.
        setResult(UCrop.RESULT_ERROR, Intent().putExtra(UCrop.EXTRA_ERROR, throwable))
    }

    private fun getMedia() = cutInfo

    private fun applyCropDefaults() {
        cropImageView.targetAspectRatio = if (aspectRatio.isNaN()) 0f else aspectRatio
        cropImageView.setImageToWrapCropBounds()
        // With rotation off, the crop view only pans and zooms.
        cropImageView.isRotateEnabled = false
    }

    private fun loadImage(it: LocalMedia) {
        // Defaults go in before the image is set, so the frame already has its 0.75 ratio when the
        // image loads.
        applyCropDefaults()
        try {
            val availablePath = it.availablePath
            // A content Uri is first turned into a file path so the suffix can be taken from a
            // real file name; a plain path is used as it is.
            val suffix = PictureMimeType.getLastSourceSuffix(
                if (PictureMimeType.isContent(availablePath))
                    PictureFileUtils.getPath(this, Uri.parse(availablePath))
                else availablePath
            )
            // Content Uris pass through unchanged, and anything else is treated as a file path.
            val inputUri = if (PictureMimeType.isContent(availablePath))
                Uri.parse(availablePath) else Uri.fromFile(
                File(availablePath)
            )
            // Output goes to the app's external Pictures folder when storage is mounted and to the
            // internal cache otherwise, under a new timestamped "IMG_CROP_" name with the source
            // suffix.
            val destUri = Uri.fromFile(
                File(
                    if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED)
                        getExternalFilesDir(
                            Environment.DIRECTORY_PICTURES
                        ) else cacheDir,
                    DateUtils.getCreateFileName("IMG_CROP_") + suffix
                )
            )
            cropImageView.setImageUri(inputUri, destUri)
        } catch (e: Exception) {
            // Errors are logged, the error result is set and the screen closes.
            LogUtils.logError(e.message)
            setResultError(e)
            finish()
        }
    }

    override fun getLayoutId() = R.layout.activity_wardrobe_picture_crop
}
