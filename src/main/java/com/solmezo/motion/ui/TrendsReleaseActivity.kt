/*
 * Lets the user write a post from text plus chosen pictures or videos, uploads each chosen file
 * one at a time, then sends the text and the returned addresses as one form request. The pictures
 * list backs the grid adapter and holds one entry per chosen file plus an add-button entry.
 * selectedMedia holds the matching LocalMedia objects at the same indexes for the media entries.
 * Tapping the title action clears the collected addresses and either submits at once or starts the
 * upload chain, whose callbacks lead to submit. A successful request returns RESULT_OK to the
 * caller and finishes the screen.
 */
package com.solmezo.motion.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseJsonCallback
import app.base.BaseStringCallback
import app.util.DeviceUtils
import app.media.PictureHelper
import app.media.RequestClient
import app.util.ApiUrls
import app.util.OssUploader
import app.util.setOnDebouncedClickListener
import com.blankj.utilcode.util.ToastUtils
import com.solmezo.motion.R
import com.solmezo.motion.adapter.PictureAdapter
import com.solmezo.motion.base.BaseActivity
import com.solmezo.motion.entity.DefaultEntity
import com.solmezo.motion.entity.PictureEntity
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.xiasuhuei321.loadingdialog.view.LoadingDialog

/** 发布动态 */
class TrendsReleaseActivity : BaseActivity() {

