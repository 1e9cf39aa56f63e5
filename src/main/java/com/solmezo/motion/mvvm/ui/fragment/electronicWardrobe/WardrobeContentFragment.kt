/*
 * Shows the wardrobe items of one category in a three-column grid and keeps their selection in
 * step with the activity-scoped ElectronicWardrobeViewModel. Data is loaded through a
 * WardrobeContentViewModel that is scoped to the parent fragment, so it is requested and observed
 * by this page's category code. In mode 1, taps toggle edit selection and record it in the parent
 * model. In mode 0, taps pass a connection check and the checkDevice gate before a
 * WardInstructionBean is sent through the parent model. Refresh notices from the parent reload the
 * list at once when the page is resumed; otherwise they set isNeedRefresh, so onUserVisible
 * reloads later and a successful load clears the flag.
 */
package com.solmezo.motion.mvvm.ui.fragment.electronicWardrobe

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.DeviceUtils
import app.ble.device.ConnectNavigator
import app.device.command.DeviceCommand12
import app.util.setOnDebouncedClickListener
import com.solmezo.motion.R
import com.solmezo.motion.databinding.FragmentWardrobeContentBinding
import com.solmezo.motion.dialog.TipDialog
import com.solmezo.motion.entity.electronicWardrobe.WardInstructionBean
import com.solmezo.motion.entity.electronicWardrobe.WardrobeBean
import com.solmezo.motion.entity.electronicWardrobe.WardrobeClassifyBean
import com.solmezo.motion.mvvm.base.BaseMVVMFragment
import com.solmezo.motion.mvvm.model.data.ResourceCallBack
import com.solmezo.motion.mvvm.ui.adapter.electronicWardrobe.WardrobeAdapter
import com.solmezo.motion.mvvm.viewmodel.electronicWardrobe.ElectronicWardrobeViewModel
import com.solmezo.motion.mvvm.viewmodel.electronicWardrobe.WardrobeContentViewModel
import com.solmezo.motion.newv.tool.BusinessDialogTool
import com.solmezo.motion.util.device.DeviceManager

/**
 * 分类内容容器
 */
class WardrobeContentFragment() : BaseMVVMFragment<WardrobeContentViewModel, FragmentWardrobeContentBinding>() {
    // The codes and category are kept in the arguments, so a fragment the system re-creates still has them.
    constructor(firstClassifyCode: String, classifyBean: WardrobeClassifyBean) : this() {
        // The keys come from the companion object, and the getters below read the values back
        // under the same keys.
        arguments = Bundle().apply {
            putString(KEY_FIRST_CODE, firstClassifyCode)
            putSerializable(KEY_CLASSIFY, classifyBean)
        }
    }

    /**
     * The value is read from the arguments on each access; a fragment built with the no-argument
     * constructor and given no arguments throws here.
     */
    private val firstClassifyCode: String
        get() = requireArguments().getString(KEY_FIRST_CODE)!!
    private val classifyBean: WardrobeClassifyBean
        get() = requireArguments().getSerializable(KEY_CLASSIFY) as WardrobeClassifyBean
    /**
     * Set by notifyRefresh while the page is not resumed, read by onUserVisible and cleared when a
     * category load succeeds.
     */
    private var isNeedRefresh: Boolean =false
    //设备连接接
    private fun checkConnectDevice(): Boolean {
        // Returns the current connection state and shows the not-connected dialog when it is
        // false; callers continue only on true.
        var isConnect = DeviceManager.getInstance().isConnected();
        if (!isConnect) {
            BusinessDialogTool.notConnectDeviceDialog(requireContext())
                .show(childFragmentManager)
        }
        return isConnect
    }
    /**
     * 按父 ViewModel 的设备状态弹出对应提示，状态为 4 时执行 action
     */
    private fun checkDevice(action: () -> Unit) {
        // Only status 4 runs the action. Statuses 2 and 3 show a dialog whose right button sets
        // isEditing and sends a raw command, status 1 attempts a connection and shows the
        // not-connected dialog if it still fails, and any other value does nothing.
        when (parentViewModel.status) {
            1 -> ConnectNavigator.connectIfNeeded(12, 1) {
                if (!DeviceManager.getInstance().isConnected()) {
                    BusinessDialogTool.notConnectDeviceDialog(requireContext())
                        .show(childFragmentManager)
                }
            }
            2 -> {
                // The right-button handler given in the builder is replaced here each time, before
                // the dialog is shown.
                openWardrobeTip.dialogRightClickListener = { dialog ->
                    dialog.dismiss()

                    parentViewModel.isEditing = true
                    DeviceManager.getInstance().sendRaw("02", "05", "05")
                }
                openWardrobeTip.show(childFragmentManager)
            }
            3 -> {
                coverEnterTip.dialogRightClickListener = { dialog ->
                    dialog.dismiss()

                    parentViewModel.isEditing = true
                    DeviceManager.getInstance().sendRaw("02", "05", "05")
                }
                coverEnterTip.show(childFragmentManager)
            }
            4 -> action()
        }
    }
    /**
     * Lazy, because requireActivity cannot be called while the fragment is being constructed; the
     * model is shared by every fragment in the same activity.
     */
    private val parentViewModel by lazy {
        ViewModelProvider(requireActivity()).get(ElectronicWardrobeViewModel::class.java)
    }
   private val contentAdapter = WardrobeAdapter()
    /**
     * The pixel sizes are computed once, when the fragment is constructed, and the item decoration
     * uses them.
     */
    private val dp10 = DeviceUtils.dp2px(10f)
    private val dp12 = DeviceUtils.dp2px(12f)
override fun createViewModel(): WardrobeContentViewModel {
    // Scoped to the parent fragment, so sibling category pages share one instance, which is why
    // loads and observers pass classifyBean.code.
    return ViewModelProvider(requireParentFragment())
        .get(WardrobeContentViewModel::class.java)
}

