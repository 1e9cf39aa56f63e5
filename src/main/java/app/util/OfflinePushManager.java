/*
 * Obtains a device push token from the Xiaomi or Huawei push service and hands it to the Tencent
 * IM SDK as the offline push token. The brand decides both how the token is fetched and which
 * numeric id goes with it, and an empty token or unknown brand ends the call early. The static
 * tokenRegistered flag is cleared when no token is found and set to true only when the SDK reports
 * success.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMOfflinePushToken;
import com.tencent.imsdk.utils.IMFunc;
import com.xiaomi.mipush.sdk.MiPushClient;

public class OfflinePushManager {
    public static final OfflinePushManager INSTANCE = new OfflinePushManager();
    /**
     * Shared across all callers and set asynchronously from the SDK callback, so a read right
     * after registerOfflinePushToken may still show the old value.
     */
    public static boolean tokenRegistered;

    public void registerOfflinePushToken(Context context) {
        String token = null;
        if (IMFunc.isBrandXiaoMi()) {
            try {
                token = MiPushClient.getRegId(context);
            } catch (Exception e) {
                LogUtils.INSTANCE.logError(e.getMessage());
            }
        } else if (IMFunc.isBrandHuawei()) {
            try {
                HmsInstanceId instanceId = HmsInstanceId.getInstance(context);
                token = instanceId.getToken("HUAWEI_APP_ID", "HCM");
            } catch (ApiException e) {
                LogUtils.INSTANCE.logError(e.getMessage());
            }

        } else if (!IMFunc.isBrandMeizu() && !IMFunc.isBrandOppo()) {
            IMFunc.isBrandVivo();
        }
        // TextUtils.isEmpty covers both a null token and an empty one, as when fetching threw and
        // the exception was only logged.
        if (TextUtils.isEmpty(token)) {
            tokenRegistered = false;
            LogUtils.INSTANCE.logError("token is null");
            return;
        }
        TIMOfflinePushToken pushToken;
        if (IMFunc.isBrandXiaoMi()) {
            // The id paired with the token depends on which IM SDK app id ApiUrls reports.
            if (ApiUrls.getSdkAppId() == 1400472468) {
                pushToken = new TIMOfflinePushToken(17125L, token);
            } else {
                pushToken = new TIMOfflinePushToken(19955L, token);
            }
        } else if (IMFunc.isBrandHuawei()) {
            if (ApiUrls.getSdkAppId() == 1400472468) {
                pushToken = new TIMOfflinePushToken(16996L, token);
            } else {
                pushToken = new TIMOfflinePushToken(19954L, token);
            }
        } else if (IMFunc.isBrandMeizu()) {
            pushToken = new TIMOfflinePushToken(16996L, token);
        } else if (IMFunc.isBrandOppo()) {
            pushToken = new TIMOfflinePushToken(17129L, token);
        } else if (IMFunc.isBrandVivo()) {
            pushToken = new TIMOfflinePushToken(16996L, token);
        } else {
            LogUtils.INSTANCE.logError("brand is unknown");
            return;
        }
        TIMManager.getInstance().setOfflinePushToken(pushToken, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                LogUtils.INSTANCE.logError("setOfflinePushToken err code = " + code);
            }

            @Override
            public void onSuccess() {
                LogUtils.INSTANCE.logError("setOfflinePushToken success");
                setTokenRegistered(true);
            }
        });
    }

    public static OfflinePushManager getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the value it stored.
     */
    public static boolean setTokenRegistered(boolean tokenRegistered) {
        OfflinePushManager.tokenRegistered = tokenRegistered;
        return tokenRegistered;
    }
}
