/*
 * Crops the image passed in the "cut_image" extra using uCrop's GestureCropImageView, with a crop
 * frame the user switches between 9:16 portrait and 16:9 landscape. initView binds the views,
 * wires the orientation buttons and submit button, then loads the media. On submit the crop is
 * written to a file in the app's pictures directory, or the cache when external storage is not
 * mounted. The outcome is returned through uCrop's result extras with RESULT_OK or
 * UCrop.RESULT_ERROR, and the activity then finishes. The crop view is a lateinit field, so every
 * method that uses it needs initView to have run first.
 */
package com.solmezo.motion.mvvm.ui.activity.artGalleries

import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.util.LogUtils
import app.util.setOnDebouncedClickListener
import com.solmezo.motion.R
import com.solmezo.motion.mvvm.base.BaseAbstractActivity
import com.solmezo.motion.mvvm.customView.StatusBar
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

class ArtCustomCropActivity : BaseAbstractActivity() {
    override fun getLayoutId(): Int =
        R.layout.activity_art_custom_crop

    override fun isLightStatusBar(): Boolean {
        return false
    }

    /**
     * Assigned in initView. loadMedia, setAspectRatio and cropAndSaveImage all use it, so they
     * must run after initView.
     */
    private lateinit var mGestureCropImageView: GestureCropImageView

    private lateinit var overlayView: OverlayView

    /**
     * Read lazily from the launch intent. If the extra is missing this is null, and initView loads
     * nothing.
     */
    private val cutInfo: LocalMedia? by lazy {
        intent.getParcelableExtra("cut_image")
    }

    /**
     * Ratios are width divided by height: 9/16 = 0.5625 for portrait and 16/9 ≈ 1.78 for
     * landscape.
     */
    private val portraitRatio: Float = 9f / 16f
    private val landscapeRatio: Float = 16f / 9f


    fun loadMedia(media: LocalMedia) {
        // Starts in portrait to match the vertical button that initView preselects, with rotation
        // turned off.
        setAspectRatio(portraitRatio)
        mGestureCropImageView.isRotateEnabled = false

        try {
            val inputPath = media.availablePath
            val isContent = PictureMimeType.isContent(inputPath)
            val newPath: String?
            if (isContent) {
                // A content URI is resolved to a file path only so the extension can be read; the
                // input URI below is still built from the original string.
                newPath = PictureFileUtils.getPath(this, Uri.parse(inputPath))
            } else {
                newPath = inputPath
            }
            // The source extension is appended to the output name so the cropped file keeps the
            // same suffix.
            val lastImgSuffix = PictureMimeType.getLastSourceSuffix(newPath)
            val inputUri: Uri = if (PictureMimeType.isContent(inputPath)) {
                Uri.parse(inputPath)
            } else {
                Uri.fromFile(File(inputPath))
            }
            // Uses the app's external pictures directory when storage is mounted, and falls back
            // to internal cache otherwise.
            val externalFilesDir: File? = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            } else {
                this.cacheDir
            }
            val destinationUri = Uri.fromFile(
                File(externalFilesDir, DateUtils.getCreateFileName("IMG_CROP_") + lastImgSuffix)
            )
            // The destination URI is where cropAndSaveImage later writes the result.
            mGestureCropImageView.setImageUri(inputUri, destinationUri)
        } catch (e: java.lang.Exception) {
            LogUtils.logError(e.message)
            // Any failure while preparing the image returns an error result and closes the screen.
            setResultError(e)
            finish()
        }
    }

    fun cropAndSaveImage() {
        // Uses the default compress format at quality 100; the result arrives asynchronously in
        // the callback.
        mGestureCropImageView.cropAndSaveImage(
            UCropActivity.DEFAULT_COMPRESS_FORMAT,
            100,
            object : BitmapCropCallback {
                override fun onBitmapCropped(
                    resultUri: Uri,
                    imageWidth: Int,
                    imageHeight: Int
                ) {
                    LogUtils.logError("onBitmapCropped : " + resultUri)
                    // Returns the current target ratio, so the caller can tell which orientation
                    // was chosen, along with the cropped pixel size.
                    setResultUri(
                        resultUri,
                        mGestureCropImageView!!.targetAspectRatio,
                        imageWidth, imageHeight
                    )
                    finish()
                }

                override fun onCropFailure(t: Throwable) {
                    LogUtils.logError(t.message)
                    setResultError(t)
                    finish()
                }
            })
    }


    override fun initView() {
        findViewById<TitleBar>(R.id.title_bar).visibility = View.GONE
        findViewById<StatusBar>(R.id.status_view).visibility = View.GONE
        val backImg = findViewById<ImageButton>(R.id.img_back)
        backImg.setOnDebouncedClickListener {
            finish()
        }
        // Both the crop image view and the overlay come from the same UCropView.
        mGestureCropImageView = findViewById<UCropView>(R.id.ucv_device_screensaver_picture_edit_crop).getCropImageView()
        overlayView = findViewById<UCropView>(R.id.ucv_device_screensaver_picture_edit_crop).getOverlayView()
        findViewById<AppCompatImageView>(R.id.iv_device_screensaver_vertical).isSelected = true
        // The two buttons act as a radio pair: each click selects one button, clears the other and
        // applies its ratio.
        findViewById<AppCompatImageView>(R.id.iv_device_screensaver_vertical).setOnDebouncedClickListener {
            findViewById<AppCompatImageView>(R.id.iv_device_screensaver_vertical).isSelected = true
            findViewById<AppCompatImageView>(R.id.iv_device_screensaver_horizontal).isSelected = false
            setAspectRatio(portraitRatio)
        }
        findViewById<AppCompatImageView>(R.id.iv_device_screensaver_horizontal).setOnDebouncedClickListener {
            findViewById<AppCompatImageView>(R.id.iv_device_screensaver_horizontal).isSelected = true
            findViewById<AppCompatImageView>(R.id.iv_device_screensaver_vertical).isSelected = false
            setAspectRatio(landscapeRatio)
        }
        findViewById<TextView>(R.id.tv_submit).setOnDebouncedClickListener {
            cropAndSaveImage()
        }
        cutInfo?.let { loadMedia(it) }
    }

    override fun onStop() {
        super.onStop()
        // Stops any running image animations when the screen is no longer visible.
        mGestureCropImageView?.cancelAllAnimations()
    }


    fun setResultError(throwable: Throwable?) {
        // Failure is reported with UCrop.RESULT_ERROR and the throwable under the error key; callers
        // must check for this code.
        setResult(UCrop.RESULT_ERROR, Intent().putExtra(UCrop.EXTRA_ERROR, throwable))
    }

    fun setResultUri(
        uri: Uri?,
        resultAspectRatio: Float,
        imageWidth: Int,
        imageHeight: Int,
    ) {
        // Callers must read these exact keys to get the URI, ratio and size.
        setResult(
            RESULT_OK, Intent()
                .putExtra(UCrop.EXTRA_OUTPUT_URI, uri)
                .putExtra(UCrop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, resultAspectRatio)
                .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_WIDTH, imageWidth)
                .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_HEIGHT, imageHeight)
        )
    }

    fun setAspectRatio(aspectRatio: Float) {
        // A NaN ratio is stored as 0f. The image is then re-fitted so it fills the new crop frame.
        mGestureCropImageView.targetAspectRatio = if (aspectRatio.isNaN()) 0f else aspectRatio
        mGestureCropImageView.setImageToWrapCropBounds()
    }

}
