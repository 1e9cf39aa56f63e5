/*
 * Hosts the ongoing-plan and completed-plan fragments in one container and swaps them with a
 * two-tab bar. initData2 adds any fragment not already added under its tag, then shows ongoing and
 * hides completed. A tab selection calls switchTab, which does the same show/hide swap by tab
 * position. Both transactions use commitAllowingStateLoss, so a commit made after the state is
 * saved does not throw.
 */
package com.solmezo.motion.ui.mine

import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import com.solmezo.motion.R
import com.solmezo.motion.base.BaseActivity
import com.solmezo.motion.ui.course.CoursePackDetailsActivity
import com.google.android.material.tabs.TabLayout

class MyPlanActivity : BaseActivity() {
    /**
     * Lazy properties keep one instance of each fragment, shared by the initial transaction and
     * every tab switch. After a recreation they are the fragments the manager restored.
     */
    val ongoingPlanFragment: MyOngoingPlanFragment by lazy {
        supportFragmentManager.findFragmentByTag("ongoing_plan") as? MyOngoingPlanFragment ?: MyOngoingPlanFragment()
    }
    val completedPlanFragment: MyCompletedPlanFragment by lazy {
        supportFragmentManager.findFragmentByTag("completed_plan") as? MyCompletedPlanFragment ?: MyCompletedPlanFragment()
    }
    override fun initLayout(savedInstanceState: Bundle?): Int {
        return R.layout.activity_my_plan
    }

    override fun initData2(savedInstanceState: Bundle?) {
        // Sets the shared static flag on CoursePackDetailsActivity each time this screen
        // initializes.
        CoursePackDetailsActivity.courseAdded = true
        val transaction = supportFragmentManager.beginTransaction()
        // The isAdded checks stop a restored fragment from being added a second time. Both
        // fragments share one container, so which one is visible comes from show/hide, not from
        // the add order.
        if (!completedPlanFragment.isAdded) transaction.add(R.id.fl_my_plan_content, completedPlanFragment, "completed_plan")
        if (!ongoingPlanFragment.isAdded) transaction.add(R.id.fl_my_plan_content, ongoingPlanFragment, "ongoing_plan")
        transaction.show(ongoingPlanFragment)
        transaction.hide(completedPlanFragment)
        transaction.commitAllowingStateLoss()
    }

    override fun initSet(savedInstanceState: Bundle?) {

    }

    override fun initStatusBar(savedInstanceState: Bundle?) {
        super.initStatusBar(savedInstanceState)
        val titleView = findViewById<AppCompatTextView>(R.id.tv_base_title_title)
        titleView.setText(resources!!.getString(R.string.home_me_plan))
        val mTabHomePlan = findViewById<TabLayout>(R.id.tab_home_plan)
        // Tab order fixes the positions switchTab expects: ongoing is 0 and completed is 1.
        mTabHomePlan!!.addTab(
            mTabHomePlan.newTab().setText(
                resources.getString(R.string.ongoing_plan)
            )
        )
        mTabHomePlan!!.addTab(
            mTabHomePlan.newTab().setText(
                resources.getString(R.string.completed_plan)
            )
        )
    }

    override fun initAdapter(savedInstanceState: Bundle?) {

    }

    override fun initListener(savedInstanceState: Bundle?) {
        findViewById<TabLayout>(R.id.tab_home_plan).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab gives a null position, which switchTab ignores.
                switchTab(tab?.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    fun switchTab(position: Int?) {
        if (position==null){
            return
        }
        val transaction = supportFragmentManager.beginTransaction()
        // Any position other than 0 or 1 leaves the transaction empty, so the visible fragment
        // does not change.
        when (position) {
            0 -> {
                transaction.show(ongoingPlanFragment)
                transaction.hide(completedPlanFragment)
            }
            1 -> {
                transaction.show(completedPlanFragment)
                transaction.hide(ongoingPlanFragment)
            }
        }
        transaction.commitAllowingStateLoss()
    }

    companion object
}
