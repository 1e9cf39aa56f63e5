/*
 * Shows the cover of the first recommendation for a given type and opens a matching page when the
 * cover is tapped. The type is kept in the fragment arguments and sent to the ViewModel in
 * initData. The result arrives through a ResourceCallBack, whose onSuccess loads the cover and
 * installs its click handler. The close button dismisses the dialog, and the dialog is otherwise
 * not cancelable.
 */
package com.solmezo.motion.mvvm.ui.dialog

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import app.media.ImageLoader
import app.util.setOnDebouncedClickListener
import com.solmezo.motion.R
import com.solmezo.motion.entity.blood.BloodRecommendBean
import com.solmezo.motion.mvvm.base.BaseMVVMDialog
import com.solmezo.motion.mvvm.model.data.ResourceCallBack
import com.solmezo.motion.mvvm.viewmodel.blood.BloodRecommendViewModel
import com.solmezo.motion.ui.WebViewActivity
import com.solmezo.motion.ui.course.CoursePackDetailsActivity
import com.solmezo.motion.ui.course.InfoSelectCourseActivity

/**
 * 推荐Dialog，点击封面跳转到对应页面
 */
class BloodRecommendDialog() :
    BaseMVVMDialog<BloodRecommendViewModel>() {
    // The type is kept in the arguments, so a dialog the system re-creates still has it.
    constructor(recommendType: Int) : this() {
        arguments = Bundle().apply { putInt(KEY_RECOMMEND_TYPE, recommendType) }
    }

    /**
     * requireArguments throws if the dialog was built with the no-argument constructor and never
     * given arguments. A Bundle without the key yields 0.
     */
    private val recommendType: Int
        get() = requireArguments().getInt(KEY_RECOMMEND_TYPE)

    private lateinit var imgCover: ImageView

    override fun getLayoutId(): Int = R.layout.dialog_blood_recommend

    override fun initData() {
        viewModel.loadRecommend(recommendType)
    }

    override fun initLiveData() {
        viewModel.recommendResult.observe(this,
            object : ResourceCallBack<ArrayList<BloodRecommendBean>>() {
                override fun onSuccess(list: ArrayList<BloodRecommendBean>) {
                    // With an empty list the cover stays unloaded and has no click handler.
                    val bean = list.firstOrNull() ?: return
                    ImageLoader.loadUrl(requireContext(), bean.coverImage, imgCover)

                    imgCover.setOnDebouncedClickListener {
                        // jumpType 2 opens course pack details. 3 opens a web page titled with
                        // bean.title, or "" if the title is null. Any other value opens course
                        // selection with "type_select".
                        when (bean.jumpType) {
                            2 -> {
                                CoursePackDetailsActivity.start(
                                    requireContext(),
                                    bean.jumpTarget,
                                    true,
                                    false,
                                    false
                                )
                            }
                            3 -> {
                                WebViewActivity.launcher.launch(
                                    requireContext(),
                                    bean.title ?: "",
                                    bean.jumpTarget
                                )
                            }
                            else -> {
                                InfoSelectCourseActivity.start(
                                    requireContext(),
                                    "type_select",
                                    bean.jumpTarget
                                )
                            }
                        }

                        // The dialog closes after any of the three launches.
                        dismiss()
                    }
                }
            })
    }

    override fun initView() {
        val close = mRootView.findViewById<View>(R.id.img_close)
        imgCover = mRootView.findViewById(R.id.img_cover)

        close.setOnDebouncedClickListener {
            dismiss()
        }

        setCancelable(false)
    }

    override fun createViewModel(): BloodRecommendViewModel {
        // Scoped to this dialog, so each new instance loads its own result instead of sharing the
        // activity's ViewModel.
        return ViewModelProvider(this).get(BloodRecommendViewModel::class.java)
    }

    companion object {
        /**
         * Written by the secondary constructor and read back by recommendType.
         */
        private const val KEY_RECOMMEND_TYPE = "recommend_type"
    }
}
