/*
 * Sets up process-wide state for the app. On creation it stores itself in companion fields for
 * static access, configures the HTTP client and screen adaptation, and starts the push, IM and
 * crash-report SDKs. The SDKs start only once the privacy protocol has been accepted and only in
 * the main process. The init block registers default pull-to-refresh header and footer builders
 * before onCreate runs, and the companion measures the status bar height lazily.
 * ForegroundTracker, registered by initSdks, counts started activities to switch IM delivery
 * between foreground receipt and offline push. The companion accessors throw until onCreate has
 * assigned the fields.
 */
package com.solmezo.motion

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils

import cn.jpush.android.api.JPushInterface

import com.solmezo.motion.ui.HistoryUserActivity
import com.solmezo.motion.ui.device.ConnectWristbandActivity
import com.huawei.hms.push.HmsMessageService
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.imsdk.TIMManager
import com.tencent.imsdk.utils.IMFunc
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.qcloud.tim.uikit.TUIKit
import com.tencent.qcloud.tim.uikit.base.IMEventListener
import com.tencent.qcloud.tim.uikit.config.CustomFaceConfig
import com.tencent.qcloud.tim.uikit.config.GeneralConfig
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit

import app.util.MessageNotifier
import app.util.ApiUrls
import app.util.NotchScreenUtil
import com.blankj.utilcode.util.Utils

import java.io.File
import java.util.concurrent.TimeUnit

import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.AutoSizeConfig

import okhttp3.OkHttpClient

import rxhttp.wrapper.param.RxHttp

class MyApplication : Application() {

