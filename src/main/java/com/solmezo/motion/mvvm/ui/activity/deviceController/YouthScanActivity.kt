/*
 * Runs a scan for devices through the shared ScanYouthManager and tracks connection progress
 * through DeviceManager, both registered in initView and removed in onDestroy. Each scan result is
 * appended to the adapter as it arrives, and a new scan clears the list and animates the title
 * bar's right icon until the scan stops. Tapping a result hands connect info of type 1 to
 * DeviceManager. The ConnectListener callbacks then show or dismiss the loading dialog, and the
 * activity finishes on success.
 */
package com.solmezo.motion.mvvm.ui.activity.deviceController

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.solmezo.motion.R
import com.solmezo.motion.databinding.ActivityYouthScanBinding
import com.solmezo.motion.dialog.TipDialog
import com.solmezo.motion.entity.DeviceConnectMessageBean
import com.solmezo.motion.entity.YouthConnectMessageBean
import com.solmezo.motion.mvvm.base.BaseMVVMActivity
import com.solmezo.motion.mvvm.customView.TitleBar
import com.solmezo.motion.mvvm.ui.adapter.YouthScanAdapter
import com.solmezo.motion.mvvm.ui.fragment.home.HomeDeviceFragment
import com.solmezo.motion.mvvm.viewmodel.YouthScanViewModel
import com.solmezo.motion.util.device.DeviceManager
import com.solmezo.motion.util.device.scan.ScanYouthManager
import app.ble.device.ConnectListener
import app.ble.device.scan.ScanYouthBean
import app.util.showUtilsToast
import f.e0.c.c.ScanListener

/**
 * Describe: 扫描页面
 */
class YouthScanActivity : BaseMVVMActivity<YouthScanViewModel, ActivityYouthScanBinding>(),
    ScanListener<ScanYouthBean>, ConnectListener {

    /**
     * The list is changed directly by onItem and onScanStart, and each change is paired with the
     * matching notify call so the RecyclerView stays consistent.
     */
    private val adapter = YouthScanAdapter()

    override fun onItem(result: ScanYouthBean) {
        // Results are appended without any duplicate check. The third result lands at position 2,
        // which is the index notifyItemInserted receives.
        adapter.list.add(result)
        adapter.notifyItemInserted(adapter.list.size - 1)
    }

    override fun createViewModel(): YouthScanViewModel {
        return ViewModelProvider(this).get(YouthScanViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_youth_scan
    }

    /**
     * Skips starting when a scan is already running, because initView, the pull-to-refresh and the
     * no-device dialog can all call this method.
     */
    private fun startScan() {
        if (ScanYouthManager.getInstance().isScanning()) {
            return
        }
        ScanYouthManager.getInstance().startScanDelayed()
    }

    override fun onScanStart() {
        // The size has to be read before clear(), since afterwards it is 0. With 4 items the call
        // becomes notifyItemRangeRemoved(0, 4).
        val size = adapter.list.size
        adapter.list.clear()
        adapter.notifyItemRangeRemoved(0, size)
        // The icon is disabled and animated for the length of the scan, and onScanStop restores
        // it.
        findViewById<TitleBar>(R.id.title_bar).apply {
            rightIcon.isEnabled = false
            rightIcon.startAnimation(refreshAnim)
        }
    }

    override fun connectStart() {
        loadingDialog.show(supportFragmentManager)
    }

    override fun connectSuccess(deviceMessage: DeviceConnectMessageBean) {
        loadingDialog.dismiss()
        // Stops the scan before finishing so the singleton does not keep scanning for a closed
        // page.
        ScanYouthManager.getInstance().stopScan()
        finish()
    }

    override fun connectFailed(code: Int, msg: String) {
        // A failed connection leaves the page open, so another result can be tapped.
        showUtilsToast(msg)
        loadingDialog.dismiss()
    }

    override fun connectClosed() {

    }

    override fun initView() {
        // Both managers are singletons that hold this activity as a listener until onDestroy
        // removes it.
        ScanYouthManager.getInstance().addListener(this)
        DeviceManager.getInstance().addDeviceStatusListener(this)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@YouthScanActivity)
            adapter = this@YouthScanActivity.adapter
        }
        binding.refreshLayout.setOnRefreshListener { refreshLayout ->
            run {
                // While a scan is running, the refresh only ends its own indicator. Otherwise the
                // scan's onScanStop later ends it.
                if (ScanYouthManager.getInstance().isScanning()) {
                    showUtilsToast("正在扫描...")
                    binding.refreshLayout.finishRefresh()
                } else {
                    startScan()
                }
            }
        }

        startScan()

        findViewById<TitleBar>(R.id.title_bar).apply {
            setShareIcon(R.drawable.ic_share) {

            }
            setTitle("正在查找可用设备，请耐心等待")
        }

        // This builds and passes the connect info. The loading dialog and finish() are driven by
        // the ConnectListener callbacks, not by this lambda.
        adapter.onItemClickListener = { _, _, item ->
            val deviceConnectMessageBean = DeviceConnectMessageBean.DeviceConnectBuilder()
                .buildConnectType(1)
                .buildYouthConnectMessage(YouthConnectMessageBean(item.ip, 65532))
                .build()
            HomeDeviceFragment.canShowConnectTip = true
            DeviceManager.getInstance().setConnectInfo(deviceConnectMessageBean)

        }

        //判断是否存在已经连接的设备
        if (DeviceManager.getInstance().isDeviceReady(1)) {
            // The connected device's name appears only when DeviceManager reports type 1 ready,
            // the same type that the click handler connects with.
            binding.titleText.visibility = View.VISIBLE
            binding.titleText.text = DeviceManager.getInstance().getDeviceName()
        } else {
            binding.titleText.visibility = View.GONE
        }
    }

    override fun initData() {
    }

    override fun onScanStop() {
        binding.refreshLayout.finishRefresh()
        findViewById<TitleBar>(R.id.title_bar).apply {
            rightIcon.isEnabled = true
            rightIcon.clearAnimation()
        }
    }

    /**
     * Built once when the activity is constructed. Closing it starts a new scan, and both an empty
     * result list and onScanFinish show it.
     */
    private val noDeviceTip =
        TipDialog.Builder("未找到可用设备，请确保手机与魅镜保持在同一WIFI网络内")
            .setRightButton("关闭") {
                it.dismiss()
                startScan()
            }.build()

    override fun onResults(resultList: ArrayList<ScanYouthBean>) {
        // A non-empty list needs no handling because every item already arrived through onItem.
        if (resultList.isEmpty()) {
            noDeviceTip.show(supportFragmentManager)
        }
    }

    override fun onScanFinish() {
        noDeviceTip.show(supportFragmentManager)
    }

    /**
     * Lazy, so the animation is loaded the first time a scan starts. The linear interpolator keeps
     * its rate constant.
     */
    private val refreshAnim: Animation by lazy {
        AnimationUtils.loadAnimation(this, R.anim.anim_refresh)
            .apply { interpolator = LinearInterpolator() }
    }

    override fun onConnected() {

    }

    override fun onDestroy() {
        super.onDestroy()
        // The scan is stopped and this activity removed from both singletons, which can outlive
        // it.
        ScanYouthManager.getInstance().stopScan()
        ScanYouthManager.getInstance().removeListener(this)
        DeviceManager.getInstance().removeDeviceStatusListener(this)
    }

    override fun initViews() {
    }

}
