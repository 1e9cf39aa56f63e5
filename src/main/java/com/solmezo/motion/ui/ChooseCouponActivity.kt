/*
 * Lets the user pick one coupon from a paged list and returns it to the caller as an activity
 * result. start launches the screen for a result, passing a user type and an optional preselected
 * coupon id. Pages are loaded with pull-to-refresh and load-more: page 1 replaces the adapter's
 * coupons and later pages are appended. A failed load-more rolls the page index back. The
 * preselected id is matched against each loaded page until a match is found. Confirming returns
 * the selected coupon's log id, its title, and its price converted from hundredths to a
 * two-decimal string.
 */
package com.solmezo.motion.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseJsonCallback
import app.media.RequestClient
import app.util.ApiUrls
import app.util.setOnDebouncedClickListener
import com.solmezo.motion.R
import com.solmezo.motion.adapter.CouponListAdapter
import com.solmezo.motion.base.BaseActivity
import com.solmezo.motion.entity.CouponListEntity
import com.solmezo.motion.ui.member.PointsMallActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.math.BigDecimal

class ChooseCouponActivity : BaseActivity() {

    companion object {
        /**
         * The caller receives the result under requestCode. A null couponId means no preselection.
         * userType is sent to the server as courseType.
         */
        fun start(requestCode: Int, activity: Activity, couponId: String?, userType: Int) {
            val intent = Intent(activity, ChooseCouponActivity::class.java)
            intent.putExtra("userType", userType)
            intent.putExtra("coupon_id", couponId)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    private val adapter: CouponListAdapter by lazy {
        CouponListAdapter(0, supportFragmentManager, true)
    }

    private var couponId: String? = null
    /**
     * One-based. Refresh and onRestart reset it to 1, load-more increments it before the request,
     * and onFinish undoes that increment if the request did not parse.
     */
    private var pageIndex = 1

    override fun initLayout(savedInstanceState: Bundle?): Int {
        return R.layout.activity_choose_coupon
    }

    override fun initStatusBar(savedInstanceState: Bundle?) {
        super.initStatusBar(savedInstanceState)
        // Shows the right-hand title text, which opens the points mall when clicked.
        findViewById<AppCompatTextView>(R.id.tv_base_title_other).visibility = View.VISIBLE
        findViewById<AppCompatTextView>(R.id.tv_base_title_other).text = resources.getString(R.string.buy_points_commodity)
    }

    override fun initSet(savedInstanceState: Bundle?) {
        findViewById<AppCompatTextView>(R.id.tv_base_title_title).text = "可用优惠券"
    }

    override fun initAdapter(savedInstanceState: Bundle?) {
        findViewById<RecyclerView>(R.id.recycler_content).layoutManager = LinearLayoutManager(this)
        adapter.selectionVisible = true
        findViewById<RecyclerView>(R.id.recycler_content).adapter = adapter
        // The preselected id is kept only until the adapter selects a coupon with that id.
        couponId = intent.getStringExtra("coupon_id")
    }

    override fun initData2(savedInstanceState: Bundle?) {
        loadCouponList()
    }

    override fun initListener(savedInstanceState: Bundle?) {
        findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnRefreshListener {
            // Resetting to 1 makes onDataParsed clear the list instead of appending to it.
            pageIndex = 1
            loadCouponList()
        }
        findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnLoadMoreListener {
            pageIndex++
            loadCouponList()
        }
        findViewById<AppCompatTextView>(R.id.tv_base_title_other).setOnDebouncedClickListener {
            PointsMallActivity.start(hostActivity, true)
        }
        // Selection state is held by the adapter, and the confirm button reads it back as
        // selectedCoupon.
        adapter.setItemClickListener { position, _ ->
            adapter.selectCoupon(position)
        }
        findViewById<AppCompatButton>(R.id.btn_sure).setOnDebouncedClickListener {
            // Nothing happens if no coupon is selected.
            adapter.selectedCoupon?.let { item ->
                val bigDecimal = BigDecimal(item.offPrice).divide(BigDecimal(100.0)).setScale(2, BigDecimal.ROUND_HALF_UP)
                val intent = Intent()
                intent.putExtra("coupon_id", item.memberCouponUserLogId)
                intent.putExtra("coupon_title", item.title)
                intent.putExtra("coupon_offprice", bigDecimal.toString())
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    /**
     * Reloads from page 1 whenever the activity comes back to the foreground, for example after
     * returning from the points mall.
     */
    override fun onRestart() {
        super.onRestart()
        pageIndex = 1
        loadCouponList()
    }

    private fun loadCouponList() {
        val params = hashMapOf<String, Any>(
            "pageIndex" to pageIndex,
            "pageSize" to maxPageSize,
            "status" to 0,
            "courseType" to intent.getIntExtra("userType", 0)
        )
        RequestClient.postFormWithLifecycle(this, ApiUrls.couponList(), params, object : BaseJsonCallback<CouponListEntity>() {
            // Belongs to this one request object, so each call to loadCouponList tracks its own
            // success.
            private var parsed = false

            override fun onDataParsed(entity: CouponListEntity) {
                parsed = true
                if (pageIndex == 1) {
                    adapter.coupons.clear()
                }
                adapter.coupons.addAll(entity.data)
                // Matching is tried only while an id is pending and nothing is selected. The id is
                // cleared on a match, so later pages stop retrying; with no match, every page
                // retries.
                couponId?.let {
                    if (adapter.selectedCoupon == null) {
                        adapter.selectCouponByUserLogId(it)
                        if (adapter.selectedCoupon != null) {
                            couponId = null
                        }
                    }
                }
                adapter.notifyDataSetChanged()
            }

            // Skips the base start handling while the refresh layout is already showing its own
            // refresh or load-more indicator.
            override fun onRequestStart(dialogText: String) {
                if (!findViewById<SmartRefreshLayout>(R.id.refresh_layout).isRefreshing
                        && !findViewById<SmartRefreshLayout>(R.id.refresh_layout).isLoading) {
                    super.onRequestStart(dialogText)
                }
            }

            override fun onFinish() {
                super.onFinish()
                updateListState()
                // updateListState runs first, with the failed index. Example: if page 3 fails,
                // pageIndex drops back to 2, so the next load-more asks for page 3 again.
                if (!parsed && pageIndex > 1) {
                    pageIndex--
                }
            }
        })
    }

    /**
     * The empty-or-list view switch is decided only on page 1; later pages leave the visibility
     * and load-more setting unchanged. Both indicators are stopped in every case.
     */
    private fun updateListState() {
        if (pageIndex == 1) {
            if (adapter.coupons.isNullOrEmpty()) {
                findViewById<LinearLayoutCompat>(R.id.null_layout).visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.recycler_content).visibility = View.GONE
                // With no coupons, load-more is disabled, so the user cannot request page 2 of an
                // empty list.
                findViewById<SmartRefreshLayout>(R.id.refresh_layout).setEnableLoadMore(false)
            } else {
                findViewById<LinearLayoutCompat>(R.id.null_layout).visibility = View.GONE
                findViewById<RecyclerView>(R.id.recycler_content).visibility = View.VISIBLE
                findViewById<SmartRefreshLayout>(R.id.refresh_layout).setEnableLoadMore(true)
            }
        }
        findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh()
        findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishLoadMore()
    }
}
