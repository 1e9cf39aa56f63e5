/*
 * Shows a course-share card filled from the view model, and lets the user send a snapshot of that
 * card to WeChat friends or Moments, pass it to TrendsReleaseActivity, or save it to the gallery.
 * initData starts the course and daily point requests, and initLiveData observes their results.
 * Every action first captures binding.rlContent into a bitmap, so whatever the card shows is what
 * gets shared. The hasShared flag is seeded by shareStatusLiveData and set in onComplete. It
 * limits the points reward to one Moments share.
 */
package com.solmezo.motion.mvvm.ui.activity

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProvider
import app.media.ImageLoader
import app.util.DeviceUtils
import app.util.ImageUtils2
import app.util.setOnDebouncedClickListener
import app.util.showUtilsToast
import cn.jiguang.share.android.api.JShareInterface
import cn.jiguang.share.android.api.PlatActionListener
import cn.jiguang.share.android.api.Platform
import cn.jiguang.share.android.api.PlatformConfig
import cn.jiguang.share.android.api.ShareParams
import cn.jiguang.share.wechat.Wechat
import cn.jiguang.share.wechat.WechatMoments
import com.solmezo.motion.R
import com.solmezo.motion.databinding.ActivityTogetherDataShareBinding
import com.solmezo.motion.entity.CourseShareBean
import com.solmezo.motion.mvvm.base.BaseMVVMActivity
import com.solmezo.motion.mvvm.customView.StatusBar
import com.solmezo.motion.mvvm.customView.TitleBar
import com.solmezo.motion.mvvm.model.data.ResourceCallBack
import com.solmezo.motion.mvvm.viewmodel.DataShareViewModel
import com.solmezo.motion.ui.TrendsReleaseActivity
import me.jessyan.autosize.internal.CustomAdapt

/**
 * 课程分享数据页
 */
