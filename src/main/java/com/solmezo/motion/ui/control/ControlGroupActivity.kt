/*
 * Shows two swipeable tabs, resistance and actions, whose fragments are built from launch extras
 * that start() puts in. The setup hooks depend on each other's order. initSet must bind the views
 * before initStatusBar writes the title. initStatusBar must read the extras before initData2
 * builds the fragments from them. The companion flag active is true from initSet until onDestroy.
 */
package com.solmezo.motion.ui.control

import android.content.Intent
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.solmezo.motion.R
import com.solmezo.motion.base.BaseActivity
import com.flyco.tablayout.SlidingTabLayout

class ControlGroupActivity : BaseActivity() {

    //TabLayout
    private lateinit var tabLayout: SlidingTabLayout

    //Tab切换
    private lateinit var viewPager: ViewPager

    //标题
    private lateinit var titleView: AppCompatTextView

    //身份
    private var userType: String? = null

    //数据ID
    private var dataId: String? = null

    //任务ID
    private var taskId: String? = null

    //Tab名字
    private val titles: ArrayList<String> by lazy {
        // Lazy so the resources are read only on first use in initData2, after the activity has a
        // context. The order must match the fragments list: title 0 labels fragment 0.
        arrayListOf(
            resources.getString(R.string.title_antagonistic_resistance),
            resources.getString(R.string.cg_control_group_action_tab)
        )
    }
    /**
     * Tab order is list order. The adapter reads this list and titles by the same index.
     */
    private val fragments: MutableList<Fragment> = mutableListOf()

    override fun initLayout(bundle: Bundle?): Int {
        return R.layout.activity_control_group
    }

    override fun initStatusBar(bundle: Bundle?) {
        super.initStatusBar(bundle)
        // These keys must match the ones start() writes. A missing extra leaves the field null,
        // and the fragments receive that null.
        userType = intent.getStringExtra("userType")
        dataId = intent.getStringExtra("id")
        taskId = intent.getStringExtra("taskID")
        // titleView is lateinit, so this throws unless initSet has already bound it.
        titleView.text = intent.getStringExtra("title")
    }

    override fun initData2(bundle: Bundle?) {
        // The task id goes to the first tab, and user type plus data id go to the second.
        fragments.add(ControlGroupUIFragment(taskId))
        fragments.add(ControlGroupActionFragment(userType, dataId))
        viewPager.adapter = FragmentTabAdapter(supportFragmentManager, fragments, titles)
        tabLayout.setViewPager(viewPager)
    }

    override fun initAdapter(bundle: Bundle?) {

    }

    override fun initListener(bundle: Bundle?) {

    }

    override fun initSet(bundle: Bundle?) {
        // The flag lives in the companion, so any code can read it without an instance. It is one
        // shared boolean, set here and cleared in onDestroy.
        active = true
        tabLayout = findViewById(R.id.tab_home_course)
        viewPager = findViewById(R.id.vp_home_course)
        titleView = findViewById(R.id.tv_control_group_title)
    }

    override fun onDestroy() {
        super.onDestroy()
        active = false
    }

    /**
     * Serves fixed, pre-built fragment instances by position. getCount comes from fragments, so
     * titles needs at least as many entries or getPageTitle throws.
     */
    class FragmentTabAdapter(
        fm: FragmentManager,
        private val fragments: List<Fragment>,
        private val titles: List<String>
    ) : FragmentPagerAdapter(fm) {

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getPageTitle(position: Int): CharSequence {
            return titles[position]
        }

        override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
            super.destroyItem(container, position, any)
        }

    }

    companion object {
        var active = false

        /** userType "teacher" for the class's coach, else the student; taskID names its room's users. */
        fun start(context: Context, userType: String, id: String, taskID: String, title: String?) {
            // Chains all four extras onto one intent. A null title reaches the activity as a null
            // string, which the text view shows as empty.
            context.startActivity(Intent(context, ControlGroupActivity::class.java).putExtra("userType", userType)
                .putExtra("id", id).putExtra("taskID", taskID).putExtra("title", title))
        }
    }
}