    companion object Launcher {

        /**
         * Opens the screen for a result, so the caller learns through its result callback that a
         * post succeeded.
         */
        fun start(activity: Activity, requestCode: Int) {
            val intent = Intent(activity, TrendsReleaseActivity::class.java)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Grid data, shared by reference with the adapter, so clearing it here also empties the
     * adapter. The code treats entries whose res is -1 as chosen media that need uploading, and
     * any other res as the add button.
     */
    private val pictures: MutableList<PictureEntity> = mutableListOf()

    private lateinit var adapter: PictureAdapter

    /**
     * Addresses returned by uploads, joined with commas in submit. They are cleared before each
     * submission attempt so a retry does not send them twice.
     */
    private val photoSrcList: MutableList<String> = mutableListOf()

    private val videoSrcList: MutableList<String> = mutableListOf()

    /**
     * LocalMedia for each chosen file, kept at the same index as its grid entry so removal and
     * preview can use the grid position directly. It is also handed to the picker as the current
     * selection.
     */
    private val selectedMedia: MutableList<LocalMedia> = mutableListOf()

    /**
     * Created on first show. It is closed on a validation failure, an upload error, request
     * completion and onStop.
     */
    private val submitDialog: LoadingDialog by lazy {
        LoadingDialog(getHostActivity()).apply {
            setSize(DeviceUtils.dp2px(32f))
            setLoadingText(resources.getString(R.string.comm_submit_2))
        }
    }

    override fun initLayout(savedInstanceState: Bundle?): Int {
        return R.layout.activity_trends_release
    }

    override fun initSet(savedInstanceState: Bundle?) {}

    /**
     * The adapter is assigned here before loadImageFromIntent uses it a few lines later.
     */
    override fun initAdapter(savedInstanceState: Bundle?) {
        adapter = PictureAdapter(pictures)
        findViewById<RecyclerView>(R.id.rv_trends_release).run {
            layoutManager = GridLayoutManager(getHostContext(), 3)
            adapter = this@TrendsReleaseActivity.adapter
        }
        loadImageFromIntent()
    }

    private fun loadImageFromIntent() {
        // An optional starting image is inserted at position 0 in both lists so they stay aligned.
        // Its type is recorded as image/jpeg whatever the file is.
        val pathFromIntent = intent.getStringExtra("image_path")
        if (!pathFromIntent.isNullOrEmpty()) {
            LocalMedia.generateLocalMedia(this, pathFromIntent).run {
                val path = PictureHelper.getAvailablePath(this)
                adapter.addData(0, PictureEntity(path, "image/jpeg"))
                selectedMedia.add(0, this)
            }
        }
    }

    override fun initData2(savedInstanceState: Bundle?) {
        pictures.add(PictureEntity(R.drawable.icon_photo_add))// 默认添加添加按钮
        // The list was changed directly rather than through the adapter, so a full refresh is
        // needed.
        adapter.notifyDataSetChanged()
    }

    override fun initListener(savedInstanceState: Bundle?) {
        findViewById<AppCompatTextView>(R.id.tv_base_title_other).setOnDebouncedClickListener {
            submitDialog.show()
            // 没有待上传的图片或视频时直接提交
            photoSrcList.clear()
            videoSrcList.clear()
            // If no entry has res == -1, only the add button is present and nothing needs
            // uploading. Otherwise a copy of pictures is passed, so the chain consumes its own
            // list and the grid stays intact. For example, [photo, video, button] starts uploading
            // with the photo.
            pictures.none { it.res == -1 }.run {
                if (this) submit() else uploadNextPicture(pictures.toMutableList())
            }
        }
        adapter.setListener(object : PictureAdapter.OnPictureActionListener {

            override fun onActionClick(clickPosition: Int) {
                // Both lists drop the same index so they stay aligned.
                adapter.removeAt(clickPosition)
                selectedMedia.removeAt(clickPosition)
            }

            override fun onItemClick(clickPosition: Int) {
                // Any entry whose res is not -1 is the add button, which opens the picker. A media
                // entry opens a preview instead.
                if (pictures[clickPosition].res != -1) {
                    // The size includes the add-button entry. The current selection is passed in,
                    // so the picker returns the full new selection, capped at 9 in all.
                    if (pictures.size < 10) {
                        PictureHelper.openGallery(getHostActivity(), 9, PictureResultCallback(this@TrendsReleaseActivity), SelectMimeType.ofAll(), selectedMedia)
                    } else {
                        ToastUtils.showShort(resources.getString(R.string.comm_max_video_or_photo_count))
                    }
                } else {
                    // mp4 videos open in the single-media viewer. Other entries open the gallery
                    // preview at the tapped position, which relies on selectedMedia sharing the
                    // grid's indexes.
                    if (selectedMedia[clickPosition].mimeType == "video/mp4") {
                        PictureHelper.previewMedia(getHostActivity(), selectedMedia[clickPosition])
                    } else {
                        PictureHelper.openPreview(getHostActivity(), selectedMedia, clickPosition)
                    }
                }
            }
        })
    }

    override fun initStatusBar(savedInstanceState: Bundle?) {
        super.initStatusBar(savedInstanceState)
        // The title action becomes the submit trigger wired in initListener.
        findViewById<AppCompatTextView>(R.id.tv_base_title_other).run {
            visibility = View.VISIBLE
            text = resources.getString(R.string.comm_confirm)
        }
        findViewById<AppCompatTextView>(R.id.tv_base_title_title).run {
            text = resources.getString(R.string.title_trends_release)
        }
    }

    private fun submit() {
        val content = findViewById<AppCompatEditText>(R.id.et_trends_release).text?.toString()
        // Null text counts as length 0. Text over 5000 characters stops here with the dialog
        // closed, so no request is sent.
        if ((content?.length ?: 0) > 5000) {
            ToastUtils.showShort(resources.getString(R.string.trends_content_length_max))
            submitDialog.close()
            return
        }
        val parameters = RequestClient.newParams()
        var photoBuilder = StringBuffer()
        // Joins the addresses with commas, for example ["a", "b"] gives "a,b". An empty list
        // leaves the builder empty, and the field is then left out.
        photoSrcList.forEachIndexed { index, photoSrc ->
            if (index == 0) photoBuilder.append(photoSrc)
            else photoBuilder.append("," + photoSrc)
        }
        if (photoBuilder.isNotEmpty()) {
            parameters["contentPhotoSrclist"] = photoBuilder
        }
        var videoBuilder = StringBuffer()
        videoSrcList.forEachIndexed { index, videoSrc ->
            if (index == 0) videoBuilder.append(videoSrc)
            else videoBuilder.append("," + videoSrc)
        }
        if (videoBuilder.isNotEmpty()) {
            parameters["contentVideoSrclist"] = videoBuilder
        }

        // A post needs at least text, a photo or a video.
        if (content.isNullOrEmpty() && photoBuilder.isEmpty() && videoBuilder.isEmpty()) {
            ToastUtils.showShort(resources.getString(R.string.trends_cotent_or_image_must_required))
            submitDialog.close()
            return
        }

        if (!content.isNullOrEmpty()) parameters["contentText"] = content
        RequestClient.postFormWithLifecycle(this, ApiUrls.releaseTrendsUrl(), parameters, object : BaseJsonCallback<DefaultEntity>() {

            override fun onDataParsed(t: DefaultEntity) {
                // The server's data field is shown if present, otherwise the default success
                // message.
                val message = t.data?.toString() ?: resources.getString(R.string.trends_release_success)
                ToastUtils.showShort(message)
                val intent = Intent()
                setResult(Activity.RESULT_OK, intent)
                finish()
            }

            // This runs after the request finishes, so the dialog shown at the tap is closed on
            // both success and failure.
            override fun onComplete() {
                super.onComplete()
                submitDialog.close()
            }

            // Left empty, so nothing extra happens when the request starts.
            override fun onRequestStart(dialogText: String) {
            }
        })
    }

    /**
     * 处理上传逻辑
     * @param list MutableList<PictureEntity>
     */
    private fun uploadNextPicture(list: MutableList<PictureEntity>) {
        // The list is consumed from the front, one upload per call, and the chain ends when it is
        // empty.
        if (list.size == 0) {
            return
        }
        // An entry without a url ends the chain here without starting another upload.
        if (list[0].url == null) return
        OssUploader.uploadImageFromActivity(this, getHostActivity(), list[0].url, object : BaseStringCallback() {

            override fun onRequestStart(dialogText: String) {
            }

            /**
             * 上传成功，记录返回的地址
             * @param result 上传后的地址
             */
            override fun onResult(result: String, msg: String?) {
                // Results are appended, so the stored addresses follow upload order. For
                // example, uploads of A then B give [A, B].
                if (list[0].fileType == "video/mp4") {
                    videoSrcList.add(result)
                } else {
                    photoSrcList.add(result)
                }
                // Dropping the finished entry and recursing makes the uploads run strictly one
                // after another.
                list.removeAt(0)
                uploadNextPicture(list)
            }

            override fun showToast(error: String) {
                // A failed upload stops the chain and reports the error, so nothing is submitted.
                ToastUtils.showShort(error)
                submitDialog.close()
            }

            override fun hideLoading() {
                // Submits only once no entry with res == -1 remains in the upload list.
                list.none { it.res == -1 }.run {
                    if (this) submit()
                }
            }
        })
    }

    override fun onStop() {
        super.onStop()
        // Closes the dialog whenever the screen stops, so it does not stay up after the user
        // leaves.
        submitDialog.close()
    }

    /**
     * Picker result handler that replaces the whole selection. It clears both lists, adds each
     * returned item to both in order while skipping duplicates, then appends the add button last.
     * For example, picking A and B gives pictures [A, B, button] and selectedMedia [A, B].
     */
    private class PictureResultCallback(private val activity: TrendsReleaseActivity) : OnResultCallbackListener<LocalMedia> {

        override fun onResult(result: ArrayList<LocalMedia>?) {
            activity.pictures.clear()
            activity.selectedMedia.clear()
            activity.adapter.notifyDataSetChanged()// 重置集合
            result?.run {
                forEach {
                    if (!activity.selectedMedia.contains(it)) {
                        activity.adapter.addData(PictureEntity(PictureHelper.getAvailablePath(it), it.mimeType))
                        activity.selectedMedia.add(it)
                    }
                }
            }
            activity.adapter.addData(PictureEntity(R.drawable.icon_picture_add))// 填充默认添加照片按钮
        }

        override fun onCancel() {
        }
    }
}
