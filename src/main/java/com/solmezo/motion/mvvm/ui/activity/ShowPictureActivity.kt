package com.solmezo.motion.mvvm.ui.activity

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import app.util.setOnDebouncedClickListener
import com.bumptech.glide.Glide
import com.solmezo.motion.R
import com.solmezo.motion.base.BaseActivity

/**
 * 素材图片预览。type 0 为横版素材，以横屏显示；其余为竖版。
 */
class ShowPictureActivity : BaseActivity() {

    override fun initLayout(savedInstanceState: Bundle?): Int = R.layout.activity_show_picture

    override fun initSet(savedInstanceState: Bundle?) {
        requestedOrientation = if (intent.getIntExtra("type", 0) == 0) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun initAdapter(savedInstanceState: Bundle?) {
    }

    override fun initListener(savedInstanceState: Bundle?) {
        findViewById<View>(R.id.iv_show_picture_close).setOnDebouncedClickListener { finish() }
        findViewById<View>(R.id.iv_show_picture).setOnDebouncedClickListener { finish() }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The whole picture is shown, uncropped.
        Glide.with(this).load(intent.getStringExtra("pic_url")).into(findViewById<ImageView>(R.id.iv_show_picture))
    }

    companion object {
        fun start(context: Context, picUrl: String?, type: Int) {
            val intent = Intent(context, ShowPictureActivity::class.java)
            intent.putExtra("pic_url", picUrl)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }
}
