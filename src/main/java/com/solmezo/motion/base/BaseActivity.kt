/*
 * Supplies the shared setup for the app's screens. onCreate sets the layout from initLayout and
 * fills mContext and mActivity. It then calls initSet, initStatusBar, initAdapter, initListener
 * and initData2 in that order, so subclasses only fill these hooks. showWaitingDialog shows a
 * loading dialog, and hideWaiting or a 10-second timer on mainScope closes it; onDestroy closes
 * the dialog and cancels that scope. It also styles the status bar by statusBarStyle, scales
 * resources to a 375-wide design, sends the home screen to the launcher on back and clears stored
 * session data on logout.
 */
package com.solmezo.motion.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import app.media.ActivityStack
import app.media.PictureHelper
import app.util.LoadingDialogHelper
import app.util.LogUtils
import cn.jpush.android.api.JPushInterface
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SPUtils
import com.solmezo.motion.MyApplication
import com.solmezo.motion.R
import com.solmezo.motion.ui.home.HomeActivity
import com.solmezo.motion.ui.login.SignInActivity
import com.solmezo.motion.util.device.DeviceManager
import com.xiasuhuei321.loadingdialog.view.LoadingDialog
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarX
import com.zackratos.ultimatebarx.ultimatebarx.bean.BarBackground
import com.zackratos.ultimatebarx.ultimatebarx.bean.BarConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseActivity : BaseManagerActivity() {
    private val barBackground: BarBackground by lazy {
        BarBackground.newInstance().colorRes(R.color.bgDark)
    }

    /**
     * Public and lazy, so a subclass can change the config in initSet before initStatusBar applies
     * it for style 101; fitWindow(false) lets content draw under the bars.
     */
    val barConfig: BarConfig by lazy {
        BarConfig.newInstance()
            .fitWindow(false)
            .background(barBackground)
            .light(true)
    }

    //状态栏样式（101 沉浸式，102 白色，103 黑色，104 自定义颜色）
    var statusBarStyle = 102
    /**
     * A color resource id, not a color value; only style 104 reads it, so it must be set before
     * initStatusBar runs.
     */
    var defaultStatusBarColor = R.color.white

    /**
     * Assigned in onCreate only after setContentView, so initLayout must not read mContext or
     * mActivity; reading a lateinit property before it is set throws.
     */
    lateinit var mContext: Context
    lateinit var mActivity: Activity

    // The names the screens use for mContext and mActivity.
    val hostContext: Context
        get() = mContext
    val hostActivity: Activity
        get() = mActivity

    /**
     * JvmName gives these functions distinct JVM names, because their default names would clash
     * with the getters generated for hostContext and hostActivity.
     */
    @JvmName("hostContextOf")
    fun getHostContext(): Context = mContext

    @JvmName("hostActivityOf")
    fun getHostActivity(): Activity = mActivity

    override fun showWaiting(show: Boolean) {
        showWaitingDialog(show)
    }

    override fun hideWaiting() {
        dismissLoadingDialog()
    }

    override fun logoutUnauthorized() {
        logout()
    }

    //主线程任务作用域
    val mainScope = MainScope()

    //最大页数
    val maxPageSize = 20

    private var loadingDialog: LoadingDialog? = null

    /**
     * Holds the pending auto-close timer, so the next showWaitingDialog call can cancel it before
     * starting its own.
     */
    private var autoCloseJob: Job? = null

    //返回按键监听
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only on HomeActivity does back move the app to the launcher and leave it in the
            // background; other screens and key codes fall through to BaseManagerActivity, which
            // handles the volume keys.
            if (event!!.action == KeyEvent.ACTION_DOWN && mActivity is HomeActivity) {
                moveToHome()
                return true //此项标记 true 拦截事件
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initLayout runs before mContext and mActivity are set; the hooks below run after, in
        // this fixed order, so initSet can change statusBarStyle or barConfig before initStatusBar
        // reads them.
        setContentView(initLayout(savedInstanceState))
        mContext = this
        mActivity = this
        //初始化设置
        initSet(savedInstanceState)
        //初始化样式
        initStatusBar(savedInstanceState)
        //适配器初始化
        initAdapter(savedInstanceState)
        //初始化事件
        initListener(savedInstanceState)
        //初始化数据
        initData2(savedInstanceState)
    }

    override fun onDestroy() {
        hideWaiting()
        loadingDialog = null
        // Cancelling the scope also cancels a pending auto-close timer, so that timer never calls
        // hideWaiting on a destroyed screen.
        mainScope.cancel()
        super.onDestroy()
    }

    fun moveToHome() {
        try {
            // ACTION_MAIN with CATEGORY_HOME opens the launcher instead of closing this screen;
            // any failure to start it is ignored.
            val intent = Intent(Intent.ACTION_MAIN)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.addCategory(Intent.CATEGORY_HOME)
            startActivity(intent)
        } catch (ignored: Exception) {
        }
    }

    fun showWaitingDialog(show: Boolean) {
        try {
            // The helper is given the current dialog so it can reuse it, and the negated show flag
            // goes to setInterceptBack.
            loadingDialog = LoadingDialogHelper.showDialog(mActivity, loadingDialog)
            loadingDialog?.setInterceptBack(!show)
            // On a screen that is finishing or destroyed, the dialog is not shown and no timer
            // starts.
            if (isDestroyed || isFinishing) return
            loadingDialog?.show()
            //规定时间后关闭
            autoCloseJob?.cancel()
            // The delay runs off the main thread and the dismissal switches back to Main; 10 *
            // 1000 is 10000 ms.
            autoCloseJob = mainScope.launch(Dispatchers.Default) {
                delay(10 * 1000)
                withContext(Dispatchers.Main) {
                    hideWaiting()
                }
            }
        } catch (e: Exception) {
            LogUtils.logError(e.message)
        }
    }

    fun dismissLoadingDialog() {
        LoadingDialogHelper.dismissDialog(mActivity, loadingDialog)
    }

    /**
     * Disconnects the device, clears the picture cache, the JPush alias (5000 is the request sequence number)
     * and the "sp_base_info" preferences, then returns to sign-in.
     */
    fun logout() {
        DeviceManager.getInstance().disconnect()
        PictureHelper.clearCache(MyApplication.getInstance())
        JPushInterface.deleteAlias(mContext, 5000)
        SPUtils.getInstance("sp_base_info").clear(true)
        ActivityStack.retainOnly(this)
        // Started after retainOnly, so the new sign-in screen is not among the activities being
        // finished.
        SignInActivity.start(this)
        // retainOnly keeps this activity, so it closes itself once the sign-in screen has been
        // started.
        finish()
    }

    fun backClick(view: View) {
        finish()
    }

    open fun initStatusBar(savedInstanceState: Bundle?) {
        // Values outside 101 to 104 leave the bars as the theme sets them.
        when (statusBarStyle) {
            101 -> {
                UltimateBarX.with(this)
                    .config(barConfig)
                    .applyStatusBar()
                UltimateBarX.with(this)
                    .config(barConfig)
                    .applyNavigationBar()
            }

            102 -> {
                window.statusBarColor = ContextCompat.getColor(this, com.solmezo.motion.R.color.colorWhite)

                BarUtils.setStatusBarLightMode(this, true)
            }

            103 -> {
                window.statusBarColor = ContextCompat.getColor(this, R.color.black)
                BarUtils.setStatusBarLightMode(this, false)
            }

            104 -> {
                window.statusBarColor = ContextCompat.getColor(this, defaultStatusBarColor)
                BarUtils.setStatusBarLightMode(this, true)
            }
        }
    }

    // Screens load their data in initData2, or in initData, which initData2 runs unless overridden.
    open fun initData2(savedInstanceState: Bundle?) = initData(savedInstanceState)

    open fun initData(savedInstanceState: Bundle?) {}

    abstract fun initListener(savedInstanceState: Bundle?)

    abstract fun initAdapter(savedInstanceState: Bundle?)

    abstract fun initSet(savedInstanceState: Bundle?)

    abstract fun initLayout(savedInstanceState: Bundle?): Int

    companion object {}

    /**
     * AdaptScreenUtils rescales the display metrics so the screen width equals 375 design units;
     * on a screen 1080 px wide, one unit spans 1080 / 375 = 2.88 px.
     */
    override fun getResources(): Resources {
        //根据设计稿宽度375进行适配
        return AdaptScreenUtils.adaptWidth(super.getResources(), 375)
    }
}
