/*
 * Keeps the Tencent IM session logged in and the IM profile in sync with locally stored user data.
 * checkLoginStatus reads the SDK login state; when logged out, it fetches a signature from the
 * server and hands it to loginTIM as the password. loginTIM starts offline-push token registration
 * on an IO coroutine and calls TUIKit.login. On success, LoginCallback enables offline push with a
 * bundled sound, pushes the stored profile through updateSelfUserInfo, then runs the caller's
 * callback. LoginEventListener, registered by addIMListener, shows a toast and runs its callback
 * when the session is forced offline or the signature expires.
 */
package com.solmezo.motion.newv.tool

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import app.base.BaseJsonCallback
import app.media.RequestClient
import app.util.ApiUrls
import app.util.LogUtils
import app.util.OfflinePushManager
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ToastUtils
import com.solmezo.motion.R
import com.solmezo.motion.entity.TuiKitSignEntity
import com.solmezo.motion.ui.home.GenderStatusEnum
import com.tencent.imsdk.TIMManager
import com.tencent.imsdk.TIMOfflinePushSettings
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tim.uikit.TUIKit
import com.tencent.qcloud.tim.uikit.base.IMEventListener
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.SPUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object TIMStatusSetTool {

    /** 登录 IM  */
    private fun loginTIM(context: Context, password: String, callback: (() -> Unit)?) {
        // Returns without logging in, and without ever invoking callback, when StringUtils.isEmpty accepts either
        // the stored id or the password.
        val userId = SPUtils.getInstance("sp_base_info").getString("sp_key_id")
        if (StringUtils.isEmpty(userId)) return
        if (StringUtils.isEmpty(password)) return
        // Token registration runs in a fresh MainScope on Dispatchers.IO and is not awaited, so
        // TUIKit.login below can start before it finishes.
        MainScope().launch(Dispatchers.IO) {
            OfflinePushManager.getInstance().registerOfflinePushToken(context)
        }
        TUIKit.login(userId, password, LoginCallback(context, callback))
    }

    /** 检查登录状态  */
    fun checkLoginStatus(lifecycleOwner: LifecycleOwner, content: Context) {
        // Only the LOGOUT and LOGINED states are handled; any other status value makes this method
        // do nothing.
        if (V2TIMManager.V2TIM_STATUS_LOGOUT == V2TIMManager.getInstance().loginStatus) {
            LogUtils.logError("TUIKit loginStatus V2TIM_STATUS_LOGOUT!!")
            // The request is issued with lifecycleOwner, and the sign field of the parsed response
            // becomes the password passed to loginTIM.
            RequestClient.getWithLifecycle(lifecycleOwner, ApiUrls.getTuiKitSignUrl(),
                    object : BaseJsonCallback<TuiKitSignEntity>() {
                        override fun onDataParsed(entity: TuiKitSignEntity) {
                            val sign = entity.data.sign
                            // These two bus events fire only from LoginCallback.onSuccess, because
                            // onError never invokes the callback.
                            loginTIM(content, sign) {
                                BusUtils.post("event_message_number")
                                BusUtils.post("bus_refresh_im_conversion")
                            }
                        }
                    })
        } else if (V2TIMManager.getInstance().loginStatus == V2TIMManager.V2TIM_STATUS_LOGINED) {
            LogUtils.logError("TUIKit loginStatus V2TIM_STATUS_LOGINED!!")
            // When already logged in, only the message-count event is posted, not the conversation
            // refresh.
            BusUtils.post("event_message_number")
        }
    }

    /**
     * 添加 IM 监听
     * */
    fun addIMListener(content: Context, callback: (() -> Unit)?) {
        // The callback takes no arguments and is run by both onForceOffline and onUserSigExpired.
        TUIKit.addIMEventListener(LoginEventListener(content, callback))
    }

    fun updateSelfUserInfo(callback: (() -> Unit)? = null) {
        // When not logged in, nothing is requested and callback is never invoked.
        if (V2TIMManager.getInstance().loginStatus == V2TIMManager.V2TIM_STATUS_LOGINED) {
            // Requests a one-element list holding only the logged-in user's id, so the loop in
            // UserInfoCallback normally sees just the current user.
            V2TIMManager.getInstance().getUsersInfo(
                listOf(
                    V2TIMManager.getInstance().loginUser
                ),
                UserInfoCallback(callback)
            )
        }
    }

    class LoginEventListener(private val content: Context, private val callback: (() -> Unit)?) :
        IMEventListener() {
        /**
         * onForceOffline and onUserSigExpired behave the same way: log, show the logged-out toast,
         * then run the optional callback.
         */
        override fun onForceOffline() {
            super.onForceOffline()
            LogUtils.logError("TUIKit login onForceOffline!!")
            ToastUtils.showShort(
                content.resources.getString(R.string.common_im_has_logged_out)
            )
            callback?.invoke()
        }

        override fun onUserSigExpired() {
            super.onUserSigExpired()
            LogUtils.logError("TUIKit login onUserSigExpired!!")
            ToastUtils.showShort(
                content.resources.getString(R.string.common_im_has_logged_out)
            )
            callback?.invoke()
        }
    }

    class UserInfoCallback(private val callback: (() -> Unit)?) :
        V2TIMValueCallback<List<V2TIMUserFullInfo>?> {
        override fun onSuccess(v2TIMUserFullInfos: List<V2TIMUserFullInfo>?) {
            // A null list still reaches callback. The returned objects are filled from stored
            // values and sent back with setSelfInfo, without waiting for the result.
            if (null != v2TIMUserFullInfos)
                for (info in v2TIMUserFullInfos) {
                    info.faceUrl = SPUtils.getInstance("sp_base_info").getString("sp_key_image")
                    info.nickname = SPUtils.getInstance("sp_base_info").getString("sp_key_name")
                    // A stored "sp_key_sex" equal to GENDER_STATUS_BOY.code as a string maps to
                    // gender 1; any other value, including a missing one, maps to 2.
                    if (SPUtils.getInstance("sp_base_info")
                            .getString("sp_key_sex") == GenderStatusEnum.GENDER_STATUS_BOY.code.toString()
                    ) {
                        info.gender = 1
                    } else {
                        info.gender = 2
                    }
                    // The result of setSelfInfo is not reported to callback; a failure is only
                    // logged.
                    V2TIMManager.getInstance().setSelfInfo(info, object : V2TIMCallback {
                        override fun onSuccess() {}

                        override fun onError(code: Int, desc: String?) {
                            LogUtils.logError("TUIKit setSelfInfo onError!!")
                        }
                    })
                }
            callback?.invoke()
        }

        /**
         * The error path also runs callback, so the caller continues whether or not the lookup
         * succeeded.
         */
        override fun onError(code: Int, desc: String?) {
            callback?.invoke()
        }
    }


    class LoginCallback(private val context: Context, private val callback: (() -> Unit)?) :
        IUIKitCallBack {
        override fun onSuccess(data: Any?) {
            LogUtils.logError("TUIKit login onSuccess!!")
            // Offline push is configured through the older TIMManager API, not V2TIMManager.
            val settings = TIMOfflinePushSettings()
            settings.isEnabled = true
            // Builds an android.resource URI from the package name and the numeric id of
            // R.raw.im_message_sound, used as the one-to-one message sound.
            val uri =
                Uri.parse(
                    ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                            context.packageName + "/" + R.raw.im_message_sound
                )
            settings.c2cMsgRemindSound = uri
            TIMManager.getInstance().setOfflinePushSettings(settings)
            // Called without a callback, so the profile update is not awaited before callback
            // runs.
            updateSelfUserInfo()
            callback?.invoke()
        }

        override fun onError(module: String?, code: Int, desc: String?) {
            // A failed login is only logged; the callback is dropped, so callers such as
            // checkLoginStatus post no events.
            LogUtils.logError("TUIKit login onError!!")
        }
    }
}
