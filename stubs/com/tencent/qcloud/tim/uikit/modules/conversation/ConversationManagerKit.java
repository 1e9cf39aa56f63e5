// Stand-in for Tencent TUIKit's ConversationManagerKit (see com.tencent.qcloud.tim.uikit.TUIKit):
// loads the signed-in user's conversations into one ConversationProvider and reloads it when a
// message arrives or a chat is read.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

public class ConversationManagerKit {
    private static final ConversationManagerKit INSTANCE = new ConversationManagerKit();

    private final ConversationProvider provider = new ConversationProvider();
    private boolean listening;

    public static ConversationManagerKit getInstance() {
        return INSTANCE;
    }

    public void loadConversation(IUIKitCallBack callback) {
        if (V2TIMManager.getInstance().getLoginUser() == null) {
            callback.onError("ConversationManagerKit", V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        synchronized (this) {
            if (!listening) {
                listening = true;
                V2TIMManager.getInstance().addAdvancedMsgListener(new V2TIMAdvancedMsgListener() {
                    @Override
                    public void onRecvNewMessage(V2TIMMessage msg) {
                        refresh();
                    }
                });
            }
        }
        // Reloads and calls back before returning, all in one pass; TUIKit fetches the list from
        // the SDK asynchronously and calls back later.
        provider.reload();
        callback.onSuccess(provider);
    }

    /** Reloads the loaded conversations (after a read or a deletion). */
    public void refresh() {
        provider.reload();
    }

    public void deleteConversation(ConversationInfo info) {
        V2TIMManager.getInstance().deleteConversation(info.getConversationId());
        refresh();
    }

    public int getUnreadTotal() {
        int total = 0;
        for (V2TIMConversation conversation : V2TIMManager.getInstance().getConversationList()) {
            total += conversation.getUnreadCount();
        }
        return total;
    }
}
