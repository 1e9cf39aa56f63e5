/*
 * Implements the deprecated AuthDelegate by forwarding each call to a LoginProxy, except QQ login,
 * which needs an Activity. tvsQQOpenLogin stores a QQLoginCallback under a fresh request ID and
 * starts QQLoginActivity with that ID. The activity's onCreate calls onQQLoginActivityCreate,
 * which starts the QQ login on it, and its onActivityResult calls onQQLoginActivityResult, which
 * hands the result to LoginProxy. The static map links these steps across instances, so the
 * callback must be added before the activity starts.
 */
package com.tencent.ai.tvs.core.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.ai.tvs.LoginProxy;
import com.tencent.ai.tvs.base.log.DMLog;
import com.tencent.ai.tvs.base.report.ExceptionReport;
import com.tencent.ai.tvs.base.report.NewReportManager;
import com.tencent.ai.tvs.core.common.TVSCallback;
import com.tencent.ai.tvs.env.ELoginPlatform;

import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 认证模块接口
 */
@Deprecated
public class NorbeLiaDelegate implements AuthDelegate {
    private final LoginProxy loginProxy;

    /**
     * The context argument is not stored; the Context used to start the activity comes from
     * loginProxy.
     */
    public NorbeLiaDelegate(Context context, LoginProxy loginProxy) {
        this.loginProxy = loginProxy;
    }

    public NorbeLiaDelegate() {
        this.loginProxy = LoginProxy.getInstance();
    }

    /**
     * Static and shared by all instances, keyed by reqId. Entries are added here and removed once
     * the activity result is delivered.
     */
    private static final Map<Integer, QQLoginCallback> callbacks = new TreeMap<>();
    /**
     * incrementAndGet makes the first ID 1 and gives each call its own ID even across threads, so
     * no two pending logins share a map key.
     */
    private static final AtomicInteger requestCounter = new AtomicInteger(0);

    public interface QQLoginCallback {
        void onActivityCreate(Activity activity);

        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    private static void addQQLoginActivityCallback(int reqId, QQLoginCallback callback) {
        DMLog.i("NorbeLiaDelegate", "addQQLoginActivityCallback: reqId = [" + reqId + "], callback = [" + callback + "]");
        callbacks.put(reqId, callback);
    }

    /**
     * Looks up without removing, so the same callback is still present when the result arrives; an
     * unknown reqId is only reported as exception 20008.
     */
    public static void onQQLoginActivityCreate(int reqId, Activity activity) {
        DMLog.i("NorbeLiaDelegate", "onQQLoginActivityCreate: reqId = [" + reqId + "], activity = [" + activity + "]");
        QQLoginCallback callback = callbacks.get(reqId);
        if (callback != null) {
            callback.onActivityCreate(activity);
        } else {
            NewReportManager.getInstance().send(new ExceptionReport(20008, "NorbeLiaDelegate#onQQLoginActivityCreate: callback not found"));
        }
    }

    /**
     * Removes the entry as it delivers the result, so each reqId receives at most one result; a
     * second call with the same ID finds nothing and is reported as 20008.
     */
    public static void onQQLoginActivityResult(int reqId, int requestCode, int resultCode, Intent data) {
        DMLog.i("NorbeLiaDelegate", "onQQLoginActivityResult: reqId = [" + reqId + "], requestCode = [" + requestCode + "], resultCode = [" + resultCode + "]");
        QQLoginCallback callback = callbacks.remove(reqId);
        if (callback != null) {
            callback.onActivityResult(requestCode, resultCode, data);
        } else {
            NewReportManager.getInstance().send(new ExceptionReport(20008, "NorbeLiaDelegate#onQQLoginActivityResult: callback not found"));
        }
    }

    @Nullable
    @Override
    public TVSAccountInfo getAccountInfo() {
        DMLog.i("NorbeLiaDelegate", "getAccountInfo");
        return loginProxy.getAccountInfoManager().getAccountInfo();
    }

    @NonNull
    @Override
    public TVSUserInfo getUserInfo() {
        DMLog.i("NorbeLiaDelegate", "getUserInfo");
        UserInfoManager userInfoManager = loginProxy.getUserInfoManager();
        TVSUserInfo userInfo = new TVSUserInfo();
        userInfo.setNickName(userInfoManager.getNickname());
        userInfo.setHeadImgUrl(userInfoManager.getHeadImgUrl());
        // Any platform other than WX, not just QQOpen, is reported as ID_TYPE_QQ_OPEN;
        // ID_TYPE_THIRD_PARTY is never set here.
        userInfo.setIdType(loginProxy.getAccountInfoManager().getPlatformType() == ELoginPlatform.WX ? TVSUserInfo.ID_TYPE_WX : TVSUserInfo.ID_TYPE_QQ_OPEN);
        userInfo.setPhoneNumber(userInfoManager.getPhoneNumber());
        userInfo.setSex(userInfoManager.getSex());
        return userInfo;
    }

    @Override
    public void tvsLogout() {
        DMLog.i("NorbeLiaDelegate", "tvsLogout");
        loginProxy.logout();
    }

    @Override
    public void tvsQQOpenLogin(@NonNull final TVSCallback callback) {
        DMLog.i("NorbeLiaDelegate", "tvsQQOpenLogin: callback = [" + callback + "]");
        // The callback is registered before startActivity because QQLoginActivity.onCreate looks
        // it up by this ID.
        final int reqId = requestCounter.incrementAndGet();
        addQQLoginActivityCallback(reqId, new QQLoginCallback() {
            @Override
            public void onActivityCreate(Activity activity) {
                // Runs the QQ login on the proxy activity, whose onActivityResult routes the
                // result back to onActivityResult below.
                loginProxy.tvsLogin(ELoginPlatform.QQOpen, activity, callback);
            }

            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                loginProxy.handleQQOpenIntent(requestCode, resultCode, data);
            }
        });
        Intent intent = new Intent(loginProxy.getContext(), QQLoginActivity.class);
        intent.putExtra("REQ_ID", reqId);
        // NEW_TASK is needed because the LoginProxy context may not be an Activity, and Android
        // will not start an activity from a non-Activity context without it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        loginProxy.getContext().startActivity(intent);
    }

    @Override
    public void tvsQQTokenVerify(@NonNull TVSCallback callback) {
        DMLog.i("NorbeLiaDelegate", "tvsQQTokenVerify: callback = [" + callback + "]");
        loginProxy.tvsTokenVerify(callback);
    }

    @Override
    public void tvsSetPhoneNumber(String phoneNumber) {
        DMLog.i("NorbeLiaDelegate", "tvsSetPhoneNumber: phoneNumber = [" + phoneNumber + "]");
        loginProxy.getUserInfoManager().setPhoneNumber(phoneNumber);
    }

    @Override
    public void tvsWXLogin(@NonNull TVSCallback callback) {
        DMLog.i("NorbeLiaDelegate", "tvsWXLogin: callback = [" + callback + "]");
        // WX login passes no activity, unlike QQ login.
        loginProxy.tvsLogin(ELoginPlatform.WX, null, callback);
    }

    @Override
    public void tvsWXTokenRefresh(@NonNull TVSCallback callback) {
        DMLog.i("NorbeLiaDelegate", "tvsWXTokenRefresh: callback = [" + callback + "]");
        // WX token refresh and QQ token verification both go to the same tvsTokenVerify call.
        loginProxy.tvsTokenVerify(callback);
    }
}
