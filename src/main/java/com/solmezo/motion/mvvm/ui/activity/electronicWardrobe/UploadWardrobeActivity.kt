/*
 * Lets the user review, crop, add or remove clothing photos passed in by intent, then uploads them
 * one at a time through OssUploader. The resulting URLs go to UploadWardrobeViewModel along with
 * the category code from the intent. pictures feeds the grid adapter, and localPictures holds the
 * matching LocalMedia at the same indexes. An add entry follows the real photos in the grid.
 * Upload runs as a chain in which each OssUploader callback set advances upLoadPosition and calls
 * uploadNext again. The view model's result, observed in initViews, closes the loading dialog and
 * shows a success or failure dialog that finishes the activity.
 */
package com.solmezo.motion.mvvm.ui.activity.electronicWardrobe

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.solmezo.motion.R
import com.solmezo.motion.databinding.ActivityUploadWardrobeBinding
import com.solmezo.motion.dialog.TipDialog
import com.solmezo.motion.entity.PictureEntity
import com.solmezo.motion.mvvm.base.BaseMVVMActivity
import com.solmezo.motion.mvvm.customView.TitleBar
import com.solmezo.motion.mvvm.model.data.ResourceCallBack
import com.solmezo.motion.mvvm.ui.adapter.electronicWardrobe.UpWardrobeImgAdapter
import com.solmezo.motion.mvvm.viewmodel.electronicWardrobe.UploadWardrobeViewModel
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.yalantis.ucrop.UCrop
import app.base.BaseStringCallback
import app.media.PictureHelper
import app.util.setOnDebouncedClickListener
import app.util.OssUploader

/**
 * @desc 衣物上传
 **/
class UploadWardrobeActivity : BaseMVVMActivity<UploadWardrobeViewModel, ActivityUploadWardrobeBinding>() {
    companion object

    //正在上传标识
    private var isUploading = false

    override fun createViewModel(): UploadWardrobeViewModel =
        ViewModelProvider(this).get(UploadWardrobeViewModel::class.java)
    /**
     * Read once from the intent, then changed in place by cropping, deleting and gallery
     * selection; its size is the number of real photos, which uploadNext uses as the upload count.
     */
    private val localPictures: ArrayList<LocalMedia> by lazy { intent.getParcelableArrayListExtra<LocalMedia>("wardrobe_clothes") as ArrayList<LocalMedia> }
    /**
     * Falls back to an empty string when the extra is absent; copied to the view model in initView
     * before any upload can start.
     */
    private val catgCode: String by lazy { intent.getStringExtra("wardrobe_second_classify") ?: "" }

    private val pictures = arrayListOf<PictureEntity>()
    private lateinit var pictureAdapter: UpWardrobeImgAdapter
    private val emptyTip by lazy { TipDialog.Builder("单品分类不能选择未空").setRightButton("确定"){it.dismiss()}.build() }
    /**
     * Closing this dialog finishes the activity without setting a result, whereas successTip
     * reports RESULT_OK before finishing.
     */
    private val failedTip: TipDialog by lazy {
        TipDialog.Builder("上传失败").setRightButton("确定") {
            it.dismiss()
            finish()
        }.setCancelable(false).build()
    }
    private val successTip: TipDialog by lazy {
        TipDialog.Builder("上传成功").setRightButton("确定") {
            it.dismiss()
            setResult(RESULT_OK)
            finish()
        }.setCancelable(false).build()
    }

    /**
     * Registered in initView; its callback writes the cropped file over the photo recorded in
     * clickPosition.
     */
    private lateinit var cropLauncher: ActivityResultLauncher<Intent>

    private val maxPictures = 9
    //添加图片的占位项
    private val addEntity = PictureEntity(R.drawable.ic_svg_device_select_picture_bg)

    override fun initView() {
        findViewById<TitleBar>(R.id.title_bar).setTitle("导入")
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        viewModel.catgCode = catgCode
        // One PictureEntity per incoming photo, in the same order, so an index means the same
        // image in pictures and localPictures.
        localPictures.onEach {
            pictures.add(PictureEntity(PictureHelper.getAvailablePath(it)))
        }

        loadingDialog.isCancelable = false
        successTip.isCancelable = false
        failedTip.isCancelable = false

        binding.tvUpload.let {
            it.isSelected = pictures.isNotEmpty()
            it.isEnabled = pictures.isNotEmpty()
            it.setOnDebouncedClickListener {
                if (isUploading)return@setOnDebouncedClickListener
                isUploading = true
                loadingDialog.isCancelable = false
                loadingDialog.setCanceledOnTouchOutside(false)
                loadingDialog.show(supportFragmentManager)
                // Counters and collected URLs are reset before the first uploadNext call, so each
                // run starts at the first photo with no carried-over failures or URLs.
                upLoadPosition = 0
                failCount = 0
                uploadedUrls.clear()
                uploadNext()
            }
        }

        pictureAdapter = UpWardrobeImgAdapter(pictures)
        binding.recyclerView.adapter = pictureAdapter
        // Appended after the photos, so the add entry sits at the end of the grid.
        pictureAdapter.addData(addEntity)
        refreshUploadButton()

        //crop
        cropLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Returns without changes when cropping is cancelled, yields no output path, or no
            // photo position was recorded.
            if (it.resultCode == RESULT_OK) {
                val result = it.data ?: return@registerForActivityResult
                val output = UCrop.getOutput(result)?.path ?: return@registerForActivityResult
                val position = clickPosition ?: return@registerForActivityResult
                pictures[position].url = output
                localPictures[position] = PictureHelper.createMediaFromUrl(output)
                pictureAdapter.notifyItemChanged(position)
            }
        }

