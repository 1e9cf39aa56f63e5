/*
 * Lists course packs page by page and opens a pack only after a server check. loadPacks posts
 * pageIndex and maxPageSize to the plan list URL. PackListCallback replaces the list on a reload
 * or appends to it on load-more, then enables load-more only when a full page came back.
 * Pull-to-refresh resets pageIndex to 1, load-more raises it before the request, and a failed
 * load-more lowers it again. Tapping a row calls checkPlanAndOpen, which shows a sold-out dialog
 * or starts CoursePackDetailsActivity.
 */
package com.solmezo.motion.ui.course

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solmezo.motion.R
import com.solmezo.motion.adapter.CoursePackListAdapter
import com.solmezo.motion.base.BaseActivity
import com.solmezo.motion.dialog.TipDialog
import com.solmezo.motion.entity.CourseIsAddPlanEntity
import com.solmezo.motion.entity.CoursePackListEntity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.base.BaseJsonCallback
import app.media.RequestClient
import app.util.ApiUrls

class CoursePackListActivity : BaseActivity() {
    /**
     * Both starters launch with no extras; the list is fetched once the activity is running.
     */
    companion object PackListStarter {
        fun startWithContext(context: Context){
            context.startActivity(Intent(context, CoursePackListActivity::class.java))
        }

        fun startWithActivity(activity: Activity){
            activity.startActivity(Intent(activity, CoursePackListActivity::class.java))
        }
    }

    private lateinit var mCoursePackListAdapter: CoursePackListAdapter
    /**
     * One-based page number sent with every request; the listeners change it before loadPacks
     * reads it.
     */
    private var pageIndex = 1
    private val mCoursePackList = ArrayList<CoursePackListEntity.DataBean.RowsBean>()

    /**
     * Built on the first sold-out result and reused after that; both buttons only dismiss it.
     */
    private val planSoldOutDialog by lazy {
        TipDialog.Builder(
            resources.getString(R.string.this_plan_sold_out),
            ""
        )
            .setLeftButton("取消") { it.dismiss() }
            .setRightButton("去看看") { it.dismiss() }
            .setCancelable(true)
            .build()
    }

    /**
     * reload true makes the response replace the whole list, and false appends it as the next
     * page.
     */
    fun loadPacks(reload: Boolean = true){
        val params = RequestClient.newParams()
        params["pageIndex"] = pageIndex
        params["pageSize"] = maxPageSize
        RequestClient.postFormWithLifecycle(this, ApiUrls.planListUrl, params, PackListCallback(reload, this))
    }

    /**
     * mCoursePackList[position] is read again when the response arrives, for both the id and
     * jointlyType.
     */
    fun checkPlanAndOpen(planId: String, position: Int){
        RequestClient.getWithLifecycle(
            this,
            ApiUrls.planCourseCheckUrl+planId,
            object : BaseJsonCallback<CourseIsAddPlanEntity>(){
                override fun onDataParsed(entity: CourseIsAddPlanEntity) {
                    if(entity.data.isPlanSoldOut){
                        planSoldOutDialog.show(supportFragmentManager, "PlanSoldOutDialog")
                    }else{
                        // A pack counts as combined only when isJointlyPlanPaying is false and its
                        // jointlyType is 1. For example, jointlyType 1 with isJointlyPlanPaying
                        // true gives false.
                        val isCombinedCourse = !entity.data.isJointlyPlanPaying && mCoursePackList[position].jointlyType == 1
                        // The third argument is true for odd positions, so row 3 gives true and
                        // row 4 gives false.
                        CoursePackDetailsActivity.start(
                            hostActivity,
                            mCoursePackList[position].id,
                            (position and 1) == 1,
                            entity.data.isTrainingPlanUser,
                            isCombinedCourse
                        )
                    }
                }
            }
        )
    }

    /**
     * Declared nested rather than inner, so it reaches the activity's private fields through the
     * activity parameter.
     */
    class PackListCallback(private val reload: Boolean, private val activity:CoursePackListActivity) : BaseJsonCallback<CoursePackListEntity>() {
        override fun onDataParsed(entity: CoursePackListEntity) {
            if (reload){
                activity.mCoursePackList.clear()
                activity.mCoursePackList.addAll(entity.data.rows)
                activity.mCoursePackListAdapter.notifyDataSetChanged()
            }else{
                activity.mCoursePackList.addAll(entity.data.rows)
                // The start index is the old size: with 20 rows and 10 new ones, the list grows to
                // 30 and rows 20 to 29 are reported as inserted.
                activity.mCoursePackListAdapter.notifyItemRangeInserted(activity.mCoursePackList.size - entity.data.rows.size, entity.data.rows.size)
            }
            // A page shorter than maxPageSize, including an empty one, is treated as the last
            // page. A full page leaves load-more on even if nothing follows it.
            if (entity.data.rows.size < activity.maxPageSize){
                activity.findViewById<SmartRefreshLayout>(R.id.srl_course_pack_list).setEnableLoadMore(false)
            }else{
                activity.findViewById<SmartRefreshLayout>(R.id.srl_course_pack_list).setEnableLoadMore(true)
            }
        }

        // A failed load-more gives its page back, so the next one asks for it again.
        override fun onErrorMessage(error: String) {
            super.onErrorMessage(error)
            if (!reload && activity.pageIndex > 1) activity.pageIndex--
        }

        override fun onComplete() {
            super.onComplete()
            // Both finish methods are called because the callback does not track whether a refresh
            // or a load-more started the request.
            activity.findViewById<SmartRefreshLayout>(R.id.srl_course_pack_list).finishRefresh()
            activity.findViewById<SmartRefreshLayout>(R.id.srl_course_pack_list).finishLoadMore()
        }
    }
    

    override fun initLayout(savedInstanceState: Bundle?): Int {
        return R.layout.activity_course_pack_list
    }

    override fun initStatusBar(savedInstanceState: Bundle?) {
        super.initStatusBar(savedInstanceState)
        findViewById<AppCompatTextView>(R.id.tv_base_title_title).text = resources.getString(R.string.course_pack_plan)
    }

    override fun initAdapter(savedInstanceState: Bundle?) {
        mCoursePackListAdapter = CoursePackListAdapter(mCoursePackList)
        findViewById<RecyclerView>(R.id.rv_course_pack_list).layoutManager = LinearLayoutManager(hostContext)
        findViewById<RecyclerView>(R.id.rv_course_pack_list).adapter = mCoursePackListAdapter
    }

    override fun initSet(savedInstanceState: Bundle?) {
    }

    override fun initData2(savedInstanceState: Bundle?) {
        loadPacks()
    }

    override fun initListener(savedInstanceState: Bundle?) {
        findViewById<SmartRefreshLayout>(R.id.srl_course_pack_list).setOnRefreshListener {
            pageIndex = 1
            loadPacks()
        }
        findViewById<SmartRefreshLayout>(R.id.srl_course_pack_list).setOnLoadMoreListener {
            pageIndex++
            loadPacks(false)
        }
        // A tap goes through the server check first instead of opening the details screen
        // directly.
        mCoursePackListAdapter.setOnItemClickListener { adapter, view, position ->
            checkPlanAndOpen(mCoursePackList[position].id, position)
        }
    }

}
