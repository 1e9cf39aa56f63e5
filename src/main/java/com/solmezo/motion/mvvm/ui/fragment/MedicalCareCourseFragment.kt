/*
 * Shows a paged list of courses for one training code, with pull-to-refresh, load-more, a collect
 * toggle on each item and a tap that opens the course's detail screen. refresh and loadMore set
 * mPage, and loadData sends it to the view model. The result comes back through the
 * courseListLiveData observer, which replaces or extends the adapter list and clears mHasMore once
 * a page comes back short or empty. mPage and mHasMore are shared by the listeners and the
 * observer. A bus event updates the collected flag of the item last opened, found through
 * intentPosition.
 */
package com.solmezo.motion.mvvm.ui.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.DeviceUtils
import app.util.LogUtils
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ToastUtils
import com.solmezo.motion.R
import com.solmezo.motion.databinding.FragmentMedicalCareCourseBinding
import com.solmezo.motion.entity.AllCourseListBean
import com.solmezo.motion.entity.collection.RefreshCollectionBean
import com.solmezo.motion.mvvm.base.BaseMVVMFragment
import com.solmezo.motion.mvvm.model.data.ResourceCallBack
import com.solmezo.motion.mvvm.ui.adapter.MedicalCareCourseListAdapter
import com.solmezo.motion.mvvm.viewmodel.MedicalCareCourseViewModel
import com.solmezo.motion.ui.course.InfoSelectCourseActivity

class MedicalCareCourseFragment()
    : BaseMVVMFragment<MedicalCareCourseViewModel, FragmentMedicalCareCourseBinding>() {
    // The code is kept in the arguments, so a fragment the system re-creates still has it.
    constructor(code: String) : this() {
        arguments = Bundle().apply { putString(KEY_CODE, code) }
    }

    /**
     * Read from the arguments on every access; requireArguments throws if the fragment was made
     * without arguments, and the !! throws if they lack the code.
     */
    val code: String
        get() = requireArguments().getString(KEY_CODE)!!

    // 页码
    private var mPage = 1

    // 页码大小
    private var mMaxPageSize = 20

    // 是否有更多加载
    private var mHasMore = true

    // 课程列表适配器
    val mAdapter = MedicalCareCourseListAdapter()

    // 间隔
    private val dp10 = DeviceUtils.instance.dp2px(10f)

    // 当前位置
    private var intentPosition = 0

    /**
     * The view model is scoped to this fragment, so each instance has its own list state.
     */
    override fun createViewModel(): MedicalCareCourseViewModel {
        return ViewModelProvider(this).get(MedicalCareCourseViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_medical_care_course
    }

    /**
     * Left empty, so becoming visible does not reload; loads come only from initData and the
     * refresh layout's listeners.
     */
    override fun onUserVisible() {
    }

    /**
     * Starts on page 1 through refresh, which also resets mHasMore.
     */
    override fun initData() {
        refresh()
    }

    override fun initLiveData() {
        with(viewModel) {
            courseListLiveData.observe(this@MedicalCareCourseFragment, object :
                ResourceCallBack<AllCourseListBean>() {
                // Page 1 replaces the adapter's items and later pages append. For example, with a
                // page size of 20, a page 3 that returns 7 courses is appended and sets mHasMore
                // to false.
                override fun onSuccess(bean: AllCourseListBean) {
                    // 刷新
                    if (mPage == 1) mAdapter.setItems(bean.course)
                    // 加载更多
                    else mAdapter.list.apply { addAll(bean.course) }
                    // A full page of 20 leaves mHasMore true, so the next load-more may come back
                    // empty and end the list through onEmpty instead.
                    if (bean.course.size < mMaxPageSize) mHasMore = false
                    mAdapter.notifyDataSetChanged()
                }
                // Both refresh and load-more are finished here, whichever one started the request,
                // and the no-more footer follows the current mHasMore.
                override fun dismissLoading() {
                    super.dismissLoading()
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                    // 设置没更多提示
                    binding.refreshLayout.setNoMoreData(!mHasMore)
                }
                override fun onEmpty() {
                    super.onEmpty()
                    mHasMore = false
                }
                // A failed load-more gives its page back, so the next one asks for it again.
                override fun onFailed(code: Int, message: String) {
                    super.onFailed(code, message)
                    if (mPage > 1) mPage--
                }
                // Steps the page back as onFailed does, but without calling the base onError.
                override fun onError(e: Exception?) {
                    if (mPage > 1) mPage--
                }
            })
        }
    }

    /**
     * Delivered on the main thread while the fragment is registered, from initView until
     * onDestroy.
     */
    @BusUtils.Bus(tag = "bus_refresh_collection_item", threadMode = BusUtils.ThreadMode.MAIN)
    fun eventRefreshItemOfCollection(refreshCollectionBean: RefreshCollectionBean) {
        // Only the item last opened from the list is checked. The id match keeps a stale position
        // from flagging another course; an index out of range is caught and logged.
        try {
            mAdapter.list[intentPosition].apply {
                if (id == refreshCollectionBean.courseId) {
                    isCollected = refreshCollectionBean.select
                    mAdapter.notifyDataSetChanged()
                }
            }
        } catch (e: Exception) {
            LogUtils.logError(e.message)
        }
    }

    override fun initView() {
        // Paired with BusUtils.unregister in onDestroy.
        BusUtils.register(this)
        with(binding) {
            // 刷新
            refreshLayout.setOnRefreshListener { refresh() }
            // 加载更多
            refreshLayout.setOnLoadMoreListener { loadMore() }
            // 课程列表
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = mAdapter
        }
        // 点击列表中某一项收藏按钮反应
        mAdapter.collectionListener = { entity, _ ->
            viewModel.collection(entity.isCollected, hashMapOf<String, Any>().apply {
                put("collectTypesId", entity.id)
                put("collectType", "6")
            }) { isCollected ->
                ToastUtils.showShort(if (isCollected) {
                    resources.getString(R.string.Add_to_collect_successfully)
                } else {
                    resources.getString(R.string.Cancel_collection_successfully)
                })
                entity.isCollected = isCollected; mAdapter.notifyDataSetChanged()
            }
        }
        // 点击列表中某一项反应
        mAdapter.onItemClickListener = { entity, position ->
            intentPosition = position
            // 进入课程详情界面
            InfoSelectCourseActivity.start(requireActivity(),
                "type_select", entity.id)
        }
        // 设置item间距
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            // Only the first item gets a top offset, and every item gets a bottom one, so adjacent
            // items are 10dp apart rather than 20dp.
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView,
                                        state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                if (parent.getChildAdapterPosition(view) == 0)  outRect.top = dp10
                outRect.bottom = dp10
            }
        })
    }

    /**
     * 刷新
     */
    private fun refresh() {
        // 重置页码
        mPage = 1
        // Without this reset, a list that ended before the refresh could never load more again.
        mHasMore = true
        loadData()
    }

    /**
     * 加载更多
     */
    private fun loadMore() {
        // The page is raised before the request; onFailed and onError lower it again if the
        // request does not succeed.
        mPage++
        loadData()
    }

    /**
     * 加载数据
     */
    private fun loadData() {
        hashMapOf<String, Any>().apply {
            put("page", mPage)
            put("pageSize", mMaxPageSize)
            // The single code is sent as a one-element list.
            put("trainingCodes", arrayListOf(code))
        }.let { viewModel.getAllCourseList(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the bus registration made in initView.
        BusUtils.unregister(this)
    }

    companion object {
        private const val KEY_CODE = "code"
    }
}
