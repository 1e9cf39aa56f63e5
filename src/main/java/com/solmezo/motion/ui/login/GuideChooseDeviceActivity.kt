/*
 * Lets the user pick between two device types by tapping one of two background images, then opens
 * the matching setup screen. selectedIndex holds the choice and is kept in step with the selected
 * state of both images; the adult option is preselected. The activity registers on BusUtils in
 * initView and unregisters in onDestroy, so a bus_finish_activity event posted from a later screen
 * closes it.
 */
package com.solmezo.motion.ui.login

import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.BusUtils
import com.solmezo.motion.R
import com.solmezo.motion.mvvm.base.BaseAbstractActivity
import com.solmezo.motion.mvvm.ui.activity.deviceController.YouthWifiTipActivity
import app.ble.device.ConnectNavigator
import app.util.setOnDebouncedClickListener
import com.gyf.immersionbar.ImmersionBar

class GuideChooseDeviceActivity : BaseAbstractActivity() {

    //0-成人款;1-青少年款
    private var selectedIndex = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_guide_choose_device
    }

    @BusUtils.Bus(tag = "bus_finish_activity", threadMode = BusUtils.ThreadMode.MAIN)
    fun eventFinishActivity() {
        finish()
    }

    override fun initView() {
        BusUtils.register(this)
        titleBar?.visibility = View.GONE
        statusBar?.visibility = View.GONE

        findViewById<View>(R.id.img_back).setOnDebouncedClickListener {
            finish()
        }

        imgNormalBg.setSelected(true)
        imgNormalBg.setOnDebouncedClickListener {
            selectedIndex = 0
            imgNormalBg.setSelected(true)
            imgYouthBg.setSelected(false)
        }

        ImmersionBar.with(this, false).apply {
            titleBar(R.id.view_status_bar)
            statusBarDarkFont(true)
            init()
        }

        imgYouthBg.setOnDebouncedClickListener {
            selectedIndex = 1
            imgNormalBg.setSelected(false)
            imgYouthBg.setSelected(true)
        }

        //确认
        findViewById<View>(R.id.tv_submit).setOnDebouncedClickListener {
            // Confirming does not finish this screen. It stays in the back stack, where the finish
            // event or back navigation can close it.
            if (selectedIndex == 0) { //成人款
                ConnectNavigator.openConnectPage(this, 0, true)
            } else { //青少年款
                val intent = Intent(this, YouthWifiTipActivity::class.java)
                startActivity(intent)
            }
        }
    }

    /**
     * These are lazy, so findViewById runs on first use inside initView, after the layout is set,
     * even though the properties are declared below that method.
     */
    private val imgNormalBg: ImageView by lazy { findViewById<ImageView>(R.id.img_bg_normal) }
    private val imgYouthBg: ImageView by lazy { findViewById<ImageView>(R.id.img_bg_youth) }


    override fun onDestroy() {
        super.onDestroy()
        BusUtils.unregister(this)
    }

}
