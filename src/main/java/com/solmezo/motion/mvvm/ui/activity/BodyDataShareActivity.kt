/*
 * Builds a shareable body-data card. Each tab tap highlights a statistics period and asks the view
 * model for that period's data, and the observed answer fills the bound card. Requests go one at a
 * time through loadData and answered, so a reply for a tab no longer selected triggers a request
 * for the current one. Share buttons capture the card as a bitmap, save it, and send the file path
 * to WeChat, WeChat Moments, the release screen or the gallery. A completed Moments share while
 * not yet shared hides the tip and requests points, and shareStatusLiveData sets that shared
 * state.
 */
package com.solmezo.motion.mvvm.ui.activity

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProvider
import cn.jiguang.share.android.api.JShareInterface
import cn.jiguang.share.android.api.PlatActionListener
import cn.jiguang.share.android.api.Platform
import cn.jiguang.share.android.api.PlatformConfig
import cn.jiguang.share.android.api.ShareParams
import cn.jiguang.share.wechat.Wechat
import cn.jiguang.share.wechat.WechatMoments
import app.media.ImageLoader
import app.util.DeviceUtils
import app.util.ImageUtils2
import app.util.setOnDebouncedClickListener
import app.util.showUtilsToast
import com.solmezo.motion.R
import com.solmezo.motion.databinding.ActivitySportsDataShareBinding
import com.solmezo.motion.entity.BodyShareBean
import com.solmezo.motion.mvvm.base.BaseMVVMActivity
import com.solmezo.motion.mvvm.customView.StatusBar
import com.solmezo.motion.mvvm.customView.TitleBar
import com.solmezo.motion.mvvm.model.data.ResourceCallBack
import com.solmezo.motion.mvvm.viewmodel.DataShareViewModel
import com.solmezo.motion.ui.TrendsReleaseActivity
import com.blankj.utilcode.util.SPUtils
import com.gyf.immersionbar.ImmersionBar
import me.jessyan.autosize.internal.CustomAdapt

/**
 * 数据分享
 */
