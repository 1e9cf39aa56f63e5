/*
 * Shows the next seven days as a selectable strip above a pager of course lists, and opens the
 * course creation screen. `initView` creates the day adapter, the tabs and the pager. `setupDays`
 * then fills the day tags and adds one `MyCoursesFragment` for the first day. It writes to
 * `adapter`, so it needs `initView` to have run first. Choosing a day sets that day's date on
 * every `MyCoursesFragment` held by the fragment manager and reloads it.
 */
package com.solmezo.motion.mvvm.ui.activity

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.solmezo.motion.R
import com.solmezo.motion.adapter.AppPagerFragmentAdapter
import com.solmezo.motion.databinding.ActivityCooperationSellBinding
import com.solmezo.motion.entity.FutureEntity
import com.solmezo.motion.entity.TagEntity
import com.solmezo.motion.mvvm.base.BaseMVVMActivity
import com.solmezo.motion.mvvm.customView.TitleBar
import com.solmezo.motion.mvvm.ui.adapter.CooperationCourseAdapter
import com.solmezo.motion.mvvm.ui.fragment.MyCoursesFragment
import com.solmezo.motion.mvvm.viewmodel.CooperationSellViewModel
import app.util.DateUtils2
import app.util.setOnDebouncedClickListener

class CooperationSellActivity : BaseMVVMActivity<CooperationSellViewModel,
        ActivityCooperationSellBinding>() {

    /**
     * 时间布局
     */
    lateinit var adapter: CooperationCourseAdapter
    val tags: MutableList<TagEntity> = ArrayList()
    val futureDays: MutableList<FutureEntity> = ArrayList()

    val tabTitles: ArrayList<String> = arrayListOf("全部")
    private val fragmentAdapter: AppPagerFragmentAdapter by lazy { AppPagerFragmentAdapter(supportFragmentManager) }
    private val fragments = ArrayList<Fragment>()


    override fun createViewModel(): CooperationSellViewModel {
        return ViewModelProvider(this).get(CooperationSellViewModel::class.java)
    }

    //处理日期
    private fun setupDays() {
        tags.clear()
        // Each entry supplies `day` and `week` for a tag, and `year`, `month` and `day` for the
        // date string.
        futureDays.addAll(DateUtils2.getFutureDates(7, true))
        futureDays.forEachIndexed { index, it ->
            val tag = TagEntity(
                it.day.toString(),
                DateUtils2.getWeekdayChinese(it.week),
                index == 0,
                true
            )
            tags.add(tag)
        }
        val date = formatDate(futureDays[0].year, futureDays[0].month, futureDays[0].day)
        // The pager holds a single fragment, built with 0 and the first day's date.
        fragments.add(MyCoursesFragment(0, date))
        fragmentAdapter.fragmentList = fragments
        fragmentAdapter.notifyDataSetChanged()
        adapter.tags = tags
        adapter.notifyItemInserted(0)
    }

    // 将年月日格式化为 XXXX-XX-XX 的格式
    private fun formatDate(year: Int, month: Int, day: Int): String {
        // Pads a one-digit month or day with a leading zero, so year `y` with month 3 and day 7
        // becomes "y-03-07".
        return "$year-${if (month.toString().length == 1) "0$month" else month}-${if (day.toString().length == 1) "0$day" else day}"
    }

    override fun initData() {
        setupDays()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_cooperation_sell
    }

    override fun initView() {
        //去除titleBar
        findViewById<TitleBar>(R.id.title_bar).visibility = View.GONE
        setOnDebouncedClickListener(binding.titleBack) {
            finish()
        }
        //添加课程
        setOnDebouncedClickListener(binding.llPublishCourse) {
            val intent = Intent(this@CooperationSellActivity, AddCooperationSellCourseActivity::class.java)
            startActivity(intent)
        }
        adapter = CooperationCourseAdapter()
        // Seven columns, one for each of the seven days.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 7)
        binding.recyclerView.adapter = adapter
        // `position` indexes `futureDays`. The fragments are looked up in the fragment manager
        // rather than in `fragments`.
        adapter.selectListener = { _, position ->
            // The shown fragments: after a re-creation they are the restored ones, not fragments.
            supportFragmentManager.fragments.forEach {
                if (it is MyCoursesFragment) {
                    it.date = formatDate(futureDays[position].year, futureDays[position].month, futureDays[position].day)
                    it.loadData()
                }
            }
        }
        tabTitles.forEach {
            binding.tabLayout.addTab(
                binding.tabLayout.newTab().setText(
                    it
                )
            )
        }
        binding.viewPager.adapter = fragmentAdapter
        fragmentAdapter.titleList = tabTitles
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    override fun initViews() {
    }
}
