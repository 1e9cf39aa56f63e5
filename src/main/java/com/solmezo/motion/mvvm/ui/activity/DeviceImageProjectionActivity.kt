package com.solmezo.motion.mvvm.ui.activity

import android.os.Bundle
import android.view.View
import app.util.setOnDebouncedClickListener
import com.solmezo.motion.R
import com.solmezo.motion.base.BaseActivity
import com.solmezo.motion.newv.ui.device.DeviceScreensaverPictureSelectActivity

/**
 * 图片投屏：从手机选图，经镜子的图片上传流程显示到镜子上
 */
class DeviceImageProjectionActivity : BaseActivity() {

    override fun initLayout(savedInstanceState: Bundle?): Int = R.layout.activity_device_image_projection

    override fun initSet(savedInstanceState: Bundle?) {
    }

    override fun initAdapter(savedInstanceState: Bundle?) {
    }

    override fun initListener(savedInstanceState: Bundle?) {
        findViewById<View>(R.id.tv_image_projection_select).setOnDebouncedClickListener {
            DeviceScreensaverPictureSelectActivity.start(hostActivity)
        }
    }
}
