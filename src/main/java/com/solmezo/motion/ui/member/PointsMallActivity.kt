/*
 * Runs the points-exchange screen: it shows the user's point balance and a two-column, paged grid
 * of exchangeable goods, and it lets the user confirm and exchange an item. The refresh, load-more
 * and exchange paths all go through the shared pageIndex and the one backing list that the adapter
 * displays. The balance request and the list request run independently, and the first-page reload
 * is fired again after pull-to-refresh and after each successful exchange. What happens after an
 * exchange depends on the type in the response, which can lead to address entry or to closing the
 * screen.
 */
package com.solmezo.motion.ui.member

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import com.solmezo.motion.R
import com.solmezo.motion.adapter.PointsMallAdapter
import com.solmezo.motion.base.BaseActivity
import app.base.BaseJsonCallback
import com.solmezo.motion.dialog.TipDialog
import com.solmezo.motion.entity.BaseEntity
import com.solmezo.motion.entity.MyPointsEntity
import com.solmezo.motion.entity.PointerExchangeBean
import com.solmezo.motion.entity.PointsCommodityNewEntity
import com.solmezo.motion.mvvm.ui.activity.pointer.EditPointerAddressActivity
import app.media.RequestClient
import com.solmezo.motion.newv.init.HtmlAddressEnum
import com.solmezo.motion.newv.init.InitBridgeWebView
import com.solmezo.motion.ui.TransactionRecordActivity
import com.solmezo.motion.ui.WebViewActivity
import app.util.ApiUrls
import app.util.setOnDebouncedClickListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlinx.android.synthetic.main.activity_points_mall.*

/**
 * 积分超市
 */
class PointsMallActivity : BaseActivity() {

    // Created in initAdapter, and initListener registers click ids on it, so initAdapter has to
    // run before initListener.
    private lateinit var mPointsMallAdapter: PointsMallAdapter

    // This is a 1-based page number sent with every list request. Refresh and exchange reset it to
    // 1, load-more increments it first, and a failed load-more steps it back.
    private var pageIndex = 1

    // This is the same list instance the adapter holds, so item positions from the adapter index
    // straight into it.
    private val mPointsMallList = mutableListOf<PointsCommodityNewEntity.DataBean.RowsBean>()

    companion object PointsMallLauncher {
        // The needFinish flag only matters after a successful exchange whose response type is not
        // 3. It decides whether confirming the success dialog closes the screen.
        fun start(context: Context, needFinish: Boolean = false) {
            context.startActivity(Intent(context, PointsMallActivity::class.java).apply {
                putExtra("needFinish", needFinish)
            })
        }
    }

    override fun initLayout(savedInstanceState: Bundle?): Int {
        return R.layout.activity_points_mall
    }

    override fun initAdapter(savedInstanceState: Bundle?) {
        mPointsMallAdapter = PointsMallAdapter(mPointsMallList)

        // Items are laid out two per row.
        rv_points_mall.layoutManager = GridLayoutManager(hostContext, 2)
        rv_points_mall.adapter = mPointsMallAdapter
        mPointsMallAdapter.setEmptyView(R.layout.recommended_for_you_recycler_empty_layout)
    }

    override fun initSet(savedInstanceState: Bundle?) {

    }

    override fun initData2(savedInstanceState: Bundle?) {
        // Both requests start together and don't wait on each other.
        loadMyPoints()

        loadMallCommodities()
    }

