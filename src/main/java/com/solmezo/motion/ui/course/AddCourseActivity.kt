/*
 * Builds a screen of course-adding tabs from the comma-separated identity codes stored under
 * sp_key_user_identity in the sp_base_info preferences. The title list and the fragment list are
 * filled by two separate passes over the same string in the same order, so title i labels fragment
 * i in the DeviceProtocol pager adapter. initData2 sets that adapter on the ViewPager before
 * linking the SlidingTabLayout to it, so the tab layout is linked to a pager that already has its
 * pages and titles.
 */
package com.solmezo.motion.ui.course

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.solmezo.motion.R
import com.solmezo.motion.base.BaseActivity
import com.flyco.tablayout.SlidingTabLayout
import com.blankj.utilcode.util.SPUtils

class AddCourseActivity : BaseActivity() {
    private val viewCache = LinkedHashMap<Int, View>()
    private val fragments = mutableListOf<Fragment>()
    /**
     * Computed on first read through getTitles, which happens in initData2; a code matching
     * neither branch adds nothing, and a null preference leaves the list empty.
     */
    private val mTitle: List<String> by lazy {
        val list = mutableListOf<String>()
        val userIdentity: String? =
            SPUtils.getInstance("sp_base_info").getString("sp_key_user_identity")
        if (userIdentity != null) {
            // For "10003,10005" the list becomes private then group; a repeated code yields a
            // repeated title.
            for (identity: String in userIdentity.split(",")) {
                when {
                    identity == "10005" -> {
                        list.add(resources.getString(R.string.home_select_item_group))
                    }
                    identity == "10003" -> {
                        list.add(resources.getString(R.string.home_select_item_private))
                    }
                }
            }
        }
        list
    }
    override fun initData2(savedInstanceState: Bundle?) {
        val userIdentity: String? =
            SPUtils.getInstance("sp_base_info").getString("sp_key_user_identity")
        if (userIdentity != null) {
            // Must test the codes in the same way as mTitle, or titles and pages fall out of step
            // and getPageTitle may index past the title list.
            for (identity: String in userIdentity.split(",")) {
                when {
                    identity == "10005" -> {
                        fragments.add(AddGroupCourseFragment())
                    }
                    identity == "10003" -> {
                        fragments.add(AddPrivateCourseFragment())
                    }
                }
            }
        }

        (getCachedView(R.id.vp_add_course) as ViewPager).adapter =
                DeviceProtocol(supportFragmentManager, fragments, getTitles())
        (getCachedView(R.id.tab_add_course) as SlidingTabLayout).setViewPager(getCachedView(R.id.vp_add_course) as ViewPager)
    }

    /**
     * Looks up each id once via findViewById and reuses the hit; a miss is not cached and returns
     * null.
     */
    fun getCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            findViewById<View>(id)?.let{
                viewCache.put(id,it)
                view = it
            }
        }
        return view
    }

    override fun initListener(savedInstanceState: Bundle?) {
    }

    override fun initSet(savedInstanceState: Bundle?) {
    }

    override fun initLayout(savedInstanceState: Bundle?): Int {
        return R.layout.activity_add_course
    }

    override fun initAdapter(savedInstanceState: Bundle?) {
    }

    companion object {
        /**
         * Launched for a result so the caller receives it under requestCode.
         */
        fun start(activity: Activity, requestCode: Int) {
            activity.startActivityForResult(Intent(activity, AddCourseActivity::class.java), requestCode)
        }
    }

    fun getTitles(): List<String> {
        return mTitle
    }

    class DeviceProtocol(
        fm: FragmentManager,
        private val fragments: List<Fragment>,
        private val pageTitles: List<String>
    ) : FragmentPagerAdapter(fm) {

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return pageTitles[position]
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // Pages are kept alive instead of being destroyed
        }
    }
}