class BodyDataShareActivity : BaseMVVMActivity<DataShareViewModel, ActivitySportsDataShareBinding>(),
    CustomAdapt, PlatActionListener {


    override fun createViewModel(): DataShareViewModel =
        ViewModelProvider(this).get(DataShareViewModel::class.java)

    //0:日统计1:周统计2:月统计3:全部数据
    private var selectedType: Int = 0;
    /**
     * Set from shareStatusLiveData and by a completed Moments share; while true, onComplete skips
     * the points request.
     */
    private var shared: Boolean = false;


    /**
     * Sent as queryDate only when selectedType is not 0; a missing extra becomes an empty string.
     */
    private val startDate: String by lazy {
        intent.getStringExtra("start_date") ?: ""
    }

    /**
     * A tab's index here is the number passed to updateTabs and sent as the request type: day 0,
     * week 1, month 2, all 3. It is lazy because binding must exist first.
     */
    private val tabList by lazy {
        arrayListOf(
            binding.tvDay,
            binding.tvWeek,
            binding.tvMonth,
            binding.tvAll
        )
    }

    // 当前选中分类
    private var selectedTab = 0

    override fun initView() {
        // Read before updateTabs below, since it picks the first tab and buildQueryParams checks
        // it to decide on queryDate.
        selectedType = intent.getIntExtra("selected_type", 0)

        // The share SDK must be set up before the click handlers below call isClientValid or
        // share.
        JShareInterface.init(
            this,
            PlatformConfig()
                .setWechat(
                    "YOUR_WECHAT_APP_ID",
                    "YOUR_WECHAT_APP_SECRET"
                )
        );

        //标题栏
        binding.titleBack.setOnDebouncedClickListener {
            finish()
        }
        // The base layout's own bars are hidden because this screen styles toolbar_2 through
        // ImmersionBar.
        findViewById<StatusBar>(R.id.status_view).visibility = View.GONE
        findViewById<TitleBar>(R.id.title_bar).visibility = View.GONE
        // 状态栏样式
        ImmersionBar.with(this)
            .titleBar(R.id.toolbar_2)
            .statusBarDarkFont(true)
            .init()
        binding.tvTitle.text = resources.getString(R.string.str_02265);
        findViewById<RelativeLayout>(R.id.rl_parent).setBackgroundResource(R.drawable.pic_share_cryosphere_mine_share_bg02)

        updateTabs(selectedType);
        tabList.forEachIndexed { index, tab ->
            tab.setOnDebouncedClickListener { updateTabs(index) }
        }

        //昵称
        binding.tvName.text = SPUtils.getInstance("sp_base_info").getString("sp_key_name")
        //头像
        val headImg: String = SPUtils.getInstance("sp_base_info").getString("sp_key_image")
        ImageLoader.loadCorners(this, headImg, binding.imgHead)
        //性别
        val sex: String = SPUtils.getInstance("sp_base_info").getString("sp_key_sex")
        // A missing or non-numeric value gives null, so anything other than 1 shows the woman
        // icon.
        if (sex.toIntOrNull() == 1) {
            binding.imgSex.setImageResource(R.mipmap.img_personal_man)
        } else {
            binding.imgSex.setImageResource(R.mipmap.img_personal_woman)
        }
        //分享到微信
        binding.llWx.setOnDebouncedClickListener {
            if (JShareInterface.isClientValid(Wechat.Name)) {
                // The card view rlContent is drawn to a bitmap, saved, and shared as an image by
                // path. This activity is the listener, so results reach onComplete.
                DeviceUtils.captureView(this@BodyDataShareActivity, binding.rlContent) {
                    val wxShareParams = ShareParams()
                    wxShareParams.setShareType(Platform.SHARE_IMAGE)
                    val ivShare = ImageUtils2().saveBitmapToScreenshots(it, this)
                    wxShareParams.setImagePath(ivShare)
                    JShareInterface.share(Wechat.Name, wxShareParams, this)
                }
            } else {
                showUtilsToast(resources.getString(R.string.please_installation_wechat))
            }
        }

        //分享到朋友圈
        binding.llWxAction.setOnDebouncedClickListener {
            // Moments uses the same Wechat client check, as no separate one is made here.
            if (JShareInterface.isClientValid(Wechat.Name)) {
                DeviceUtils.captureView(this@BodyDataShareActivity, binding.rlContent) {
                    val wxShareParams = ShareParams()
                    wxShareParams.setShareType(Platform.SHARE_IMAGE)
                    val ivShare = ImageUtils2().saveBitmapToScreenshots(it, this)
                    wxShareParams.setImagePath(ivShare)
                    JShareInterface.share(WechatMoments.Name, wxShareParams, this)
                }
            } else {
                showUtilsToast(resources.getString(R.string.please_installation_wechat))
            }
        }
        //分享到yupp
        binding.llAction.setOnDebouncedClickListener {
            // No client check is needed here; the saved screenshot path goes to the in-app release
            // screen as image_path.
            DeviceUtils.captureView(this@BodyDataShareActivity, binding.rlContent) {
                val intent = Intent(this, TrendsReleaseActivity::class.java)
                intent.putExtra(
                    "image_path",
                    ImageUtils2().saveBitmapToScreenshots(it, this)
                )
                startActivity(intent)
            }
        }

        //保存到本地相册
        binding.llSave.setOnDebouncedClickListener {
            DeviceUtils.captureView(
                this@BodyDataShareActivity,
                binding.rlContent
            ) {
                ImageUtils2().saveBitmapToGallery(
                    it,
                    this
                )
                showUtilsToast(content = "已保存到本地相册")
            }
        }
    }

    override fun initData() {
        // Statistics requests start from updateTabs in initView, not here.
        viewModel.requestAddPointDaily("6")
    }

    override fun initLiveData() {
        //请求分享数据
        viewModel.bodyShareLiveData.observe(this, object : ResourceCallBack<BodyShareBean>() {
            override fun onEmpty() {
                super.onEmpty()
                // An empty answer for the selected tab resets the card to a default bean; a stale
                // one only sets off the follow-up request.
                if (!answered()) return
                binding.setBean(BodyShareBean())
            }

            // The failure paths still call answered to clear awaited; without that, loadData would
            // ignore every later tap.
            override fun onFailed(code: Int, message: String) {
                super.onFailed(code, message)
                answered()
            }

            override fun onError(e: Exception?) {
                answered()
            }

            override fun onNetworkError() {
                answered()
            }

            override fun onSuccess(bean: BodyShareBean) {
                if (!answered()) return
                binding.setBean(bean)
                // The answer is the selected tab's (see answered). The day tab leaves tvDate as it
                // was; week/month gives e.g. "beginDate-endDate在YUPP", all gives "beginDate在YUPP".
                when (selectedTab) {
                    0 -> {
                    }

                    1, 2 -> {
                        val beginDate =
                            bean.beginDate + "-" + bean.endDate + "在YUPP"
                        binding.tvDate.text =
                            beginDate
                    }

                    3 -> {
                        val beginDate =
                            bean.beginDate + "在YUPP"
                        binding.tvDate.text =
                            beginDate
                    }
                }
            }
        })
        //添加分享积分
        viewModel.shareAddPointLiveData.observe(this, object : ResourceCallBack<Any>() {
            // Success and empty show the same fixed text; nothing is read from the answer.
            override fun onSuccess(bean: Any) {
                showUtilsToast("分享成功，当日首次分享积分+10")
            }

            override fun onEmpty() {
                super.onEmpty()
                showUtilsToast("分享成功，当日首次分享积分+10")
            }

        })

        viewModel.shareStatusLiveData.observe(this, object : ResourceCallBack<Boolean>() {
            override fun onSuccess(bean: Boolean) {
                // The tip stays visible only while the server reports the share as not yet made.
                shared = bean
                if (bean) {
                    binding.shareTip.visibility = View.GONE
                } else {
                    binding.shareTip.visibility = View.VISIBLE
                }
            }
        })
    }


    override fun getLayoutId(): Int = R.layout.activity_sports_data_share

    /**
     * With isBaseOnWidth false, the layout is scaled to a 667 dp screen height.
     */
    override fun getSizeInDp(): Float {
        return 667f
    }

    override fun isBaseOnWidth(): Boolean {
        return false
    }

    override fun isLightStatusBar(): Boolean {
        return false
    }

    override fun onCancel(platform: Platform?, action: Int) {

    }

    /**
     * Only Moments completions count. The first one sets shared and hides the tip before
     * shareAddPoint, so a repeat completion returns early.
     */
    override fun onComplete(platform: Platform?, action: Int, data: HashMap<String, Any>?) {
        if (platform != null) {
            if (platform.name == WechatMoments.Name) {
                if (shared) {
                    return;
                }
                shared = true;
                binding.shareTip.visibility = View.GONE
                viewModel.shareAddPoint()
            }
        }
    }

    override fun onError(platform: Platform?, action: Int, errorCode: Int, error: Throwable?) {

    }

    /**
     * Holds the last request sent; it is rebuilt on each loadData.
     */
    private var queryParams = hashMapOf<String, Any>()

    // The tab whose answer is awaited, -1 when none: one request at a time, so an answer that comes
    // after a later tap can't fill the card of the tab chosen since.
    private var awaited = -1

    //刷新数据
    private fun loadData(type: Int) {
        // Example: tap week (1) while day's request is pending. selectedTab becomes 1 and this
        // returns. When the day answer arrives, answered sees 0 != 1, requests 1 and returns
        // false, so the card is not filled.
        if (awaited != -1) return // the chosen tab is asked for when the awaited answer comes
        awaited = type
        queryParams = buildQueryParams(type)
        viewModel.loadStatisticalData(queryParams)
    }

    /** Whether the answer is the selected tab's; if another tab was chosen meanwhile, that one is asked for. */
    private fun answered(): Boolean {
        // awaited is cleared before loadData, which would otherwise return early and never send
        // the follow-up request.
        val asked = awaited
        awaited = -1
        if (asked != selectedTab) loadData(selectedTab)
        return asked == selectedTab
    }

    /**
     * Example: type 1 with selectedType 2 gives {type=1, queryDate=startDate}; with selectedType 0
     * it gives only {type=1}. queryDate follows the launch type, not the tab.
     */
    private fun buildQueryParams(type: Int): HashMap<String, Any> {
        val map = HashMap<String, Any>();
        map["type"] = type;
        //查询的时间，类型为0时不传
        if (selectedType != 0) {
            map["queryDate"] = startDate
        }
        return map;
    }

    /**
     * Runs at start and on every tab tap, including a tap on the current tab. Highlight and
     * selectedTab change at once, even when loadData puts off the request.
     */
    private fun updateTabs(select: Int) {
        selectedTab = select
        tabList.forEachIndexed { index, tv ->
            if (index == select) {
                tv.setTextColor(Color.parseColor("#FF18D3D8"))
            } else {
                tv.setTextColor(Color.parseColor("#FF030303"))
            }
        }
        loadData(select);
    }

    companion object

}
