package com.solmezo.motion.mvvm.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseJsonCallback
import app.device.command.FakeNumberCommands
import app.media.RequestClient
import app.pay.PaymentHelper
import app.util.ApiUrls
import com.blankj.utilcode.util.SPUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.solmezo.motion.R
import com.solmezo.motion.adapter.MyReserveAdapter
import com.solmezo.motion.base.BaseActivity
import com.solmezo.motion.entity.DefaultEntity
import com.solmezo.motion.entity.RelationTypeEnum
import com.solmezo.motion.entity.order.ContinuePayResultBean
import com.solmezo.motion.entity.order.MyReserveEntity
import com.solmezo.motion.newv.init.HtmlAddressEnum
import com.solmezo.motion.newv.init.InitBridgeWebView
import com.solmezo.motion.newv.tool.BusinessDialogTool
import com.solmezo.motion.ui.WebViewActivity
import com.solmezo.motion.ui.course.InfoSignGroupCourseUserActivity
import com.solmezo.motion.ui.course.InfoSignPrivateCourseUserActivity
import com.solmezo.motion.util.device.DeviceManager

/**
 * 我的预约：用户预约的课程，分页加载
 */
class MyReserveActivity : BaseActivity() {

    private val reserveList = ArrayList<MyReserveEntity.DataBean>()
    private val reserveAdapter = MyReserveAdapter(reserveList)
    private var pageIndex = 1

    private lateinit var titleTextView: AppCompatTextView
    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var recyclerView: RecyclerView

    override fun initLayout(savedInstanceState: Bundle?): Int = R.layout.activity_my_reserve

    override fun initSet(savedInstanceState: Bundle?) {
        titleTextView = findViewById(R.id.tv_base_title_title)
        refreshLayout = findViewById(R.id.srl_my_reserve)
        recyclerView = findViewById(R.id.rv_my_reserve)
    }

    override fun initStatusBar(savedInstanceState: Bundle?) {
        super.initStatusBar(savedInstanceState)
        titleTextView.text = "我的预约"
    }

    override fun initAdapter(savedInstanceState: Bundle?) {
        recyclerView.layoutManager = LinearLayoutManager(hostContext)
        recyclerView.adapter = reserveAdapter
        reserveAdapter.setEmptyView(R.layout.layout_recyclerview_empty)
    }

    override fun initListener(savedInstanceState: Bundle?) {
        refreshLayout.setOnRefreshListener {
            pageIndex = 1
            loadList(true)
        }
        refreshLayout.setOnLoadMoreListener {
            pageIndex++
            loadList(false)
        }
        // A row's cancel, join (btn_order) and pay (btn_join), as the class's own screen and My orders do them.
        reserveAdapter.addChildClickViewIds(R.id.btn_cancel, R.id.btn_order, R.id.btn_join)
        reserveAdapter.setOnItemChildClickListener { _, view, position ->
            val item = reserveList[position]
            when (view.id) {
                // An unpaid booking is its order, cancelled as My orders does; a booked class as its own screen does.
                R.id.btn_cancel -> if (item.isFree || item.isPayed) {
                    cancel(ApiUrls.getCancelCourseUrl(), "id", item.id)
                } else {
                    cancel(ApiUrls.cancelOrderUrl(), "mchOrderNo", item.mchOrderNo)
                }
                // The class's own screen, where it starts, as My orders opens it.
                R.id.btn_order -> if (item.relationType == RelationTypeEnum.PRIVATE_EDUCATION.relationType) {
                    InfoSignPrivateCourseUserActivity.start(this, item.id, reverse = item)
                } else {
                    InfoSignGroupCourseUserActivity.launch(this, item.id, item.relationType, 0)
                }
                // Paid on the mirror, as My orders does.
                R.id.btn_join -> if (DeviceManager.instance.isConnected) {
                    confirmPayment(item.orderId)
                } else {
                    BusinessDialogTool.notConnectDeviceDialog(this).show(supportFragmentManager)
                }
            }
        }
    }

    /** Cancels the class or the order, then lists page 1 anew. */
    private fun cancel(url: String, key: String, value: String) {
        val params = RequestClient.newParams()
        params[key] = value
        RequestClient.postFormWithLifecycle(this, url, params, object : BaseJsonCallback<DefaultEntity>() {
            override fun onDataParsed(entity: DefaultEntity) {
                pageIndex = 1
                loadList(true)
            }
        })
    }

    /** The mirror shows the order's number and the confirm-payment page opens. */
    private fun confirmPayment(orderId: String) {
        val params = RequestClient.newParams()
        params["orderId"] = orderId
        RequestClient.postFormWithLifecycle(this, ApiUrls.confirmPaymentUrl(), params, object : BaseJsonCallback<ContinuePayResultBean>() {
            override fun onDataParsed(entity: ContinuePayResultBean) {
                FakeNumberCommands.sendFakeNumber0B(entity.data.fakeId)
                WebViewActivity.launch(hostActivity, resources.getString(R.string.confirm_payment),
                    with(InitBridgeWebView) {
                        appendToken(buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_CONFIRM_PAYMENT)).appendParam("userId",
                            SPUtils.getInstance("sp_base_info").getString("sp_key_id")).appendParam("orderId", orderId).toString()
                    }, orderId)
                PaymentHelper.launchPay(hostContext)
            }
        })
    }

    override fun initData(savedInstanceState: Bundle?) {
        loadList(true)
    }

    /** A refresh replaces the rows with page 1; otherwise the page is appended. */
    private fun loadList(refresh: Boolean) {
        val params = RequestClient.newParams()
        params["pageIndex"] = pageIndex
        params["pageSize"] = maxPageSize
        RequestClient.postFormWithLifecycle(this, ApiUrls.myReserveListUrl(), params, object : BaseJsonCallback<MyReserveEntity>() {
            private var loaded = false

            override fun onDataParsed(bean: MyReserveEntity) {
                loaded = true
                if (refresh) {
                    reserveList.clear()
                }
                val page = bean.data ?: emptyList()
                reserveList.addAll(page)
                reserveAdapter.notifyDataSetChanged()
                // A page shorter than pageSize is the last one.
                refreshLayout.setNoMoreData(page.size < maxPageSize)
            }

            override fun onComplete() {
                super.onComplete()
                // A page that did not arrive is asked for again on the next load-more.
                if (!refresh && !loaded && pageIndex > 1) {
                    pageIndex--
                }
                refreshLayout.finishRefresh()
                refreshLayout.finishLoadMore()
            }
        })
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MyReserveActivity::class.java))
        }
    }
}
