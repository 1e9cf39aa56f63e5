/*
 * Lets the user publish a shared video, or edit an existing one: they pick or record a video and
 * pick a cover image, both are uploaded to OSS, and the resulting URLs and media metadata are
 * posted together with a title. The pickers only ask the view model for an upload token. The token
 * LiveData observers then start uploadVideo or uploadCover, and each upload's URL callback writes
 * into detailBean. refreshSubmitState enables the publish button once detailBean has a video URL
 * and the title is non-blank, and publish serializes detailBean as form fields. The upload flags
 * and task fields are shared by the delete button, the leave-confirmation popup and onBackPressed,
 * which asks before leaving while either upload is running.
 */
package com.solmezo.motion.ui.video_share

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.solmezo.motion.R
import com.solmezo.motion.databinding.ActivityVideoShareEditBinding
import com.solmezo.motion.dialog.TipPop
import com.solmezo.motion.entity.DefaultEntity
import com.solmezo.motion.entity.OssTokenBean
import com.solmezo.motion.entity.VideoShareDetailBean
import com.solmezo.motion.entity.VideoShareDetailResultBean
import com.solmezo.motion.mvvm.base.BaseMVVMActivity
import com.solmezo.motion.mvvm.model.data.ResourceCallBack
import com.solmezo.motion.mvvm.viewmodel.VideoShareEditViewModel
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import app.base.BaseJsonCallback
import app.dialog.ButtonProxy
import app.media.ImageLoader
import app.media.PictureHelper
import app.media.RequestClient
import app.util.ApiUrls
import app.util.DeviceUtils
import app.util.JsonUtils
import app.util.OssUploader
import app.util.setOnDebouncedClickListener
import java.io.File

/**
 * 视频编辑
 */
class VideoShareEditActivity : BaseMVVMActivity<VideoShareEditViewModel, ActivityVideoShareEditBinding>() {

    // 编辑时传入
    private val detailId: String? by lazy { intent.getStringExtra(DETAIL_ID_KEY) }

    /**
     * Set to true when an upload starts and cleared by its callbacks; onBackPressed reads both
     * flags to decide whether to show uploadingPop instead of leaving.
     */
    var videoUploading = false
    var coverUploading = false

    /**
     * Holds the local path of the picked cover, not the uploaded address; uploadCover and its
     * onUrl callback read it, while the OSS URL goes into detailBean.coverImageUrl.
     */
    var coverUrl: String? = null
    /**
     * A local file path or a content URI string for the chosen video; uploadVideo requires it to
     * be non-null when the video token arrives.
     */
    var videoPath: String? = null
    /**
     * Always points at the most recent video upload; the upload callbacks compare their own task
     * with it so that results from a replaced upload are dropped.
     */
    var videoTask: OSSAsyncTask<PutObjectResult>? = null
    var coverTask: OSSAsyncTask<PutObjectResult>? = null

    /**
     * The payload that publish sends; when editing, initData replaces it with the fetched bean,
     * and the upload callbacks fill in URLs, sizes and duration.
     */
    var detailBean: VideoShareDetailBean = VideoShareDetailBean()

    override fun createViewModel(): VideoShareEditViewModel {
        return ViewModelProvider(this)[VideoShareEditViewModel::class.java]
    }

    /**
     * The publish button starts disabled, using the same grey that refreshSubmitState applies when
     * its check fails.
     */
    override fun initView() {
        statusBar?.visibility = View.GONE
        titleBar?.visibility = View.GONE

        ImmersionBar.with(this@VideoShareEditActivity, false).also {
            it.titleBar(binding.toolbar)
            it.statusBarDarkFont(true)
            it.keyboardEnable(true)
            it.init()
        }

        binding.titleBack.setOnDebouncedClickListener {
            onBackPressed()
        }

        binding.titleText.text = "发布作品"
        binding.btnEdit.isEnabled = false
        binding.btnEdit.setBgColor(Color.parseColor("#FFDCDCDC"))

        bindListeners()
    }

    /**
     * Uploads start only from these observers, so a picker result leads to an upload only after
     * the token request it triggered succeeds.
     */
    override fun initViews() {
        viewModel.ossVideoTokenLiveData.observe(this, object : ResourceCallBack<OssTokenBean>() {
            override fun onSuccess(data: OssTokenBean) {
                uploadVideo(data)
            }
        })

        viewModel.ossImgTokenLiveData.observe(this, object : ResourceCallBack<OssTokenBean>() {
            override fun onSuccess(data: OssTokenBean) {
                uploadCover(data)
            }
        })
    }

