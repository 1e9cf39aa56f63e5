/*
 * Hosts two MyOngoingPlanNewFragment instances in one container: one set to the ongoing-plan
 * status and one to all plans. It switches between them with hide/show when the tab changes. Each
 * fragment is first looked up by its tag, so a restored instance is reused instead of a second one
 * being added. Tab positions are treated as the enum codes: tab 0 is all plans and tab 1 is
 * ongoing, as set up in initStatusBar. Bus events refresh both fragments' collection items or
 * relaunch the screen on all plans.
 */
package com.solmezo.motion.newv.ui.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.BusUtils
import com.solmezo.motion.R
import com.solmezo.motion.base.BaseActivity
import com.solmezo.motion.entity.collection.RefreshCollectionBean
import com.solmezo.motion.ui.course.CoursePackDetailsActivity
import com.google.android.material.tabs.TabLayout

import app.util.LogUtils
import com.gyf.immersionbar.ImmersionBar

/**
 *  训练计划
 */
class MyPlanNewActivity : BaseActivity() {

    override fun initLayout(savedInstanceState: Bundle?): Int {
        return R.layout.activity_new_my_plan
    }

    override fun initSet(savedInstanceState: Bundle?) {
    }

    override fun initData2(savedInstanceState: Bundle?) {
        CoursePackDetailsActivity.courseAdded = true

        supportFragmentManager.beginTransaction().apply {
            // The isAdded checks keep a fragment restored by tag from being added a second time.
            if (!myOngoingPlanNewFragment.isAdded) add(R.id.fl_my_plan, myOngoingPlanNewFragment, "my_plan_ongoing")
            if (!myAllPlanFragment.isAdded) add(R.id.fl_my_plan, myAllPlanFragment, "my_plan_all")
            // Starts with all plans visible, matching tab 0, which TabLayout selects when the
            // first tab is added.
            hide(myOngoingPlanNewFragment)
            show(myAllPlanFragment)
            commitAllowingStateLoss()
        }

        //选中指定tab
        val newTab = findViewById<TabLayout>(R.id.tab_home_plan).getTabAt(intent.getIntExtra("planType", -1))
        // Selecting tab 0 when it is already selected counts as a reselect and does not call
        // showPlanForTab. That is fine here, because all plans is already shown.
        newTab?.select()
    }

    override fun initListener(savedInstanceState: Bundle?) {
        /**
         * 监听tab切换
         */
        findViewById<TabLayout>(R.id.tab_home_plan).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab passes null, which showPlanForTab ignores.
                showPlanForTab(tab?.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })
    }

    override fun initAdapter(savedInstanceState: Bundle?) {

    }

    /**
     * 进行中的训练计划
     */
    val myOngoingPlanNewFragment by lazy {
        ((supportFragmentManager.findFragmentByTag("my_plan_ongoing") as? MyOngoingPlanNewFragment)
            ?: MyOngoingPlanNewFragment()).apply {
            // The lazy block runs once, so the status is set once per activity instance, including
            // on a fragment restored by tag.
            setCurrentPageStatus(CoursePlanTypeEnum.COURSE_PLAN_TYPE_MY_ONGOING.code)
        }
    }

    /**
     * 全部训练计划
     */
    val myAllPlanFragment by lazy {
        ((supportFragmentManager.findFragmentByTag("my_plan_all") as? MyOngoingPlanNewFragment)
            ?: MyOngoingPlanNewFragment()).apply {
            // The restored fragment under "my_plan_all" is cast to the same class, because both
            // pages use MyOngoingPlanNewFragment.
            setCurrentPageStatus(CoursePlanTypeEnum.COURSE_PLAN_TYPE_ALL.code)
        }
    }

    companion object {

        fun startPlanActivity(
            context: Context,
            planTypeEnum: CoursePlanTypeEnum = CoursePlanTypeEnum.COURSE_PLAN_TYPE_ALL
        ) {
            val intent = Intent(context, MyPlanNewActivity::class.java)
            // Read back in initData2 as a tab index and compared in onNewIntent.
            intent.putExtra("planType", planTypeEnum.code)
            context.startActivity(intent)
        }
    }

    /**
     * tab 切换 显示对应页面
     */
    fun showPlanForTab(tabPosition: Int?) {
        // -1 is the index produced for a missing planType.
        if (tabPosition == null || tabPosition == -1) return
        supportFragmentManager.beginTransaction().apply {
            // Any position other than the ongoing code shows all plans.
            if (tabPosition == CoursePlanTypeEnum.COURSE_PLAN_TYPE_MY_ONGOING.code) {
                show(myOngoingPlanNewFragment)
                hide(myAllPlanFragment)
            } else {
                show(myAllPlanFragment)
                hide(myOngoingPlanNewFragment)
            }
        }.commitAllowingStateLoss()
    }

    /**
     * 回到全部计划页面
     */
    @BusUtils.Bus(tag = "bus_finish_order", threadMode = BusUtils.ThreadMode.MAIN)
    fun eventFinishOrder() {
        // Starts this activity again with the all-plans type. When that intent reaches this
        // instance through onNewIntent, tab 0 is selected.
        startPlanActivity(mContext, CoursePlanTypeEnum.COURSE_PLAN_TYPE_ALL)
    }

    @BusUtils.Bus(tag = "bus_refresh_collection_item", threadMode = BusUtils.ThreadMode.MAIN)
    fun eventRefreshItemOfCollection(refreshCollectionBean: RefreshCollectionBean) {
        // If the first refresh throws, the second is skipped; the exception is only logged.
        try {
            myOngoingPlanNewFragment.refreshItemOfCollection(refreshCollectionBean)
            myAllPlanFragment.refreshItemOfCollection(refreshCollectionBean)
        } catch (e: Exception) {
            LogUtils.logError(e.message)
        }
    }

    override fun initStatusBar(savedInstanceState: Bundle?) {
        ImmersionBar.with(this@MyPlanNewActivity, false).apply {
            titleBar(R.id.tv_base_title_layout)
            statusBarDarkFont(true)
            init()
        }

        findViewById<AppCompatTextView>(R.id.tv_base_title_title).text =
            this@MyPlanNewActivity.resources.getString(R.string.my_lesson_plans)

        // The order of these addTab calls fixes position 0 as all plans and 1 as ongoing, which
        // showPlanForTab and onNewIntent rely on.
        findViewById<TabLayout>(R.id.tab_home_plan).addTab(
            findViewById<TabLayout>(R.id.tab_home_plan).newTab()
                .setText(resources.getString(R.string.all_plan))
        )

        findViewById<TabLayout>(R.id.tab_home_plan).addTab(
            findViewById<TabLayout>(R.id.tab_home_plan).newTab()
                .setText(resources.getString(R.string.me_ongoing))
        )
        /**
         * 订阅事件总线
         */
        BusUtils.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Pairs with the BusUtils.register call at the end of initStatusBar.
        BusUtils.unregister(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // The default is the all-plans code, so an intent without planType lands on tab 0.
        val newTab = if (intent?.getIntExtra(
                "planType",
                CoursePlanTypeEnum.COURSE_PLAN_TYPE_ALL.code
            ) == CoursePlanTypeEnum.COURSE_PLAN_TYPE_MY_ONGOING.code
        ) {

            findViewById<TabLayout>(R.id.tab_home_plan).getTabAt(1)
        } else {
            findViewById<TabLayout>(R.id.tab_home_plan).getTabAt(0)
        }

        newTab?.select()

        // Only the ongoing fragment reloads; the all-plans fragment keeps its current data.
        myOngoingPlanNewFragment.refreshData()
    }

}
