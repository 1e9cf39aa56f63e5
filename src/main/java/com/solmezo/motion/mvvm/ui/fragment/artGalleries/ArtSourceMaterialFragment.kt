/*
 * Shows a paged grid of material records for one rotate type, lets the user select items, open
 * previews or add material, and reports the selection to a view model shared across the activity.
 * Each page request goes through loadMaterialData, and its result comes back on one resource
 * LiveData. The callback replaces the list on page 1, after putting a placeholder record first,
 * and appends for later pages. Refresh, load-more, the two bus events and failed loads all change
 * pageIndex, so that value decides whether a result replaces or extends the list. Select-all
 * commands come back through checkState, filtered by type.
 */
package com.solmezo.motion.mvvm.ui.fragment.artGalleries

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.DeviceUtils
import com.blankj.utilcode.util.BusUtils
import com.solmezo.motion.R
import com.solmezo.motion.databinding.FragmentArtSourceMaterialBinding
import com.solmezo.motion.entity.Resource
import com.solmezo.motion.entity.artGalleries.MaterialLibraryBean
import com.solmezo.motion.entity.artGalleries.MaterialRecords
import com.solmezo.motion.mvvm.base.BaseMVVMFragment
import com.solmezo.motion.mvvm.model.data.ResourceCallBack
import com.solmezo.motion.mvvm.ui.activity.ShowPictureActivity
import com.solmezo.motion.mvvm.ui.activity.VideoPlayActivity
import com.solmezo.motion.mvvm.ui.activity.artGalleries.ArtAddMaterialLibraryActivity
import com.solmezo.motion.mvvm.ui.adapter.ArtSourceMaterialAdapter
import com.solmezo.motion.mvvm.viewmodel.artGalleries.ArtSourceMaterialViewModel

