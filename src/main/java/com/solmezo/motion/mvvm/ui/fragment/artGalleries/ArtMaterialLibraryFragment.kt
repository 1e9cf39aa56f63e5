/*
 * Shows material groups as stacked rows, each with a horizontal, snapping RecyclerView whose
 * adapter items are pages of records (8 per page when rotateType is 0, otherwise 6). initView
 * requests the first page of every group. Rows are rebuilt whenever groupDateResult succeeds. A
 * row's change-batch button requests the next page for that group, and materialLibraryResult
 * appends the returned page to the row whose GroupListBean priceId equals the response's
 * groupType. Selections are gathered from all rows into the activity-scoped ViewModel under key.
 */
package com.solmezo.motion.mvvm.ui.fragment.artGalleries

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.solmezo.motion.R
import com.solmezo.motion.databinding.FragmentArtMaterialLibraryBinding
import com.solmezo.motion.databinding.ItemAddMaterialLibraryParentBinding
import com.solmezo.motion.entity.artGalleries.GroupDateBean
import com.solmezo.motion.entity.artGalleries.GroupListBean
import com.solmezo.motion.entity.artGalleries.MaterialLibraryBean
import com.solmezo.motion.entity.artGalleries.MaterialRecords
import com.solmezo.motion.mvvm.base.BaseMVVMFragment
import com.solmezo.motion.mvvm.model.data.ResourceCallBack
import com.solmezo.motion.mvvm.ui.adapter.ArtAddMaterialPictureSubAdapter
import com.solmezo.motion.mvvm.viewmodel.artGalleries.ArtAddGalleriesViewModel
import app.util.setOnDebouncedClickListener

