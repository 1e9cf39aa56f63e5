/*
 * Manages a two-page material library screen: a ViewPager2 holds two ArtSourceMaterialFragment
 * pages, with two tabs kept in step with the current page, and the screen switches between a
 * normal layout and an edit layout. Selection state is shared through ArtSourceMaterialViewModel.
 * The activity reads allIds, authType3Ids and otherAuthIds, and it reacts to the loading and
 * removeResult LiveData. Delete sends the selected ids to removeMaterialLibrary, and a finished
 * request resets the selection and posts "event_delete_source" on BusUtils. Submit either shows
 * the expired-material dialog or, with a connected device, opens ArtGalleriesActivity for a result
 * and closes itself when the result code is 200.
 */
package com.solmezo.motion.mvvm.ui.activity.artGalleries

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.util.setOnDebouncedClickListener
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ToastUtils
import com.solmezo.motion.R
import com.solmezo.motion.adapter.AppPager2FragmentAdapter
import com.solmezo.motion.databinding.ActivityArtSourceMaterialBinding
import com.solmezo.motion.dialog.TipDialog
import com.solmezo.motion.mvvm.base.BaseMVVMActivity
import com.solmezo.motion.mvvm.model.data.ResourceCallBack
import com.solmezo.motion.mvvm.ui.fragment.artGalleries.ArtSourceMaterialFragment
import com.solmezo.motion.mvvm.viewmodel.artGalleries.ArtSourceMaterialViewModel
import com.solmezo.motion.newv.init.HtmlAddressEnum
import com.solmezo.motion.newv.init.InitBridgeWebView
import com.solmezo.motion.newv.init.InitBridgeWebView.Companion.appendUserId
import com.solmezo.motion.newv.init.InitBridgeWebView.Companion.appendToken
import com.solmezo.motion.newv.tool.BusinessDialogTool
import com.solmezo.motion.ui.WebViewActivity
import com.solmezo.motion.util.device.DeviceManager

