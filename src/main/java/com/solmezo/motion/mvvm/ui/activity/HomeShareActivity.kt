/*
 * Collects a share link from a text field and submits it through HomeShareViewModel.addShare.
 * initViews observes the result, and both a success result and an empty result show the same
 * success toast and close the screen. The submit button is marked selected only while the field
 * has text, and taps while the link is empty do nothing.
 */
package com.solmezo.motion.mvvm.ui.activity

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.ViewModelProvider
import app.util.setOnDebouncedClickListener
import app.util.showUtilsToast
import com.solmezo.motion.R
import com.solmezo.motion.databinding.ActivityHomeShareBinding
import com.solmezo.motion.mvvm.base.BaseMVVMActivity
import com.solmezo.motion.mvvm.customView.TitleBar
import com.solmezo.motion.mvvm.model.data.ResourceCallBack
import com.solmezo.motion.mvvm.viewmodel.HomeShareViewModel

class HomeShareActivity : BaseMVVMActivity<HomeShareViewModel, ActivityHomeShareBinding>() {
    /**
     * Copies the field's text. It is updated only in afterTextChanged and read by the submit
     * click.
     */
    private var shareLink = ""

    override fun initViews() {
        viewModel.addShareResult.observe(
            this,
            object : ResourceCallBack<Any>(loadingDialog, supportFragmentManager) {
                override fun onSuccess(bean: Any) {
                    showUtilsToast("分享成功")
                    finish()
                }

                override fun onEmpty() {
                    super.onEmpty()
                    showUtilsToast("分享成功")
                    finish()
                }
            },
        )
    }

    final override fun isKeyboardHideEnabled(): Boolean {
        return true
    }

    override fun initData() {
    }

    override fun initView() {
        // 直接获取TitleBar并设置标题
        val titleBar = findViewById<TitleBar>(R.id.title_bar)
        titleBar.setTitle(resources.getString(R.string.home_me_share))
        binding.run {
            inputText.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        charSequence: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) {
                    }

                    override fun onTextChanged(
                        charSequence: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int,
                    ) {
                    }

                    override fun afterTextChanged(editable: Editable?) {
                        shareLink = binding.inputText.text.toString()
                        // Selected state tracks whether the text is non-empty. The button still
                        // receives taps either way, so the empty check below guards the
                        // submission.
                        tvSubmit.isSelected = shareLink.isNotEmpty()
                    }
                },
            )
            setOnDebouncedClickListener(tvSubmit) {
                if (shareLink.isEmpty()) return@setOnDebouncedClickListener
                // For example, the input "abc" becomes the single-entry map {shareLink=abc}, which
                // is passed to addShare.
                val params =
                    HashMap<String, Any>()
                params["shareLink"] = shareLink
                viewModel.addShare(params)
            }
        }
    }

    override fun createViewModel(): HomeShareViewModel {
        return ViewModelProvider(this).get(
            HomeShareViewModel::class.java,
        )
    }

    override fun getLayoutId() = R.layout.activity_home_share
}
