/*
 * Lets the user pick pictures into a three-column grid, crop single images, and send the resulting
 * paths to ArtGalleriesActivity. The grid is built with a trailing add tile, and tapping it opens
 * the media picker seeded with selectedMedia. The picker's result rebuilds pictures and
 * selectedMedia from scratch. Tapping a picked image of a listed type opens ArtCustomCropActivity,
 * and onActivityResult routes the crop back through handleCropResult using editPosition. pictures
 * and selectedMedia are kept index-aligned so one position serves both, and submit is enabled only
 * once some entry has a url.
 */
package com.solmezo.motion.mvvm.ui.activity.artGalleries

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Parcelable
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.media.PictureHelper
import app.util.DeviceUtils
import app.util.setOnDebouncedClickListener
import com.blankj.utilcode.util.ToastUtils
import com.solmezo.motion.R
import com.solmezo.motion.databinding.ActivityCustomGalleriesBinding
import com.solmezo.motion.entity.PictureEntity
import com.solmezo.motion.mvvm.base.BaseMVVMActivity
import com.solmezo.motion.mvvm.customView.StatusBar
import com.solmezo.motion.mvvm.customView.TitleBar
import com.solmezo.motion.mvvm.ui.adapter.ArtPictureAdapter
import com.solmezo.motion.mvvm.viewmodel.artGalleries.CustomGalleriesViewModel
import com.solmezo.motion.newv.tool.BusinessDialogTool
import com.solmezo.motion.util.device.DeviceManager
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.yalantis.ucrop.UCrop

class ArtCustomGalleriesActivity : BaseMVVMActivity<CustomGalleriesViewModel, ActivityCustomGalleriesBinding>() {
    /**
     * Passed to the picker and checked before opening it; the size checked against it includes the
     * add tile.
     */
    private val maxCount = 1000
    /**
     * Grid entries handed to pictureAdapter; the click handler treats an entry whose res is not -1
     * as the add tile.
     */
    private val pictures = mutableListOf<PictureEntity>()
    /**
     * Picker entries in the same order as pictures but with no entry for the add tile; passed back
     * to the picker so it opens with the current selection.
     */
    private val selectedMedia = mutableListOf<LocalMedia>()


    /**
     * Subtracted from a third of the grid's width to get each column's horizontal gap.
     */
    private val gridInset = DeviceUtils.dp2px(94f)
    private val rowSpacing = DeviceUtils.dp2px(13f)
    private lateinit var pictureAdapter: ArtPictureAdapter
    /**
     * Index of the image sent to cropping, read by handleCropResult; null until a crop has
     * started.
     */
    private var editPosition: Int? = null

