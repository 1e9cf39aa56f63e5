/*
 * Shows coupons in three ViewPager pages, one CouponListFragment per status, with a row of three
 * text tabs kept in step with the pager. A tab click moves the pager, and each page change
 * re-highlights the tabs, so the pager's current item drives both. The title bar's extra button
 * opens the exchange screen. When any result comes back, a pending-refresh flag is raised, and the
 * first page reloads at once if it is shown, or later when the user reaches it. The tab to open
 * first comes from the "tab_position" extra that the companion launchers write.
 */
package com.solmezo.motion.ui.member

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import app.util.setOnDebouncedClickListener
import com.solmezo.motion.R
import com.solmezo.motion.base.BaseActivity

/**
 * FileName: CouponListActivity
 * Description: 优惠券列表
 */
class CouponListActivity : BaseActivity() {
    
    /**
     * The index in this list matches the pager position, so the click listeners and selectTab use
     * one number for both.
     */
    private val tabList: ArrayList<TextView> by lazy { arrayListOf(
        findViewById(R.id.tv_un_use),
        findViewById(R.id.tv_used),
        findViewById(R.id.tv_expired)
    ) }
    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the shown page is resumed; the other pages
     * stop at started.
     */
    private val pagerAdapter: CouponPagerAdapter by lazy { CouponPagerAdapter(supportFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) }
    /**
     * Each status value equals its pager position. After the system re-creates this screen the
     * pager shows the fragments it restored, not these.
     */
    private val fragmentList: ArrayList<Fragment> by lazy { arrayListOf(
        CouponListFragment(status = 0),
        CouponListFragment(status = 1),
        CouponListFragment(status = 2)
    ) }
    
    /**
     * Set when a result returns from another screen, and cleared only once the first page has
     * actually been told to reload.
     */
    private var needsRefresh = false
    
    override fun initLayout(savedInstanceState: Bundle?): Int {
        return R.layout.activity_coupon_list
    }
    
    override fun initData2(savedInstanceState: Bundle?) {
    }
    
    override fun initSet(savedInstanceState: Bundle?) {
    }
    
    override fun initStatusBar(savedInstanceState: Bundle?) {
        super.initStatusBar(savedInstanceState)
        findViewById<ViewPager>(R.id.pager_content).adapter = pagerAdapter
        findViewById<AppCompatTextView>(R.id.tv_base_title_other).visibility = View.VISIBLE
        findViewById<AppCompatTextView>(R.id.tv_base_title_title).text = resources.getString(R.string.coupon_list_title)
        findViewById<AppCompatTextView>(R.id.tv_base_title_other).text = resources.getString(R.string.coupon_exchange_coupon)
        // Default highlight for the first tab; initAdapter then highlights the tab named by the
        // launch extra.
        findViewById<TextView>(R.id.tv_un_use).isSelected = true
    }
    
    override fun initAdapter(savedInstanceState: Bundle?) {
        // setFragments notifies the adapter, so a pager that already holds it picks up the three
        // pages.
        pagerAdapter.setFragments(fragmentList)
        // The highlight and the page use the same extra, which defaults to 0 (the unused tab).
        // selectTab is called directly rather than left to the page-change listener for the
        // starting page.
        selectTab(intent.getIntExtra("tab_position", 0))
        findViewById<ViewPager>(R.id.pager_content).currentItem = intent.getIntExtra("tab_position", 0)
    }
    
    override fun initListener(savedInstanceState: Bundle?) {
        findViewById<AppCompatTextView>(R.id.tv_base_title_other).setOnDebouncedClickListener {
            ExchangeCouponActivity.start(getHostActivity(), 888)
        }
        tabList.forEachIndexed { index, _ ->
            tabList[index].setOnDebouncedClickListener {
                findViewById<ViewPager>(R.id.pager_content).currentItem = index
            }
        }
        findViewById<ViewPager>(R.id.pager_content).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                selectTab(position)
                onTabShownRefresh()
            }
            override fun onPageScrollStateChanged(state: Int) {}
        })
    }
    
    private fun selectTab(position: Int) {
        tabList.forEachIndexed { index, textView ->
            textView.isSelected = position == index
        }
    }
    
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any request code and result code raise the flag. Example: on tab 1, exchange a coupon
        // and return; currentItem is 1, so the reload waits until onPageSelected(0) calls
        // onTabShownRefresh.
        needsRefresh = true
        onTabShownRefresh()
    }
    
    private fun onTabShownRefresh() {
        if (!needsRefresh) return
        // Other statuses are not reloaded; the flag stays set, so the first page reloads when it
        // is next selected.
        if (findViewById<ViewPager>(R.id.pager_content).currentItem != 0) return
        needsRefresh = false
        // The shown status 0 fragment: after a re-creation it is the restored one, not fragmentList[0].
        val firstTabFragment = supportFragmentManager.fragments.filterIsInstance<CouponListFragment>().first { it.status == 0 }
        firstTabFragment.refreshData()
    }
    

    
    private class CouponPagerAdapter(fm: FragmentManager, behavior: Int) : FragmentStatePagerAdapter(fm, behavior) {
        
        private var fragments: ArrayList<Fragment> = arrayListOf()
        
        @SuppressLint("NotifyDataSetChanged")
        fun setFragments(fragmentList: ArrayList<Fragment>) {
            fragments = fragmentList
            notifyDataSetChanged()
        }
        
        override fun getCount(): Int {
            return fragments.size
        }
        
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }
        
        /**
         * Because the base implementation is skipped, the fragment is neither removed nor has its
         * state saved, so a revisited tab keeps its list as it was.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // pages are kept instead of being destroyed
        }
    }
    
    /**
     * Both launchers put the same "tab_position" extra that initAdapter reads.
     */
    companion object Launcher {
        fun startFromActivity(activity: Activity, tabPosition: Int = 0) {
            val intent = Intent(activity, CouponListActivity::class.java)
            intent.putExtra("tab_position", tabPosition)
            activity.startActivity(intent)
        }
    
        fun startFromContext(context: Context, tabPosition: Int = 0) {
            val intent = Intent(context, CouponListActivity::class.java)
            intent.putExtra("tab_position", tabPosition)
            context.startActivity(intent)
        }
    }
}
