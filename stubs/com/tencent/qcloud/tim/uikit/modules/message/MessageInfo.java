// Stand-in for Tencent TUIKit's MessageInfo (see com.tencent.qcloud.tim.uikit.TUIKit): one
// message as a chat list shows it.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.List;

public class MessageInfo {
    private final V2TIMMessage timMessage;
    private List<String> addGroupMessageIds;

    public MessageInfo(V2TIMMessage timMessage) {
        this.timMessage = timMessage;
    }

    public V2TIMMessage getTimMessage() {
        return timMessage;
    }

    /** Seconds since the epoch. */
    public long getMsgTime() {
        return timMessage.getTimestamp();
    }

    public boolean isSelf() {
        return timMessage.isSelf();
    }

    public String getFromUser() {
        return timMessage.getSender();
    }

    /** The users a group "member added" tip names; null for every other message. */
    public List<String> getAddGroupMessageIds() {
        return addGroupMessageIds;
    }
}
