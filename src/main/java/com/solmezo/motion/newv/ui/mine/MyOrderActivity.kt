/*
 * Shows the user's orders in one of three modes picked by the "order_type" extra: 10001 is a
 * combined view with a service section and a product section, 10002 lists service orders only, and
 * 10003 lists product orders only. Every full reload sets pageIndex to 1 and calls loadOrders. The
 * loaders fill the shared orderItems list, and the last request in a chain adds an empty
 * placeholder if needed, notifies the adapter and stops the refresh indicators. In the combined
 * view the service request starts the product request from its onComplete, so the two never write
 * the list at the same time. Clicks from the adapter go to other screens, to the cancel call or to
 * the payment call, and successful cancels reload the list.
 */
package com.solmezo.motion.newv.ui.mine

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseJsonCallback
import app.config.PatternRegistry
import app.media.RequestClient
import app.pay.PaymentHelper
import app.util.ApiUrls
import app.util.DateUtils2
import app.util.StringFormatUtils
import app.ble.device.StringCallback
import app.device.command.FakeNumberCommands
import app.util.setOnDebouncedClickListener
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ToastUtils
import com.solmezo.motion.MyApplication
import com.solmezo.motion.R
import com.solmezo.motion.base.BaseActivity
import com.solmezo.motion.entity.CourseIsAddPlanEntity
import com.solmezo.motion.entity.DefaultEntity
import com.solmezo.motion.entity.order.ContinuePayResultBean
import com.solmezo.motion.entity.order.MyOrderButtonEntity
import com.solmezo.motion.entity.order.MyOrderEmptyEntity
import com.solmezo.motion.entity.order.MyOrderNoButtonEntity
import com.solmezo.motion.entity.order.MyOrderProductEntity
import com.solmezo.motion.entity.order.MyOrderTitleEntity
import com.solmezo.motion.entity.order.OrderResultBean
import com.solmezo.motion.entity.order.OrderViewProcessEntity
import com.solmezo.motion.newv.adapter.MyOrderAdapter
import com.solmezo.motion.newv.init.HtmlAddressEnum
import com.solmezo.motion.newv.init.InitBridgeWebView
import com.solmezo.motion.newv.tool.BusinessDialogTool
import com.solmezo.motion.ui.WebViewActivity
import com.solmezo.motion.ui.course.CoursePackDetailsActivity
import com.solmezo.motion.ui.course.CoursePackListActivity
import com.solmezo.motion.ui.course.InfoSelectCourseActivity
import com.solmezo.motion.ui.course.InfoSignGroupCourseUserActivity
import com.solmezo.motion.util.device.DeviceManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.blankj.utilcode.util.SPUtils
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * Beyond the order list, it listens for device status messages while started and for the
 * "bus_finish_order" event between initSet and onDestroy.
 */
class MyOrderActivity : BaseActivity() {

    private val recyclerView: RecyclerView by lazy { findViewById(R.id.rv_order_data) }
    private val refreshLayout: SmartRefreshLayout by lazy { findViewById(R.id.refresh_layout_order) }
    private val titleOtherText: AppCompatTextView by lazy { findViewById(R.id.id_title_other_text) }
    private val titleOtherButton: AppCompatImageButton by lazy { findViewById(R.id.title_other_button) }
    private val titleText: AppCompatTextView by lazy { findViewById(R.id.id_title_text) }
    private val backButton: AppCompatImageButton by lazy { findViewById(R.id.title_back_button) }
    private val titleLayout: ConstraintLayout by lazy { findViewById(R.id.layout_title_root) }
    private val toolbar: Toolbar by lazy { findViewById(R.id.id_toolbar_main) }

    /**
     * Added to DeviceManager in onStart and removed in onStop, so device messages reach it only
     * while the screen is visible.
     */
    private val messageReceiver = MessageReceiver()

    /**
     * Page size for the combined view only, so each section there shows at most three orders; the
     * single-type views pass maxPageSize instead.
     */
    private val pageSize: Int = 3


    /**
     * One-based page number sent with every list request. Full reloads reset it to 1, load-more
     * increments it before the request, and a failed load-more decrements it again so the same
     * page is asked for next time.
     */
    private var pageIndex = 1
    private lateinit var myOrderAdapter: MyOrderAdapter
    /**
     * Mixed-type backing list for the adapter: section titles, service order items, product order
     * entities and an empty-state entity. It is changed in place, and each change is followed by
     * notifyDataSetChanged.
     */
    private val orderItems = ArrayList<Any>()

