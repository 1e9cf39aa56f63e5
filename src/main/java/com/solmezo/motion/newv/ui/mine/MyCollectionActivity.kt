/*
 * Shows the user's collections as two swipeable pages, course and trends, with a tab strip above
 * them. The fragments and titles lists are index-aligned: the pager adapter picks a page from
 * fragments by position, and the tab mediator labels the tab from titles at that same position.
 * The mediator is attached in initSet after the adapter is set, and it is detached in onDestroy.
 */
package com.solmezo.motion.newv.ui.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.solmezo.motion.R
import com.solmezo.motion.base.BaseActivity
import com.solmezo.motion.base.BaseFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class MyCollectionActivity : BaseActivity() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MyCollectionActivity::class.java))
        }
    }

    /**
     * The order here must match titles. Both lists are built lazily, so resources are read only on
     * first use, once the activity exists.
     */
    private val fragments: List<BaseFragment> by lazy {
        mutableListOf(
            MyCollectionWithCourseFragment(),
            MyCollectionWithTrendsFragment()
        )
    }

    private val titles by lazy {
        mutableListOf(resources.getString(R.string.dk_my_collection_course), resources.getString(R.string.dk_my_collection_trends))
    }
    private var tabMediator: TabLayoutMediator? = null

    override fun initStatusBar(savedInstanceState: Bundle?) {
        super.initStatusBar(savedInstanceState)
        findViewById<AppCompatTextView>(R.id.tv_base_title_title).text = resources.getString(R.string.dk_my_collection_title)
    }

    override fun initLayout(savedInstanceState: Bundle?) = R.layout.dk_activity_my_collection

    override fun initAdapter(savedInstanceState: Bundle?) {}

    override fun initData2(savedInstanceState: Bundle?) {}

    override fun initListener(savedInstanceState: Bundle?) {}

    override fun initSet(savedInstanceState: Bundle?) {
        findViewById<ViewPager2>(R.id.vp2_my_collection).adapter = CollectionPagerAdapter(this)
        // The adapter is assigned on the line above because the mediator expects the pager to have
        // its adapter when it is attached.
        tabMediator = TabLayoutMediator(findViewById(R.id.tab_my_collection), findViewById(R.id.vp2_my_collection)) { tab: TabLayout.Tab, position: Int ->
            bindTab(tab, position)
        }
        tabMediator?.attach()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching drops the link the mediator keeps between the tab strip and the pager.
        tabMediator?.detach()
    }

    private fun bindTab(tab: TabLayout.Tab, position: Int) {
        tab.text = titles[position]
    }

    inner class CollectionPagerAdapter(host: FragmentActivity) : FragmentStateAdapter(host) {
        override fun getItemCount() = fragments.size

        /**
         * Hands back the stored fragment instances rather than making a new one on each call.
         */
        override fun createFragment(position: Int) = fragments[position]
    }
}
