/*
 * Shows one body-data item in detail. The item comes in as a parcelable extra, is bound to the
 * layout in initView, and the title bar gets a fixed title; initData and initLiveData are empty.
 */
package com.solmezo.motion.mvvm.ui.activity

import androidx.lifecycle.ViewModelProvider
import com.solmezo.motion.R
import com.solmezo.motion.databinding.ActivityBodyDetailBinding
import com.solmezo.motion.entity.userdata.BodyDataItemBean
import com.solmezo.motion.mvvm.base.BaseMVVMActivity
import com.solmezo.motion.mvvm.customView.TitleBar
import com.solmezo.motion.mvvm.viewmodel.BodyDetailViewModel

class BodyDetailActivity : BaseMVVMActivity<BodyDetailViewModel, ActivityBodyDetailBinding>() {
    override fun initView() {
        findViewById<TitleBar>(R.id.title_bar).setTitle("详细数据")
        binding.setBodyDataItem(bean)
    }

    override fun initData() {

    }

    override fun initLiveData() {

    }

    override fun createViewModel(): BodyDetailViewModel {
        return ViewModelProvider(this).get(BodyDetailViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_body_detail
    }


    /**
     * Read lazily on first use in initView; a missing extra binds a default bean.
     */
    private val bean: BodyDataItemBean by lazy {
        intent.getParcelableExtra<BodyDataItemBean>("detail_bean") ?: BodyDataItemBean()
    }

    companion object
}