    companion object {

        // The type defaults to the combined view (10001). A null title makes initSet fall back to
        // the text_my_order string.
        fun launch(context: Context, type: Int = 10001, title: String? = null) {
            val intent = Intent(context, MyOrderActivity::class.java)
            intent.putExtra("order_type", type)
            intent.putExtra("order_title", title)
            context.startActivity(intent)
        }
    }


    override fun initLayout(savedInstanceState: Bundle?): Int = R.layout.activity_my_order

    /**
     * Nothing loads here: onResume, which follows at once, makes the first load, so two chains of
     * requests never fill orderItems together.
     */
    override fun initData2(savedInstanceState: Bundle?) {
    }

    override fun initListener(savedInstanceState: Bundle?) {
        // A pull-to-refresh reloads from page 1. Load-more asks for the next page and appends it,
        // because it passes refresh = false.
        refreshLayout.setOnRefreshListener { onPullRefresh(it) }
        refreshLayout.setOnLoadMoreListener { onPullLoadMore(it) }
        // myOrderAdapter is lateinit, so initAdapter must have run before this line or the access
        // throws.
        myOrderAdapter.listener = object : MyOrderAdapter.OrderActionListener {
            override fun onButtonItemClick(myOrderButtonEntity: MyOrderButtonEntity) {
                // The entity's id is used when present; otherwise its courseId is passed in the id
                // slot as well.
                handleButtonAction(
                    myOrderButtonEntity.type,
                    myOrderButtonEntity.id ?: myOrderButtonEntity.courseId,
                    myOrderButtonEntity.courseId,
                    myOrderButtonEntity.orderType,
                    myOrderButtonEntity.mchOrderNo,
                    myOrderButtonEntity.totalFee,
                    myOrderButtonEntity.overClassBegin,
                    myOrderButtonEntity.practiceEndType,
                    myOrderButtonEntity.numOfUser
                )
            }

            override fun onNoButtonItemClick(myOrderNoButtonEntity: MyOrderNoButtonEntity) {
                handleButtonAction(
                    myOrderNoButtonEntity.type,
                    myOrderNoButtonEntity.id ?: myOrderNoButtonEntity.courseId,
                    myOrderNoButtonEntity.courseId,
                    myOrderNoButtonEntity.orderType,
                    myOrderNoButtonEntity.mchOrderNo,
                    myOrderNoButtonEntity.totalFee,
                    myOrderNoButtonEntity.overClassBegin,
                    myOrderNoButtonEntity.practiceEndType,
                    myOrderNoButtonEntity.numOfUser
                )
            }

            override fun onCancelByOrderNo(orderId: String) {
                // The order is cancelled only after the user confirms in the dialog, and
                // cancelOrder then reloads from page 1.
                BusinessDialogTool.cancelCourseOrderDialog(hostContext, {
                    cancelOrder(orderId)
                }).show(supportFragmentManager)
            }


            override fun onSeeProcessClick(orderId: String) {
                showOrderProcessDialog(orderId)
            }

            override fun onPayClick(totalFee: String, mchOrderNo: String, position: Int) {
            }

            override fun onGoPayClick(orderBean: OrderResultBean.DataBean) {
                // Payment confirmation is sent only while a device is connected, because the
                // success path sends a command to the device; without a connection a dialog is
                // shown instead.
                if (DeviceManager.instance.isConnected) {
                    confirmOrderPayment(orderBean)
                } else {
                    BusinessDialogTool.notConnectDeviceDialog(this@MyOrderActivity).show(supportFragmentManager)
                }
            }

            override fun onCancelClick(orderBean: OrderResultBean.DataBean) {
                // There is no confirmation dialog here, and mchOrderNo must be non-null because !!
                // throws otherwise.
                cancelOrder(orderBean.mchOrderNo!!)
            }

            override fun onTitleMoreClick(titleType: Int) {
                // The title type values come from the section headers that the loaders add (10002
                // for services, 10003 for products). The click opens a new instance of this screen
                // that lists only that section; any other value does nothing.
                when (titleType) {
                    10002 -> launch(hostContext, 10002, resources.getString(R.string.text_service_order))
                    10003 -> launch(hostContext, 10003, this@MyOrderActivity.resources.getString(R.string.text_buy_product_order))
                }
            }

        }
    }

