/*
 * Shows a seven-column strip of upcoming dates, a month label and two tabbed MyCourseFragment
 * pages, and keeps one picked date in a static field. refreshDateTags builds `futureEntities` and
 * `tags` side by side, so a tag's position is also the position of its date. Tapping a date moves
 * the single select flag, updates the month label and `selectedDate`, then asks each fragment to
 * reload. The same reload runs after AddCourseActivity returns RESULT_OK under request code 20001.
 * initSet must run before the other init steps, and initAdapter must run before initData2, because
 * refreshDateTags calls `mainAdapter`.
 */
package com.solmezo.motion.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.media.ClickThrottle
import app.util.DateUtils2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solmezo.motion.R
import com.solmezo.motion.adapter.CourseGroupNewDateAdapter
import com.solmezo.motion.base.BaseActivity
import com.solmezo.motion.entity.FutureEntity
import com.solmezo.motion.entity.TagEntity
import com.solmezo.motion.ui.course.AddCourseActivity
import com.flyco.tablayout.SlidingTabLayout
import java.text.DecimalFormat

class MyCourseNewActivity : BaseActivity() {

    private lateinit var tv_me_course_mouth: AppCompatTextView
    private lateinit var rv_me_course_mouth: RecyclerView
    private lateinit var tab_me_course: SlidingTabLayout
    private lateinit var vp_me_course: ViewPager
    private lateinit var tv_base_title_title: AppCompatTextView
    private lateinit var ib_base_title_other: AppCompatImageButton
    private lateinit var tv_base_title_other: AppCompatTextView
    override fun initLayout(savedInstanceState: Bundle?): Int {
        return R.layout.activity_my_course_new
    }

    override fun initSet(savedInstanceState: Bundle?) {
        tv_me_course_mouth = findViewById(R.id.tv_me_course_mouth)
        rv_me_course_mouth = findViewById(R.id.rv_me_course_mouth)
        tab_me_course = findViewById(R.id.tab_me_course)
        vp_me_course = findViewById(R.id.vp_me_course)
        tv_base_title_title = findViewById(R.id.tv_base_title_title)
        ib_base_title_other = findViewById(R.id.ib_base_title_other)
        tv_base_title_other = findViewById(R.id.tv_base_title_other)
    }

    private lateinit var mainAdapter: CourseGroupNewDateAdapter
    private val tags = mutableListOf<TagEntity>()
    private val fragments = mutableListOf<Fragment>()
    private val futureEntities = mutableListOf<FutureEntity>()
    override fun initAdapter(savedInstanceState: Bundle?) {
        mainAdapter = CourseGroupNewDateAdapter(tags)
        // A span count of 7 matches the 7 dates requested in refreshDateTags, so those dates fill
        // one row.
        rv_me_course_mouth.layoutManager = GridLayoutManager(hostContext, 7)
        rv_me_course_mouth.adapter = mainAdapter
    }

    /**
     * The filter types "0" and "1" pair by list position with the two entries in `titles`, so the
     * order of the adds decides which tab each page sits under.
     */
    override fun initData2(savedInstanceState: Bundle?) {
        refreshDateTags()
        val courseFragment = MyCourseFragment()
        courseFragment.setFilterType("0")
        fragments.add(courseFragment)
        val courseFragment1 = MyCourseFragment()
        courseFragment1.setFilterType("1")
        fragments.add(courseFragment1)
        // `titles` is lazy and is first read here, after the activity's resources are available.
        vp_me_course.adapter = MyCoursePagerAdapter(supportFragmentManager, fragments, titles)
        tab_me_course.setViewPager(vp_me_course)
    }

    @SuppressLint("SetTextI18n")
    private fun refreshDateTags() {
        tags.clear()
        tv_me_course_mouth.text = "${DateUtils2.getCurrentMonth()}\n月"
        futureEntities.addAll(DateUtils2.getFutureDates(7, true))
        // Only the first date gets select = true, which matches the updateSelectedDate(0) call
        // below.
        for (indexed in futureEntities.withIndex()){
            val tagEntity = TagEntity(
                indexed.value.day.toString(),
                DateUtils2.getWeekdayChinese(indexed.value.week),
                indexed.value.month.toString(),
                indexed.index == 0,
                true
            )
            tags.add(tagEntity)
        }
        // A full refresh is used because every tag was rebuilt.
        mainAdapter.notifyDataSetChanged()
        // Gives getSelectedDate the first date before any tap happens.
        updateSelectedDate(0)
    }
    override fun initStatusBar(savedInstanceState: Bundle?) {
        super.initStatusBar(savedInstanceState)
        tv_base_title_title.text = resources.getString(R.string.service34)
        tv_base_title_title.gravity = Gravity.CENTER_VERTICAL
        ib_base_title_other.visibility = View.VISIBLE
        ib_base_title_other.setImageDrawable(ContextCompat.getDrawable(hostContext, R.mipmap.icon_course_add))
        tv_base_title_other.visibility = View.VISIBLE
        tv_base_title_other.text = resources.getString(R.string.service3)
        tv_base_title_other.setPadding(0, 0, 0, 0)
    }

