/*
 * Shows a two-stage progress, compress then upload, driven by a ViewModel shared with the host
 * activity. state picks which stage is highlighted and which spinner is visible. speed fills the
 * compress circle and progress fills the upload circle. When a stage's value reaches 1 its spinner
 * is replaced by a ticked checkbox. The observers write into the lateinit views looked up in
 * initView, so those views must exist before any value arrives.
 */
package com.solmezo.motion.mvvm.ui.dialog

import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.util.setOnDebouncedClickListener
import com.solmezo.motion.R
import com.solmezo.motion.mvvm.base.BaseMVVMDialog
import com.solmezo.motion.mvvm.customView.CircleProgressView
import com.solmezo.motion.mvvm.viewmodel.artGalleries.ArtGalleriesViewModel
import com.blankj.utilcode.util.ColorUtils

/**
 * 压缩、上传进度 dialog
 */
class AlbumProgressDialog : BaseMVVMDialog<ArtGalleriesViewModel>() {

    /**
     * Filled from viewModel.speed, while circleProgress below is filled from viewModel.progress.
     */
    private lateinit var circleProgressCompress: CircleProgressView
    private lateinit var circleProgress: CircleProgressView
    /**
     * Called before the dialog closes itself. If it is null, the cancel text only closes the
     * dialog.
     */
    var cancelUploadListener: (() -> Unit)? = null
    private lateinit var progressUpload: FrameLayout
    private lateinit var tvProgress: TextView
    private lateinit var checkCompress: CheckBox
    private lateinit var checkUpload: CheckBox
    private lateinit var tvCompress: TextView
    private lateinit var tvUpload: TextView
    private lateinit var progressCompress: FrameLayout
    private lateinit var tvCancel: TextView
    private lateinit var tvProgressCompress: TextView

    override fun getLayoutId(): Int = R.layout.dialog_album_progress

    override fun initLiveData() {
        // Expects a fraction from 0 to 1, and toInt truncates the percentage: 0.375 shows "37%".
        // The stage counts as done only at exactly 1f, so 0.9999 keeps the spinner up.
        viewModel.progress.observe(this) {
            tvProgress.text = "${(it * 100).toInt()}%"
            circleProgress.setProgress(it)
            if (it == 1f) {
                progressUpload.visibility = View.GONE
                checkUpload.visibility = View.VISIBLE
                checkUpload.isChecked = true
            }
        }

        // Same handling as progress, applied to the compress row.
        viewModel.speed.observe(this) {
            tvProgressCompress.text = "${(it * 100).toInt()}%"
            circleProgressCompress.setProgress(it)
            if (it == 1f) {
                progressCompress.visibility = View.GONE
                checkCompress.visibility = View.VISIBLE
                checkCompress.isChecked = true
            }
        }

        viewModel.state.observe(this) {
            // A null state is treated as 2. Only 0 selects the compress stage. Any other value
            // selects the upload stage and marks compression as finished.
            when (it ?: 2) {
                0 -> {
                    tvCompress.setTextColor(ColorUtils.getColor(R.color.c_333333))
                    tvUpload.setTextColor(ColorUtils.getColor(R.color.c_666666))

                    progressCompress.visibility = View.VISIBLE
                    progressUpload.visibility = View.GONE
                    checkUpload.visibility = View.GONE
                    checkCompress.visibility = View.GONE

                    // Clears a tick that an earlier run may have left.
                    checkCompress.isChecked = false
                }

                else -> {
                    tvUpload.setTextColor(ColorUtils.getColor(R.color.c_333333))
                    tvCompress.setTextColor(ColorUtils.getColor(R.color.c_666666))

                    progressUpload.visibility = View.VISIBLE
                    progressCompress.visibility = View.GONE
                    checkUpload.visibility = View.GONE
                    checkCompress.visibility = View.VISIBLE

                    // Clears the upload tick, because a new upload stage starts unfinished even if
                    // an earlier one reached 1f.
                    checkUpload.isChecked = false
                    checkCompress.isChecked = true
                }
            }
        }
    }

    override fun createViewModel(): ArtGalleriesViewModel {
        // The ViewModel is scoped to the activity, so the dialog observes the same instance that
        // the activity's code updates.
        return ViewModelProvider(requireActivity()).get(ArtGalleriesViewModel::class.java)
    }

    override fun initData() {
    }

    override fun initView() {
        tvCompress = mRootView.findViewById(R.id.tv_compress)
        tvUpload = mRootView.findViewById(R.id.tv_upload)
        tvProgressCompress = mRootView.findViewById(R.id.tv_progress_compress)
        tvProgress = mRootView.findViewById(R.id.tv_progress_upload)

        progressCompress = mRootView.findViewById(R.id.fm_progress_compress)
        progressUpload = mRootView.findViewById(R.id.fm_progress_upload)
        circleProgressCompress = mRootView.findViewById(R.id.circle_progress_compress)
        circleProgress = mRootView.findViewById(R.id.circle_progress_upload)

        checkCompress = mRootView.findViewById(R.id.check_compress)
        checkUpload = mRootView.findViewById(R.id.check_upload)

        tvCancel = mRootView.findViewById(R.id.cancel)

        // Only the upload display is reset here. The compress circle keeps its layout default
        // until speed emits.
        circleProgress.setProgress(0.0f)
        tvProgress.text = "0%"

        // Back presses do not close the dialog, so the user leaves it through tvCancel, which also
        // notifies cancelUploadListener.
        setCancelable(false)

        tvCancel.setOnDebouncedClickListener {
            cancelUploadListener?.invoke()
            dismiss()
        }

    }
}
