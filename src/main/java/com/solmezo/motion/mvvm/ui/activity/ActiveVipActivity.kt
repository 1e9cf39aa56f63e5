/*
 * Shows the device's membership information and lets the user activate it. When the screen starts,
 * initData fetches device info with a GET request, binds the result into the layout and keeps it
 * in deviceData. The confirm button calls activate, which posts the activation request only once
 * deviceData has been loaded. A dialog reports success or the error text, and completion triggers
 * another device-info load so the bound data is refreshed.
 */
package com.solmezo.motion.mvvm.ui.activity

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.base.BaseJsonCallback
import app.ui.artgalleries.BaseDeviceStub
import app.media.RequestClient
import app.util.ApiUrls
import app.util.setOnDebouncedClickListener
import com.solmezo.motion.R
import com.solmezo.motion.databinding.ActivityActiveVipBinding
import com.solmezo.motion.dialog.TipSingleBtnDialog
import com.solmezo.motion.entity.DeviceInfoResultBean
import com.solmezo.motion.mvvm.base.BaseMVVMActivity
import com.solmezo.motion.mvvm.viewmodel.ActiveVipViewModel

class ActiveVipActivity : BaseMVVMActivity<ActiveVipViewModel, ActivityActiveVipBinding>() {

    /**
     * Holds the data from the last successful device-info response. It stays null until that
     * response arrives, and activate checks it to decide whether to proceed.
     */
    var deviceData: DeviceInfoResultBean.DataBean? = null

    override fun createViewModel(): ActiveVipViewModel {
        return ViewModelProvider(this).get(ActiveVipViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_active_vip
    }

    override fun initData() {
        loadDeviceInfo()
    }

    override fun initView() {
        titleBar?.setTitle("激活会员")
        titleBar?.setLineVisibility(false)
        // The debounced listener limits how often rapid taps can start an activation request.
        binding.btnConfirm.setOnDebouncedClickListener {
            activate()
        }
    }

    override fun initViews() {

    }

    private fun loadDeviceInfo() {
        val param = RequestClient.newParams()
        RequestClient.getWithParamsWithLifecycle(
            this,
            ApiUrls.deviceInfo(),
            param,
            object : BaseJsonCallback<DeviceInfoResultBean>() {

                override fun onErrorMessage(error: String) {
                    super.onErrorMessage(error)
                }

                override fun onDataParsed(entity: DeviceInfoResultBean) {
                    // The binding and the field are both filled from the same response, so what is
                    // on screen always matches what activate checks.
                    binding.setData(entity.data)
                    deviceData = entity.data
                }

                override fun onRequestStart(dialogText: String) {
                }
            }
        )
    }

    private fun activate() {
        // A tap before device info arrives, or after the load failed, does nothing.
        if (deviceData == null) {
            return
        }
        val param = RequestClient.newParams()
        // The parameter set is sent exactly as newParams returns it, with nothing added here.
        RequestClient.postFormWithLifecycle(this, ApiUrls.activate(), param,
            object :
                BaseJsonCallback<BaseDeviceStub>() {

                override fun showToast(code: String, message: String) {
                    super.showToast(code, message)
                }

                override fun onErrorMessage(error: String) {
                    TipSingleBtnDialog(this@ActiveVipActivity, "激活失败", error, false).showPopupWindow()
                }

                override fun onComplete() {
                    super.onComplete()
                    // Reloading after completion rebinds the layout with the device's current
                    // state.
                    loadDeviceInfo()
                }

                override fun onDataParsed(entity: BaseDeviceStub) {
                    TipSingleBtnDialog(this@ActiveVipActivity, "激活成功", null, true).showPopupWindow()
                }

                override fun onRequestStart(dialogText: String) {
                }
            })
    }

    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    override fun findCachedView(id: Int): View? {
        // The return inside getOrPut leaves the whole function when findViewById finds nothing, so
        // no entry is cached and a later call searches again.
        return viewCache.getOrPut(id) { findViewById(id) ?: return null }
    }
}
