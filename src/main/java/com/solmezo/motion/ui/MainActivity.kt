/*
 * Picks the first screen from stored flags and closes itself in every branch. A MiPush payload in
 * the launch intent is replayed only on the signed-in path.
 */
package com.solmezo.motion.ui

import android.os.Bundle
import cn.jpush.android.api.CustomMessage
import com.blankj.utilcode.util.SPUtils
import com.solmezo.motion.MyJPushMessageReceiver
import com.solmezo.motion.R
import com.solmezo.motion.listener.MyXMPushReceiver
import com.solmezo.motion.base.BaseActivity
import com.solmezo.motion.ui.home.HomeActivity
import com.solmezo.motion.ui.login.GuideActivity
import com.solmezo.motion.ui.login.SignInActivity

/**
 * 启动页：第一次打开进引导页，未登录进登录页，已登录进首页，然后关闭自己。
 * The keys are the ones GuideActivity and the sign-in screens write.
 */
class MainActivity : BaseActivity() {

    override fun initLayout(savedInstanceState: Bundle?): Int {
        return R.layout.activity_main_new
    }

    override fun initStatusBar(savedInstanceState: Bundle?) {
        // The style code is set before super, so the base status bar setup applies it.
        statusBarStyle = 101
        super.initStatusBar(savedInstanceState)
    }

    override fun initSet(savedInstanceState: Bundle?) {
    }

    override fun initAdapter(savedInstanceState: Bundle?) {
    }

    override fun initListener(savedInstanceState: Bundle?) {
    }

    override fun initData2(savedInstanceState: Bundle?) {
        // Missing keys default to first open true and signed in false, so a fresh install sees the
        // guide.
        if (SPUtils.getInstance("sp_first_open").getBoolean("sp_key_first_open", true)) {
            //第一次打开，进入引导页
            GuideActivity.start(hostActivity)
        } else if (SPUtils.getInstance("sp_base_info").getBoolean("sp_key_is_sign_in", false)) {
            HomeActivity.goHome(hostActivity)
            // A tapped MiPush notification hands on its payload: it opens what it names, as the JPush message does.
            intent.getStringExtra(MyXMPushReceiver.extKey)?.let {
                // The payload is wrapped as a custom message's extra and handled right after the
                // home screen is requested.
                MyJPushMessageReceiver().onMessage(hostActivity, CustomMessage().apply { extra = it })
            }
        } else {
            SignInActivity.start(hostActivity)
        }
        finish()
    }
}