    override fun initData() {
        // Runs only for a non-blank id passed to start; a new post skips the request and keeps the
        // empty bean.
        detailId?.takeIf { it.isNotBlank() }?.let {
            val params: HashMap<String, Any> = HashMap()
            params["videoId"] = it
            RequestClient.getWithParamsWithLifecycle(this, ApiUrls.videoShareDetailUrl(), params, object : BaseJsonCallback<VideoShareDetailResultBean>() {
                override fun onDataParsed(entity: VideoShareDetailResultBean) {
                    // Later uploads write into this fetched bean, so fields this screen never
                    // touches are sent back unchanged by publish.
                    detailBean = entity.data
                    detailBean.coverImageUrl?.let { coverUrl ->
                        ImageLoader.loadFormattedUrl(
                            binding.ivCover, coverUrl,
                            binding.ivCover.measuredWidth, binding.ivCover.measuredHeight,
                            false, 0, DeviceUtils.dp2px(6f).toFloat(), 0f, 0f, 0f, 0, true, false
                        )
                        binding.ivCover.visibility = View.VISIBLE
                        binding.roundRelativeLayout.visibility = View.VISIBLE
                    }

                    // Showing the delete button lets an existing video be cleared the same way as
                    // a newly chosen one.
                    detailBean.videoUrl?.let { videoUrl ->
                        ImageLoader.loadFormattedUrl(
                            binding.ivVideoFrame, videoUrl,
                            binding.ivVideoFrame.measuredWidth, binding.ivVideoFrame.measuredHeight,
                            false, 0, DeviceUtils.dp2px(6f).toFloat(), 0f, 0f, 0f, 0, true,
                            true
                        )
                        binding.ivDelVideo.visibility = View.VISIBLE
                        binding.ivVideoFrame.visibility = View.VISIBLE
                    }

                    // setText fires the TextWatcher, so a fetched bean that already has a video
                    // URL and title enables publishing with no further input.
                    binding.etTitle.setText(detailBean.title)
                }
            })
        }
    }

