/*
 * Shows every menu group loaded by AllFunctionViewModel in a vertical list and opens a menu's
 * target when the menu is tapped. initData asks the view model to load, and initView builds the
 * list, its adapter, the back button and the status-bar styling. initViews observes menuData. A
 * successful load hands the groups to AllFunctionAdapter and then schedules a one-time guide
 * overlay. The adapter's menu clicks go to JumpUtils.jump together with the fragment manager and
 * this activity.
 */
package com.solmezo.motion.mvvm.ui.activity

import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.DeviceUtils
import app.util.setOnDebouncedClickListener
import com.solmezo.motion.R
import com.solmezo.motion.custom.StarGuideView
import com.solmezo.motion.databinding.ActivityAllFunctionBinding
import com.solmezo.motion.entity.AllMenuResultBean
import com.solmezo.motion.mvvm.base.BaseMVVMActivity
import com.solmezo.motion.mvvm.model.data.ResourceCallBack
import com.solmezo.motion.mvvm.viewmodel.AllFunctionViewModel
import com.blankj.utilcode.util.SPUtils
import com.gyf.immersionbar.ImmersionBar
import kotlinx.android.synthetic.main.activity_all_function.*

/**
 * 全部功能
 */
class AllFunctionActivity : BaseMVVMActivity<AllFunctionViewModel, ActivityAllFunctionBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_all_function
    }

    override fun createViewModel(): AllFunctionViewModel {
        return ViewModelProvider(this)[AllFunctionViewModel::class.java]
    }

    override fun initData() {
        viewModel.getAllMenuData()
    }

    override fun initView() {
        title_bar.setTitle("全部功能")
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        val adapter = AllFunctionAdapter()
        binding.recyclerView.adapter = adapter

        // The base layout's status and title views are hidden, and binding.toolbar takes their
        // place. ImmersionBar offsets the toolbar below the status bar and switches the status
        // icons to dark.
        status_view.visibility = View.GONE
        title_bar.visibility = View.GONE
        ImmersionBar.with(this)
            .titleBar(binding.toolbar)
            .statusBarDarkFont(true)
            .init()
        binding.titleBack.setOnDebouncedClickListener{
            finish()
        }

        /*最后一项底部留白*/
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Only the last row gets 100dp of bottom space. With 5 groups, position 4 gets it.
                // Position 0 is padded when it is the only row, and NO_POSITION (-1)
                // is skipped.
                val position = parent.getChildAdapterPosition(view)
                if (position >= 0) {
                    if (parent.adapter != null) {
                        if (position + 1 == parent.adapter!!.itemCount) {
                            outRect.bottom = DeviceUtils.dp2px(100f)
                        }
                    }
                }
            }
        })

        adapter.setOnMenuClickListener {
            JumpUtils.jump(it,supportFragmentManager,this)
        }
    }

    // The work is posted to the list so the guide is added after the list has laid out its new
    // rows. The ALL_FUNCTION flag in the sp_first_open store defaults to false, so the guide
    // appears on the first successful load. The flag is set right after the guide is shown, which
    // keeps it from showing on later loads or visits.
    private fun showGuideWhenReady() {

        binding.recyclerView.post {
            val isFirstOpen = SPUtils.getInstance("sp_first_open").getBoolean("ALL_FUNCTION", false)
            if (!isFirstOpen) {
                val guideView = StarGuideView(this)
                val child = ImageView(this).apply {
                    scaleType = ImageView.ScaleType.FIT_XY
                    setImageResource(R.mipmap.icon_all_guide)
                    // The image spans the screen width at a 375:290 aspect and sits 312dp from the
                    // top. On a screen 1080 px wide, its height is 1080 / 375 * 290 = 835.2,
                    // truncated to 835 px.
                    val layoutParams = FrameLayout.LayoutParams(
                        DeviceUtils.getScreenWidth(),
                        (DeviceUtils.getScreenWidth() * 1.0 / 375 * 290).toInt()
                    )
                    layoutParams.topMargin = DeviceUtils.dp2px(312f)
                    setLayoutParams(layoutParams)
                }
                guideView.addPendingView(child).showIn(this)
                SPUtils.getInstance("sp_first_open").put("ALL_FUNCTION", true)
            }
        }

    }

    override fun initViews() {
        viewModel.menuData.observe(this, object : ResourceCallBack<ArrayList<AllMenuResultBean>>() {
            override fun onSuccess(bean: ArrayList<AllMenuResultBean>) {
                // This cast relies on initView having already installed an AllFunctionAdapter on
                // the list.
                val adapter = binding.recyclerView.adapter as AllFunctionAdapter
                adapter.setList(bean)
                showGuideWhenReady()
            }
        })
    }
}
