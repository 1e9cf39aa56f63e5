package com.tencent.ai.tvs;

import SmartService.KeyValue;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.tencent.ai.tvs.auth.internal.AuthApi;
import com.tencent.ai.tvs.auth.internal.VendorAuthJsHandle;
import com.tencent.ai.tvs.base.log.DMLog;
import com.tencent.ai.tvs.base.log.DebugHandler;
import com.tencent.ai.tvs.base.report.DmSdkInternalBuglyHelper;
import com.tencent.ai.tvs.base.report.LogReport;
import com.tencent.ai.tvs.base.report.NewReportManager;
import com.tencent.ai.tvs.base.util.NetworkDiagnosis;
import com.tencent.ai.tvs.base.util.Validator;
import com.tencent.ai.tvs.core.account.AccountInfoManager;
import com.tencent.ai.tvs.core.account.AuthDelegate;
import com.tencent.ai.tvs.core.account.DefaultAuthDelegate;
import com.tencent.ai.tvs.core.account.IQQSdkProxy;
import com.tencent.ai.tvs.core.account.IWxSdkProxy;
import com.tencent.ai.tvs.core.account.QQLoginInfo;
import com.tencent.ai.tvs.core.account.SafeAuthDelegate;
import com.tencent.ai.tvs.core.account.TVSAccountInfo;
import com.tencent.ai.tvs.core.account.TVSAccountProfile;
import com.tencent.ai.tvs.core.account.NorbeLiaDelegate;
import com.tencent.ai.tvs.core.account.TVSUserInfo;
import com.tencent.ai.tvs.core.account.UserInfoManager;
import com.tencent.ai.tvs.core.account.api.AccountApi;
import com.tencent.ai.tvs.core.account.api.AccountApiImpl;
import com.tencent.ai.tvs.core.account.impl.AccountInfoImpl;
import com.tencent.ai.tvs.core.account.impl.DeviceProtocol;
import com.tencent.ai.tvs.core.binding.api.BindingApi;
import com.tencent.ai.tvs.core.binding.api.BindingApiImpl;
import com.tencent.ai.tvs.core.common.AccountResult;
import com.tencent.ai.tvs.core.common.TVSCallback;
import com.tencent.ai.tvs.core.common.TVSCallback1;
import com.tencent.ai.tvs.core.common.TVSDevice;
import com.tencent.ai.tvs.core.common.TVSDeviceBindType;
import com.tencent.ai.tvs.core.device.TVSDeviceIdentity;
import com.tencent.ai.tvs.device.internal.DeviceAuthApi;
import com.tencent.ai.tvs.env.ELoginEnv;
import com.tencent.ai.tvs.env.ELoginPlatform;
import com.tencent.ai.tvs.env.EnvManager;
import com.tencent.ai.tvs.web.TVSWeb;
import com.tencent.ai.tvs.web.dmsdk.DmSdkProvider;
import com.tencent.ai.tvs.web.dmsdk.ICore;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Main entry for DM Core SDK.
 *
 * <p>Not thread-safe.</p>
 */
public class LoginProxy {
    private static final String TAG = "LoginProxy";

    private Context context;
    private EnvManager envManager;

    private AuthDelegate authDelegate;

    private IWxSdkProxy wxSdkProxy;
    private IQQSdkProxy qqSdkProxy;
    private AccountInfoImpl accountInfo;
    private DeviceProtocol userInfo;
    private boolean logoutBeforeRelogin = true;
    private boolean logReportPending = false;
    private TVSCallback pendingCallback;

    private AccountApi accountApi;
    private BindingApi bindingApi;
    private AuthApi authApi;
    private boolean appRegistered;
    private DeviceAuthApi deviceApi;

    // ===============================================================================================================
    // LoginProxy singleton
    // ===============================================================================================================

    private LoginProxy() { }

    /**
     * The instance is created when this holder class is first initialized, which happens once, on
     * the first get(). Every caller then shares that one instance.
     */
    public static class InstanceHolder {
        @SuppressLint("StaticFieldLeak")
        private static LoginProxy INSTANCE = new LoginProxy();

        public static LoginProxy get() {
            return INSTANCE;
        }
    }

    public static LoginProxy getInstance() {
        return InstanceHolder.get();
    }

    /**
     * This builds an instance outside the singleton. It starts unregistered, with every field
     * unset.
     */
    @VisibleForTesting
    private static LoginProxy newInstanceForTesting() {
        return new LoginProxy();
    }

    // ===============================================================================================================
    // Public APIs
    // ===============================================================================================================

    /**
     * Sets the debug handler to handle DM Core SDK logging.
     */
    @SuppressWarnings("WeakerAccess")
    public static void setDebugHandler(@Nullable DebugHandler handler) {
        DMLog.i(TAG, "setDebugHandler");
        DMLog.setDebugHandler(handler);
    }

    /**
     * Gets the SDK version.
     *
     * @return The SDK version, e.g. "1.0.0_20190102".
     */
    public String getSDKVersion() {
        // The version string is fixed. It is also passed to crash-report setup during registerApp.
        return "3.0.0_20200325";
    }

    /**
     * Registers the app with the given WeChat and QQ app IDs.
     * @see #registerApp(Context, String, String, AuthDelegate)
     * @param context       context in the application
     * @param authDelegate  used for device binding
     */
    @Deprecated
    public void registerApp(Context context, String wxAppId, String qqOpenAppId, AuthDelegate authDelegate) {
        // The deprecated overloads register without an app key.
        registerApp(context, null, wxAppId, qqOpenAppId, authDelegate);
    }

    /**
     * Registers the app with the given WeChat and QQ app IDs.
     * @see #registerApp(Context, String, String, AuthDelegate)
     * @param context       context in the application
     */
    @Deprecated
    public void registerApp(Context context, String wxAppId, String qqOpenAppId) {
        registerApp(context, null, wxAppId, qqOpenAppId, new NorbeLiaDelegate());
    }

    /**
     * Initializes the SDK.
     *
     * <p>Note: Invoking this method multiple times will result in errors.</p>
     *
     * @param context       context in the application
     * @param appKey        application key
     */
    public void registerApp(Context context, String appKey) {
        // This overload registers neither WeChat nor QQ, because both IDs are null.
        registerApp(context, appKey, null, null, new DefaultAuthDelegate());
    }

    /**
     * Sets the WeChat and QQ SDK proxies to the SDK. This is required by third-party login.
     *
     * @param wxSdkProxy    the {@link IWxSdkProxy} implementation
     * @param qqSdkProxy    the {@link IQQSdkProxy} implementation
     */
    public void registerSdkProxy(IWxSdkProxy wxSdkProxy, IQQSdkProxy qqSdkProxy) {
        this.wxSdkProxy = wxSdkProxy;
        this.qqSdkProxy = qqSdkProxy;
    }

    /**
     * Performs third-party login.
     *
     * @param platform      the platform used to authorize the login, can be {@link ELoginPlatform#WX} and
     *                      {@link ELoginPlatform#QQOpen} only
     * @param activityForQQ the activity context required by QQ, can be null for WeChat login, but it MUST be set
     *                      for QQ login
     * @param callback      the callback to be invoked when authorization succeeds and fails.
     */
    @Deprecated
    public void tvsLogin(ELoginPlatform platform, Activity activityForQQ, @NonNull TVSCallback callback) {
        DMLog.i(TAG, "tvsLogin: platform = [" +
                platform + "], activityForQQ = [" + activityForQQ + "], callback = [" + callback + "]");
        Validator.mustNotBeNull(callback, "callback must not be null");
        // QQ login needs an activity, so a missing one is rejected up front with -233006 instead
        // of being handed to the QQ SDK.
        if (platform == null
                || (platform == ELoginPlatform.QQOpen && activityForQQ == null)) {
            DMLog.e(TAG, "tvsLogin: code = [-233006]");
            callback.onError(-233006);
            return;
        }
        // The callback is stored before the request so the asynchronous SDK result can reach it
        // through onLoginSuccess or onLoginError. A newer call replaces a callback that is still
        // waiting, and the replaced one is never called.
        pendingCallback = callback;
        if (ELoginPlatform.WX == platform) {
            requestWxLogin();
        } else if (ELoginPlatform.QQOpen == platform) {
            requestQQOpenLogin(activityForQQ);
        } else {
            DMLog.e(TAG, "tvsLogin: code = [-233006]: Invalid platform [" + platform + "]");
            callback.onError(-233006);
        }
    }