    /**
     * Runs when the Application object is constructed, before onCreate. Both creators pass this
     * application, not the layout's context, to the header and footer.
     */
    init {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            createRefreshHeader(this, context, layout)
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
            createRefreshFooter(this, context, layout)
        }
    }

    companion object {
        /**
         * Assigned in onCreate; reading it earlier throws because it is lateinit.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var instance: Context

        /**
         * Same object as instance but typed as MyApplication. It can be written only inside this
         * class, so the accessors below that use !! throw until onCreate sets it.
         */
        @SuppressLint("StaticFieldLeak")
        var application: MyApplication? = null
            private set

        val context: Context
            get() = instance

        @JvmStatic
        fun get(): MyApplication = application!!

        /**
         * The JVM name is changed because the context property already compiles to a getContext
         * method, and the two would otherwise clash.
         */
        @JvmName("contextOf")
        fun getContext(): Context = instance

        /**
         * Renamed for the same reason: the instance property already produces a getInstance method
         * on the JVM.
         */
        @JvmName("instanceOf")
        fun getInstance(): MyApplication = application!!

        // 获取statusBar高度
        private val statusHeightLazy: Lazy<Int> = lazy {
            var result = 0
            // If the application context or the resource is unavailable, resourceId falls back to
            // 0.
            var resourceId = instance.applicationContext?.resources?.getIdentifier(
                "status_bar_height", "dimen", "android"
            ) ?: 0
            // When the manufacturer reports HUAWEI, the notch height is used instead of the system
            // status_bar_height dimension.
            if (Build.MANUFACTURER.equals("HUAWEI", ignoreCase = true)) {
                result = NotchScreenUtil.getNotchHeight(instance)
            } else {
                result =
                    instance.applicationContext?.resources?.getDimensionPixelSize(resourceId) ?: 0
            }
            result
        }

        /**
         * Computed on first access and then cached for the life of the process, so it must not be
         * read before onCreate sets instance.
         */
        val statusHeight: Int
            get() = statusHeightLazy.value

        /**
         * 默认的创建一个header
         */
        @JvmStatic
        fun createRefreshHeader(app: MyApplication, context: Context, layout: RefreshLayout): RefreshHeader {
            return ClassicsHeader(app)
        }

        /**
         * 默认的创建一个footer
         */
        @JvmStatic
        fun createRefreshFooter(app: MyApplication, context: Context, layout: RefreshLayout): RefreshFooter {
            return ClassicsFooter(app)
        }
    }

    /**
     * Connect, read and write timeouts are 10 seconds each, the SSL factory and trust manager come
     * from RxHttp's HttpsUtils, and failed connections are retried.
     */
    fun createHttpClient(): OkHttpClient {
        val sslParams = rxhttp.wrapper.ssl.HttpsUtils.getSslSocketFactory()

        return OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager)
            .retryOnConnectionFailure(true)
            .build()
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        application = this
        Utils.init(this)
        RxHttp.init(createHttpClient(), false)

        // getBoolean defaults to false, so the SDKs start only if either preference file holds
        // true for the privacy key and this is the main process. Otherwise they stay uninitialised
        // for this launch.
        if ((com.blankj.utilcode.util.SPUtils.getInstance("sp_first_open").getBoolean("sp_key_private_protocol")
                    || com.blankj.utilcode.util.SPUtils.getInstance("sp_base_info").getBoolean("sp_key_private_protocol")) && isMainProcess()) {
            // 初始化极光推送
            initSdks()
        }
        // Screen adaptation is cancelled for the two listed activities, so they keep unscaled
        // dimensions.
        AutoSize.initCompatMultiProcess(this)
        AutoSizeConfig.getInstance().getExternalAdaptManager()
                .addCancelAdaptOfActivity(ConnectWristbandActivity::class.java)
                .addCancelAdaptOfActivity(HistoryUserActivity::class.java)
    }

    /**
     * Scans the running processes for the entry whose pid matches and returns its name, or an
     * empty string when none matches.
     */
    fun getProcessName(context: Context, pid: Int): String {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (processInfo in am.runningAppProcesses) {
            if (processInfo != null && processInfo.pid == pid) {
                return processInfo.processName
            }
        }
        return ""
    }

    /**
     * Called from onCreate only after the privacy and main-process check. It sets up crash-log
     * files, JPush, the IM kit with default configs and the app id from ApiUrls, the crash
     * reporter, and the foreground tracker.
     */
    fun initSdks() {
        createCrashDirectory()
        //极光推送
        JPushInterface.setDebugMode(false)
        JPushInterface.init(this)
        //腾讯IM
        //配置 Config
        val configs = TUIKit.getConfigs()
        configs.setSdkConfig(V2TIMSDKConfig())
        configs.setCustomFaceConfig(CustomFaceConfig())
        configs.setGeneralConfig(GeneralConfig())
        TUIKit.init(this, ApiUrls.getImSdkAppId(), configs)
        CrashReport.setServerUrl(getString(R.string.crash_report_url))
        CrashReport.initCrashReport(instance, "YOUR_BUGLY_APP_ID", false)
        registerActivityLifecycleCallbacks(ForegroundTracker())
    }

    fun createCrashDirectory() {
        // The folder lives in the app-specific external files area. getExternalFilesDir returns
        // null when external storage is unavailable, and in that case crash logging to a file is
        // skipped.
        val dirResource = Environment.DIRECTORY_DOWNLOADS + File.separator + "YuppCrash"
        val dir = getExternalFilesDir(dirResource)
        if (dir != null) {
            if (!dir.exists()) {
                dir.mkdirs()
            }
            com.blankj.utilcode.util.CrashUtils.init(dir)
        }
    }

    fun isMainProcess(): Boolean {
        return try {
            val pid = android.os.Process.myPid()
            val processName = getProcessName(applicationContext, pid)
            // An empty name, meaning no process matched, counts as the main process, as does any
            // exception. So the SDKs initialise whenever the check cannot decide.
            TextUtils.isEmpty(processName) || "com.solmezo.motion" == processName
        } catch (e: Exception) {
            true
        }
    }
    //监听App是前台还是后台
    class ForegroundTracker : Application.ActivityLifecycleCallbacks {
        /**
         * Number of activities started but not yet stopped; the 0 to 1 and 1 to 0 transitions mark
         * entering the foreground and the background.
         */
        private var activityCount = 0
        /**
         * Copied from isChangingConfigurations on each stop, so a rotation, which stops and
         * restarts the activity, is not taken as leaving and re-entering the foreground.
         */
        private var changingConfigurations = false
        /**
         * The same listener object is added on going to the background and removed on returning,
         * so both calls must use this one instance.
         */
        private val imListener = ImMessageListener()

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

        }

        /**
         * When the first activity starts, the count goes from 0 to 1, so foreground receipt is
         * requested, the background listener is removed and MessageNotifier is told. A second
         * start (count 2) does nothing. After a rotation the flag is still true, so the restart is
         * skipped and the flag is then cleared.
         */
        override fun onActivityStarted(activity: Activity) {
            // 防止横竖屏切换会发生
            if (++activityCount == 1 && !changingConfigurations) {
                V2TIMManager.getOfflinePushManager().doForeground(ForegroundPushCallback()) //启用前台在线接收方式
                TUIKit.removeIMEventListener(imListener)
                MessageNotifier.onForeground()
            }
            changingConfigurations = false
        }

        override fun onActivityResumed(activity: Activity) {
        }

        override fun onActivityPaused(activity: Activity) {
        }

        /**
         * The flag is read before the count drops, so a stop caused by a configuration change
         * keeps foreground mode even when the count reaches 0. On a real exit, the unread total is
         * handed to offline push.
         */
        override fun onActivityStopped(activity: Activity) {
            // 防止横竖屏切换会发生
            changingConfigurations = activity.isChangingConfigurations
            if (--activityCount == 0 && !changingConfigurations) {
                //关闭前台在线接收方式，开启离线推送接收方式
                val total = ConversationManagerKit.getInstance().unreadTotal
                V2TIMManager.getOfflinePushManager().doBackground(total, BackgroundPushCallback())
                TUIKit.addIMEventListener(imListener)
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

        }

        override fun onActivityDestroyed(activity: Activity) {
        }

        //腾讯IM推送监听
        class ImMessageListener : IMEventListener() {
            override fun onNewMessage(msg: V2TIMMessage?) {
                if (msg != null) {
                    // A message is passed to MessageNotifier only when the first character of the
                    // IMSDK version parses to a number below 4; a null message is ignored.
                    if (TIMManager.getInstance().version.substring(0, 1).toInt() < 4) {
                        MessageNotifier.onNewMessage(msg)
                    }
                }
            }
        }

        /**
         * The results of the mode switches are not acted on, since both callbacks have empty
         * bodies.
         */
        class ForegroundPushCallback : V2TIMCallback {
            override fun onSuccess() {
            }

            override fun onError(code: Int, desc: String?) {
            }
        }

        class BackgroundPushCallback : V2TIMCallback {
            override fun onSuccess() {
            }

            override fun onError(code: Int, desc: String?) {
            }
        }


    }

    /**
     * updateBadge sets the launcher icon badge through the launcher's content provider. It returns
     * without effect for a null context or a non-Huawei brand, and it swallows any exception from
     * the provider call.
     */
    object HUAWEIHmsMessageService : HmsMessageService() {
        /**
         * 更新手机角标
         * @param context
         * @param badgeNumber 角标数目
         */
        fun updateBadge(context: Context?, badgeNumber: Int) {
            if (context == null) {
                return
            }
            //判断当前设备是否华为设备
            if (!IMFunc.isBrandHuawei()) {
                return
            }
            try {
                val bundle = Bundle()
                // Names this app's package and its MainActivity as the badge owner, with
                // badgeNumber as the count shown.
                bundle.putString("package", "com.solmezo.motion")
                bundle.putString("class", "com.solmezo.motion.ui.MainActivity")
                bundle.putInt("badgenumber", badgeNumber)
                context.contentResolver.call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, bundle)
            } catch (e: Exception) {
            }
        }

    }

}