    override fun initListener(savedInstanceState: Bundle?) {
        mainAdapter.addChildClickViewIds(R.id.cb_send_m_list_title_isCheck)
        // 点击日期项切换选中日期并刷新课程列表
        mainAdapter.setOnItemChildClickListener { adapter, view, position ->
            handleDateClick(adapter,view,position)
        }
        ib_base_title_other.setOnClickListener {
            onAddCourseClick(it)
        }
    }


    /**
     * Keeps a single selected tag. Tapping the tag that is already selected returns early, so
     * nothing reloads. Otherwise every selected tag is cleared and its row redrawn, and the new
     * tag is marked. The month label then comes from that tag's month. The fragments reload only
     * after `selectedDate` is updated, so any read of getSelectedDate during the reload sees the
     * new date.
     */
    private fun handleDateClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.cb_send_m_list_title_isCheck -> {
                if (tags[position].select) {
                    return
                }
                for (indexTag in tags.withIndex()) {
                    if (indexTag.value.select) {
                        tags[indexTag.index].select = false
                        adapter.notifyItemChanged(indexTag.index)
                    }
                }
                tags[position].select = true
                tv_me_course_mouth.text = "${tags[position].month}\n月"
                adapter.notifyItemChanged(position)
                updateSelectedDate(position)
                // The cast holds because initData2 adds only MyCourseFragment instances to
                // `fragments`.
                for (fragment in fragments){
                    (fragment as MyCourseFragment).initNetData()
                }
            }
        }
    }

    /**
     * DecimalFormat("00") pads the month and day to two digits, so 3 becomes "03" and 12 stays
     * "12". The result is year-month-day, read from `futureEntities` at the same position as the
     * tapped tag.
     */
    private fun updateSelectedDate(position: Int) {
        val pattern = DecimalFormat("00")
        selectedDate = "${futureEntities[position].year}-${pattern.format(futureEntities[position].month)}-${pattern.format(futureEntities[position].day)}"
    }
    /**
     * The activity opens only when isClickAllowed returns true. Request code 20001 must match the
     * check in onActivityResult.
     */
    private fun onAddCourseClick(view: View) {
        if (ClickThrottle.isClickAllowed()){
            AddCourseActivity.start(this, 20001)
        }

    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result code or request code leaves the course lists as they are.
        if (RESULT_OK == resultCode) {
            if (requestCode == 20001) {
                for (fragment in fragments){
                    (fragment as MyCourseFragment).initNetData()
                }
            }
        }
    }
    private val titles: ArrayList<String> by lazy { arrayListOf(resources.getString(R.string.lesson), resources.getString(R.string.eduSys)) }
    /**
     * Serves the shared `fragments` list by position and takes tab titles from `titleList` at the
     * same position, so `titleList` needs at least as many entries as `fragmentList`.
     */
    class MyCoursePagerAdapter(
        fm: FragmentManager,
        private val fragmentList: List<Fragment>,
        // 定义标题集合
        private val titleList: List<String>
    ) : FragmentPagerAdapter(fm) {
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            super.destroyItem(container, position, obj)
        }

        override fun getCount(): Int {
            return fragmentList.size
        }

        override fun getItem(position: Int): Fragment {
            return fragmentList[position]
        }

        // 重写返回标题的方法
        override fun getPageTitle(position: Int): CharSequence {
            return titleList[position]
        }
    }
    companion object {
        /**
         * Lives in the companion object, so it is shared by every instance and outlives the
         * activity. It stays empty until refreshDateTags runs.
         */
        private var selectedDate = ""
        // 供外部读取当前选中的日期
        fun getSelectedDate(): String = selectedDate

        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, MyCourseNewActivity::class.java))
        }
    }
}