class ArtSourceMaterialFragment() :
    BaseMVVMFragment<ArtSourceMaterialViewModel, FragmentArtSourceMaterialBinding>() {
    // The type is kept in the arguments, so a fragment the system re-creates still has it.
    constructor(type: Int) : this() {
        arguments = Bundle().apply { putInt(KEY_TYPE, type) }
    }

    /**
     * Read from the arguments on each access; requireArguments throws if the fragment was built
     * with the no-arg constructor and never given arguments.
     */
    val type: Int
        get() = requireArguments().getInt(KEY_TYPE)
    private val adapter = ArtSourceMaterialAdapter()
    private val pageSize = 20
    private var pageIndex = 1
    /**
     * Created once on first use, so every page request and the observer in initLiveData share the
     * same instance.
     */
    private val materialLibraryLiveData: MutableLiveData<Resource<MaterialLibraryBean>> by lazy {
        viewModel.createResourceLiveData<MaterialLibraryBean>()
    }
    private var spanCount = 2
    /**
     * Item widths for the 2- and 3-column grids; the item decoration subtracts them from the
     * column width to get the gaps.
     */
    private val itemSpan2Width = DeviceUtils.instance.dp2px(164f)
    private val itemSpan3Width = DeviceUtils.instance.dp2px(103f)
    private val dp13 = DeviceUtils.instance.dp2px(13f)

    override fun getLayoutId(): Int {
        return R.layout.fragment_art_source_material
    }

    override fun createViewModel(): ArtSourceMaterialViewModel {
        // Scoped to the activity, so fragments of other types share this view model; checkState
        // and putRecords therefore carry the type.
        return ViewModelProvider(requireActivity())[ArtSourceMaterialViewModel::class.java]
    }

    override fun initLiveData() {
        materialLibraryLiveData.observe(this, object : ResourceCallBack<MaterialLibraryBean>() {

            override fun dismissLoading() {
                super.dismissLoading()
                // The loading LiveData carries this fragment's all-selected flag, sent again after
                // every load because the list may have changed.
                viewModel.loading.postValue(adapter.isAllSelected())
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            }

            override fun onEmpty() {
                super.onEmpty()
                binding.refreshLayout.setNoMoreData(true)
            }

            // A failed load-more gives its page back, so the next one asks for it again.
            override fun onFailed(code: Int, message: String) {
                super.onFailed(code, message)
                if (pageIndex > 1) pageIndex--
            }

            override fun onError(e: Exception?) {
                if (pageIndex > 1) pageIndex--
            }

            override fun onSuccess(bean: MaterialLibraryBean) {
                // On page 1 the placeholder goes in before the empty check. A non-null but empty
                // first page therefore still shows the placeholder and leaves load-more on. A null
                // records list skips the placeholder, clears the grid and stops load-more.
                if (pageIndex == 1) {
                    // 第一页首位插入一条占位记录
                    bean.records?.add(0, MaterialRecords(false))
                    adapter.list.clear()
                }
                if (bean.records.isNullOrEmpty()) {
                    binding.refreshLayout.setNoMoreData(true)
                } else {
                    binding.refreshLayout.setNoMoreData(false)
                    adapter.list.addAll(bean.records!!)
                }
                adapter.notifyDataSetChanged()
                // Sends the selection again after the list changed, so the view model never keeps
                // records that are no longer shown.
                updateCheckedStatus()
            }

        })
        viewModel.checkState.observe(this) {
            // The pair is (type, select-all flag); commands meant for a sibling fragment of
            // another type are ignored.
            if (it.first != type) return@observe
            adapter.selectAll(it.second)
            updateCheckedStatus()
            viewModel.loading.postValue(it.second)
        }
    }

    override fun initData() {
        viewModel.loading.postValue(false)
        loadMaterialData()
    }

    override fun initView() {
        BusUtils.register(this)
        // Type 0 uses 2 columns and any other type uses 3; the item decoration relies on this same
        // spanCount.
        spanCount = if (type == 0) 2 else 3
        adapter.mode = type
        binding.refreshLayout.setOnRefreshListener {
            pageIndex = 1
            loadMaterialData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // The page is moved forward before the request; the failure callbacks move it back.
            pageIndex++
            loadMaterialData()
        }
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), spanCount)
        binding.recyclerView.adapter = adapter
        adapter.selectListener = { item, position, isSelected ->
            updateCheckedStatus()
            viewModel.loading.postValue(adapter.isAllSelected())
        }
        // This lambda's type parameter hides the fragment's type, so the fragment value is reached
        // through this@ArtSourceMaterialFragment.
        adapter.enlargeListener = { type, item ->
            when (type) {
                0-> { // 预览
                    // mediaType 0 opens as a picture; any other value plays picUrl as a video.
                    if (item.mediaType==0) {
                        // 为图片类的
                        ShowPictureActivity.start(requireActivity(), item.picUrl, this@ArtSourceMaterialFragment.type)
                    } else {
                        // 为视频类的 VideoPlayActivity
                        val intent = Intent(requireContext(), VideoPlayActivity::class.java)
                        intent.putExtra("video_url", item.picUrl)
                        intent.putExtra("video_logo", true)
                            startActivity(intent)
                    }
                }
                1-> { // 添加
                    ArtAddMaterialLibraryActivity.start(requireActivity())
                }
            }
        }

        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                val itemSpanWidth = if (type == 0) itemSpan2Width else itemSpan3Width
                // Gap per column, e.g. 720 px wide, 2 columns, 328 px item: 360 − 328 = 32 px. The
                // local name hides the field, so the bottom offset uses the qualified field
                // instead.
                val dp13 = (parent.measuredWidth.toFloat() / spanCount - itemSpanWidth)
                // 排到当前列的内容显示在列表中线
                val pos = parent.getChildAdapterPosition(view)
                // The column comes from the adapter position, and the placeholder counts as
                // position 0. With 2 columns each position matches one of the first two branches,
                // so the split gap applies only to the middle column of 3.
                if (pos % spanCount == spanCount - 1) {
                    // 最右边的中线在左
                    outRect.left = dp13.toInt()
                } else if (pos % spanCount == 0) {
                    // 最左边的中线在右
                    outRect.right = dp13.toInt()
                } else {
                    outRect.left = (dp13 / 2).toInt()
                    outRect.right = (dp13/2).toInt()
                }
                outRect.bottom = this@ArtSourceMaterialFragment.dp13
            }
        })
    }

    override fun onDestroy() {
        BusUtils.unregister(this)
        super.onDestroy()
    }

    override fun onUserVisible() {
        // Sends this fragment's own all-selected state again when it becomes visible, since
        // sibling fragments post to the same shared LiveData.
        viewModel.loading.postValue(adapter.isAllSelected())
    }

    @BusUtils.Bus(tag = "bus_finish_order", threadMode = BusUtils.ThreadMode.MAIN)
    fun eventFinishOrder() {
        // Both bus handlers reload from page 1 on the main thread. They are registered in initView
        // and unregistered in onDestroy.
        pageIndex = 1
        loadMaterialData()
    }

    @BusUtils.Bus(tag = "event_delete_source", threadMode = BusUtils.ThreadMode.MAIN)
    fun eventOrder() {
        pageIndex = 1
        loadMaterialData()
    }

    /**
     * 加载我的素材数据
     */
    private fun loadMaterialData() {
        val params = HashMap<String, Any?>()
        params["rotateType"] = type
        params["pageSize"] = pageSize
        params["pageIndex"] = pageIndex
        viewModel.getMyMaterialLibrary(params, materialLibraryLiveData)
    }

    fun updateCheckedStatus() {
        val checkRecords = arrayListOf<MaterialRecords>()
        adapter.list.forEach {
            if (it.isSelected) checkRecords.add(it)
        }
        // Replaces the view model's selection for this type with the records currently selected.
        viewModel.putRecords(type, checkRecords)
    }

    companion object {
        private const val KEY_TYPE = "type"
    }
}
