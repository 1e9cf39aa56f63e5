/*
 * Shows the course list for the "style_id" extra, fetched through AllCoursePlanListViewModel and
 * rendered by AllCourseAdapter inside a pull-to-refresh layout. Pulling to refresh runs initData
 * again, and the live-data observer replaces the adapter's whole list. Tapping a row remembers its
 * position and opens InfoSelectCourseActivity. A later "bus_refresh_collection_item" bus event
 * then updates the collected flag of that remembered row only. The collect icon on a row toggles
 * collection through the view model and updates the item and the icon from the callback's result.
 */
package com.solmezo.motion.mvvm.ui.activity.home

import androidx.appcompat.widget.AppCompatImageButton
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.DeviceUtils
import app.util.LogUtils
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ToastUtils
import com.solmezo.motion.R
import com.solmezo.motion.databinding.ActivityHomeCourseListBinding
import com.solmezo.motion.entity.collection.RefreshCollectionBean
import com.solmezo.motion.entity.home.HomeAllCourseListBeanItem
import com.solmezo.motion.mvvm.base.BaseMVVMActivity
import com.solmezo.motion.mvvm.model.data.ResourceCallBack
import com.solmezo.motion.mvvm.ui.adapter.home.AllCourseAdapter
import com.solmezo.motion.mvvm.viewmodel.home.AllCoursePlanListViewModel
import com.solmezo.motion.ui.InfoSelectCourseNewActivity
import com.solmezo.motion.ui.course.InfoSelectCourseActivity
import kotlinx.android.synthetic.main.activity_home_course_list.*

/**
 * 课程
 */
class HomeCourseListActivity : BaseMVVMActivity<AllCoursePlanListViewModel, ActivityHomeCourseListBinding>() {

    private val adapter = AllCourseAdapter()

    // -1 means no detail screen is pending; the row click sets it, and the bus handler clears it
    // after the event is handled.
    private var selectedPosition = -1

    private val styleId: String by lazy {
        intent.getStringExtra("style_id") ?: ""
    }

    companion object {
    }

    override fun createViewModel(): AllCoursePlanListViewModel {
        return ViewModelProvider(this).get(AllCoursePlanListViewModel::class.java)
    }

    /**
     * refresh 单个项
     */
    @BusUtils.Bus(tag = "bus_refresh_collection_item", threadMode = BusUtils.ThreadMode.MAIN)
    fun eventRefreshItemOfCollection(refreshCollectionBean: RefreshCollectionBean) {
        // The catch logs any failure, such as an index out of range when a refresh has shortened
        // the list since the row was tapped.
        try {
            if (selectedPosition == -1) {
                return
            }
            // Compares targetId as text with courseId; a mismatch leaves the row unchanged, but
            // selectedPosition is still reset below.
            if (adapter.items[selectedPosition].targetId.toString() == refreshCollectionBean.courseId) {
                adapter.items[selectedPosition].collected = refreshCollectionBean.select
                adapter.notifyItemChanged(selectedPosition)
            }
            // Reset so that a second event cannot modify a row that the user did not open.
            selectedPosition = -1
        } catch (e: Exception) {
            LogUtils.logError(e.message)
        }
    }

    override fun initData() {
        viewModel.getAllCourse(styleId)
        // Registration lets the bus handler receive events; onDestroy unregisters it.
        BusUtils.register(this)
    }

    override fun getLayoutId() = R.layout.activity_home_course_list

    override fun initView() {
        title_bar.setTitle("课程")
        title_bar.setShareIcon(R.mipmap.add_icon) { InfoSelectCourseNewActivity.companion.start(this) }
        // Gives the share button 16dp of padding on the left, top and bottom, and 0 on the right.
        title_bar.findViewById<AppCompatImageButton>(R.id.title_share).setPadding(
            DeviceUtils.instance.dp2px(16f),
            DeviceUtils.instance.dp2px(16f),
            0,
            DeviceUtils.instance.dp2px(16f)
        )

        // Only pull-to-refresh is enabled, because getAllCourse loads the whole list in one call.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setEnableOverScrollDrag(true)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.refreshLayout.setOnRefreshListener { initData() }
        binding.recyclerView.adapter = adapter

        // view.isSelected is passed as the current state; the callback's collect value is written
        // to both the item and the view, so the data and the icon match after the toggle.
        adapter.viewClickListener = { view, item, position ->
            val param = HashMap<String, Any>()
            param["collectTypesId"] = item.targetId
            param["collectType"] = "6"
            viewModel.collection(view.isSelected, param) { collect: Boolean ->
                if (collect) {
                    ToastUtils.showShort(resources.getString(R.string.collect_success))
                } else {
                    ToastUtils.showShort(resources.getString(R.string.un_collect_success))
                }
                item.collected = collect
                view.isSelected = collect
            }
        }

        // The position is kept so eventRefreshItemOfCollection knows which row to update when the
        // detail screen reports back.
        adapter.itemClickListener = { item, position ->
            selectedPosition = position
            InfoSelectCourseActivity.start(
                this,
                "type_select",
                item.targetId.toString()
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        BusUtils.unregister(this)
    }

    override fun initViews() {
        viewModel.allCourseListLiveData.observe(this, object : ResourceCallBack<ArrayList<HomeAllCourseListBeanItem>>() {
            override fun dismissLoading() {
                super.dismissLoading()
                // Ends the refresh spinner each time the callback dismisses loading, so a
                // pull-to-refresh does not stay stuck.
                binding.refreshLayout.finishRefresh()
            }

            override fun onSuccess(bean: ArrayList<HomeAllCourseListBeanItem>) {
                // Replaces the entire list, so any stored selectedPosition now indexes the new
                // data.
                adapter.items = bean
                adapter.notifyDataSetChanged()
            }
        })
    }
}
