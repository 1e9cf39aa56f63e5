/*
 * Shows one cooperative private course to a user and drives its single action button from the
 * loaded order status. The course detail is requested on start, on every resume and whenever the
 * "bus_finish_order" bus event arrives. Its result fills the views and caches `orderStatus` and
 * `price` for the button handler. The button either sends an end command to the connected device
 * or opens the H5 purchase page. While the screen is resumed, device messages are matched against
 * two patterns: one triggers `joinCourse`, whose success forwards the returned fake number through
 * `UserPrivateStrategy`, and the other shows a device dialog.
 */
package com.solmezo.motion.mvvm.ui.activity

import android.annotation.SuppressLint
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.BusUtils
import com.solmezo.motion.MyApplication
import com.solmezo.motion.R
import com.solmezo.motion.databinding.ActivityCooperationPrivateDetailBinding
import com.solmezo.motion.entity.BuyCooperationPrivateBean
import com.solmezo.motion.entity.CooperationPrivateBean
import com.solmezo.motion.entity.CooperationPrivateDetailBean
import com.solmezo.motion.entity.H5CourseParam
import com.solmezo.motion.entity.RelationTypeEnum
import com.solmezo.motion.mvvm.base.BaseMVVMActivity
import com.solmezo.motion.mvvm.customView.TitleBar
import com.solmezo.motion.mvvm.model.data.ResourceCallBack
import com.solmezo.motion.mvvm.viewmodel.CooperationPrivateDetailTeacherViewModel
import com.solmezo.motion.newv.init.HtmlAddressEnum
import com.solmezo.motion.newv.init.InitBridgeWebView
import com.solmezo.motion.newv.tool.BusinessDialogTool
import com.solmezo.motion.newv.tool.VideoCallDialogTool
import com.solmezo.motion.ui.WebViewActivity
import com.solmezo.motion.util.device.DeviceManager
import com.solmezo.motion.util.homeDeviceController.strategy.UserPrivateStrategy
import com.bumptech.glide.Glide
import app.ble.device.ConnectNavigator
import app.ble.device.StringCallback
import app.config.PatternRegistry
import app.util.DateUtils2
import app.util.formatMoney
import app.util.formatPrice
import app.util.setOnDebouncedClickListener