    override fun initSet(savedInstanceState: Bundle?) {
        // Pads the toolbar below the status bar and switches the status bar to dark icons for a
        // light title area.
        ImmersionBar.with(this, false).run {
            titleBar(toolbar)
            statusBarDarkFont(true)
            init()
        }

        backButton.setOnDebouncedClickListener {
            finish()
        }
        titleText.text = intent.getStringExtra("order_title") ?: this.resources.getString(R.string.text_my_order)
        // Load-more is turned off for the combined view, because each section there shows only its
        // first page.
        if (intent.getIntExtra("order_type", 10001) == 10001) {
            refreshLayout.setEnableLoadMore(false)
        }
        // Registration is needed for eventFinishOrder to receive "bus_finish_order" and is undone
        // in onDestroy.
        BusUtils.register(this)

    }

    override fun initStatusBar(savedInstanceState: Bundle?) {
    }

    override fun initAdapter(savedInstanceState: Bundle?) {
        myOrderAdapter = MyOrderAdapter(hostContext, orderItems)
        recyclerView.layoutManager = LinearLayoutManager(hostContext)
        recyclerView.adapter = myOrderAdapter
    }

    /**
     * 按按钮类型分发订单条目的点击
     */
    private fun handleButtonAction(
        buttonType: Int,
        id: String,
        courseId: String,
        orderType: String?,
        mchOrderNo: String,
        totalFee: String,
        overClassBegin: Int?,
        practiceEndType: Int?,
        numOfUser: String?
    ) {
        // The button type chooses the destination screen. Values outside 1 to 5 are ignored.
        when (buttonType) {
            1 -> {
                // Integer.parseInt throws if orderType is null or not numeric, so type-1 buttons
                // need a numeric orderType.
                InfoSignGroupCourseUserActivity.launch(hostActivity, id, Integer.parseInt(orderType), overClassBegin ?: 0)
            }

            2 -> {
                // The membership page URL is built in three steps: the base address, then the user
                // id appended, then the token appended.
                WebViewActivity.launch(
                    hostActivity,
                    resources.getString(R.string.join_membership),
                    InitBridgeWebView.appendToken(InitBridgeWebView.appendUserId(InitBridgeWebView.buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_BUY_MEMBER))).toString()
                )
            }

            3 -> {
                WebViewActivity.launch(
                    hostActivity,
                    resources.getString(R.string.live_details),
                    with(InitBridgeWebView) {
                        // numOfUser is sent as "coachUserId", or as an empty string when null. A
                        // null overClassBegin is sent as "0".
                        appendToken(buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_NEW_LIVE_DETAILS))
                            .appendParam("overClassBegin", (overClassBegin ?: 0).toString())
                            .appendParam("classid", id)
                            .appendParam("coachUserId", numOfUser ?: "")
                            .appendParam("type", "2")
                            .toString()
                    },
                    id
                )
            }

            4 -> {
                // A practiceEndType of 1 overrides the order type with "8", so practiceEndType 1
                // with orderType "3" sends "8". A null practiceEndType is sent as "0".
                val currentOrderType = if (practiceEndType == 1) "8" else orderType
                InfoSelectCourseActivity.startFromOrder(
                    hostActivity,
                    "type_select",
                    courseId,
                    mchOrderNo,
                    true,
                    true,
                    totalFee,
                    currentOrderType,
                    (practiceEndType ?: 0).toString()
                )
            }