    override fun getLayoutId(): Int = R.layout.fragment_wardrobe_content

    /**
     * Shown by notifyRefresh only when the parent status is 4; "是" disables DeviceCommand12 and
     * then sends a raw command.
     */
    private val wardrobeEditTip by lazy {
        TipDialog.Builder("温馨提示", "衣橱有变动，是否同步镜面")
            .setRightButton("是") {
                DeviceCommand12.setEnabled(false)
                DeviceManager.getInstance().sendRaw("03", "12", "09")
                it.dismiss()
            }
            .setLeftButton("否") {
                it.dismiss()
            }
            .build()
    }

   private val coverEnterTip by lazy {
        TipDialog.Builder("温馨提示", "是否覆盖镜面当前内容")
            .setRightButton("是") {
                it.dismiss()
            }
            .setLeftButton("否") {
                it.dismiss()
            }
            .build()
    }
    //开启镜面衣橱提示
   private val openWardrobeTip by lazy {
        TipDialog.Builder("温馨提示", "未开启镜面衣橱，请点击开启")
            .setRightButton("开启") {
                it.dismiss()
            }
            .setLeftButton("取消") {
                it.dismiss()
            }
            .build()
    }


    override fun initData() {
        // The first load for this category; the result arrives through the category LiveData
        // observed in initLiveData.
        viewModel.getCategoryData(classifyBean.code)
    }

    override fun initLiveData() {
        // Tied to this fragment's lifecycle, so the observers are removed when the fragment is
        // destroyed.
        parentViewModel.selectModeLiveData.observe(this, Observer {
            // The adapter follows the page's mode: 1 (edit) selects for editing, any other value,
            // including null, puts it back in mode 0.
            contentAdapter.mode = if (it == 1) 1 else 0
            // The same mode value also drives the skip-refresh flag in the view model and the
            // binding's selectedSecond.
            contentAdapter.setSelectedCount(it)
            viewModel.setSkipRefresh(it)
            binding.selectedSecond = it
            contentAdapter.notifyDataSetChanged()
           checkIsAllCheck()
        })
        parentViewModel.needRefreshNotify.observe(this, Observer {
            notifyRefresh()
        })
        // The LiveData is requested by this category's code, so the shared view model delivers
        // only this page's items here.
        viewModel.getCategoryLiveData(classifyBean.code).observe(this, object :
            ResourceCallBack<ArrayList<WardrobeBean>>() {
            override fun onSuccess(bean: ArrayList<WardrobeBean>) {
                // The list is replaced as a whole, and selectedFirst shows the item count, for
                // example 7 for seven items.
                contentAdapter.list.clear()
                contentAdapter.list.addAll(bean)
                contentAdapter.notifyDataSetChanged()
                binding.selectedFirst = bean.size
                isNeedRefresh = false
               checkIsAllCheck()
            }
        })
        // When the code posted by the shared view model is not this page's category, the check
        // icon is re-evaluated for the current mode.
        viewModel.catgCodeLiveData.observe(this, Observer {
            if (classifyBean.code != it) {
                contentAdapter.mode = contentAdapter.mode
                checkIsAllCheck()
            }
        })
    }