class CooperationPrivateDetailUserActivity :
    BaseMVVMActivity<CooperationPrivateDetailTeacherViewModel, ActivityCooperationPrivateDetailBinding>() {

    /**
     * Read once from the "course_id" extra, falling back to an empty string. It is used for the
     * detail request, the join request and the H5 purchase parameters.
     */
    private val id by lazy {
        intent.getStringExtra("course_id") ?: ""
    }

    //订单状态，默认 -1
    private var orderStatus = -1

    //购买金额
    private var price: String? = null

    override fun createViewModel(): CooperationPrivateDetailTeacherViewModel {
        return ViewModelProvider(this).get(CooperationPrivateDetailTeacherViewModel::class.java)
    }

    /**
     * Runs on the main thread and only while registered, which is between `initView` and
     * `onDestroy`; it just reloads the detail.
     */
    @BusUtils.Bus(tag = "bus_finish_order", threadMode = BusUtils.ThreadMode.MAIN)
    fun eventFinishOrder(){
        initData()
    }


    override fun initData() {
        viewModel.getDetail(id)
    }

    override fun initView() {
        // Must stay paired with the `unregister` in `onDestroy`, or the bus keeps a reference to
        // this finished activity.
        BusUtils.register(this)
        //去除titleBar
        findViewById<TitleBar>(R.id.title_bar).visibility = View.GONE
        //使用透明状态栏
        binding.imgBack.setPadding(0, MyApplication.statusHeight, 0, 0)
        //返回按钮
        setOnDebouncedClickListener(binding.imgBack) {
            finish()
        }
        //结束骑行或购买课程
        setOnDebouncedClickListener(binding.btnCancelCourse) {
            // The block re-checks `isConnected` itself, so it handles both a device that is
            // already connected and one that is still not connected afterwards.
            ConnectNavigator.connectIfNeeded(2, 1) {
                if (!DeviceManager.instance.isConnected) {
                    //弹出提示连接设备的弹窗
                    val dialog = BusinessDialogTool.notConnectDeviceDialog(this@CooperationPrivateDetailUserActivity)
                    dialog.show(supportFragmentManager)
                } else {
                    // The value comes from the last loaded detail. Before any detail arrives it is
                    // still -1, so the purchase branch runs, with `price` possibly null.
                    if (orderStatus == 2) {
                        //向设备发送结束骑行指令
                        DeviceManager.instance.sendRaw("02", "05", "14")
                    }else{
                        //跳转到H5的下单页面，携带课程id和价格参数
                        WebViewActivity.launchWithParam(
                            context = this@CooperationPrivateDetailUserActivity,
                            title = resources.getString(R.string.purchase_coupon),
                            urlString = InitBridgeWebView.appendToken(InitBridgeWebView.buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_BUY)).toString(),
                            H5CourseParam(RelationTypeEnum.COOPERATIVE_SALES_COURSE.relationType,
                                id, null, null, null, null,
                                price, null).toJson()
                        )
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        loadingDialog.dismiss()
        BusUtils.unregister(this)
        super.onDestroy()
    }

    /**
     * Pairs with the registration in `onResume`, so device messages are handled only while this
     * screen is in the foreground.
     */
    override fun onPause() {
        super.onPause()
        DeviceManager.instance.removeDeviceMessageListener(messageListener)
    }

    override fun onResume() {
        super.onResume()
        DeviceManager.instance.addDeviceMessageListener(messageListener)
        // Reloading on each resume refreshes the status and button text when the screen returns to
        // the foreground, for example after the purchase page closes.
        viewModel.getDetail(id)
    }

    override fun initViews() {
        //加入私教
        viewModel.joinLiveData.observe(
            this@CooperationPrivateDetailUserActivity,
            object : ResourceCallBack<CooperationPrivateBean>(
                loadingDialog,
                supportFragmentManager
            ) {
                // The join is started from a device message, so its success is sent back out
                // through the strategy rather than shown in the views.
                override fun onSuccess(bean: CooperationPrivateBean) {
                    UserPrivateStrategy.sendFakeNumber(bean.fakeNumber)
                }

                override fun onFailed(code: Int, message: String) {
                    super.onFailed(code, message)
                    // Dismisses the shared loading dialog after the base failure handling.
                    loadingDialog?.dismiss()
                }

                // Overridden with nothing, so joining shows no loading dialog.
                override fun showLoading() {}
            }
        )
        //获取详情
        viewModel.detailLiveData.observe(
            this@CooperationPrivateDetailUserActivity,
            object : ResourceCallBack<CooperationPrivateDetailBean>(
                loadingDialog,
                supportFragmentManager
            ) {
                @SuppressLint("SetTextI18n")
                override fun onSuccess(bean: CooperationPrivateDetailBean) {
                    // Every field on this screen comes from `items[0]`, and the tag comes from its
                    // `tags[0]`.
                    Glide.with(this@CooperationPrivateDetailUserActivity).load(bean.items[0].coverImage).placeholder(R.mipmap.default_video_loading).fallback(R.mipmap.default_video_loading).error(R.mipmap.default_video_loading).into(binding.coverImage)
                    binding.titleText.text = bean.items[0].itemTitle
                    binding.contentText.text = bean.items[0].itemContent
                    binding.priceText.text = bean.items[0].itemPrice.formatPrice()
                    // Cached for the button handler, which reads `orderStatus` and `price` later.
                    orderStatus = bean.items[0].orderStatus
                    // The price for the H5 parameters uses `formatMoney(false)`, while the views
                    // show `formatPrice()`.
                    price = bean.items[0].itemPrice.formatMoney(false)
                    binding.tagText.text = bean.items[0].tags[0]
                    //课程日期
                    binding.dateText.text = DateUtils2.formatTimestamp(bean.items[0].itemDate.toLong() * 1000,
                        "yyyy-MM-dd") + "   " + bean.items[0].itemDateStr
                    //时长
                    binding.durationText.text = DateUtils2.formatMinutes(bean.items[0].duration, false)
                    // Status 2 shows only the end label. Any other status puts the formatted price
                    // in front of the same label.
                    if (orderStatus == 2) {
                        binding.btnCancelCourse.text = resources.getString(R.string.end_the_cycle)
                    } else {
                        binding.btnCancelCourse.text =
                            bean.items[0].itemPrice.formatPrice() + resources.getString(R.string.end_the_cycle)
                    }
                }
            }
        )
        //获取购买信息
        viewModel.buyLiveData.observe(
            this@CooperationPrivateDetailUserActivity,
            object : ResourceCallBack<BuyCooperationPrivateBean>(
                loadingDialog,
                supportFragmentManager
            ) {
                // The purchase result is observed, but nothing is done with it.
                override fun onSuccess(bean: BuyCooperationPrivateBean) {

                }
            }
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_cooperation_private_detail
    }

    override fun isStatusBarVisible(): Boolean {
        return false
    }

    /**
     * Registered and removed in `onResume` and `onPause`, so it runs only while the activity is
     * resumed.
     */
    private val messageListener = object : StringCallback {
        override fun onData(message: String) {
            // When the first pattern matches, the second is not checked.
            if (PatternRegistry.status051430.containsMatchIn(message)) {
                //加入课程
                viewModel.joinCourse(id)
            } else if (PatternRegistry.status051431.containsMatchIn(message)) {
                //弹出设备提示弹窗
                val dialog = VideoCallDialogTool.disableCallDevDialog(this@CooperationPrivateDetailUserActivity)
                dialog.show(supportFragmentManager)
            }
        }
    }

}