    private fun bindListeners() {
        binding.btnEdit.setOnDebouncedClickListener {
            publish()
        }

        // 封面上传
        binding.rlAddCover.setOnDebouncedClickListener { pickCover() }
        // Both the add area and this control reopen the picker; picking again replaces the preview
        // and starts a new cover upload.
        binding.tvDelCover.setOnDebouncedClickListener { pickCover() }

        // 删除视频
        binding.ivDelVideo.setOnDebouncedClickListener {
            // A running upload is cancelled, while a finished one only has its status icon and
            // text hidden; when there is no task, neither branch runs. In every case the local
            // path and detailBean.videoUrl are cleared, so refreshSubmitState disables publishing.
            val existingTask = videoTask
            when {
                // The comparison with false matches only a task that exists and is still running;
                // a null task gives null, which matches neither branch.
                existingTask?.isCompleted() == false -> {
                    existingTask?.cancel()// 取消上传
                }

                existingTask?.isCompleted() == true -> {
                    binding.thirdImage.visibility = View.INVISIBLE
                    binding.thirdText.visibility = View.INVISIBLE
                }
            }

            videoPath = null

            // 隐藏删除按钮和视频缩略图
            binding.ivDelVideo.visibility = View.INVISIBLE
            binding.ivVideoFrame.visibility = View.INVISIBLE
            // Resource id 0 clears the thumbnail drawable.
            binding.ivVideoFrame.setImageResource(0)

            detailBean.videoUrl = null
            refreshSubmitState()
        }

        // 添加视频
        binding.rlAddVideo.setOnDebouncedClickListener { showSharePop() }

        // 标题变化时刷新发布按钮状态
        binding.etTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                refreshSubmitState()
            }
        })
    }

    /**
     * Opens the gallery for a single image, previews it and stores its path, then requests an
     * image token; the observer in initViews turns that token into uploadCover.
     */
    private fun pickCover() {
        PictureHelper.openGallery(this,
            1,
            object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    if (!result.isNullOrEmpty()) {
                        val path = result[0].availablePath
                        ImageLoader.loadFormattedUrl(
                            binding.ivCover, path,
                            null, null, false, 0, DeviceUtils.dp2px(6f).toFloat(), 0f, 0f, 0f, 0, true, false
                        )
                        binding.ivCover.visibility = View.VISIBLE
                        binding.roundRelativeLayout.visibility = View.VISIBLE
                        coverUrl = path
                    }

                    // 上传OSS
                    coverUrl?.takeIf { it.isNotBlank() }?.let {
                        // The detected image type's value is passed as the file extension for the
                        // token request.
                        val suffix = ImageUtils.getImageType(it)
                        viewModel.getImgOssToken(suffix.value)
                    }
                }

                override fun onCancel() {}
            }, SelectMimeType.ofImage())
    }

    /**
     * Captures one video with the camera and hands it to onVideoSelected, the same path the
     * gallery uses.
     */
    private fun recordVideo() {
        PictureHelper.recordVideo(this,
            1,
            object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    if (!result.isNullOrEmpty()) {
                        onVideoSelected(result[0])
                    }
                }

                override fun onCancel() {}
            }, true
        )
    }

    // 视频选择并上传
    private fun chooseVideo() {
        // Gallery selection of a single video; both this and recordVideo end in onVideoSelected.
        PictureHelper.openVideoGallery(this,
            1,
            object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    if (!result.isNullOrEmpty()) {
                        onVideoSelected(result[0])
                    }
                }

                override fun onCancel() {}
            }, false, -1)
    }

    /**
     * Validates the clip, shows its thumbnail and requests a video token with an extension taken
     * from the MIME type.
     */
    private fun onVideoSelected(localMedia: LocalMedia) {
        val duration = localMedia.duration
        LogUtils.d(localMedia.toString())
        // The popup returns early, so videoPath and the token request stay untouched: a duration
        // of 151000 passes, while 151001 shows longVideoPop.
        if (duration > 151000L) {
            longVideoPop.showPopupWindow()
            return
        }
        videoPath = localMedia.availablePath
        // 展示删除按钮和缩略图容器
        binding.ivDelVideo.visibility = View.VISIBLE
        binding.ivVideoFrame.visibility = View.VISIBLE

        val mmr = MediaMetadataRetriever()
        // Content URIs need the Context overload of setDataSource; plain file paths use the string
        // overload.
        if (videoPath!!.startsWith("content")) {
            mmr.setDataSource(this, Uri.parse(videoPath))
        } else {
            mmr.setDataSource(videoPath)
        }
        detailBean.title = binding.etTitle.text?.toString()

        val type = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE)
        try {
            // For example, "video/mp4" splits into "video" and "mp4", so the token is requested
            // for "mp4". A null MIME type or one without a slash is caught instead, a toast is
            // shown and no upload starts.
            val fileExtension = type!!.split("/")[1]
            viewModel.getVideoOssToken(fileExtension)
        } catch (e: IndexOutOfBoundsException) {
            ToastUtils.showShort("不支持的视频类型")
        } catch (e: NullPointerException) {
            ToastUtils.showShort("不支持的视频类型")
        }

        // Time 0 asks for the frame at the start of the clip; if none is returned, Glide decodes
        // frame 0 from the path itself.
        val frameAtTimeMicro = mmr.getFrameAtTime(0)  // 可能返回 null
        // The retriever is released here because the frame bitmap has already been extracted.
        mmr.release()
        if (frameAtTimeMicro != null) {
            Glide.with(binding.ivVideoFrame)
                .load(frameAtTimeMicro)
                .transform(MultiTransformation(CenterCrop(), RoundedCorners(DeviceUtils.dp2px(6f))))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.ivVideoFrame)
        } else {
            Glide.with(binding.ivVideoFrame)
                .load(videoPath)
                .frame(0)
                .transform(MultiTransformation(CenterCrop(), RoundedCorners(DeviceUtils.dp2px(6f))))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.ivVideoFrame)
        }
    }

    /**
     * Created lazily on the first over-length clip and then reused; it has only a confirm button.
     */
    private val longVideoPop: TipPop by lazy {
        TipPop(
            this,
            title = "视频长度超过2分30秒\n请重新上传",
            rightProxy = ButtonProxy("确定"), outsideCancelable = true,
        )
    }

    /**
     * Choosing "是" cancels any running video or cover task before finishing; "否" has an empty
     * action.
     */
    private val uploadingPop: TipPop by lazy {
        TipPop(
            this,
            title = "视频正在上传中，离开则会导致上传失败，是否离开",
            leftProxy = ButtonProxy("是", {
                videoTask?.cancel()
                coverTask?.cancel()
                finish()
            }),
            rightProxy = ButtonProxy("否", {
            }), outsideCancelable = true,
        )
    }

    /**
     * Option index 0 records with the camera; any other index opens the video gallery.
     */
    private val videoSharePop: VideoSharePop by lazy {
        VideoSharePop(this, onOptionClick = { index ->
            if (index == 0) {
                recordVideo()
            } else {
                chooseVideo()
            }
        })
    }

    private fun showSharePop() {
        videoSharePop.showPopupWindow()
    }

    companion object {
        /**
         * Shared by start and the lazy detailId read, so both sides use the same extra key.
         */
        val DETAIL_ID_KEY: String = "video_detail"

        /**
         * 开始
         *
         * @param context
         * @param detailId 编辑时传入的视频id
         */
        fun start(context: Context, detailId: String? = null) {
            // A null detailId is still written as the extra and read back as null, which initData
            // treats as a new post.
            val intent = Intent(context, VideoShareEditActivity::class.java)
            intent.putExtra(DETAIL_ID_KEY, detailId)
            context.startActivity(intent)
        }
    }

    /**
     * Cancels any earlier cover task, raises the flag and shows the waiting view, then uploads
     * coverUrl; pickCover sets coverUrl before requesting the token, so it is non-null here.
     */
    private fun uploadCover(data: OssTokenBean) {
        coverTask?.cancel()
        coverUploading = true
        showWaiting(false)
        coverTask = OssUploader.uploadFile(coverUrl!!, data,
            callback = object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                override fun onFailure(request: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
                    runOnUiThread {
                        hideWaiting()
                        coverUploading = false // 上传失败，重置标志位
                        ToastUtils.showShort("封面上传失败")
                    }
                }

                override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                    runOnUiThread {
                        // Both this and the onUrl callback clear the flag, so back navigation
                        // is unblocked whichever runs.
                        coverUploading = false
                        hideWaiting()
                    }
                }
            }, onUrl = fun(ossUrl: String) {
                runOnUiThread {
                    // 使用 BitmapFactory 解析图片宽高
                    val options = BitmapFactory.Options().apply {
                        inJustDecodeBounds = true // 仅解析尺寸，不加载 Bitmap
                    }
                    BitmapFactory.decodeFile(coverUrl!!, options)

                    detailBean.coverImageHeight = options.outHeight
                    detailBean.coverImageWidth = options.outWidth
                    detailBean.coverImageUrl = ossUrl

                    coverUploading = false // 上传成功，重置标志位
                }

            }
        )
    }

    private fun uploadVideo(data: OssTokenBean) {
        videoTask?.cancel()
        // The path is captured now, so a later selection cannot change which file this task's
        // callbacks describe.
        val uploadPath = videoPath!!
        videoUploading = true
        // A cancelled earlier task still reports a failure; only the current task's results count.
        lateinit var task: OSSAsyncTask<PutObjectResult>
        //初始化上传任务
        task = OssUploader.uploadFile(uploadPath,
            data,
            object : OSSProgressCallback<PutObjectRequest> {
                override fun onProgress(request: PutObjectRequest?, currentSize: Long, totalSize: Long) {
                    runOnUiThread {
                        // 上传中
                        val progress = (currentSize * 1.0 / totalSize * 100).toInt()
                        binding.progressBar.progress = progress
                        binding.progressBar.visibility = View.VISIBLE
                        binding.thirdImage.visibility = View.GONE
                        binding.thirdText.visibility = View.VISIBLE
                        binding.thirdText.text = "上传中"
                    }

                }
            },
            object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                override fun onFailure(request: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
                    runOnUiThread {
                        // A result from a task that is no longer videoTask, such as one cancelled
                        // by a new upload, leaves the flag and status views alone.
                        if (task !== videoTask) return@runOnUiThread
                        // 上传失败
                        videoUploading = false // 上传失败，重置标志位
                        binding.progressBar.visibility = View.GONE
                        binding.thirdImage.visibility = View.VISIBLE
                        binding.thirdText.visibility = View.VISIBLE
                        binding.thirdText.text = "上传失败"
                        binding.thirdImage.setImageResource(R.drawable.ic_video_share_delete)
                        ToastUtils.showShort("视频上传失败")
                    }
                }

                override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                    runOnUiThread {
                        if (task !== videoTask) return@runOnUiThread
                        // 上传成功
                        videoUploading = false // 上传成功，重置标志位
                    }
                }
            }, fun(ossUrl: String) {
                // This reads metadata from the path this task uploaded, so a later selection does
                // not change what is stored here.
                runOnUiThread {
                    if (task !== videoTask) return@runOnUiThread
                    val mmr = MediaMetadataRetriever()
                    val realPath = uploadPath
                    if (realPath.startsWith("content")) {
                        mmr.setDataSource(this, Uri.parse(realPath))
                    } else {
                        mmr.setDataSource(realPath)
                    }
                    // Height, width and duration come from the container metadata; the duration is
                    // in milliseconds and integer division turns it into whole seconds, so 90500
                    // becomes 90.
                    detailBean.videoHeight = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)!!.toInt()
                    detailBean.videoWidth = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)!!
                        .toInt()
                    detailBean.videoDuration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!
                        .toInt() / 1000
                    mmr.release()
                    // Size in bytes as reported by File for the uploaded path.
                    detailBean.videoSize = File(realPath).length()
                    detailBean.videoUrl = ossUrl
                    binding.progressBar.visibility = View.GONE
                    binding.thirdImage.visibility = View.VISIBLE
                    binding.thirdText.visibility = View.VISIBLE
                    binding.thirdText.text = "上传成功"
                    binding.thirdImage.setImageResource(R.drawable.ic_video_share_select)

                    binding.ivDelVideo.visibility = View.VISIBLE
                    // detailBean.videoUrl is set by now, so this can enable publishing if a title
                    // is present.
                    refreshSubmitState()
                }
            })
        videoTask = task
    }

    /**
     * Enables publishing only when a video URL exists and the title is not blank; the counter
     * shows the current title length over 20. For example, the title "abc" with an uploaded video
     * gives "3/20" and an enabled button, while a title made only of spaces keeps the button
     * disabled.
     */
    private fun refreshSubmitState() {
        // 校验视频与标题是否已有
        val ok = !detailBean.videoUrl.isNullOrBlank() && !binding.etTitle.text.isNullOrBlank()
        binding.btnEdit.isEnabled = ok
        binding.btnEdit.setBgColor(Color.parseColor(if (ok) "#FF18D3D8" else "#FFDCDCDC"))
        binding.secondText.text = "${binding.etTitle.text?.length ?: 0}/20"
    }


    private fun publish() {
        // The title is read again at send time, so edits made after the last upload are included.
        detailBean.title = binding.etTitle.text?.toString()

        // Gson serializes the bean to JSON, which is then turned into a map for the form post; on
        // success a toast is shown and the screen closes.
        RequestClient.postFormWithLifecycle(
            this@VideoShareEditActivity, ApiUrls.videoSharePublishUrl(), JsonUtils.parseJsonToMap(
                Gson().toJson(detailBean)
            ), object : BaseJsonCallback<DefaultEntity>() {
                override fun onErrorMessage(error: String) {
                    super.onErrorMessage(error)
                }

                override fun showToast(code: String, message: String) {
                    // Shows the server's message as a toast after the base handling.
                    super.showToast(code, message)
                    ToastUtils.showShort(message)
                }

                override fun onDataParsed(entity: DefaultEntity) {
                    ToastUtils.showShort("视频发布成功，可在我的分享页面进行查看")
                    finish()
                }
            })
    }

    override fun onBackPressed() {
        // While either upload flag is set, leaving goes through the confirmation popup, whose "是"
        // choice cancels both tasks first.
        if (videoUploading || coverUploading) {
            uploadingPop.showPopupWindow()
        } else {
            super.onBackPressed()
        }
    }

    override fun getLayoutId(): Int =
        R.layout.activity_video_share_edit


    override fun isStatusBarVisible(): Boolean = false

    override fun isKeyboardHideEnabled(): Boolean {
        return true
    }
}
