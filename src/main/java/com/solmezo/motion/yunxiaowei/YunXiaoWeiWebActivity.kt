/*
 * Hosts a TVS web view that opens one of several preset control pages, picked by the "load_type"
 * intent extra, and turns play requests from the page into device control calls. initView makes
 * this activity the controller's UI and business listener and registers it for authorization
 * results, then calls loadByType. For the music page, the page loads only after the bound-account
 * query finds an account. Play actions in the page's proxy data become a PlayWithSemantic call
 * while a loading dialog is shown. That dialog is shown by onStarted and playSemantic, and
 * dismissed by authorization results and control results.
 */
package com.solmezo.motion.yunxiaowei

import android.content.DialogInterface
import android.content.Intent
import android.util.ArrayMap
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import app.model.MusicData
import app.util.setOnDebouncedClickListener
import com.solmezo.motion.R
import com.solmezo.motion.mvvm.base.BaseAbstractActivity
import com.solmezo.motion.mvvm.customView.MarqueeTextView
import com.solmezo.motion.mvvm.customView.TitleBar
import com.solmezo.motion.util.device.DeviceManager
import com.google.gson.Gson
import com.tencent.ai.tvs.core.common.TVSCallback1
import com.tencent.ai.tvs.core.common.TVSDevice
import com.tencent.ai.tvs.env.ELoginPlatform
import com.tencent.ai.tvs.tskm.TVSDeviceControl
import com.tencent.ai.tvs.web.TVSWebController
import com.tencent.ai.tvs.web.TVSWebView
import org.json.JSONObject