            5 -> {
                // isMyOrder is false only when orderType is exactly "2". A null orderType counts
                // as true.
                openCoursePackDetails(courseId, StringFormatUtils.randomPercent(), orderType != "2", mchOrderNo, totalFee)
            }
        }
    }

    private fun openCoursePackDetails(courseId: String, flags: Int, isMyOrder: Boolean, mchOrderNo: String, totalFee: String) {
        // The course id is appended directly to the plan status URL. A sold-out plan leads to the
        // course pack list after the dialog; otherwise the pack detail screen opens.
        RequestClient.getWithLifecycle(this, ApiUrls.coursePlanStatusUrl() + courseId, object : BaseJsonCallback<CourseIsAddPlanEntity>() {
            override fun onDataParsed(entity: CourseIsAddPlanEntity) {
                if (entity.getData().isPlanSoldOut) {
                    BusinessDialogTool.planIsSoldOutDialog(hostContext, {
                        CoursePackListActivity.startWithActivity(hostActivity)
                    }).show(supportFragmentManager)
                } else {
                    CoursePackDetailsActivity.start(
                        hostActivity,
                        courseId,
                        (flags and 0x01) == 1,
                        entity.getData().isTrainingPlanUser,
                        isMyOrder,
                        mchOrderNo,
                        totalFee
                    )
                }
            }
        })
    }

    private fun onPullRefresh(it: RefreshLayout) {
        // Resetting pageIndex before loading makes the request return the first page, and refresh
        // = true makes the loader clear the old items.
        pageIndex = 1
        loadOrders(intent.getIntExtra("order_type", 10001))
    }

    private fun onPullLoadMore(it: RefreshLayout) {
        // The page is advanced before the request goes out; the error handlers give it back if a
        // load-more fails.
        pageIndex++
        loadOrders(intent.getIntExtra("order_type", 10001), false)
    }

    /**
     * 按订单类型加载订单
     */
    private fun loadOrders(type: Int, refresh: Boolean = true) {
        // An unknown type starts no request.
        when (type) {
            // The combined view asks for 3 items per section and adds section titles. The other
            // modes use the default maxPageSize and add no titles.
            10001 -> loadServiceOrders(true, pageSize, refresh)
            10002 -> loadServiceOrders(false, refresh = refresh)
            10003 -> loadProductOrders(false, refresh = refresh)
        }
    }

    /**
     * The pageSize parameter shadows the field of the same name, so the value sent is whatever the
     * caller passed.
     */
    private fun loadServiceOrders(withTitle: Boolean, pageSize: Int = maxPageSize, refresh: Boolean = true) {
        val params = RequestClient.newParams()
        params.put("pageIndex", pageIndex)
        params.put("pageSize", pageSize)

        RequestClient.postFormWithLifecycle(this, ApiUrls.serviceOrderListUrl(), params, object : BaseJsonCallback<OrderResultBean>() {
            override fun onDataParsed(entity: OrderResultBean) {
                // A refresh clears the list here, which also starts the combined view afresh,
                // because this request runs first in that chain.
                if (refresh) {
                    orderItems.clear()
                    refreshLayout.setNoMoreData(false)
                }
                // A page shorter than maxPageSize is treated as the last one, even when a
                // smaller pageSize was sent.
                if (entity.data.size < maxPageSize) refreshLayout.setNoMoreData(true)

                // A section title is added only when the page has items, so an empty section shows
                // no header.
                if (entity.data.isNotEmpty()) {
                    if (withTitle) orderItems.add(MyOrderTitleEntity(resources.getString(R.string.text_service_order), 10002))
                    orderItems.addAll(entity.data)
                }
            }

            // A failed load-more gives its page back; in the combined view the product request
            // that follows decides.
            override fun onErrorMessage(error: String) {
                super.onErrorMessage(error)
                if (!refresh && !withTitle && pageIndex > 1) pageIndex--
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun onComplete() {
                super.onComplete()
                // The product request starts only after the service request completes, so service
                // items always come before product items. The adapter is notified only once, at
                // the end of the chain.
                if (withTitle) {
                    loadProductOrders(withTitle, pageSize, refresh)
                } else {
                    // An empty list gets a single placeholder entity, so the adapter always has at
                    // least one row to show.
                    if (orderItems.isEmpty()) {
                        orderItems.add(MyOrderEmptyEntity(resources.getString(R.string.text_order_empty_tip)))
                    }
                    myOrderAdapter.notifyDataSetChanged()
                    // Both indicators are finished because either a refresh or a load-more may
                    // have started this load.
                    refreshLayout.finishRefresh()
                    refreshLayout.finishLoadMore()
                }
            }
        })
    }

    private fun loadProductOrders(withTitle: Boolean, pageSize: Int = maxPageSize, refresh: Boolean = true) {
        val params = RequestClient.newParams()
        params.put("pageIndex", pageIndex)
        params.put("pageSize", pageSize)

        RequestClient.getWithParamsWithLifecycle(this, ApiUrls.productOrderListUrl(), params, object : BaseJsonCallback<MyOrderProductEntity>() {
            @SuppressLint("NotifyDataSetChanged")
            override fun onComplete() {
                super.onComplete()
                if (orderItems.isEmpty()) {
                    // The combined view and the product-only list use the general order empty
                    // text.
                    val emptyMsg = resources.getString(R.string.text_order_empty_tip)
                    orderItems.add(MyOrderEmptyEntity(emptyMsg))
                }
                myOrderAdapter.notifyDataSetChanged()
                refreshLayout.finishRefresh()
                refreshLayout.finishLoadMore()
            }

            override fun onErrorMessage(error: String) {
                super.onErrorMessage(error)
                // In the combined view refresh is always true, so this only gives back a page for
                // a failed load-more in the product-only view.
                if (!refresh && pageIndex > 1) pageIndex--
            }

            override fun onDataParsed(entity: MyOrderProductEntity) {
                // In the combined view the service request has already cleared the list and added
                // its items, so the list is cleared here only when products are shown alone.
                if (refresh && !withTitle) {
                    orderItems.clear()
                    refreshLayout.setNoMoreData(false)
                }
                // A short page marks the end of the list. In the combined view both requests can
                // set this, and neither clears it again.
                if (entity.data.data.size < maxPageSize) refreshLayout.setNoMoreData(true)

                entity.data.data.takeIf { it.isNotEmpty() }?.let { list ->
                    if (withTitle) orderItems.add(MyOrderTitleEntity(resources.getString(R.string.text_buy_product_order), 10003))

                    list.forEach { bean ->
                        val dateStr = DateUtils2.formatDateTimeFromSeconds(bean.crtOrderTime.toLong() / 1000L) ?: ""
                        // Only status "4" produces a button entity; every other status, including
                        // null, produces the no-button entity. Both receive the same fields.
                        if (bean.status != "4") {
                            orderItems.add(MyOrderNoButtonEntity(
                                10003, bean.mallOrderId ?: "", bean.productSpecId ?: "",
                                bean.sourceType, bean.productName ?: "", bean.coverImage ?: "",
                                bean.mchNo ?: "", bean.status ?: "", dateStr, bean.amount ?: "",
                                0, 0, "0"
                            ))
                        } else {
                            orderItems.add(MyOrderButtonEntity(
                                10003, bean.mallOrderId ?: "", bean.productSpecId ?: "",
                                bean.sourceType, bean.productName ?: "", bean.coverImage ?: "",
                                bean.mchNo ?: "", bean.status ?: "", dateStr, bean.amount ?: "",
                                0, 0, "0"
                            ))
                        }
                    }
                }
            }
        })
    }

    /**
     * 组装物流与地址信息
     */
    private fun buildOrderInfoMap(orderData: OrderViewProcessEntity): HashMap<String, Any> {
        return hashMapOf<String, Any>().apply {
            // The address is shippingAddress followed by spaces and the shipping name; a
            // placeholder text is used when there is no address.
            val address = orderData.data?.shippingAddress?.let {
                "$it     ${orderData.data?.shippingName}收"
            } ?: "暂无"

            put("address", address)
            put("phone", orderData.data?.shippingPhone ?: "暂无")
            // crtDate is divided by 1000 while shippedTime on the next line is not, so crtDate is
            // read as milliseconds and shippedTime as seconds.
            put("payTime", DateUtils2.formatDateTimeFromSeconds((orderData.data.crtDate.toLong() / 1000L)) ?: "暂无")
            put("sendTime", DateUtils2.formatDateTimeFromSeconds((orderData.data.shippedTime.toLong())) ?: "暂无")
            put("orderNumber", orderData.data.logisticsNumber ?: "暂无单号")
        }
    }


    private fun showOrderProcessDialog(orderId: String) {
        val params = RequestClient.newParams()
        params.put("orderId", orderId)
        RequestClient.getWithParamsWithLifecycle(this, ApiUrls.orderProcessUrl(), params, object : BaseJsonCallback<OrderViewProcessEntity>() {
            override fun onDataParsed(entity: OrderViewProcessEntity) {
                // The dialog builder's result can be null, and then nothing is shown.
                BusinessDialogTool.viewProgressOfOrderDialog(buildOrderInfoMap(entity))?.show(supportFragmentManager)
            }
        })
    }

    private fun cancelOrder(orderNo: String) {
        val params = RequestClient.newParams()
        params.put("mchOrderNo", orderNo)
        // After a successful cancel the list is reloaded from page 1, so the cancelled order shows
        // its new state.
        RequestClient.postFormWithLifecycle(this, ApiUrls.cancelOrderUrl(), params, object : BaseJsonCallback<DefaultEntity>() {
            override fun onDataParsed(entity: DefaultEntity) {
                pageIndex = 1
                loadOrders(intent.getIntExtra("order_type", 10001))
            }
        })
    }

    /**
     * Posts the order id, shows the server's message and reloads from page 1 after success.
     */
    private fun continuePayOrder(bean: OrderResultBean.DataBean) {
        val params = RequestClient.newParams()
        params.put("orderId", bean.id)
        RequestClient.postFormWithLifecycle(this, ApiUrls.continuePayOrderUrl(), params, object : BaseJsonCallback<ContinuePayResultBean>() {
            override fun onDataParsed(entity: ContinuePayResultBean) {
                ToastUtils.showShort(entity.message)
                pageIndex = 1
                loadOrders(intent.getIntExtra("order_type", 10001))
            }
        })
    }

    /**
     * After the server confirms, a device command carrying the returned fakeId is sent: the 0A
     * variant for orderType 16 and the 0B variant otherwise. The app then opens the confirmation
     * web page and starts the payment flow.
     */
    private fun confirmOrderPayment(bean: OrderResultBean.DataBean) {
        val params = RequestClient.newParams()
        params.put("orderId", bean.id)
        RequestClient.postFormWithLifecycle(this, ApiUrls.confirmPaymentUrl(), params, object : BaseJsonCallback<ContinuePayResultBean>() {
            override fun onDataParsed(entity: ContinuePayResultBean) {
                if (bean.orderType == 16) {
                    FakeNumberCommands.sendFakeNumber0A(entity.data.fakeId)
                    bean?.let { item ->
                        item.id?.let { orderId ->
                            WebViewActivity.launch(
                                this@MyOrderActivity,
                                resources.getString(R.string.confirm_payment),
                                with(InitBridgeWebView) {
                                    // The page URL carries the token, the user id read from the
                                    // "sp_base_info" preferences, and the order id.
                                    appendToken(buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_CONFIRM_PAYMENT)).appendParam("userId", SPUtils.getInstance("sp_base_info").getString("sp_key_id")).appendParam("orderId",
                                        orderId).toString()
                                },
                                item.id
                            )
                        }
                    }
                    // For orderType 16 the payment flow starts even when the order id is null and
                    // no web page was opened.
                    PaymentHelper.launchPay(hostContext)
                } else {
                    FakeNumberCommands.sendFakeNumber0B(entity.data.fakeId)
                    // In this branch a null id is sent as the text "null", because toString is
                    // called on a nullable value.
                    WebViewActivity.launch(hostActivity,
                        resources.getString(R.string.confirm_payment),
                        with(InitBridgeWebView) {
                            appendToken(buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_CONFIRM_PAYMENT)).appendParam("userId", SPUtils.getInstance("sp_base_info").getString("sp_key_id")).appendParam("orderId",
                                bean.id.toString()).toString()
                        }, bean.id.toString())
                    PaymentHelper.launchPay(hostContext)
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        BusUtils.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        pageIndex = 1
        // The list is reloaded every time the screen returns to the foreground, so changes made on
        // other screens show up. This also makes the first load after creation.
        loadOrders(intent.getIntExtra("order_type", 10001))
    }

    override fun onStart() {
        super.onStart()
        // The listener is added here and removed in onStop, so device messages are handled only
        // while the screen is visible.
        DeviceManager.instance.addDeviceMessageListener(messageReceiver)
    }

    override fun onStop() {
        super.onStop()
        DeviceManager.instance.removeDeviceMessageListener(messageReceiver)
    }


    /**
     * Runs on the main thread when another screen posts "bus_finish_order", and reloads the list
     * from page 1.
     */
    @BusUtils.Bus(tag = "bus_finish_order", threadMode = BusUtils.ThreadMode.MAIN)
    fun eventFinishOrder() {
        pageIndex = 1
        loadOrders(intent.getIntExtra("order_type", 10001))
    }

    /**
     * A message is handled only if it matches the outer status pattern first; then the first
     * matching sub-pattern applies. Each case hides the waiting indicator, and the second and
     * third cases show a toast before that. Messages that match nothing are ignored.
     */
    private inner class MessageReceiver : StringCallback {
        override fun onData(message: String) {
            Log.d("VideoCallActivity", "receiveMessage: msg=>$message")
            if (PatternRegistry.status050d_ff.containsMatchIn(message)) {
                if (PatternRegistry.status050d31.containsMatchIn(message)) {
                    hideWaiting()
                } else if (PatternRegistry.status050d32.containsMatchIn(message)) {
                    // The application's resources are used for the toast text rather than the
                    // activity's.
                    ToastUtils.showShort(MyApplication.instance.resources.getString(R.string.video_call_busy))
                    hideWaiting()
                } else if (PatternRegistry.status050d33.containsMatchIn(message)) {
                    ToastUtils.showShort(MyApplication.instance.resources.getString(R.string.video_call_device_unbinding))
                    hideWaiting()
                }
            }
        }
    }


}
