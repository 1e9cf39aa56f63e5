/*
 * Lists courses in one of two modes, chosen by the "type" extra. In "playback" mode it loads a
 * single list with refresh only. In any other mode it loads a paged course list, narrowed by the
 * menu value and by filters picked in a bottom popup. initView reads the intent extras that the
 * requests in initData use. Results come back through the LiveData observers registered in
 * initViews. The page counter moves forward after every non-empty page, and the first page also
 * sets up the banner. Scrolling the content fades the toolbar from transparent to white.
 */
package com.solmezo.motion.mvvm.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.media.ImageLoader
import app.util.DeviceUtils
import app.util.setOnDebouncedClickListener
import com.blankj.utilcode.util.ToastUtils
import com.solmezo.motion.R
import com.solmezo.motion.databinding.ActivityAllCourseBinding
import com.solmezo.motion.entity.AllCourseListBean
import com.solmezo.motion.entity.CourseSelectEntity
import com.solmezo.motion.entity.MenuBean
import com.solmezo.motion.entity.RelationTypeEnum
import com.solmezo.motion.entity.SelectCourseListEntity
import com.solmezo.motion.mvvm.base.BaseMVVMActivity
import com.solmezo.motion.mvvm.customView.StatusBar
import com.solmezo.motion.mvvm.customView.TitleBar
import com.solmezo.motion.mvvm.model.data.ResourceCallBack
import com.solmezo.motion.mvvm.ui.adapter.AllCourseAdapter
import com.solmezo.motion.mvvm.viewmodel.AllCourseViewModel
import com.solmezo.motion.popup.HomeBottomMenu
import com.solmezo.motion.ui.course.InfoSelectCourseActivity
import com.youth.banner.adapter.BannerAdapter
import app.media.ActivityStack
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class AllCourseActivity : BaseMVVMActivity<AllCourseViewModel, ActivityAllCourseBinding>(), OnRefreshLoadMoreListener {

    /**
     * The value "playback" selects playback mode. Any other value selects the paged course mode,
     * including null when the extra is missing.
     */
    private var listType: String? = ""

    /**
     * This is the next page to request. It is reset to 1 on refresh and on a filter change, and
     * onSuccess raises it only when a page came back non-empty. For example, after page 1 returns
     * 20 items, page becomes 2 and onLoadMore asks for page 2.
     */
    var page = 1
    var pageSize = 20

    var menuBean: MenuBean? = null

    /**
     * A null value means no menu filter. Otherwise it is a one-element array holding the menu's
     * value.
     */
    var menuValues: Array<String>? = null

    lateinit var allCourseAdapter: AllCourseAdapter

    /**
     * This map is replaced whenever the bottom popup's callback fires, and it is null until the
     * user first applies a filter.
     */
    var filterMap: HashMap<String, ArrayList<String>>? = null

    /**
     * Because the menu is lazy, menuBean is read on first access and must already be set by then.
     * A menu value of "10000" is passed as "0"; any other value is passed unchanged and may be
     * null.
     */
    private val homeBottomMenu: HomeBottomMenu by lazy {
        HomeBottomMenu(
            this,
            this,
            this,
            if (menuBean?.value == "10000") "0" else menuBean?.value
        )
    }

    override fun createViewModel(): AllCourseViewModel {
        return ViewModelProvider(this).get(AllCourseViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_all_course
    }

    // Pull to refresh: reload from the first page
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The playback list is not paged, so refreshing simply reloads it without touching page.
        if (listType == "playback") {
            viewModel.getPlayBack()
        } else {
            page = 1
            viewModel.getAllCourseData(page, pageSize, menuValues, filterMap)
        }
    }

    // Load the next page
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // No reset happens here: page has already been moved forward by the previous successful
        // load.
        viewModel.getAllCourseData(page, pageSize, menuValues, filterMap)
    }

    private fun showCourseList(response: AllCourseListBean) {
        val bannerList = response.banner
        // With no banner, the refresh layout is pushed down by the toolbar's height so the list
        // starts below the toolbar.
        if (bannerList.isNullOrEmpty()) {
            (binding.refreshLayout.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                binding.toolbar.height
        } else {
            binding.banner.visibility = View.VISIBLE
            val bannerAdapter = CourseBannerAdapter(response.banner)
            binding.banner.setAdapter(bannerAdapter)
            // Tapping a banner page opens the course screen for that item's id.
            bannerAdapter.setOnBannerListener { data, _ ->
                InfoSelectCourseActivity.startFromPlan(
                    this,
                    "type_select",
                    data.id,
                    false
                )
            }
            // Only the first item decoration is removed, and only if one exists.
            if (binding.recyclerView.itemDecorationCount > 0) {
                binding.recyclerView.removeItemDecorationAt(0)
            }
            (binding.recyclerView.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                DeviceUtils.dp2px(287F)
        }
    }

    override fun initData() {
        if (listType == "playback") {
            viewModel.getPlayBack()
        } else {
            viewModel.getAllCourseData(page, pageSize, menuValues, filterMap)
        }
        // Applying a filter stores the new map and restarts at page 1, so onSuccess replaces the
        // list instead of appending to it.
        homeBottomMenu.callback = {
            filterMap = it
            page = 1
            viewModel.getAllCourseData(page, pageSize, menuValues, filterMap)
        }
    }

    override fun initView() {
        (findCachedView(R.id.title_bar) as TitleBar).visibility = View.GONE
        (findCachedView(R.id.status_view) as StatusBar).visibility = View.GONE
        // This extra is null when the activity was started without a menu, for example through
        // startWithType.
        menuBean = intent.getParcelableExtra("param1")
        listType = intent.getStringExtra("type")
        if (listType == "playback") {
            val title = intent.getStringExtra("title")
            binding.titleView.text = title
            binding.tvFilter.visibility = View.GONE
            binding.imageView.visibility = View.GONE
            // Load-more is switched off because the playback list arrives in one response.
            binding.refreshLayout.setEnableLoadMore(false)
            (binding.refreshLayout.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                binding.toolbar.height
        } else {
            if (menuBean == null) {
                binding.titleView.text = "全部课程"
            }
            val bean = menuBean
            menuValues = if (bean == null) {
                null
            } else {
                // The "all_courses" code, or a menu without a value, shows the unfiltered list
                // under the fixed title.
                if (bean.code == "all_courses" || bean.value == null) {
                    binding.titleView.text = "全部课程"
                    null
                } else {
                    binding.titleView.text = bean.name
                    arrayOf(bean.value)
                }
            }
        }

        // The toolbar is padded under the status bar, and the status bar icons are drawn dark.
        com.gyf.immersionbar.ImmersionBar.with(this).titleBar(binding.toolbar).statusBarDarkFont(true).init()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        allCourseAdapter = AllCourseAdapter()
        allCourseAdapter.setOnItemClickListener { _, _, position ->
            InfoSelectCourseActivity.start(
                this,
                "type_select",
                allCourseAdapter.getItem(position).id,
                RelationTypeEnum.RECORD.relationType
            )
        }
        // The toggle sends the item id with collectType "6" and the item's current isCollected
        // state. The success flag from the callback picks the toast text and becomes the item's
        // new isCollected value.
        allCourseAdapter.onItemClick = { data, _ ->
            val params = HashMap<String, Any>()
            params["collectTypesId"] = data.id
            params["collectType"] = "6"
            viewModel.collection(data.isCollected, params, { success ->
                if (success) {
                    ToastUtils.showShort(resources.getString(R.string.text_collect_success))
                } else {
                    ToastUtils.showShort(resources.getString(R.string.text_cancel_collect_success))
                }
                data.isCollected = success
                // The whole list is redrawn, not just the row that changed.
                allCourseAdapter.notifyDataSetChanged()
            })

        }
        binding.recyclerView.adapter = allCourseAdapter
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        binding.titleBack.setOnDebouncedClickListener {
            finish()
        }
        binding.tvFilter.setOnDebouncedClickListener {
            homeBottomMenu.showPopupWindow()
        }
        // Below 300px the toolbar's alpha follows the scroll position. For example, scrollY 150
        // gives (0.5 * 255).toInt() = 127, and 0 is fully transparent. From 300 onward the toolbar
        // is solid white.
        binding.scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY < 300) {
                binding.toolbar.setBackgroundColor(
                    Color.argb(
                        (1F * scrollY / 300 * 255).toInt(),
                        255,
                        255,
                        255
                    )
                )
            } else {
                binding.toolbar.setBackgroundColor(Color.WHITE)
            }
        }
    }

    override fun initViews() {
        viewModel.allCourseData.observe(this, object : ResourceCallBack<AllCourseListBean>() {
            override fun dismissLoading() {
                super.dismissLoading()
                // Finishing both refresh and load-more ends whichever indicator started the
                // request.
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            }

            override fun onSuccess(response: AllCourseListBean) {
                val courseList = response.course
                // The first page replaces the list, clears the no-more-data flag and sets up the
                // banner. Later pages are appended.
                if (page == 1) {
                    allCourseAdapter.setNewInstance(courseList)
                    binding.refreshLayout.setNoMoreData(false)
                    showCourseList(response)
                } else {
                    allCourseAdapter.addData(courseList)
                }
                // A null or empty page marks the end of the data and leaves page unchanged, so an
                // empty first page sets the flag back to true right after clearing it.
                if (courseList.isNullOrEmpty()) {
                    binding.refreshLayout.setNoMoreData(true)
                } else {
                    page += 1
                }
            }
        })

        viewModel.playBackData.observe(this, object : ResourceCallBack<List<SelectCourseListEntity>>() {
            override fun dismissLoading() {
                super.dismissLoading()
                // Only the refresh indicator needs finishing, since load-more is disabled in
                // playback mode.
                binding.refreshLayout.finishRefresh()
            }

            override fun onSuccess(response: List<SelectCourseListEntity>) {
                (binding.refreshLayout.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                    binding.toolbar.height
                // The response is copied into a mutable list because setNewInstance takes a
                // MutableList.
                allCourseAdapter.setNewInstance(response.toMutableList())
            }
        })
    }

    inner class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The cast holds because onCreateHolder always builds a bare ImageView as the item view.
         */
        val imageView: ImageView = itemView as ImageView
    }

    inner class CourseBannerAdapter(datas: List<CourseSelectEntity.CourseBean>) :
        BannerAdapter<CourseSelectEntity.CourseBean, BannerViewHolder>(datas) {
        override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
            val imageView = ImageView(parent.context)
            imageView.layoutParams =
                RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            return BannerViewHolder(imageView)
        }

        override fun onBindView(
            holder: BannerViewHolder,
            data: CourseSelectEntity.CourseBean,
            position: Int,
            size: Int
        ) {
            // Each banner page shows the item's channelImage, loaded with a corner radius of 0.
            ImageLoader.loadCorners(holder.imageView.context, data.channelImage, holder.imageView, 0)
        }

    }

    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    override fun findCachedView(id: Int): View? {
        // A view that is not found is left uncached, the same as in other screens that use this
        // lookup.
        return viewCache.getOrPut(id) { findViewById(id) ?: return null }
    }

    companion object {
        fun startWithType(activity: AppCompatActivity, type: String?, title: String?) {
            val intent = Intent(activity, AllCourseActivity::class.java)
            // Passing "playback" as the type puts the screen in playback mode, with the title
            // extra shown as the heading.
            intent.putExtra("type", type)
            intent.putExtra("title", title)
            activity.startActivity(intent)
        }


        fun startWithMenu(
            menuBean: MenuBean? = null,
        ) {
            // Starts from the top activity of ActivityStack. A null menuBean
            // opens the unfiltered "全部课程" list.
            val activity: Activity = ActivityStack.top()!!
            // This requires an activity on ActivityStack, because the !! throws if top() returns
            // null.
            val intent = Intent(activity, AllCourseActivity::class.java)
            // The cast picks the Parcelable overload of putExtra, which is the one
            // getParcelableExtra("param1") reads back in initView.
            intent.putExtra("param1", menuBean as Parcelable?)
            activity.startActivity(intent)
        }
    }
}
