// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit, not served), the chat UI module over
// the Tencent IM SDK; here it runs over the in-memory IM service of the IM SDK stand-in
// (com.tencent.imsdk.v2.V2TIMManager). init starts that service, tells it the app's backend (which
// holds the groups' members and the accounts' names and pictures) and routes its new messages to
// the IMEventListeners; login/logout answer their callbacks.
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

import java.util.ArrayList;
import java.util.List;

public class TUIKit {
    private static final TUIKitConfigs CONFIGS = new TUIKitConfigs();
    private static final List<IMEventListener> LISTENERS = new ArrayList<>();

    private static final V2TIMAdvancedMsgListener MESSAGE_LISTENER = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            List<IMEventListener> listeners;
            synchronized (LISTENERS) {
                listeners = new ArrayList<>(LISTENERS);
            }
            for (IMEventListener listener : listeners) {
                listener.onNewMessage(msg);
            }
        }
    };

    public static TUIKitConfigs getConfigs() {
        return CONFIGS;
    }

    public static void init(Context context, int sdkAppID, TUIKitConfigs configs) {
        V2TIMManager.getInstance().initSDK(sdkAppID, configs.getSdkConfig());
        V2TIMManager.getInstance().addAdvancedMsgListener(MESSAGE_LISTENER);
        int backend = context.getResources().getIdentifier("base_url", "string", context.getPackageName());
        V2TIMManager.getInstance().setGroupService(backend == 0 ? null : context.getString(backend) + "im/group/members?groupId=");
        V2TIMManager.getInstance().setProfileService(backend == 0 ? null : context.getString(backend) + "im/user/profile?userId=");
    }

    public static void login(String userID, String userSig, IUIKitCallBack callback) {
        V2TIMManager.getInstance().login(userID, userSig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess(null);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError("TUIKit", code, desc);
            }
        });
    }

    public static void logout(IUIKitCallBack callback) {
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess(null);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError("TUIKit", code, desc);
            }
        });
    }

    public static void addIMEventListener(IMEventListener listener) {
        synchronized (LISTENERS) {
            if (listener != null && !LISTENERS.contains(listener)) {
                LISTENERS.add(listener);
            }
        }
    }

    public static void removeIMEventListener(IMEventListener listener) {
        synchronized (LISTENERS) {
            LISTENERS.remove(listener);
        }
    }
}