class TogetherDataShareActivity :
    BaseMVVMActivity<DataShareViewModel, ActivityTogetherDataShareBinding>(), CustomAdapt,
    PlatActionListener {
    /**
     * True once sharing points were granted or the server reports the share as done. It stops
     * onComplete from calling shareAddPoint a second time.
     */
    private var hasShared = false
    override fun createViewModel(): DataShareViewModel {
        return ViewModelProvider(this)[DataShareViewModel::class.java]
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_together_data_share
    }

    /**
     * Results of both requests arrive through the observers registered in initLiveData.
     */
    override fun initData() {
        viewModel.loadCourseMsg()
        viewModel.requestAddPointDaily("6")
    }

    override fun initView() {
        // The share SDK must be initialised before any isClientValid or share call in the click
        // handlers below.
        JShareInterface.init(
            this,
            PlatformConfig()
                .setWechat(
                    "YOUR_WECHAT_APP_ID",
                    "YOUR_WECHAT_APP_SECRET"
                )
        )
        // Hides the base layout's title bar and clears the status bar so the gradient background
        // fills the screen.
        findViewById<TitleBar>(R.id.title_bar).visibility = View.GONE
        findViewById<StatusBar>(R.id.status_view).setBackgroundColor(Color.TRANSPARENT)
        findViewById<RelativeLayout>(R.id.rl_parent).setBackgroundResource(R.drawable.common_bg_gradient1)
        binding.imgClose.setOnDebouncedClickListener { finish() }
        // Friend share: checks that the WeChat client is installed, captures the card, saves it as
        // a file and passes its path to the SDK. This activity receives the outcome callbacks.
        binding.llWx.setOnDebouncedClickListener {
            if (JShareInterface.isClientValid(Wechat.Name)) {
                DeviceUtils.captureView(
                    this,
                    binding.rlContent
                ) { bitmap ->
                    val params = ShareParams()
                    params.shareType = Platform.SHARE_IMAGE
                    params.imagePath = ImageUtils2().saveBitmapToScreenshots(
                        bitmap, this
                    )
                    JShareInterface.share(Wechat.Name, params, this)
                }
            } else {
                val notInstalledTip = resources.getString(R.string.please_installation_wechat)
                showUtilsToast(notInstalledTip)
            }
        }
        // Same flow as the friend share but targets Moments, the only platform that onComplete
        // rewards.
        binding.llWxAction.setOnDebouncedClickListener {
            if (JShareInterface.isClientValid(Wechat.Name)) {
                DeviceUtils.captureView(
                    this,
                    binding.rlContent
                ) { bitmap ->
                    val params = ShareParams()
                    params.shareType = Platform.SHARE_IMAGE
                    params.imagePath = ImageUtils2().saveBitmapToScreenshots(
                        bitmap, this
                    )
                    JShareInterface.share(WechatMoments.Name, params, this)
                }
            } else {
                val notInstalledTip = resources.getString(R.string.please_installation_wechat)
                showUtilsToast(notInstalledTip)
            }
        }
        // Hands the saved snapshot path to the posting screen under the "image_path" extra. No
        // WeChat check is needed here.
        binding.llAction.setOnDebouncedClickListener {
            DeviceUtils.captureView(
                this,
                binding.rlContent
            ) { bitmap ->
                val intent = Intent(this, TrendsReleaseActivity::class.java)
                intent.putExtra(
                    "image_path",
                    ImageUtils2().saveBitmapToScreenshots(bitmap, this)
                )
                startActivity(intent)
            }
        }
        binding.llSave.setOnDebouncedClickListener {
            DeviceUtils.captureView(
                this,
                binding.rlContent
            ) { bitmap ->
                ImageUtils2().saveBitmapToGallery(
                    bitmap, this
                )
                showUtilsToast("已保存到本地相册")
            }
        }
    }

    /**
     * A completed friend share (Wechat.Name) earns nothing. The first completed Moments share
     * hides the reward badge and requests points, and later ones are skipped because hasShared is
     * already true.
     */
    override fun onComplete(platform: Platform?, action: Int, data: HashMap<String, Any>?) {
        if (platform != null && platform.name == WechatMoments.Name) {
            if (!hasShared) {
                hasShared = true //避免重复分享添加积分
                binding.iconFive.visibility = View.GONE
                viewModel.shareAddPoint()
            }
        }
    }

    /**
     * Errors and cancellations leave hasShared unchanged, so the user can retry for points.
     */
    override fun onError(platform: Platform?, action: Int, errorCode: Int, error: Throwable?) {}
    override fun onCancel(platform: Platform?, action: Int) {}
    override fun initLiveData() {
        viewModel.shareAddPointLiveData.observe(this, object : ResourceCallBack<Any>() {
            override fun onSuccess(bean: Any) {
                showUtilsToast("分享成功，当日首次分享积分+10")
            }
            // An empty response counts as success and shows the same points toast.
            override fun onEmpty() {
                super.onEmpty()
                showUtilsToast("分享成功，当日首次分享积分+10")
            }
        })
        viewModel.courseShareLiveData.observe(
            this, object : ResourceCallBack<CourseShareBean>() {
                override fun onSuccess(bean: CourseShareBean) {
                    // With no user images the bean is never bound. With two URLs, the first loads
                    // into imgPerson and the second into imgPerson2. With one URL, only imgPerson
                    // is filled.
                    if (bean.uerImageUrls.isNullOrEmpty()) {
                        return
                    }
                    binding.courseShare = bean
                    ImageLoader.loadCorners(
                        this@TogetherDataShareActivity, bean.uerImageUrls[0]!!, binding.imgPerson
                    )
                    if (bean.uerImageUrls.size > 1) {
                        ImageLoader.loadCorners(
                            this@TogetherDataShareActivity, bean.uerImageUrls[1]!!, binding.imgPerson2
                        )
                    }
                }
            }
        )

        // Mirrors the server status into hasShared. True hides the reward badge and blocks a
        // reward in onComplete, and false shows the badge.
        viewModel.shareStatusLiveData.observe(this, object : ResourceCallBack<Boolean>() {
            override fun onSuccess(data: Boolean) {
                updateShareStatus(data)
            }

            private fun updateShareStatus(shared: Boolean) {
                hasShared = shared
                if (shared) {
                    binding.iconFive.visibility = View.GONE
                } else {
                    binding.iconFive.visibility = View.VISIBLE
                }
            }
        })
    }

    /**
     * Together with getSizeInDp, this scales the screen by height against a 667 dp design height.
     */
    override fun isBaseOnWidth(): Boolean {
        return false
    }

    override fun getSizeInDp(): Float {
        return 667f
    }

    override fun isLightStatusBar(): Boolean = false
}