    /**
     * Performs a one-time credential exchange. Note that this is a deprecated API.
     *
     * @param platform      the platform used to authorize the login
     * @param loginResp     the login info returned by the third-party login
     * @param callback      the callback to be invoked when authorization succeeds and fails
     */
    @Deprecated
    public void norbeLia(ELoginPlatform platform, String loginResp,
                        @NonNull final TVSCallback1<String> callback) {
        DMLog.i(TAG, "norbeLia: platform = ["
                + platform + "], acctRet = [[MASKED]], callback = [" + callback + "]");
        Validator.mustNotBeNull(callback, "callback must not be null");
        // Neither platform nor loginResp is checked here; both go to accountApi as given.
        accountApi.authByPlatform(platform, loginResp, callback);
    }

    /**
     * Checks whether a token is currently available.
     *
     * @return true if a token is already available
     */
    public boolean isTokenExist() {
        DMLog.i(TAG, "isTokenExist");
        // Token presence is inferred only from a stored platform type, so a token of any platform
        // counts. Before registerApp, accountInfo is null and this throws NullPointerException.
        return accountInfo.getPlatformType() != null;
    }

    /**
     * Checks whether a token of the given platform is currently available.
     *
     * @param platform the platform used to authorize the login
     * @return true if a token is already available
     */
    public boolean isTokenExist(ELoginPlatform platform) {
        DMLog.i(TAG, "isTokenExist: platform = [" + platform + "]");
        return platform != null && accountInfo.getPlatformType() == platform;
    }

    /**
     * Verifies the current token.
     *
     * @param callback      the callback to be notified with the result
     */
    @Deprecated
    public void tvsTokenVerify(@NonNull TVSCallback callback) {
        DMLog.i(TAG, "tvsTokenVerify: callback = [" + callback + "]");
        Validator.mustNotBeNull(callback, "callback must not be null");
        if (!isThirdPartyTokenExist()) {
            callback.onError(-233004);
            return;
        }
        if (isTokenExist(ELoginPlatform.WX)) {
            manageWxRefresh(callback);
        } else if (isTokenExist(ELoginPlatform.QQOpen)) {
            manageQQOpenRefresh(callback);
        } else {
            callback.onError(-233004);
        }
    }

    /**
     * Verifies the current token.
     *
     * @param callback      the callback to be notified with the result
     */
    public void verifyToken(@NonNull final VerifyTokenCallback callback) {
        // The checks run in order. No token gives -233004 (login required), and a WeChat or QQ
        // token gives -233013 (legacy account not supported). Only a Vendor token reaches the
        // server. The other vendor-account calls below use the same two checks in the same order.
        DMLog.i(TAG, "verifyToken");
        Validator.mustNotBeNull(callback, "callback must not be null");
        if (!isTokenExist()) {
            DMLog.e(TAG, "verifyToken: code = ErrCode.ERR_LOGIN_REQUIRED");
            callback.onError(-233004);
            return;
        }
        if (!isVendorTokenExist()) {
            DMLog.e(TAG, "verifyToken: code = ErrCode.ERR_LEGACY_ACCOUNT_NOT_SUPPORTED");
            callback.onError(-233013);
            return;
        }
        authApi.verifyAcctToken(accountInfo.getOpenID(), accountInfo.getAccessToken(), new TVSCallback() {
            @Override
            public void onSuccess() {
                DMLog.i(TAG, "verifyToken: Successful");
                callback.onSuccess();
            }

            @Override
            public void onError(int errCode) {
                DMLog.e(TAG, "verifyToken: code = [" + errCode + "]");
                callback.onError(errCode);
            }
        });
    }

    /**
     * Performs a verification with the QQ credential.
     *
     * @param openID        the open id of the QQ user
     * @param accessToken   the access token issued by QQ
     * @param callback      the callback to be notified with the result
     */
    @Deprecated
    public void tvsQQOpenVerify(String openID, String accessToken, @NonNull TVSCallback callback) {
        DMLog.i(TAG, "tvsQQOpenVerify: openID = [" + openID + "], accessToken = [[MASKED]], callback = ["
                + callback + "]");
        Validator.mustNotBeNull(callback, "callback must not be null");
        accountApi.verifyQQOpenToken(accountInfo.getAppID(ELoginPlatform.QQOpen), openID, accessToken, callback);
    }

    /**
     * Get the user information. This will always return the same instance.
     *
     * @return the user information
     */
    @Deprecated
    public UserInfoManager getUserInfoManager() {
        return userInfo;
    }

    /**
     * Get the account information. This will always return the same instance.
     *
     * @return the account information
     */
    public AccountInfoManager getAccountInfoManager() {
        return accountInfo;
    }

    /**
     * Logs out the current user.
     */
    public void logout() {
        DMLog.i(TAG, "logout");
        // WeChat is checked before QQ. With a Vendor token or no token at all, both stores are
        // cleared directly. The account state is logged after clearing.
        if (isTokenExist(ELoginPlatform.WX)) {
            clearWxLogin();
        } else if (isTokenExist(ELoginPlatform.QQOpen)) {
            logoutQQOpen(context);
        } else {
            accountInfo.clear();
            userInfo.clear();
        }
        DMLog.logAccountInfo(TAG, accountInfo.getAccountInfo()); // Log the account.
    }

    /**
     * Retrieves the token expire time.
     *
     * @return the token expire time if available, or -1 for error
     */
    public long getExpireTime() {
        // This is the only accessor here that tolerates a call before registerApp; it answers -1
        // instead of throwing.
        if (accountInfo == null) {
            return -1;
        }
        return accountInfo.getExpireTime();
    }

    /**
     * Determines if logout should be performed before login.
     *
     * @return true if logout should be performed before login, default to be true
     */
    @Deprecated
    public boolean isLogoutBeforeRelogin() {
        return logoutBeforeRelogin;
    }

    /**
     * Sets whether logout should be performed before login.
     *
     * @param logoutBeforeRelogin   true if logout should be performed before login
     */
    @Deprecated
    public void setLogoutBeforeRelogin(boolean logoutBeforeRelogin) {
        DMLog.i(TAG, "setLogoutBeforeRelogin: isLogoutAfterCancel = [" + logoutBeforeRelogin + "]");
        this.logoutBeforeRelogin = logoutBeforeRelogin;
    }

    /**
     * Sets the auth delegate for device auth.
     *
     * @param authDelegate the auth delegate
     */
    @Deprecated
    public void setAuthDelegate(AuthDelegate authDelegate) {
        DMLog.i(TAG, "setAuthDelegate: authDelegate = [" + authDelegate + "]");
        // The delegate is always wrapped, including a null one, so getAuthDelegate returns the
        // wrapper and never the object passed in. bindingApi keeps whatever delegate was current
        // during registerApp; calling this later does not change the delegate it uses.
        this.authDelegate = new SafeAuthDelegate(authDelegate);
    }