class ArtSourceMaterialActivity :
    BaseMVVMActivity<ArtSourceMaterialViewModel, ActivityArtSourceMaterialBinding>() {
    private val pagerAdapter by lazy { AppPager2FragmentAdapter(supportFragmentManager, lifecycle) }
    /**
     * Pager positions follow list order: index 0 is the first tab's page and index 1 the second's.
     */
    val fragments = arrayListOf<Fragment>()
    /**
     * The dialog is built lazily on its first show, and only tvSubmit shows it, when authType3Ids
     * is non-empty. The right button applies the same four visibility changes as ivEdit and enters
     * edit mode.
     */
    private val expiredDialog by lazy {
        TipDialog.Builder("使用失效素材需要重新激活 是否立即解锁？", "")
            .setRightButton("解锁") {
                binding.ivEdit.visibility = View.GONE
                binding.normalLayout.visibility = View.GONE
                binding.editLayout.visibility = View.VISIBLE
                binding.tvSave.visibility = View.VISIBLE
                it.dismiss()
            }
            .setLeftButton("跳过") {
                it.dismiss()
                val ids = viewModel.otherAuthIds
                if (ids.isNullOrEmpty()) {
                    ToastUtils.showShort("无可用素材")
                    return@setLeftButton
                }
                if (!DeviceManager.getInstance().isConnected){
                    BusinessDialogTool.notConnectDeviceDialog(this).show(supportFragmentManager)
                    return@setLeftButton
                }

                val intent = Intent(this, ArtGalleriesActivity::class.java)
                intent.putExtra("launch_type", 1)
                intent.putStringArrayListExtra("library_id", ids)
                startActivity(intent)
                finish()
            }
            .build()
    }
    /**
     * Registration happens in a field initializer because registerForActivityResult must be called
     * before the activity reaches STARTED. Only tvSubmit launches it.
     */
    val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleActivityResult(result)
        }

    override fun getLayoutId(): Int = R.layout.activity_art_source_material

    override fun isLightStatusBar(): Boolean = false

    override fun createViewModel(): ArtSourceMaterialViewModel {
        return ViewModelProvider(this)[ArtSourceMaterialViewModel::class.java]
    }

    override fun initData() {
        binding.tvDelete.setOnDebouncedClickListener {
            val allIds = viewModel.allIds
            if (allIds.isNullOrEmpty()) {
                ToastUtils.showShort("请选择要删除的素材")
                return@setOnDebouncedClickListener
            }
            // The selection goes under the "ids" key. The waiting indicator shown next is hidden
            // by dismissLoading in the removeResult callback.
            val params = hashMapOf<String, Any?>().apply {
                this["ids"] = allIds
            }
            viewModel.removeMaterialLibrary(params)
            showWaiting()
        }
    }

    override fun initView() {
        // The base class bars are hidden, and this screen uses imgBack to go back.
        statusBar?.visibility = View.GONE
        titleBar?.visibility = View.GONE
        val fragment1 = ArtSourceMaterialFragment(0)
        val fragment2 = ArtSourceMaterialFragment(1)
        fragments.add(fragment1)
        fragments.add(fragment2)
        pagerAdapter.setFragmentList(fragments)
        binding.viewPager.adapter = pagerAdapter
        // The first child of ViewPager2 is its internal RecyclerView, so this turns off the
        // overscroll glow when swiping past either end.
        binding.viewPager.getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER
        // This matches the pager's starting position of 0.
        binding.tabFirst.isSelected = true
        binding.imgBack.setOnDebouncedClickListener {
            finish()
        }
        binding.tabFirst.setOnClickListener { selectFirstTab(it) }
        binding.tabSecond.setOnClickListener { selectSecondTab(it) }
        // A limit of 3 is more than the two pages, so both fragments stay created while the user
        // switches tabs.
        binding.viewPager.offscreenPageLimit = 3
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Only positions 0 and 1 exist, so any non-zero position selects the second tab.
                if (position == 0) {
                    binding.tabFirst.isSelected = true
                    binding.tabSecond.isSelected = false
                } else {
                    binding.tabFirst.isSelected = false
                    binding.tabSecond.isSelected = true
                }
            }
        })
        binding.ivEdit.setOnDebouncedClickListener {
            binding.ivEdit.visibility = View.GONE
            binding.normalLayout.visibility = View.GONE
            binding.editLayout.visibility = View.VISIBLE
            binding.tvSave.visibility = View.VISIBLE
        }
        binding.tvSave.setOnDebouncedClickListener {
            binding.ivEdit.visibility = View.VISIBLE
            binding.normalLayout.visibility = View.VISIBLE
            binding.editLayout.visibility = View.GONE
            binding.tvSave.visibility = View.GONE
        }
        binding.llAllCheck.setOnDebouncedClickListener {
            // This posts the current page index together with the inverse of the select-all state.
            // The click does not change llAllCheck itself, because its selected state is set only
            // in updateSelectionState.
            viewModel.checkState.postValue(Pair(binding.viewPager.currentItem, !binding.llAllCheck.isSelected))
        }
        binding.tvUnlockNow.setOnDebouncedClickListener {
            val ids = viewModel.allIds
            if (ids.isNullOrEmpty()) {
                ToastUtils.showShort("没有过期的素材哦")
                return@setOnDebouncedClickListener
            }

            // This opens the order page with 0 and the selected ids. The URL is the buy-materials
            // address with the user id and token appended.
            WebViewActivity.launcher.launchOrderDetail(
                this@ArtSourceMaterialActivity,
                0,
                viewModel.allIds,
                InitBridgeWebView.buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_BUY_MATERIALS)
                    .appendUserId()
                    .appendToken().toString()
            )
        }
        // An empty selection is ignored silently. If any selected material is in authType3Ids, the
        // dialog decides what happens next. Otherwise the device must be connected before the
        // gallery opens with the full selection.
        binding.tvSubmit.setOnDebouncedClickListener {
            val allIds = viewModel.allIds
            if (allIds.isNullOrEmpty()) return@setOnDebouncedClickListener
            val ids = viewModel.authType3Ids
            if (!ids.isNullOrEmpty()) {
                expiredDialog.show(supportFragmentManager)
            } else {
                if (!DeviceManager.getInstance().isConnected){
                    BusinessDialogTool.notConnectDeviceDialog(this).show(supportFragmentManager)
                    return@setOnDebouncedClickListener
                }

                val intent = Intent(this, ArtGalleriesActivity::class.java)
                intent.putExtra("launch_type", 1)
                intent.putStringArrayListExtra("library_id", viewModel.allIds)
                activityResultLauncher.launch(intent)
            }
        }
    }

    override fun initViews() {
        // Each loading value becomes the select-all state, and the submit and unlock button states
        // are refreshed.
        viewModel.loading.observe(this){
            updateSelectionState(it)
        }
        // onEmpty and onSuccess carry out the same reset. They clear checkDataHashMap and post
        // false to loading, which later runs updateSelectionState and unchecks select-all. They
        // then refresh the button states and notify bus listeners that materials were deleted.
        viewModel.removeResult.observe(this, object :ResourceCallBack<String>(){
            override fun dismissLoading() {
                hideWaiting()
            }

            override fun onEmpty() {
                super.onEmpty()
                viewModel.checkDataHashMap.clear()
                viewModel.loading.postValue(false)
                // The loading value is posted asynchronously, so these button states are computed
                // before updateSelectionState runs.
                binding.tvSubmit.isSelected = !viewModel.allIds.isNullOrEmpty()
                binding.tvUnlockNow.isSelected = !viewModel.authType3Ids.isNullOrEmpty()
                BusUtils.post("event_delete_source")
            }

            override fun onSuccess(bean: String) {
                viewModel.checkDataHashMap.clear()
                viewModel.loading.postValue(false)
                binding.tvSubmit.isSelected = !viewModel.allIds.isNullOrEmpty()
                binding.tvUnlockNow.isSelected = !viewModel.authType3Ids.isNullOrEmpty()
                BusUtils.post("event_delete_source")
            }
        })
    }

    /**
     * viewModel.clear() runs before the id lists are read, so both button states reflect whatever
     * it leaves behind.
     */
    private fun updateSelectionState(isChecked: Boolean) {
        viewModel.clear()
        binding.llAllCheck.isSelected = isChecked
        binding.tvSubmit.isSelected = !viewModel.allIds.isNullOrEmpty()
        binding.tvUnlockNow.isSelected = !viewModel.authType3Ids.isNullOrEmpty()
    }

    private fun selectFirstTab(v: View) {
        binding.viewPager.currentItem = 0
    }

    private fun selectSecondTab(v: View) {
        binding.viewPager.currentItem = 1
    }

    /**
     * Only code 200 closes this screen. RESULT_OK (-1) or RESULT_CANCELED (0) leaves it open.
     */
    private fun handleActivityResult(result: ActivityResult) {
        if (result.resultCode == 200) {
            finish()
        }
    }
}