        pictureAdapter.listener = (object : UpWardrobeImgAdapter.OnWardrobeImgListener {
            override fun onSelect(position: Int) {
                // Removes the same index from both lists to keep them aligned. Example: with nine
                // photos, deleting one leaves eight, which equals maxPictures - 1, so an add entry
                // is appended.
                pictureAdapter.removeAt(position)
                localPictures.removeAt(position)
                if (localPictures.size == maxPictures - 1) {
                    pictureAdapter.addData(PictureEntity(R.drawable.ic_svg_device_select_picture_bg))
                }
                refreshUploadButton()
            }

            override fun onItemClick(position: Int) {

                // An entry with a drawable resource is the add entry and opens the gallery only
                // while fewer than maxPictures photos are held; any other entry opens the crop
                // screen for that photo.
                if (pictures[position].res != -1) {
                    if (localPictures.size < maxPictures) {
                        PictureHelper.openImageGallery(this@UploadWardrobeActivity, maxPictures, localPictures,object : OnResultCallbackListener<LocalMedia> {
                            override fun onResult(result: ArrayList<LocalMedia>?) {
                                // The gallery result replaces the whole selection: both lists are
                                // emptied, then refilled from result, skipping items that
                                // LocalMedia equality reports as already present. The add entry is
                                // restored only below maxPictures.
                                pictures.clear()
                                localPictures.clear()
                                pictureAdapter.notifyDataSetChanged()
                                if (result != null) {
                                    result.onEach {
                                        if (!localPictures.contains(it)) {
                                            pictureAdapter.addData(PictureEntity(PictureHelper.getAvailablePath(it)))
                                            localPictures.add(it)
                                        }
                                    }
                                    if (localPictures.size < maxPictures) {
                                        pictureAdapter.addData(PictureEntity(R.drawable.ic_svg_device_select_picture_bg))
                                    }

                                    refreshUploadButton()
                                }
                            }

                            override fun onCancel() {
                            }
                        })
                    }
                } else {
                    // Stored before launching because the crop result callback receives only the
                    // ActivityResult, not which photo was tapped.
                    clickPosition = position
                    val cropIntent = Intent(this@UploadWardrobeActivity, WardrobePictureCropActivity::class.java )
                    cropIntent.putExtra("cut_image", localPictures[position])
                    cropLauncher.launch(cropIntent)
                }
            }
        })
    }

    private var clickPosition: Int? = null
    private var upLoadPosition = 0
    private var failCount = 0
    private val uploadedUrls = ArrayList<String>()
    /**
     * The failure check runs first: with three photos and failCount 3, the chain stops with
     * failedTip instead of sending an empty URL list. With three photos where only the second
     * fails, failCount ends at 1 and upLoadPic receives two URLs.
     */
    private fun uploadNext() {
        if (failCount == localPictures.size) {
            loadingDialog.dismiss()
            isUploading = false
            failedTip.show(supportFragmentManager)
            return
        }
        // Stops after the last real picture, so the add entry is never uploaded. Then the
        // collected URLs go to the view model. Failed pictures only leave gaps in
        // uploadedUrls.
        if (upLoadPosition >= localPictures.size) {
            viewModel.upLoadPic(uploadedUrls)
            return
        }
        // Uploads the path at upLoadPosition. hideLoading advances the position and recurses,
        // showToast counts a failure, and onResult keeps the returned URL.
        OssUploader.uploadImageFromActivity(this@UploadWardrobeActivity,this, pictures[upLoadPosition].url, object :
            BaseStringCallback() {
            override fun showToast(error: String) {
                failCount++
            }
            override fun hideLoading() {
                upLoadPosition++
                uploadNext()
            }
            override fun onResult(url: String, value: String?) {
                uploadedUrls.add(url)
            }
            override fun onRequestStart(dialogText: String) {}
        })
    }

    /**
     * Clickability and selected look follow the same test, an entry count above one in pictures.
     */
    private fun refreshUploadButton() {
        binding.tvUpload.let {
            it.isEnabled = pictures.size > 1
            it.isSelected = pictures.size > 1
        }
    }

    override fun initData() {
    }

    override fun getLayoutId(): Int = R.layout.activity_upload_wardrobe

    override fun initViews() {
        // dismissLoading resets isUploading and closes the loading dialog. onSuccess and onEmpty
        // both count as success, while onError and onFailed both show failedTip, which finishes
        // the activity.
        viewModel.upLoadLiveData.observe(this, object : ResourceCallBack<Any>() {
            override fun dismissLoading() {
                super.dismissLoading()
                isUploading = false
                loadingDialog?.dismiss()
            }

            override fun onError(e: Exception?) {
                failedTip.show(supportFragmentManager)
            }

            override fun onFailed(code: Int, message: String) {
                failedTip.show(supportFragmentManager)
            }

            override fun onSuccess(bean: Any) {
                successTip.show(supportFragmentManager)
            }

            override fun onEmpty() {
                successTip.show(supportFragmentManager)
            }
        })
    }
}