    /**
     * Gets the auth delegate for device auth.
     *
     * @return the auth delegate
     */
    @Deprecated
    public AuthDelegate getAuthDelegate() {
        return authDelegate;
    }

    /**
     * Binds a device with the current account.
     *
     * @param device    the device to be bound
     * @param callback  the callback to be notified with the result
     */
    @Deprecated
    public void bindPushDevice(TVSDevice device, @NonNull TVSCallback callback) {
        DMLog.i(TAG, "bindPushDevice: device = [" + device + "], callback = [" + callback + "]");
        Validator.mustNotBeNull(callback, "callback must not be null");
        // An invalid device fails with -233006 before any request. The unbind, pre-bind and
        // bound-account calls follow the same rule.
        if (!Validator.isDevice(device)) {
            callback.onError(-233006);
            return;
        }
        bindingApi.bindDevice(device, callback);
    }

    /**
     * Unbinds a device bound to the current account.
     *
     * @param device    the device to be unbound
     * @param callback  the callback to be notified with the result
     */
    @Deprecated
    public void unbindPushDevice(TVSDevice device, @NonNull TVSCallback callback) {
        DMLog.i(TAG, "unbindPushDevice: device = [" + device + "], callback = [" + callback + "]");
        Validator.mustNotBeNull(callback, "callback must not be null");
        if (!Validator.isDevice(device)) {
            callback.onError(-233006);
            return;
        }
        bindingApi.unbindDevice(device, callback);
    }

    /**
     * Pre-binds a screen device.
     *
     * @param device    the device to be pre-bound
     * @param isCancel  true to pre-unbind
     * @param callback  the callback to be notified with the result
     */
    @Deprecated
    public void preBindScreenDevice(TVSDevice device, boolean isCancel, @NonNull TVSCallback callback) {
        DMLog.i(TAG, "preBindScreenDevice: device = [" + device + "], cancel = [" + isCancel + "], callback = ["
                + callback + "]");
        Validator.mustNotBeNull(callback, "callback must not be null");
        if (!Validator.isDevice(device)) {
            callback.onError(-233006);
            return;
        }
        bindingApi.preBindScreenDevice(device, isCancel, callback);
    }

    /**
     * Updates information of a device bound to the current account.
     *
     * @param device        the device
     * @param attrs         the device attributes to be updated
     * @param ddlState      the wakeword state of the device
     * @param callback      the callback to be notified with the result
     */
    @Deprecated
    public void updateDeviceInfo(TVSDevice device, ArrayList<KeyValue> attrs, int ddlState,
                                 @NonNull TVSCallback callback) {
        DMLog.i(TAG, "updateDeviceInfo: device = [" + device + "], deviceAttrs = [[ARRAY_TYPE]]"
                + ", dingdangEvent = [" + ddlState + "], callback = [" + callback + "]");
        Validator.mustNotBeNull(callback, "callback must not be null");
        // The device and attributes are not validated here. They are passed to bindingApi as
        // given.
        bindingApi.updateDeviceAttrs(device, attrs, ddlState, callback);
    }

    /**
     * Queries the account information of a bound device.
     *
     * @param device    the device
     * @param callback  the callback to be notified with the result
     */
    @Deprecated
    public void getBoundAccount(TVSDevice device, @NonNull final TVSCallback1<TVSAccountInfo> callback) {
        DMLog.i(TAG, "getBoundAccount: device = [" + device + "], callback = [" + callback + "]");
        Validator.mustNotBeNull(callback, "callback must not be null");
        if (!Validator.isDevice(device)) {
            callback.onError(-233006);
            return;
        }
        bindingApi.queryBoundAccount(device, callback);
    }

    /**
     * Queries the user information of the given open ID.
     *
     * @param openID    the open ID
     * @param callback  the callback to be notified with the result
     */
    @Deprecated
    public void queryUserInfoWithOpenID(String openID, @NonNull TVSCallback1<TVSUserInfo> callback) {
        Validator.mustNotBeNull(callback, "callback must not be null");
        accountApi.queryUserInfo(openID, callback);
    }

    /**
     * Queries all bound devices of the given device identity.
     *
     * @param deviceBindType    the device type
     * @param productID         the product ID
     * @param dsn               the DSN of the device
     * @param callback          the callback to be notified with the result
     */
    @Deprecated
    public void getDeviceInfoListByDSN(TVSDeviceBindType deviceBindType, String productID, String dsn,
                                       @NonNull TVSCallback1<ArrayList<TVSDevice>> callback) {
        DMLog.i(TAG, "getDeviceInfoListByDSN: deviceBindType = [" + deviceBindType
                + "], productID = [[MASKED]], dsn = [" + dsn
                + "], callback = [" + callback + "]");
        Validator.mustNotBeNull(callback, "callback must not be null");
        // All three identity parts are validated before the query. Any one failing gives -233006.
        if (deviceBindType == null ||
                !Validator.isProductId(productID) || !Validator.isDsn(dsn)) {
            callback.onError(-233006);
            return;
        }
        bindingApi.queryDeviceListByDsn(deviceBindType, productID, dsn, callback);
    }

    /**
     * Queries all devices bound with the current account.
     *
     * @param deviceBindType    the device type
     * @param callback          the callback to be notified with the result
     */
    @Deprecated
    public void getDeviceInfoListByAccount(TVSDeviceBindType deviceBindType,
                                              @NonNull TVSCallback1<ArrayList<TVSDevice>> callback) {
        DMLog.i(TAG, "getDeviceInfoListByAccount: deviceBindType = [" + deviceBindType
                + "], callback = [" + callback + "]");
        Validator.mustNotBeNull(callback, "callback must not be null");
        if (deviceBindType == null) {
            callback.onError(-233006);
            return;
        }
        bindingApi.queryDeviceListByAccount(deviceBindType, callback);
    }

    /**
     * Queries all devices with the given device type and GUID.
     *
     * @param deviceBindType    the device type
     * @param guid              the GUID of the device
     * @param callback          the callback to be notified with the result
     */
    @Deprecated
    public void getDeviceInfoListByGUID(TVSDeviceBindType deviceBindType, String guid,
                                        @NonNull TVSCallback1<ArrayList<TVSDevice>> callback) {
        DMLog.i(TAG, "getDeviceInfoListByGUID: deviceBindType = [" + deviceBindType
                + "], guid = [" + guid + "], callback = [" + callback + "]");
        Validator.mustNotBeNull(callback, "callback must not be null");
        // Unlike the DSN query, neither the type nor the GUID is checked before the request.
        bindingApi.queryDeviceListByGuid(deviceBindType, guid, callback);
    }

    /**
     * Handles the QQ open intent.
     *
     * @param requestCode   the request code to indicate the target component
     * @param resultCode    the result code returned
     * @param data          the intent data
     * @return true if the request is handled, or false otherwise
     */
    @Deprecated
    public boolean handleQQOpenIntent(int requestCode, int resultCode, Intent data) {
        // Without a QQ proxy the intent is reported as unhandled, so the caller can route it
        // elsewhere.
        if (qqSdkProxy == null) {
            return false;
        }

        return qqSdkProxy.handleQQOpenIntent(requestCode, resultCode, data);
    }

    /**
     * Checks whether the request is a QQ login request.
     *
     * @param requestCode   the request code
     * @return true if the request is a QQ login request, or false otherwise
     */
    public boolean isQQRequestLogin(int requestCode) {
        // Without a QQ proxy, no request code counts as a QQ login request.
        return qqSdkProxy != null && qqSdkProxy.isRequestLogin(requestCode);
    }