class ArtMaterialLibraryFragment :
    BaseMVVMFragment<ArtAddGalleriesViewModel, FragmentArtMaterialLibraryBinding>() {
    var categoryType = ""
    var rotateType = 0

    /**
     * Scoped to the activity rather than this fragment, so the selections stored here outlive the
     * fragment and are reachable from the host activity; the fragment's own viewModel only handles
     * loading.
     */
    val activityViewModel: ArtAddGalleriesViewModel by lazy {
        ViewModelProvider(requireActivity()).get(ArtAddGalleriesViewModel::class.java)
    }

    /**
     * Partitions stored selections per category and orientation, e.g. categoryType "A" with
     * rotateType 1 gives "A_1".
     */
    val key
        get() = "${categoryType}_${rotateType}"

    override fun getLayoutId(): Int {
        return R.layout.fragment_art_material_library
    }

    override fun initData() {

    }

    private fun getMaterialList() {
        val params = HashMap<String, Any>()
        params["categoryType"] = categoryType
        params["rotateType"] = rotateType
        params["pageIndex"] = 1
        // The page size must match the chunk size in setItemViewData and the enable check on the
        // change-batch button.
        params["pageSize"] = if (rotateType == 0) 8 else 6
        viewModel.getMaterialLibrary(params)
    }

    /**
     * Asks for the page after currentIndex for one group, identified by priceId; the response is
     * matched back to its row in the materialLibraryResult observer.
     */
    private fun getNextChangeList(priceId: String, currentIndex: Int) {
        val params = HashMap<String, Any>()
        params["priceId"] = priceId
        params["categoryType"] = categoryType
        params["rotateType"] = rotateType
        params["pageIndex"] = currentIndex + 1
        params["pageSize"] = if (rotateType == 0) 8 else 6
        viewModel.getNextChangeBatch(params)
    }

    /**
     * Walks every row and every page of its adapter, gathering selected records. The list
     * accumulates across rows, so the last putSelectedData call stores the selections from all
     * rows.
     */
    private fun resetSelectedData() {
        val selectedData = ArrayList<MaterialRecords>()
        for (index in 0 until binding.subParent.childCount) {
            val childView = binding.subParent.getChildAt(index)
            val recyclerView = childView.findViewById<RecyclerView>(R.id.recyclerView)
            val subAdapter = recyclerView.adapter as ArtAddMaterialPictureSubAdapter
            subAdapter.data.forEach { it.forEach { record -> if (record.isSelected) selectedData.add(record) } }
            activityViewModel.putSelectedData(key, selectedData)
        }
    }

    private fun setItemViewData(binding: ItemAddMaterialLibraryParentBinding, bean: GroupListBean) {
        binding.secondText.text = bean.description
        binding.thirdText.text = bean.price
        val adapter = ArtAddMaterialPictureSubAdapter(rotateType)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.recyclerView.adapter = adapter
        LinearSnapHelper().attachToRecyclerView(binding.recyclerView)
        binding.recyclerView.itemAnimator = null
        // The button is enabled only when the group has exactly one full page, e.g. rotateType 0
        // with 8 items enables it, while 5 or 9 items disable it.
        binding.tvChangeBatch.isEnabled = (bean.itemList?.size ?: 0) == if (rotateType == 0) 8 else 6
        // The row's tag lets the materialLibraryResult observer find which group a row belongs to.
        binding.root.tag = bean
        // The tag of the root's first child holds the page index last loaded for this group
        (binding.root as ViewGroup).getChildAt(0).tag = 1
        binding.tvChangeBatch.setOnDebouncedClickListener {
            val priceId = bean.priceId
            val index = (binding.root as ViewGroup).getChildAt(0).tag as Int
            getNextChangeList(priceId, index)
        }
        adapter.itemListener = { resetSelectedData() }
        // Splits the flat item list into pages. With rotateType 1 and 14 items, a new page starts
        // at indexes 0, 6 and 12, giving pages of 6, 6 and 2.
        val mList = ArrayList<ArrayList<MaterialRecords>>()
        bean.itemList?.let { list ->
            list.forEachIndexed { index, item ->
                if (index % (if (rotateType == 0) 8 else 6) == 0) {
                    mList.add(ArrayList())
                }
                mList.last().add(item)
            }
        }
        adapter.setList(mList)
        // Each time a row is built, the stored selection for key is reset to an empty list, so a
        // refresh drops earlier selections.
        activityViewModel.putSelectedData(key, arrayListOf<MaterialRecords>())
    }

    override fun initView() {
        // Arguments come from newInstance; a missing categoryType becomes an empty string.
        rotateType = arguments?.getInt("rotateType", 0) ?: 0
        categoryType = arguments?.getString("categoryType").orEmpty()
        getMaterialList()
        binding.refreshLayout.setOnRefreshListener { getMaterialList() }
        // Only pull-to-refresh is used, which reloads the first page of every group.
        binding.refreshLayout.setEnableLoadMore(false)
    }

    override fun initLiveData() {
        viewModel.groupDateResult.observe(this, object : ResourceCallBack<GroupDateBean>() {
            override fun onSuccess(data: GroupDateBean) {
                data.groupList?.let { groupList ->
                    binding.subParent.removeAllViews()
                    groupList.forEach {
                        val child = ItemAddMaterialLibraryParentBinding.inflate(
                            LayoutInflater.from(binding.subParent.context),
                            binding.subParent,
                            false
                        )
                        binding.subParent.addView(child.root)
                        setItemViewData(child, it)
                    }
                }
            }

            override fun dismissLoading() {
                super.dismissLoading()
                // Ends the pull-to-refresh animation whether the load succeeded or not.
                binding.refreshLayout.finishRefresh()
            }
        })
        viewModel.materialLibraryResult.observe(this, object : ResourceCallBack<MaterialLibraryBean>() {
            override fun onSuccess(data: MaterialLibraryBean) {
                for (i in 0 until binding.subParent.childCount) {
                    val childView = binding.subParent.getChildAt(i)
                    if (childView.tag !is GroupListBean) continue
                    val bean = childView.tag as GroupListBean
                    // A response is applied only to the row whose priceId equals data.groupType;
                    // other rows are left alone.
                    if (bean.priceId == data.groupType) {
                        data.records?.takeIf { it.isNotEmpty() }?.let {
                            val index = (childView as ViewGroup).getChildAt(0).tag as Int
                            // The page counter advances only when records came back, so the next
                            // click asks for the following page.
                            childView.getChildAt(0).tag = index + 1
                            val recyclerView = childView.findViewById<RecyclerView>(R.id.recyclerView)
                            val subAdapter = recyclerView.adapter as ArtAddMaterialPictureSubAdapter
                            subAdapter.addData(it)
                            // Posted so the scroll runs after the adapter has laid out the
                            // appended page.
                            recyclerView.post { recyclerView.smoothScrollToPosition(subAdapter.itemCount - 1) }
                        } ?: let {
                            val recyclerView = childView.findViewById<RecyclerView>(R.id.recyclerView)
                            val subAdapter = recyclerView.adapter as ArtAddMaterialPictureSubAdapter
                            recyclerView.post {
                                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                                // With no new records, the row instead moves to the next existing
                                // page and wraps around: with 3 pages and page 2 first visible, (2
                                // + 1) % 3 scrolls to page 0.
                                val position = (layoutManager.findFirstVisibleItemPosition() + 1) % subAdapter.itemCount
                                recyclerView.smoothScrollToPosition(position)
                            }
                        }
                    }
                }
            }

            override fun onEmpty() {
                super.onEmpty()
            }

            override fun dismissLoading() {
                super.dismissLoading()
                // Also closes the fragment's loading dialog once a batch request finishes.
                this@ArtMaterialLibraryFragment.loadingDialog.dismiss()
            }
        })
    }

    override fun createViewModel(): ArtAddGalleriesViewModel {
        // Scoped to this fragment, so each instance loads its own groups independently of the
        // shared activityViewModel.
        return ViewModelProvider(this).get(ArtAddGalleriesViewModel::class.java)
    }

    override fun onUserVisible() {

    }

    companion object {
        /**
         * Stores the category and orientation in the arguments Bundle, which initView reads back.
         */
        fun newInstance(categoryType: String?, rotateType: Int): ArtMaterialLibraryFragment {
            val args = Bundle()
            args.putString("categoryType", categoryType);
            args.putInt("rotateType", rotateType)
            val fragment = ArtMaterialLibraryFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
