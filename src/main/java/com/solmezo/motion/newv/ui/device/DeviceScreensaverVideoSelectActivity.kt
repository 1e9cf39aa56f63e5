/*
 * Lets the user pick a video from the gallery, shows its thumbnail as a preview, and passes the
 * selection on to the upload screen. The selectedMedia list is the shared state. A tap on the
 * preview either fills it from the gallery or previews its first item, a tap on delete empties it
 * through refreshPreview, and the next button turns it into PictureEntity values. refreshPreview
 * keeps the delete icon, player icon and next button in step with whether anything is selected,
 * and it runs once in initData2 before any tap.
 */
package com.solmezo.motion.newv.ui.device

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.media.ImageLoader
import app.media.PictureHelper
import app.util.setOnDebouncedClickListener
import com.solmezo.motion.R
import com.solmezo.motion.base.BaseActivity
import com.solmezo.motion.entity.PictureEntity
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

class DeviceScreensaverVideoSelectActivity : BaseActivity() {
    companion object {}

    /**
     * Holds the picked media. An empty list means nothing is selected, and the preview tap checks
     * this to decide between opening the gallery and previewing.
     */
    private val selectedMedia = ArrayList<LocalMedia>()

    override fun initLayout(savedInstanceState: Bundle?) = R.layout.dk_activity_device_screensaver_video_select

    override fun initAdapter(savedInstanceState: Bundle?) {
    }

    override fun initData2(savedInstanceState: Bundle?) {
        // Starts in the empty state, so the placeholder shows and next stays disabled until
        // something is picked.
        refreshPreview(null)
    }

    override fun initListener(savedInstanceState: Bundle?) {
        findViewById<AppCompatImageView>(R.id.iv_device_screensaver_video_select_preview).setOnDebouncedClickListener {
            // With nothing selected the tap opens the video gallery, and otherwise it previews the
            // first picked item.
            if (selectedMedia.size == 0) {
                PictureHelper.openVideoGallery(getHostActivity(),
                        object : OnResultCallbackListener<LocalMedia> {
                            override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                                result?.let {
                                    // Every returned item is added and the preview is refreshed
                                    // once per item, so if several come back, the last item's path
                                    // is the thumbnail left showing.
                                    it.forEach { media ->
                                        selectedMedia.add(media)
                                        refreshPreview(media.path)
                                    }
                                }
                            }

                            override fun onCancel() {
                            }
                        })
            } else {
                PictureHelper.previewMedia(getHostActivity(), selectedMedia[0])
            }
        }
        findViewById<AppCompatImageView>(R.id.iv_device_screensaver_video_select_delete).setOnDebouncedClickListener {
            refreshPreview(null)
        }
        findViewById<AppCompatTextView>(R.id.tv_device_screensaver_video_select_next).setOnDebouncedClickListener {
            // Each selected item's path becomes a PictureEntity for the upload screen. The button
            // is only enabled after a pick.
            DeviceScreensaverUploadActivity.launch(getHostActivity(), selectedMedia.map { PictureEntity(it.path) }, 0)
        }
    }

    override fun initSet(savedInstanceState: Bundle?) {
    }

    // A null url clears the selection and shows the placeholder.
    private fun refreshPreview(url: String?) {
        // A non-null path reveals the delete and player icons and enables next, but it does not
        // add to selectedMedia, so callers must add the item first.
        if (url != null) {
            findViewById<AppCompatImageView>(R.id.iv_device_screensaver_video_select_delete).visibility = View.VISIBLE
            findViewById<AppCompatImageView>(R.id.iv_device_screensaver_video_select_player).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.tv_device_screensaver_video_select_next).isEnabled = true
            ImageLoader.loadCorners(getHostContext(), url, findViewById<AppCompatImageView>(R.id.iv_device_screensaver_video_select_preview))
        } else {
            // Clearing here lets the initial load and the delete tap share one reset path.
            selectedMedia.clear()
            findViewById<AppCompatImageView>(R.id.iv_device_screensaver_video_select_delete).visibility = View.INVISIBLE
            findViewById<AppCompatImageView>(R.id.iv_device_screensaver_video_select_player).visibility = View.INVISIBLE
            findViewById<AppCompatTextView>(R.id.tv_device_screensaver_video_select_next).isEnabled = false
            ImageLoader.loadWithPlaceholder(
                getHostContext(),
                R.drawable.dk_img_device_screensaver_upload,
                findViewById<AppCompatImageView>(R.id.iv_device_screensaver_video_select_preview)
            )
        }
    }
}
