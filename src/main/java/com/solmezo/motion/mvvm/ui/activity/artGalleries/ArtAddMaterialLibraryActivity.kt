/*
 * Shows a tabbed material library whose tabs and pages are built once from the category list in
 * the view model's groupDateResult, after initData asks the view model for the library. Tabs and
 * the ViewPager2 pages are both built from categoryTypes in the same order, so tab index equals
 * page index. Swiping is turned off, so pages change only when a tab is selected. The unlock
 * button opens a web order page with the selected ids, or shows a dialog when no device is
 * connected. The activity stays registered with BusUtils from initView to onDestroy, and finishes
 * when the finish-order event arrives.
 */
package com.solmezo.motion.mvvm.ui.activity.artGalleries

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.util.setOnDebouncedClickListener
import com.blankj.utilcode.util.BusUtils
import com.solmezo.motion.R
import com.google.android.material.tabs.TabLayout
import com.solmezo.motion.databinding.ActivityArtMaterialLibraryBinding
import com.solmezo.motion.entity.artGalleries.CategoryTypeBean
import com.solmezo.motion.entity.artGalleries.GroupDateBean
import com.solmezo.motion.mvvm.base.BaseMVVMActivity
import com.solmezo.motion.mvvm.customView.StatusBar
import com.solmezo.motion.mvvm.customView.TitleBar
import com.solmezo.motion.mvvm.model.data.ResourceCallBack
import com.solmezo.motion.mvvm.viewmodel.artGalleries.ArtAddGalleriesViewModel
import com.solmezo.motion.newv.init.HtmlAddressEnum
import com.solmezo.motion.newv.init.InitBridgeWebView
import com.solmezo.motion.newv.init.InitBridgeWebView.Companion.appendToken
import com.solmezo.motion.newv.init.InitBridgeWebView.Companion.appendUserId
import com.solmezo.motion.newv.tool.BusinessDialogTool
import com.solmezo.motion.ui.WebViewActivity
import com.solmezo.motion.util.device.DeviceManager

class ArtAddMaterialLibraryActivity : BaseMVVMActivity<ArtAddGalleriesViewModel, ActivityArtMaterialLibraryBinding>() {

    override fun getLayoutId(): Int =
        R.layout.activity_art_material_library

    override fun isStatusBarVisible(): Boolean {
        return false
    }

    override fun createViewModel(): ArtAddGalleriesViewModel {
        return ViewModelProvider(this).get(ArtAddGalleriesViewModel::class.java)
    }

    /**
     * Null until the first successful response fills it. It holds one synthetic leading entry plus
     * the server categories, and is the single source for both the tab titles and the page count.
     */
    private var categoryTypes: MutableList<CategoryTypeBean>? = null

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, ArtAddMaterialLibraryActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * BusUtils calls this on the main thread when the "bus_finish_order" tag is posted. Delivery
     * happens only while the activity is registered (see initView and onDestroy).
     */
    @BusUtils.Bus(tag = "bus_finish_order", threadMode = BusUtils.ThreadMode.MAIN)
    fun eventFinishOrder() {
        finish()
    }

    /**
     * Only the category type comes from the view model; the other values are fixed at rotate type
     * 0, page 1 and size 1. The response is delivered through groupDateResult, which initViews
     * observes.
     */
    override fun initData() {
        val params = HashMap<String, Any>()
        params["categoryType"] = viewModel.batchId.toString()
        params["rotateType"] = 0
        params["pageIndex"] = 1
        params["pageSize"] = 1
        viewModel.getMaterialLibrary(params)
    }

    override fun initView() {
        findViewById<TitleBar>(R.id.title_bar).visibility = View.GONE
        findViewById<StatusBar>(R.id.status_view).visibility = View.GONE
        binding.viewModel = viewModel
        binding.backButton.setOnClickListener { v: View? -> finish() }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The tab position is used directly as the page index, and a null tab falls back
                // to page 0.
                binding.viewPager.setCurrentItem(tab?.position ?: 0)
                //选中的tab设置背景
                tab?.view?.setBackgroundResource(R.mipmap.tab_selected_bg)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                //未选中的tab去掉背景
                tab?.view?.background = null
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                //选中的tab设置背景
                tab?.view?.setBackgroundResource(R.mipmap.tab_selected_bg)
            }
        })
        // The adapter reads categoryTypes on every call, so it reports zero pages until onSuccess
        // fills the list and calls notifyDataSetChanged.
        binding.viewPager.adapter = object : FragmentStateAdapter(this) { // 获取总的页数
            override fun getItemCount(): Int {
                return categoryTypes?.size ?: 0
            }

            override fun createFragment(position: Int): Fragment {
                // ViewPager2 asks only for positions below getItemCount, and that count is 0 while
                // the list is null.
                return ArtParentFragment.newInstance(categoryTypes!![position])
            }
        }

        binding.viewPager.isUserInputEnabled = false
        // Gated on the device connection, so the web order page opens only while a device is
        // connected.
        binding.tvGoUnlock.setOnDebouncedClickListener {
            val isConnect = DeviceManager.instance.isConnected
            if (isConnect) {
                // Passes 0, the ids the view model collects as selected, and the purchase page URL
                // with the user id and token appended.
                WebViewActivity.launcher.launchOrderDetail(this@ArtAddMaterialLibraryActivity, 0, viewModel.collectSelectedIds(), InitBridgeWebView.buildHtmlUrl(
                    HtmlAddressEnum.HTML_ADDRESS_BUY_MATERIALS)
                    .appendUserId()
                    .appendToken()
                    .toString())
            } else {
                BusinessDialogTool.notConnectedDeviceCantReservationDialog(this).show(supportFragmentManager)
            }
        }
        // Must pair with the unregister in onDestroy, otherwise the bus keeps a reference to a
        // destroyed activity.
        BusUtils.register(this)

    }

    override fun onDestroy() {
        BusUtils.unregister(this)
        super.onDestroy()
    }

    override fun initViews() {
        viewModel.groupDateResult.observe(this, object : ResourceCallBack<GroupDateBean>() {
            override fun dismissLoading() {
                super.dismissLoading()
                hideWaiting()
            }

            override fun onSuccess(bean: GroupDateBean) {
                // Tabs are built only once: later responses are ignored while the list is
                // non-empty. A null or empty server list leaves no tabs and no pages.
                if (categoryTypes == null || categoryTypes!!.isEmpty()) {
                    if (bean.categoryTypeList != null) {
                        if (!bean.categoryTypeList!!.isEmpty()) {
                            // Example: the server returns 3 categories, so the list holds 4
                            // entries and the view shows 4 tabs and 4 pages.
                            categoryTypes = ArrayList()
                            categoryTypes!!.add(CategoryTypeBean().apply {
                                code = ""
                                name = "全部"
                            })
                            categoryTypes!!.addAll(bean.categoryTypeList!!)
                            for (mediaIndex in categoryTypes!!) {
                                binding.tabLayout.addTab(binding.tabLayout.newTab().setText(mediaIndex.name))
                            }
                            // The limit is set to the server count n while there are n+1 pages, so
                            // every other page stays within the limit of the current one and all
                            // pages are kept alive.
                            binding.viewPager.offscreenPageLimit = bean.categoryTypeList!!.size
                            binding.viewPager.adapter?.notifyDataSetChanged()
                        }
                    }
                }

            }
        })
    }
}
