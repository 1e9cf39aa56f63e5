/*
 * Offers two paths after the guide. One button opens device-type selection; the other goes
 * straight to the home screen and finishes this activity. Registration on BusUtils happens in
 * initStatusBar and is undone in onDestroy, so a bus_finish_activity event closes this screen
 * while a later step is showing.
 */
package com.solmezo.motion.ui.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.BusUtils
import com.solmezo.motion.R
import com.solmezo.motion.base.BaseActivity
import com.solmezo.motion.ui.home.HomeActivity
import app.util.setOnDebouncedClickListener
import kotlinx.android.synthetic.main.activity_guide_device_1.*

class GuideDevice1Activity : BaseActivity() {



    override fun initLayout(savedInstanceState: Bundle?): Int {
        return R.layout.activity_guide_device_1

    }

    override fun initStatusBar(savedInstanceState: Bundle?) {
        statusBarStyle = 101
        super.initStatusBar(savedInstanceState)
        // Registered once the status bar is set up; the matching unregister runs first in
        // onDestroy, ahead of super.onDestroy.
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
        guide_device_ib_1.setOnDebouncedClickListener {
            // Starts device selection without finishing, so this screen remains until the finish
            // event or back navigation removes it.
            val intent = Intent(this, GuideChooseDeviceActivity::class.java)
            startActivity(intent)
        }
        guide_device_tv_2.setOnClickListener {
            HomeActivity.goHome(hostActivity)
            finish()
        }
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, GuideDevice1Activity::class.java))
        }
    }


    @BusUtils.Bus(tag = "bus_finish_activity", threadMode = BusUtils.ThreadMode.MAIN)
    fun eventFinishActivity() {
        finish()
    }


}