    /**
     * Gets the application context registered.
     *
     * @return the application context used to register DM Core SDK, or null if LoginProxy is not initialized
     */
    public Context getContext() {
        return context;
    }

    /**
     * Handles the WeChat intent.
     *
     * @param baseReq   the parameter of onReq()
     * @return true if the request is handled, or false otherwise
     */
    public boolean onReq(Object baseReq) {
        DMLog.i(TAG, "onReq: baseReq = [" + baseReq + "]");
        return wxSdkProxy.onReq(baseReq);
    }

    /**
     * Handles the WeChat intent.
     *
     * @param baseResp  the parameter of onResp()
     * @return true if the request is handled, or false otherwise
     */
    public boolean onResp(Object baseResp) {
        DMLog.i(TAG, "onResp: baseResp = [" + baseResp + "]");
        return wxSdkProxy.onResp(baseResp);
    }

    /**
     * Checks if the WeChat app is installed on the device.
     *
     * @return true if the WeChat app is installed
     */
    @Deprecated
    public boolean isWXAppInstalled() {
        // Without a WeChat proxy this answers false, even if the app is installed.
        return wxSdkProxy != null && wxSdkProxy.isWxAppInstalled();
    }

    /**
     * Checks if the WeChat SDK supports the required API.
     *
     * @return true if the WeChat SDK supports the API
     * @deprecated  This method always returns true.
     */
    @Deprecated
    public boolean isWXAppSupportAPI() {
        return true;
    }

