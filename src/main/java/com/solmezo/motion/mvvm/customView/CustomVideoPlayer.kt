/*
 * Extends the GSY standard player with its own layout and replaces most of the base control UI
 * with a small overlay: a mute toggle, a remaining-time label, a play icon and a completion panel
 * with replay and details buttons. resolveUIState picks which overlay views show for each player
 * state, and setProgressAndTime keeps the countdown current. The mute flag is shared by all
 * instances and pushed to the global GSYVideoManager by noticeVoice on init, start, resume and
 * each toggle.
 */
package com.solmezo.motion.mvvm.customView

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.util.setOnDebouncedClickListener
import com.solmezo.motion.R
import com.shuyu.gsyvideoplayer.utils.CommonUtil
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.shuyu.gsyvideoplayer.GSYVideoManager

class CustomVideoPlayer  @JvmOverloads  constructor(
    context: Context, attrs: AttributeSet? = null
) : StandardGSYVideoPlayer(context, attrs){

    private val TAG = "CustomVideoPlayer"

    //完成时的总布局
    private lateinit var completeLayout:View

    //查看详情按钮
    lateinit var llLookDetail:View

    //重播按钮
    private lateinit var llReplay:View

    //静音按钮
    private lateinit var imgVoice:View

    //当前播放时间
    private lateinit var tvCurrent:TextView

    //暂停开始播放按钮
    private lateinit var imgPlayIcon:ImageView

    companion object{
        /**
         * Shared by every instance, so a mute toggle in one player carries over to the next; true
         * means muted, because it is passed straight to setNeedMute.
         */
        var isVoice = true
    }

    //刷新当前声音状态
    private fun noticeVoice(){
        // Deferred to the view's message queue; the selected state of imgVoice follows isVoice so
        // the layout can style the muted icon.
        post {
            GSYVideoManager.instance().setNeedMute(isVoice)
            imgVoice.isSelected = isVoice
        }
    }

    /**
     * Invoked on each single tap of the video surface through onClickUiToggle; when null, taps do
     * nothing.
     */
    var onVideoClickListener:(()->Unit)? = null

    override fun getLayoutId(): Int {
        return R.layout.customlayout_jz_player_layout
    }

    /**
     * The lookups below need super.init to inflate the layout first, and noticeVoice runs last
     * because it reads imgVoice.
     */
    override fun init(context: Context?) {
        super.init(context)
        completeLayout = findViewById(R.id.complete_layout)
        llLookDetail = findViewById(R.id.ll_look_detail)
        llReplay = findViewById(R.id.ll_replay)
        imgVoice = findViewById(R.id.img_voice)
        tvCurrent = findViewById<TextView>(R.id.tv_current)
        imgPlayIcon = findViewById<ImageView>(R.id.img_play_icon)

        //重播
        llReplay.setOnDebouncedClickListener {
            // Goes through the overridden startPlayLogic, so mute is reapplied on replay.
            startPlayLogic()
        }
        //声音控制
        imgVoice.setOnDebouncedClickListener {
            isVoice = !isVoice
            noticeVoice()
        }

        //初始化静音状态
        noticeVoice()
    }
    override fun cloneParams(from: GSYBaseVideoPlayer?, to: GSYBaseVideoPlayer?) {
        super.cloneParams(from, to)
    }

    /**
     * Left empty so the base class never changes the start button image.
     */
    override fun updateStartImage() {

    }

    override fun changeUiToNormal() {
        super.changeUiToNormal()
        completeLayout.visibility = GONE
    }

    override fun changeUiToClear() {

    }

    override fun changeUiToCompleteClear() {
        super.changeUiToCompleteClear()
        Log.i(TAG, "changeUiToCompleteClear")
    }

    override fun changeUiToCompleteShow() {
        Log.i(TAG, "changeUiToCompleteShow")
    }

    override fun changeUiToPauseClear() {

    }

    override fun changeUiToPauseShow() {
        super.changeUiToPauseShow()
        Log.i(TAG, "changeUiToPauseShow")
    }

    /**
     * Empty, so the base hide-controls pass leaves every widget as it is.
     */
    override fun hideAllWidget() {

    }

    override fun changeUiToPlayingClear() {
        super.changeUiToPlayingClear()
        Log.i(TAG, "changeUiToPlayingClear")
    }

    override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow()
        Log.i(TAG, "changeUiToPlayingShow")
    }

    override fun showProgressDialog(
        deltaX: Float,
        seekTime: String,
        seekTimePosition: Int,
        totalTime: String,
        totalTimeDuration: Int
    ) {
        Log.i(TAG, "showProgressDialog")
    }

    override fun dismissProgressDialog() {
        Log.i(TAG, "dismissProgressDialog")
    }

    /**
     * super is not called, so a tap never toggles the standard controls.
     */
    override fun onClickUiToggle(e: MotionEvent?) {
        //拦截onClick事件
        onVideoClickListener?.invoke()
    }

    /**
     * super runs first to set the base UI, then the overlay is adjusted; any state other than the
     * three named ones shows only the mute button.
     */
    override fun resolveUIState(state: Int) {
        super.resolveUIState(state)
        when (state) {
            CURRENT_STATE_NORMAL -> {
                imgVoice.visibility = VISIBLE
                tvCurrent.visibility = GONE
                completeLayout.visibility = GONE
                imgPlayIcon.visibility = VISIBLE
            }
            CURRENT_STATE_PLAYING -> {
                imgVoice.visibility = VISIBLE
                tvCurrent.visibility = VISIBLE
                completeLayout.visibility = GONE
                imgPlayIcon.visibility = GONE
            }
            CURRENT_STATE_AUTO_COMPLETE -> {
                // Brings the thumbnail back behind the completion panel.
                setViewShowState(mThumbImageViewLayout, View.VISIBLE)
                completeLayout.visibility = VISIBLE
                tvCurrent.visibility = GONE
                imgVoice.visibility = GONE
                imgPlayIcon.visibility = GONE
            }
            else -> {
                imgVoice.visibility = VISIBLE
                tvCurrent.visibility = GONE
                completeLayout.visibility = GONE
                imgPlayIcon.visibility = GONE
            }
        }
    }

    override fun setProgressAndTime(
        progress: Int,
        secProgress: Int,
        currentTime: Int,
        totalTime: Int,
        forceChange: Boolean
    ) {
        // Progress reaches the listener only while playing.
        if (mGSYVideoProgressListener != null && mCurrentState == CURRENT_STATE_PLAYING) {
            mGSYVideoProgressListener?.onProgress(progress, secProgress, currentTime, totalTime)
        }
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            tvCurrent.visibility = VISIBLE
        } else {
            tvCurrent.visibility = GONE
        }
        // Counts down: totalTime 60000 and currentTime 15000 give 45000 ms, formatted by
        // stringForTime; the text updates even while the label is hidden.
        tvCurrent.text = CommonUtil.stringForTime(totalTime - currentTime)
    }

    override fun touchDoubleUp(e: MotionEvent?) {

    }

    override fun startPlayLogic() {
        super.startPlayLogic()
        // Reapplied after each start so the global manager matches isVoice.
        noticeVoice()
    }

    override fun onVideoResume(seek: Boolean) {
        super.onVideoResume(seek)
        //刷新声音状态
        noticeVoice()
    }
}
