/*
 * Shows two FriendAllFragment pages, set to types 1 and 2, in a ViewPager that is bound to a
 * sliding tab layout. start passes an id, which initStatusBar stores in a companion field that any
 * code can read through currentActivityId. The views are found in initSet, and the pages and
 * adapter are built in initData2. The adapter keeps every page fragment alive instead of
 * destroying it.
 */
package com.solmezo.motion.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.solmezo.motion.R
import com.solmezo.motion.base.BaseActivity
import com.flyco.tablayout.SlidingTabLayout

class FriendAllActivity : BaseActivity() {
    private lateinit var tabLayout: SlidingTabLayout
    private lateinit var viewPager: ViewPager
    /**
     * Filled in initData2; the adapter holds this same list, so its order sets the page order.
     */
    private val fragments: MutableList<Fragment> = ArrayList()
    /**
     * Title order matches the fragments: the first title is for the type 1 page and the second for
     * the type 2 page.
     */
    private val titles: ArrayList<String> by lazy {
        arrayListOf(
                resources.getString(R.string.invite_friends_sub),
                resources.getString(R.string.invite_friends_new)
        )
    }

    /**
     * 加载界面
     */
    override fun initLayout(savedInstanceState: Bundle?): Int {
        return R.layout.activity_friend_all
    }


    override fun initStatusBar(savedInstanceState: Bundle?) {
        super.initStatusBar(savedInstanceState)
        // The !! throws if the activity was started without an "id" extra, as start always
        // supplies one. The value goes to the companion, so it outlives this activity and is
        // overwritten by each new instance.
        activityId = intent.getStringExtra("id")!!
    }

    /**
     * 监听事件
     */
    override fun initListener(savedInstanceState: Bundle?) {
    }

    /**
     * 加载初始化适配器
     */
    override fun initAdapter(savedInstanceState: Bundle?) {
    }

    /**
     * 加载布局设置
     */
    override fun initSet(savedInstanceState: Bundle?) {
        tabLayout = findViewById(R.id.tab_invite_friends)
        viewPager = findViewById(R.id.vp_invite_friends)
    }

    override fun initData2(savedInstanceState: Bundle?) {
        val fragmentAll = FriendAllFragment()
        fragmentAll.setType(1)
        fragments.add(fragmentAll)

        val fragmentSignUp = FriendAllFragment()
        fragmentSignUp.setType(2)
        fragments.add(fragmentSignUp)

        viewPager.adapter = FriendPagerAdapter(
                supportFragmentManager, fragments, titles)
        // Bound after the adapter is set, so the tabs take their titles from getPageTitle.
        tabLayout.setViewPager(viewPager)
    }

    internal class FriendPagerAdapter(
        fm: FragmentManager,
        private val fragments: List<Fragment>,
        private val titles: List<String>
    ) :
            FragmentPagerAdapter(fm) {
        /**
         * Not calling super keeps each fragment attached when its page leaves the screen, instead
         * of the adapter detaching it.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // Pages are kept alive instead of being destroyed.
        }

        /**
         * Returns the pre-built instance; FragmentPagerAdapter asks for an item only when no
         * fragment for that position is already in the manager.
         */
        override fun getItem(i: Int): Fragment {
            return fragments[i]
        }

        override fun getPageTitle(position: Int): CharSequence {
            return titles[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }
    }

    companion object {
        /**
         * Shared by every instance, and "" until an activity instance stores the id from its
         * intent.
         */
        private var activityId = ""
        fun start(activity: Activity, id: String) {
            val intent = Intent(activity, FriendAllActivity::class.java)
            intent.putExtra("id", id)
            activity.startActivity(intent)
        }

        val currentActivityId: String
            get() = activityId
    }
}
