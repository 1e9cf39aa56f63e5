/*
 * Plays one video, taken from intent extras, in a GSY player with an optional cover image and
 * logo. initView configures the player, hides its fullscreen and back buttons, then starts
 * playback. The lifecycle overrides pause, resume and release the player, so playback follows the
 * screen's visibility.
 */
package com.solmezo.motion.mvvm.ui.activity

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageButton
import app.util.GlideImageEngine
import app.util.setOnDebouncedClickListener
import com.solmezo.motion.R
import com.solmezo.motion.mvvm.base.BaseAbstractActivity
import com.solmezo.motion.mvvm.customView.TitleBar
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.GSYVideoManager

class VideoPlayActivity : BaseAbstractActivity() {
    /**
     * Passed as is to setUp, so it is null when the intent lacks the extra.
     */
    private val videoUrl: String? by lazy { intent.getStringExtra("video_url") }
    /**
     * A missing extra becomes an empty string, which skips the cover image.
     */
    private val coverUrl: String by lazy { intent.getStringExtra("video_cover") ?: "" }
    /**
     * Defaults to false, which hides the logo view.
     */
    private val showLogo: Boolean by lazy {
        intent.getBooleanExtra(
            "video_logo", false
        )
    }

    companion object {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_video_play
    }

    override fun initView() {
        findViewById<StandardGSYVideoPlayer>(R.id.video_player).setUp(
            videoUrl, true, ""
        )
        // The cover is loaded into a new ImageView that is set as the player's thumbnail view.
        if (coverUrl.isNotEmpty()){
            val imageView = ImageView(this)
            GlideImageEngine.getInstance().loadImage(this,coverUrl,imageView)
            findViewById<StandardGSYVideoPlayer>(R.id.video_player).setThumbImageView(imageView)
        }
        findViewById<TitleBar>(R.id.title_bar).visibility = View.GONE
        if (showLogo){
            findViewById<ImageView>(R.id.iv_logo_png).visibility=View.VISIBLE
        }else{
            findViewById<ImageView>(R.id.iv_logo_png).visibility=View.GONE
        }
        this.findViewById<AppCompatImageButton>(R.id.btn_back).setOnDebouncedClickListener {
            finish()
        }
        findViewById<StandardGSYVideoPlayer>(R.id.video_player).getFullscreenButton().visibility =
            View.GONE
        findViewById<StandardGSYVideoPlayer>(R.id.video_player).getBackButton().visibility =
            View.GONE
        findViewById<StandardGSYVideoPlayer>(R.id.video_player).setIsTouchWiget(true)
        findViewById<StandardGSYVideoPlayer>(R.id.video_player).getBackButton().setOnClickListener {
            onBackClicked()
        }

        // Runs after all setup, so the configured player begins playing as soon as the screen
        // opens.
        findViewById<StandardGSYVideoPlayer>(R.id.video_player).startPlayLogic()
    }

    private fun onBackClicked(){
        // 监听点击回退按钮
        onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every video held by the GSY manager once this screen is destroyed.
        GSYVideoManager.releaseAllVideos()
    }

    override fun onPause() {
        super.onPause()
        // Pausing here and resuming in onResume keep playback in step with whether the activity is
        // in the foreground.
        findViewById<StandardGSYVideoPlayer>(R.id.video_player).onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        findViewById<StandardGSYVideoPlayer>(R.id.video_player).onVideoResume()
    }
}
