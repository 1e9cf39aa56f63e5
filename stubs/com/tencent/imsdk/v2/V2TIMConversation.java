// Stand-in for the Tencent IM SDK's V2TIMConversation (see V2TIMManager): one user's
// conversation with another user or a group, its messages and its unread count.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;

    private final int type;
    private final String targetID;
    final List<V2TIMMessage> messages = new ArrayList<>();

    V2TIMConversation(int type, String targetID) {
        this.type = type;
        this.targetID = targetID;
    }

    public String getConversationID() {
        return (type == V2TIM_GROUP ? "group_" : "c2c_") + targetID;
    }

    public int getType() {
        return type;
    }

    public String getUserID() {
        return type == V2TIM_C2C ? targetID : null;
    }

    public String getGroupID() {
        return type == V2TIM_GROUP ? targetID : null;
    }

    /**
     * For a group this stub gives the group id, where the IM SDK shows the group's name. For a
     * one-to-one conversation it gets the nickname through a blocking request to the backend,
     * where the SDK reads data it already holds.
     */
    public String getShowName() {
        if (type == V2TIM_C2C) {
            String nickName = V2TIMManager.getInstance().account(targetID).getNickname();
            if (nickName != null && !nickName.isEmpty()) {
                return nickName;
            }
        }
        return targetID;
    }

    public int getUnreadCount() {
        synchronized (V2TIMManager.getInstance()) {
            int count = 0;
            for (V2TIMMessage message : messages) {
                if (!message.read && !message.isSelf()) {
                    count++;
                }
            }
            return count;
        }
    }

    public V2TIMMessage getLastMessage() {
        synchronized (V2TIMManager.getInstance()) {
            return messages.isEmpty() ? null : messages.get(messages.size() - 1);
        }
    }
}
