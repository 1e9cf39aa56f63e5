/*
 * A bottom popup with a title, two icons, a seek bar and a percentage label. The caller registers
 * a ProgressListener and then calls showWithTitle. That call sets the title, chooses the icons and
 * the starting progress from a numeric type through updateProgress, and then shows the popup.
 * While the user drags, the label follows every change. The listener receives only the value at
 * the end of each drag.
 */
package com.solmezo.motion.popup

import android.content.Context
import android.view.Gravity
import android.view.animation.Animation
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import app.util.setOnDebouncedClickListener
import com.solmezo.motion.R
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.Direction
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

/**
 * 进度条底部弹框
 */
class DeviceProgressBottomMenu(context: Context) : BasePopupWindow(context) {

    companion object

    /**
     * This is called once per finished drag and never for programmatic changes to the progress.
     */
    interface ProgressListener {
        fun onProgressSelected(progress: Int)
    }

    private lateinit var titleText: AppCompatTextView//标题
    private lateinit var closeButton: AppCompatImageView//关闭弹框
    private lateinit var progressBar: AppCompatSeekBar
    private lateinit var progressText: AppCompatTextView
    private lateinit var icon1: AppCompatImageView
    private lateinit var icon2: AppCompatImageView

    /**
     * 类型
     */
    private var progressType: Int = 0
    /**
     * Only one listener is held at a time; setProgressListener replaces it, and passing null stops
     * notifications.
     */
    private var progressListener: ProgressListener? = null

    /**
     * The views must be bound before initListeners attaches the seek bar callback to them.
     */
    init {
        setContentView(R.layout.menu_bottom_popup_device_progress)
        setPopupGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)

        findViews()
        initListeners()
    }

    private fun initListeners() {
        //关闭
        closeButton.setOnDebouncedClickListener { dismiss() }

        //监听
        progressBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            // SeekBar also calls this for programmatic changes (fromUser false), so setting
            // progressBar.progress in updateProgress rewrites the label with the same text.
            override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean
            ) {
                progressText.text = "$progress%"
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Dragging from 20 to 65 reports only 65, not the values in between; a null
                // seekBar reports 0.
                progressListener?.onProgressSelected(seekBar?.progress ?: 0)
            }
        })
    }

    /**
     * 更新进度
     */
    private fun updateProgress(type: Int, progress: Int) {
        // The type is stored even when it matches no branch.
        progressType = type
        // Types 10001 and 10003 share the same icon pair, and 10002 uses a different pair. Any
        // other type leaves the icons, label and bar exactly as the previous showing left them.
        when (type) {
            10001, 10003 -> {
                icon1.setImageResource(R.mipmap.device_progress_icon_1)
                icon2.setImageResource(R.mipmap.device_progress_icon_2)

                // The label is set before the bar. If the bar value changes, onProgressChanged
                // writes the label again from the bar's own value.
                progressText.text = "$progress%"
                progressBar.progress = progress
            }

            10002 -> {
                icon1.setImageResource(R.mipmap.device_progress_icon_5)
                icon2.setImageResource(R.mipmap.device_progress_icon_6)

                progressText.text = "$progress%"
                progressBar.progress = progress
            }

            else -> {
            }
        }
    }

    private fun findViews() {
        titleText = findViewById(R.id.tv_menu_device_progress_title)
        closeButton = findViewById(R.id.iv_menu_device_progress_close)

        progressBar = findViewById(R.id.sb_progress)
        progressText = findViewById(R.id.tv_menu_device_progress)
        icon1 = findViewById(R.id.iv_menu_device_progress_icon_1)
        icon2 = findViewById(R.id.iv_menu_device_progress_icon_2)
    }

    fun setProgressListener(listener: ProgressListener?) {
        progressListener = listener
    }

    /**
     * 显示
     */
    fun showWithTitle(title: String, type: Int, progress: Int) {
        // The title and content are filled in before showPopupWindow, so the popup first appears
        // with the new values and not the old ones.
        titleText.text = title
        updateProgress(type, progress)

        showPopupWindow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig().from(Direction.IDLE)
                .to(Direction.BOTTOM)
        ).toDismiss()
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig().from(Direction.BOTTOM)).toShow()
    }
}
