/*
 * Screen for body data with a two-page pager: a BodyDataFragment on page 0 and a
 * HealthyDataFragment on page 1. Swiping is off, so tab clicks are the only way to change pages.
 * initSet looks up the views that initAdapter, initListener and the lazy tabList use, so it has to
 * run before them. Each page change highlights the matching tab and shows the share button only on
 * page 0. Share opens BodyDataShareActivity with the tab and start date read from the body
 * fragment in the fragment manager.
 */
package com.solmezo.motion.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.util.setOnDebouncedClickListener
import com.blankj.utilcode.util.ColorUtils
import com.solmezo.motion.R
import com.solmezo.motion.adapter.AppPager2FragmentAdapter
import com.solmezo.motion.base.BaseActivity
import com.solmezo.motion.mvvm.ui.activity.BodyDataShareActivity
import com.solmezo.motion.mvvm.ui.fragment.HealthyDataFragment

class BodyDataActivity : BaseActivity() {

    /**
     * A tab's index here equals its page index: historyTab is 0 and healthyTab is 1. bodyTab is
     * looked up but is not in this list. Being lazy, the list is built only after initSet has set
     * the fields.
     */
    private val tabList: ArrayList<TextView> by lazy {
        arrayListOf(historyTab, healthyTab)
    }
    /**
     * The pager's first page. After a re-creation the pager shows the one it restored instead, so
     * the share button reads the current tab and start date of the one shown.
     */
    private val bodyFragment = BodyDataFragment(0)
    /**
     * Order matters, because the adapter maps each list position to a pager page.
     */
    private val fragments = ArrayList<Fragment>()
    private val fragmentAdapter: AppPager2FragmentAdapter by lazy {
        AppPager2FragmentAdapter(
            supportFragmentManager, lifecycle
        )
    }


    private lateinit var titleView: TextView
    private lateinit var pagerContent: ViewPager2
    private lateinit var historyTab: TextView
    private lateinit var healthyTab: TextView
    private lateinit var bodyTab: View

    override fun initAdapter(savedInstanceState: Bundle?) {
        fragments.add(bodyFragment)
        fragments.add(HealthyDataFragment())
        fragmentAdapter.setFragmentList(fragments)
        pagerContent.adapter = fragmentAdapter
    }

    override fun initListener(savedInstanceState: Bundle?) {
        tabList.forEachIndexed { index, textView ->
            textView.setOnDebouncedClickListener {
                // Clicks set the page directly, and the page change callback then updates the
                // highlight and the share button.
                pagerContent.currentItem = index
            }
        }
        pagerContent.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                highlightTab(position)
                // Only page 0 has share data, so the title button is hidden on every other page.
                if (position == 0) {
                    findViewById<AppCompatImageButton>(R.id.ib_base_title_other).visibility =
                        View.VISIBLE
                } else {
                    findViewById<AppCompatImageButton>(R.id.ib_base_title_other).visibility =
                        View.GONE
                }
            }

        })
    }


    override fun initSet(savedInstanceState: Bundle?) {
        titleView = findViewById(R.id.tv_base_title_title)
        pagerContent = findViewById(R.id.pager_content)
        historyTab = findViewById(R.id.tv_history)
        bodyTab = findViewById(R.id.tv_body)
        healthyTab = findViewById(R.id.tv_healthy)
        titleView.text = "我的数据"
        // With swiping off, pages change only through the tab listeners in initListener.
        pagerContent.isUserInputEnabled = false
        findViewById<AppCompatImageButton>(R.id.ib_base_title_other).setImageResource(R.drawable.share)
        findViewById<AppCompatImageButton>(R.id.ib_base_title_other).visibility = View.VISIBLE
        findViewById<AppCompatImageButton>(R.id.ib_base_title_other).setOnDebouncedClickListener {
            val intent = Intent(this, BodyDataShareActivity::class.java)
            // first() throws if the fragment manager holds no BodyDataFragment.
            val shownBodyFragment = supportFragmentManager.fragments.filterIsInstance<BodyDataFragment>().first()
            // The extra is 3 minus the tab position, so tab 0 sends 3 and tab 2 sends 1.
            intent.putExtra("selected_type", 3 - shownBodyFragment.selectedTabPosition)
            intent.putExtra("start_date", shownBodyFragment.startDate)
            startActivity(intent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun initData2(savedInstanceState: Bundle?) {

    }

    override fun initLayout(savedInstanceState: Bundle?): Int {
        return R.layout.activity_body_data
    }

    /**
     * Walks the tabs with a counter and highlights only the one whose position equals index. For
     * index 1, healthyTab gets the blue background and white text, while historyTab gets black
     * text and no background. An index outside the list, such as 2, leaves every tab
     * unhighlighted.
     */
    private fun highlightTab(index: Int) {
        var position = 0
        tabList.forEach {
            if (index == position) {
                it.background =
                    ResourcesCompat.getDrawable(resources, R.drawable.bg_rect_blue_dark, null)
                it.setTextColor(ColorUtils.getColor(R.color.color_white))
            } else {
                it.setTextColor(ColorUtils.getColor(R.color.color_black))
                it.background = null
            }
            position += 1
        }
    }


    companion object {
        /**
         * Entry point that starts this screen from another activity.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, BodyDataActivity::class.java))
        }
    }
}
