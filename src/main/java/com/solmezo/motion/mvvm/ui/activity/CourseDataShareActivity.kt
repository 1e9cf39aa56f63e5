package com.solmezo.motion.mvvm.ui.activity

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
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
import com.solmezo.motion.databinding.ActivityCourseDataShareBinding
import com.solmezo.motion.entity.CourseShareBean
import com.solmezo.motion.mvvm.base.BaseMVVMActivity
import com.solmezo.motion.mvvm.customView.StatusBar
import com.solmezo.motion.mvvm.customView.TitleBar
import com.solmezo.motion.mvvm.model.data.ResourceCallBack
import com.solmezo.motion.mvvm.viewmodel.DataShareViewModel

/**
 * 个人课程数据分享页：本周训练次数、训练达标、时长、消耗，截图分享到微信或保存
 */
class CourseDataShareActivity :
    BaseMVVMActivity<DataShareViewModel, ActivityCourseDataShareBinding>(), PlatActionListener {

    /** Set by the server share status and by the first completed Moments share. */
    private var hasShared = false

    override fun createViewModel(): DataShareViewModel {
        return ViewModelProvider(this)[DataShareViewModel::class.java]
    }

    override fun getLayoutId(): Int = R.layout.activity_course_data_share

    override fun initViews() {
    }

    override fun initData() {
        viewModel.loadCourseMsg()
        viewModel.requestAddPointDaily("6")
    }

    override fun initView() {
        JShareInterface.init(
            this,
            PlatformConfig().setWechat("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET")
        )
        findViewById<TitleBar>(R.id.title_bar).visibility = View.GONE
        findViewById<StatusBar>(R.id.statusBar).visibility = View.GONE
        val content = findViewById<View>(R.id.ll_course_share_content)
        findViewById<View>(R.id.img_close).setOnDebouncedClickListener { finish() }
        findViewById<View>(R.id.tv_course_share_wx).setOnDebouncedClickListener { share(Wechat.Name, content) }
        findViewById<View>(R.id.tv_course_share_moments).setOnDebouncedClickListener { share(WechatMoments.Name, content) }
        findViewById<View>(R.id.tv_course_share_save).setOnDebouncedClickListener {
            DeviceUtils.captureView(this, content) { bitmap ->
                ImageUtils2().saveBitmapToGallery(bitmap, this)
                showUtilsToast("已保存到本地相册")
            }
        }
    }

    /** The data card is captured and shared as an image; WeChat must be installed. */
    private fun share(platform: String, content: View) {
        if (!JShareInterface.isClientValid(Wechat.Name)) {
            showUtilsToast(resources.getString(R.string.please_installation_wechat))
            return
        }
        DeviceUtils.captureView(this, content) { bitmap ->
            val params = ShareParams()
            params.shareType = Platform.SHARE_IMAGE
            params.imagePath = ImageUtils2().saveBitmapToScreenshots(bitmap, this)
            JShareInterface.share(platform, params, this)
        }
    }

    override fun initLiveData() {
        viewModel.courseShareLiveData.observe(this, object : ResourceCallBack<CourseShareBean>() {
            override fun onSuccess(data: CourseShareBean) {
                findViewById<TextView>(R.id.tv_course_share_week).text = "本周训练 ${data.weekTrainCountStr} 次"
                findViewById<TextView>(R.id.tv_course_share_train).text = "训练达标 ${data.trainStr}"
                findViewById<TextView>(R.id.tv_course_share_duration).text = "训练时长 ${data.durationStr} 分钟"
                findViewById<TextView>(R.id.tv_course_share_kilocalorie).text = "消耗 ${data.kilocalorieStr} 千卡"
            }
        })
        viewModel.shareStatusLiveData.observe(this, object : ResourceCallBack<Boolean>() {
            override fun onSuccess(data: Boolean) {
                hasShared = data
            }
        })
        viewModel.shareAddPointLiveData.observe(this, object : ResourceCallBack<Any>() {
            override fun onSuccess(data: Any) {
                showUtilsToast("分享成功，当日首次分享积分+10")
            }

            override fun onEmpty() {
                super.onEmpty()
                showUtilsToast("分享成功，当日首次分享积分+10")
            }
        })
    }

    /** Only the first completed Moments share of the day earns points. */
    override fun onComplete(platform: Platform?, action: Int, data: HashMap<String, Any>?) {
        if (platform != null && platform.name == WechatMoments.Name && !hasShared) {
            hasShared = true
            viewModel.shareAddPoint()
        }
    }

    override fun onError(platform: Platform?, action: Int, errorCode: Int, error: Throwable?) {}

    override fun onCancel(platform: Platform?, action: Int) {}
}