    override fun initListener(savedInstanceState: Bundle?) {
        sml_points_mall.setOnRefreshListener { onRefresh(it) }
        sml_points_mall.setOnLoadMoreListener { onLoadMore(it) }

        tv_base_title_other.setOnDebouncedClickListener {
            WebViewActivity.launch(hostActivity, getString(R.string.member_points_rules),
                    InitBridgeWebView.buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_MEMBER_POINTS_RULES).toString())
        }
        btn_points_mall_details.setOnDebouncedClickListener {
            PointsDetailsActivity.start(hostActivity)
        }
        btn_points_mall_recording.setOnDebouncedClickListener {
            TransactionRecordActivity.Companion.start(hostActivity)
        }
        mPointsMallAdapter.addChildClickViewIds(R.id.btn_item_exchange)
        // The position given here is an index into mPointsMallList, because the adapter was built
        // on that list.
        mPointsMallAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.btn_item_exchange) {
                // The item is read when the button is clicked, so the dialog acts on that item's
                // id even if the list reloads before it is confirmed.
                val pointsBean = mPointsMallList[position]
                TipDialog.Builder("是否兑换")
                        .setRightButton(getString(R.string.sure)) { dialog ->
                            buyPointsCommodity(pointsBean.id)
                            dialog.dismiss()
                        }
                        .build().show(supportFragmentManager)
            }
        }
    }

    private fun onRefresh(it: RefreshLayout) {
        // Resetting to page 1 makes the next list load a reset load, so the list is rebuilt from
        // the first page.
        pageIndex = 1
        loadMallCommodities()
        loadMyPoints()
    }

    private fun onLoadMore(it: RefreshLayout) {
        // The page number is raised before the request. For example, on page 2 a failed load-more
        // puts it back to 1, so the next pull asks for page 2 again.
        pageIndex++
        loadMallCommodities(false)
    }

    /**
     * 积分商品兑换
     */
    private fun buyPointsCommodity(id: String) {
        val params = RequestClient.newParams()
        params["id"] = id
        // Only the item id is sent; the server decides the outcome and the response type.
        RequestClient.postFormWithLifecycle(this, ApiUrls.exchangePointsCommodityUrl(), params,
                object : BaseJsonCallback<BaseEntity<PointerExchangeBean>>() {
                    override fun onDataParsed(entity: BaseEntity<PointerExchangeBean>) {
                        //重新获取积分数
                        loadMyPoints()
                        // Paging restarts from the first page after an exchange, and the list
                        // shown is reloaded from it.
                        pageIndex = 1
                        loadMallCommodities()
                        // Never lets the local count drop below zero; the row is redrawn in place
                        // until the reloaded list arrives.
                        val index = mPointsMallList.indexOfFirst { it.id == id }
                        // The matching row is updated locally, and a count already at 0 is left
                        // unchanged.
                        if (index >= 0 && mPointsMallList[index].remainNums > 0) {
                            mPointsMallList[index].remainNums -= 1
                            mPointsMallAdapter.notifyItemChanged(index)
                        }
                        // A response without data stops here, after the refreshes, without any
                        // success dialog.
                        val data = entity.data ?: return
                        // With type 3, confirming the dialog opens address editing and passes it
                        // the exchange id from the response. Any other type shows the plain
                        // success dialog.
                        if (data.type == 3) {
                            TipDialog.Builder(getString(R.string.buy_points_commodity_success_to_add_address))
                                    .setRightButton(getString(R.string.sure)) { dialog ->
                                        dialog.dismiss()
                                        startActivity(Intent(this@PointsMallActivity,
                                                EditPointerAddressActivity::class.java).apply {
                                            putExtra("exchange_id", entity.data!!.id)
                                        })
                                    }.build().show(supportFragmentManager)

                        } else {
                            TipDialog.Builder(getString(R.string.buy_points_commodity_success))
                                    .setRightButton(getString(R.string.sure)) { dialog ->
                                        dialog.dismiss()
                                        // The flag is read from the intent that launched this
                                        // screen, as set by start.
                                        if (intent.getBooleanExtra("needFinish", false)) {
                                            finish()
                                        }
                                    }.build().show(supportFragmentManager)

                        }
                    }

                    // A "403" code is shown as a dismissable dialog so the message stays on
                    // screen. Every other code is shown as a short toast.
                    override fun showToast(code: String, message: String) {
                        //判断条件 错误码403
                        if (code == "403") {
                            TipDialog.Builder(message)
                                    .setRightButton(getString(R.string.sure)) { dialog ->
                                        dialog.dismiss()
                                    }
                                    .setCancelable(true)
                                    .build().show(supportFragmentManager)
                        } else {
                            Toast.makeText(hostContext, message, Toast.LENGTH_SHORT).show()
                        }
                    }
                })
    }

    /**
     * 获取积分
     */
    private fun loadMyPoints() {
        RequestClient.getWithLifecycle(this, ApiUrls.myPointsUrl(),
                object : BaseJsonCallback<MyPointsEntity>() {
                    override fun onDataParsed(entity: MyPointsEntity) {
                        // The balance value is put into the text view as it arrives.
                        tv_points_mall_points.text = entity.data.value
                    }

                    // Both this override and onRequestStart are empty and don't call super, so
                    // this request does nothing when it starts or completes.
                    override fun onComplete() {

                    }

                    override fun onRequestStart(dialogText: String) {

                    }
                })
    }

    /**
     * 积分兑换商品列表
     * @param shouldReset 是否清空集合再添加，一般为下拉刷新使用
     */
    private fun loadMallCommodities(shouldReset: Boolean = true) {
        val params = RequestClient.newParams()
        // pageSize uses maxPageSize, the same value used below to detect the last page.
        params["pageIndex"] = pageIndex
        params["pageSize"] = maxPageSize
        RequestClient.postFormWithLifecycle(this, ApiUrls.pointsCommodityListUrl(), params,
                //积分兑换商品回调
                object : BaseJsonCallback<PointsCommodityNewEntity>() {
                    // Both the refresh and load-more indicators are stopped on every completion,
                    // since this one callback serves both gestures.
                    override fun onComplete() {
                        super.onComplete()
                        //完成刷新
                        sml_points_mall.finishRefresh()
                        sml_points_mall.finishLoadMore()
                    }

                    // A failed load-more gives its page back, so the next one asks for it again.
                    override fun onErrorMessage(error: String) {
                        super.onErrorMessage(error)
                        // The page number is only stepped back for a load-more, and never below 1.
                        // A failed reset load keeps page 1.
                        if (!shouldReset && pageIndex > 1) pageIndex--
                    }

                    override fun onDataParsed(entity: PointsCommodityNewEntity) {
                        // A reset load replaces the list with the page just fetched, and a
                        // load-more appends to it.
                        if (shouldReset) {
                            mPointsMallList.clear()
                        }
                        mPointsMallList.addAll(entity.data.rows)
                        // The same list instance is passed back to the adapter so it redraws with
                        // the new rows.
                        mPointsMallAdapter.setList(mPointsMallList)

                        // A short page ends paging. For example, if maxPageSize is 10, a page of 7
                        // rows disables load-more, while a full page of 10 leaves it enabled.
                        if (entity.data.rows.size < maxPageSize) {
                            sml_points_mall.setNoMoreData(true)
                        } else {
                            sml_points_mall.setNoMoreData(false)
                        }
                    }

                })
    }

    override fun initStatusBar(savedInstanceState: Bundle?) {
        super.initStatusBar(savedInstanceState)
        // One color is used for both the status bar and the title layout, so they match.
        val titleColor = Color.parseColor("#F3F3F3")
        window.statusBarColor = titleColor
        points_mall_title_layout.setBackgroundColor(titleColor)
        tv_base_title_title.text = resources.getText(R.string.mine_points_exchange)
        // The right-hand title view is shown here, and in initListener it opens the points-rules
        // web page.
        tv_base_title_other.apply {
            visibility = View.VISIBLE
            setTextColor(Color.parseColor("#9499A0"))
            text = resources.getText(R.string.points_mall_points_detail)
        }
    }
}
