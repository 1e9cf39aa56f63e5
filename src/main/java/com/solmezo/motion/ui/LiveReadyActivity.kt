/*
 * Shows the class's title, optional tag and cover from the start extras, and asks for the live
 * permissions when the start button is tapped. Each permission result is handed to
 * LivePermissionKt. Once called, onPermissionsGranted builds the live room URL from the token, the
 * class id, the coach id and the three room values held in the companion. Those values must be set
 * through the companion setters beforehand, or empty strings are sent in their place.
 */
package com.solmezo.motion.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.media.ImageLoader
import app.permission2.LivePermissionKt
import app.util.setOnDebouncedClickListener
import com.blankj.utilcode.util.SPUtils
import com.solmezo.motion.R
import com.solmezo.motion.base.BaseActivity
import com.solmezo.motion.newv.init.HtmlAddressEnum
import com.solmezo.motion.newv.init.InitBridgeWebView

/**
 * 教练开播准备页：显示直播课程，取得相机与麦克风权限后进入直播间
 */
class LiveReadyActivity : BaseActivity() {

    private lateinit var ivCover: ImageView
    private lateinit var tvTitle: TextView
    private lateinit var tvTag: TextView

    override fun initLayout(savedInstanceState: Bundle?): Int = R.layout.activity_live_ready

    override fun initSet(savedInstanceState: Bundle?) {
        ivCover = findViewById(R.id.iv_live_ready_cover)
        tvTitle = findViewById(R.id.tv_live_ready_title)
        tvTag = findViewById(R.id.tv_live_ready_tag)
    }

    override fun initAdapter(savedInstanceState: Bundle?) {
    }

    override fun initListener(savedInstanceState: Bundle?) {
        findViewById<View>(R.id.iv_live_ready_back).setOnDebouncedClickListener { finish() }
        findViewById<View>(R.id.tv_live_ready_start).setOnDebouncedClickListener {
            LivePermissionKt.requestLivePermissions(this)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        tvTitle.text = intent.getStringExtra("groupName") ?: ""
        val tag = intent.getStringExtra("tag")
        tvTag.text = tag ?: ""
        tvTag.visibility = if (tag.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Without a cover extra, the image view keeps its layout default.
        intent.getStringExtra("coverImage")?.let { ImageLoader.loadCorners(this, it, ivCover) }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Every result, whatever its request code, is handed to LivePermissionKt along with this
        // activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        LivePermissionKt.onLivePermissionsResult(this, requestCode, grantResults)
    }

    /**
     * Camera and microphone are granted: the live room page of this class opens with the room
     * values handed over by the screen that opened the room.
     */
    fun onPermissionsGranted() {
        // Each appendParam result is reassigned to url, so every parameter builds on the previous
        // one.
        var url = InitBridgeWebView.appendToken(InitBridgeWebView.buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_NEW_LIVE_DETAILS))
        url = InitBridgeWebView.appendParam(url, "classid", intent.getStringExtra("classId") ?: "")
        // Read from the sp_base_info store under sp_key_id. When no value is stored, SPUtils
        // returns its empty default.
        url = InitBridgeWebView.appendParam(url, "coachUserId", SPUtils.getInstance("sp_base_info").getString("sp_key_id"))
        url = InitBridgeWebView.appendParam(url, "liveId", liveId ?: "")
        url = InitBridgeWebView.appendParam(url, "streamId", streamId ?: "")
        url = InitBridgeWebView.appendParam(url, "roomToken", roomToken ?: "")
        // The class id is also passed to the web page screen. This screen then closes, so back
        // does not return to it.
        WebViewActivity.launch(this, resources.getString(R.string.live_room), url.toString(), intent.getStringExtra("classId"))
        finish()
    }

    /**
     * These values are static, so every instance shares them and they stay until replaced. A later
     * start without new setter calls reuses the previous room's values.
     */
    companion object {
        /** The opened room's values, set just before start. */
        private var liveId: String? = null
        private var streamId: String? = null
        private var roomToken: String? = null

        @JvmStatic
        fun setLiveId(id: String?) {
            liveId = id
        }

        @JvmStatic
        fun setStreamId(id: String?) {
            streamId = id
        }

        @JvmStatic
        fun setRoomToken(token: String?) {
            roomToken = token
        }

        @JvmStatic
        fun start(activity: Activity, classId: String?, groupName: String?, tag: String?, coverImage: String?) {
            // Any of these extras may be null; initData turns a missing title or tag into an empty
            // string.
            val intent = Intent(activity, LiveReadyActivity::class.java)
            intent.putExtra("classId", classId)
            intent.putExtra("groupName", groupName)
            intent.putExtra("tag", tag)
            intent.putExtra("coverImage", coverImage)
            activity.startActivity(intent)
        }
    }
}
