package com.solmezo.motion.ui.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import com.solmezo.motion.R
import com.solmezo.motion.base.BaseActivity
import com.solmezo.motion.mvvm.ui.fragment.home.HomeDeviceFragment
import com.solmezo.motion.mvvm.ui.fragment.home.HomeIMMessageParentFragment
import com.solmezo.motion.mvvm.ui.fragment.home.HomeMainFragment
import com.solmezo.motion.newv.tool.CheckAppVersionTool
import com.solmezo.motion.newv.tool.TIMStatusSetTool

/**
 * 首页：底部五个 tab（101 课程，102 动态，104 消息，105 设备，103 我的），每个 tab 的 fragment
 * 第一次选中时创建，之后只做显示/隐藏。返回键由 BaseActivity 处理（回到桌面，首页保持存活）。
 */
class HomeActivity : BaseActivity() {

    private var currentTab = TAB_COURSE

    // HomeMainFragment receives every touch of the screen through this (its star pager swipe).
    private var touchListener: ((MotionEvent?) -> Unit)? = null

    private val tabViews by lazy {
        linkedMapOf<Int, View>(
            TAB_COURSE to tabView(R.id.home_tab_course),
            TAB_TRENDS to tabView(R.id.home_tab_trend),
            TAB_MESSAGE to tabView(R.id.home_tab_message),
            TAB_DEVICE to tabView(R.id.home_tab_device),
            TAB_MINE to tabView(R.id.home_tab_mine)
        )
    }

    override fun initLayout(savedInstanceState: Bundle?): Int {
        return R.layout.activity_home
    }

    private fun tabView(id: Int): View = ActivityCompat.requireViewById(this, id)

    override fun initSet(savedInstanceState: Bundle?) {
    }

    override fun initAdapter(savedInstanceState: Bundle?) {
    }

    override fun initListener(savedInstanceState: Bundle?) {
        tabViews.forEach { (tab, view) ->
            view.setOnClickListener { selectTab(tab) }
        }
    }

    override fun initData2(savedInstanceState: Bundle?) {
        selectTab(savedInstanceState?.getInt(KEY_TAB) ?: intent.getIntExtra(KEY_TAB, TAB_COURSE))
        // IM 被踢下线或签名过期时退出登录
        TIMStatusSetTool.addIMListener(mContext) { logout() }
        TIMStatusSetTool.checkLoginStatus(this, mContext)
        CheckAppVersionTool.checkVersionCode(this, mContext)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        // start/goHome carry no tab and keep the one shown.
        selectTab(intent.getIntExtra(KEY_TAB, currentTab))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_TAB, currentTab)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        touchListener?.invoke(ev)
        return super.dispatchTouchEvent(ev)
    }

    fun setTouchListener(listener: (MotionEvent?) -> Unit) {
        touchListener = listener
    }

    /**
     * Shows the tab's fragment and hides the others. A code with no tab leaves the screen as it is.
     * Fragments are found by tag, so those the system restored are reused.
     */
    private fun selectTab(tab: Int) {
        if (!tabViews.containsKey(tab)) return
        val transaction = supportFragmentManager.beginTransaction()
        tabViews.keys.forEach { code ->
            val fragment = supportFragmentManager.findFragmentByTag(TAG_PREFIX + code)
            if (code == tab) {
                if (fragment == null) {
                    transaction.add(R.id.home_fragment_container, createFragment(code), TAG_PREFIX + code)
                } else {
                    transaction.show(fragment)
                }
            } else if (fragment != null) {
                transaction.hide(fragment)
            }
        }
        transaction.commitAllowingStateLoss()
        tabViews.forEach { (code, view) -> view.isSelected = code == tab }
        currentTab = tab
    }

    private fun createFragment(tab: Int): Fragment {
        return when (tab) {
            TAB_TRENDS -> HomeTrendsFragment()
            TAB_MESSAGE -> HomeIMMessageParentFragment()
            TAB_DEVICE -> HomeDeviceFragment()
            TAB_MINE -> HomeMineFragment()
            else -> HomeMainFragment()
        }
    }

    companion object {
        const val TAB_COURSE = 101
        const val TAB_TRENDS = 102
        const val TAB_MINE = 103
        const val TAB_MESSAGE = 104
        const val TAB_DEVICE = 105

        private const val KEY_TAB = "home_tab"
        private const val TAG_PREFIX = "home_tab_"

        /**
         * Brings the home screen to the front (screens above it close) on the tab it shows.
         */
        fun start(context: Context) {
            context.startActivity(homeIntent(context))
        }

        fun goHome(activity: Activity) {
            start(activity)
        }

        /**
         * Opens the home screen on [tab] (101 ... 105). [childTab] -1 keeps the tab's own first page.
         */
        fun startWithTab(context: Context, tab: Int, childTab: Int) {
            context.startActivity(homeIntent(context).putExtra(KEY_TAB, tab))
        }

        fun launch(context: Context, tab: Int, childTab: Int) {
            startWithTab(context, tab, childTab)
        }

        fun openMainTab(context: Context, tab: Int, childTab: Int) {
            startWithTab(context, tab, childTab)
        }

        /**
         * Opens the device tab to connect the mirror; the tab connects when it shows, with its tips on.
         */
        fun initGoBle(context: Context, tab: Int, childTab: Int) {
            HomeDeviceFragment.canShowConnectTip = true
            startWithTab(context, tab, childTab)
        }

        private fun homeIntent(context: Context): Intent {
            val intent = Intent(context, HomeActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // Push receivers start it from an application context.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            return intent
        }
    }
}