class YunXiaoWeiWebActivity : BaseAbstractActivity(), TVSWebController.UIEventListener,
    TVSWebController.BusinessEventListener, YunXiaoWeiUtil.AuthorizationListener {

    companion object

    private lateinit var controller: TVSWebController
    private val logTag = "YunXiaoWeiLog"
    private val musicControlPath = "/v2m/musicControl"
    private val fmControlPath = "/v2m/fmControl"
    private val childControlPath = "/v2m/childControl"
    private val generalControlPath = "/v2m/generalControl"
    /**
     * Defaults to 1, the music page, when the extra is absent; a value outside 1 to 4 makes
     * loadByType load nothing.
     */
    private val loadType by lazy { intent.getIntExtra("load_type", 1) }
    private val playMusicAction = "playMusic"
    private val playAllMusicAction = "playAllMusic"
    private val gson: Gson by lazy { Gson() }
    /**
     * Reused for every request and cleared before each fill, so the JSON body holds only one key,
     * e.g. {"semantic":"<value from MusicData>"}.
     */
    private val semanticMap: ArrayMap<String, String> by lazy { ArrayMap(1) }

    override fun getLayoutId(): Int {
        return R.layout.activity_web
    }

    /**
     * Returns without showing the dialog when the proxy data has no "data" object to parse.
     */
    private fun playSemantic(proxyData: JSONObject) {
        val musicData = parseMusicData(proxyData) ?: return
        val control = TVSDeviceControl(YunXiaoWeiUtil.productId, YunXiaoWeiUtil.dsn)
        semanticMap.clear()
        semanticMap["semantic"] = musicData.semantic
        loadingDialog.show(supportFragmentManager)
        // Both callbacks dismiss the dialog, because initView makes it non-cancelable and the user
        // could not close it otherwise.
        control.controlDevice("AudioPlayer", "PlayWithSemantic", gson.toJson(semanticMap), object : TVSCallback1<String> {
            override fun onSuccess(result: String) {
                loadingDialog.dismiss()
            }

            override fun onError(errorCode: Int) {
                loadingDialog.dismiss()
            }

        })
    }

    /**
     * An authorization failure or error only clears the dialog and does not reload the page.
     */
    override fun onFailed(msg: String) {
        loadingDialog.dismiss()
    }

    override fun onError(code: Int) {
        loadingDialog.dismiss()
    }

    override fun initView() {
        // The !! throws if the web view has no controller, before any listener is set.
        controller = findViewById<TVSWebView>(R.id.tvs_web_view).controller!!
        controller.setDeviceInfo(TVSDevice().apply {
            productID = YunXiaoWeiUtil.productId
            dsn = YunXiaoWeiUtil.dsn
        })
        controller.setUIEventListener(this)
        controller.setBusinessEventListener(this)
        controller.setLoadCacheOnDisconnected(true)
        // Because the user cannot cancel the dialog, every path that shows it must also dismiss
        // it.
        loadingDialog.isCancelable = false
        // Registered here and removed in onDestroy, so authorization callbacks only reach a live
        // activity.
        YunXiaoWeiUtil.addAuthorizationListener(this)
        findViewById<AppCompatImageButton>(R.id.title_back).setOnDebouncedClickListener {
            // Steps back through web history first and closes the screen only when there is no
            // page to return to; onBackPressed does the same.
            if (!controller.goBack()) {
                finish()
            }
        }
        loadByType()
    }

    /**
     * After authorization succeeds, the page for the current type is loaded again.
     */
    override fun onSuccess() {
        loadByType()
        loadingDialog.dismiss()
    }

    override fun onBackPressed() {
        if (!controller.goBack()) {
            finish()
        }
    }

    override fun onDestroy() {
        YunXiaoWeiUtil.removeAuthorizationListener(this)
        // The listener is removed before the controller is destroyed, so no callback arrives while
        // the controller is shutting down.
        controller.onDestroy()
        super.onDestroy()
    }

    override fun onReceiveProxyData(proxyData: JSONObject?) {
        if (proxyData == null) {
            return
        }
        when (getAction(proxyData)) {
            playMusicAction, playAllMusicAction -> {
                playSemantic(proxyData)
            }
        }
    }

    private fun loadByType() {
        // 2 is the child page, 3 is FM, 4 is general control and 1 is music. Only music checks for
        // a bound account first.
        when (loadType) {
            2 -> controller.loadPresetURLByPath(childControlPath)
            3 -> controller.loadPresetURLByPath(fmControlPath)
            4 -> controller.loadPresetURLByPath(generalControlPath)
            1 -> { // 音乐
                findViewById<MarqueeTextView>(R.id.tv_music_tip).visibility = View.VISIBLE
                YunXiaoWeiUtil.queryBoundCpAccount(object : YunXiaoWeiUtil.BoundAccountListener {

                    override fun onAccountFound() {
                        controller.loadPresetURLByPath(musicControlPath)
                    }

                    override fun onAccountNotFound() {
                        // Without a connected device session, no account is found and nothing
                        // further is done.
                        if (!DeviceManager.session.isConnected) {
                            return
                        }
                        DeviceManager.session.sendRaw("02", "05", "0B")
                    }

                    override fun onError() {
                        // If the query fails, YunXiaoWeiService is started and the music page is
                        // not loaded.
                        startService(Intent(this@YunXiaoWeiWebActivity, YunXiaoWeiService::class.java))
                    }
                })
            }
        }
    }

    /**
     * Returns null when there is no "data" key; otherwise returns whatever MusicData.parse returns
     * for that object.
     */
    private fun parseMusicData(proxyData: JSONObject): MusicData? {
        if (!proxyData.has("data")) {
            return null
        }
        val jsonObject = proxyData.getJSONObject("data")
        val musicData = MusicData()
        return musicData.parse(jsonObject)
    }

    /**
     * A missing "action" key gives "other", which matches no case in onReceiveProxyData, so the
     * data is ignored.
     */
    private fun getAction(proxyData: JSONObject): String {
        if (!proxyData.has("action")) {
            return "other"
        }
        return proxyData.getString("action")
    }

    /**
     * Returning false leaves every URL for the web view to load itself.
     */
    override fun shouldOverrideUrlLoading(url: String): Boolean {
        return false
    }

    override fun onLoadStarted(url: String) {
    }

    override fun onLoadProgress(progress: Int) {
    }

    override fun onLoadError() {
    }

    override fun onLoadFinished(url: String) {
    }

    /**
     * Shows the page's own title in the title bar.
     */
    override fun onReceiveTitle(title: String) {
        findViewById<TitleBar>(R.id.title_bar).setTitle(title)
    }

    /**
     * The page can ask to close, and that ends the whole activity.
     */
    override fun requireCloseWebView() {
        finish()
    }

    override fun onStarted() {
        loadingDialog.show(supportFragmentManager)
    }

    override fun onPickFile(fileChooser: Intent) {
    }

    override fun onLoginResult(platform: ELoginPlatform, result: Int) {
    }

    override fun showDialog(
        title: String,
        message: String,
        positiveText: String?,
        positiveOnClickListener: DialogInterface.OnClickListener?,
        negativeText: String?,
        negativeOnClickListener: DialogInterface.OnClickListener?
    ): Boolean {
        return false
    }

    override fun requireUISettings(settings: String) {
    }

    override fun onTokenRefreshResult(platform: ELoginPlatform, result: Int) {
    }
}