    private fun checkIsAllCheck() {
        // The icon reflects whether the adapter reports every item as selected under the current
        // mode.
        if (contentAdapter.isAllSelected(contentAdapter.mode)) {
            binding.imageView.setImageResource(R.mipmap.icon_check)
        } else {
            binding.imageView.setImageResource(R.mipmap.icon_uncheck)
        }
    }

    override fun initView() {
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.recyclerView.adapter = contentAdapter
        binding.selectedFirst = 0
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Items in columns 0 and 1 get a right gap and column 2 gets none; for example,
                // position 5 gives 5 % 3 = 2, so it gets no right gap. Every item gets a 12 dp
                // bottom gap.
                if (parent.getChildAdapterPosition(view) % 3 != 2) {

                    // 非右侧的列需要右边的间隔,保持和下面的列多大间隔
                    outRect.right = dp10
                }
                outRect.bottom = dp12
            }
        })
        binding.fmAdd.setOnDebouncedClickListener {
            // The classifyCallback may be null, and in that case the tap does nothing.
            parentViewModel.classifyCallback?.invoke(classifyBean)
        }
        binding.imageView.setOnClickListener {
            // If every item is already selected, mode 1 also clears the parent's selected list.
            // Otherwise, mode 0 sends one instruction for the whole category, with no item list,
            // through the device gates, and mode 1 selects all items locally and adds them to the
            // parent list without involving the device.
            if (contentAdapter.isAllSelected(contentAdapter.mode)) {
                contentAdapter.mode = contentAdapter.mode
                if (contentAdapter.mode == 1) {
                    parentViewModel.clearSelectedBeans()
                }
            } else {
                if (contentAdapter.mode == 0) {
                    ConnectNavigator.connectIfNeeded(22, 1) {
                        if (checkConnectDevice()){
                            checkDevice {
                                val wardInstructionBean =
                                    WardInstructionBean.create(firstClassifyCode, classifyBean.code, 1)
                                parentViewModel.sendInstruction(wardInstructionBean)

                                contentAdapter.selectAll(contentAdapter.mode)
                                viewModel.selectCategory(classifyBean.code)
                            }
                        }
                    }
                }
                if (contentAdapter.mode == 1) {
                    contentAdapter.selectAll(contentAdapter.mode)
                    viewModel.selectCategory(classifyBean.code)
                    parentViewModel.addSelectedBeans(contentAdapter.list)
                }
            }
            checkIsAllCheck()
        }
        // In mode 1 the tap toggles isEditSelected and mirrors the change into the parent's
        // selected list; the device is not involved.
        contentAdapter.setOnItemClickListener { itemBean, _ ->
            if (contentAdapter.mode == 1) {
                itemBean.isEditSelected = !itemBean.isEditSelected
                if (itemBean.isEditSelected) {
                    parentViewModel.addSelectedBean(itemBean)
                } else {
                    parentViewModel.removeSelectedBean(itemBean)
                }
            } else if (contentAdapter.mode == 0) {
                // In mode 0, a tap on an item that is already selected sends nothing.
                if (!itemBean.isSelected) {
                    ConnectNavigator.connectIfNeeded(21, 1) {
                        if (checkConnectDevice()) {
                            checkDevice {
                                // Unlike the select-all path, this instruction carries only the
                                // tapped item.
                                val wardInstructionBean = WardInstructionBean.create(
                                    firstClassifyCode,
                                    classifyBean.code, 1, arrayListOf(itemBean)
                                )
                                parentViewModel.sendInstruction(wardInstructionBean)
                                contentAdapter.mode = 0
                                itemBean.isSelected = true
                                viewModel.selectCategory(classifyBean.code)
                            }
                        }
                    }
                }
            }
            // These run after every tap in every mode, including taps that send nothing.
            checkIsAllCheck()
            contentAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Reloads only if a refresh notice arrived while the page was not resumed.
     */
    override fun onUserVisible() {
        if (isNeedRefresh) {
            viewModel.getCategoryData(classifyBean.code)
        }
    }

    private fun notifyRefresh() {

        // A resumed page reloads at once and, when the parent status is 4, offers to sync the
        // mirror; otherwise the reload waits for onUserVisible.
        if (isResumed) {
            viewModel.getCategoryData(classifyBean.code)
            if (parentViewModel.status == 4)
                wardrobeEditTip.show(childFragmentManager)
        } else {
            isNeedRefresh = true
        }
    }

    companion object {
        /**
         * Argument keys shared by the constructor that writes them and the getters that read them.
         */
        private const val KEY_FIRST_CODE = "first_classify_code"
        private const val KEY_CLASSIFY = "classify"
    }
}