    /**
     * When the ArtGalleriesActivity launched from submit returns result code 200, this screen
     * finishes as well.
     */
    val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == 200) {
            finish()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_custom_galleries
    }

    override fun isLightStatusBar(): Boolean = false

    override fun createViewModel(): CustomGalleriesViewModel {
        return ViewModelProvider(this)[CustomGalleriesViewModel::class.java]
    }

    override fun initView() {
        // The shared title and status bars are hidden, and imgBack takes over closing the screen.
        findViewById<TitleBar>(R.id.title_bar).visibility = View.GONE
        findViewById<StatusBar>(R.id.status_view).visibility = View.GONE
        binding.imgBack.setOnDebouncedClickListener {
            finish()
        }

        pictureAdapter = ArtPictureAdapter(pictures)
        // Until the picker returns, the add tile is the only entry.
        pictureAdapter.addData(PictureEntity(R.mipmap.add))
        binding.galleryList.layoutManager = GridLayoutManager(this, 3)
        binding.galleryList.adapter = pictureAdapter
        binding.galleryList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Example: with measuredWidth 1080 and gridInset 282 px, a third is 360, so
                // columnPadding is 78; the left column gets right 78, the right column left 78,
                // and the middle 39 on each side.
                val columnPadding = parent.measuredWidth.toFloat() / 3 - gridInset
                // The adapter position modulo 3 gives the column, because the grid has three
                // spans.
                val position = parent.getChildAdapterPosition(view) % 3
                when (position) {
                    0 -> {
                        outRect.right = columnPadding.toInt()
                    }

                    2 -> {
                        outRect.left = columnPadding.toInt()
                    }

                    else -> {
                        outRect.left = (columnPadding / 2).toInt()
                        outRect.right = outRect.left
                    }
                }
                outRect.bottom = rowSpacing
            }
        })

        binding.tvSubmit.setOnDebouncedClickListener {
            val imageUrls = arrayListOf<String>()
            // Only entries with a url are sent; the others are skipped.
            pictures.forEach { item ->
                item.url?.let {
                    imageUrls.add(it)
                }
            }
            // The paths are collected before this check; without a connected device a dialog is
            // shown and nothing is launched.
            if (!DeviceManager.instance.isConnected) {
                BusinessDialogTool.notConnectDeviceDialog(this).show(supportFragmentManager)
                return@setOnDebouncedClickListener
            }
            val intent = Intent(this, ArtGalleriesActivity::class.java)
            intent.putExtra("launch_type", 2)
            intent.putStringArrayListExtra("image_url", imageUrls)
            // Launched through activityLauncher so that a 200 result also closes this screen.
            activityLauncher.launch(intent)
        }
        // Stays disabled until updateSubmitButton finds an entry with a url.
        binding.tvSubmit.isEnabled = false
        pictureAdapter.listener = (object : ArtPictureAdapter.PictureListener {
            override fun onAddClick(position: Int) {
                // Removes the entry at position from the adapter and from selectedMedia together,
                // keeping both lists aligned, then rechecks the submit button.
                pictureAdapter.removeAt(position)
                selectedMedia.removeAt(position)
                updateSubmitButton()
            }

            override fun onItemClick(position: Int) {
                // Example: 999 picked images plus the add tile make size 1000, so the toast shows
                // and the picker is not opened.
                if (pictures[position].res != -1) {
                    if (pictures.size >= maxCount) {
                        ToastUtils.showShort(resources.getString(R.string.max_support_1000))
                        return
                    }
                    // The current selection is passed in, so the picker returns the full new
                    // selection. The picker is capped at maxCount for the whole selection.
                    PictureHelper.openAllMediaGallery(
                        this@ArtCustomGalleriesActivity,
                        maxCount,
                        selectedMedia,
                        object : OnResultCallbackListener<LocalMedia> {
                            override fun onResult(result: ArrayList<LocalMedia>?) {
                                // Both lists are emptied and rebuilt from the result rather than
                                // merged, which keeps their indices aligned; the add tile is
                                // appended again at the end.
                                pictures.clear()
                                selectedMedia.clear()
                                pictureAdapter.notifyDataSetChanged()
                                if (result != null) {
                                    // Media for which selectedMedia.contains is already true are
                                    // skipped, so each accepted entry gets exactly one grid item.
                                    result.forEach { media ->
                                        if (!selectedMedia.contains(media)) {
                                            val item =
                                                PictureEntity(PictureHelper.getAvailablePath(media))
                                            pictureAdapter.addData(item)
                                            selectedMedia.add(media)
                                        }
                                    }
                                    pictureAdapter.addData(PictureEntity(R.mipmap.add))
                                    updateSubmitButton()
                                }
                            }

                            override fun onCancel() {

                            }
                        })
                } else {
                    // 编辑
                    val media = selectedMedia[position]
                    // Only these mimeType values go on to cropping; for any other value the tap
                    // does nothing.
                    if (media.mimeType != ".jpeg" && media.mimeType != ".jpg" && media.mimeType != ".png" && media.mimeType != ".webp" && media.mimeType != ".gif" && media.mimeType != "image/jpeg" && media.mimeType != "image/png") {
                        return
                    }
                    // Saved so the crop result can find its slot, since the result intent carries
                    // no position.
                    editPosition = position
                    val intent = Intent(this@ArtCustomGalleriesActivity, ArtCustomCropActivity::class.java)
                    intent.putExtra(
                        "cut_image",
                        selectedMedia[position] as Parcelable
                    )
                    // REQUEST_CROP is the request code matched in onActivityResult.
                    startActivityForResult(intent, UCrop.REQUEST_CROP)
                }
            }
        })
    }

    override fun initData() {


    }

    override fun initLiveData() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled, so a cancelled crop leaves the entry unchanged.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                UCrop.REQUEST_CROP -> {
                    data?.let { intent ->
                        handleCropResult(intent)
                    }
                }

            }
        }
    }


    public fun handleCropResult(data: Intent) {
        // UCrop.getOutput reads the output Uri from the result intent; a null Uri, null path or
        // null editPosition changes nothing.
        val resultUri = UCrop.getOutput(data)
        resultUri?.path?.let { path ->
            editPosition?.let {
                // Both lists are updated at the same index, so a later crop or picker call sees
                // the cropped file; only that one grid cell is redrawn.
                pictures[it].url = path
                selectedMedia[it] = PictureHelper.createMediaFromUrl(path)
                pictureAdapter.notifyItemChanged(it)
            }
        }
    }

    private fun updateSubmitButton() {
        // Selected and enabled use the same test: true when any entry has a non-null url.
        binding.tvSubmit.isSelected = pictures.any { item ->
            item.url != null
        }
        binding.tvSubmit.isEnabled = pictures.any { item ->
            item.url != null
        }
    }
}
