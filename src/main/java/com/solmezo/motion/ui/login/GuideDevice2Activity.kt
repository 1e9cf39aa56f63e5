/*
 * Shows a single guide page whose button opens the home screen on its device tab through
 * HomeActivity.initGoBle. The activity registers with BusUtils during initStatusBar and
 * unregisters in onDestroy, so a bus_finish_activity event closes it.
 */
package com.solmezo.motion.ui.login

import android.os.Bundle
import com.blankj.utilcode.util.BusUtils
import com.solmezo.motion.R
import com.solmezo.motion.base.BaseActivity
import com.solmezo.motion.ui.home.HomeActivity
import app.util.setOnDebouncedClickListener
import kotlinx.android.synthetic.main.activity_guide_device_2.*

class GuideDevice2Activity : BaseActivity() {

    override fun initLayout(savedInstanceState: Bundle?): Int {
        return R.layout.activity_guide_device_2
    }

    @BusUtils.Bus(tag = "bus_finish_activity", threadMode = BusUtils.ThreadMode.MAIN)
    fun eventFinishActivity() {
        finish()
    }

    override fun initStatusBar(savedInstanceState: Bundle?) {
        statusBarStyle = 101
        super.initStatusBar(savedInstanceState)
        BusUtils.register(this)
    }

    override fun onDestroy() {
        BusUtils.unregister(this)
        super.onDestroy()
    }

    override fun initSet(savedInstanceState: Bundle?) {

    }

    override fun initData2(savedInstanceState: Bundle?) {

    }

    override fun initAdapter(savedInstanceState: Bundle?) {
    }

    override fun initListener(savedInstanceState: Bundle?) {
        guide_device_2_btn_1.setOnDebouncedClickListener {
            // This click does not call finish, so the screen stays open until the
            // bus_finish_activity event or another path closes it.
            HomeActivity.initGoBle(this, HomeActivity.TAB_DEVICE, -1)
        }
    }

    companion object

}