    /**
     * Performs a report of the current DM Core SDK environment for further diagnosis.
     *
     * @param callback the callback to be notified with the result
     */
    public void performLogReport(@NonNull final LogReportCallback callback) {
        DMLog.i(TAG, "performLogReport");
        Validator.mustNotBeNull(callback, "callback must not be null");
        // Only one report may run at a time; a second call meanwhile fails with -233011 and does
        // not affect the running report. The flag is plain state without locking, so this guard
        // relies on the single-threaded use stated on the class.
        if (logReportPending) {
            DMLog.e(TAG, "performLogReport: There is an pending log report");
            callback.onError(-233011);
            return;
        }
        logReportPending = true;
        DMLog.logAppEnv(TAG, context, accountInfo.getAccountInfo(),
                NetworkDiagnosis.getInstance().getNetworkInfo());
        LogReport.performLogReport(context, accountInfo.getAccountInfo(), userInfo.getNickname(),
                new TVSCallback1<String>() {
                    @Override
                    public void onSuccess(@NonNull String data) {
                        DMLog.i(TAG, "performLogReport: Successful with report ID = [" + data + "]");
                        // The flag is cleared before the caller is notified, so the callback
                        // itself may start a new report.
                        logReportPending = false;
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onError(int errCode) {
                        DMLog.e(TAG, "performLogReport: code [" + errCode + "]");
                        logReportPending = false;
                        callback.onError(errCode);
                    }
                });
    }

    /**
     * Checks whether the diagnostic is enabled.
     *
     * @return true if the diagnostic is enabled
     */
    public boolean isDiagnosisEnabled() {
        return NewReportManager.getInstance().isEnabled();
    }

    /**
     * Enables or disables the diagnostic.
     *
     * @param isEnabled true to enable the diagnostic
     */
    public void setDiagnosisEnabled(boolean isEnabled) {
        NewReportManager.getInstance().setEnabled(isEnabled);
    }

    /**
     * Performs a one-time credential exchange with a vendor ticket.
     *
     * @param ticket    the ticket
     * @param callback  the callback to be notified when the auth succeeds or fails
     */
    public void loginWithVendorAccount(@NonNull String ticket, @NonNull final VendorLoginCallback callback) {
        DMLog.i(TAG, "loginWithVendorAccount");
        Validator.mustNotBeNull(callback, "callback must not be null");
        // Any stored token rejects the call with -233012, including a WeChat or QQ token, so the
        // caller must log out first. This check runs before the ticket check, so a logged-in
        // caller with an empty ticket still gets -233012.
        if (isTokenExist()) {
            DMLog.e(TAG, "loginWithVendorAccount: code = ErrCode.ERR_ALREADY_LOGGED_IN");
            callback.onError(-233012);
            return;
        }
        if (TextUtils.isEmpty(ticket)) {
            DMLog.e(TAG, "loginWithVendorAccount: sig is empty");
            callback.onError(-233006);
            return;
        }
        authApi.authAccount(accountInfo.getAppID(ELoginPlatform.Vendor), ticket, new TVSCallback1<AuthApi.TokenInfo>() {
            @Override
            public void onSuccess(@NonNull AuthApi.TokenInfo tokenInfo) {
                DMLog.i(TAG, "loginWithVendorAccount: Successful tvsOpenId = [" + tokenInfo.openId + "]");
                // Tokens are stored only on success. On error the stored account is left as it
                // was.
                accountInfo.setTokenInfo(tokenInfo.openId, tokenInfo.accessToken, tokenInfo.refreshToken, tokenInfo.expireTime);
                callback.onSuccess();
            }

            @Override
            public void onError(int errCode) {
                DMLog.e(TAG, "loginWithVendorAccount: code = [" + errCode + "]");
                callback.onError(errCode);
            }
        });
    }

    /**
     * Performs a user profile query.
     *
     * @param callback  the callback to be notified when the query succeeds and fails
     */
    public void getAccountProfile(@NonNull final GetAccountProfileCallback callback) {
        DMLog.i(TAG, "getAccountProfile");
        Validator.mustNotBeNull(callback, "callback must not be null");
        if (!isTokenExist()) {
            DMLog.e(TAG, "getAccountProfile: code = ErrCode.ERR_LOGIN_REQUIRED");
            callback.onError(-233004);
            return;
        }
        if (!isVendorTokenExist()) {
            DMLog.e(TAG, "getAccountProfile: code = ErrCode.ERR_LEGACY_ACCOUNT_NOT_SUPPORTED");
            callback.onError(-233013);
            return;
        }
        authApi.getFirmAcctInfo(accountInfo.getAppKey(), accountInfo.getOpenID(), new TVSCallback1<AuthApi.FirmAcctInfo>() {
            @Override
            public void onSuccess(@NonNull AuthApi.FirmAcctInfo firmAcctInfo) {
                DMLog.i(TAG, "getAccountProfile: Successful");
                TVSAccountProfile profile = new TVSAccountProfile();
                profile.setNickname(firmAcctInfo.nickName);
                profile.setAvatarUrl(firmAcctInfo.imageUrl);
                profile.setExtra(firmAcctInfo.extraInfo);
                callback.onSuccess(profile);
            }

            @Override
            public void onError(int errCode) {
                DMLog.e(TAG, "getAccountProfile: code = [" + errCode + "]");
                callback.onError(errCode);
            }
        });
    }

    /**
     * Performs updating of a user profile, such as nickname and avatar URL. To update credential, use {@link #refreshToken}
     * instead.
     *
     * @param profile   the user profile
     * @param callback  the callback to be notified when the update succeeds or fails
     */
    public void setAccountProfile(@NonNull TVSAccountProfile profile, @NonNull final SetAccountProfileCallback callback) {
        DMLog.i(TAG, "setAccountProfile: profile = [" + profile + "]");
        Validator.mustNotBeNull(callback, "callback must not be null");
        if (profile == null) {
            DMLog.e(TAG, "setAccountProfile: code = ErrCode.ERR_INVALID_ARGUMENTS");
            callback.onError(-233006);
            return;
        }
        if (!isTokenExist()) {
            DMLog.e(TAG, "setAccountProfile: code = ErrCode.ERR_LOGIN_REQUIRED");
            callback.onError(-233004);
            return;
        }
        if (!isVendorTokenExist()) {
            DMLog.e(TAG, "setAccountProfile: code = ErrCode.ERR_LEGACY_ACCOUNT_NOT_SUPPORTED");
            callback.onError(-233013);
            return;
        }
        authApi.setFirmAcctInfo(accountInfo.getAppKey(), accountInfo.getOpenID(),
                profile.getNickname(), profile.getAvatarUrl(), profile.getExtra(), new TVSCallback() {
            @Override
            public void onSuccess() {
                DMLog.i(TAG, "setAccountProfile: Successful");
                callback.onSuccess();
            }

            @Override
            public void onError(int errCode) {
                DMLog.e(TAG, "setAccountProfile: code = [" + errCode + "]");
                callback.onError(errCode);
            }
        });
    }

    /**
     * Performs a token refresh.
     *
     * @param callback  the callback to be notified when the refresh succeeds or fails
     */
    public void refreshToken(@NonNull final RefreshTokenCallback callback) {
        DMLog.i(TAG, "refreshToken");
        Validator.mustNotBeNull(callback, "callback must not be null");
        if (!isTokenExist()) {
            DMLog.e(TAG, "refreshToken: code = ErrCode.ERR_LOGIN_REQUIRED");
            callback.onError(-233004);
            return;
        }
        if (!isVendorTokenExist()) {
            DMLog.e(TAG, "refreshToken: code = ErrCode.ERR_LEGACY_ACCOUNT_NOT_SUPPORTED");
            callback.onError(-233013);
            return;
        }
        authApi.refreshAcctToken(accountInfo.getAppKey(), accountInfo.getRefreshToken(), new TVSCallback1<AuthApi.TokenInfo>() {
            @Override
            public void onSuccess(@NonNull AuthApi.TokenInfo tokenInfo) {
                DMLog.i(TAG, "refreshToken: Successful tvsOpenId = [" + tokenInfo.openId + "]");
                accountInfo.setTokenInfo(tokenInfo.openId, tokenInfo.accessToken, tokenInfo.refreshToken, tokenInfo.expireTime);
                callback.onSuccess();
            }

            @Override
            public void onError(int errCode) {
                DMLog.e(TAG, "refreshToken: code = [" + errCode + "]");
                callback.onError(errCode);
            }
        });
    }

    /**
     * Queries all authorized devices.
     *
     * @param callback  the callback to be notified when the query succeeds or fails
     */
    public void getAuthorizedDevices(@NonNull final AuthorizedDevicesCallback callback) {
        DMLog.i(TAG, "getAuthorizedDevices");
        Validator.mustNotBeNull(callback, "callback must not be null");
        if (!isTokenExist()) {
            DMLog.e(TAG, "getAuthorizedDevices: code = ErrCode.ERR_LOGIN_REQUIRED");
            callback.onError(-233004);
            return;
        }
        if (!isVendorTokenExist()) {
            DMLog.e(TAG, "getAuthorizedDevices: code = ErrCode.ERR_LEGACY_ACCOUNT_NOT_SUPPORTED");
            callback.onError(-233013);
            return;
        }
        deviceApi.getBindingInfoByAccount(accountInfo.getAppKey(), accountInfo.getOpenID(),
                accountInfo.getAccessToken(), new TVSCallback1<List<TVSDeviceIdentity>>() {
            @Override
            public void onSuccess(@NonNull List<TVSDeviceIdentity> deviceIdentities) {
                DMLog.i(TAG, "getAuthorizedDevices: Successful");
                callback.onSuccess(deviceIdentities);
            }

            @Override
            public void onError(int errCode) {
                // -140: no binding found, reported as an empty list
                if (errCode == -140) {
                    DMLog.i(TAG, "getAuthorizedDevices: Successful with no devices found");
                    callback.onSuccess(new ArrayList<TVSDeviceIdentity>());
                } else {
                    DMLog.e(TAG, "getAuthorizedDevices: code = [" + errCode + "]");
                    callback.onError(errCode);
                }
            }
        });
    }

    /**
     * Queries the bound account of the given authorized device.
     *
     * @param deviceIdentity    the device identity
     * @param callback          the callback to be notified when the query succeeds and fails
     */
    public void getBoundAccountForAuthorizedDevice(@NonNull TVSDeviceIdentity deviceIdentity,
                                                   @NonNull final BoundAccountCallback callback) {
        DMLog.i(TAG, "getBoundAccountForAuthorizedDevice: deviceIdentity = [" + deviceIdentity + "]");
        Validator.mustNotBeNull(callback, "callback must not be null");
        if (deviceIdentity == null) {
            DMLog.e(TAG, "getBoundAccountForAuthorizedDevice: deviceIdentity == null");
            callback.onError(-233006);
            return;
        }
        // Unlike the other device authorization calls, this one needs no logged-in account. Only
        // the device's productID and dsn are sent.
        deviceApi.getBindingInfoByDevice(deviceIdentity.productID, deviceIdentity.dsn, new TVSCallback1<DeviceAuthApi.DeviceBinding>() {
            @Override
            public void onSuccess(@NonNull DeviceAuthApi.DeviceBinding deviceBinding) {
                // The result always reports the Vendor platform, whatever account type made the
                // binding.
                TVSAccountInfo accountInfo = new TVSAccountInfo();
                accountInfo.setPlatform(ELoginPlatform.Vendor);
                accountInfo.setAppId(deviceBinding.appKey);
                accountInfo.setOpenID(deviceBinding.openId);
                DMLog.i(TAG, "getBoundAccountForAuthorizedDevice: Successful");
                callback.onAccountFound(accountInfo);
            }

            @Override
            public void onError(int errCode) {
                DMLog.e(TAG, "getBoundAccountForAuthorizedDevice: code = [" + errCode + "]");
                // -140 means no binding found, and it is reported through onAccountNotFound rather
                // than as an error.
                if (errCode == -140) {
                    callback.onAccountNotFound();
                } else {
                    callback.onError(errCode);
                }
            }
        });
    }

    /**
     * Performs device authorization. The QR code contents must be a JSON object holding the following fields:
     * <table>
     *     <tr><td>codeChallenge</td><td>String</td><td>The code challenge of the device</td></tr>
     *     <tr><td>sessionId</td><td>String</td><td>The session ID</td></tr>
     * </table>
     *
     * @param deviceIdentity    the device identity (productID + dsn)
     * @param qrCodeContents    the raw contents included in the QR code
     * @param callback          the callback to be notified when the authorization succeeds and fails
     */
    public void authorizeDevice(@NonNull TVSDeviceIdentity deviceIdentity,
                                String       qrCodeContents,
                                @NonNull final DeviceAuthorizationCallback callback) {
        DMLog.i(TAG, "prepareDeviceAuthorization: deviceIdentity = [" + deviceIdentity + "]");
        Validator.mustNotBeNull(callback, "callback must not be null");
        if (deviceIdentity == null) {
            DMLog.e(TAG, "prepareDeviceAuthorization: deviceIdentity == null");
            callback.onError(-233006);
            return;
        }
        if (!isTokenExist()) {
            DMLog.e(TAG, "prepareDeviceAuthorization: code = ErrCode.ERR_LOGIN_REQUIRED");
            callback.onError(-233004);
            return;
        }
        if (!isVendorTokenExist()) {
            DMLog.e(TAG, "prepareDeviceAuthorization: code = ErrCode.ERR_LEGACY_ACCOUNT_NOT_SUPPORTED");
            callback.onError(-233013);
            return;
        }
        final String codeChallenge;
        final String sessionID;
        try {
            // Both fields must be present. A missing key or text that is not a JSON object ends in
            // -233006 before any request is sent.
            JSONObject json = new JSONObject(qrCodeContents);
            codeChallenge = json.getString("codeChallenge");
            sessionID = json.getString("sessionId");
        } catch (JSONException e) {
            DMLog.e(TAG, "prepareDeviceAuthorization: code = ErrCode.ERR_INVALID_ARGUMENTS");
            callback.onError(-233006);
            return;
        }
        deviceApi.setDeviceAuthInfo(accountInfo.getAppKey(), accountInfo.getOpenID(), accountInfo.getAccessToken(),
                deviceIdentity.productID, deviceIdentity.dsn, "", codeChallenge, sessionID,
                new TVSCallback1<DeviceAuthApi.DeviceAuthCode>() {
            @Override
            public void onSuccess(@NonNull DeviceAuthApi.DeviceAuthCode deviceAuthCode) {
                try {
                    // The auth code handed to the caller is itself JSON. For example, authCode
                    // "a1" and sessionId "s9" give {"authCode":"a1","sessionId":"s9"}. A failure
                    // to build it is reported as -233005.
                    JSONObject authCodeJson = new JSONObject();
                    authCodeJson.put("authCode", deviceAuthCode.authCode);
                    authCodeJson.put("sessionId", sessionID);
                    DMLog.i(TAG, "prepareDeviceAuthorization: Successful sessionId = [" + sessionID + "]");
                    callback.onSuccess(deviceAuthCode.clientId, authCodeJson.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                    DMLog.e(TAG, "prepareDeviceAuthorization: code = ErrCode.ERR_MALFORMED_DATA");
                    callback.onError(-233005);
                }
            }

            @Override
            public void onError(int errCode) {
                DMLog.e(TAG, "prepareDeviceAuthorization: code = [" + errCode + "]");
                callback.onError(errCode);
            }
        });
    }

    /**
     * Revokes the device authorization.
     *
     * @param deviceIdentity    the device identity (productID + dsn)
     * @param callback          the callback to be notified when the revocation succeeds and fails
     */
    public void revokeDeviceAuthorization(@NonNull TVSDeviceIdentity deviceIdentity,
                                          @NonNull final RevokeDeviceAuthorizationCallback callback) {
        DMLog.i(TAG, "revokeDeviceAuthorization: deviceIdentity = [" + deviceIdentity + "]");
        Validator.mustNotBeNull(callback, "callback must not be null");
        if (deviceIdentity == null) {
            DMLog.e(TAG, "revokeDeviceAuthorization: deviceIdentity == null");
            callback.onError(-233006);
            return;
        }
        if (!isTokenExist()) {
            DMLog.e(TAG, "revokeDeviceAuthorization: code = ErrCode.ERR_LOGIN_REQUIRED");
            callback.onError(-233004);
            return;
        }
        if (!isVendorTokenExist()) {
            DMLog.e(TAG, "revokeDeviceAuthorization: code = ErrCode.ERR_LEGACY_ACCOUNT_NOT_SUPPORTED");
            callback.onError(-233013);
            return;
        }
        deviceApi.removeDeviceAuth(accountInfo.getAppKey(), accountInfo.getOpenID(), accountInfo.getAccessToken(),
                deviceIdentity.productID, deviceIdentity.dsn, new TVSCallback() {
            @Override
            public void onSuccess() {
                DMLog.i(TAG, "revokeDeviceAuthorization: Successful");
                callback.onSuccess();
            }

            @Override
            public void onError(int errCode) {
                DMLog.e(TAG, "revokeDeviceAuthorization: code = [" + errCode + "]");
                callback.onError(errCode);
            }
        });
    }

    // ===============================================================================================================
    // Static accessors
    // ===============================================================================================================

    public static AccountInfoImpl accountOf(LoginProxy loginProxy) {
        // These static relays let the SDK callbacks and other classes reach this instance's
        // private state and handlers.
        return loginProxy.accountInfo;
    }

    public static DeviceProtocol userInfoOf(LoginProxy loginProxy) {
        return loginProxy.userInfo;
    }

    public static void relayWxAccount(LoginProxy loginProxy, String code) {
        loginProxy.manageWxAccount(code);
    }

    public static void relayQQUserInfo(LoginProxy loginProxy, QQLoginInfo loginInfo) {
        loginProxy.setUserInfoForQQOpenLogin(loginInfo);
    }

    public static void relayQQOpenAccount(LoginProxy loginProxy, QQLoginInfo loginInfo) {
        loginProxy.manageQQOpenAccount(loginInfo);
    }

    public static void notifyLoginError(LoginProxy loginProxy, int errCode) {
        loginProxy.onLoginError(errCode);
    }

    public static boolean setLogReportPending(LoginProxy loginProxy, boolean logReportPending) {
        // This returns the value just assigned, not the previous one.
        return loginProxy.logReportPending = logReportPending;
    }

    public static void notifyLoginSuccess(LoginProxy loginProxy) {
        loginProxy.onLoginSuccess();
    }

    // ===============================================================================================================
    // Internal methods
    // ===============================================================================================================

    @Keep
    private void registerApp(Context context,
                             @Nullable String appKey, @Nullable String wxAppID, @Nullable String qqOpenAppID,
                             @Nullable AuthDelegate authDelegate) {
        // The registered flag is set only after every step below has run. A second call after a
        // full registration throws. A call that failed part-way leaves the flag false, so it can
        // be attempted again.
        if (appRegistered) {
            throw new AlreadyInitializedException();
        }
        DMLog.i(TAG, "registerApp: context = [" + context + "], appKey = [" + appKey + "], wxAppID = ["
                + wxAppID + "], qqOpenAppID = [" + qqOpenAppID + "], authDelegate = [" + authDelegate + "]");

        // Only the application context is kept. This object lives in a static holder for the whole
        // process and must not pin an activity.
        this.context = context.getApplicationContext();
        this.envManager = EnvManager.getInstance();
        this.envManager.init(this.context);

        DmSdkInternalBuglyHelper.initSdkCrashReport(context, "YOUR_BUGLY_APP_ID", getSDKVersion());

        // WeChat and QQ are registered here only if registerSdkProxy ran before this call.
        // Otherwise registerWxLogin and registerQQOpenLogin log a warning and return, and nothing
        // else in this class registers them later.
        if (!TextUtils.isEmpty(wxAppID)) {
            DMLog.i(TAG, "registerApp: register WeChat");
            registerWxLogin(this.context, wxAppID);
        }
        if (!TextUtils.isEmpty(qqOpenAppID)) {
            DMLog.i(TAG, "registerApp: register QQ");
            registerQQOpenLogin(this.context, qqOpenAppID);
        }
        // accountInfo must exist before userInfo, the env listener and accountApi, because all of
        // them read it.
        accountInfo = new AccountInfoImpl(this.context, wxAppID, qqOpenAppID, appKey);
        userInfo = new DeviceProtocol(this.context, accountInfo);

        // onEnvChanged calls isTokenExist, which dereferences accountInfo, so the listener is
        // added only after accountInfo is created.
        envManager.addEnvChangedListener((previous, now) -> LoginProxy.this.onEnvChanged(previous, now));
        setAuthDelegate(authDelegate);

        DmSdkProvider.setCore(new DmSdkCoreImpl());
        TVSWeb.getConfiguration().registerJsHandle(new VendorAuthJsHandle(this));

        // accountApi is bound to this accountInfo instance once, at registration.
        accountApi = ManagerFactory.createAccountApi(accountInfo);
        // Uses the wrapped delegate set above
        bindingApi = ManagerFactory.createBindingApi(this.authDelegate);
        authApi = new AuthApi(this.context.getPackageName());
        deviceApi = new DeviceAuthApi(this.context.getPackageName());

        appRegistered = true;
        DMLog.i(TAG, "registerApp: Initialized successfully");
        DMLog.logAppEnv(TAG, context, accountInfo.getAccountInfo(),
                NetworkDiagnosis.getInstance().getNetworkInfo());
    }

    /**
     * Sets the environment for SDK
     */
    public void setEnv(@NonNull ELoginEnv environment) {
        Validator.mustNotBeNull(environment, "env must not be null");
        envManager.setEnv(environment);
    }

    /**
     * Get current sdk environment.
     */
    public ELoginEnv getEnv() {
        return envManager.getEnv();
    }

    private void onEnvChanged(ELoginEnv prev, ELoginEnv now) {
        DMLog.i(TAG, "registerApp: onEnvChanged: previous = [" + prev
                + "], now = [" + now + "]");
        // prev is null for the first notification, which the existing note treats as SDK
        // initialization.
        if (prev == null || !isTokenExist()) {
            // SDK 初始化或当前无 token 时，不进行登出操作。
            return;
        }
        // 当前有 token 的情况下，触发了 env 变更时，进行登出。
        DMLog.i(TAG, "registerApp: onEnvChanged: Logout due to env changed");
        logout();
    }

    /**
     * This is called only from registerApp. The SDK result relays a code to manageWxAccount, or an
     * error to onLoginError.
     */
    private void registerWxLogin(Context context, String wxAppID) {
        if (wxSdkProxy == null) {
            DMLog.w(TAG, "registerWxLogin failed, IWxSdkProxy is not set");
            return;
        }
        wxSdkProxy.registerApp(context, wxAppID, new IWxSdkProxy.OnSendAuthCallback() {
            @Override
            public void onSuccess(String code) {
                LoginProxy.relayWxAccount(LoginProxy.this, code);
            }

            @Override
            public void onError(int errCode) {
                LoginProxy.notifyLoginError(LoginProxy.this, errCode);
            }
        });
    }

    private void requestWxLogin() {
        if (wxSdkProxy == null) {
            DMLog.w(TAG, "requestWxLogin failed, IWxSdkProxy is not set");
            return;
        }

        // With the default value of true, the current session is cleared before the login screen
        // is requested. A cancelled login therefore still leaves the user logged out.
        if (logoutBeforeRelogin) {
            logout();
        }

        wxSdkProxy.sendLoginReq();
    }

    private void registerQQOpenLogin(Context context, String qqOpenAppID) {
        if (qqSdkProxy == null) {
            DMLog.w(TAG, "registerQQOpenLogin failed, IQQSdkProxy is not set");
            return;
        }

        // A successful QQ result starts the user info sync in setUserInfoForQQOpenLogin, not the
        // account authorization directly.
        qqSdkProxy.registerApp(context, qqOpenAppID, new IQQSdkProxy.LoginCallback() {
            @Override
            public void onSuccess(QQLoginInfo loginInfo) {
                LoginProxy.relayQQUserInfo(LoginProxy.this, loginInfo);
            }

            @Override
            public void onError(int errCode) {
                LoginProxy.notifyLoginError(LoginProxy.this, errCode);
            }
        });
    }

    private boolean isThirdPartyTokenExist() {
        return isTokenExist(ELoginPlatform.WX) || isTokenExist(ELoginPlatform.QQOpen);
    }

    private boolean isVendorTokenExist() {
        return isTokenExist(ELoginPlatform.Vendor);
    }

    private void requestQQOpenLogin(Activity activityForQQ) {
        if (qqSdkProxy == null) {
            DMLog.w(TAG, "requestQQOpenLogin failed, IQQSdkProxy is not set");
            return;
        }

        // Same rule as the WeChat path: the session is cleared before QQ is asked to log in.
        if (logoutBeforeRelogin) {
            logout();
        }

        qqSdkProxy.requestLogin(activityForQQ);
    }

    /**
     * QQ login takes two server steps. The user info is synced first, and only when that succeeds
     * is the account authorized in manageQQOpenAccount. A failure in either step ends in
     * onLoginError.
     */
    private void setUserInfoForQQOpenLogin(final QQLoginInfo loginInfo) {
        DMLog.i(TAG, "setUserInfoForQQOpenLogin: loginInfo = [" + loginInfo + "]");
        TVSUserInfo userInfo = new TVSUserInfo();
        userInfo.setIdType(1);
        userInfo.setNickName(loginInfo.nickname);
        userInfo.setHeadImgUrl(loginInfo.headImgUrl);

        String appID = accountInfo.getAppID(ELoginPlatform.QQOpen);
        syncUserInfo(appID, loginInfo.openID, userInfo, new TVSCallback() {
            @Override
            public void onSuccess() {
                LoginProxy.relayQQOpenAccount(LoginProxy.this, loginInfo);
            }

            @Override
            public void onError(int errCode) {
                LoginProxy.notifyLoginError(LoginProxy.this, errCode);
            }
        });
    }

    private void syncUserInfo(String appID, String openID, TVSUserInfo userInfo,
                             @NonNull TVSCallback callback) {
        DMLog.i(TAG, "syncUserInfoInternal: appId = [" + appID + "], openId = [" + openID
                + "], userInfo = [" + userInfo + "], callback = [" + callback + "]");
        accountApi.updateUserInfo(appID, openID, userInfo, callback);
    }

    private void onLoginSuccess() {
        DMLog.i(TAG, "onLoginSuccess");
        DMLog.logAccountInfo(TAG, accountInfo.getAccountInfo()); // Log the account.

        // Each pending callback is called at most once and then cleared. A repeated success or
        // error then finds nothing to notify.
        if (pendingCallback != null) {
            pendingCallback.onSuccess();
            pendingCallback = null;
        }
    }

    private void onLoginError(int errCode) {
        DMLog.e(TAG, "onLoginError: code = [" + errCode + "]");
        if (pendingCallback != null) {
            pendingCallback.onError(errCode);
            pendingCallback = null;
        }
    }

    private void clearWxLogin() {
        if (wxSdkProxy != null) {
            wxSdkProxy.clearToken();
        }
        // The stored account is cleared only while it still belongs to WeChat. The token held by
        // the SDK proxy is cleared regardless.
        if (accountInfo.getPlatformType() == ELoginPlatform.WX) {
            accountInfo.clear();
            userInfo.clear();
        }
    }

    private void logoutQQOpen(Context context) {
        if (qqSdkProxy != null) {
            qqSdkProxy.clearToken(context);
        }
        // QQ logout also empties the whole "token_info_file" preferences file, not only QQ
        // entries.
        clearTokenInfo(context);
        if (accountInfo.getPlatformType() == ELoginPlatform.QQOpen) {
            accountInfo.clear();
            userInfo.clear();
        }
    }

    @SuppressWarnings("SameParameterValue")
    private void clearTokenInfo(Context context) {
        // Every key in this preferences file is removed. apply() writes asynchronously, so a read
        // right after still sees the in-memory cleared state.
        SharedPreferences sp = context.getSharedPreferences("token_info_file", Context.MODE_PRIVATE);
        if (sp != null) {
            sp.edit().clear().apply();
        }
    }

    private void manageWxAccount(String code) {
        DMLog.i(TAG, "manageAcctForWXLogin: code = [[MASKED]]");
        // WeChat authorization sends only the code, with open ID and access token null. This is
        // the reverse of manageQQOpenAccount, which sends no code.
        accountApi.authWithToken(ELoginPlatform.WX, code, null, null,
                new TVSCallback1<AccountResult>() {
                    @Override
                    public void onSuccess(@NonNull AccountResult result) {
                        accountInfo.setWxTokenInfo(result.openId, result.accessToken,
                                result.refreshToken, result.expireTime,
                                result.nickname, result.imageUrl);
                        userInfo.setUserInfo(result.sex, result.province, result.city,
                                result.phoneNumber);
                        LoginProxy.notifyLoginSuccess(LoginProxy.this);
                    }

                    @Override
                    public void onError(int errCode) {
                        LoginProxy.notifyLoginError(LoginProxy.this, errCode);
                    }
                });
    }

    private void manageQQOpenAccount(final QQLoginInfo loginInfo) {
        DMLog.i(TAG, "manageAcctForQQOpenLogin: loginInfo = [" + loginInfo + "]");
        accountApi.authWithToken(ELoginPlatform.QQOpen, null,
                loginInfo.openID, loginInfo.accessToken, new TVSCallback1<AccountResult>() {
                    @Override
                    public void onSuccess(@NonNull AccountResult result) {
                        // Only result.openId comes from the server here. The QQ open ID, access
                        // token and expiry are the values QQ returned in loginInfo.
                        accountInfo.setQQTokenInfo(result.openId, loginInfo.openID,
                                loginInfo.accessToken, "refreshToken", loginInfo.expireTime);
                        userInfo.setUserInfo(loginInfo.headImgUrl, loginInfo.nickname,
                                loginInfo.sex, result.phoneNumber);
                        LoginProxy.notifyLoginSuccess(LoginProxy.this);
                    }

                    @Override
                    public void onError(int errCode) {
                        LoginProxy.notifyLoginError(LoginProxy.this, errCode);
                    }
                });
    }

    /**
     * A successful refresh overwrites the stored WeChat tokens, expiry and profile with the
     * refreshed result before the caller is notified.
     */
    private void manageWxRefresh(@NonNull final TVSCallback callback) {
        DMLog.i(TAG, "manageAcctForWXRefresh: callback = [" + callback + "]");
        accountApi.refreshAccount(new TVSCallback1<AccountResult>() {
            @Override
            public void onSuccess(@NonNull AccountResult result) {
                DMLog.i(TAG, "manageAcctForWXRefresh: result = [" + result + "]");
                accountInfo.setWxTokenInfo(result.openId, result.accessToken,
                        result.refreshToken, result.expireTime,
                        result.nickname, result.imageUrl);
                userInfo.setUserInfo(result.sex, result.province, result.city,
                        result.phoneNumber);
                DMLog.logAccountInfo(TAG, accountInfo.getAccountInfo()); // Log the account.
                callback.onSuccess();
            }

            @Override
            public void onError(int errCode) {
                DMLog.e(TAG, "manageAcctForWXRefresh: code = [" + errCode + "]");
                callback.onError(errCode);
            }
        });
    }

    private void manageQQOpenRefresh(@NonNull final TVSCallback callback) {
        accountApi.refreshAccount(new TVSCallback1<AccountResult>() {
            @Override
            public void onSuccess(@NonNull AccountResult result) {
                DMLog.i(TAG, "manageAcctForQQOpenRefresh: result = [" + result + "]");
                // A QQ refresh replaces only the first value with result.openId. The stored open
                // ID, access token, refresh token and expiry are written back unchanged.
                accountInfo.setQQTokenInfo(result.openId, accountInfo.getOpenID(),
                        accountInfo.getAccessToken(), accountInfo.getRefreshToken(),
                        accountInfo.getExpireTime());
                // The stored avatar, nickname and sex are kept. Only the phone number is taken
                // from the refresh result.
                userInfo.setUserInfo(userInfo.getHeadImgUrl(), userInfo.getNickname(),
                        userInfo.getSex(), result.phoneNumber);
                DMLog.logAccountInfo(TAG, accountInfo.getAccountInfo()); // Log the account.
                callback.onSuccess();
            }

            @Override
            public void onError(int errCode) {
                DMLog.e(TAG, "manageAcctForQQOpenRefresh: code = [" + errCode + "]");
                callback.onError(errCode);
            }
        });
    }

    // ===============================================================================================================
    // Exceptions
    // ===============================================================================================================

    public static class AlreadyInitializedException extends RuntimeException {
        /**
         * The constructor is private, so only this class can throw this exception, from
         * registerApp.
         */
        private AlreadyInitializedException() {
            super("DM Core SDK already initialized!");
        }
    }

    // ===============================================================================================================
    // Callback
    // ===============================================================================================================

    public interface LogReportCallback {
        void onSuccess(@NonNull String reportID);
        void onError(int errCode);
    }

    public interface VendorLoginCallback {
        void onSuccess();
        void onError(int errCode);
    }

    public interface GetAccountProfileCallback {
        void onSuccess(@NonNull TVSAccountProfile profile);
        void onError(int errCode);
    }

    public interface SetAccountProfileCallback {
        void onSuccess();
        void onError(int errCode);
    }

    public interface VerifyTokenCallback {
        void onSuccess();
        void onError(int errCode);
    }

    public interface RefreshTokenCallback {
        void onSuccess();
        void onError(int errCode);
    }

    public interface RevokeDeviceAuthorizationCallback {
        void onSuccess();
        void onError(int errCode);
    }

    public interface DeviceAuthorizationCallback {
        void onSuccess(String clientId, String otaAuthCode);
        void onError(int errCode);
    }

    public interface AuthorizedDevicesCallback {
        void onSuccess(List<TVSDeviceIdentity> deviceList);
        void onError(int errCode);
    }

    public interface BoundAccountCallback {
        void onAccountFound(TVSAccountInfo accountInfo);
        void onAccountNotFound();
        void onError(int errCode);
    }

    // ===============================================================================================================
    // Factory
    // ===============================================================================================================

    public static class ManagerFactory {
        /**
         * The public create methods are the seam used by registerApp; each builds a new instance
         * on every call.
         */
        public static AccountApi createAccountApi(AccountInfoManager accountInfo) {
            return buildAccountApi(accountInfo);
        }

        public static BindingApi createBindingApi(AuthDelegate authDelegate) {
            return buildBindingApi(authDelegate);
        }

        private static AccountApi buildAccountApi(AccountInfoManager accountInfo) {
            return new AccountApiImpl(accountInfo);
        }

        private static BindingApi buildBindingApi(AuthDelegate authDelegate) {
            return new BindingApiImpl(authDelegate);
        }
    }

    /**
     * This object is handed to DmSdkProvider during registerApp. Every call forwards to this
     * LoginProxy, so web-side callers see the same state and checks as direct callers.
     */
    public class DmSdkCoreImpl implements ICore {
        private DmSdkCoreImpl() { }

        @NonNull
        @Override
        public AuthDelegate getAuthDelegate() {
            // This value is non-null once registerApp has run, because setAuthDelegate always
            // stores a wrapper.
            return LoginProxy.this.getAuthDelegate();
        }

        @Override
        public boolean isTokenExist() {
            return LoginProxy.this.isTokenExist();
        }

        @Override
        public void bindPushDevice(TVSDevice device, TVSCallback callback) {
            LoginProxy.this.bindPushDevice(device, callback);
        }

        @Override
        public void getBoundAccount(TVSDevice device, TVSCallback1<TVSAccountInfo> callback) {
            LoginProxy.this.getBoundAccount(device, callback);
        }

        @Override
        public void unbindPushDevice(TVSDevice device, TVSCallback callback) {
            LoginProxy.this.unbindPushDevice(device, callback);
        }

        @Override
        public boolean isWXAppInstalled() {
            return LoginProxy.this.isWXAppInstalled();
        }

        @Override
        public boolean isWXAppSupportAPI() {
            return LoginProxy.this.isWXAppSupportAPI();
        }

    }
}
