/*
 * Lets the user report another user with an explanation of 10 to 100 characters and optional
 * pictures. The pictures list backs a three-column grid and starts with one add tile. Each picture
 * uploaded through OssUploader is inserted in front of that tile as an entry whose url holds the
 * upload result. Submitting joins the urls of entries with res -1 into a comma-separated string
 * and posts it with the target id and text, closing the screen on success.
 */
package com.solmezo.motion.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.solmezo.motion.R
import com.solmezo.motion.adapter.PictureAdapter
import com.solmezo.motion.base.BaseActivity
import com.solmezo.motion.entity.DefaultEntity
import com.solmezo.motion.entity.PictureEntity
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import app.base.BaseJsonCallback
import app.base.BaseStringCallback
import app.media.PictureHelper
import app.media.RequestClient
import app.util.ApiUrls
import app.util.OssUploader
import app.util.setOnDebouncedClickListener

class ReportUserActivity : BaseActivity() {

    private lateinit var contentEditText: AppCompatEditText
    private lateinit var rvTrendsRelease: RecyclerView
    private lateinit var tvBaseTitleTitle: AppCompatTextView
    private lateinit var tvBaseTitleOther: AppCompatTextView

    private lateinit var pictureAdapter: PictureAdapter

    /**
     * Entries with res -1 are treated as uploaded images carrying a url; any other res marks the
     * add tile.
     */
    private val pictures = mutableListOf<PictureEntity>()

    /**
     * Sent as targetId; it stays 0 when the extra is missing or not a number.
     */
    private var userId = 0

    companion object {
        fun start(activity: Activity, id: String) {
            val intent = Intent(activity, ReportUserActivity::class.java)
            intent.putExtra("user_id", id)
            activity.startActivity(intent)
        }
    }


    override fun initLayout(savedInstanceState: Bundle?): Int = R.layout.activity_report_user

    override fun initSet(savedInstanceState: Bundle?) {
        contentEditText = findViewById(R.id.et_trends_release)
        rvTrendsRelease = findViewById(R.id.rv_trends_release)
        tvBaseTitleTitle = findViewById(R.id.tv_base_title_title)
        tvBaseTitleOther = findViewById(R.id.tv_base_title_other)
    }

    override fun initAdapter(savedInstanceState: Bundle?) {
        pictureAdapter = PictureAdapter(pictures)
        rvTrendsRelease.layoutManager = GridLayoutManager(hostContext, 3)
        rvTrendsRelease.adapter = pictureAdapter
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The id is passed as a string extra by start()
        userId = intent.getStringExtra("user_id")?.toIntOrNull() ?: 0

        // The add tile is seeded before any upload; uploads are inserted at index 0, so this tile
        // stays behind them.
        pictures.add(PictureEntity(R.drawable.ic_picture_add))
        pictureAdapter.notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    override fun initStatusBar(savedInstanceState: Bundle?) {
        super.initStatusBar(savedInstanceState)
        tvBaseTitleOther.visibility = View.VISIBLE
        tvBaseTitleTitle.text = "举报"
        tvBaseTitleOther.text = "提交"
    }

    override fun initListener(savedInstanceState: Bundle?) {
        tvBaseTitleOther.setOnDebouncedClickListener {
            submitReport()
        }

        pictureAdapter.setListener(object : PictureAdapter.OnPictureActionListener {
            override fun onActionClick(position: Int) {
                pictureAdapter.removeAt(position)
            }

            override fun onItemClick(position: Int) {
                // Only a non-uploaded entry, the add tile, opens the gallery; tapping an uploaded
                // picture does nothing here.
                if (pictures[position].res != -1) {
                    // The size counts the add tile, so with two uploads (size 3) the gallery may
                    // return at most 10 - 3 = 7 items.
                    if (pictures.size < 10) {
                        PictureHelper.openGallery(
                            hostActivity,
                            10 - pictures.size,
                            object : OnResultCallbackListener<LocalMedia> {
                                override fun onResult(localMedias: ArrayList<LocalMedia>?) {
                                    // The returned list is handed to uploadPicture, which removes
                                    // items from it as each upload completes.
                                    uploadPicture(localMedias)
                                }

                                override fun onCancel() {}
                            })
                    } else {
                        ToastUtils.showShort(resources.getString(R.string.CanSelectUpTo9))
                    }
                }
            }
        })
    }

    // Uploads the selected pictures one after another, inserting each at the front of the list.
    private fun uploadPicture(localMedias: MutableList<LocalMedia>?) {
        // Also ends the recursion: once every item has been removed, the size check returns.
        if (localMedias == null) {
            return
        }
        if (localMedias.size == 0) {
            return
        }

        OssUploader.uploadImageFromActivity(
            this,
            hostActivity,
            PictureHelper.getAvailablePath(localMedias[0]),
            object : BaseStringCallback() {
                override fun onResult(result: String, response: String?) {
                    val pictureEntity = PictureEntity()
                    pictureEntity.url = result
                    pictureAdapter.addData(0, pictureEntity)

                    // The next upload starts only from this success callback. Picking A then B
                    // gives [B, A, add tile], because each result goes to the front.
                    localMedias.removeAt(0)
                    uploadPicture(localMedias)
                }
            }
        )
    }

    private fun submitReport() {
        val explain = contentEditText.text.toString().trim()
        // Limits apply after trimming, so 12 letters padded with spaces pass, while 9 letters plus
        // spaces fail.
        if (explain.length < 10) {
            ToastUtils.showShort("最少输入10个字")
            return;
        }
        if (explain.length > 100) {
            ToastUtils.showShort("内容不能超过100字")
            return;
        }

        val params = RequestClient.newParams()

        val images = StringBuffer()
        // With pictures [B, A, add tile] this builds "urlB,urlA". The comma is skipped only at
        // index 0, which holds an upload whenever one exists because uploads go to the front.
        for (i in pictures.indices) {
            val pictureEntity = pictures[i]
            if (pictureEntity.res == -1) {
                if (i == 0) {
                    images.append(pictureEntity.url)
                } else {
                    images.append(",")
                    images.append(pictureEntity.url)
                }
            }
        }
        // The image field is left out entirely when no picture was uploaded.
        if (images.isNotEmpty()) {
            params["image"] = images
        }
        params["targetId"] = userId
        params["explain"] = explain

        RequestClient.postFormWithLifecycle(
            this,
            ApiUrls.reportUserUrl(),
            params,
            object : BaseJsonCallback<DefaultEntity>() {
                // Only this success path calls finish here, so the text and pictures are not
                // cleared before the screen closes.
                override fun onDataParsed(entity: DefaultEntity) {
                    finish()
                }
            }
        )
    }
}
