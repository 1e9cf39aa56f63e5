/*
 * Drives a device through a vendor-account login and then device authorization, and reports the
 * outcome to registered AuthorizationListeners. initAndLogin moves authState from AUTH_IDLE to
 * AUTH_PENDING. A coroutine then runs init to fetch account credentials and a sig, logs in with
 * that sig, and derives productId. Unless authorized is set, it fetches authReqInfo and authorizes
 * the device, and uploads the result before listeners get onSuccess. Any error or failure resets
 * authState to AUTH_IDLE so a later initAndLogin can retry, while reset also clears cached
 * credentials and logs out.
 */
package com.solmezo.motion.yunxiaowei

import app.base.core.session.AppSessionManager
import app.util.logInfo
import com.solmezo.motion.MyApplication
import com.solmezo.motion.entity.Resource
import com.solmezo.motion.mvvm.base.BaseModel
import com.solmezo.motion.mvvm.model.net.RetrofitClient
import com.solmezo.motion.util.device.DeviceManager
import com.tencent.ai.tvs.LoginProxy
import com.tencent.ai.tvs.core.device.TVSDeviceIdentity
import com.tencent.ai.tvs.tskm.TVSThirdPartyAuth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object YunXiaoWeiUtil {
    /**
     * Set in init right before registerApp and never cleared, so registration happens at most once
     * per process and logout only calls the proxy after it.
     */
    @Volatile
    private var appRegistered = false
    /**
     * Filled from the account info in init and put into the device identity together with
     * productId.
     */
    var dsn = ""
        private set
    /**
     * Rebuilt after each successful login from appKey and accessToken, and also read by
     * queryBoundCpAccount.
     */
    var productId = ""
    /**
     * Fetched in checkAuthorizedAndToAuthor and passed to authorizeDevice; it keeps its last value
     * if a successful response carries no data.
     */
    private var authReqInfo = ""
    /**
     * Runs the login flow; resetScope swaps it for a new MainScope while a login is pending,
     * because a cancelled scope cannot launch again.
     */
    private var scope = MainScope()

    /**
     * init skips its network calls while both appKey and sig are non-empty, so these fields act as
     * a credential cache until clearCredentials runs.
     */
    @Volatile
    private var appKey = ""

    @Volatile
    private var appSecret = ""

    @Volatile
    private var accessToken = ""

    @Volatile
    private var sig = ""
    /**
     * Success, error and failure notifications run on the main dispatcher, but onStarted is called
     * directly on the thread that called initAndLogin.
     */
    private val mAuthorizationListenerList by lazy { ArrayList<AuthorizationListener>() }
    /**
     * When true, checkAuthorizedAndToAuthor reports success straight after login without
     * authorizing again.
     */
    var authorized = false

    /**
     * Holds AUTH_IDLE, AUTH_PENDING or AUTH_SUCCESS, and initAndLogin checks it so only one flow
     * runs at a time.
     */
    @Volatile
    var authState = AUTH_IDLE

    const val AUTH_IDLE = -1
    private const val AUTH_PENDING = 1
    const val AUTH_SUCCESS = 2
    /**
     * Credentials are cleared first so the next init fetches them again, then the SDK session is
     * logged out, then any pending flow is cancelled.
     */
    fun reset() {
        clearCredentials()
        logout()
        resetScope()
    }

    private fun resetScope() {
        // Cancelling stops any in-flight steps of a pending login.
        if (isLoggingIn()) {
            scope.cancel()
            scope = MainScope()
        }
        // Also drops AUTH_SUCCESS back to idle, so the next initAndLogin runs the whole flow
        // again.
        authState = AUTH_IDLE
    }

    private fun clearCredentials() {
        sig = ""
        appKey = ""
        appSecret = ""
        accessToken = ""
    }

    /**
     * Calls onStatus on the result before the check, and returns true only for Resource.SUCCESS.
     */
    private fun <T> isResourceSuccess(apiResult: Resource<T>): Boolean {
        apiResult.onStatus()
        return apiResult.status == Resource.SUCCESS
    }



    interface AuthorizationListener {
        fun onSuccess()
        fun onError(code: Int)
        fun onFailed(msg: String)
        fun onStarted()

    }

    /**
     * 用户查询绑定的云小微的信息
     */
    fun queryBoundCpAccount(listener: BoundAccountListener) {
        // Uses the productId and dsn left by the last init and login; the account details and the
        // error code are not passed on to the listener.
        val thirdPartyAuth = TVSThirdPartyAuth(productId, dsn);
        thirdPartyAuth.getBoundCpAccount(object : TVSThirdPartyAuth.GetBoundCpAccountCallback {
            override fun onAccountFound(accountType: String, appId: String, openId: String) {
                listener.onAccountFound()
            }

            override fun onAccountNotFound() {
                listener.onAccountNotFound()
            }

            override fun onError(i: Int) {
                listener.onError()
            }
        })

    }

    interface BoundAccountListener {
        fun onAccountFound()
        fun onAccountNotFound()
        fun onError()
    }

    private fun dispatchAuthorError(code: Int) {
        // When this is called from a login coroutine, resetScope cancels that coroutine's scope,
        // so the notification is launched on the fresh scope and still runs.
        resetScope()
        scope.launch(Dispatchers.Main) {
            mAuthorizationListenerList.forEach {
                it.onError(code)
            }
        }

    }

    fun dispatchAuthorFailed(msg: String) {
        // Same order as dispatchAuthorError: reset first, then launch on the new scope so
        // listeners are still reached.
        resetScope()
        scope.launch(Dispatchers.Main) {
            mAuthorizationListenerList.forEach {
                it.onFailed(msg)
            }
        }

    }

    private fun notifyListenersStart() {
        mAuthorizationListenerList.forEach {
            it.onStarted()
        }
    }

    private fun dispatchAuthorSuccess() {
        // Unlike the error paths it keeps the scope, and it sets AUTH_SUCCESS before listeners
        // run, so they observe the final state.
        authState = AUTH_SUCCESS
        scope.launch(Dispatchers.Main) {
            mAuthorizationListenerList.forEach {
                it.onSuccess()
            }
        }

    }

    private fun createDeviceIdentity(): TVSDeviceIdentity {
        return TVSDeviceIdentity().also {
            it.productID = productId
            it.dsn = dsn
        }
    }

    fun initAndLogin(currentMac: String) {
        // Repeated calls while authorized or pending return at once; login and authorization
        // errors arrive later through the SDK callbacks, not through this catch.
        if (isAuthorizedState()) {
            return
        }
        if (authState == AUTH_PENDING) {
            return
        }
        authState = AUTH_PENDING
        notifyListenersStart()
        scope.launch {
            try {
                init()
                relogin(currentMac)
            } catch (e: Exception) {
                dispatchAuthorFailed(e.message ?: "")
            }

        }
    }

    private fun refreshDeviceInfo(currentMac: String) {
        updateProductId()
        logInfo("dsn======================${dsn}", "YunXiaoWeiUtil")
        logInfo("productId================$productId", "YunXiaoWeiUtil")
    }

    private fun updateProductId() {
        // For example, appKey "abc" and accessToken "xyz" give productId "abc:xyz".
        productId = "${appKey}:$accessToken"
    }

    private fun isAuthorizedState(): Boolean {
        return authState == AUTH_SUCCESS
    }

    private fun isLoggingIn() = authState == AUTH_PENDING

    /**
     * 退出云小微
     */
    private fun logout() {
        if (appRegistered) {
            LoginProxy.getInstance().logout()
            logInfo("退出云小微登录", "YunXiaoWeiUtil")
        }
    }

    /**
     * 重新登录云小微
     */
    private fun relogin(currentMac: String) {
        // Logs out first so the vendor login always starts a new session, even after an earlier
        // successful login.
        LoginProxy.getInstance().logout()
        login(currentMac)
    }

    /**
     * 登录云小微
     */
    private fun login(currentMac: String) {
        logInfo("开始登录", "YunXiaoWeiUtil")
        // Uses the sig fetched by init; success continues into authorization, and an error ends
        // the flow through dispatchAuthorError.
        LoginProxy.getInstance().loginWithVendorAccount(sig, object : LoginProxy.VendorLoginCallback {
            override fun onError(i: Int) {
                logInfo("登录失败", "YunXiaoWeiUtil")

                dispatchAuthorError(i)
            }

            override fun onSuccess() {
                logInfo("登录成功", "YunXiaoWeiUtil")
                AppSessionManager.getInstance().markLoggedIn()
                refreshDeviceInfo(currentMac)
                checkAuthorizedAndToAuthor()
            }
        })
    }

    fun removeAuthorizationListener(authorizationListener: AuthorizationListener) {
        mAuthorizationListenerList.remove(authorizationListener)
    }

    fun addAuthorizationListener(authorizationListener: AuthorizationListener) {
        mAuthorizationListenerList.add(authorizationListener)
    }

    private fun authorizeDevice() {

        LoginProxy.getInstance().authorizeDevice(createDeviceIdentity(), authReqInfo, object : LoginProxy.DeviceAuthorizationCallback {
            override fun onError(code: Int) {
                logInfo("授权失败，code=================$code", "YunXiaoWeiUtil")
                dispatchAuthorError(code)
            }

            override fun onSuccess(clientId: String, authRespInfo: String) {
                // Moves from the SDK callback into the scope; the upload itself runs on IO.
                scope.launch {
                    try {
                        return@launch withContext(Dispatchers.IO) {
                            logInfo("授权成功", "YunXiaoWeiUtil")
                            val map = HashMap<String, Any>();

                            map["clientId"] = clientId
                            map["authRespInfo"] = authRespInfo;
                            logInfo("clientId=====================${clientId}", "YunXiaoWeiUtil")
                            logInfo("authRespInfo=====================${authRespInfo}", "YunXiaoWeiUtil")
                            val result = RetrofitClient.getInstance().gsonApiService
                                    .updateLinkRecord(BaseModel.getLazyModel().toRequestBody(map))
                            // A rejected upload throws, so the catch below reports onFailed
                            // instead of success.
                            if (!isResourceSuccess(result)) {
                                logInfo("上传失败", "YunXiaoWeiUtil")
                                throw RuntimeException(result.message)
                            } else {
                                logInfo("上传成功", "YunXiaoWeiUtil")
                                // Sent only after the backend accepts the record, and before
                                // listeners are told of success.
                                DeviceManager.getInstance().sendRaw("02", "05", "0A");
                                dispatchAuthorSuccess()

                            }
                        }
                    } catch (e: Exception) {
                        dispatchAuthorFailed(e.message ?: "")
                    }
                }


            }
        })
    }

    /**
     * Reached only from a successful login callback.
     */
    private fun checkAuthorizedAndToAuthor() {
        //已经授权过，就不再进行授权
        if (authorized) {
            dispatchAuthorSuccess()
            return
        }
        //未授权过，就进行再次授权
        logInfo("开始授权", "YunXiaoWeiUtil")
        scope.launch {
            try {
                withContext(Dispatchers.IO){
                    val result = RetrofitClient.getInstance().gsonApiService
                            .getAuthorizedInfo(BaseModel.getLazyModel().toRequestBody())
                    if (isResourceSuccess(result)) {
                        // A successful status with null data leaves the previous authReqInfo in
                        // place.
                        if (result.status == Resource.SUCCESS && result.data != null) {
                            authReqInfo = result.data!!.authReqInfo
                        }
                    } else {
                        throw RuntimeException(result.message)
                    }
                }
                logInfo("requestInfo=====${authReqInfo}", "YunXiaoWeiUtil")
                // Runs after the IO block returns, back on the scope's main dispatcher.
                authorizeDevice()
            } catch (e: Exception) {
                dispatchAuthorFailed(e.message ?: "")
            }

        }
    }

    /**
     * Each unsuccessful response throws, and a null data field throws on the !! access;
     * initAndLogin turns either into onFailed. Credentials stored before a sig failure stay set,
     * but sig stays empty, so the next call fetches everything again.
     */
    private suspend fun init() {
        withContext(Dispatchers.IO) {
            if (appKey.isNotEmpty() && sig.isNotEmpty()) {
                return@withContext
            }
            logInfo("初始化信息", "YunXiaoWeiUtil")
            // The SDK logout, registration and session setup are run on the main dispatcher.
            withContext(Dispatchers.Main) {
                logout()
            }
            val response = RetrofitClient.defaultApiService
                    .getAccountInfo()
            //--start to get account API-Key and app secret
            val accountEntityResource = response
            if (!isResourceSuccess(accountEntityResource)) {
                throw RuntimeException(accountEntityResource.message)
            }
            appKey = accountEntityResource.data!!.appKey
            appSecret = accountEntityResource.data!!.appSecret
            accessToken = accountEntityResource.data!!.accessToken
            dsn = accountEntityResource.data!!.dsn
            logInfo("appkey===============${appKey}", "YunXiaoWeiUtil")
            logInfo("appSecret=============***", "YunXiaoWeiUtil")
            logInfo("accessToken==========***", "YunXiaoWeiUtil")
            logInfo("dsn==========${accountEntityResource.data!!.dsn}", "YunXiaoWeiUtil")

            withContext(Dispatchers.Main) {
                // Guarded by appRegistered, so registerApp and session setup happen once, even
                // across reset.
                if (!appRegistered) {
                    appRegistered = true;
                    LoginProxy.getInstance().registerApp(
                            MyApplication.instance,
                            appKey);
                    AppSessionManager.getInstance().setup(MyApplication.instance)

                }
            }


            //--start to get sig
            val map = HashMap<String, Any>()
            map["appkey"] = appKey
            map["appsecret"] = appSecret
            // Sends appKey and appSecret under the keys "appkey" and "appsecret" to obtain the sig
            // used by login.
            val responseSig = RetrofitClient.defaultApiService.getSig(
                    BaseModel.getLazyModel()
                            .toRequestBody(map))
            val responseSigResource = responseSig

            if (!isResourceSuccess(responseSigResource)) {
                throw RuntimeException(responseSigResource.message)
            }
            sig = responseSigResource.data!!.sig
            logInfo("sig======================***", "YunXiaoWeiUtil")
        }
    }


}
